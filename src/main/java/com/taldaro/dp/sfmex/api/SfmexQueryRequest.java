package com.taldaro.dp.sfmex.api;

/**
 * Java wrapper around a native query request; the native object is created in the public
 * constructor and freed through the inherited delete().
 */
public class SfmexQueryRequest extends SfmexRequest {

    // Constructor
    protected SfmexQueryRequest(Long handle)
    {
        super(handle);
    }

    public SfmexQueryRequest() {
        // Null is passed so the base does not bind a handle; the native object is created and
        // assigned on the next line.
        super((Long) null);
        __impl = __c0();
    }

    // Methods

    private native long __c0();

    public void setQuery(SfmexQuery query) {
        // A null query is sent to native code as a zero handle.
        __m1(__impl, query == null ? 0 : query.__getImpl());
    }

    private native void __m1(long handle, long query);

    public void getQueryResultList(SfmexRequestInfoList result) {
        __m2(__impl, result == null ? 0 : result.__getImpl());
    }

    private native void __m2(long handle, long result);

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
        return obj instanceof SfmexQueryRequest && __impl.equals(((SfmexQueryRequest) obj).__impl);
    }
}
