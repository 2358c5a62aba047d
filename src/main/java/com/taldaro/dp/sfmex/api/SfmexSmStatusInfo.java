/*
 * Wraps a native record that pairs a short message id with its status, and reads both as ints
 * through private native methods on the handle in __impl. The handle is released by delete,
 * directly or from finalize while _owner is true.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexSmStatusInfo {
    protected Long __impl = new Long(0);

	protected Long __getImpl() {
		return __impl;
	}

	protected void __setImpl(Long value) {
		__impl = value;
	}

	protected SfmexSmStatusInfo(Long value) {
		__impl = value;
	}

	public SfmexSmStatusInfo() {
		__impl = new Long(__c0());
	}

	private native long __c0();

	public int getSmId() {
		return __m1(__impl);
	}

	private native int __m1(long __impl);

	/**
	 * The status comes back as a bare int and is not checked here against any set of codes.
	 */
	public int getSmStatus() {
		return __m2(__impl);
	}

	private native int __m2(long __impl);

	public int hashCode() {
		return __impl.hashCode();
	}

	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexSmStatusInfo))
			return false;
		if (__impl.equals(((SfmexSmStatusInfo) rhs).__impl))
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

	public void finalize() {
		if (_owner)
			delete();
	}

	public void delegateDelete() {
		_owner = false;
	}
}
