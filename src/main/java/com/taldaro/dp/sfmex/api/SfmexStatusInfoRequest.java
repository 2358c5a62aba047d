/*
 * Extends SfmexRequest with a native request that takes an OTA request id. It passes the handle of
 * a caller-supplied SfmexRequestStatusInfo to native code.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexStatusInfoRequest extends SfmexRequest {
    protected SfmexStatusInfoRequest(Long value) { super(value); }

	public SfmexStatusInfoRequest() { super((Long) null); __impl = new Long(__c0()); }
	private native long __c0();

	/**
	 * The id is passed as a full 64-bit long, the same width that
	 * SfmexStatusNotification.getOtaRequestId returns.
	 */
	public void setOtaRequestId(long requestId) { __m1(__impl, requestId); }
	private native void __m1(long __impl, long requestId);

	public void getRequestStatusInfo(SfmexRequestStatusInfo out) { __m2(__impl, (out == null ? 0 : out.__getImpl().longValue())); }
	private native void __m2(long __impl, long out);

	public int hashCode() { return __impl.hashCode(); }
	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexStatusInfoRequest)) return false;
		if (__impl.equals(((SfmexStatusInfoRequest)rhs).__impl)) return true;
		return false;
	}

}
