/*
 * Wraps a native notification object through the handle inherited from SfmexBaseNotification. It
 * adds a subscriber address and an int success value. A conversion constructor moves the native
 * object out of a plain SfmexBaseNotification into this type.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexActivationNotification extends SfmexBaseNotification {

    protected SfmexActivationNotification(final Long impl) {
        super(impl);
    }

    /**
     * Uses the handle-taking base constructor so the base does not allocate a native object of its
     * own. It then stores the handle from this class's native constructor call.
     */
    public SfmexActivationNotification() {
        super((Long) null);
        __impl = new Long(__c0());
    }


    private native long __c0();

    /**
     * A native result of 0 means there is no address and yields null. Any other value is wrapped
     * as a new SfmexSubscriberAddress.
     */
    public SfmexSubscriberAddress getSubscriberAddress() {
        final long __jniresult = __m1(
                __impl
        );
        if (__jniresult == 0L) {
            return null;
        }
        return new SfmexSubscriberAddress(new Long(__jniresult));
    }

    private native long __m1(final long _self);
    public int getActivationSucceded() {
        return __m2(
                __impl
        );
    }

    private native int __m2(final long _self);
    /**
     * Moves the native object rather than sharing it: the new wrapper takes the source's handle,
     * and the source's handle is set to null. Afterwards, any call on source that reads its
     * handle, including delete, throws NullPointerException. source must not be null.
     */
    public SfmexActivationNotification(SfmexBaseNotification source) {
        this(source.__getImpl());
        source.__setImpl(null);
    }

    /**
     * Hashes the handle value only.
     */
    public int hashCode() {
        return __impl.hashCode();
    }
    public boolean equals(Object obj) {
        if (!(obj instanceof SfmexActivationNotification)) {
            return false;
        }
        return __impl.equals(((SfmexActivationNotification) obj).__impl);
    }

}
