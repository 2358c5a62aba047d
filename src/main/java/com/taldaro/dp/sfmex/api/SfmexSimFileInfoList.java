/*
 * Wraps a native list of SIM file descriptors behind a long handle and passes that handle to
 * private native methods for counting, iteration, lookup, flushing and emptiness checks. Elements
 * go into caller-supplied SfmexSimFileInfo objects identified by their handles, with null sent as
 * 0. Because getNext takes no index, any iteration position lives in the native list alongside
 * moveToFirst. SfmexSimApplication.getSimFileInfoList passes this list's handle to native code.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexSimFileInfoList {
    protected Long __impl = new Long(0);
    protected Long __getImpl() { return __impl; }
    protected void __setImpl(Long value) { __impl = value; }
    protected SfmexSimFileInfoList(Long value) { this.__impl = value; }

	public SfmexSimFileInfoList() { __impl = new Long(__c0()); }
	private native long __c0();

	public int getCount() {
		return __m1(__impl);
	}
	private native int __m1(long __impl);

	public void moveToFirst() { __m2(__impl); }
	private native void __m2(long __impl);

	public int getNext(SfmexSimFileInfo simFileInfo) {
		return __m3(__impl, (simFileInfo == null ? 0 : simFileInfo.__getImpl().longValue()));
	}
	private native int __m3(long __impl, long simFileInfo);

	public int getSimFileInfo(SfmexSimFileInfo simFileInfo, SfmexError err) {
		return __m4(__impl, (simFileInfo == null ? 0 : simFileInfo.__getImpl().longValue()), (err == null ? 0 : err.__getImpl().longValue()));
	}
	private native int __m4(long __impl, long simFileInfo, long err);

	public void flush() { __m5(__impl); }
	private native void __m5(long __impl);

	public int isEmpty() {
		return __m6(__impl);
	}
	private native int __m6(long __impl);

	public int hashCode() { return __impl.hashCode(); }
	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexSimFileInfoList)) return false;
		if (__impl.equals(((SfmexSimFileInfoList)rhs).__impl)) return true;
		return false;
	}

	public void delete() {
		if (__impl.longValue() != 0) {
			__d(__impl);
			__impl = new Long(0);
		}
	}
	private native void __d(long __impl);
	/**
	 * While this is true, finalize calls delete. delegateDelete clears it so garbage collection no
	 * longer does so, while an explicit delete still works.
	 */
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
