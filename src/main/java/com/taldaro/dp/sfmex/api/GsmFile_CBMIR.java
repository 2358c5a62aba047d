package com.taldaro.dp.sfmex.api;

/**
 * Manages indexed entries that each hold a pair of shorts, lower and upper, behind a native long.
 * Indexed setElement and getElement work alongside moveToFirst and getNextRecord, which keep no
 * position in Java, so any position between calls sits behind __impl. Every read fills one-element
 * short arrays, and each array is validated before native code runs. Image requests exist for a
 * single record number or without one, and each goes to a different native method.
 */
public class GsmFile_CBMIR extends SfmexFile
{
    protected GsmFile_CBMIR(Long init_value)
    {
        super(init_value);
    }

    public GsmFile_CBMIR()
    {
        super((Long)null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    public int setElement(
        int index,
        short lower,
        short upper,
        SfmexError error
    )
    {
        // The pair goes to native code as two separate shorts. Java does not compare lower with
        // upper or check the index.
        return __m1(
                   __impl,
                   index,
                   lower,
                   upper,
                   error == null ? 0L: error.__getImpl()
               );
    }
    private native int __m1(
        long __impl,
        int index,
        short lower,
        short upper,
        long error
    );

    public int getElement(
        int index,
        short [ ] lower,
        short [ ] upper,
        SfmexError error
    )
    {
        // The checks run in order, lower first, so when both arrays are bad the exception names
        // lower.
        if(lower == null || lower.length != 1)
            throw new IllegalArgumentException("parameter lower must be array of size 1");
        if(upper == null || upper.length != 1)
            throw new IllegalArgumentException("parameter upper must be array of size 1");
        return __m2(
                   __impl,
                   index,
                   lower,
                   upper,
                   error == null ? 0L: error.__getImpl()
               );
    }
    private native int __m2(
        long __impl,
        int index,
        short [ ] lower,
        short [ ] upper,
        long error
    );

    /**
     * Passes only __impl, so any state that getNextRecord depends on after this call is held
     * natively.
     */
    public void moveToFirst()
    {
        __m3(__impl);
    }
    private native void __m3(long impl);

    public int getNextRecord(
        int [ ] elementNumber,
        short [ ] lower,
        short [ ] upper
    )
    {
        // All three holders must be one-element arrays, and elementNumber is checked first. This
        // reader accepts no SfmexError, unlike getElement.
        if(elementNumber == null || elementNumber.length != 1)
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        if(lower == null || lower.length != 1)
            throw new IllegalArgumentException("parameter lower must be array of size 1");
        if(upper == null || upper.length != 1)
            throw new IllegalArgumentException("parameter upper must be array of size 1");
        return __m4(
                   __impl,
                   elementNumber,
                   lower,
                   upper
               );
    }
    private native int __m4(
        long __impl,
        int [ ] elementNumber,
        short [ ] lower,
        short [ ] upper
    );

    public int getCBMIRImage(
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
     * This variant takes no record number and calls __m6, which is distinct from the per-record
     * __m5.
     */
    public int getCBMIRImage(SfmexError error)
    {
        return __m6(__impl, error == null ? 0L: error.__getImpl());
    }
    private native int __m6(long impl, long error);

    public int hashCode()
    {
        return __impl.hashCode();
    }

    public boolean equals(Object anO)
    {
        return (anO instanceof GsmFile_CBMIR) ? __impl.equals(((GsmFile_CBMIR)anO).__impl) : false;
    }
}

// end of file
