package com.taldaro.dp.sfmex.api;

/**
 * Native element holding an MCC and MNC pair, built empty or from both values.
 */
public class SfmexSPDIElement {

    // Fields
    protected Long __impl = 0L;

    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexSPDIElement(Long handle) { __impl = handle;  }

    public SfmexSPDIElement(int mcc, int mnc) {
        // Both values are handed to native code as given, with no range check in Java.
        __impl = __c0(mcc, mnc);
    }

    // Properties

    private native long __c0(int mcc, int mnc);

    public SfmexSPDIElement() {
        // Creates an element with native default values.
        __impl = __c1();
    }

    private native long __c1();

    public void setMcc(int mcc)
    {
        // The setters change the native object in place, so everyone holding the same handle sees
        // the change.
        __m2(__impl, mcc);
    }

    private native void __m2(long handle, int mcc);

    public void setMnc(int mnc)
    {
        __m3(__impl, mnc);
    }

    private native void __m3(long handle, int mnc);

    public int getMcc()
    {
        return __m4(__impl);
    }

    private native int __m4(long handle);

    public int getMnc()
    {
        return __m5(__impl);
    }

    private native int __m5(long handle);

    // Methods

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
        // Equality is by handle, so two elements with the same MCC and MNC are still different
        // objects.
        return obj instanceof SfmexSPDIElement && __impl.equals(((SfmexSPDIElement) obj).__impl);
    }

    public void delete() {
        // The zero check keeps a repeated delete from freeing the handle twice.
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
        // The element is freed at collection only while this wrapper owns it.
        if (_owner)
            delete();
    }

    public void delegateDelete() {
        _owner = false;
    }
}
