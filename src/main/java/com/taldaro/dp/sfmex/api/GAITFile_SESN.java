/*
 * Wraps a native SESN file object that the public constructor creates through __c0. getData passes
 * the handle of a caller-supplied SfmexBuffer, or 0L when it is null, to the native call. Both
 * getData and getSESNImage return only the native status int.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_SESN extends SfmexFile
{
    protected GAITFile_SESN(java.lang.Long h)
    {
        super(h);
    }

    public GAITFile_SESN()
    {
        super((java.lang.Long) null);
        __impl = new java.lang.Long(__c0());
    }

    private native long __c0();

    public int getData(SfmexBuffer _data, SfmexError error)
    {
        return __m1(__impl, ((_data == null) ? 0L : _data.__getImpl()),
            ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m1(long handle, long _data, long error);

    public int getSESNImage(SfmexError error)
    {
        return __m2(__impl, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m2(long handle, long error);

    public int hashCode()
    {
        return __impl.hashCode();
    }

    public boolean equals(Object rhs)
    {
        return rhs instanceof GAITFile_SESN && __impl.equals(((GAITFile_SESN) rhs).__impl);
    }
}
