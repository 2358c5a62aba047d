package com.taldaro.dp.sfmex.api;

public class SfmexRefreshType {

    // Constants
    public static final int type_E_None =  256;
    /**
     * These values are not in ascending order: the type with value 0 is listed after None, which
     * is 256.
     */
    public static final int type_E_SimInitializationAndFullFileChangeNotification =  0;
    public static final int type_E_SimInitialization =  3;
    public static final int type_E_SimReset =  4;
    public static final int type_E_USIMApplicationReset =  5;


    // Fields
    protected Long __impl = 0L;

    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexRefreshType(Long handle) { __impl = handle;  }

    public SfmexRefreshType() {
        // The native default object is created here, so a wrapper built this way owns a live
        // handle.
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
        return obj instanceof SfmexRefreshType && __impl.equals(((SfmexRefreshType) obj).__impl);
    }

    public void delete() {
        // A zero handle is skipped, so repeated delete calls are harmless.
        if (__impl != 0) {
            __d(__impl);
            __impl = 0L;
        }
    }

    private native void __d(long handle);

    // Static initializer
    static {
        // The library name can be overridden with dp.sfmex.auto.apilibname; the default is
        // SfmexApiAutoJni.
        if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
    }

    // maintenance

    private boolean _owner = true;
    /**
     * Ownership is checked so that a handle handed elsewhere is not freed twice.
     */
    public void finalize() {
        if (_owner)
            delete();
    }

    public void delegateDelete() {
        _owner = false;
    }
}
