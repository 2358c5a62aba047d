/*
 * Creates and wraps a new native object while inheriting all of GAITFile_SIDList's record access.
 * The handle is assigned after super(null), because the instance method __c0 cannot run inside the
 * super call.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_PartnerSIDList extends GAITFile_SIDList
{
    protected GAITFile_PartnerSIDList(java.lang.Long h)
    {
        super(h);
    }

    public GAITFile_PartnerSIDList()
    {
        super((java.lang.Long) null);
        __impl = new java.lang.Long(__c0());
    }

    private native long __c0();

    public int hashCode()
    {
        return __impl.hashCode();
    }

    public boolean equals(Object rhs)
    {
        return rhs instanceof GAITFile_PartnerSIDList && __impl.equals(((GAITFile_PartnerSIDList) rhs).__impl);
    }
}
