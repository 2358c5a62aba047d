/*
 * Wraps a native object, reached through __impl, that holds a primary and a secondary channel
 * value. Each public method forwards the unboxed handle to its own private native method, along
 * with an SfmexError handle or 0. Getters fill single-element int arrays, and equality follows the
 * handle.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_IPCh extends SfmexFile{
    protected GAITFile_IPCh(Long implementation) {
        super(implementation);
    }
    public GAITFile_IPCh() {
        super((Long)null);
        __impl = __c0();
    }

    private native long __c0();
    /**
     * The primary and secondary values are written by separate native calls, __m1 and __m2, so
     * setting both takes two calls.
     */
    public int setFirstCHPpri(int primaryChannel, SfmexError error) {


        return __m1(__impl.longValue(),primaryChannel,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m1(long __impl,int primaryChannel, long error);
    public int setFirstCHPsec(int secondaryChannel, SfmexError error) {


        return __m2(__impl.longValue(),secondaryChannel,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m2(long __impl,int secondaryChannel, long error);
    public int getFirstCHPpri(int[] primaryChannel, SfmexError error) {

        // The holder must be non-null with length one, or the method throws before __m3 runs.
        if(primaryChannel == null || primaryChannel.length != 1) {
            throw new IllegalArgumentException("parameter primaryChannel must be array of size 1");
        }

        return __m3(__impl.longValue(),primaryChannel,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m3(long __impl,int[] primaryChannel, long error);
    public int getFirstCHPsec(
            int[] secondaryChannel, SfmexError error) {

        if(secondaryChannel == null || secondaryChannel.length != 1) {
            throw new IllegalArgumentException("parameter secondaryChannel must be array of size 1");
        }

        return __m4(__impl.longValue(),secondaryChannel,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m4(long __impl,int[] secondaryChannel, long error);
    /**
     * There are three image methods, one for each channel value and getIPCImage. Each sends only
     * the handle and the error handle.
     */
    public int getFirstCHPpriImage(
            SfmexError error) {


        return __m5(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m5(long __impl, long error);
    public int getFirstCHPsecImage(
            SfmexError error) {


        return __m6(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m6(long __impl, long error);
    public int getIPCImage(
            SfmexError error) {


        return __m7(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m7(long __impl, long error);
    /**
     * Long.hashCode XORs the two halves: for example, 0x100000002 hashes to 3.
     */
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        return (obj instanceof GAITFile_IPCh) && __impl.equals (((GAITFile_IPCh) obj).__impl);
    }

}
