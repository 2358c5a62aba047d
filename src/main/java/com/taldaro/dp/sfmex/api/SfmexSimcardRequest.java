/*
 * Extends SfmexRequest with a native request object that carries a SIM card, which is set and read
 * by handle through private native methods.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexSimcardRequest extends SfmexRequest {
    protected SfmexSimcardRequest(Long value) { super(value); }

	/**
	 * Passes a null handle to the parent's Long constructor, then stores the handle returned by
	 * __c0 in the inherited __impl.
	 */
	public SfmexSimcardRequest() { super((Long) null); __impl = new Long(__c0()); }
	private native long __c0();

	public void setSimcard(SfmexSimcard simcard) { __m1(__impl, (simcard == null ? 0 : simcard.__getImpl().longValue())); }
	private native void __m1(long __impl, long simcard);

	public void getSimcard(SfmexSimcard simcard) { __m2(__impl, (simcard == null ? 0 : simcard.__getImpl().longValue())); }
	private native void __m2(long __impl, long simcard);

	public int hashCode() { return __impl.hashCode(); }
	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexSimcardRequest)) return false;
		if (__impl.equals(((SfmexSimcardRequest)rhs).__impl)) return true;
		return false;
	}

}
