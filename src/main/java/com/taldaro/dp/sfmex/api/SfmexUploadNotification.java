package com.taldaro.dp.sfmex.api;

public class SfmexUploadNotification extends SfmexPorStatusNotification {

	protected SfmexUploadNotification(Long impl) {
		super(impl);
	}

	/** Default constructor. */
	public SfmexUploadNotification() {
		super((Long)null);
		__impl = new Long(__c0());
	}
	private native long __c0();


	/**
	 * Get the list of files from the upload notification object.
	 *
	 * @param[out] fileList List of files
	 */
	public void getFileList(SfmexFileList fileList) {
		__m1(__impl, (fileList==null)? 0 : fileList.__getImpl().longValue());
	}
	private native void __m1(long impl, long fileList);


	/**
	 * Cast constructor: takes over the native handle of the given notification,
	 * which is left without a handle.
	 */
	public SfmexUploadNotification(SfmexBaseNotification notification) {
		// Shares the notification's handle, then clears it there so only this wrapper refers to
		// the native object.
		this(notification.__getImpl());
		// After this the source holds null and must not be used, deleted or finalized, since
		// unboxing it would throw.
		notification.__setImpl(null);
	}
	

	/** Hash code of the wrapped native handle. */
	public int hashCode() {
		return __impl.hashCode();
	}
	/** Objects are equal when they wrap the same native handle. */
	public boolean equals(Object obj) {
		return (obj instanceof SfmexUploadNotification) && __impl.equals(((SfmexUploadNotification)obj).__impl);
	}
}
