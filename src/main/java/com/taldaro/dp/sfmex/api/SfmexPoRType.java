package com.taldaro.dp.sfmex.api;

/**
 *   PoR type.
 */
public class SfmexPoRType {
  
  /**
   * These PoR codes are plain ints; type_E_Default is a separate value from type_E_NoPor.
   */
  public static final int type_E_NoPor = 0;
  
  public static final int type_E_AlwaysPor = 1;
  
  public static final int type_E_PorOnlyOnError = 2;
  
  public static final int type_E_Default = 3;
  
  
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
  
  protected SfmexPoRType(Long implementation) {
    __impl = implementation;
  }
  
  public SfmexPoRType() {
    // The native object starts in a default state and has no setters here.
    __impl = new Long(__cdefault());
  }
  
  private native long __cdefault();

  public int hashCode() {
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  return (other instanceof SfmexPoRType) && this.__impl.equals(((SfmexPoRType) other).__impl);
  }
  
  /**
   *   Frees the native object.
   */
  public void delete() {
	  if (__impl.longValue() != 0) {
		  // The handle is zeroed after freeing, so a second delete does nothing.
		  __d(__impl);
		  __impl = new Long(0);
	  }
  }
  
  private native void __d(long __instance);
  
  private boolean _owner = true;
  
  // Loads the native library unless disabled by system property.
  static {
	// With the property set, loading is left to the application.
	if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
		System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
	}
  }
  
  public void finalize() {
	  // The handle is freed only if this wrapper still owns it.
	  if (_owner) delete();
  }
  
  /**
   *   Gives up ownership of the native object, so finalization will not free it.
   */
  public void delegateDelete() {
	  _owner = false;
  }
}
