/*
 * Wraps a native list of status notifications by a long handle and follows the same delete and
 * finalize rules as the other wrappers. Notifications are delivered into a caller-supplied
 * SfmexStatusNotification by its handle. moveToFirst and getNext take no index, so any position
 * lives in the native list.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexStatusNotificationList {
	protected Long __impl = new Long(0);

	protected Long __getImpl() {
		return __impl;
	}

	protected void __setImpl(Long value) {
		__impl = value;
	}

	protected SfmexStatusNotificationList(Long value) {
		__impl = value;
	}

	public SfmexStatusNotificationList() {
		__impl = new Long(__c0());
	}

	private native long __c0();

	/**
	 * Unlike the other list wrappers, this count is a long, so assigning it to an int needs a
	 * cast.
	 */
	public long getCount() {
		return __m1(__impl);
	}

	private native long __m1(long __impl);

	public void moveToFirst() {
		__m2(__impl);
	}

	private native void __m2(long __impl);

	public int getNext(SfmexStatusNotification statusNotification) {
		return __m3(__impl, (statusNotification == null ? 0 : statusNotification.__getImpl().longValue()));
	}

	private native int __m3(long __impl, long statusNotification);

	public void flush() {
		__m4(__impl);
	}

	private native void __m4(long __impl);

	public int isEmpty() {
		return __m5(__impl);
	}

	private native int __m5(long __impl);

	public int hashCode() {
		return __impl.hashCode();
	}

	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexStatusNotificationList))
			return false;
		if (__impl.equals(((SfmexStatusNotificationList) rhs).__impl))
			return true;
		return false;
	}

	public void delete() {
		if (__impl.longValue() != 0) {
			__d(__impl);
			__impl = new Long(0);
		}
	}

	private native void __d(long __impl);

	private boolean _owner = true;
	static {
		if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
			System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
	}

	/**
	 * Runs during garbage collection only while _owner is true. Because delete resets the handle
	 * to 0, an earlier explicit delete makes this a no-op.
	 */
	public void finalize() {
		if (_owner)
			delete();
	}

	public void delegateDelete() {
		_owner = false;
	}
}
