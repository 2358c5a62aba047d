package com.taldaro.dp.sfmex.api;

/**
 * Wraps a native report-finished-download request and inherits cleanup and ownership from
 * SfmexCancelRequest.
 */
public class SfmexReportFinishedDownloadRequest extends SfmexCancelRequest {

    // Constructor
    protected SfmexReportFinishedDownloadRequest(Long handle)
    {
        super(handle);
    }

    public SfmexReportFinishedDownloadRequest() {
        // No handle is bound in the base; the one created on the next line replaces it.
        super((Long) null);
        __impl = __c0();
    }

    // Methods

    private native long __c0();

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
        // Two wrappers are equal only when both are this exact type and share a native handle.
        return obj instanceof SfmexReportFinishedDownloadRequest && __impl.equals(((SfmexReportFinishedDownloadRequest) obj).__impl);
    }
}
