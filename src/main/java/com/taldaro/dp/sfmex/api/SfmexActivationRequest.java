/*
 * Wraps a native request object, through the inherited handle, whose only added setting is an int
 * mode. Equality follows the handle value.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexActivationRequest extends SfmexFileDownloadRequest {

    protected SfmexActivationRequest(final Long impl) {
        super(impl);
    }

    /**
     * Stores the handle from the native constructor after first passing a null handle to
     * SfmexFileDownloadRequest.
     */
    public SfmexActivationRequest() {
        super((Long) null);
        __impl = new Long(__c0());
    }


    private native long __c0();

    /**
     * Passes mode straight to the native side. There is no range check and no result.
     */
    public void setMode(final int mode) {
        __m1(
                __impl,
                mode
        );
    }

    private native void __m1(final long _self, final int mode);

    /**
     * Hash and equality depend only on the handle.
     */
    public int hashCode() {
        return __impl.hashCode();
    }
    public boolean equals(Object obj) {
        if (!(obj instanceof SfmexActivationRequest)) {
            return false;
        }
        return __impl.equals(((SfmexActivationRequest) obj).__impl);
    }

}
