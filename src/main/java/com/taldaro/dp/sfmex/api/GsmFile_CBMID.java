/*
 * A GsmFile_CBMI subtype with the same indexed and sequential access. Its public constructor takes
 * its wrapped long from this class's own native __c0(), and equality requires a GsmFile_CBMID.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_CBMID extends GsmFile_CBMI
{
    protected GsmFile_CBMID(Long init_value)
    {
        super(init_value);
    }

    public GsmFile_CBMID()
    {
        super((Long)null);
        __impl = new Long(__c0());
    }

    private native long __c0();

    public int hashCode()
    {
        return __impl.hashCode();
    }

    public boolean equals(Object anO)
    {
        return (anO instanceof GsmFile_CBMID) ? __impl.equals(((GsmFile_CBMID)anO).__impl) : false;
    }
}

// end of file
