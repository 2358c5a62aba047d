package com.taldaro.dp.sfmex.api;

/**
 *   Interface TLV list.
 */
public class SfmexMMSInterfaceTLVList {
  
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
  
  protected SfmexMMSInterfaceTLVList(Long implementation) {
    __impl = implementation;
  }
  
  /**
   *   Creates empty list.
   */
  public SfmexMMSInterfaceTLVList() {
    __impl = new Long(__c0());
  }
  
  private native long __c0();

  /**
   *   Creates copy of list.
   * @param source List to be copied.
   */
  public SfmexMMSInterfaceTLVList(SfmexMMSInterfaceTLVList source) {
    // A null source is passed to native code as handle 0; what the copy then holds is decided
    // natively.
    __impl = new Long(__c1((source == null) ? 0 : source.__getImpl().longValue()));
  }

  private native long __c1(long source);
  
  /**
   *   Adds new TLV to list.
   * @param newTlv TLV to be added.
   */
  public  int add(SfmexMMSInterfaceTLV newTlv) {
    // The list is given only the TLV's handle, so the Java TLV object keeps its own ownership and
    // finalization.
    return __m2(__impl, (newTlv == null) ? 0 : newTlv.__getImpl().longValue());
  }

  private native int __m2(long __instance, long newTlv);
  
  /**
   *   Moves current position to the first TLV in list.
   */
  public  void moveToFirst() {
    __m3(__impl);
  }

  private native void __m3(long __instance);
  
  /**
   *   Gets next TLV at current position to given object and moves current position.
   * @param tlvObject Output object.
   */
  public  int getNext(SfmexMMSInterfaceTLV tlvObject) {
    // The TLV is filled in place rather than returned; callers must create it first, and a null
    // one reaches native code as handle 0.
    return __m4(__impl, (tlvObject == null) ? 0 : tlvObject.__getImpl().longValue());
  }

  private native int __m4(long __instance, long tlvObject);
  
  /**
   *   Tells if list is empty.
   * @return TRUE if list is empty, otherwise FALSE.
   */
  public  int isEmpty() {
    return __m5(__impl);
  }

  private native int __m5(long __instance);
  
  /**
   *   Returns number of TLVs in list.
   * @return Size of list.
   */
  public  int size() {
    return __m6(__impl);
  }

  private native int __m6(long __instance);
  
  /**
   *   Removes all TLVs from list.
   */
  public  void flush() {
    __m7(__impl);
  }

  private native void __m7(long __instance);
  
  public int hashCode() {
	  // Hash and equality follow the native handle, so two wrappers around the same handle compare
	  // equal.
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  return (other instanceof SfmexMMSInterfaceTLVList) && this.__impl.equals(((SfmexMMSInterfaceTLVList) other).__impl);
  }
  
  /**
   *   Frees the native object.
   */
  public void delete() {
	  if (__impl.longValue() != 0) {
		  // The handle is reset to 0 after freeing, so a second delete or a later finalize does
		  // nothing.
		  __d(__impl);
		  __impl = new Long(0);
	  }
  }
  
  private native void __d(long __instance);
  
  private boolean _owner = true;
  
  // Loads the native library unless disabled by system property.
  static {
	// When the property is present, the library must already be loaded elsewhere before any native
	// method runs.
	if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
		System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
	}
  }
  
  public void finalize() {
	  // Only an owning wrapper frees its handle, which keeps a handle from being freed twice once
	  // another owner takes it.
	  if (_owner) delete();
  }
  
  /**
   *   Gives up ownership of the native object, so finalization will not free it.
   */
  public void delegateDelete() {
	  _owner = false;
  }
}
