package com.taldaro.dp.sfmex.api;

/**
 * Class representation of an OTA dual activation request.
 * \sa SfmexActivationRequest
 */
public class SfmexDualActivationRequest extends SfmexActivationRequest {

    //---------------------------
    // Handler to constructor
    //---------------------------

    protected SfmexDualActivationRequest(Long handle) { super(handle); }


    //---------------------------
    // Constructing and finalization
    //---------------------------
    public SfmexDualActivationRequest() {
        // Null goes to the parent first; the native handle is made here and then assigned.
        super((Long) null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    //---------------------------
    // Generated
    //---------------------------

    public int hashCode() { return __impl.hashCode(); }
    /**
     * Compares native handles only.
     */
    public boolean equals(Object obj) { return obj instanceof SfmexDualActivationRequest && __impl.equals(((SfmexDualActivationRequest)obj).__impl); }
}
