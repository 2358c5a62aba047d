/*
 * Wraps a native long and forwards one integer search period to native methods, either writing it,
 * reading it back through a one-slot array, or asking for its image. A null SfmexError is sent as
 * 0L. Equality and hashing use the wrapped Long.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_HPLMN extends SfmexFile
{
    protected GsmFile_HPLMN(Long init_value)
    {
        super(init_value);
    }

    public GsmFile_HPLMN()
    {
        super((Long)null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    public int setSearchPeriod(int searchPeriod, SfmexError error)
    {
        // Java does not range-check the int, so native code decides how to handle the value.
        return __m1(__impl, searchPeriod, error == null ? 0L: error.__getImpl());
    }
    private native int __m1(long impl, int searchPeriod, long error);

    public int getSearchPeriod(int [ ] searchPeriod, SfmexError error)
    {
        // The period is returned through this array, so it must exist and have length 1 before
        // __m2 is reached.
        if(searchPeriod == null || searchPeriod.length != 1)
            throw new IllegalArgumentException("parameter searchPeriod must be array of size 1");
        return __m2(__impl, searchPeriod, error == null ? 0L: error.__getImpl());
    }
    private native int __m2(long impl, int [ ] searchPeriod, long error);

    public int getSearchPeriodImage(SfmexError error)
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
        return (anO instanceof GsmFile_HPLMN) ? __impl.equals(((GsmFile_HPLMN)anO).__impl) : false;
    }
}

// end of file
