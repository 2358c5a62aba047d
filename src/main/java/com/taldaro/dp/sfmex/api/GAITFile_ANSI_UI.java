/*
 * Wraps a native object via __impl that holds three indicator values, read together by getData
 * into length-one int arrays and written together by setData, plus an image call. The public
 * constants give numeric codes for each indicator. setData takes plain ints, so nothing in this
 * class limits values to those codes. A null SfmexError is sent as handle 0.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_ANSI_UI extends SfmexFile {
    protected GAITFile_ANSI_UI(Long impl) {
        super(impl);
    }
    
    /**
     * Codes for the ESN usage indicator; no constant here uses 0x02.
     */
    public static final int ESNUsageInd_ME_ESN_RepAuth = 0x00;
    public static final int ESNUsageInd_ME_ESN_Rep_S_ESN_Auth = 0x01;
    public static final int ESNUsageInd_S_ESN_RepAuth = 0x03;
    public static final int SPDeterminationInd_SPDIGSMOnly = 0x00;
    public static final int SPDeterminationInd_SPDIANSIFirst = 0x01;
    public static final int SPDeterminationInd_SPDIANSIOnly = 0x02;
    /**
     * Six consecutive protocol priority codes, 0x00 to 0x05.
     */
    public static final int ProtocolPriorityInd_PPIGSMThenANSI = 0x00;
    public static final int ProtocolPriorityInd_PPIANSIThenGSM = 0x01;
    public static final int ProtocolPriorityInd_PPIGSMOnly = 0x02;
    public static final int ProtocolPriorityInd_PPIANSIOnly = 0x03;
    public static final int ProtocolPriorityInd_PPIANSIPersistent = 0x04;
    public static final int ProtocolPriorityInd_PPIGSMHomePreferred = 0x05;

    /**
     * Starts with no handle, then takes the one __c0 returns; every later call passes it as _this.
     */
    public GAITFile_ANSI_UI() {
        super((Long) null);
        __impl = __c0();
    }

    private native long __c0();

    public int getData(int[] esnUsageInd, int[] spDeterminationInd, int[] protocolPriorityInd, SfmexError error) {
        // The three holders are checked before the native call, so a wrong one throws
        // IllegalArgumentException and the native object is not touched.
        if (esnUsageInd == null || esnUsageInd.length != 1)
            throw new IllegalArgumentException("parameter esnUsageInd must be array of size 1");
        if (spDeterminationInd == null || spDeterminationInd.length != 1)
            throw new IllegalArgumentException("parameter spDeterminationInd must be array of size 1");
        if (protocolPriorityInd == null || protocolPriorityInd.length != 1)
            throw new IllegalArgumentException("parameter protocolPriorityInd must be array of size 1");
        return __m1(__impl, esnUsageInd, spDeterminationInd, protocolPriorityInd, error == null ? 0 : error
                .__getImpl());
    }

    private native int __m1(long _this, int[] esnUsageInd, int[] spDeterminationInd, int[] protocolPriorityInd,
            long error);

    public int setData(int esnUsageInd, int spDeterminationInd, int protocolPriorityInd, SfmexError error) {
        return __m2(__impl, esnUsageInd, spDeterminationInd, protocolPriorityInd, error == null ? 0 : error
                .__getImpl());
    }

    private native int __m2(long _this, int esnUsageInd, int spDeterminationInd, int protocolPriorityInd,
            long error);

    public int getANSI_UIImage(SfmexError error) {
        return __m3(__impl, error == null ? 0 : error.__getImpl());
    }

    private native int __m3(long _this, long error);

    /**
     * Identity is the Long handle: equal handles give equal wrappers and equal hash codes.
     */
    public int hashCode() {
         return __impl.hashCode();
    }

    public boolean equals(Object obj) {
        return (obj instanceof GAITFile_ANSI_UI) && __impl.equals(((GAITFile_ANSI_UI) obj).__impl);
    }
}
