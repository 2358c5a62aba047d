/*
 * Wraps a native request object, through the inherited handle, that can be given a subscriber
 * address. The address travels as its handle, and equality follows the handle value.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexActivationNotificationSubscription extends SfmexRequest {

    protected SfmexActivationNotificationSubscription(final Long impl) {
        super(impl);
    }

    /**
     * A null handle goes to SfmexRequest first, and the native constructor's handle replaces it.
     */
    public SfmexActivationNotificationSubscription() {
        super((Long) null);
        __impl = new Long(__c0());
    }


    private native long __c0();

    /**
     * A null subscriberAddress is sent as handle 0. The native side receives the address's handle,
     * not a copy made in Java.
     */
    public void setSubscriberAddress(final SfmexSubscriberAddress subscriberAddress) {
        __m1(
                __impl,
                subscriberAddress == null ? 0 : subscriberAddress.__getImpl().longValue()
        );
    }

    private native void __m1(final long _self, final long subscriberAddress);

    /**
     * Hashes the Long handle value.
     */
    public int hashCode() {
        return __impl.hashCode();
    }
    /**
     * Equal only for another SfmexActivationNotificationSubscription holding the same handle
     * value.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SfmexActivationNotificationSubscription)) {
            return false;
        }
        return __impl.equals(((SfmexActivationNotificationSubscription) obj).__impl);
    }

}
