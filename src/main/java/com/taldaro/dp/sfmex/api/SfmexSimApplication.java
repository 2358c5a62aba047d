/*
 * Wraps a native SIM application object through a long handle kept in __impl, and passes that
 * handle to a private native method for every copy, getter and setter. Wrapper arguments travel as
 * their own handles, with null sent as 0. String results come back as handles: a non-zero handle
 * is wrapped in a new SfmexString, and 0 becomes null. The static block loads the native library
 * before any native call. The object is released through delete, either directly or from finalize
 * while _owner is true.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexSimApplication {
    /**
     * Handle of the native object; 0 means none, which is also the state delete leaves behind.
     */
    protected Long __impl = new Long(0);
    protected Long __getImpl() { return __impl; }
    protected void __setImpl(Long value) { __impl = value; }
    protected SfmexSimApplication(Long value) { this.__impl = value; }

    /**
     * Int codes for the security type; getSecurityType returns a bare int, so callers compare it
     * with these by value.
     */
    public static final int security_E_TYPE_NOTSET = 0; 
	public static final int security_E_TYPE_PROPRIETARY = 1; 
	public static final int security_E_TYPE_0348 = 2; 
	

	public SfmexSimApplication() { __impl = new Long(__c0()); }
	private native long __c0();

	/**
	 * A null source is passed to __c1 as handle 0 rather than failing in Java.
	 */
	public SfmexSimApplication(SfmexSimApplication from) { __impl = new Long(__c1((from == null ? 0 : from.__getImpl().longValue()))); }
	private native long __c1(long from);

	public void printInfo(SfmexString out) { __m2(__impl, (out == null ? 0 : out.__getImpl().longValue())); }
	private native void __m2(long __impl, long out);

	public void setSimApplicationName(SfmexString simApplicationName) { __m3(__impl, (simApplicationName == null ? 0 : simApplicationName.__getImpl().longValue())); }
	private native void __m3(long __impl, long simApplicationName);

	public SfmexString getSimApplicationName() {
		long __ret = __m4(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}
	private native long __m4(long __impl);

	public int getTar() {
		return __m5(__impl);
	}
	private native int __m5(long __impl);

	public int getPid() {
		return __m6(__impl);
	}
	private native int __m6(long __impl);

	public int getDcs() {
		return __m7(__impl);
	}
	private native int __m7(long __impl);

	public int getSecurityType() {
		return __m8(__impl);
	}
	private native int __m8(long __impl);

	public SfmexString getAID() {
		long __ret = __m9(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}
	private native long __m9(long __impl);

	public void getSimFileInfoList(SfmexSimFileInfoList simFileInfoList) { __m10(__impl, (simFileInfoList == null ? 0 : simFileInfoList.__getImpl().longValue())); }
	private native void __m10(long __impl, long simFileInfoList);

	public int hashCode() { return __impl.hashCode(); }
	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexSimApplication)) return false;
		if (__impl.equals(((SfmexSimApplication)rhs).__impl)) return true;
		return false;
	}

	/**
	 * __d runs at most once per handle: the handle is reset to 0 afterwards, so a repeated call or
	 * a later finalize skips it.
	 */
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
		if (_owner) delete();
	}
	public void delegateDelete() { _owner = false; }
}
