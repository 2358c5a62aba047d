/*
 * Wraps a native long and sends an SfmexString to native code for writing, reading and producing
 * an image. The string object is passed by its own wrapped long, so on a read it serves as the
 * output target instead of a holder array. Any null argument becomes 0L.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_IMSI extends SfmexFile
{
    protected GsmFile_IMSI(Long init_value)
    {
        super(init_value);
    }

    public GsmFile_IMSI()
    {
        super((Long)null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    public int setIMSI(SfmexString imsi, SfmexError error)
    {
        return __m1(__impl, imsi == null ? 0L: imsi.__getImpl(), error == null ? 0L: error.__getImpl());
    }
    private native int __m1(long impl, long imsi, long error);

    public int getIMSI(SfmexString imsi, SfmexError error)
    {
        // Unlike the array-based getters, nothing is validated here, and a null imsi reaches
        // native code as 0L.
        return __m2(__impl, imsi == null ? 0L: imsi.__getImpl(), error == null ? 0L: error.__getImpl());
    }
    private native int __m2(long impl, long imsi, long error);

    public int getIMSIImage(SfmexError error)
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
        return (anO instanceof GsmFile_IMSI) ? __impl.equals(((GsmFile_IMSI)anO).__impl) : false;
    }
}

// end of file
