/*
 * Wraps a native object reached through the __impl handle, reading and writing soc and mcc values
 * keyed by an element number. Each public method unboxes the handle and forwards it to a private
 * native method, so the data itself stays on the native side. Reads return values through
 * single-element int arrays, and an optional SfmexError travels as its own handle. Hashing and
 * equality depend on the handle alone.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_CSL extends SfmexFile{
    protected GAITFile_CSL(Long implementation) {
        super(implementation);
    }
    /**
     * The cast ties the super call to the constructor that takes a Long. super receives null, and
     * the handle made by __c0 is stored only after super returns.
     */
    public GAITFile_CSL() {
        super((Long)null);
        __impl = __c0();
    }

    private native long __c0();
    public void moveToFirst()
    {
        __m1(__impl.longValue());
    }

    private native void __m1(long __impl);
    /**
     * Each holder must be non-null and exactly one long, or the method throws
     * IllegalArgumentException before __m2 runs. Unlike getCSL, it takes no element index.
     */
    public int getNextRecord(int[] elementNumber, int[] soc, int[] mcc) {
        if(elementNumber == null || elementNumber.length != 1) {
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        }
        if(soc == null || soc.length != 1) {
            throw new IllegalArgumentException("parameter soc must be array of size 1");
        }
        if(mcc == null || mcc.length != 1) {
            throw new IllegalArgumentException("parameter mcc must be array of size 1");
        }

        return __m2(__impl.longValue(),elementNumber,soc,mcc);
    }

    private native int __m2(long __impl,int[] elementNumber,int[] soc,int[] mcc);
    public int setCSL(int elementNumber,
                      int soc,
                      int mcc, SfmexError error) {


        // A null error becomes handle 0, so callers may leave it out. Any call needs a non-null
        // __impl, because longValue unboxes it.
        return __m3(__impl.longValue(),elementNumber,soc,mcc,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m3(long __impl,int elementNumber,
                                    int soc,
                                    int mcc, long error);
    public int getCSL(int elementNumber,
                      int[] soc,
                      int[] mcc, SfmexError error) {

        if(soc == null || soc.length != 1) {
            throw new IllegalArgumentException("parameter soc must be array of size 1");
        }

        if(mcc == null || mcc.length != 1) {
            throw new IllegalArgumentException("parameter mcc must be array of size 1");
        }

        return __m4(__impl.longValue(),elementNumber,soc,mcc,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m4(long __impl,int elementNumber,
                                    int[] soc,
                                    int[] mcc, long error);
    public int getCSLImage(int elementNumber,
                           SfmexError error) {


        return __m5(__impl.longValue(),elementNumber,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m5(long __impl,int elementNumber,
                                         long error);
    public int getCSLImage(
            SfmexError error) {


        return __m6(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m6(long __impl,
                                         long error);
    /**
     * Long.hashCode XORs the two 32-bit halves, so a handle of 0x100000002 hashes to 1 ^ 2 = 3.
     */
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        return (obj instanceof GAITFile_CSL) && __impl.equals (((GAITFile_CSL) obj).__impl);
    }

}
