/*
 * Defines ten int status codes, 0 to 9, covering sending, delivery, the PoR stage, expiry, cancel
 * and error. Next to them is a wrapper for a native object made by __cdefault and released by
 * delete, or by finalize while _owner is true.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexStatusCode {
	protected Long __impl = new Long(0);

	protected Long __getImpl() {
		return __impl;
	}

	protected void __setImpl(Long value) {
		__impl = value;
	}

	protected SfmexStatusCode(Long value) {
		__impl = value;
	}

	public static final int code_E_Unsent = 0;
	public static final int code_E_Pending = 1;
	public static final int code_E_Delivered = 2;
	/**
	 * Values follow declaration order with no gaps, so an int outside 0 to 9 matches none of them.
	 * SfmexSmStatusCode reuses some names with other numbers: code_E_Error is 9 here and 5 there.
	 */
	public static final int code_E_DeliveredWaitingForPor = 3;
	public static final int code_E_PoR_OK = 4;
	public static final int code_E_PoR_Error = 5;
	public static final int code_E_PoR_Timeout = 6;
	public static final int code_E_Expired = 7;
	public static final int code_E_Cancel = 8;
	public static final int code_E_Error = 9;

	public SfmexStatusCode() {
		__impl = new Long(__cdefault());
	}

	private native long __cdefault();

	public int hashCode() {
		return __impl.hashCode();
	}

	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexStatusCode))
			return false;
		if (__impl.equals(((SfmexStatusCode) rhs).__impl))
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
