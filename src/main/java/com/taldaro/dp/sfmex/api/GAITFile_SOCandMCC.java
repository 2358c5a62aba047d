/*
 * Wraps a native file object holding one SOC and one MCC value, which the public constructor
 * creates through __c0. getData reads both values into one-element arrays and setData writes them
 * as plain ints. getSOCandMCCImage returns only a status. Each call sends 0L when error is null.
 */
package com.taldaro.dp.sfmex.api;

/*
 * Access class for the GAIT SOC and MCC file
 *
 */

public class GAITFile_SOCandMCC extends SfmexFile
{
    protected GAITFile_SOCandMCC(java.lang.Long h)
    {
        super(h);
    }

    public GAITFile_SOCandMCC()
    {
        super((java.lang.Long) null);
        __impl = new java.lang.Long(__c0());
    }

    private native long __c0();

    /**
     * soc is checked before mcc, so when both arrays are bad the message names soc. Values come
     * back in element 0 of each array.
     */
    public int getData(int[] soc, int[] mcc, SfmexError error)
    {
        if (soc == null || soc.length != 1)
        {
            throw new IllegalArgumentException("parameter soc must be array of size 1");
        }

        if (mcc == null || mcc.length != 1)
        {
            throw new IllegalArgumentException("parameter mcc must be array of size 1");
        }

        return __m1(__impl, soc, mcc, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m1(long handle, int[] soc, int[] mcc, long error);

    /**
     * Both values are written in one native call, so there is no setter for one value alone.
     */
    public int setData(int soc, int mcc, SfmexError error)
    {
        return __m2(__impl, soc, mcc, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m2(long handle, int soc, int mcc, long error);

    public int getSOCandMCCImage(SfmexError error)
    {
        return __m3(__impl, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m3(long handle, long error);

    public int hashCode()
    {
        return __impl.hashCode();
    }

    public boolean equals(Object rhs)
    {
        return rhs instanceof GAITFile_SOCandMCC && __impl.equals(((GAITFile_SOCandMCC) rhs).__impl);
    }
}
