package com.taldaro.dp.sfmex.api;

/**
 * Wraps a native CP TLV that combines a relay server, gateway info and interface list.
 */
public class SfmexMMSCPTLV {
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
  protected SfmexMMSCPTLV(Long impl) {
    __impl = impl;
  }
  /**
  * Default constructor
  */
  public SfmexMMSCPTLV() {
    __impl = new Long(__c0());
  }
  /**
  * Native create
  */
  private native long __c0();
  /**
  * Copy constructor
  */
  public SfmexMMSCPTLV(SfmexMMSCPTLV __src) {
    // A null source becomes handle 0; the copy gets a new native handle owned by this wrapper.
    __impl = new Long(__c1(__src == null ? 0L : __src.__getImpl().longValue()));
  }
  /**
  * Native    copy
  */
  private native long __c1(long __src);
  /**
  * Set relay server.
  * @param     server 
  */
  public void setRelayServer(SfmexMMSRelayServer server) {
    __m2(__impl, server == null ? 0L : server.__getImpl().longValue());
  }
  /**
  * Native    setRelayServer
  */
  private native void __m2(long __self, long server);
  /**
  * Set GW Info
  * @param     information 
  */
  public void setGatewayInfo(SfmexMMSGatewayInformation information) {
    // A null gateway is passed as handle 0.
    __m3(__impl, information == null ? 0L : information.__getImpl().longValue());
  }
  /**
  * Native    setGatewayInfo
  */
  private native void __m3(long __self, long information);
  /**
  * Set interface TLV List.
  * @param     interfaces 
  */
  public void setInterfaces(SfmexMMSInterfaceTLVList interfaces) {
    __m4(__impl, interfaces == null ? 0L : interfaces.__getImpl().longValue());
  }
  /**
  * Native    setInterfaces
  */
  private native void __m4(long __self, long interfaces);
  /**
  * Get relay server.
  * @param     server - relay server to fill
  */
  public void getRelayServer(SfmexMMSRelayServer server) {
    // Fills the caller's server object rather than returning a new one.
    __m5(__impl, server == null ? 0L : server.__getImpl().longValue());
  }
  /**
  * Native    getRelayServer
  */
  private native void __m5(long __self, long server);
  /**
  * Get Gateway Info
  * @param     information 
  */
  public int getGatewayInfo(SfmexMMSGatewayInformation information) {
    // Fills the caller's object and returns a native status, unlike the other getters here.
    return __m6(__impl, information == null ? 0L : information.__getImpl().longValue());
  }
  /**
  * Native    getGatewayInfo
  */
  private native int __m6(long __self, long information);
  /**
  * Get interfaces TLV list.
  * @param     interfaces 
  */
  public void getInterfaces(SfmexMMSInterfaceTLVList interfaces) {
    // Fills the caller's interface list.
    __m7(__impl, interfaces == null ? 0L : interfaces.__getImpl().longValue());
  }
  /**
  * Native    getInterfaces
  */
  private native void __m7(long __self, long interfaces);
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
    return o instanceof SfmexMMSCPTLV && __impl.equals(((SfmexMMSCPTLV)o).__impl);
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
}
