/*
 * Manages entries numbered by mbiNumber, where each entry holds four shorts named voice, fax,
 * email and other, all behind a native long. setElement writes all four at once. getElement reads
 * them into four one-element arrays, each checked in Java before native code runs. moveToFirst
 * followed by getNextRecord walks the entries without an index, so the position between calls
 * exists only natively under __impl. Image requests exist per record number and without one, and
 * each is served by its own native method.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_MBI extends SfmexFile
{
    protected GsmFile_MBI(Long init_value)
    {
        super(init_value);
    }

    public GsmFile_MBI()
    {
        super((Long)null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    public int setElement(
        int mbiNumber,
        short voice,
        short fax,
        short email,
        short other,
        SfmexError error
    )
    {
        // All four shorts are passed through unchanged. Java neither checks mbiNumber nor limits
        // the values.
        return __m1(
                   __impl,
                   mbiNumber,
                   voice,
                   fax,
                   email,
                   other,
                   error == null ? 0L: error.__getImpl()
               );
    }
    private native int __m1(
        long __impl,
        int mbiNumber,
        short voice,
        short fax,
        short email,
        short other,
        long error
    );

    public int getElement(
        int mbiNumber,
        short [ ] voice,
        short [ ] fax,
        short [ ] email,
        short [ ] other,
        SfmexError error
    )
    {
        // The checks run in the order voice, fax, email, other, and the first bad array throws. If
        // both voice and email are null, for example, the message names voice.
        if(voice == null || voice.length != 1)
            throw new IllegalArgumentException("parameter voice must be array of size 1");
        if(fax == null || fax.length != 1)
            throw new IllegalArgumentException("parameter fax must be array of size 1");
        if(email == null || email.length != 1)
            throw new IllegalArgumentException("parameter email must be array of size 1");
        if(other == null || other.length != 1)
            throw new IllegalArgumentException("parameter other must be array of size 1");
        return __m2(
                   __impl,
                   mbiNumber,
                   voice,
                   fax,
                   email,
                   other,
                   error == null ? 0L: error.__getImpl( )
               );
    }
    private native int __m2(
        long __impl,
        int mbiNumber,
        short [ ] voice,
        short [ ] fax,
        short [ ] email,
        short [ ] other,
        long error
    );

    /**
     * Passes only __impl, so the state that getNextRecord relies on after this call is stored on
     * the native side.
     */
    public void moveToFirst()
    {
        __m3(__impl);
    }
    private native void __m3(long impl);

    public int getNextRecord(
        int [ ] elementNumber,
        short [ ] voice,
        short [ ] fax,
        short [ ] email,
        short [ ] other
    )
    {
        // Five holders are checked here. elementNumber comes first, then the four shorts in the
        // same order getElement uses. This reader takes no SfmexError.
        if(elementNumber == null || elementNumber.length != 1)
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        if(voice == null || voice.length != 1)
            throw new IllegalArgumentException("parameter voice must be array of size 1");
        if(fax == null || fax.length != 1)
            throw new IllegalArgumentException("parameter fax must be array of size 1");
        if(email == null || email.length != 1)
            throw new IllegalArgumentException("parameter email must be array of size 1");
        if(other == null || other.length != 1)
            throw new IllegalArgumentException("parameter other must be array of size 1");
        return __m4(
                   __impl,
                   elementNumber,
                   voice,
                   fax,
                   email,
                   other
               );
    }
    private native int __m4(
        long __impl,
        int [ ] elementNumber,
        short [ ] voice,
        short [ ] fax,
        short [ ] email,
        short [ ] other
    );

    public int getMBIImage(
        int recordNumber,
        SfmexError error
    )
    {
        return __m5(
                   __impl,
                   recordNumber,
                   error == null ? 0L: error.__getImpl()
               );
    }
    private native int __m5(
        long impl,
        int recordNumber,
        long error
    );

    /**
     * This overload has no record number and calls __m6 instead of the per-record __m5.
     */
    public int getMBIImage(SfmexError error)
    {
        return __m6(__impl, error == null ? 0L: error.__getImpl());
    }
    private native int __m6(long impl, long error);

    public int hashCode()
    {
        return __impl.hashCode();
    }

    /**
     * instanceof accepts any GsmFile_MBI or subclass, so equality depends on nothing but the
     * wrapped Long values.
     */
    public boolean equals(Object anO)
    {
        return (anO instanceof GsmFile_MBI) ? __impl.equals(((GsmFile_MBI)anO).__impl) : false;
    }
}

// end of file
