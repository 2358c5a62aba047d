/*
 * Wraps a native object, reached through the long handle in __impl, that holds eight activated
 * flags and a service-group count. Every public method passes that handle and its arguments to a
 * private native method and returns its int result directly. An optional SfmexError travels as its
 * handle, or as 0 when null. getServices reads the eight flags back for one service through
 * single-element arrays, and validates them all before the native call. Identity for equals and
 * hashCode is the handle value alone.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_UST extends SfmexFile {

    /**
     * Adopts an existing native handle unchanged, without allocating a new native object.
     */
    protected GsmFile_UST(final Long impl) {
        super(impl);
    }

    /**
     * Sends a null handle to SfmexFile, then stores the handle produced by the native constructor
     * call. Until that call returns, __impl holds no usable handle.
     */
    public GsmFile_UST() {
        super((Long) null);
        __impl = new Long(__c0());
    }


    private native long __c0();

    /**
     * Passes activated1 through activated8 in order, followed by serviceGroups. No value is
     * checked in Java; whatever the native side decides comes back as the int result.
     */
    public int setServices(final int activated1, final int activated2, final int activated3, final int activated4, final int activated5, final int activated6, final int activated7, final int activated8, final int serviceGroups, final SfmexError error) {
        return __m1(
                __impl,
                activated1,
                activated2,
                activated3,
                activated4,
                activated5,
                activated6,
                activated7,
                activated8,
                serviceGroups,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m1(final long _self, final int activated1, final int activated2, final int activated3, final int activated4, final int activated5, final int activated6, final int activated7, final int activated8, final int serviceGroups, final long error);
    /**
     * Each activatedN array must be non-null with length exactly 1. The native side can then write
     * its value into element 0, which the caller reads after the call.
     */
    public int getServices(final int service, final int[] activated1, final int[] activated2, final int[] activated3, final int[] activated4, final int[] activated5, final int[] activated6, final int[] activated7, final int[] activated8, final SfmexError error) {
        // Validation runs in parameter order, so only the first bad array is reported. For
        // example, activated5 == null throws IllegalArgumentException naming activated5, before
        // the native method is reached.
        if (activated1 == null || activated1.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated1 must be array of size 1");
        }
        if (activated2 == null || activated2.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated2 must be array of size 1");
        }
        if (activated3 == null || activated3.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated3 must be array of size 1");
        }
        if (activated4 == null || activated4.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated4 must be array of size 1");
        }
        if (activated5 == null || activated5.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated5 must be array of size 1");
        }
        if (activated6 == null || activated6.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated6 must be array of size 1");
        }
        if (activated7 == null || activated7.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated7 must be array of size 1");
        }
        if (activated8 == null || activated8.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated8 must be array of size 1");
        }
        return __m2(
                __impl,
                service,
                activated1,
                activated2,
                activated3,
                activated4,
                activated5,
                activated6,
                activated7,
                activated8,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m2(final long _self, final int service, final int[] activated1, final int[] activated2, final int[] activated3, final int[] activated4, final int[] activated5, final int[] activated6, final int[] activated7, final int[] activated8, final long error);
    /**
     * Two overloads share this name. This one adds an image argument; the next passes only the
     * handle and the error handle.
     */
    public int getServicesImage(final int image, final SfmexError error) {
        return __m3(
                __impl,
                image,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m3(final long _self, final int image, final long error);
    public int getServicesImage(final SfmexError error) {
        return __m4(
                __impl,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m4(final long _self, final long error);

    /**
     * The hash comes from the Long handle, so wrappers of the same native object hash alike.
     */
    public int hashCode() {
        return __impl.hashCode();
    }
    /**
     * Requires obj to be a GsmFile_UST. Equality then depends only on the two handle values
     * matching.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof GsmFile_UST)) {
            return false;
        }
        return __impl.equals(((GsmFile_UST) obj).__impl);
    }

}
