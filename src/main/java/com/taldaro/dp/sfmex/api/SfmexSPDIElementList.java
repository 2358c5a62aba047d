package com.taldaro.dp.sfmex.api;

/**
 * Cursor-style native list of SPDI elements.
 */
public class SfmexSPDIElementList {

    // Fields
    protected Long __impl = 0L;

    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexSPDIElementList(Long handle) { __impl = handle;  }

    public SfmexSPDIElementList() {
        __impl = __c0();
    }

    // Properties

    private native long __c0();

    // Methods

    public void add(SfmexSPDIElement value) {
        // A null element is passed to native code as a zero handle.
        __m1(__impl, value == null ? 0 : value.__getImpl());
    }

    private native void __m1(long handle, long value);

    public int getNext(SfmexSPDIElement value) {
        // Fills the caller's element and returns native code's int result.
        return __m2(__impl, value == null ? 0 : value.__getImpl());
    }

    private native int __m2(long handle, long value);

    public void moveToFirst() {
        // Resets the cursor to the first element before iterating with getNext.
        __m3(__impl);
    }

    private native void __m3(long handle);

    public void flush() {
        // Removes the entries while leaving the list handle valid.
        __m4(__impl);
    }

    private native void __m4(long handle);

    public int isEmpty() {
        // Returns an int flag instead of a boolean; nonzero means the list is empty.
        return __m5(__impl);
    }

    private native int __m5(long handle);

    public int getCount() {
        // Unlike SfmexRequestInfoList, the count here is an int.
        return __m6(__impl);
    }

    private native int __m6(long handle);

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
        return obj instanceof SfmexSPDIElementList && __impl.equals(((SfmexSPDIElementList) obj).__impl);
    }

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
        // Only an owning wrapper frees the list.
        if (_owner)
            delete();
    }

    public void delegateDelete() {
        _owner = false;
    }
}
