/*
 * Holds a single SID value in a native object reached through __impl. setSID writes a plain int,
 * and getSID reads it back through a one-element array. getSIDImage and every other call hand over
 * an optional SfmexError handle, sent as 0L when null, and return the native status.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_SID extends SfmexFile
{
    protected GAITFile_SID(java.lang.Long h)
    {
        super(h);
    }

    public GAITFile_SID()
    {
        super((java.lang.Long) null);
        __impl = new java.lang.Long(__c0());
    }

    private native long __c0();

    public int setSID(int id, SfmexError error)
    {
        return __m1(__impl, id, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m1(long handle, int id, long error);

    /**
     * The array must have exactly one element because its slot receives the value. An empty or
     * longer array throws before any native call.
     */
    public int getSID(int[] id, SfmexError error)
    {
        if (id == null || id.length != 1)
        {
            throw new IllegalArgumentException("parameter sid must be array of size 1");
        }

        return __m2(__impl, id, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m2(long handle, int[] id, long error);

    public int getSIDImage(SfmexError error)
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
        return rhs instanceof GAITFile_SID && __impl.equals(((GAITFile_SID) rhs).__impl);
    }
}
