package com.taldaro.dp.sfmex.api;

/**
 * A cursor-style native list: call moveToFirst, then getNext until it signals the end.
 */
public class SfmexRequestInfoList {

    // Fields
    protected Long __impl = 0L;

    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexRequestInfoList(Long handle) { __impl = handle;  }

    public SfmexRequestInfoList() {
        __impl = __c0();
    }

    // Properties

    private native long __c0();

    public long getCount()
    {
        // The count is returned as a 64-bit value, while SfmexRequestIdList returns an int.
        return __m1(__impl);
    }

    private native long __m1(long handle);

    // Methods

    public void moveToFirst() {
        // Resets the cursor; without this, getNext continues from where the last pass stopped.
        __m2(__impl);
    }

    private native void __m2(long handle);

    public long getNext(SfmexRequestInfo requestInfo) {
        // Fills the caller's SfmexRequestInfo in place; the long result is what native code
        // returns.
        return __m3(__impl, requestInfo == null ? 0 : requestInfo.__getImpl());
    }

    private native long __m3(long handle, long requestInfo);

    public void flush() {
        __m4(__impl);
    }

    private native void __m4(long handle);

    /**
     * Returns a long flag rather than a boolean, so test it against zero.
     */
    public long isEmpty() {
        return __m5(__impl);
    }

    private native long __m5(long handle);

    public long isMaxSizeReached() {
        // Also a long flag; nonzero is the only way to see the list's capacity limit.
        return __m6(__impl);
    }

    private native long __m6(long handle);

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
        return obj instanceof SfmexRequestInfoList && __impl.equals(((SfmexRequestInfoList) obj).__impl);
    }

    /**
     * Freeing the list happens separately from freeing any SfmexRequestInfo filled from it.
     */
    public void delete() {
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
        if (_owner)
            delete();
    }

    public void delegateDelete() {
        _owner = false;
    }
}
