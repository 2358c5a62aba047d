/*
 * Gives indexed and sequential access to a native list of SID entries. Writes put a value, an
 * end-of-file marker or a filler at a given element number. Reads return one entry by number, or
 * the end-of-file position, through one-element arrays. moveToFirst and getNextRecord walk the
 * list without an element number, and getNextRecord takes no SfmexError. Only a protected
 * constructor exists, so GAITFile_PartnerSIDList is the shown way to create a native list.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_SIDList extends SfmexFile
{
    protected GAITFile_SIDList(java.lang.Long h)
    {
        super(h);
    }

    public void moveToFirst()
    {
        __m0(__impl);
    }

    private native void __m0(long handle);

    /**
     * Both arrays are output holders, including elementNumber, and each must have exactly one
     * element. For example, new int[0] for id throws IllegalArgumentException.
     */
    public int getNextRecord(int[] elementNumber, int[] id)
    {
        if (elementNumber == null || elementNumber.length != 1)
        {
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        }

        if (id == null || id.length != 1)
        {
            throw new IllegalArgumentException("parameter sid must be array of size 1");
        }

        return __m1(__impl, elementNumber, id);
    }

    private native int __m1(long handle, int[] elementNumber, int[] id);

    public int setSID(int elementNumber, int id, SfmexError error)
    {
        return __m2(__impl, elementNumber, id, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m2(long handle, int elementNumber, int id, long error);

    /**
     * Takes only an element number and no value, so it marks that position rather than storing a
     * SID.
     */
    public int setSIDEndOfFile(int elementNumber, SfmexError error)
    {
        return __m3(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m3(long handle, int elementNumber, long error);

    /**
     * Like setSIDEndOfFile, this takes a position but no value, and it puts a filler entry there.
     */
    public int setSIDFiller(int elementNumber, SfmexError error)
    {
        return __m4(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m4(long handle, int elementNumber, long error);

    public int getSID(int elementNumber, int[] id, SfmexError error)
    {
        if (id == null || id.length != 1)
        {
            throw new IllegalArgumentException("parameter sid must be array of size 1");
        }

        return __m5(__impl, elementNumber, id, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m5(long handle, int elementNumber, int[] id, long error);

    /**
     * The end-of-file position is returned through elementNumber[0], so that array is checked for
     * size first.
     */
    public int getSIDEndOfFile(int[] elementNumber, SfmexError error)
    {
        if (elementNumber == null || elementNumber.length != 1)
        {
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        }

        return __m6(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m6(long handle, int[] elementNumber, long error);

    /**
     * Both image overloads differ only in whether an element number is sent, and both return just
     * the status.
     */
    public int getSIDImage(int elementNumber, SfmexError error)
    {
        return __m7(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m7(long handle, int elementNumber, long error);

    public int getSIDImage(SfmexError error)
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
        return rhs instanceof GAITFile_SIDList && __impl.equals(((GAITFile_SIDList) rhs).__impl);
    }
}
