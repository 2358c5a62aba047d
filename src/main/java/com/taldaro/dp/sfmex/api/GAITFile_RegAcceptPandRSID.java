package com.taldaro.dp.sfmex.api;

/**
 * Adds a public constructor that creates its own native handle; record access comes from
 * GAITFile_PandRSID.
 */
public class GAITFile_RegAcceptPandRSID extends GAITFile_PandRSID
{
    /**
     * Wraps an existing native handle
     */
    protected GAITFile_RegAcceptPandRSID(java.lang.Long h)
    {
        super(h);
    }

    /**
     * Default constructor
     */
    public GAITFile_RegAcceptPandRSID()
    {
        // __impl is set only after super returns, since __c0 is an instance method.
        super((java.lang.Long) null);
        __impl = new java.lang.Long(__c0());
    }

    private native long __c0();

    /**
     * Get hashcode
     * 
     * @return Hashcode for this object
     */
    public int hashCode()
    {
        return __impl.hashCode();
    }

    /**
     * Equals method<br>
     * Note: Only compares on the native handle
     * 
     * @param rhs Object to compare to
     * @return True if equals
     */
    public boolean equals(Object rhs)
    {
        return rhs instanceof GAITFile_RegAcceptPandRSID
                && __impl.equals(((GAITFile_RegAcceptPandRSID) rhs).__impl);
    }
}
