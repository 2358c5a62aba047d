/*
 * Wraps a native long and moves a whole SfmexMMSCPTLVList to or from native code, passed by the
 * list's own wrapped long, and can also request an image. The list object is the read target, so
 * there is no holder check. A null list or error reaches native code as 0L.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_MMSICP extends SfmexFile
{
    protected GsmFile_MMSICP(Long init_value)
    {
        super(init_value);
    }

    public GsmFile_MMSICP()
    {
        super((Long)null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    public int setMMSICP(SfmexMMSCPTLVList list, SfmexError error)
    {
        return __m1(__impl, list == null ? 0L: list.__getImpl(), error == null ? 0L: error.__getImpl());
    }
    private native int __m1(long impl, long list, long error);

    public int getMMSICP(SfmexMMSCPTLVList list, SfmexError error)
    {
        // getMMSICP fills the caller's list object rather than returning a new one. Passing null
        // sends 0L, and Java raises no exception.
        return __m2(__impl, list == null ? 0L: list.__getImpl(), error == null ? 0L: error.__getImpl());
    }
    private native int __m2(long impl, long list, long error);

    public int getMMSICPImage(SfmexError error)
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
        return (anO instanceof GsmFile_MMSICP) ? __impl.equals(((GsmFile_MMSICP)anO).__impl) : false;
    }
}

// end of file
