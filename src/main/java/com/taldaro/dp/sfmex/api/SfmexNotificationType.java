package com.taldaro.dp.sfmex.api;

/**
 *   Notification type.
 */
public class SfmexNotificationType {
  
  /**
   * These constants are the values for SfmexOtaRequest.setStatusNotification.
   */
  public static final int type_E_None = 0;
  
  public static final int type_E_All = 1;
  
  public static final int type_E_OnlyFinal = 2;
  
  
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
  
  protected SfmexNotificationType(Long implementation) {
    __impl = implementation;
  }
  
  public SfmexNotificationType() {
    // The native object is created in a default state; this class has no mutators.
    __impl = new Long(__cdefault());
  }
  
  private native long __cdefault();

  public int hashCode() {
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  return (other instanceof SfmexNotificationType) && this.__impl.equals(((SfmexNotificationType) other).__impl);
  }
  
  /**
   *   Frees the native object.
   */
  public void delete() {
	  if (__impl.longValue() != 0) {
		  // The handle is zeroed after freeing to stop a double free.
		  __d(__impl);
		  __impl = new Long(0);
	  }
  }
  
  private native void __d(long __instance);
  
  private boolean _owner = true;
  
  // Loads the native library unless disabled by system property.
  static {
	// The property turns off loading here, so the library must be loaded elsewhere.
	if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
		System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
	}
  }
  
  public void finalize() {
	  // The handle is freed only if ownership was kept.
	  if (_owner) delete();
  }
  
  /**
   *   Gives up ownership of the native object, so finalization will not free it.
   */
  public void delegateDelete() {
	  _owner = false;
  }
}
