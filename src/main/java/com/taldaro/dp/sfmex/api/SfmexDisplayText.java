/*
 * Holds a native display-text object through the long handle in __impl and forwards each setter to
 * a native method with that handle. Argument objects are passed by reading their handle through
 * __getImpl, with 0 passed for null. The wrapper owns its handle by default: delete frees it once
 * and zeroes __impl, and finalize calls delete unless delegateDelete has cleared ownership. The
 * static block loads the JNI library when the class is initialised, before any native call here
 * can run.
 */
package com.taldaro.dp.sfmex.api;

/**
 * A class representing a display text.
 */
public class SfmexDisplayText {

    //---------------------------
    // Constants enumaration
    //---------------------------

    public static final int dataCodingScheme_E_default7bitComp = 0x0000;
    /**
     * Because of the left shift by two, the three coding schemes take the values 0, 4 and 8.
     */
    public static final int dataCodingScheme_E_default7bitUncomp = 0x0001 << 2;
    public static final int dataCodingScheme_E_ucs2 = 0x0002 << 2;
    public static final int priority_E_normal = 0;
    public static final int priority_E_high = 1;
    public static final int clearText_E_clearAfterDelay = 0;
    public static final int clearText_E_waitForUserToClear = 1;


    //---------------------------
    // Handler to constructor
    //---------------------------

    protected Long __impl = new Long(0);
    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle; }

    protected SfmexDisplayText(Long handle) { __impl = handle; }


    //---------------------------
    // Constructing and finalization
    //---------------------------
    public SfmexDisplayText() {
        __impl = new Long(__c0());
    }

    private native long __c0();


    /**
     * Copy constructor.
     */
    public SfmexDisplayText(SfmexDisplayText other) {
        // A null source reaches __c1 as handle 0.
        __impl = new Long(__c1((other == null ? 0 : other.__getImpl().longValue())));
    }

    private native long __c1(long other);


    //---------------------------
    // Methods
    //---------------------------
    /**
     * Set data coding scheme.
     * \param dcs One of the dataCodingScheme_E_* constants.
     */
    public void setDcs(int dcs) {
        __m2(__impl, dcs);
    }

    private native void __m2(long handle, int dcs);


    /**
     * \param priority
     * Priority of the text: priority_E_normal (0) or priority_E_high (1).
     */
    public void setPriority(int priority) {
        __m3(__impl, priority);
    }

    private native void __m3(long handle, int priority);


    /**
     * \param clearText
     * clearText_E_clearAfterDelay (0) or clearText_E_waitForUserToClear (1).
     */
    public void setClearText(int clearText) {
        __m4(__impl, clearText);
    }

    private native void __m4(long handle, int clearText);


    /**
     * Set text property.
     * \param text
     * Object of SfmexUniString representing the text.
     */
    public void setText(SfmexUniString text) {
        __m5(__impl, (text == null ? 0 : text.__getImpl().longValue()));
    }

    private native void __m5(long handle, long text);


    //---------------------------
    // Generated
    //---------------------------

    public int hashCode() { return __impl.hashCode(); }
    public boolean equals(Object obj) { return obj instanceof SfmexDisplayText && __impl.equals(((SfmexDisplayText)obj).__impl); }
    public void delete() {
        // Handle 0 means nothing is held, so calling delete again makes no second native free.
        if(__impl.longValue() != 0) {
            __d(__impl);
            __impl = new Long(0);
        }
    }

    private native void __d(long handle);


    static {
        // The library loads unless the property dp.sfmex.auto.noload is present with any value;
        // its name comes from dp.sfmex.auto.apilibname and defaults to SfmexApiAutoJni.
        if(!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
        }
    }

    private boolean _owner = true;
    public void finalize() {
        if(_owner) delete();
    }

    /**
     * After this call finalize leaves the native object alone, so it must be freed some other way;
     * delete can still be called directly.
     */
    public void delegateDelete() {
        _owner = false;
    }

}
