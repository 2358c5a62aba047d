/*
 * Extends SfmexBaseNotification with status details read through private native methods on the
 * handle in __impl. Codes and ids come back as ints or a long. Strings such as the ICCID go
 * through caller-supplied SfmexString objects passed by handle. It can also take over the handle
 * of an existing base notification.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexStatusNotification extends SfmexBaseNotification {
	protected SfmexStatusNotification(Long value) {
		super(value);
	}

	public SfmexStatusNotification() {
		super((Long) null);
		__impl = new Long(__c0());
	}

	private native long __c0();

	public int getStatusCode() {
		return __m1(__impl);
	}

	private native int __m1(long __impl);

	public int getStatusType() {
		return __m2(__impl);
	}

	private native int __m2(long __impl);

	public void getIccid(SfmexString iccid) {
		__m3(__impl, (iccid == null ? 0 : iccid.__getImpl().longValue()));
	}

	private native void __m3(long __impl, long iccid);

	public void getDestinationAddress(SfmexString destinationAddress) {
		__m4(__impl, (destinationAddress == null ? 0 : destinationAddress.__getImpl().longValue()));
	}

	private native void __m4(long __impl, long destinationAddress);

	public long getOtaRequestId() {
		return __m5(__impl);
	}

	private native long __m5(long __impl);

	public void getStatusAsString(SfmexString out) {
		__m6(__impl, (out == null ? 0 : out.__getImpl().longValue()));
	}

	private native void __m6(long __impl, long out);

	public int isFinalStatus() {
		return __m7(__impl);
	}

	private native int __m7(long __impl);

	public void getExternalId(SfmexString out) {
		__m8(__impl, (out == null ? 0 : out.__getImpl().longValue()));
	}

	private native void __m8(long __impl, long out);

	/**
	 * Reuses the handle of from instead of creating a native object, then gives from a null handle
	 * through __setImpl, so the handle is held only by the new object.
	 */
	public SfmexStatusNotification(SfmexBaseNotification from) {
		this(from.__getImpl());
		from.__setImpl(null);
	}

	public int hashCode() {
		return __impl.hashCode();
	}

	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexStatusNotification))
			return false;
		if (__impl.equals(((SfmexStatusNotification) rhs).__impl))
			return true;
		return false;
	}

}
