/*
 * Wraps a native object, reached through __impl, that holds a 64-bit call count for each element
 * number. Every public method forwards the unboxed handle to a private native method. Reads return
 * values through single-element arrays that Java passes by reference, and an optional SfmexError
 * goes across as its handle or as 0.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_CallCount extends SfmexFile{
    protected GAITFile_CallCount(Long implementation) {
        super(implementation);
    }
    public GAITFile_CallCount() {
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
     * Both holders must be non-null with length one. The element number comes back in an int slot
     * and the count in a long slot.
     */
    public int getNextRecord(int[] elementNumber, long[] callCount) {
        if(elementNumber == null || elementNumber.length != 1) {
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        }
        if(callCount == null || callCount.length != 1) {
            throw new IllegalArgumentException("parameter callCount must be array of size 1");
        }

        return __m2(__impl.longValue(),elementNumber,callCount);
    }

    private native int __m2(long __impl,int[] elementNumber,long[] callCount);
    public int getRecord(int elementNumber,
                         long[] callCount, SfmexError error) {

        // Only callCount is checked, because the element number is an input passed by value.
        if(callCount == null || callCount.length != 1) {
            throw new IllegalArgumentException("parameter callCount must be array of size 1");
        }

        return __m3(__impl.longValue(),elementNumber,callCount,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m3(long __impl,int elementNumber,
                                       long[] callCount, long error);
    public int setRecord(int elementNumber,
                         long callCount, SfmexError error) {


        // The count is a long, so setRecord and getRecord both carry the full 64-bit range. A null
        // error is sent as 0.
        return __m4(__impl.longValue(),elementNumber,callCount,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m4(long __impl,int elementNumber,
                                       long callCount, long error);
    public int getCallCountImage(int elementNumber,
                                 SfmexError error) {


        return __m5(__impl.longValue(),elementNumber,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m5(long __impl,int elementNumber,
                                               long error);
    public int getCallCountImage(
            SfmexError error) {


        return __m6(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m6(long __impl,
                                               long error);
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        // Long.equals compares values, so two wrappers holding the same handle value are equal.
        // The other object must also be a GAITFile_CallCount or a subclass of it.
        return (obj instanceof GAITFile_CallCount) && __impl.equals (((GAITFile_CallCount) obj).__impl);
    }

}
