/*
 * Wraps one native interface TLV record through the handle kept in __impl, and forwards every
 * setter and getter to a private native method. Each call passes this handle, and for an object
 * argument passes that wrapper's handle, or 0L when the argument is null. Getters for address and
 * auth info return nothing; they write into a wrapper the caller supplies. The native object is
 * released by delete(), or at finalization unless delegateDelete() has cleared ownership first;
 * after release the handle reads 0.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexMMSInterfaceTLV {
  /**
  * Protected getter for __impl
  */
  protected Long __getImpl() {
    return __impl;
  }
  /**
  * Protected setter for __impl
  */
  protected void __setImpl(Long impl) {
    __impl = impl;
  }
  /**
  * Protected parametrized constructor
  */
  protected SfmexMMSInterfaceTLV(Long impl) {
    __impl = impl;
  }
  /**
  * Default constructor
  */
  public SfmexMMSInterfaceTLV() {
    // The field initializer's 0 is replaced here by the handle that __c0 returns from the native
    // create.
    __impl = new Long(__c0());
  }
  /**
  * Native create
  */
  private native long __c0();
  /**
  * Copy constructor
  */
  public SfmexMMSInterfaceTLV(SfmexMMSInterfaceTLV __src) {
    // A null source is sent to the native copy as handle 0, and the handle returned is stored as
    // this wrapper's own.
    __impl = new Long(__c1(__src == null ? 0L : __src.__getImpl().longValue()));
  }
  /**
  * Native    copy
  */
  private native long __c1(long __src);
  /**
  * Set network address.
  * @param     address 
  */
  public void setAddress(SfmexString address) {
    // Only the handle of the SfmexString crosses to native code, so the Java string wrapper still
    // has to be kept alive and deleted by its caller.
    __m2(__impl, address == null ? 0L : address.__getImpl().longValue());
  }
  /**
  * Native    setAddress
  */
  private native void __m2(long __self, long address);
  /**
  * Set address type.
  * @param     addressType 
  */
  public void setAddressType(int addressType) {
    __m3(__impl, addressType);
  }
  /**
  * Native    setAddressType
  */
  private native void __m3(long __self, int addressType);
  /**
  * Set network bearer.
  * @param     bearer 
  */
  public void setBearer(int bearer) {
    // The value is forwarded without any check on the Java side; the Bearer_E_ constants below
    // name the codes, for example Bearer_E_GSM_SMS is 163.
    __m4(__impl, bearer);
  }
  /**
  * Native    setBearer
  */
  private native void __m4(long __self, int bearer);
  /**
  * Set specified speed.
  * @param     speed 
  */
  public void setSpeed(int speed) {
    // Speed_E_AUTO_BAUDING (197) is the only named speed value, and any other int is passed as
    // given.
    __m5(__impl, speed);
  }
  /**
  * Native    setSpeed
  */
  private native void __m5(long __self, int speed);
  /**
  * Set call type.
  * @param     callType 
  */
  public void setCallType(int callType) {
    // Call types map to the CallType_E_ constants, for example CallType_E_V_110 is 146, with 0 for
    // unknown.
    __m6(__impl, callType);
  }
  /**
  * Native    setCallType
  */
  private native void __m6(long __self, int callType);
  /**
  * Set authentication info.
  * @param     authInfo 
  */
  public void setAuthInfo(SfmexMMSAuthInformation authInfo) {
    __m7(__impl, authInfo == null ? 0L : authInfo.__getImpl().longValue());
  }
  /**
  * Native    setAuthInfo
  */
  private native void __m7(long __self, long authInfo);
  /**
  * Get network address.
  * @param     address 
  */
  public void getAddress(SfmexString address) {
    __m8(__impl, address == null ? 0L : address.__getImpl().longValue());
  }
  /**
  * Native    getAddress
  */
  private native void __m8(long __self, long address);
  /**
  * Get address type.
  */
  public int getAddressType() {
    return __m9(__impl);
  }
  /**
  * Native    getAddressType
  */
  private native int __m9(long __self);
  /**
  * Get network bearer.
  */
  public int getBearer() {
    return __m10(__impl);
  }
  /**
  * Native    getBearer
  */
  private native int __m10(long __self);
  /**
  * Get specified speed.
  */
  public int getSpeed() {
    return __m11(__impl);
  }
  /**
  * Native    getSpeed
  */
  private native int __m11(long __self);
  /**
  * Get call type.
  */
  public int getCallType() {
    return __m12(__impl);
  }
  /**
  * Native    getCallType
  */
  private native int __m12(long __self);
  /**
  * Get authentication info.
  * @param     authInfo 
  */
  public void getAuthInfo(SfmexMMSAuthInformation authInfo) {
    // Unlike SfmexMMSGatewayInformation.getAuthInfo, this returns no int status, so the caller
    // gets no result code for the fill.
    __m13(__impl, authInfo == null ? 0L : authInfo.__getImpl().longValue());
  }
  /**
  * Native    getAuthInfo
  */
  private native void __m13(long __self, long authInfo);
  /**
  * Default hashCode
  */
  public int hashCode() {
    // Identity rests on the handle alone, so two wrappers around the same native object are equal,
    // and two deleted wrappers (both holding 0) are equal too.
    return __impl.hashCode();
  }
  /**
  * Default equals
  */
  public boolean equals(Object o) {
    return o instanceof SfmexMMSInterfaceTLV && __impl.equals(((SfmexMMSInterfaceTLV)o).__impl);
  }
  /**
  * Explicit delete method
  */
  public void delete() {
    // The zero check makes a repeated delete a no-op, and resetting to 0 afterwards stops finalize
    // from freeing the same native object a second time.
    if (__impl.longValue() != 0L) {
      __d(__impl);
      __impl = new Long(0L);
    }
  }
  /**
  * Native delete
  */
  private native void __d(long __self);
  /**
  * static block loading library with SO impl
  */
  static {
    // The library is loaded once, at class initialization and before any native call, unless the
    // property dp.sfmex.auto.noload is present with any value; dp.sfmex.auto.apilibname overrides
    // the default name SfmexApiAutoJni.
    if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
      System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname","SfmexApiAutoJni"));
    }
  }
  /**
  * Whether JAVA wrapper is dependent delete object or not
  */
  private boolean _owner = true;
  /**
  * Own destructor
  */
  public void finalize() {
    // Garbage collection frees the native object only while this wrapper still owns it.
    if(_owner)
    {
      delete();
    }
  }
  /**
  * Not own destructor
  */
  public void delegateDelete() {
    // From here on, only an explicit delete() or another owner frees the native object.
    _owner = false;
  }

  /**
   * A handle of 0 means no native object is attached.
   */
  protected Long __impl = new Long(0);

  public static final int Bearer_E_UNKNOWN_BEARER = 0;
  public static final int Bearer_E_GSM_USSD = 162;
  public static final int Bearer_E_GSM_SMS = 163;
  public static final int Bearer_E_ANSI_136_GUTS = 164;
  public static final int Bearer_E_IS_95_CDMA_SMS = 165;
  public static final int Bearer_E_IS_95_CDMA_CSD = 166;
  public static final int Bearer_E_IS_95_CDMA_PACKET = 167;
  public static final int Bearer_E_ASNI_136_CSD = 168;
  public static final int Bearer_E_ASNI_136_GPRS = 169;
  public static final int Bearer_E_GSM_CSD = 170;
  public static final int Bearer_E_GSM_GPRS = 171;
  public static final int Bearer_E_AMSP_CDPD = 172;
  public static final int Bearer_E_PDC_CSD = 173;
  public static final int Bearer_E_PDC_PACKET = 174;
  public static final int Bearer_E_IDEN_SMS = 175;
  public static final int Bearer_E_IDEN_CSD = 176;
  public static final int Bearer_E_IDEN_PACKET = 177;
  public static final int Bearer_E_FLEX_REFLEX = 178;
  public static final int Bearer_E_PHS_SMS = 179;
  public static final int Bearer_E_PHS_CSD = 180;
  public static final int Bearer_E_TETRA_SDS = 181;
  public static final int Bearer_E_TETRA_PACKET = 182;
  public static final int Bearer_E_ANSI_136_GHOST = 183;
  public static final int Bearer_E_MOBITEX_MPAK = 184;
  public static final int Bearer_E_CDMA2000_1X_SIMPLE_IP = 185;
  public static final int Bearer_E_CDMA2000_1X_MOBILE_IP = 186;

  public static final int Speed_E_AUTO_BAUDING = 197;

  public static final int CallType_E_UNKNOWN_CALLTYPE = 0;
  public static final int CallType_E_ANALOG_MODEM = 144;
  public static final int CallType_E_V_120 = 145;
  public static final int CallType_E_V_110 = 146;
  public static final int CallType_E_X_31 = 147;
  public static final int CallType_E_BIT_TRANSPARENT = 148;
  public static final int CallType_E_DIRECT_ASYNCHRONOUS_DATA_SERVICE = 149;

  /**
   * These header numbers differ from the same-named constants in SfmexMMSGatewayInformation; for
   * example, X_Mms_Address is 8 here and 32 there.
   */
  public static final int HeaderFieldNumber_E_X_Mms_Address = 8;
  public static final int HeaderFieldNumber_E_X_Mms_AddressType = 9;
  public static final int HeaderFieldNumber_E_X_Mms_CallType = 10;

  public static final int HeaderFieldNumber_E_X_Mms_AuthenticationType = 12;
  public static final int HeaderFieldNumber_E_X_Mms_AuthenticationUser = 13;
  public static final int HeaderFieldNumber_E_X_Mms_AuthenticationPassword = 14;

  public static final int HeaderFieldNumber_E_X_Mms_Bearer = 16;
  public static final int HeaderFieldNumber_E_X_Mms_Speed = 37;
};
