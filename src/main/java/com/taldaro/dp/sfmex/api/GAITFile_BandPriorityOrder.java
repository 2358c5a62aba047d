/*
 * Wraps a native object through __impl that holds a sub-band count, eight band entries in order,
 * and six sub-band values labelled A to F, plus an image call. The band entries move as a group:
 * getBandOrder checks eight length-one int arrays, and setBandOrder passes eight ints. Each
 * sub-band has its own get and set pair typed as long, using a length-one long array on read and a
 * plain long on write. Every call sends a null SfmexError as handle 0 and returns the native int
 * result unchanged.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_BandPriorityOrder extends SfmexFile {
    protected GAITFile_BandPriorityOrder(Long impl) {
        super(impl);
    }

    /**
     * The superclass is built without a handle. __c0 then returns the handle stored in __impl,
     * which every native call receives as _this.
     */
    public GAITFile_BandPriorityOrder() {
        super((Long) null);
        __impl = __c0();
    }

    private native long __c0();

    /**
     * A null or wrong-length holder throws IllegalArgumentException before native code is reached.
     */
    public int getNofSubBand(int[] numOfSubBands, SfmexError error) {
        if (numOfSubBands == null || numOfSubBands.length != 1)
            throw new IllegalArgumentException("parameter numOfSubBands must be array of size 1");
        return __m1(__impl, numOfSubBands, error == null ? 0 : error.__getImpl());
    }

    private native int __m1(long _this, int[] numOfSubBands, long error);

    public int getBandOrder(int[] band1, int[] band2, int[] band3, int[] band4, int[] band5, int[] band6,
            int[] band7, int[] band8, SfmexError error) {
        // All eight holders are checked starting with band1, and the first failing one is named in
        // the exception. For example, a two-element band3 fails after band1 and band2 pass.
        if (band1 == null || band1.length != 1)
            throw new IllegalArgumentException("parameter band1 must be array of size 1");
        if (band2 == null || band2.length != 1)
            throw new IllegalArgumentException("parameter band2 must be array of size 1");
        if (band3 == null || band3.length != 1)
            throw new IllegalArgumentException("parameter band3 must be array of size 1");
        if (band4 == null || band4.length != 1)
            throw new IllegalArgumentException("parameter band4 must be array of size 1");
        if (band5 == null || band5.length != 1)
            throw new IllegalArgumentException("parameter band5 must be array of size 1");
        if (band6 == null || band6.length != 1)
            throw new IllegalArgumentException("parameter band6 must be array of size 1");
        if (band7 == null || band7.length != 1)
            throw new IllegalArgumentException("parameter band7 must be array of size 1");
        if (band8 == null || band8.length != 1)
            throw new IllegalArgumentException("parameter band8 must be array of size 1");
        return __m2(__impl, band1, band2, band3, band4, band5, band6, band7, band8,
                error == null ? 0 : error.__getImpl());
    }

    private native int __m2(long _this, int[] band1, int[] band2, int[] band3, int[] band4, int[] band5,
            int[] band6, int[] band7, int[] band8, long error);

    /**
     * Sub-band values use long, not int, so the holders here are long[]. The six sub-band getters
     * differ only in which native method they call.
     */
    public int getSubBandA(long[] subBand, SfmexError error) {
        if (subBand == null || subBand.length != 1)
            throw new IllegalArgumentException("parameter band must be array of size 1");
        return __m3(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m3(long _this, long[] subBand, long error);

    public int getSubBandB(long[] subBand, SfmexError error) {
        if (subBand == null || subBand.length != 1)
            throw new IllegalArgumentException("parameter band must be array of size 1");
        return __m4(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m4(long _this, long[] subBand, long error);

    public int getSubBandC(long[] subBand, SfmexError error) {
        if (subBand == null || subBand.length != 1)
            throw new IllegalArgumentException("parameter band must be array of size 1");
        return __m5(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m5(long _this, long[] subBand, long error);

    public int getSubBandD(long[] subBand, SfmexError error) {
        if (subBand == null || subBand.length != 1)
            throw new IllegalArgumentException("parameter band must be array of size 1");
        return __m6(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m6(long _this, long[] subBand, long error);

    public int getSubBandE(long[] subBand, SfmexError error) {
        if (subBand == null || subBand.length != 1)
            throw new IllegalArgumentException("parameter band must be array of size 1");
        return __m7(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m7(long _this, long[] subBand, long error);

    public int getSubBandF(long[] subBand, SfmexError error) {
        if (subBand == null || subBand.length != 1)
            throw new IllegalArgumentException("parameter band must be array of size 1");
        return __m8(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m8(long _this, long[] subBand, long error);

    /**
     * Takes the eight band values by value, in the same order in which getBandOrder receives its
     * holders.
     */
    public int setBandOrder(int band1, int band2, int band3, int band4, int band5, int band6, int band7, int band8,
            SfmexError error) {
        return __m9(__impl, band1, band2, band3, band4, band5, band6, band7, band8,
                error == null ? 0 : error.__getImpl());
    }

    private native int __m9(long _this, int band1, int band2, int band3, int band4, int band5, int band6,
            int band7, int band8, long error);

    /**
     * Each sub-band setter passes its long unchanged; nothing here checks its range.
     */
    public int setSubBandA(long subBand, SfmexError error) {
        return __m10(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m10(long _this, long subBand, long error);

    public int setSubBandB(long subBand, SfmexError error) {
        return __m11(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m11(long _this, long subBand, long error);

    public int setSubBandC(long subBand, SfmexError error) {
        return __m12(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m12(long _this, long subBand, long error);

    public int setSubBandD(long subBand, SfmexError error) {
        return __m13(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m13(long _this, long subBand, long error);

    public int setSubBandE(long subBand, SfmexError error) {
        return __m14(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m14(long _this, long subBand, long error);

    public int setSubBandF(long subBand, SfmexError error) {
        return __m15(__impl, subBand, error == null ? 0 : error.__getImpl());
    }

    private native int __m15(long _this, long subBand, long error);

    /**
     * Takes only the error holder and returns the native result as is.
     */
    public int getBandPriorityOrderImage(SfmexError error) {
        return __m16(__impl, error == null ? 0 : error.__getImpl());
    }

    private native int __m16(long _this, long error);

    /**
     * Hash and equality rest on the Long handle only, so wrappers sharing a handle compare equal.
     */
    public int hashCode() {
         return __impl.hashCode();
    }

    public boolean equals(Object obj) {
        return (obj instanceof GAITFile_BandPriorityOrder) && __impl.equals(((GAITFile_BandPriorityOrder) obj).__impl);
    }
}
