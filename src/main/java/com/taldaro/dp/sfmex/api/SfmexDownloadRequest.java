package com.taldaro.dp.sfmex.api;

/**
 * Class representation of an OTA download request.
 */
public class SfmexDownloadRequest extends SfmexOtaRequest {

    //---------------------------
    // Handler to constructor
    //---------------------------

    protected SfmexDownloadRequest(Long handle) { super(handle); }


    //---------------------------
    // Methods
    //---------------------------

    /**
     * Set the text to be shown in the phone.
     * \param text
     * SfmexDisplayText.
     */
    public void setDisplayText(SfmexDisplayText text) {
        // A null text is passed as handle 0.
        __m0(__impl, (text == null ? 0 : text.__getImpl().longValue()));
    }

    private native void __m0(long handle, long text);


    /**
     * Set the PoR type.
     */
    public void setPorType(int porType) {
        // The value is passed to the native side unchecked.
        __m1(__impl, porType);
    }

    private native void __m1(long handle, int porType);


    /**
     * Set the refresh type.
     * \param refreshType
     * One of the SfmexFile::RefreshType_E_* constants.
     */
    public void setRefreshType(int refreshType) {
        // The RefreshType_E_* values are defined in SfmexFile.
        __m2(__impl, refreshType);
    }

    private native void __m2(long handle, int refreshType);


    /**
     * Set the name of the application to start.
     * \param applicationName
     * The name of the application to start.
     */
    public void setApplicationName(SfmexString applicationName) {
        // A null name is passed as handle 0.
        __m3(__impl,
                                 (applicationName == null ? 0 : applicationName.__getImpl().longValue()));
    }

    private native void __m3(long handle, long applicationName);


    //---------------------------
    // Generated
    //---------------------------

    public int hashCode() { return __impl.hashCode(); }
    public boolean equals(Object obj) { return obj instanceof SfmexDownloadRequest && __impl.equals(((SfmexDownloadRequest)obj).__impl); }
}
