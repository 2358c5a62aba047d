package com.taldaro.dp.sfmex.api;

/**
 *   MMS Relay location.
 */
public class SfmexMMSRelayServer {
  
  /**
   *   Handle of the native object.
   */
  protected Long __impl = new Long(0);
  
  protected Long __getImpl() {
    return __impl;
  }
  
  protected void __setImpl(Long impl) {
    __impl = impl;
  }
  
  protected SfmexMMSRelayServer(Long implementation) {
    __impl = implementation;
  }
  
  public SfmexMMSRelayServer() {
    __impl = new Long(__c0());
  }
  
  private native long __c0();

  /**
   *   Copy constructor.
   * @param other Object to copy.
   */
  public SfmexMMSRelayServer(SfmexMMSRelayServer other) {
    // A null source is sent as handle 0; what the copy then holds is decided natively.
    __impl = new Long(__c1((other == null) ? 0 : other.__getImpl().longValue()));
  }

  private native long __c1(long other);
  
  /**
   *   Sets URI.
   * @param address URI.
   */
  public  void setAddress(SfmexString address) {
    // Only the string's handle is passed, so the caller keeps ownership of the SfmexString.
    __m2(__impl, (address == null) ? 0 : address.__getImpl().longValue());
  }

  private native void __m2(long __instance, long address);
  
  /**
   *   Gets URI.
   * @param address Output string.
   */
  public  void getAddress(SfmexString address) {
    // The address is written into the given string rather than returned, so the caller must supply
    // one.
    __m3(__impl, (address == null) ? 0 : address.__getImpl().longValue());
  }

  private native void __m3(long __instance, long address);
  
  public int hashCode() {
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  // Two wrappers are equal exactly when they hold the same native handle.
	  return (other instanceof SfmexMMSRelayServer) && this.__impl.equals(((SfmexMMSRelayServer) other).__impl);
  }
  
  /**
   *   Frees the native object.
   */
  public void delete() {
	  if (__impl.longValue() != 0) {
		  // The handle is zeroed after freeing, so repeated delete calls and finalize are
		  // harmless.
		  __d(__impl);
		  __impl = new Long(0);
	  }
  }
  
  private native void __d(long __instance);
  
  private boolean _owner = true;
  
  // Loads the native library unless disabled by system property.
  static {
	// When the property is set, the native library has to be loaded some other way first.
	if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
		System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
	}
  }
  
  public void finalize() {
	  // Finalization frees the handle only while this wrapper still owns it.
	  if (_owner) delete();
  }
  
  /**
   *   Gives up ownership of the native object, so finalization will not free it.
   */
  public void delegateDelete() {
	  _owner = false;
  }
}
