/*
 * Wraps a native SIM phase ID file object, created by the public constructor through __c0 and kept
 * as __impl. setSIMPhaseID writes the id as a plain int. getSIMPhaseID reads it into a one-element
 * array. getSIMPhaseIDImage returns only a status. A null SfmexError is always sent as handle 0L.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_SIMPhaseID extends SfmexFile
{
    protected GAITFile_SIMPhaseID(java.lang.Long h)
    {
        super(h);
    }

    public GAITFile_SIMPhaseID()
    {
        super((java.lang.Long) null);
        __impl = new java.lang.Long(__c0());
    }

    private native long __c0();

    public int setSIMPhaseID(int id, SfmexError error)
    {
        return __m1(__impl, id, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m1(long handle, int id, long error);

    /**
     * id is an output holder, so it is checked for exactly one element before the native call. new
     * int[3] is rejected even though slot 0 exists.
     */
    public int getSIMPhaseID(int[] id, SfmexError error)
    {
        if (id == null || id.length != 1)
        {
            throw new IllegalArgumentException("parameter id must be array of size 1");
        }

        return __m2(__impl, id, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m2(long handle, int[] id, long error);

    public int getSIMPhaseIDImage(SfmexError error)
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
        return rhs instanceof GAITFile_SIMPhaseID && __impl.equals(((GAITFile_SIMPhaseID) rhs).__impl);
    }
}
