/*
 * Gives indexed and sequential access to a native list of SOC entries, parallel in shape to
 * GAITFile_SIDList. Writes store a value, an end-of-file marker or a filler at an element number.
 * Reads return values through one-element arrays. moveToFirst and getNextRecord walk the entries
 * without an element number. Every method except the two walk methods takes an optional SfmexError
 * handle. Only a protected constructor exists, so GAITFile_PartnerSOCList is the shown way to
 * create a native list.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_SOCList extends SfmexFile
{
    protected GAITFile_SOCList(java.lang.Long h)
    {
        super(h);
    }

    public void moveToFirst()
    {
        __m0(__impl);
    }

    private native void __m0(long handle);

    /**
     * elementNumber and soc are both outputs, and each is checked for exactly one element,
     * elementNumber first. No SfmexError is passed, so only the returned status reports failure.
     */
    public int getNextRecord(int[] elementNumber, int[] soc)
    {
        if (elementNumber == null || elementNumber.length != 1)
        {
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        }

        if (soc == null || soc.length != 1)
        {
            throw new IllegalArgumentException("parameter soc must be array of size 1");
        }

        return __m1(__impl, elementNumber, soc);
    }

    private native int __m1(long handle, int[] elementNumber, int[] soc);

    public int setSOC(int elementNumber, int soc, SfmexError error)
    {
        return __m2(__impl, elementNumber, soc, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m2(long handle, int elementNumber, int soc, long error);

    /**
     * Only a position is sent; the end-of-file marker needs no SOC value.
     */
    public int setSOCEndOfFile(int elementNumber, SfmexError error)
    {
        return __m3(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m3(long handle, int elementNumber, long error);

    public int setSOCFiller(int elementNumber, SfmexError error)
    {
        return __m4(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m4(long handle, int elementNumber, long error);

    public int getSOC(int elementNumber, int[] soc, SfmexError error)
    {
        if (soc == null || soc.length != 1)
        {
            throw new IllegalArgumentException("parameter soc must be array of size 1");
        }

        return __m5(__impl, elementNumber, soc, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m5(long handle, int elementNumber, int[] soc, long error);

    /**
     * The position of the end-of-file marker comes back in elementNumber[0], so a null or
     * wrong-sized array throws before the native call.
     */
    public int getSOCEndOfFile(int[] elementNumber, SfmexError error)
    {
        if (elementNumber == null || elementNumber.length != 1)
        {
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        }

        return __m6(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m6(long handle, int[] elementNumber, long error);

    /**
     * This overload limits the image request to one element number, while the one below sends
     * none. Both return only the status.
     */
    public int getSOCImage(int elementNumber, SfmexError error)
    {
        return __m7(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m7(long handle, int elementNumber, long error);

    public int getSOCImage(SfmexError error)
    {
        return __m8(__impl, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m8(long handle, long error);

    public int hashCode()
    {
        return __impl.hashCode();
    }

    public boolean equals(Object rhs)
    {
        return rhs instanceof GAITFile_SOCList && __impl.equals(((GAITFile_SOCList) rhs).__impl);
    }
}
