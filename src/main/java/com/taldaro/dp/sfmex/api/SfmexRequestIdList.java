package com.taldaro.dp.sfmex.api;

/**
 * Wrapper for a native list of request IDs, which are stored as 64-bit values.
 */
public class SfmexRequestIdList {

    // Fields
    protected Long __impl = 0L;

    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexRequestIdList(Long handle) { __impl = handle;  }

    public SfmexRequestIdList() {
        __impl = __c0();
    }

    // Properties


    public int getCount()
    {
        return __m1(__impl);
    }

    private native int __m1(long handle);

    // Methods

    private native long __c0();

    /**
     * Failure details go into the SfmexError when it is given; the int result is passed back from
     * native code unchanged.
     */
    public int add(long requestId, SfmexError error) {
        return __m2(__impl, requestId, error == null ? 0 : error.__getImpl());
    }

    private native int __m2(long handle, long requestId, long error);

    /**
     * Removal reports errors through SfmexError the same way add does.
     */
    public int remove(long requestId, SfmexError error) {
        return __m3(__impl, requestId, error == null ? 0 : error.__getImpl());
    }

    private native int __m3(long handle, long requestId, long error);

    /**
     * Clears the native list entries while keeping the list handle alive.
     */
    public void flush() {
        __m4(__impl);
    }

    private native void __m4(long handle);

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
        return obj instanceof SfmexRequestIdList && __impl.equals(((SfmexRequestIdList) obj).__impl);
    }

    public void delete() {
        // A zero handle means nothing is left to free.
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
    /**
     * Only an owning wrapper frees the list when it is collected.
     */
    public void finalize() {
        if (_owner)
            delete();
    }

    public void delegateDelete() {
        _owner = false;
    }
}
