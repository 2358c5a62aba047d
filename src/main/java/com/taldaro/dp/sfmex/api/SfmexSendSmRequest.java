package com.taldaro.dp.sfmex.api;

/**
 * Wraps a native send-SM request, with cleanup inherited from SfmexOtaRequest.
 */
public class SfmexSendSmRequest extends SfmexOtaRequest {

    // Constructor
    protected SfmexSendSmRequest(Long handle)
    {
        super(handle);
    }

    public SfmexSendSmRequest() {
        // The base stores no handle; the native object is created on the next line.
        super((Long) null);
        __impl = __c0();
    }

    // Methods

    private native long __c0();

    public void setSmData(SfmexUniString value) {
        // The SM data is sent as a SfmexUniString handle, and a null value is sent as zero.
        __m1(__impl, value == null ? 0 : value.__getImpl());
    }

    private native void __m1(long handle, long value);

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
        // Equality needs an SfmexSendSmRequest with the same native handle.
        return obj instanceof SfmexSendSmRequest && __impl.equals(((SfmexSendSmRequest) obj).__impl);
    }
}
