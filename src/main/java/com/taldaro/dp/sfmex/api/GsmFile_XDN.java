/*
 * Wraps a native object, through the handle in __impl, whose records carry a Unicode name and a
 * byte-string name. Records are reached either by explicit recordIndex or through moveToFirst and
 * getNextRecord, which take no position argument. Any position between those calls must therefore
 * be held by the native object. String arguments travel as their handles, with null sent as 0.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_XDN extends SfmexFile {

    /**
     * This protected constructor, which adopts an existing handle, is the only constructor.
     * Instances therefore come from package code or subclasses.
     */
    protected GsmFile_XDN(final Long impl) {
        super(impl);
    }

    public void moveToFirst() {
        __m0(
                __impl
        );
    }

    private native void __m0(final long _self);
    /**
     * recordIndex is an output: it must be a single-element array, and the native side can write
     * the record index into element 0. No SfmexError handle is passed here, so failures show only
     * in the int result.
     */
    public int getNextRecord(final int[] recordIndex, final SfmexUniString uniName, final SfmexString name) {
        if (recordIndex == null || recordIndex.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter recordNumber must be array of size 1");
        }
        return __m1(
                __impl,
                recordIndex,
                uniName == null ? 0 : uniName.__getImpl().longValue(),
                name == null ? 0 : name.__getImpl().longValue()
        );
    }

    private native int __m1(final long _self, final int[] recordIndex, final long uniName, final long name);
    /**
     * uniName and alphaIdentifier are passed as handles, or 0 when null, with the record index and
     * error handle. The native int result is returned unchanged.
     */
    public int setXDN(final int recordIndex, final SfmexUniString uniName, final SfmexString alphaIdentifier, final SfmexError error) {
        return __m2(
                __impl,
                recordIndex,
                uniName == null ? 0 : uniName.__getImpl().longValue(),
                alphaIdentifier == null ? 0 : alphaIdentifier.__getImpl().longValue(),
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m2(final long _self, final int recordIndex, final long uniName, final long alphaIdentifier, final long error);
    /**
     * uniName and name are passed as handles for the native side to act on, or 0 when null. The
     * int result is returned as is.
     */
    public int getXDN(final int recordIndex, final SfmexUniString uniName, final SfmexString name, final SfmexError error) {
        return __m3(
                __impl,
                recordIndex,
                uniName == null ? 0 : uniName.__getImpl().longValue(),
                name == null ? 0 : name.__getImpl().longValue(),
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m3(final long _self, final int recordIndex, final long uniName, final long name, final long error);
    /**
     * This overload targets one record by index. The next one sends only the handle and the error
     * handle.
     */
    public int getXDNImage(final int recordIndex, final SfmexError error) {
        return __m4(
                __impl,
                recordIndex,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m4(final long _self, final int recordIndex, final long error);
    public int getXDNImage(final SfmexError error) {
        return __m5(
                __impl,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m5(final long _self, final long error);

    /**
     * Hashes the handle value only.
     */
    public int hashCode() {
        return __impl.hashCode();
    }
    /**
     * Equal when obj is a GsmFile_XDN whose handle has the same long value.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof GsmFile_XDN)) {
            return false;
        }
        return __impl.equals(((GsmFile_XDN) obj).__impl);
    }

}
