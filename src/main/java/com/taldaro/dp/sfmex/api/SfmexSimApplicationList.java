/*
 * Wraps a native list of SIM applications behind a long handle, using the same handle, delete and
 * finalize pattern as the other wrappers. Element access fills a caller-supplied
 * SfmexSimApplication by its handle instead of returning a new object. getNext takes no position,
 * so any cursor it moves lives in the native list together with moveToFirst. getSimApplication
 * also takes an SfmexError. Count and emptiness come back as ints.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexSimApplicationList {
    protected Long __impl = new Long(0);
    protected Long __getImpl() { return __impl; }
    protected void __setImpl(Long value) { __impl = value; }
    protected SfmexSimApplicationList(Long value) { this.__impl = value; }


	public SfmexSimApplicationList() { __impl = new Long(__c0()); }
	private native long __c0();

	public int getCount() {
		return __m1(__impl);
	}
	private native int __m1(long __impl);

	public void moveToFirst() { __m2(__impl); }
	private native void __m2(long __impl);

	/**
	 * A null target is passed as handle 0, and the int result from native code is returned
	 * unchanged.
	 */
	public int getNext(SfmexSimApplication simApplication) {
		return __m3(__impl, (simApplication == null ? 0 : simApplication.__getImpl().longValue()));
	}
	private native int __m3(long __impl, long simApplication);

	/**
	 * Either argument may be null and is then sent as handle 0.
	 */
	public int getSimApplication(SfmexSimApplication simApplication, SfmexError err) {
		return __m4(__impl, (simApplication == null ? 0 : simApplication.__getImpl().longValue()), (err == null ? 0 : err.__getImpl().longValue()));
	}
	private native int __m4(long __impl, long simApplication, long err);

	public void flush() { __m5(__impl); }
	private native void __m5(long __impl);

	public int isEmpty() {
		return __m6(__impl);
	}
	private native int __m6(long __impl);

	public int hashCode() { return __impl.hashCode(); }
	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexSimApplicationList)) return false;
		if (__impl.equals(((SfmexSimApplicationList)rhs).__impl)) return true;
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
		if (_owner) delete();
	}
	public void delegateDelete() { _owner = false; }
}
