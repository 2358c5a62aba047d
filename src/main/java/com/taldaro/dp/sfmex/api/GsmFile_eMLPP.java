/*
 * Wraps a native object, reached through the handle in __impl, that holds fourteen int settings.
 * These are seven priority levels (A, B, 0 to 4) and, in the same order, seven fast-call values.
 * setEMLPP sends all fourteen at once. getEMLPP receives all fourteen through single-element
 * arrays, after checking every array in Java. Each public method returns the native int result
 * unchanged and takes an optional SfmexError, sent as handle 0 when null. equals and hashCode
 * follow the handle value.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_eMLPP extends SfmexFile {

    /**
     * Takes ownership of no new native object; it only stores the handle it is given.
     */
    protected GsmFile_eMLPP(final Long impl) {
        super(impl);
    }

    /**
     * Sends a null handle to SfmexFile, then replaces it with the handle returned by the native
     * constructor call. Methods that read __impl work only after this constructor finishes.
     */
    public GsmFile_eMLPP() {
        super((Long) null);
        __impl = new Long(__c0());
    }


    private native long __c0();

    /**
     * The argument order must match the native signature exactly: priority A, B, 0, 1, 2, 3, 4,
     * then fast-call A, B, 0, 1, 2, 3, 4. Swapping two ints compiles but sends each value to the
     * wrong setting. No range checks are made in Java.
     */
    public int setEMLPP(final int priorityLevelA, final int priorityLevelB, final int priorityLevel0, final int priorityLevel1, final int priorityLevel2, final int priorityLevel3, final int priorityLevel4, final int fastCallForPriorityLevelA, final int fastCallForPriorityLevelB, final int fastCallForPriorityLevel0, final int fastCallForPriorityLevel1, final int fastCallForPriorityLevel2, final int fastCallForPriorityLevel3, final int fastCallForPriorityLevel4, final SfmexError error) {
        return __m1(
                __impl,
                priorityLevelA,
                priorityLevelB,
                priorityLevel0,
                priorityLevel1,
                priorityLevel2,
                priorityLevel3,
                priorityLevel4,
                fastCallForPriorityLevelA,
                fastCallForPriorityLevelB,
                fastCallForPriorityLevel0,
                fastCallForPriorityLevel1,
                fastCallForPriorityLevel2,
                fastCallForPriorityLevel3,
                fastCallForPriorityLevel4,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m1(final long _self, final int priorityLevelA, final int priorityLevelB, final int priorityLevel0, final int priorityLevel1, final int priorityLevel2, final int priorityLevel3, final int priorityLevel4, final int fastCallForPriorityLevelA, final int fastCallForPriorityLevelB, final int fastCallForPriorityLevel0, final int fastCallForPriorityLevel1, final int fastCallForPriorityLevel2, final int fastCallForPriorityLevel3, final int fastCallForPriorityLevel4, final long error);
    /**
     * All fourteen arrays are outputs in the same order as setEMLPP's arguments. Passing arrays by
     * reference lets the native side write each value into element 0.
     */
    public int getEMLPP(final int[] priorityLevelA, final int[] priorityLevelB, final int[] priorityLevel0, final int[] priorityLevel1, final int[] priorityLevel2, final int[] priorityLevel3, final int[] priorityLevel4, final int[] fastCallForPriorityLevelA, final int[] fastCallForPriorityLevelB, final int[] fastCallForPriorityLevel0, final int[] fastCallForPriorityLevel1, final int[] fastCallForPriorityLevel2, final int[] fastCallForPriorityLevel3, final int[] fastCallForPriorityLevel4, final SfmexError error) {
        // The fourteen checks run in declaration order, and any failure throws before the native
        // call. For example, valid priority arrays with fastCallForPriorityLevelA = new int[3]
        // throw IllegalArgumentException naming fastCallForPriorityLevelA. In that case none of
        // the arrays is touched.
        if (priorityLevelA == null || priorityLevelA.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter priorityLevelA must be array of size 1");
        }
        if (priorityLevelB == null || priorityLevelB.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter priorityLevelB must be array of size 1");
        }
        if (priorityLevel0 == null || priorityLevel0.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter priorityLevel0 must be array of size 1");
        }
        if (priorityLevel1 == null || priorityLevel1.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter priorityLevel1 must be array of size 1");
        }
        if (priorityLevel2 == null || priorityLevel2.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter priorityLevel2 must be array of size 1");
        }
        if (priorityLevel3 == null || priorityLevel3.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter priorityLevel3 must be array of size 1");
        }
        if (priorityLevel4 == null || priorityLevel4.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter priorityLevel4 must be array of size 1");
        }
        if (fastCallForPriorityLevelA == null || fastCallForPriorityLevelA.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter fastCallForPriorityLevelA must be array of size 1");
        }
        if (fastCallForPriorityLevelB == null || fastCallForPriorityLevelB.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter fastCallForPriorityLevelB must be array of size 1");
        }
        if (fastCallForPriorityLevel0 == null || fastCallForPriorityLevel0.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter fastCallForPriorityLevel0 must be array of size 1");
        }
        if (fastCallForPriorityLevel1 == null || fastCallForPriorityLevel1.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter fastCallForPriorityLevel1 must be array of size 1");
        }
        if (fastCallForPriorityLevel2 == null || fastCallForPriorityLevel2.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter fastCallForPriorityLevel2 must be array of size 1");
        }
        if (fastCallForPriorityLevel3 == null || fastCallForPriorityLevel3.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter fastCallForPriorityLevel3 must be array of size 1");
        }
        if (fastCallForPriorityLevel4 == null || fastCallForPriorityLevel4.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter fastCallForPriorityLevel4 must be array of size 1");
        }
        return __m2(
                __impl,
                priorityLevelA,
                priorityLevelB,
                priorityLevel0,
                priorityLevel1,
                priorityLevel2,
                priorityLevel3,
                priorityLevel4,
                fastCallForPriorityLevelA,
                fastCallForPriorityLevelB,
                fastCallForPriorityLevel0,
                fastCallForPriorityLevel1,
                fastCallForPriorityLevel2,
                fastCallForPriorityLevel3,
                fastCallForPriorityLevel4,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m2(final long _self, final int[] priorityLevelA, final int[] priorityLevelB, final int[] priorityLevel0, final int[] priorityLevel1, final int[] priorityLevel2, final int[] priorityLevel3, final int[] priorityLevel4, final int[] fastCallForPriorityLevelA, final int[] fastCallForPriorityLevelB, final int[] fastCallForPriorityLevel0, final int[] fastCallForPriorityLevel1, final int[] fastCallForPriorityLevel2, final int[] fastCallForPriorityLevel3, final int[] fastCallForPriorityLevel4, final long error);
    /**
     * Sends only the handle and the error handle, then returns the native int result.
     */
    public int getEMLPPImage(final SfmexError error) {
        return __m3(
                __impl,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m3(final long _self, final long error);

    /**
     * Hashes the Long handle, so wrappers of one native object share a hash.
     */
    public int hashCode() {
        return __impl.hashCode();
    }
    /**
     * Requires obj to be a GsmFile_eMLPP with an equal handle value.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof GsmFile_eMLPP)) {
            return false;
        }
        return __impl.equals(((GsmFile_eMLPP) obj).__impl);
    }

}
