package com.taldaro.dp.sfmex.api;

/**
 * Holds one register update threshold, kept as a long both on the Java side and on the native
 * side.
 */
public class GAITFile_RegThreshold extends SfmexFile
{
    /**
     * Wraps an existing native handle
     */
    protected GAITFile_RegThreshold(java.lang.Long h)
    {
        super(h);
    }

    /**
     * Default constructor
     */
    public GAITFile_RegThreshold()
    {
        // The superclass gets a null handle, and then __c0 creates the native object for this
        // wrapper.
        super((java.lang.Long) null);
        __impl = new java.lang.Long(__c0());
    }

    private native long __c0();

    /**
     * Read the register update threshold.
     * 
     * @param nxtreg Will be filled with register update threshold if successful
     * @param error Will be filled with error information for the operation
     * @return Status code of the operation
     */
    public int getNXTREGsp(long[] nxtreg, SfmexError error)
    {
        // The value is returned through nxtreg[0], so the array must have exactly one element;
        // otherwise nothing is read.
        if (nxtreg == null || nxtreg.length != 1)
        {
            throw new IllegalArgumentException("parameter nxtreg must be array of size 1");
        }

        return __m1(__impl, nxtreg, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m1(long handle, long[] nxtreg, long error);

    /**
     * Set the register update threshold value
     * 
     * @param nxtreg Register update threshold value
     * @param error Will be filled with error information for the operation
     * @return Status code of the operation
     */
    public int setNXTREGsp(long nxtreg, SfmexError error)
    {
        // A null error object is passed as handle 0, so no error details can be reported back.
        return __m2(__impl, nxtreg, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m2(long handle, long nxtreg, long error);

    /**
     * Get a binary image of the data in this file
     * 
     * @param error Will be filled with error information for the operation
     * @return Status code of the operation
     */
    public int getRegThresholdImage(SfmexError error)
    {
        // Unlike the getters, this takes no out array; the native side produces the image through
        // the handle.
        return __m3(__impl, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m3(long handle, long error);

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
        return rhs instanceof GAITFile_RegThreshold && __impl.equals(((GAITFile_RegThreshold) rhs).__impl);
    }
}
