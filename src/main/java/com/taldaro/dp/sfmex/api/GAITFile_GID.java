/*
 * Wraps a native object, reached through __impl, that holds one group ID value. Each method
 * forwards the unboxed handle, plus an optional SfmexError handle or 0, to a private native
 * method. Equality and hashing depend on the handle.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_GID extends SfmexFile{
    protected GAITFile_GID(Long implementation) {
        super(implementation);
    }
    public GAITFile_GID() {
        super((Long)null);
        __impl = __c0();
    }

    private native long __c0();
    public int setGroupID(int groupID, SfmexError error) {


        // A null error is passed as 0 instead of being dereferenced.
        return __m1(__impl.longValue(),groupID,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m1(long __impl,int groupID, long error);
    public int getGroupID(
            int[] gid, SfmexError error) {

        // gid has to be a one-element array, because the native call gets the array by reference
        // and not a plain int.
        if(gid == null || gid.length != 1) {
            throw new IllegalArgumentException("parameter gid must be array of size 1");
        }

        return __m2(__impl.longValue(),gid,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m2(long __impl,
                                        int[] gid, long error);
    public int getGroupIDImage(
            SfmexError error) {


        return __m3(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m3(long __impl,
                                             long error);
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        return (obj instanceof GAITFile_GID) && __impl.equals (((GAITFile_GID) obj).__impl);
    }

}
