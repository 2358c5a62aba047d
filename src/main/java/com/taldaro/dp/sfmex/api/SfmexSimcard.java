/*
 * Wraps a native SIM card record by a long handle and forwards each constructor, setter and getter
 * to a private native method with that handle. A card can be built empty, from an
 * SfmexSubscriberAddress, or as a copy of another card, and a null argument is sent as handle 0.
 * Identifier getters return a new SfmexString for a non-zero handle and null for 0, while the
 * network mode is a plain int.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexSimcard {
    protected Long __impl = new Long(0);
    protected Long __getImpl() { return __impl; }
    protected void __setImpl(Long value) { __impl = value; }
    protected SfmexSimcard(Long value) { this.__impl = value; }


	public SfmexSimcard() { __impl = new Long(__c0()); }
	private native long __c0();

	/**
	 * A null address still produces a Java card: 0 goes to __c1, and whatever handle comes back is
	 * stored.
	 */
	public SfmexSimcard(SfmexSubscriberAddress subAddress) { __impl = new Long(__c1((subAddress == null ? 0 : subAddress.__getImpl().longValue()))); }
	private native long __c1(long subAddress);

	public SfmexSimcard(SfmexSimcard from) { __impl = new Long(__c2((from == null ? 0 : from.__getImpl().longValue()))); }
	private native long __c2(long from);

	public void printInfo(SfmexString out) { __m3(__impl, (out == null ? 0 : out.__getImpl().longValue())); }
	private native void __m3(long __impl, long out);

	public void setSubscriberAddress(SfmexSubscriberAddress subAddress) { __m4(__impl, (subAddress == null ? 0 : subAddress.__getImpl().longValue())); }
	private native void __m4(long __impl, long subAddress);

	/**
	 * Each call builds a fresh SfmexString around the returned handle, so repeated calls return
	 * distinct Java objects.
	 */
	public SfmexString getIccid() {
		long __ret = __m5(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}
	private native long __m5(long __impl);

	public SfmexString getImsi() {
		long __ret = __m6(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}
	private native long __m6(long __impl);

	public SfmexString getDestinationAddress() {
		long __ret = __m7(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}
	private native long __m7(long __impl);

	public SfmexString getMin() {
		long __ret = __m8(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}
	private native long __m8(long __impl);

	public SfmexString getTemporaryMin() {
		long __ret = __m9(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}
	private native long __m9(long __impl);

	public SfmexString getMsisdn() {
		long __ret = __m10(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}
	private native long __m10(long __impl);

	public int getNetworkMode() {
		return __m11(__impl);
	}
	private native int __m11(long __impl);

	public SfmexString getCardProfileName() {
		long __ret = __m12(__impl);
		return (__ret == 0 ? null : new SfmexString(new Long(__ret)));
	}
	private native long __m12(long __impl);

	public int hashCode() { return __impl.hashCode(); }
	public boolean equals(Object rhs) {
		if (!(rhs instanceof SfmexSimcard)) return false;
		if (__impl.equals(((SfmexSimcard)rhs).__impl)) return true;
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
		// The library loads unless dp.sfmex.auto.noload is set to any value, even an empty one.
		// dp.sfmex.auto.apilibname overrides the name, which System.loadLibrary maps to a platform
		// file such as libSfmexApiAutoJni.so on Linux.
		if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
			System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni")); 
	}
	public void finalize() {
		if (_owner) delete();
	}
	public void delegateDelete() { _owner = false; }
}
