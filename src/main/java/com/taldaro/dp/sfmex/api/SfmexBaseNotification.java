/*
 * Serves as the base wrapper for native notifications, reached through a long handle. It offers
 * the node name either by filling a caller's SfmexString or by returning a new wrapper. It also
 * owns the native lifetime: delete frees once and zeroes the handle, finalize deletes while owned,
 * and delegateDelete gives up ownership. Subclasses replace the handle through the protected
 * constructor or __setImpl. That is how SfmexActivationNotification takes over a base
 * notification's native object.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexBaseNotification {

    protected Long __impl = new Long(0);
    protected Long __getImpl() {
        return __impl;
    }
    /**
     * Replaces the handle without freeing the old native object. Whoever calls it decides what
     * happens to the previous handle, as the subclass conversion constructor does by setting it to
     * null.
     */
    protected void __setImpl(final Long impl) {
        __impl = impl;
    }

    /**
     * Stores impl as given, including null. Subclasses pass null and then set their own handle, so
     * the base's native constructor is never called twice.
     */
    protected SfmexBaseNotification(final Long impl) {
        __impl = impl;
    }

    public SfmexBaseNotification() {
        __impl = new Long(__c0());
    }


    private native long __c0();

    /**
     * Fills the caller's SfmexString through its handle, or sends 0 when node is null.
     */
    public void getNodeName(final SfmexString node) {
        __m1(
                __impl,
                node == null ? 0 : node.__getImpl().longValue()
        );
    }

    private native void __m1(final long _self, final long node);
    /**
     * Wraps a new native string. A native result of 0 gives null instead of a wrapper with handle
     * 0.
     */
    public SfmexString getNodeName() {
        final long __jniresult = __m2(
                __impl
        );
        if (__jniresult == 0L) {
            return null;
        }
        return new SfmexString(new Long(__jniresult));
    }

    private native long __m2(final long _self);

    public int hashCode() {
        return __impl.hashCode();
    }
    public boolean equals(Object obj) {
        if (!(obj instanceof SfmexBaseNotification)) {
            return false;
        }
        return __impl.equals(((SfmexBaseNotification) obj).__impl);
    }
    /**
     * Frees at most once: the handle is set to 0 after the native free, so later calls and the
     * finalizer skip it. If the handle is null, as after a conversion to a subclass, this call
     * throws NullPointerException.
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
     * True by default, so an unreferenced wrapper frees its native object when finalized.
     */
    private boolean _owner = true;
    @Override public void finalize() {
        if (_owner) {
            delete();
        }
    }
    /**
     * After this call, the finalizer leaves the native object alone, and only an explicit delete
     * frees it through this wrapper.
     */
    public void delegateDelete()
    {
        _owner = false;
    }
}
