/*
 * Wraps a native object via __impl that carries a band value, an MRS value, and a number record
 * made of type, plan ID, encoding ID and a buffer, each readable and writable, plus an image call.
 * Reads return into length-one int arrays; writes take plain ints. The buffer is passed as the
 * native handle of a caller-supplied SfmexBuffer on both getData and setData. A null buffer
 * becomes 0, as a null SfmexError does.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_AdditionalUserRegParams extends SfmexFile {
    protected GAITFile_AdditionalUserRegParams(Long impl) {
        super(impl);
    }
    
    /**
     * Band codes are distinct single bits from 0x01 to 0x80, so OR-ing all eight gives 0xFF.
     * setLAB takes any int and does not check it against them.
     */
    public static final int Band_systemA = 0x01;
    public static final int Band_systemB = 0x02;
    public static final int Band_bandA = 0x04;
    public static final int Band_bandB = 0x08;
    public static final int Band_bandC = 0x10;
    public static final int Band_bandD = 0x20;
    public static final int Band_bandE = 0x40;
    public static final int Band_bandF = 0x80;
    /**
     * Type-of-number codes; 0x05 has no constant here.
     */
    public static final int TypeOfNumber_unknownNum = 0x00;
    public static final int TypeOfNumber_internationalNum = 0x01;
    public static final int TypeOfNumber_nationalNum = 0x02;
    public static final int TypeOfNumber_networkSpecificNum = 0x03;
    public static final int TypeOfNumber_subscriberNum = 0x04;
    public static final int TypeOfNumber_abbreviatedNum = 0x06;
    public static final int TypeOfNumber_reservedNum = 0x07;
    /**
     * Plan ID codes, with gaps such as 0x02 and 0x05 that have no constant.
     */
    public static final int PlanId_unknownId = 0x00;
    public static final int PlanId_ISDNTelephonyId = 0x01;
    public static final int PlanId_dataId = 0x03;
    public static final int PlanId_telexId = 0x04;
    public static final int PlanId_landMobileId = 0x06;
    public static final int PlanId_privateId = 0x09;
    public static final int PlanId_destinationPointCodeId = 0x0C;
    public static final int PlanId_binaryInternetAddrId = 0x0D;
    public static final int PlanId_alphaNumInternatAddrId = 0x0E;
    public static final int PlanId_reservedId = 0x0F;

    /**
     * The superclass starts with no handle; __c0 then supplies the handle every later call uses.
     */
    public GAITFile_AdditionalUserRegParams() {
        super((Long) null);
        __impl = __c0();
    }

    private native long __c0();

    public int getLAB(int[] band, SfmexError error) {
        if (band == null || band.length != 1)
            throw new IllegalArgumentException("parameter band must be array of size 1");
        return __m1(__impl, band, error == null ? 0 : error.__getImpl());
    }

    private native int __m1(long _this, int[] band, long error);

    public int getMRS(int[] mrs, SfmexError error) {
        if (mrs == null || mrs.length != 1)
            throw new IllegalArgumentException("parameter mrs must be array of size 1");
        return __m2(__impl, mrs, error == null ? 0 : error.__getImpl());
    }

    private native int __m2(long _this, int[] mrs, long error);

    public int getData(int[] type, int[] planId, int[] encId, SfmexBuffer buffer, SfmexError error) {
        // The three int holders are checked in order, but the buffer is never checked, so a null
        // buffer still reaches native code as 0.
        if (type == null || type.length != 1)
            throw new IllegalArgumentException("parameter type must be array of size 1");
        if (planId == null || planId.length != 1)
            throw new IllegalArgumentException("parameter planId must be array of size 1");
        if (encId == null || encId.length != 1)
            throw new IllegalArgumentException("parameter encId must be array of size 1");
        return __m3(__impl, type, planId, encId, buffer == null ? 0 : buffer.__getImpl(), error == null ? 0
                : error.__getImpl());
    }

    private native int __m3(long _this, int[] type, int[] planId, int[] encId, long buffer, long error);

    public int setLAB(int band, SfmexError error) {
        return __m4(__impl, band, error == null ? 0 : error.__getImpl());
    }

    private native int __m4(long _this, int band, long error);

    public int setMRS(int mrs, SfmexError error) {
        return __m5(__impl, mrs, error == null ? 0 : error.__getImpl());
    }

    private native int __m5(long _this, int mrs, long error);

    /**
     * Takes the same four fields as getData but by value, again sending the buffer as a handle or
     * 0.
     */
    public int setData(int type, int planId, int encId, SfmexBuffer buffer, SfmexError error) {
        return __m6(__impl, type, planId, encId, buffer == null ? 0 : buffer.__getImpl(), error == null ? 0
                : error.__getImpl());
    }

    private native int __m6(long _this, int type, int planId, int encId, long buffer, long error);

    public int getAdditionalUserRegParamsImage(SfmexError error) {
        return __m7(__impl, error == null ? 0 : error.__getImpl());
    }

    private native int __m7(long _this, long error);

    public int hashCode() {
         return __impl.hashCode();
    }

    /**
     * Only instances of this class with an equal Long handle are equal.
     */
    public boolean equals(Object obj) {
        return (obj instanceof GAITFile_AdditionalUserRegParams)
                && __impl.equals(((GAITFile_AdditionalUserRegParams) obj).__impl);
    }
}
