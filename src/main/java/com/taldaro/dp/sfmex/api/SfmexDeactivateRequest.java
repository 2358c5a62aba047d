/*
 * Wraps a natively created deactivate request behind a long handle in __impl. The public
 * constructor gets that handle from __c0, and setSubscriberAddress forwards the address object's
 * handle to native code, passing 0 when the address is null.
 */
package com.taldaro.dp.sfmex.api;

/**
 * Class representation of an OTA deactivate request.
 */
public class SfmexDeactivateRequest extends SfmexRequest {

    //---------------------------
    // Handler to constructor
    //---------------------------

    protected SfmexDeactivateRequest(Long handle) { super(handle); }


    //---------------------------
    // Constructing and finalization
    //---------------------------
    public SfmexDeactivateRequest() {
        // Java requires the super call first, so a null handle goes to the superclass before
        // __impl is set from __c0.
        super((Long) null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    //---------------------------
    // Methods
    //---------------------------
    /**
     * Set the address
     * \param destinationAddress The subscriber's address.
     */
    public void setSubscriberAddress(SfmexSubscriberAddress destinationAddress) {
        __m1(__impl,
                                   (destinationAddress == null ? 0 : destinationAddress.__getImpl().longValue()));
    }

    private native void __m1(long handle, long destinationAddress);


    //---------------------------
    // Generated
    //---------------------------

    public int hashCode() { return __impl.hashCode(); }
    /**
     * Equality and hash follow the handle value, so two wrappers around the same native handle
     * compare equal.
     */
    public boolean equals(Object obj) { return obj instanceof SfmexDeactivateRequest && __impl.equals(((SfmexDeactivateRequest)obj).__impl); }
}
