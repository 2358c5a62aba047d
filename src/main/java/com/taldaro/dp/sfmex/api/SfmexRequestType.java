package com.taldaro.dp.sfmex.api;

/**
 * The int constants name request types and match the value returned by
 * SfmexRequestInfo.getRequestType.
 */
public class SfmexRequestType {

    // Constants
    public static final int type_E_Unknown =  0;
    /**
     * The codes run from 0 to 12 in steps of one, with 0 for unknown.
     */
    public static final int type_E_Activation =  1;
    public static final int type_E_OrdinaryDownload =  2;
    public static final int type_E_CommandDownload =  3;
    public static final int type_E_TextSM =  4;
    public static final int type_E_UploadSync =  5;
    public static final int type_E_UploadRead =  6;
    public static final int type_E_ParentActivation =  7;
    public static final int type_E_ChildActivation =  8;
    public static final int type_E_WriteImage =  9;
    public static final int type_E_WriteActivationImage =  10;
    public static final int type_E_JamUpload =  11;
    public static final int type_E_JamDownload =  12;


    // Fields
    protected Long __impl = 0L;

    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexRequestType(Long handle) { __impl = handle;  }

    public SfmexRequestType() {
        // Creates the native default object, separate from the int constants above.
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
        // Two wrappers are equal only when they share a native handle.
        return obj instanceof SfmexRequestType && __impl.equals(((SfmexRequestType) obj).__impl);
    }

    public void delete() {
        // A zero handle has already been freed or was never set.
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
     * A wrapper whose ownership was delegated away never frees the native object.
     */
    public void finalize() {
        if (_owner)
            delete();
    }

    public void delegateDelete() {
        _owner = false;
    }
}
