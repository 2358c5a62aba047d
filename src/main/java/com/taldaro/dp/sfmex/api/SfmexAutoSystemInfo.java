/*
 * Wraps a native object, through a long handle, that keeps three separate groups of entries. The
 * first has seven POF values, the second three TDMA PSP values and the third three analog PSP
 * values. Each group has its own add, getNext, moveToFirst, flush and count methods, each
 * forwarding to a distinct native method. getNext calls take no position argument, so any reading
 * position is held by the native object. Lifetime follows delete, finalize and delegateDelete, and
 * the JNI library loads when the class is initialised.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexAutoSystemInfo {

    protected Long __impl = new Long(0);
    protected Long __getImpl() {
        return __impl;
    }
    protected void __setImpl(final Long impl) {
        __impl = impl;
    }

    /**
     * Stores the given handle unchanged, including null, without creating a native object.
     */
    protected SfmexAutoSystemInfo(final Long impl) {
        __impl = impl;
    }

    /**
     * Allocates a new native object and keeps its handle.
     */
    public SfmexAutoSystemInfo() {
        __impl = new Long(__c0());
    }


    private native long __c0();

    /**
     * The seven values are passed in the same order as getNextPOFInfo's output arrays. No
     * Java-side checks are made, and the native int result is returned as is.
     */
    public int addPOFInfo(final int POF_PI_HB, final int POF_PI_CHAN, final int POF_PI_CELL_TYPE, final int POF_PI_MS_ACC_PWR, final int POF_PI_RSS_ACC_MIN, final int POF_PI_SS_SUFF, final int POF_PI_DELAY, final SfmexError error) {
        return __m1(
                __impl,
                POF_PI_HB,
                POF_PI_CHAN,
                POF_PI_CELL_TYPE,
                POF_PI_MS_ACC_PWR,
                POF_PI_RSS_ACC_MIN,
                POF_PI_SS_SUFF,
                POF_PI_DELAY,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m1(final long _self, final int POF_PI_HB, final int POF_PI_CHAN, final int POF_PI_CELL_TYPE, final int POF_PI_MS_ACC_PWR, final int POF_PI_RSS_ACC_MIN, final int POF_PI_SS_SUFF, final int POF_PI_DELAY, final long error);
    /**
     * All seven arrays must be non-null with length 1; they are checked in parameter order. Some
     * exception messages use short names such as hyperband or chan rather than the Java parameter
     * names. No SfmexError is accepted, so failures show only in the int result.
     */
    public int getNextPOFInfo(final int[] Next_POF_PI_HB, final int[] Next_POF_PI_CHAN, final int[] Next_POF_PI_CELL_TYPE, final int[] Next_POF_PI_MS_ACC_PWR, final int[] Next_POF_PI_RSS_ACC_MIN, final int[] Next_POF_PI_SS_SUFF, final int[] Next_POF_PI_DELAY) {
        if (Next_POF_PI_HB == null || Next_POF_PI_HB.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter hyperband must be array of size 1");
        }
        if (Next_POF_PI_CHAN == null || Next_POF_PI_CHAN.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter chan must be array of size 1");
        }
        if (Next_POF_PI_CELL_TYPE == null || Next_POF_PI_CELL_TYPE.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter cellType must be array of size 1");
        }
        if (Next_POF_PI_MS_ACC_PWR == null || Next_POF_PI_MS_ACC_PWR.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter MS_ACC_PWR must be array of size 1");
        }
        if (Next_POF_PI_RSS_ACC_MIN == null || Next_POF_PI_RSS_ACC_MIN.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter RSS_ACC_MIN must be array of size 1");
        }
        if (Next_POF_PI_SS_SUFF == null || Next_POF_PI_SS_SUFF.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter SS_SUFF must be array of size 1");
        }
        if (Next_POF_PI_DELAY == null || Next_POF_PI_DELAY.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter delay must be array of size 1");
        }
        return __m2(
                __impl,
                Next_POF_PI_HB,
                Next_POF_PI_CHAN,
                Next_POF_PI_CELL_TYPE,
                Next_POF_PI_MS_ACC_PWR,
                Next_POF_PI_RSS_ACC_MIN,
                Next_POF_PI_SS_SUFF,
                Next_POF_PI_DELAY
        );
    }

    private native int __m2(final long _self, final int[] Next_POF_PI_HB, final int[] Next_POF_PI_CHAN, final int[] Next_POF_PI_CELL_TYPE, final int[] Next_POF_PI_MS_ACC_PWR, final int[] Next_POF_PI_RSS_ACC_MIN, final int[] Next_POF_PI_SS_SUFF, final int[] Next_POF_PI_DELAY);
    /**
     * Passes only the handle and returns nothing. Any effect on the POF reading position is up to
     * the native side.
     */
    public void moveToFirstPOFInfo() {
        __m3(
                __impl
        );
    }

    private native void __m3(final long _self);
    /**
     * Passes only the handle. No count or error is returned, so callers can check
     * getNumberOfPOFInfo afterwards.
     */
    public void flushPOFInfo() {
        __m4(
                __impl
        );
    }

    private native void __m4(final long _self);
    /**
     * Returns the native int for the POF group as is.
     */
    public int getNumberOfPOFInfo() {
        return __m5(
                __impl
        );
    }

    private native int __m5(final long _self);
    /**
     * Sends the three TDMA values, in the order getNextTdmaPSPInfo returns them, plus the error
     * handle.
     */
    public int addTdmaPSPInfo(final int PSP_TDMA_HB, final int PSP_TDMA_CHAN, final int PSP_TDMA_DVCC, final SfmexError error) {
        return __m6(
                __impl,
                PSP_TDMA_HB,
                PSP_TDMA_CHAN,
                PSP_TDMA_DVCC,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m6(final long _self, final int PSP_TDMA_HB, final int PSP_TDMA_CHAN, final int PSP_TDMA_DVCC, final long error);
    /**
     * Each of the three arrays must have length exactly 1. For example, Next_PSP_TDMA_DVCC = new
     * int[0] throws IllegalArgumentException with a message naming dvcc. No error handle is passed
     * to the native call.
     */
    public int getNextTdmaPSPInfo(final int[] Next_PSP_TDMA_HB, final int[] Next_PSP_TDMA_CHAN, final int[] Next_PSP_TDMA_DVCC) {
        if (Next_PSP_TDMA_HB == null || Next_PSP_TDMA_HB.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter hyperband must be array of size 1");
        }
        if (Next_PSP_TDMA_CHAN == null || Next_PSP_TDMA_CHAN.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter chan must be array of size 1");
        }
        if (Next_PSP_TDMA_DVCC == null || Next_PSP_TDMA_DVCC.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter dvcc must be array of size 1");
        }
        return __m7(
                __impl,
                Next_PSP_TDMA_HB,
                Next_PSP_TDMA_CHAN,
                Next_PSP_TDMA_DVCC
        );
    }

    private native int __m7(final long _self, final int[] Next_PSP_TDMA_HB, final int[] Next_PSP_TDMA_CHAN, final int[] Next_PSP_TDMA_DVCC);
    /**
     * Forwards only the handle, through the TDMA group's own native method.
     */
    public void moveToFirstTdmaPSPInfo() {
        __m8(
                __impl
        );
    }

    private native void __m8(final long _self);
    /**
     * Forwards only the handle, through the TDMA group's own native method; no result comes back.
     */
    public void flushTdmaPSPInfo() {
        __m9(
                __impl
        );
    }

    private native void __m9(final long _self);
    /**
     * Returns the native int for the TDMA group unchanged.
     */
    public int getNumberOfTdmaPSPInfo() {
        return __m10(
                __impl
        );
    }

    private native int __m10(final long _self);
    /**
     * Sends the three analog values, in the order getNextAnalogPSPInfo returns them, plus the
     * error handle.
     */
    public int addAnalogPSPInfo(final int PSP_AN_CHAN, final int PSP_AN_SID, final int PSP_AN_DCC, final SfmexError error) {
        return __m11(
                __impl,
                PSP_AN_CHAN,
                PSP_AN_SID,
                PSP_AN_DCC,
                error == null ? 0 : error.__getImpl().longValue()
        );
    }

    private native int __m11(final long _self, final int PSP_AN_CHAN, final int PSP_AN_SID, final int PSP_AN_DCC, final long error);
    /**
     * Checks the three arrays in order before the native call; any null or wrong-length array
     * throws IllegalArgumentException. The native side can write one value into element 0 of each.
     */
    public int getNextAnalogPSPInfo(final int[] Next_PSP_AN_CHAN, final int[] Next_PSP_AN_SID, final int[] Next_PSP_AN_DCC) {
        if (Next_PSP_AN_CHAN == null || Next_PSP_AN_CHAN.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter chan must be array of size 1");
        }
        if (Next_PSP_AN_SID == null || Next_PSP_AN_SID.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter sid must be array of size 1");
        }
        if (Next_PSP_AN_DCC == null || Next_PSP_AN_DCC.length != 1) {
            throw new java.lang.IllegalArgumentException("parameter dcc must be array of size 1");
        }
        return __m12(
                __impl,
                Next_PSP_AN_CHAN,
                Next_PSP_AN_SID,
                Next_PSP_AN_DCC
        );
    }

    private native int __m12(final long _self, final int[] Next_PSP_AN_CHAN, final int[] Next_PSP_AN_SID, final int[] Next_PSP_AN_DCC);
    /**
     * Forwards only the handle, through the analog group's own native method.
     */
    public void moveToFirstAnalogPSPInfo() {
        __m13(
                __impl
        );
    }

    private native void __m13(final long _self);
    /**
     * Forwards only the handle, through the analog group's own native method, and returns nothing.
     */
    public void flushAnalogPSPInfo() {
        __m14(
                __impl
        );
    }

    private native void __m14(final long _self);
    /**
     * Returns the native int for the analog group as is.
     */
    public int getNumberOfAnalogPSPInfo() {
        return __m15(
                __impl
        );
    }

    private native int __m15(final long _self);

    /**
     * Hashes the handle value, which becomes 0 after delete.
     */
    public int hashCode() {
        return __impl.hashCode();
    }
    public boolean equals(Object obj) {
        if (!(obj instanceof SfmexAutoSystemInfo)) {
            return false;
        }
        return __impl.equals(((SfmexAutoSystemInfo) obj).__impl);
    }
    /**
     * Frees the native object only while the handle is non-zero, then sets it to 0, so repeated
     * calls are harmless.
     */
    public void delete() {
        if (__impl.longValue() != 0L) {
            __d(__impl);
            __impl = new Long(0);
        }
    }
    private native void __d(final long _self);
    static {
        if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
        }
    }

    /**
     * The finalizer frees the native object only while this flag is true; delegateDelete sets it
     * false.
     */
    private boolean _owner = true;
    @Override public void finalize() {
        if (_owner) {
            delete();
        }
    }
    public void delegateDelete()
    {
        _owner = false;
    }
}
