/*
 * Wraps a long returned by native code and sends each call that sets or reads one integer maximum,
 * or asks for its image, to a native method along with that long. An SfmexError may be null, in
 * which case native code receives 0L instead. Equality and hashing both follow the wrapped Long.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_ACMMax extends SfmexFile
{
    protected GsmFile_ACMMax(Long init_value)
    {
        super(init_value);
    }

    public GsmFile_ACMMax()
    {
        // The superclass constructor runs first with null, and __impl gets the result of __c0()
        // only after it returns.
        super((Long)null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    public int setACMMax(int acmMax, SfmexError error)
    {
        return __m1(__impl, acmMax, error == null ? 0L: error.__getImpl());
    }
    private native int __m1(long impl, int acmMax, long error);

    public int getACMMax(int [ ] max, SfmexError error)
    {
        // The caller's array is the slot that the native call receives, so a null array or one of
        // the wrong length is rejected before any native work.
        if(max == null || max.length != 1)
            throw new IllegalArgumentException("parameter max must be array of size 1");
        return __m2(__impl, max, error == null ? 0L: error.__getImpl());
    }
    private native int __m2(long impl, int [ ] max, long error);

    public int getACMMaxImage(SfmexError error)
    {
        return __m3(__impl, error == null ? 0L: error.__getImpl());
    }
    private native int __m3(long impl, long error);

    public int hashCode()
    {
        return __impl.hashCode();
    }

    public boolean equals(Object anO)
    {
        return (anO instanceof GsmFile_ACMMax) ? __impl.equals(((GsmFile_ACMMax)anO).__impl) : false;
    }
}

// end of file
