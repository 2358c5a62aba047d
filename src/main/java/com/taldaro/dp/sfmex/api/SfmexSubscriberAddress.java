/*
 * Wraps a native subscriber address object through JNI by keeping its handle as a Long in __impl;
 * each public method passes that handle, plus the handles of any wrapper arguments, to a private
 * native method. The static block loads the native library when the class initializes, unless the
 * property dp.sfmex.auto.noload is set, and takes the library name from dp.sfmex.auto.apilibname.
 * A handle of zero stands for no native object.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexSubscriberAddress {

	/** Address types enumerated. */
	public static final int addressType_E_Iccid = 0;
	public static final int addressType_E_Imsi = 1;
	public static final int addressType_E_DestinationAddress = 2;

	protected SfmexSubscriberAddress(Long impl) {
		__impl = impl;
	}
	protected Long __impl = new Long(0);

	protected Long __getImpl() {
		return __impl;
	}

	protected void __setImpl(Long impl) {
		__impl = impl;
	}
	

	/** Create default instance of class. */
	public SfmexSubscriberAddress() {
		__impl = new Long(__c0());
	}
	private native long __c0();


	/** Set subscriber address. */
	public void setAddress(SfmexString address, int type) {
		// A null SfmexString reaches native code as handle 0, here and in each setter below.
		__m1(__impl, (address==null)? 0 : address.__getImpl().longValue(), type);
	}
	private native void __m1(long impl, long address, int type );

	/** Set Iccid address. */
	public void setIccid(SfmexString iccid) {
		__m2(__impl, (iccid==null)? 0 : iccid.__getImpl().longValue());
	}
	private native void __m2(long impl, long iccid);

	/** Set Imsi address. */
	public void setImsi(SfmexString imsi) {
		__m3(__impl, (imsi==null)? 0 : imsi.__getImpl().longValue());
	}
	private native void __m3(long impl, long imsi);

	/** Set destination address. */
	public void setDestinationAddress(SfmexString address) {
		__m4(__impl, (address==null)? 0 : address.__getImpl().longValue());
	}
	private native void __m4(long impl, long address);


	/** Get subscriber address. */
	public void getAddress(SfmexString address ) {
		// The method returns nothing, so the result comes back through the caller-supplied
		// SfmexString.
		__m5(__impl, (address==null)? 0 : address.__getImpl().longValue());
	}
	private native void __m5(long impl, long address );

	/** Get subscriber address type. */
	public void getAddressType(int[] type) {
		// The array works as a one-element out parameter; null or any other length throws before
		// native code runs.
		if(type != null && type.length ==1)
			__m6(__impl, type );
		else throw new IllegalArgumentException("parameter addressType must be array of size 1");
	}
	private native void __m6(long impl, int[] type );


	/** Create class instance as copy of existing one. */
	public SfmexSubscriberAddress(SfmexSubscriberAddress subscriberAddress) {
		__impl = new Long(__c7((subscriberAddress==null)? 0 : subscriberAddress.__getImpl().longValue()));
	}
	private native long __c7(long subscriberAddress);

	
	/** Hash code of the wrapped native handle. */
	public int hashCode() {
		return __impl.hashCode();
	}
	/** Objects are equal when they wrap the same native handle. */
	public boolean equals(Object obj) {
		// Equality compares handles only, so two deleted instances, both holding 0, compare equal.
		return (obj instanceof SfmexSubscriberAddress) && __impl.equals(((SfmexSubscriberAddress)obj).__impl);
	}


	/** Delete this object. */
	public void delete() {
		// After the first call the handle is 0, so later calls skip __d.
		if(__impl.longValue() !=  0) {
			__d(__impl);
			__impl = new Long(0);
		}
	}
	private native void __d(long impl);

	private boolean _owner = true;

	static {
		if(System.getProperties().containsKey("dp.sfmex.auto.noload") == false) {
			System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname","SfmexApiAutoJni"));
		}
	}

	public void finalize() {
		if (_owner)
			delete();
	}
        
        public void delegateDelete() {
                // From now on, finalize leaves the native object alone; it is freed only by an
                // explicit delete call.
                _owner = false;
         }
}
