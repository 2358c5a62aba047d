package com.taldaro.dp.sfmex.api;

/**
* Handler Description:
*
* <i>Related classes:</i>
*
* <DT>class - <code>BaseNotification</code>,  <code>StatusNotification</code>,
* <code>PorStatusNotification</code>, <code>UploadNotification</code>,
* <code>ActivationNotification</code>
* <DD>
* <i>init<b>()</b></i>
* <p>
* Initialise connection.
* <p>
* Application need to initialise connection before any operation could
* be performed against NTW.  Connection(s) established by this method can be
* used by any request, see <code>Request</code> and its derived classes.
* <p>
* <i>close<b>()</b></i>
* <p>
* Close all connections.
* <p>
* <i>isInitialised<b>()</b></i>
* <p>
* Check whether connection was previously initialised.
* <p>
* <i>execute<b>()</b></i>
* <p>
* Perform execution of given request.
* <p>
* <i>getConnectionStatusList<b>()</b></i>
* <p>
* Fills the given connection status list.
*
* <p>
* <code>waitForEvents</code> waits until one of the subscribed event is occurred.
* The type can be determined by checking eventType value in SfmexEventInfo
* returned by waitForEvents.
*/
public class SfmexHandler {
/**
* Defines values for eventType in SfmexEventInfo
*
* <DL>event type for a disconnect</DL>
*/
public static final int eventType_E_DisconnectEvent = 0;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a generic status event</DL>
 */
public static final int eventType_E_StatusEvent = 1;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a POR status event</DL>
 */
public static final int eventType_E_PorStatusEvent = 2;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a stop waiting event</DL>
 */
public static final int eventType_E_StopWaiting = 3;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a flow event on</DL>
 */
public static final int eventType_E_FlowEventSet = 4;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a flow event off</DL>
 */
public static final int eventType_E_FlowEventReset = 5;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a lost database event on</DL>
 */
public static final int eventType_E_DBLostEventSet = 6;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a lost database event off</DL>
 */
public static final int eventType_E_DBLostEventReset = 7;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for an upload file status event</DL>
 */
public static final int eventType_E_UploadStatusEvent = 8;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for an activation status event</DL>
 */
public static final int eventType_E_ActivationStatusEvent = 9;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a connection event</DL>
 */
public static final int eventType_E_ConnectEvent = 10;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a Node Disable event</DL>
 */
public static final int eventType_E_NodeDisable = 11;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type for a Node enable event</DL>
 */
public static final int eventType_E_NodeEnable = 12;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type to signal a Switch Over event</DL>
 */
public static final int eventType_E_NodeSwitchover = 13;
/**
 * Defines values for eventType in SfmexEventInfo
 *
 * <DL>event type to signal a Switch Back event</DL>
 */
public static final int eventType_E_NodeSwitchback = 14;

/**
* Returns the handle of the implementation class
* @return    handle to the implementation class
*/
  protected Long __getImpl() {
    // A handle of 0 means no native handler is attached.
    return this.__impl;
  }

/**
* Set the handle to the implementation class
* @param impl    the new handle
*/
  protected void __setImpl(Long impl) {
    this.__impl = impl;
  }

  /**
   * Starts at 0 so that delete() does nothing before construction.
   */
  protected Long __impl = new Long(0);

  /** Creates a new instance of SfmexHandler */
  protected SfmexHandler(Long impl) {
    // Wraps an existing handle without creating a native handler.
    this.__impl = impl;
  }

 
/** 
 * waits until one of the subscribed event is occurred.
 *  The type can be determined by checking eventType value in SfmexEventInfo returned by waitForEvents.
 *  Returns null (and deletes the notification) for an unknown event type.
 */
  public SfmexEventInfo waitForEvents() {
    // A fresh notification is created on every call. Its native object is replaced inside
    // _waitForEvents.
    SfmexBaseNotification notification = new SfmexBaseNotification();
    // The native code returns the event type, and it matches the eventType_E_ constants 0 to 14.
    switch (this._waitForEvents(notification)) {
      case eventType_E_DisconnectEvent:
        return new SfmexEventInfo(eventType_E_DisconnectEvent, notification);
      case eventType_E_StatusEvent:
        // Status, POR status, upload and activation events wrap the base notification in their
        // specific subclass; the other events return the base notification as it is.
        return new SfmexEventInfo(eventType_E_StatusEvent, new SfmexStatusNotification(notification));
      case eventType_E_PorStatusEvent:
        return new SfmexEventInfo(eventType_E_PorStatusEvent, new SfmexPorStatusNotification(notification));
      case eventType_E_StopWaiting:
        return new SfmexEventInfo(eventType_E_StopWaiting, notification);
      case eventType_E_FlowEventSet:
        return new SfmexEventInfo(eventType_E_FlowEventSet, notification);
      case eventType_E_FlowEventReset:
        return new SfmexEventInfo(eventType_E_FlowEventReset, notification);
      case eventType_E_DBLostEventSet:
        return new SfmexEventInfo(eventType_E_DBLostEventSet, notification);
      case eventType_E_DBLostEventReset:
        return new SfmexEventInfo(eventType_E_DBLostEventReset, notification);
      case eventType_E_UploadStatusEvent:
        return new SfmexEventInfo(eventType_E_UploadStatusEvent, new SfmexUploadNotification(notification));
      case eventType_E_ActivationStatusEvent:
        return new SfmexEventInfo(eventType_E_ActivationStatusEvent, new SfmexActivationNotification(notification));
      case eventType_E_ConnectEvent:
        return new SfmexEventInfo(eventType_E_ConnectEvent, notification);
      case eventType_E_NodeDisable:
        return new SfmexEventInfo(eventType_E_NodeDisable, notification);
      case eventType_E_NodeEnable:
        return new SfmexEventInfo(eventType_E_NodeEnable, notification);
      case eventType_E_NodeSwitchover:
        return new SfmexEventInfo(eventType_E_NodeSwitchover, notification);
      case eventType_E_NodeSwitchback:
        return new SfmexEventInfo(eventType_E_NodeSwitchback, notification);
      default:
        // For an unknown code the native notification is freed here, because no caller receives
        // it.
        notification.delete();
    }
    return null;
  }

/** 
 *      Creates a new instance and calls the native implementation
 */
public SfmexHandler() {
      // Creates the native handler; it must be initialised with init() before execute() can work.
      __impl = new Long(__c0());
}
/** 
 *      native implementation of the java SfmexHandler()
 */
    private native long __c0();

  
/** 
 * Initialise connection(s) with strings for connection configuration.
 */
  public int init(SfmexString configString1, SfmexString configString2, SfmexString hostValues, SfmexString applicationKey, final SfmexError error) {
      // Each null string is passed as handle 0; the int result is the native status.
      return __m1(__impl, configString1 == null ? 0 : configString1.__getImpl().longValue(), configString2 == null ? 0 : configString2.__getImpl().longValue(), hostValues == null ? 0 : hostValues.__getImpl().longValue(), applicationKey == null ? 0 : applicationKey.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int init()
 */
  private native int __m1(long This, long configString1, long configString2, long hostValues, long applicationKey, long error);

/** 
 * Initialise connections with a list of connection parameters
 * (details - see description of ConnectInfo).
 */
  public int init(SfmexConnectInfoList configInfo, SfmexString hostValues, SfmexString applicationKey, final SfmexError error) {
      // This overload takes a list of connection parameters instead of two configuration strings.
      return __m2(__impl, configInfo == null ? 0 : configInfo.__getImpl().longValue(), hostValues == null ? 0 : hostValues.__getImpl().longValue(), applicationKey == null ? 0 : applicationKey.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int init(SfmexConnectInfoList, ...)
 */
  private native int __m2(long This, long configInfo, long hostValues, long applicationKey, long error);

/** 
 * Close connections
 */
  public void close() {
      // Closes every connection this handler opened.
      __m3(__impl);
  }
/** 
 * native implementation of the java void close()
 */
  private native void __m3(long This);

/** 
 * Check whether connection was initialised
 */
  public int isInitialised() {
      return __m4(__impl);
  }
/** 
 * native implementation of the java int isInitialised()
 */
  private native int __m4(long This);

/** 
 * Execute the request passed as a parameter.
 */
  public int execute(SfmexRequest request, final SfmexError error) {
     
      // The request is passed by handle, so any SfmexRequest subclass is accepted and the native
      // side dispatches on its real type.
      return __m5(__impl, request == null ? 0 : request.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
     
  }
/** 
 * native implementation of the java int execute()
 */
  private native int __m5(long This, long request, long error);

/** 
 * Release all threads waiting for events.
 */
  public void releaseWaitingThreads() {
      // Wakes every thread blocked in waitForEvents.
      __m6(__impl);
  }
/** 
 * native implementation of the java void releaseWaitingThreads()
 */
  private native void __m6(long This);

/** 
 * waits until one of the subscribed event is occurred, fills the given notification
 * and returns the event type.
 */
public int _waitForEvents(SfmexBaseNotification notification) {
    // Frees any native object the notification already holds and sets its handle to 0. The Java
    // object itself is also passed, so native code can attach a new handle to it.
    notification.delete();
    // A null notification would throw at the delete() call above, before this check is reached.
    return __m7(__impl, notification, notification == null ? 0 : notification.__getImpl().longValue());
}

/** 
 * native implementation of the java int _waitForEvents()
 */
    private native int __m7(long This, Object notification, long notificationHandle);

/** 
 * Get SfmexConnectionStatusList.
 */
  public int getConnectionStatusList(SfmexConnectionStatusList list, final SfmexError error) {
      return __m8(__impl, list == null ? 0 : list.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getConnectionStatusList()
 */
  private native int __m8(long This, long list, long error);

  public int hashCode() {
    return __impl.hashCode();
  }

  public boolean equals(Object other) {
    if(!(other instanceof SfmexHandler))
      return false;
    // Equality compares native handles.
    return __impl.equals(((SfmexHandler) other).__impl);
  }

/** 
 *  Delete the implementation class and set the handle to 0.
 *  <code>delete</code> is called
 *  from the finalize method if the instance is owner of the
 *  implementation class.
 */
  public void delete() {
    // The check against 0 prevents a double free when both delete() and finalize() run.
    if (__impl.longValue() != 0) {
      __d(__impl);
      __impl = new Long(0);
    }
  }
/** 
 *  native method to delete the implementation class
 */
  private native void __d(long This);

 
 
/** 
 *  flag to check the ownership of the instance
 */
  private boolean _owner = true;

/** 
 *  loads the api library
 */
  static {
    // dp.sfmex.auto.noload skips loading, and dp.sfmex.auto.apilibname overrides the library name.
    if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
      System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
  }

/** 
 *  finalize calls <code>delete</code> if the instance is the owner.
 */
  public void finalize() {
      // Only an owning wrapper frees the native handler when it is garbage-collected.
      if (_owner) {
          delete();
      }
  }

/** 
 *  A method that can be called to delegate the deref to the c++ side.
 */
  public void delegateDelete() {
      // After this call, the C++ side is responsible for the native object's lifetime.
      _owner = false;
  }

}
