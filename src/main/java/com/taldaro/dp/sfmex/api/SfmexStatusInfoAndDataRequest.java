/*
 * Extends SfmexStatusInfoRequest with access to each short message's data, which is read into
 * caller-supplied SfmexBuffer objects by handle.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexStatusInfoAndDataRequest extends SfmexStatusInfoRequest {
    protected SfmexStatusInfoAndDataRequest(Long value) { super(value); }

	public SfmexStatusInfoAndDataRequest() { super((Long) null); __impl = new Long(__c0()); }
	private native long __c0();

	public void moveToFirstSm() { __m1(__impl); }
	private native void __m1(long __impl);

	/**
	 * No index is passed, so the message chosen depends on state in the native request together
	 * with moveToFirstSm. A null buffer is sent as handle 0.
	 */
	public int getNextSmData(SfmexBuffer buffer) {
		return __m2(__impl, (buffer == null ? 0 : buffer.__getImpl().longValue()));
	}
	private native int __m2(long __impl, long buffer);

	public int hashCode() { return __impl.hashCode(); }
	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexStatusInfoAndDataRequest)) return false;
		if (__impl.equals(((SfmexStatusInfoAndDataRequest)rhs).__impl)) return true;
		return false;
	}

}
