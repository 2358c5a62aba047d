/*
 * Wraps a native table addressed by element number, where each record pairs a sid with a band,
 * through the handle __impl. getRecord and setRecord address one element directly. moveToFirst and
 * getNextRecord take no error holder and share only __impl, so any position they track lives on
 * the native side. Two image calls cover either one element or the whole table.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_BandHistTable extends SfmexFile {
    protected GAITFile_BandHistTable(Long impl) {
        super(impl);
    }
    
    /**
     * Band codes are distinct single bits. Band_noLAB is 0xFF, which is all eight of those bits
     * set together.
     */
    public static final int Band_systemA = 0x01;
    public static final int Band_systemB = 0x02;
    public static final int Band_bandA = 0x04;
    public static final int Band_bandB = 0x08;
    public static final int Band_bandC = 0x10;
    public static final int Band_bandD = 0x20;
    public static final int Band_bandE = 0x40;
    public static final int Band_bandF = 0x80;
    public static final int Band_noLAB = 0xFF;

    /**
     * No handle goes to the superclass; __c0 supplies it right after.
     */
    public GAITFile_BandHistTable() {
        super((Long) null);
        __impl = __c0();
    }

    private native long __c0();

    public void moveToFirst() {
        __m1(__impl);
    }

    private native void __m1(long _this);

    /**
     * Unlike getRecord, the element number here is a holder passed to native code alongside sid
     * and band, and there is no SfmexError argument.
     */
    public int getNextRecord(int[] elementNumber, int[] sid, int[] band) {
        if (elementNumber == null || elementNumber.length != 1)
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        if (sid == null || sid.length != 1)
            throw new IllegalArgumentException("parameter sid must be array of size 1");
        if (band == null || band.length != 1)
            throw new IllegalArgumentException("parameter band must be array of size 1");
        return __m2(__impl, elementNumber, sid, band);
    }

    private native int __m2(long _this, int[] elementNumber, int[] sid, int[] band);

    /**
     * elementNumber is an input here, so only sid and band are checked as length-one holders.
     */
    public int getRecord(int elementNumber, int[] sid, int[] band, SfmexError error) {
        if (sid == null || sid.length != 1)
            throw new IllegalArgumentException("parameter sid must be array of size 1");
        if (band == null || band.length != 1)
            throw new IllegalArgumentException("parameter band must be array of size 1");
        return __m3(__impl, elementNumber, sid, band, error == null ? 0 : error.__getImpl());
    }

    private native int __m3(long _this, int elementNumber, int[] sid, int[] band, long error);

    public int setRecord(int elementNumber, int sid, int band, SfmexError error) {
        return __m4(__impl, elementNumber, sid, band, error == null ? 0 : error.__getImpl());
    }

    private native int __m4(long _this, int elementNumber, int sid, int band, long error);

    /**
     * This overload takes an element number; the one below takes only the error holder.
     */
    public int getBandHistTableImage(int elementNumber, SfmexError error) {
        return __m5(__impl, elementNumber, error == null ? 0 : error.__getImpl());
    }

    private native int __m5(long _this, int elementNumber, long error);

    public int getBandHistTableImage(SfmexError error) {
        return __m6(__impl, error == null ? 0 : error.__getImpl());
    }

    private native int __m6(long _this, long error);

    public int hashCode() {
         return __impl.hashCode();
    }

    public boolean equals(Object obj) {
        return (obj instanceof GAITFile_BandHistTable) && __impl.equals(((GAITFile_BandHistTable) obj).__impl);
    }
}
