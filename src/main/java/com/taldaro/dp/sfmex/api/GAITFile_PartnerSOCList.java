/*
 * Creates and wraps a new native object and inherits every GAITFile_SOCList operation. Equality
 * requires this exact class plus an equal handle, and hashCode uses only the handle.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_PartnerSOCList extends GAITFile_SOCList
{
    protected GAITFile_PartnerSOCList(java.lang.Long h)
    {
        super(h);
    }

    public GAITFile_PartnerSOCList()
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
        return rhs instanceof GAITFile_PartnerSOCList && __impl.equals(((GAITFile_PartnerSOCList) rhs).__impl);
    }
}
