/*
 * Wraps a native object whose handle is kept in __impl. Each public method checks its Java
 * arguments, turns a SfmexError into its handle (0 when null) and forwards to a private native
 * method with __impl, returning that method's int result unchanged.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_ACCOLC extends SfmexFile {
    protected GAITFile_ACCOLC(Long impl) {
        super(impl);
    }

    public GAITFile_ACCOLC() {
        super((Long) null);
        __impl = __c0();
    }

    private native long __c0();

    public int setACCOLC(int accolc, SfmexError error) {
        return __m1(__impl, accolc, error == null ? 0 : error.__getImpl());
    }

    private native int __m1(long _this, int accolc, long error);

    public int getACCOLC(int[] accolc, SfmexError error) {
        // A length-one array is the slot handed to native code; a null array or any other length
        // throws here, before the native call.
        if (accolc == null || accolc.length != 1)
            throw new IllegalArgumentException("parameter accolc must be array of size 1");
        return __m2(__impl, accolc, error == null ? 0 : error.__getImpl());
    }

    private native int __m2(long _this, int[] accolc, long error);

    public int getACCOLCImage(SfmexError error) {
        return __m3(__impl, error == null ? 0 : error.__getImpl());
    }

    private native int __m3(long _this, long error);

    public int hashCode() {
         return __impl.hashCode();
    }

    public boolean equals(Object obj) {
        return (obj instanceof GAITFile_ACCOLC) && __impl.equals(((GAITFile_ACCOLC) obj).__impl);
    }
}
