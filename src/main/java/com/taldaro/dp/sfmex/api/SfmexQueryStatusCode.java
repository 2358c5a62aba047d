package com.taldaro.dp.sfmex.api;

public class SfmexQueryStatusCode {

    // Constants
    public static final int code_E_Ongoing =  0;
    /**
     * These int codes are plain constants and are never read from the handle this class wraps.
     */
    public static final int code_E_Finished =  1;
    public static final int code_E_Succeeded =  2;
    public static final int code_E_Error =  3;
    public static final int code_E_Canceled =  4;
    public static final int code_E_Expired =  5;


    // Fields
    protected Long __impl = 0L;

    /**
     * The handle is a boxed Long, so equality and hashing compare the numeric handle value.
     */
    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexQueryStatusCode(Long handle) { __impl = handle;  }

    public SfmexQueryStatusCode() {
        __impl = __cdefault();
    }

    // Methods

    private native long __cdefault();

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
        return obj instanceof SfmexQueryStatusCode && __impl.equals(((SfmexQueryStatusCode) obj).__impl);
    }

    public void delete() {
        // Zero marks a handle that is absent or already freed, so calling delete twice frees it
        // only once.
        if (__impl != 0) {
            __d(__impl);
            // Resetting to zero keeps finalize from freeing the same native object again.
            __impl = 0L;
        }
    }

    private native void __d(long handle);

    // Static initializer
    static {
        // Setting dp.sfmex.auto.noload skips loading, so the library must already be loaded before
        // any native method runs.
        if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
    }

    // maintenance

    private boolean _owner = true;
    /**
     * The native object is freed at collection only while this wrapper still owns it.
     */
    public void finalize() {
        if (_owner)
            delete();
    }

    /**
     * After this call the wrapper never frees the handle, and whoever took ownership must release
     * it.
     */
    public void delegateDelete() {
        _owner = false;
    }
}
