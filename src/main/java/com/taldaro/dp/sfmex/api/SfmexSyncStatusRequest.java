package com.taldaro.dp.sfmex.api;

public class SfmexSyncStatusRequest extends SfmexRequest {

	/** Synchronisation type. */
	public static final int syncType_E_OrdinaryStatusNotifications = 1;
	public static final int syncType_E_ListOfStatusNotifications = 2;

	protected SfmexSyncStatusRequest(Long impl) {
		super(impl);
	}


	/**
	 * Create class instance specifying desired synchronisation mode.
	 *
	 * @param syncType Type of synchronisation requested.
	 */
	public SfmexSyncStatusRequest(int syncType) {
		// The superclass is handed a null handle and __impl is overwritten at once; nothing may
		// read __impl in between.
		super((Long)null);
		__impl = new Long(__c0(syncType));
	}
	private native long __c0(int syncType);

	/** Create default instance of class. */
	public SfmexSyncStatusRequest() {
		super((Long)null);
		__impl = new Long(__c1());
	}
	private native long __c1();


	/**
	 * Set list of over-the-air request ids objects.
	 *
	 * @param otaRequestIdList List of over-the-air requests ids.
	 * @param error            Error object.
	 * @param mode             Ownership mode.
	 */
	public int setOtaRequestIdList(SfmexRequestIdList otaRequestIdList, SfmexError error, int mode) {
		// Null list or error arguments are passed as handle 0; mode is handed to native code as
		// is.
		return __m2(__impl, (otaRequestIdList==null)? 0 : otaRequestIdList.__getImpl().longValue(), (error==null)? 0 : error.__getImpl().longValue(), mode);
	}
	private native int __m2(long impl, long otaRequestIdList, long error, int mode);

        public int setOtaRequestIdList(SfmexRequestIdList otaRequestIdList, SfmexError error) {
		// Same as above but lets native code pick the ownership mode.
		return __m3(__impl, (otaRequestIdList==null)? 0 : otaRequestIdList.__getImpl().longValue(), (error==null)? 0 : error.__getImpl().longValue());
	}
	private native int __m3(long impl, long otaRequestIdList, long error);

	/**
	 * Set list of external ids for transactions together with the user name.
	 *
	 * @param  externalTxIdList List of external transaction ids.
	 * @param  userName         Name of user to which transactions belongs.
	 * @param  error            Error object.
	 * @param  mode             Ownership mode.
	 */
	public int setExternalIdListAndUserName(SfmexExternalIdList externalTxIdList, SfmexString userName, SfmexError error, int mode) {
		// Any null argument is passed to native code as handle 0.
		return __m4(__impl, (externalTxIdList==null)? 0 : externalTxIdList.__getImpl().longValue(), (userName==null)? 0 : userName.__getImpl().longValue(), (error==null)? 0 : error.__getImpl().longValue(), mode);
	}
	private native int __m4(long impl, long externalTxIdList, long userName, long error, int mode);

	public int setExternalIdListAndUserName(SfmexExternalIdList externalTxIdList, SfmexString userName, SfmexError error) {
		return __m5(__impl, (externalTxIdList==null)? 0 : externalTxIdList.__getImpl().longValue(), (userName==null)? 0 : userName.__getImpl().longValue(), (error==null)? 0 : error.__getImpl().longValue());
	}
	private native int __m5(long impl, long externalTxIdList, long userName, long error);

	/**
	 * Get list of StatusNotification objects.
	 *
	 * @param[out] responseObjectList List of StatusNotification objects.
	 * @param[out] error Error object.
	 */
	public int getStatusNotificationList(SfmexStatusNotificationList responseObjectList, SfmexError error ) {
		// Fills the caller's list and error objects; null ones are passed as 0.
		return __m6(__impl, (responseObjectList==null)? 0 : responseObjectList.__getImpl().longValue(), (error==null)? 0 : error.__getImpl().longValue());
	}
	private native int __m6(long impl, long responseObjectList, long error );

	/** Hash code of the wrapped native handle. */
	public int hashCode() {
		return __impl.hashCode();
	}
	/** Objects are equal when they wrap the same native handle. */
	public boolean equals(Object obj) {
		// Handle equality, so only wrappers of one native object compare equal.
		return (obj instanceof SfmexSyncStatusRequest) && __impl.equals(((SfmexSyncStatusRequest)obj).__impl);
	}

}
