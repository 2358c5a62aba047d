package com.taldaro.dp.sfmex.api;

/**
 * Wraps native gateway data: host, port, address type, service and auth info.
 */
public class SfmexMMSGatewayInformation {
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
  protected SfmexMMSGatewayInformation(Long impl) {
    __impl = impl;
  }
  /**
  * Default constructor
  */
  public SfmexMMSGatewayInformation() {
    __impl = new Long(__c0());
  }
  /**
  * Native create
  */
  private native long __c0();
  /**
  * Copy constructor
  */
  public SfmexMMSGatewayInformation(SfmexMMSGatewayInformation __src) {
    // A null source becomes handle 0; the copy gets its own native handle.
    __impl = new Long(__c1(__src == null ? 0L : __src.__getImpl().longValue()));
  }
  /**
  * Native    copy
  */
  private native long __c1(long __src);
  /**
  * Set gateway host name.
  * @param     name 
  */
  public void setHost(SfmexString name) {
    __m2(__impl, name == null ? 0L : name.__getImpl().longValue());
  }
  /**
  * Native    setHost
  */
  private native void __m2(long __self, long name);
  /**
  * Set port number.
  * @param     port 
  */
  public void setPort(SfmexString port) {
    // The port is passed as an SfmexString, not a number.
    __m3(__impl, port == null ? 0L : port.__getImpl().longValue());
  }
  /**
  * Native    setPort
  */
  private native void __m3(long __self, long port);
  /**
  * Set address type.
  * @param     type 
  */
  public void setType(int type) {
    // Expected values are the TypeOfAddress constants below.
    __m4(__impl, type);
  }
  /**
  * Native    setType
  */
  private native void __m4(long __self, int type);
  /**
  * Set service type.
  * @param     service 
  */
  public void setService(int service) {
    // Expected values are the Service constants below.
    __m5(__impl, service);
  }
  /**
  * Native    setService
  */
  private native void __m5(long __self, int service);
  /**
  * Set authentication info.
  * @param     authInfo 
  */
  public void setAuthInfo(SfmexMMSAuthInformation authInfo) {
    // A null auth info is passed as handle 0.
    __m6(__impl, authInfo == null ? 0L : authInfo.__getImpl().longValue());
  }
  /**
  * Native    setAuthInfo
  */
  private native void __m6(long __self, long authInfo);
  /**
  * Get gateway host name.
  * @param     name 
  */
  public void getHost(SfmexString name) {
    // Writes into the caller's SfmexString.
    __m7(__impl, name == null ? 0L : name.__getImpl().longValue());
  }
  /**
  * Native    getHost
  */
  private native void __m7(long __self, long name);
  /**
  * Get port number.
  * @param     port 
  */
  public void getPort(SfmexString port) {
    __m8(__impl, port == null ? 0L : port.__getImpl().longValue());
  }
  /**
  * Native    getPort
  */
  private native void __m8(long __self, long port);
  /**
  * Get address type.
  */
  public int getType() {
    return __m9(__impl);
  }
  /**
  * Native    getType
  */
  private native int __m9(long __self);
  /**
  * Get service type.
  */
  public int getService() {
    return __m10(__impl);
  }
  /**
  * Native    getService
  */
  private native int __m10(long __self);
  /**
  * Get authentication info.
  * @param     authInfo 
  */
  public int getAuthInfo(SfmexMMSAuthInformation authInfo) {
    // Fills the caller's object and returns a native status.
    return __m11(__impl, authInfo == null ? 0L : authInfo.__getImpl().longValue());
  }
  /**
  * Native    getAuthInfo
  */
  private native int __m11(long __self, long authInfo);
  /**
  * Default hashCode
  */
  public int hashCode() {
    return __impl.hashCode();
  }
  /**
  * Default equals
  */
  public boolean equals(Object o) {
    return o instanceof SfmexMMSGatewayInformation && __impl.equals(((SfmexMMSGatewayInformation)o).__impl);
  }
  /**
  * Explicit delete method
  */
  public void delete() {
    // Handle 0 means already freed, so repeat calls are harmless.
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
    // Owning wrappers free the native object when collected; delegateDelete turns this off.
    if(_owner)
    {
      delete();
    }
  }
  /**
  * Not own destructor
  */
  public void delegateDelete() {
    _owner = false;
  }

  protected Long __impl = new Long(0);

  /**
   * Address type codes; 0 means unknown and the rest run from 133 to 142.
   */
  public static final int TypeOfAddress_E_UNKNOWN_ADDRESS = 0;
  public static final int TypeOfAddress_E_IPv4 = 133;
  public static final int TypeOfAddress_E_IPv6 = 134;
  public static final int TypeOfAddress_E_E164 = 135;
  public static final int TypeOfAddress_E_ALPHA = 136;
  public static final int TypeOfAddress_E_APN = 137;
  public static final int TypeOfAddress_E_SCODE = 138;
  public static final int TypeOfAddress_E_TETRA_ITSI = 139;
  public static final int TypeOfAddress_E_MAN = 140;
  public static final int TypeOfAddress_E_APPSRV = 141;
  public static final int TypeOfAddress_E_OBEX = 142;

  /**
   * Service codes run from 202 to 211, and 0 means unknown.
   */
  public static final int Service_E_CL_WSP = 202;
  public static final int Service_E_CO_WSP = 203;
  public static final int Service_E_CL_SEC_WSP = 204;
  public static final int Service_E_CO_SEC_WSP = 205;
  public static final int Service_E_CL_SEC_WTA = 206;
  public static final int Service_E_CO_SEC_WTA = 207;
  public static final int Service_E_OTA_HTTP_TO = 208;
  public static final int Service_E_OTA_HTTP_TLS_TO = 209;
  public static final int Service_E_OTA_HTTP_PO = 210;
  public static final int Service_E_OTA_HTTP_TLS_PO = 211;
  public static final int Service_E_UNKNOWN_SERVICE = 0;

  /**
   * Header field numbers for gateway fields; they are not contiguous, and auth fields use 25 to
   * 27.
   */
  public static final int HeaderFieldNumber_E_X_Mms_Address = 32;
  public static final int HeaderFieldNumber_E_X_Mms_TypeOfAddress = 33;
  public static final int HeaderFieldNumber_E_X_Mms_Port = 35;
  public static final int HeaderFieldNumber_E_X_Mms_Service = 36;
  public static final int HeaderFieldNumber_E_X_Mms_AuthenticationType = 25;
  public static final int HeaderFieldNumber_E_X_Mms_AuthenticationUser = 26;
  public static final int HeaderFieldNumber_E_X_Mms_AuthenticationPassword = 27;
};
