/*
 * Wraps a native object, reached through __impl, that holds a MIN value exchanged as an
 * SfmexString. Each method passes the unboxed handle and the handles of its SfmexString and
 * SfmexError arguments, or 0 for null, to a private native method. Equality and hashing follow the
 * handle.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_MIN extends SfmexFile{
    protected GAITFile_MIN(Long implementation) {
        super(implementation);
    }
    public GAITFile_MIN() {
        super((Long)null);
        __impl = __c0();
    }

    private native long __c0();
    /**
     * The string goes across as its handle, or as 0 when null.
     */
    public int setMIN(
            SfmexString min, SfmexError error) {


        return __m1(__impl.longValue(), (min==null?0:min.__getImpl().longValue()),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m1(long __impl,
                                    long min, long error);
    /**
     * getMIN has no array holder, so the SfmexString handle is its only channel apart from the int
     * result.
     */
    public int getMIN(
            SfmexString min, SfmexError error) {


        return __m2(__impl.longValue(), (min==null?0:min.__getImpl().longValue()),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m2(long __impl,
                                    long min, long error);
    public int getMINImage(
            SfmexError error) {


        return __m3(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m3(long __impl, long error);
    /**
     * Long.hashCode XORs the two halves of the handle.
     */
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        return (obj instanceof GAITFile_MIN) && __impl.equals (((GAITFile_MIN) obj).__impl);
    }

}
