/*
 * Wraps a native object, reached through __impl, that stores a channel number and a band for each
 * element number. Every public method unboxes the handle and calls a private native method. Values
 * read back arrive in single-element int arrays, and an optional SfmexError is passed as its
 * handle or as 0. Equality and hashing depend on the handle alone.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_DCCHHistTable extends SfmexFile{
    protected GAITFile_DCCHHistTable(Long implementation) {
        super(implementation);
    }
    /**
     * The (Long) cast selects the super constructor that takes a Long. The handle from __c0 is
     * stored after super returns.
     */
    public GAITFile_DCCHHistTable() {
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
     * All three holders must be non-null and hold exactly one element. A failure throws
     * IllegalArgumentException before __m2 is called. Unlike getData, this method takes no element
     * index.
     */
    public int getNextRecord(int[] elementNumber, int[] channelNumber, int[] band) {
        if(elementNumber == null || elementNumber.length != 1) {
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        }
        if(channelNumber == null || channelNumber.length != 1) {
            throw new IllegalArgumentException("parameter channelNumber must be array of size 1");
        }
        if(band == null || band.length != 1) {
            throw new IllegalArgumentException("parameter band must be array of size 1");
        }

        return __m2(__impl.longValue(),elementNumber,channelNumber,band);
    }

    private native int __m2(long __impl,int[] elementNumber,int[] channelNumber,int[] band);
    public int getData(int elementNumber,
                       int[] channelNumber,
                       int[] band, SfmexError error) {

        // Only the two outputs are validated, since elementNumber goes to __m3 by value.
        if(channelNumber == null || channelNumber.length != 1) {
            throw new IllegalArgumentException("parameter channelNumber must be array of size 1");
        }

        if(band == null || band.length != 1) {
            throw new IllegalArgumentException("parameter band must be array of size 1");
        }

        return __m3(__impl.longValue(),elementNumber,channelNumber,band,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m3(long __impl,int elementNumber,
                                     int[] channelNumber,
                                     int[] band, long error);
    public int setData(int elementNumber,
                       int channelNumber,
                       int band, SfmexError error) {


        return __m4(__impl.longValue(),elementNumber,channelNumber,band,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m4(long __impl,int elementNumber,
                                     int channelNumber,
                                     int band, long error);
    /**
     * Two overloads share this name: this one sends an elementNumber to __m5, and the other calls
     * __m6 with only the handle and error.
     */
    public int getDCCHHistTableImage(int elementNumber,
                                     SfmexError error) {


        return __m5(__impl.longValue(),elementNumber,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m5(long __impl,int elementNumber,
                                                   long error);
    public int getDCCHHistTableImage(
            SfmexError error) {


        return __m6(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m6(long __impl,
                                                   long error);
    /**
     * The hash comes from Long.hashCode: for example, a handle of 0x100000002 gives 1 ^ 2 = 3.
     */
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        return (obj instanceof GAITFile_DCCHHistTable) && __impl.equals (((GAITFile_DCCHHistTable) obj).__impl);
    }

}
