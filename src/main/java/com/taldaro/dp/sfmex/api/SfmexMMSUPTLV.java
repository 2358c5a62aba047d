package com.taldaro.dp.sfmex.api;

/**
 *   User Profile TLV.
 */
public class SfmexMMSUPTLV {
  
  /**
   * The enums below are plain int constants, and nothing on the Java side checks a setter argument
   * against them.
   */
  public static final int SenderVisibility_E_UNKNOWN_SENDER_VISIBILITY = 0;
  
  public static final int SenderVisibility_E_HIDE = 128;
  
  public static final int SenderVisibility_E_SHOW = 129;
  
  
  public static final int YesOrNo_E_UNKNOWN = 0;
  
  public static final int YesOrNo_E_YES = 128;
  
  public static final int YesOrNo_E_NO = 129;
  
  
  public static final int Priority_E_UNKNOWN_PRIORITY = 0;
  
  public static final int Priority_E_LOW = 128;
  
  public static final int Priority_E_NORMAL = 129;
  
  public static final int Priority_E_HIGH = 130;
  
  
  public static final int TimeType_E_UNKNOWN_TIME_TYPE = 0;
  
  public static final int TimeType_E_ABSOLUTE_TIME = 128;
  
  public static final int TimeType_E_RELATIVE_TIME = 129;
  
  
  /**
   * These are header field numbers, a separate scheme from the value constants above.
   */
  public static final int HeaderFieldNumber_E_X_Mms_Sender_Visibility = 20;
  
  public static final int HeaderFieldNumber_E_X_Mms_Delivery_Report = 6;
  
  public static final int HeaderFieldNumber_E_X_Mms_Read_Report = 16;
  
  public static final int HeaderFieldNumber_E_X_Mms_Priority = 15;
  
  public static final int HeaderFieldNumber_E_X_Mms_Delivery_Time = 7;
  
  public static final int HeaderFieldNumber_E_X_Mms_Expiry = 8;
  
  
  /**
   *   Handle of the native object.
   */
  protected Long __impl = new Long(0);
  
  protected Long __getImpl() {
    return __impl;
  }
  
  protected void __setImpl(Long impl) {
    __impl = impl;
  }
  
  protected SfmexMMSUPTLV(Long implementation) {
    __impl = implementation;
  }
  
  /**
   *   Creates UP profile TLV for X-MMS.
   */
  public SfmexMMSUPTLV() {
    __impl = new Long(__c0());
  }
  
  private native long __c0();

  /**
   *   Creates copy of UP Profile TLV for X-MMS.
   * @param other UP Profile TLV for X-MMS to be copied.
   */
  public SfmexMMSUPTLV(SfmexMMSUPTLV other) {
    __impl = new Long(__c1((other == null) ? 0 : other.__getImpl().longValue()));
  }

  private native long __c1(long other);
  
  /**
   *   Sets value of User profile name. It is optional: specifies user profile name to be used.
   * @param name User profile name.
   */
  public  void setUserProfileName(SfmexString name) {
    // A null name is passed as handle 0; the native side decides what that means.
    __m2(__impl, (name == null) ? 0 : name.__getImpl().longValue());
  }

  private native void __m2(long __instance, long name);
  
  /**
   *   Sets value of Sender Visibility.
   * @param senderVisibility Sender Visibility.
   */
  public  void setSenderVisibility(int senderVisibility) {
    // Expects one of the SenderVisibility constants; any other int is passed through unchanged.
    __m3(__impl, senderVisibility);
  }

  private native void __m3(long __instance, int senderVisibility);
  
  /**
   *   Sets value of Delivery Report. Specifies if a delivery report should be sent when message is successfully delivered.
   * @param deliveryReport Delivery Report. Specifies if a delivery report should be sent when message is successfully delivered.
   */
  public  void setDeliveryReport(int deliveryReport) {
    // Expects one of the YesOrNo constants.
    __m4(__impl, deliveryReport);
  }

  private native void __m4(long __instance, int deliveryReport);
  
  /**
   *   Sets value of Read Reply. Specifies if a read reply should be sent when message is read by recipient.
   * @param readReply Read Reply. Specifies if a read reply should be sent when message is read by recipient.
   */
  public  void setReadReply(int readReply) {
    // Also takes YesOrNo constants.
    __m5(__impl, readReply);
  }

  private native void __m5(long __instance, int readReply);
  
  /**
   *   Sets value of Priority
   * @param priority Priority.
   */
  public  void setPriority(int priority) {
    // Expects one of the Priority constants.
    __m6(__impl, priority);
  }

  private native void __m6(long __instance, int priority);
  
  /**
   *   Time Of Expiry. Specifies how long message is valid.
   * @param timeOfExpiry Relative or absolute time.
   * @param type Specifies whether time is absolute or relative.
   */
  public  void setTimeOfExpiry(long timeOfExpiry, int type) {
    // The type, a TimeType constant, says whether timeOfExpiry is absolute or relative.
    __m7(__impl, timeOfExpiry, type);
  }

  private native void __m7(long __instance, long timeOfExpiry, int type);
  
  /**
   *   Earliest Delivery Time. Specifies when message delivery can occur first
   * @param earliestDeliveryTime The earliest time when message can be delivered.
   * @param type Specifies whether time is absolute or relative.
   */
  public  void setEarliestDeliveryTime(long earliestDeliveryTime, int type) {
    // The type, a TimeType constant, says how earliestDeliveryTime is to be read.
    __m8(__impl, earliestDeliveryTime, type);
  }

  private native void __m8(long __instance, long earliestDeliveryTime, int type);
  
  /**
   *   Gets value of User profile name.
   * @param userProfileName Output string.
   */
  public  void getUserProfileName(SfmexString userProfileName) {
    // The name is copied into the caller's string rather than returned.
    __m9(__impl, (userProfileName == null) ? 0 : userProfileName.__getImpl().longValue());
  }

  private native void __m9(long __instance, long userProfileName);
  
  /**
   *   Get sender visibility.
   * @return SenderVisibility.
   */
  public  int getSenderVisibility() {
    // Returns a SenderVisibility constant as an int.
    return __m10(__impl);
  }

  private native int __m10(long __instance);
  
  /**
   *   Gets Delivery Report.
   * @return DeliveryReport.
   */
  public  int getDeliveryReport() {
    return __m11(__impl);
  }

  private native int __m11(long __instance);
  
  /**
   *   Gets Read Reply.
   * @return ReadReply.
   */
  public  int getReadReply() {
    return __m12(__impl);
  }

  private native int __m12(long __instance);
  
  /**
   *   Gets Priority.
   * @return Priority.
   */
  public  int getPriority() {
    return __m13(__impl);
  }

  private native int __m13(long __instance);
  
  /**
   *   Gets time of expiry.
   * @param timeOfExpiry Time of expiry.
   * @param timeType Type of time expiry (absolute/relative).
   * * *in/out*,
   * * *array of size 1*
   */
  public  void getTimeOfExpiry(long[] timeOfExpiry, int[] timeType) {
    // Native code writes the result into element 0, so each array must have exactly one element.
    // For example, new long[1] and new int[1] are accepted, while a null array or a longer one
    // throws before the native call.
    if (timeOfExpiry == null  || timeOfExpiry.length != 1) {
      throw new IllegalArgumentException("parameter timeOfExpiry must be " +
        "array of size 1");
    }
    if (timeType == null  || timeType.length != 1) {
      // The message refers to the parameter as absoluteOrRelative, not timeType.
      throw new IllegalArgumentException("parameter absoluteOrRelative must be " +
        "array of size 1");
    }
    __m14(__impl, timeOfExpiry, timeType);
  }

  private native void __m14(long __instance, long[] timeOfExpiry, int[] timeType);
  
  /**
   *   Gets earliest delivery time.
   * @param earliestDeliveryTime Earliest delivery time.
   * @param timeType Type of time (absolute/relative).
   * * *in/out*,
   * * *array of size 1*
   */
  public  void getEarliestDeliveryTime(long[] earliestDeliveryTime, int[] timeType) {
    // Each out array needs exactly one element, since the value and its TimeType are written into
    // element 0.
    if (earliestDeliveryTime == null  || earliestDeliveryTime.length != 1) {
      throw new IllegalArgumentException("parameter earlietDeliveryTime must be " +
        "array of size 1");
    }
    if (timeType == null  || timeType.length != 1) {
      throw new IllegalArgumentException("parameter absoluteOrRelative must be " +
        "array of size 1");
    }
    __m15(__impl, earliestDeliveryTime, timeType);
  }

  private native void __m15(long __instance, long[] earliestDeliveryTime, int[] timeType);
  
  public int hashCode() {
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  // Two wrappers are equal when they share the same native handle.
	  return (other instanceof SfmexMMSUPTLV) && this.__impl.equals(((SfmexMMSUPTLV) other).__impl);
  }
  
  /**
   *   Frees the native object.
   */
  public void delete() {
	  if (__impl.longValue() != 0) {
		  // The handle is zeroed after freeing, so a second delete does nothing.
		  __d(__impl);
		  __impl = new Long(0);
	  }
  }
  
  private native void __d(long __instance);
  
  private boolean _owner = true;
  
  // Loads the native library unless disabled by system property.
  static {
	// With the property set, the native library must already be loaded.
	if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
		System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
	}
  }
  
  public void finalize() {
	  // The handle is freed only if ownership was not given away through delegateDelete.
	  if (_owner) delete();
  }
  
  /**
   *   Gives up ownership of the native object, so finalization will not free it.
   */
  public void delegateDelete() {
	  _owner = false;
  }
}
