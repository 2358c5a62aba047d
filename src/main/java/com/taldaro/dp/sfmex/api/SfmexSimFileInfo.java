/*
 * Wraps a native SIM file descriptor through a long handle and routes a copy constructor, one
 * setter, and its string and int getters to private native methods. String results arrive as
 * handles: a non-zero handle is wrapped in a new SfmexString, and 0 becomes null. The static block
 * loads the library. The handle is released through delete, called directly or by finalize while
 * _owner is true.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexSimFileInfo {
	protected Long __impl = new Long(0);

	protected Long __getImpl() {
		return __impl;
	}

	protected void __setImpl(Long value) {
		__impl = value;
	}

	/**
	 * Adopts the given handle as it is, without calling __c0 or __c1.
	 */
	protected SfmexSimFileInfo(Long value) {
		__impl = value;
	}

	public SfmexSimFileInfo() {
		__impl = new Long(__c0());
	}

	private native long __c0();

	public SfmexSimFileInfo(SfmexSimFileInfo simFileInfo) {
		__impl = new Long(__c1((simFileInfo == null ? 0 : simFileInfo.__getImpl().longValue())));
	}

	private native long __c1(long simFileInfo);

	public void printInfo(SfmexString out) {
		__m2(__impl, (out == null ? 0 : out.__getImpl().longValue()));
	}

	private native void __m2(long __impl, long out);

	/**
	 * A null string is sent as handle 0.
	 */
	public void setPathAndFileId(SfmexString fileId) {
		__m3(__impl, (fileId == null ? 0 : fileId.__getImpl().longValue()));
	}

	private native void __m3(long __impl, long fileId);

	public SfmexString getSimFileName() {
		long __ret = __m4(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}

	private native long __m4(long __impl);

	public SfmexString getFileType() {
		long __ret = __m5(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}

	private native long __m5(long __impl);

	public SfmexString getPathAndFileId() {
		long __ret = __m6(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}

	private native long __m6(long __impl);

	public int getRecordSize() {
		return __m7(__impl);
	}

	private native int __m7(long __impl);

	public int getNumOfRecords() {
		return __m8(__impl);
	}

	private native int __m8(long __impl);

	public int getSaveImage() {
		return __m9(__impl);
	}

	private native int __m9(long __impl);

	/**
	 * Hash and equality depend only on the handle value, so two wrappers of one handle are equal.
	 * For example, handle 0x100000002 hashes to 1 ^ 2 = 3 through Long.hashCode.
	 */
	public int hashCode() {
		return __impl.hashCode();
	}

	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexSimFileInfo))
			return false;
		if (__impl.equals(((SfmexSimFileInfo) rhs).__impl))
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
