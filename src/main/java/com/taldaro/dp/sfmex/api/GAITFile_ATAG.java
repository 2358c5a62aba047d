/*
 * Wraps a native object through __impl that holds an encoding ID and four strings named home,
 * partner, favored and neutral, each with a get and a set, plus an image call. The encoding ID
 * travels as a length-one int array on read and as a plain int on write. Each string travels as
 * the native handle of a caller-supplied SfmexString, on both get and set. Null SfmexString or
 * SfmexError arguments become handle 0, and no string argument is checked in Java.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_ATAG extends SfmexFile {
    protected GAITFile_ATAG(Long impl) {
        super(impl);
    }

    /**
     * Builds the superclass with no handle, then stores the handle from __c0.
     */
    public GAITFile_ATAG() {
        super((Long) null);
        __impl = __c0();
    }

    private native long __c0();

    public int getEncodingID(int[] encID, SfmexError error) {
        // Only the int holder is checked; a null or wrong-size array throws
        // IllegalArgumentException before native code runs.
        if (encID == null || encID.length != 1)
            throw new IllegalArgumentException("parameter encID must be array of size 1");
        return __m1(__impl, encID, error == null ? 0 : error.__getImpl());
    }

    private native int __m1(long _this, int[] encID, long error);

    /**
     * The getter takes a SfmexString instead of returning one, so the caller owns the string
     * object whose handle is passed in. A null string becomes 0 with no Java-side error.
     */
    public int getHomeATAG(SfmexString homeATAG, SfmexError error) {
        return __m2(__impl, homeATAG == null ? 0 : homeATAG.__getImpl(), error == null ? 0 : error
                .__getImpl());
    }

    private native int __m2(long _this, long homeATAG, long error);

    public int getPartnerATAG(SfmexString partnerATAG, SfmexError error) {
        return __m3(__impl, partnerATAG == null ? 0 : partnerATAG.__getImpl(), error == null ? 0
                : error.__getImpl());
    }

    private native int __m3(long _this, long partnerATAG, long error);

    public int getFavoredATAG(SfmexString favoredATAG, SfmexError error) {
        return __m4(__impl, favoredATAG == null ? 0 : favoredATAG.__getImpl(), error == null ? 0
                : error.__getImpl());
    }

    private native int __m4(long _this, long favoredATAG, long error);

    public int getNeutralATAG(SfmexString neutralATAG, SfmexError error) {
        return __m5(__impl, neutralATAG == null ? 0 : neutralATAG.__getImpl(), error == null ? 0
                : error.__getImpl());
    }

    private native int __m5(long _this, long neutralATAG, long error);

    public int setEncodingID(int encID, SfmexError error) {
        return __m6(__impl, encID, error == null ? 0 : error.__getImpl());
    }

    private native int __m6(long _this, int encID, long error);

    public int setHomeATAG(SfmexString homeATAG, SfmexError error) {
        return __m7(__impl, homeATAG == null ? 0 : homeATAG.__getImpl(), error == null ? 0
                : error.__getImpl());
    }

    private native int __m7(long _this, long homeATAG, long error);

    public int setPartnerATAG(SfmexString partnerATAG, SfmexError error) {
        return __m8(__impl, partnerATAG == null ? 0 : partnerATAG.__getImpl(), error == null ? 0
                : error.__getImpl());
    }

    private native int __m8(long _this, long partnerATAG, long error);

    public int setFavoredATAG(SfmexString favoredATAG, SfmexError error) {
        return __m9(__impl, favoredATAG == null ? 0 : favoredATAG.__getImpl(), error == null ? 0
                : error.__getImpl());
    }

    private native int __m9(long _this, long favoredATAG, long error);

    public int setNeutralATAG(SfmexString neutralATAG, SfmexError error) {
        return __m10(__impl, neutralATAG == null ? 0 : neutralATAG.__getImpl(), error == null ? 0
                : error.__getImpl());
    }

    private native int __m10(long _this, long neutralATAG, long error);

    public int getATAGImage(SfmexError error) {
        return __m11(__impl, error == null ? 0 : error.__getImpl());
    }

    private native int __m11(long _this, long error);

    /**
     * Equality and hash code depend only on the Long handle.
     */
    public int hashCode() {
         return __impl.hashCode();
    }

    public boolean equals(Object obj) {
        return (obj instanceof GAITFile_ATAG) && __impl.equals(((GAITFile_ATAG) obj).__impl);
    }
}
