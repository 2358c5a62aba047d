package com.taldaro.dp.sfmex.api;

/**
 * Request to download a list of files OTA.
 * \sa SfmexFile SfmexRequest
 */
public class SfmexFileDownloadRequest extends SfmexDownloadRequest {

    //---------------------------
    // Handler to constructor
    //---------------------------

    protected SfmexFileDownloadRequest(Long handle) { super(handle); }


    //---------------------------
    // Constructing and finalization
    //---------------------------
    public SfmexFileDownloadRequest() {
        // Null goes to the parent first; the native request is made here and then assigned.
        super((Long) null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    //---------------------------
    // Methods
    //---------------------------
    /**
     * Sets the list of files to be sent.
     * \param fileList
     * An instantiated object of SfmexFileList.
     * \param ec An SfmexError object indicating type of error, if any.
     */
    public int setFileList(SfmexFileList fileList, SfmexError ec) {
        // A null file list or error is passed as handle 0.
        return __m1(__impl, (fileList == null ? 0 : fileList.__getImpl().longValue()),
                                 (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m1(long handle, long fileList, long error);


    /**
     * Sets the number of resend attempts.
     */
    public void setResendAttempts(short attempts) {
        // The count is a short, as the native call expects.
        __m2(__impl, attempts);
    }

    private native void __m2(long handle, short attempts);


    /**
     * Keep the order of the files in the file list.
     */
    public void preserveFileOrderInFileList() {
        // preserveFileOrderInFileList and doNotPreserveFileOrderInFileList switch the same
        // setting; the last call made decides.
        __m3(__impl);
    }

    private native void __m3(long handle);


    public void doNotPreserveFileOrderInFileList() {
        __m4(__impl);
    }

    private native void __m4(long handle);


    /**
     * Sets the specification for transferring all files in the request.
     * \param specification One of the SfmexFile::Specification_E_* constants.
     * \param ec An SfmexError object indicating type of error, if any.
     */
    public int setSpecification(int specification, int padding, SfmexError ec) {
        // This also takes a padding value and applies to the whole request, not just one
        // file.
        return __m5(__impl, specification, padding,
                                      (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m5(long handle, int specification, int padding, long error);


    //---------------------------
    // Generated
    //---------------------------

    public int hashCode() { return __impl.hashCode(); }
    /**
     * Compares native handles only.
     */
    public boolean equals(Object obj) { return obj instanceof SfmexFileDownloadRequest && __impl.equals(((SfmexFileDownloadRequest)obj).__impl); }
}
