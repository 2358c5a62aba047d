package com.taldaro.dp.sfmex.api;

public class SfmexUploadRequest extends SfmexOtaRequest {

	protected SfmexUploadRequest(Long impl) {
		super(impl);
	}


	/**
	 * Set application name.
	 *
	 * @param applicationName Name of application.
	 */
	public void setApplicationName(SfmexString applicationName) {
		// A null name is passed to native code as handle 0.
		__m0(__impl, (applicationName==null)? 0 : applicationName.__getImpl().longValue());
	}
	private native void __m0(long impl, long applicationName);

	/** Hash code of the wrapped native handle. */
	public int hashCode() {
		return __impl.hashCode();
	}
	/** Objects are equal when they wrap the same native handle. */
	public boolean equals(Object obj) {
		return (obj instanceof SfmexUploadRequest) && __impl.equals(((SfmexUploadRequest)obj).__impl);
	}
}
