/*
 * Wraps a native object, reached through __impl, that holds six integer parameters: a control data
 * word, a cellular count, a Pcs count, a history threshold, a Dht count and a Bht count. The
 * setter sends all six in one native call, and the getter fills six single-element arrays in one
 * call. An optional SfmexError travels as a handle or as 0, and equality and hashing follow the
 * handle.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_IRDBParameter extends SfmexFile{
    protected GAITFile_IRDBParameter(Long implementation) {
        super(implementation);
    }
    public GAITFile_IRDBParameter() {
        super((Long)null);
        __impl = __c0();
    }

    private native long __c0();
    /**
     * The six values reach __m1 by position. If the Java parameter order changes but the native
     * signature does not, values are swapped with no compile error.
     */
    public int setIRDBParameter(int irControlDataWord,
                                int numCellular,
                                int numPcs,
                                int historyThreshold,
                                int numDht,
                                int numBht, SfmexError error) {




        return __m1(__impl.longValue(),irControlDataWord,numCellular,numPcs,historyThreshold,numDht,numBht,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m1(long __impl,int irControlDataWord,
                                              int numCellular,
                                              int numPcs,
                                              int historyThreshold,
                                              int numDht,
                                              int numBht, long error);
    /**
     * The holders are checked in declaration order, and the first bad one is named in the
     * exception. No native call is made unless all six pass.
     */
    public int getIRDBParameter(int[] irControlDataWord,
                                int[] numCellular,
                                int[] numPcs,
                                int[] historyThreshold,
                                int[] numDht,
                                int[] numBht, SfmexError error) {

        if(irControlDataWord == null || irControlDataWord.length != 1) {
            throw new IllegalArgumentException("parameter irControlDataWord must be array of size 1");
        }

        if(numCellular == null || numCellular.length != 1) {
            throw new IllegalArgumentException("parameter numCellular must be array of size 1");
        }

        if(numPcs == null || numPcs.length != 1) {
            throw new IllegalArgumentException("parameter numPcs must be array of size 1");
        }

        if(historyThreshold == null || historyThreshold.length != 1) {
            throw new IllegalArgumentException("parameter historyThreshold must be array of size 1");
        }

        if(numDht == null || numDht.length != 1) {
            throw new IllegalArgumentException("parameter numDht must be array of size 1");
        }

        if(numBht == null || numBht.length != 1) {
            throw new IllegalArgumentException("parameter numBht must be array of size 1");
        }

        // Java passes arrays by reference, so __m2 gets the caller's own six arrays in the same
        // order as the parameters.
        return __m2(__impl.longValue(),irControlDataWord,numCellular,numPcs,historyThreshold,numDht,numBht,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m2(long __impl,int[] irControlDataWord,
                                              int[] numCellular,
                                              int[] numPcs,
                                              int[] historyThreshold,
                                              int[] numDht,
                                              int[] numBht, long error);
    public int getIRDBParameterImage(
            SfmexError error) {


        // Only the handle and the error handle are sent, so this call needs no parameter values.
        return __m3(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m3(long __impl,
                                                   long error);
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        // Equal only to another GAITFile_IRDBParameter, or a subclass of it, whose handle has the
        // same long value.
        return (obj instanceof GAITFile_IRDBParameter) && __impl.equals (((GAITFile_IRDBParameter) obj).__impl);
    }

}
