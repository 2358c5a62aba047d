/*
 * Wraps a native object, through a long handle, that holds an encoding identifier and a buffer of
 * display characters. Setters return the native int result and accept an optional SfmexError.
 * Getters return nothing: they write into a caller-supplied array or SfmexBuffer. The class
 * manages its own native lifetime. delete frees the object once and zeroes the handle, finalize
 * calls delete while this wrapper is the owner, and delegateDelete hands that responsibility
 * elsewhere. Loading the JNI library happens once, when the class is initialised.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexAlphanumericName {

    protected Long __impl = new Long(0);
    protected Long __getImpl() {
        return __impl;
    }
    protected void __setImpl(final Long impl) {
        __impl = impl;
    }

    /**
     * Stores the given handle as is, including null, and allocates nothing.
     */
    protected SfmexAlphanumericName(final Long impl) {
        __impl = impl;
    }

    public SfmexAlphanumericName() {
        __impl = new Long(__c0());
    }


    private native long __c0();

    public int setEncodingIdentifier(final int encoding, final SfmexError error) {
        return __m1(
                __impl,
                encoding,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m1(final long _self, final int encoding, final long error);
    /**
     * A null buffer is sent as handle 0, and the native int result is returned unchanged.
     */
    public int setDisplayCharacter(final SfmexBuffer buffer, final SfmexError error) {
        return __m2(
                __impl,
                buffer == null ? 0 : buffer.__getImpl().longValue(),
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m2(final long _self, final long buffer, final long error);
    /**
     * prm_encoding must be a single-element array, because the native side can write the encoding
     * into element 0. Any other length or null throws IllegalArgumentException before the native
     * call.
     */
    public void getEncodingIdentifier(final int[] prm_encoding) {
        if (prm_encoding == null || prm_encoding.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter encodingId must be array of size 1");
        }
        __m3(
                __impl,
                prm_encoding
        );
    }

    private native void __m3(final long _self, final int[] prm_encoding);
    /**
     * Passes the buffer's handle, or 0 when null, so the native side can fill the caller's buffer.
     * No result is returned.
     */
    public void getDisplayCharacter(final SfmexBuffer buffer) {
        __m4(
                __impl,
                buffer == null ? 0 : buffer.__getImpl().longValue()
        );
    }

    private native void __m4(final long _self, final long buffer);

    /**
     * Hashes the handle value. After delete the handle is 0, so all deleted wrappers of this class
     * hash alike and compare equal.
     */
    public int hashCode() {
        return __impl.hashCode();
    }
    public boolean equals(Object obj) {
        if (!(obj instanceof SfmexAlphanumericName)) {
            return false;
        }
        return __impl.equals(((SfmexAlphanumericName) obj).__impl);
    }
    /**
     * Frees the native object at most once. The handle is reset to 0 after the native free, so a
     * second delete, or the finalizer running after an explicit delete, skips the native call.
     */
    public void delete() {
        if (__impl.longValue() != 0L) {
            __d(__impl);
            __impl = new Long(0);
        }
    }
    private native void __d(final long _self);
    static {
        if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
        }
    }

    /**
     * Starts true, so the finalizer frees the native object unless delegateDelete has cleared this
     * flag.
     */
    private boolean _owner = true;
    @Override public void finalize() {
        if (_owner) {
            delete();
        }
    }
    /**
     * Clears ownership so the finalizer no longer calls delete. Freeing the native object then
     * rests with whoever took over the handle, or with an explicit delete call.
     */
    public void delegateDelete()
    {
        _owner = false;
    }
}
