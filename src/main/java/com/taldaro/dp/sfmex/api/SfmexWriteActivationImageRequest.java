package com.taldaro.dp.sfmex.api;

public class SfmexWriteActivationImageRequest extends SfmexWriteImageRequest {

	protected SfmexWriteActivationImageRequest(Long impl) {
		super(impl);
	}


	/** Create an instance filled by default values. */
	public SfmexWriteActivationImageRequest() {
		super((Long)null);
		// The superclass receives null and the real handle is set here.
		__impl = new Long(__c0());
	}
	private native long __c0();

	
	/** Set request mode. */
	public void setMode(int mode) {
		// The mode value is handed to native code unchecked.
		__m1(__impl, mode);
	}
	private native void __m1(long impl, int mode);

	/** Hash code of the wrapped native handle. */
	public int hashCode() {
		return __impl.hashCode();
	}
	/** Objects are equal when they wrap the same native handle. */
	public boolean equals(Object obj) {
		return (obj instanceof SfmexWriteActivationImageRequest) && __impl.equals(((SfmexWriteActivationImageRequest)obj).__impl);
	}

}
