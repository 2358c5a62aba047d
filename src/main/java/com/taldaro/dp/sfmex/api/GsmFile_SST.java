/*
 * Wraps a native object, reached through the long handle in __impl, that holds four
 * allocated/activated flag pairs and a service-group count. Each public method passes the handle,
 * its arguments and an optional SfmexError to a private native method, and returns that method's
 * int unchanged. A null SfmexError is sent as handle 0. getServices uses single-element arrays so
 * the native side can write one value back into each. equals and hashCode depend only on the
 * handle value.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_SST extends SfmexFile {

    /**
     * Adopts an existing native handle as given and creates no new native object; only package
     * code or subclasses can call it.
     */
    protected GsmFile_SST(final Long impl) {
        super(impl);
    }

    /**
     * A null handle goes up to SfmexFile first, and the handle returned by the native constructor
     * replaces it. __impl is therefore valid only after that native call returns.
     */
    public GsmFile_SST() {
        super((Long) null);
        __impl = new Long(__c0());
    }


    private native long __c0();

    /**
     * The eight flags travel in pairs for slots 1 to 4, allocated before activated, followed by
     * serviceGroups. Nothing is range-checked in Java, so any int reaches the native side and its
     * int result comes back as is.
     */
    public int setServices(final int allocated1, final int activated1, final int allocated2, final int activated2, final int allocated3, final int activated3, final int allocated4, final int activated4, final int serviceGroups, final SfmexError error) {
        return __m1(
                __impl,
                allocated1,
                activated1,
                allocated2,
                activated2,
                allocated3,
                activated3,
                allocated4,
                activated4,
                serviceGroups,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m1(final long _self, final int allocated1, final int activated1, final int allocated2, final int activated2, final int allocated3, final int activated3, final int allocated4, final int activated4, final int serviceGroups, final long error);
    /**
     * The service number is the only input. The eight arrays are outputs, and Java passes arrays
     * by reference, so the native side can fill element 0 of each.
     */
    public int getServices(final int service, final int[] allocated1, final int[] activated1, final int[] allocated2, final int[] activated2, final int[] allocated3, final int[] activated3, final int[] allocated4, final int[] activated4, final SfmexError error) {
        // The arrays are checked in parameter order before any native call. For example, a valid
        // allocated1 with activated1 = new int[2] throws IllegalArgumentException naming
        // activated1, and the native method never runs.
        if (allocated1 == null || allocated1.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter allocated1 must be array of size 1");
        }
        if (activated1 == null || activated1.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated1 must be array of size 1");
        }
        if (allocated2 == null || allocated2.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter allocated2 must be array of size 1");
        }
        if (activated2 == null || activated2.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated2 must be array of size 1");
        }
        if (allocated3 == null || allocated3.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter allocated3 must be array of size 1");
        }
        if (activated3 == null || activated3.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated3 must be array of size 1");
        }
        if (allocated4 == null || allocated4.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter allocated4 must be array of size 1");
        }
        if (activated4 == null || activated4.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter activated4 must be array of size 1");
        }
        return __m2(
                __impl,
                service,
                allocated1,
                activated1,
                allocated2,
                activated2,
                allocated3,
                activated3,
                allocated4,
                activated4,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m2(final long _self, final int service, final int[] allocated1, final int[] activated1, final int[] allocated2, final int[] activated2, final int[] allocated3, final int[] activated3, final int[] allocated4, final int[] activated4, final long error);
    /**
     * This overload sends an extra image argument. The overload below sends only the handle and
     * the error handle.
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
     * Hashes the Long handle, so two wrappers around the same native object give the same hash.
     */
    public int hashCode() {
        return __impl.hashCode();
    }
    /**
     * Equal only when obj is a GsmFile_SST and both handles hold the same long value. A different
     * wrapper class holding the same handle is therefore never equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof GsmFile_SST)) {
            return false;
        }
        return __impl.equals(((GsmFile_SST) obj).__impl);
    }

}
