/*
 * Manages indexed entries behind a native long through two parallel method families. One family
 * carries a name as an SfmexString, a uniName as an SfmexUniString and a short category. The other
 * carries a single SfmexString. Indexed setElement and getElement have an overload for each
 * family, and moveToFirst with getNextRecord steps through entries using state kept only on the
 * native side. setSpecification passes an int to native code before or between these calls. Any
 * object argument, including an SfmexError, may be null and then reaches native code as 0L.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_ECC extends SfmexFile
{
    protected GsmFile_ECC(Long init_value)
    {
        super(init_value);
    }

    public GsmFile_ECC()
    {
        super((Long)null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    public int setElement(
        int index,
        SfmexString name,
        SfmexUniString uniName,
        short emergencyServiceCategory,
        SfmexError error
    )
    {
        // name and uniName travel as their own wrapped longs, and either one may be null and sent
        // as 0L. Java does not require that either of them be present.
        return __m1(
                   __impl,
                   index,
                   name == null ? 0L: name.__getImpl(),
                   uniName == null ? 0L: uniName.__getImpl(),
                   emergencyServiceCategory,
                   error == null ? 0L: error.__getImpl()
               );
    }
    private native int __m1(
        long __impl,
        int index,
        long name,
        long uniName,
        short emergencyServiceCategory,
        long error
    );

    public int getElement(
        int index,
        SfmexString name,
        SfmexUniString uniName,
        short [ ] emergencyServiceCategory,
        SfmexError error
    )
    {
        // Only the short category needs a holder array. The string objects are handed over by
        // their wrapped longs and serve as the output targets themselves, so Java checks nothing
        // about them.
        if(emergencyServiceCategory == null || emergencyServiceCategory.length != 1)
            throw new IllegalArgumentException("parameter emergencyServiceCategory must be array of size 1");
        return __m2(
                   __impl,
                   index,
                   name == null ? 0L: name.__getImpl(),
                   uniName == null ? 0L: uniName.__getImpl(),
                   emergencyServiceCategory,
                   error == null ? 0L: error.__getImpl()
               );
    }
    private native int __m2(
        long __impl,
        int index,
        long name,
        long uniName,
        short [ ] emergencyServiceCategory,
        long error
    );

    /**
     * Single-string overload that maps to __m3 instead of __m1. Its declaration sits below the
     * matching getter rather than next to it.
     */
    public int setElement(
        int index,
        SfmexString ecc,
        SfmexError error
    )
    {
        return __m3(__impl, index, ecc == null ? 0L: ecc.__getImpl(), error == null ? 0L: error.__getImpl());
    }
    public int getElement(
        int index,
        SfmexString ecc,
        SfmexError error
    )
    {
        // The ecc object is the output target here, and a null ecc reaches __m4 as 0L without any
        // Java check.
        return __m4(__impl, index, ecc == null ? 0L: ecc.__getImpl(), error == null ? 0L: error.__getImpl());
    }
    private native int __m3(long __impl, int index, long ecc, long error);
    private native int __m4(long __impl, int index, long ecc, long error);

    public void moveToFirst()
    {
        __m5(__impl);
    }
    private native void __m5(long impl);

    /**
     * Forwards the int to __m6 unchanged. Java applies no range check, so any validation happens
     * natively and shows up only in the int result.
     */
    public int setSpecification(
        int specification,
        SfmexError error
    )
    {
        return __m6(__impl, specification, error == null ? 0L: error.__getImpl());
    }
    private native int __m6(long impl, int specification, long error);

    public int getNextRecord(
        int [ ] elementNumber,
        SfmexString name,
        SfmexUniString uniName,
        short [ ] emergencyServiceCategory
    )
    {
        // elementNumber and the category array must each hold exactly one element. The name and
        // uniName objects are unchecked and may be null.
        if(elementNumber == null || elementNumber.length != 1)
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        if(emergencyServiceCategory == null || emergencyServiceCategory.length != 1)
            throw new IllegalArgumentException("parameter emergencyServiceCategory must be array of size 1");
        return __m7(
                   __impl,
                   elementNumber,
                   name == null ? 0L: name.__getImpl(),
                   uniName == null ? 0L: uniName.__getImpl(),
                   emergencyServiceCategory
               );
    }
    private native int __m7(
        long __impl,
        int [ ] elementNumber,
        long name,
        long uniName,
        short [ ] emergencyServiceCategory
    );

    /**
     * Counterpart of the single-string getElement, stepping through entries with __m8. Only
     * elementNumber is checked in Java.
     */
    public int getNextRecord(
        int [ ] elementNumber,
        SfmexString ecc
    )
    {
        if(elementNumber == null || elementNumber.length != 1)
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        return __m8(__impl, elementNumber, ecc == null ? 0L: ecc.__getImpl());
    }
    private native int __m8(long impl, int [ ] elementNumber, long ecc);

    public int getECCImage(
        int recordNumber,
        SfmexError error
    )
    {
        return __m9(
                   __impl,
                   recordNumber,
                   error == null ? 0L: error.__getImpl()
               );
    }
    private native int __m9(
        long impl,
        int recordNumber,
        long error
    );

    /**
     * This form has no record number and uses __m10 rather than the per-record __m9.
     */
    public int getECCImage(SfmexError error)
    {
        return __m10(__impl, error == null ? 0L: error.__getImpl());
    }
    private native int __m10(long impl, long error);

    public int hashCode()
    {
        return __impl.hashCode();
    }

    public boolean equals(Object anO)
    {
        return (anO instanceof GsmFile_ECC) ? __impl.equals(((GsmFile_ECC)anO).__impl) : false;
    }
}

// end of file
