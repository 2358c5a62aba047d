package com.taldaro.dp.sfmex.api;

/**
 *   Filter and sort query.
 */
public class SfmexQuery {
  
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
  
  protected SfmexQuery(Long implementation) {
    __impl = implementation;
  }
  
  /**
   *   Creates Query object with no parameters. These may later be set with its methods.
   */
  public SfmexQuery() {
    __impl = new Long(__c0());
  }
  
  private native long __c0();

  /**
   *   Sets filter on requestId
   * @param requestId to set
   */
  public  void setRequestId(long requestId) {
    // Sets an exact match on one id; setRequestIdInterval sets a range and has its own reset.
    __m1(__impl, requestId);
  }

  private native void __m1(long __instance, long requestId);
  
  /**
   *   Resets filter on requestId
   */
  public  void resetRequestId() {
    __m2(__impl);
  }

  private native void __m2(long __instance);
  
  /**
   *   Sets first and last requestId to set.
   * @param first Requests with lowest requestId to include in query
   * @param last Requests with highest requestId to include in query
   */
  public  void setRequestIdInterval(long first, long last) {
    // The interval covers both first and last.
    __m3(__impl, first, last);
  }

  private native void __m3(long __instance, long first, long last);
  
  /**
   *   Removes filter on requestId.
   */
  public  void resetRequestIdInterval() {
    __m4(__impl);
  }

  private native void __m4(long __instance);
  
  /**
   *   Sets filter on subscriberAddress
   * @param subscriberAddress to set
   */
  public  void setSubscriberAddress(SfmexSubscriberAddress subscriberAddress) {
    // A null address is passed as handle 0; use resetSubscriberAddress to remove the filter.
    __m5(__impl, (subscriberAddress == null) ? 0 : subscriberAddress.__getImpl().longValue());
  }

  private native void __m5(long __instance, long subscriberAddress);
  
  /**
   *   Removes filter on subscriberAddress
   */
  public  void resetSubscriberAddress() {
    __m6(__impl);
  }

  private native void __m6(long __instance);
  
  /**
   *   Sets filter on userName
   * @param userName to set
   */
  public  void setUserName(SfmexString userName) {
    __m7(__impl, (userName == null) ? 0 : userName.__getImpl().longValue());
  }

  private native void __m7(long __instance, long userName);
  
  /**
   *   Removes filter on userName
   */
  public  void resetUserName() {
    __m8(__impl);
  }

  private native void __m8(long __instance);
  
  /**
   *   Sets filter on requestType
   * @param requestType to set
   */
  public  void setRequestType(int requestType) {
    // Any int is passed through unchanged; no check is made in Java.
    __m9(__impl, requestType);
  }

  private native void __m9(long __instance, int requestType);
  
  /**
   *   Removes filter on requestType
   */
  public  void resetRequestType() {
    __m10(__impl);
  }

  private native void __m10(long __instance);
  
  /**
   *   Sets filter on status
   * @param status to set
   */
  public  void setStatus(int status) {
    __m11(__impl, status);
  }

  private native void __m11(long __instance, int status);
  
  /**
   *   Removes filter on status
   */
  public  void resetStatus() {
    __m12(__impl);
  }

  private native void __m12(long __instance);
  
  /**
   *   Sets filter on description
   * @param description to set
   */
  public  void setDescription(SfmexString description) {
    __m13(__impl, (description == null) ? 0 : description.__getImpl().longValue());
  }

  private native void __m13(long __instance, long description);
  
  /**
   *   Removes filter on description
   */
  public  void resetDescription() {
    __m14(__impl);
  }

  private native void __m14(long __instance);
  
  /**
   *   Sets filter on externalId
   * @param externalId to set
   */
  public  void setExternalId(SfmexString externalId) {
    __m15(__impl, (externalId == null) ? 0 : externalId.__getImpl().longValue());
  }

  private native void __m15(long __instance, long externalId);
  
  /**
   *   Removes filter on externalId
   */
  public  void resetExternalId() {
    __m16(__impl);
  }

  private native void __m16(long __instance);
  
  /**
   *   Sets first and last externalId
   * @param first Requests with lowest externalId to include in query
   * @param last Requests with highest externalId to include in query
   */
  public  void setExternalIdInterval(SfmexString first, SfmexString last) {
    // Either bound may be null and is then sent as handle 0. Use resetExternalIdInterval to clear
    // the interval, since resetExternalId removes only the exact-match filter.
    __m17(__impl, (first == null) ? 0 : first.__getImpl().longValue(), (last == null) ? 0 : last.__getImpl().longValue());
  }

  private native void __m17(long __instance, long first, long last);
  
  /**
   *   Removes filter on externalId, which was set by setExternalIdInterval.
   */
  public  void resetExternalIdInterval() {
    __m18(__impl);
  }

  private native void __m18(long __instance);
  
  /**
   *   Sets date interval with given formatted dates.
   * @param first Date specifying lower bound interval
   * @param last Date specifying higher bound interval
   * 
   * For the date format, see ::setDateFormat.
   */
  public  void setDateInterval(SfmexString first, SfmexString last) {
    // The dates are read with the format from setDateFormat, so set the format first.
    __m19(__impl, (first == null) ? 0 : first.__getImpl().longValue(), (last == null) ? 0 : last.__getImpl().longValue());
  }

  private native void __m19(long __instance, long first, long last);
  
  /**
   *   Sets date format for interpreting given dates.
   * @param format Date format
   */
  public  void setDateFormat(SfmexString format) {
    __m20(__impl, (format == null) ? 0 : format.__getImpl().longValue());
  }

  private native void __m20(long __instance, long format);
  
  /**
   *   Set timestamp type (ex. exec time or validUntil)
   * @param timestampType type of timestamp
   */
  public  void setTimestampType(int timestampType) {
    // Picks which timestamp the date interval filters on.
    __m21(__impl, timestampType);
  }

  private native void __m21(long __instance, int timestampType);
  
  /**
   *   Removes date interval filter.
   */
  public  void resetDateInterval() {
    // Removes only the date interval; the format and timestamp type are not changed here.
    __m22(__impl);
  }

  private native void __m22(long __instance);
  
  /**
   *   Sorts after descending order
   */
  public  void setDescendingSortOrder() {
    __m23(__impl);
  }

  private native void __m23(long __instance);
  
  /**
   *   Sorts after ascending order.
   */
  public  void resetToAscendingSortOrder() {
    __m24(__impl);
  }

  private native void __m24(long __instance);
  
  /**
   *   Resets all filter parameters to default value (No filter).
   */
  public  void resetAllParameters() {
    // Clears every filter at once, including the intervals.
    __m25(__impl);
  }

  private native void __m25(long __instance);
  
  /**
   *   Copy constructor.
   * @param query Object to copy.
   */
  public SfmexQuery(SfmexQuery query) {
    // A null query is sent as handle 0, and the native side decides what the copy holds.
    __impl = new Long(__c26((query == null) ? 0 : query.__getImpl().longValue()));
  }

  private native long __c26(long query);
  
  public int hashCode() {
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  return (other instanceof SfmexQuery) && this.__impl.equals(((SfmexQuery) other).__impl);
  }
  
  /**
   *   Frees the native object.
   */
  public void delete() {
	  if (__impl.longValue() != 0) {
		  // The handle is zeroed after freeing, so repeated delete calls have no effect.
		  __d(__impl);
		  __impl = new Long(0);
	  }
  }
  
  private native void __d(long __instance);
  
  private boolean _owner = true;
  
  // Loads the native library unless disabled by system property.
  static {
	// The property turns off the automatic library load.
	if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
		System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
	}
  }
  
  public void finalize() {
	  // The handle is freed only while this wrapper owns it.
	  if (_owner) delete();
  }
  
  /**
   *   Gives up ownership of the native object, so finalization will not free it.
   */
  public void delegateDelete() {
	  _owner = false;
  }
}
