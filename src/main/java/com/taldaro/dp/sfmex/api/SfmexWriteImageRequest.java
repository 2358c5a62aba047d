package com.taldaro.dp.sfmex.api;

public class SfmexWriteImageRequest extends SfmexImageRequest {

	protected SfmexWriteImageRequest(Long impl) {
		super(impl);
	}
	

	/** Create an instance filled by default values. */
	public SfmexWriteImageRequest() {
		super((Long)null);
		__impl = new Long(__c0());
	}
	private native long __c0();


	/** Set the list of files specified for the request. */
	public void setFileList(SfmexFileList fileList) {
		// No status is returned; use the overload with an error object to learn whether the call
		// failed.
		__m1(__impl, (fileList==null)? 0 : fileList.__getImpl().longValue());
	}
	private native void __m1(long impl, long fileList);

	public int setFileList(SfmexFileList fileList, SfmexError error) {
		// Returns the native status and fills the error object; null arguments are passed as 0.
		return __m2(__impl, (fileList==null)? 0 : fileList.__getImpl().longValue(), (error==null)? 0 : error.__getImpl().longValue());
	}
	private native int __m2(long impl, long fileList, long error);

	/** Hash code of the wrapped native handle. */
	public int hashCode() {
		return __impl.hashCode();
	}
	/** Objects are equal when they wrap the same native handle. */
	public boolean equals(Object obj) {
		return (obj instanceof SfmexWriteImageRequest) && __impl.equals(((SfmexWriteImageRequest)obj).__impl);
	}

}
