package com.taldaro.dp.sfmex.api;

/**
 *   OTA (over-the-air) Request.
 */
public class SfmexOtaRequest extends SfmexRequest {
  
  /**
   * Only wraps an existing handle; delete, finalize and ownership come from SfmexRequest.
   */
  protected SfmexOtaRequest(Long implementation) {
    super(implementation);
  }

  /**
   *   Sets status notification
   * @param notificationType none, all, only_final
   */
  public  void setStatusNotification(int notificationType) {
    // Takes an SfmexNotificationType type_E_ constant.
    __m0(__impl, notificationType);
  }

  private native void __m0(long __instance, int notificationType);
  
  /**
   *   Sets request validity period
   * @param requestValidityPeriod Request validity period
   */
  public  void setRequestValidityPeriod(long requestValidityPeriod) {
    __m1(__impl, requestValidityPeriod);
  }

  private native void __m1(long __instance, long requestValidityPeriod);
  
  /**
   *   Sets sms validity period
   * @param smValidityPeriod SMS validity period
   */
  public  void setSmValidityPeriod(long smValidityPeriod) {
    __m2(__impl, smValidityPeriod);
  }

  private native void __m2(long __instance, long smValidityPeriod);
  
  /**
   *   Sets subscriber address
   * @param subscriberAddress
   */
  public  void setSubscriberAddress(SfmexSubscriberAddress subscriberAddress) {
    // A null address goes to native code as handle 0, and the caller keeps ownership of the
    // address object.
    __m3(__impl, (subscriberAddress == null) ? 0 : subscriberAddress.__getImpl().longValue());
  }

  private native void __m3(long __instance, long subscriberAddress);
  
  /**
   *   Sets request description
   * @param requestDescription
   */
  public  void setRequestDescription(SfmexString requestDescription) {
    __m4(__impl, (requestDescription == null) ? 0 : requestDescription.__getImpl().longValue());
  }

  private native void __m4(long __instance, long requestDescription);
  
  /**
   *   Sets external id
   * @param externalId
   */
  public  void setExternalId(SfmexString externalId) {
    __m5(__impl, (externalId == null) ? 0 : externalId.__getImpl().longValue());
  }

  private native void __m5(long __instance, long externalId);
  
  /**
   *   Sets smsc id
   * @param smscId
   */
  public  void setSmscId(long smscId) {
    __m6(__impl, smscId);
  }

  private native void __m6(long __instance, long smscId);
  
  /**
   *   Sets smsc connection id
   * @param smscConnection
   */
  public  void setSmscConnection(long smscConnection) {
    __m7(__impl, smscConnection);
  }

  private native void __m7(long __instance, long smscConnection);
  
  /**
   *   Sets event group Id
   * @param evtGrId
   */
  public  void setEventGroupId(long evtGrId) {
    __m8(__impl, evtGrId);
  }

  private native void __m8(long __instance, long evtGrId);
  
  /**
   *   Gets generated OTA request id.
   * @param otaRequestId output.
   * * *out*,
   * * *array of size 1*
   */
  public  void getOtaRequestId(long[] otaRequestId) {
    // The id is written into element 0, so the array must have exactly one element; new long[1] is
    // accepted.
    if (otaRequestId == null  || otaRequestId.length != 1) {
      throw new IllegalArgumentException("parameter otaRequestId must be " +
        "array of size 1");
    }
    __m9(__impl, otaRequestId);
  }

  private native void __m9(long __instance, long[] otaRequestId);
  
  /**
   *   Returns generated OTA request id.
   */
  public  long getOtaRequestId() { 
    return __m10(__impl);
  }

  private native long __m10(long __instance);
  
  /**
   *   get generated evtGrId
   */
  public  long getEventGroupId() { 
    // Returns the group id that was generated, which may differ from a value given to
    // setEventGroupId.
    return __m11(__impl);
  }

  private native long __m11(long __instance);
  
  /**
   *   Number of sms in particular ota request
   */
  public  int getNumberOfSMS() { 
    // Reports how many SMS this request was split into, as counted by native code.
    return __m12(__impl);
  }

  private native int __m12(long __instance);
  
  public int hashCode() {
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  // Compares handles, so only another SfmexOtaRequest wrapping the same native object is
	  // equal.
	  return (other instanceof SfmexOtaRequest) && this.__impl.equals(((SfmexOtaRequest) other).__impl);
  }
}
