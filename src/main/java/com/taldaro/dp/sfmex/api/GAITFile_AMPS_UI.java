/*
 * Wraps a native object through the handle __impl, with reads and writes of a service count plus
 * eight service values, and an image call. getData and setData mirror each other: reads hand nine
 * length-one int arrays to native code, while writes pass nine plain ints. Every public method
 * maps a null SfmexError to handle 0 and returns the native int result unchanged.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_AMPS_UI extends SfmexFile {
    protected GAITFile_AMPS_UI(Long impl) {
        super(impl);
    }

    /**
     * The superclass gets no handle; __c0 then supplies the one that every later call passes as
     * _this.
     */
    public GAITFile_AMPS_UI() {
        super((Long) null);
        __impl = __c0();
    }

    private native long __c0();

    public int getData(int[] numOfServices, int[] service1, int[] service2, int[] service3, int[] service4,
            int[] service5, int[] service6, int[] service7, int[] service8, SfmexError error) {
        // All nine holders are checked in order before any native call, so a bad holder throws
        // IllegalArgumentException naming it and nothing reaches native code. For example, a null
        // service5 fails after service1 to service4 pass.
        if (numOfServices == null || numOfServices.length != 1)
            throw new IllegalArgumentException("parameter numOfServices must be array of size 1");
        if (service1 == null || service1.length != 1)
            throw new IllegalArgumentException("parameter service1 must be array of size 1");
        if (service2 == null || service2.length != 1)
            throw new IllegalArgumentException("parameter service2 must be array of size 1");
        if (service3 == null || service3.length != 1)
            throw new IllegalArgumentException("parameter service3 must be array of size 1");
        if (service4 == null || service4.length != 1)
            throw new IllegalArgumentException("parameter service4 must be array of size 1");
        if (service5 == null || service5.length != 1)
            throw new IllegalArgumentException("parameter service5 must be array of size 1");
        if (service6 == null || service6.length != 1)
            throw new IllegalArgumentException("parameter service6 must be array of size 1");
        if (service7 == null || service7.length != 1)
            throw new IllegalArgumentException("parameter service7 must be array of size 1");
        if (service8 == null || service8.length != 1)
            throw new IllegalArgumentException("parameter service8 must be array of size 1");
        return __m1(__impl, numOfServices, service1, service2, service3, service4, service5, service6,
                service7, service8, error == null ? 0 : error.__getImpl());
    }

    private native int __m1(long _this, int[] numOfServices, int[] service1, int[] service2, int[] service3,
            int[] service4, int[] service5, int[] service6, int[] service7, int[] service8, long error);

    public int setData(int numOfServices, int service1, int service2, int service3, int service4, int service5,
            int service6, int service7, int service8, SfmexError error) {
        return __m2(__impl, numOfServices, service1, service2, service3, service4, service5, service6,
                service7, service8, error == null ? 0 : error.__getImpl());
    }

    private native int __m2(long _this, int numOfServices, int service1, int service2, int service3,
            int service4, int service5, int service6, int service7, int service8, long error);

    public int getAMPS_UIImage(SfmexError error) {
        return __m3(__impl, error == null ? 0 : error.__getImpl());
    }

    private native int __m3(long _this, long error);

    /**
     * Hash and equality follow the Long handle alone, so two wrappers over the same handle are
     * equal; a null __impl throws NullPointerException here.
     */
    public int hashCode() {
         return __impl.hashCode();
    }

    public boolean equals(Object obj) {
        return (obj instanceof GAITFile_AMPS_UI) && __impl.equals(((GAITFile_AMPS_UI) obj).__impl);
    }
}
