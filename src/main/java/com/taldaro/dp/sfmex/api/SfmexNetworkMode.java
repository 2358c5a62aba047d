package com.taldaro.dp.sfmex.api;

/**
 *   Network mode.
 */
public class SfmexNetworkMode {
  
  /**
   * These int codes are what callers pass where a network mode is wanted; this class only wraps a
   * default native object.
   */
  public static final int mode_E_Unknown = 0;
  
  public static final int mode_E_TDMANative = 1;
  
  public static final int mode_E_GSMNative = 2;
  
  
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
  
  protected SfmexNetworkMode(Long implementation) {
    __impl = implementation;
  }
  
  public SfmexNetworkMode() {
    // The native object is created in a default state; there is no setter on this class.
    __impl = new Long(__cdefault());
  }
  
  private native long __cdefault();

  public int hashCode() {
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  return (other instanceof SfmexNetworkMode) && this.__impl.equals(((SfmexNetworkMode) other).__impl);
  }
  
  /**
   *   Frees the native object.
   */
  public void delete() {
	  if (__impl.longValue() != 0) {
		  // The handle is reset to 0 so that a repeated delete or finalize has no effect.
		  __d(__impl);
		  __impl = new Long(0);
	  }
  }
  
  private native void __d(long __instance);
  
  private boolean _owner = true;
  
  // Loads the native library unless disabled by system property.
  static {
	// If the property is set, the native library has to be loaded beforehand.
	if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
		System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
	}
  }
  
  public void finalize() {
	  // The handle is freed only while this wrapper owns it.
	  if (_owner) delete();
  }
  
  /**
   *   Gives up ownership of the native object, so finalization will not free it.
   */
  public void delegateDelete() {
	  _owner = false;
  }
}
