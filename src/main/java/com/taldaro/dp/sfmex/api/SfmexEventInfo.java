package com.taldaro.dp.sfmex.api;

/**
 * Wrapper class containing event type and the notification that has
 * been received.
 */
public class SfmexEventInfo {

    //---------------------------
    // Constructing and finalization
    //---------------------------
    SfmexEventInfo(int type, SfmexBaseNotification notification) {
        // This is a plain Java holder with no native handle; it keeps the notification reference
        // as given.
        this.type = type;
        this.notification = notification;
    }


    //---------------------------
    // Methods
    //---------------------------
    public int getType() {
        return type;
    }

    public SfmexBaseNotification getNotification() {
        return notification;
    }

    //---------------------------
    // Fields
    //---------------------------
    private int type;
    private SfmexBaseNotification notification;

}
