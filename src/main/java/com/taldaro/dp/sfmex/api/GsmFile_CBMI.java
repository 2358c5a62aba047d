/*
 * Exposes a list of short entries held behind a native long. setElement and getElement address one
 * entry by index. moveToFirst and repeated getNextRecord calls take no index, so any position they
 * share is kept on the native side under __impl. Every read returns its value through a
 * one-element array that Java checks before the native call. Image requests come in two forms, one
 * for a given record number and one without it, and each form has its own native method.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_CBMI extends SfmexFile
{
    protected GsmFile_CBMI(Long init_value)
    {
        super(init_value);
    }

    public GsmFile_CBMI()
    {
        super((Long)null);
        __impl = new Long(__c0());
    }

    private native long __c0();


    public int setElement(
        int index,
        short cbmi,
        SfmexError error
    )
    {
        return __m1(
                   __impl,
                   index,
                   cbmi,
                   error == null ? 0L: error.__getImpl()
               );
    }
    private native int __m1(
        long __impl,
        int index,
        short cbmi,
        long error
    );

    public int getElement(
        int index,
        short [ ] cbmi,
        SfmexError error
    )
    {
        // cbmi serves as the output slot for the native read, so anything other than a one-element
        // array throws IllegalArgumentException first.
        if(cbmi == null || cbmi.length != 1)
            throw new IllegalArgumentException("parameter cbmi must be array of size 1");
        return __m2(
                   __impl,
                   index,
                   cbmi,
                   error == null ? 0L: error.__getImpl()
               );
    }
    private native int __m2(
        long __impl,
        int index,
        short [ ] cbmi,
        long error
    );

    /**
     * Only __impl is passed, so whatever this sets up for getNextRecord lives on the native side
     * rather than in this object.
     */
    public void moveToFirst()
    {
        __m3(__impl);
    }
    private native void __m3(long impl);

    /**
     * This getter takes no index and no SfmexError. Both holders must be one-element arrays, and
     * the int result comes straight from __m4.
     */
    public int getNextRecord(
        int [ ] elementNumber,
        short [ ] cbmi
    )
    {
        if(elementNumber == null || elementNumber.length != 1)
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        if(cbmi == null || cbmi.length != 1)
            throw new IllegalArgumentException("parameter cbmi must be array of size 1");
        return __m4(
                   __impl,
                   elementNumber,
                   cbmi
               );
    }
    private native int __m4(
        long __impl,
        int [ ] elementNumber,
        short [ ] cbmi
    );

    public int getCBMIImage(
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
     * This overload has no record number and goes to the separate native __m6 rather than __m5.
     */
    public int getCBMIImage(SfmexError error)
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
        // The instanceof test also admits subclasses such as GsmFile_CBMID, so the result rests
        // only on the two wrapped Long values.
        return (anO instanceof GsmFile_CBMI) ? __impl.equals(((GsmFile_CBMI)anO).__impl) : false;
    }
}

// end of file
