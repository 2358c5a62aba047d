package com.taldaro.dp.sfmex.api;

/**
 * Holds the status of one request together with a native cursor over its chains.
 */
public class SfmexRequestStatusInfo {

    // Fields
    protected Long __impl = 0L;

    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexRequestStatusInfo(Long handle) { __impl = handle;  }

    public SfmexRequestStatusInfo() {
        __impl = __c0();
    }

    // Properties

    private native long __c0();

    // Methods

    public void moveToFirstChain() {
        // Call this before walking the chains with getNextChain, or iteration resumes mid-list.
        __m1(__impl);
    }

    private native void __m1(long handle);

    public int getNextChain(SfmexChainStatusInfo chainstatusinfo) {
        // Fills the caller's chain wrapper; a null argument is passed to native code as zero.
        return __m2(__impl, chainstatusinfo == null ? 0 : chainstatusinfo.__getImpl());
    }

    private native int __m2(long handle, long chainstatusinfo);

    public int getRequestStatus() {
        // The status is returned as a raw int code.
        return __m3(__impl);
    }

    private native int __m3(long handle);

    public long getOtaRequestId() {
        // The OTA request ID is a 64-bit number from native code.
        return __m4(__impl);
    }

    private native long __m4(long handle);

    /** Returns a hash code value for the object. 
        This method is supported for the benefit of hash tables such as those provided by 
        {@link java.util.HashMap}.*/
    @Override
    public int hashCode() {
        return __impl.hashCode();
    }

    /** Indicates whether some other object is "equal to" this one. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof SfmexRequestStatusInfo && __impl.equals(((SfmexRequestStatusInfo) obj).__impl);
    }

    public void delete() {
        // delete works only when the handle is nonzero, so calling it twice is harmless.
        if (__impl != 0) {
            __d(__impl);
            __impl = 0L;
        }
    }

    private native void __d(long handle);

    // Static initializer
    static {
        if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
    }

    // maintenance

    private boolean _owner = true;
    public void finalize() {
        // Only an owning wrapper frees the native object when it is collected.
        if (_owner)
            delete();
    }

    public void delegateDelete() {
        _owner = false;
    }
}
