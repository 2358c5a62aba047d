package com.taldaro.dp.sfmex.api;

/**
 * Base wrapper that holds a native handle, frees it once, and shares equality by handle.
 */
public class SfmexRequest {

    // Fields
    protected Long __impl = 0L;

    protected Long __getImpl() { return __impl; }

    /**
     * Replacing the handle does not free the previous native object.
     */
    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexRequest(Long handle) { __impl = handle;  }

    // Properties


    public SfmexString getNodeName()
    {
        long result = __m0(__impl);
        // A zero result means there is no node name, and null is returned instead of a wrapper.
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m0(long handle);

    public void getNodeName(SfmexString theNodeName)
    {
        // This overload fills the caller's string; a null argument is passed to native code as
        // zero.
        __m1(__impl, theNodeName == null ? 0 : theNodeName.__getImpl());
    }

    private native void __m1(long handle, long theNodeName);

    // Methods

    /** Returns a hash code value for the object. 
        This method is supported for the benefit of hash tables such as those provided by 
        {@link java.util.HashMap}.*/
    @Override
    public int hashCode() {
        // A handle set to null by a subclass constructor would throw here until it is assigned.
        return __impl.hashCode();
    }

    /** Indicates whether some other object is "equal to" this one. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof SfmexRequest && __impl.equals(((SfmexRequest) obj).__impl);
    }

    public void delete() {
        // An unboxed null handle would throw here, so subclasses assign a handle right after
        // calling super.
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
