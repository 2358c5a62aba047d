package com.taldaro.dp.sfmex.api;

/**
 *   List of UP Profile TLV for X-MMS.
 */
public class SfmexMMSUPTLVList {
  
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
  
  protected SfmexMMSUPTLVList(Long implementation) {
    __impl = implementation;
  }
  
  /**
   *   Creates empty list.
   */
  public SfmexMMSUPTLVList() {
    __impl = new Long(__c0());
  }
  
  private native long __c0();

  /**
   *   Adds new TLV to list.
   * @param tlv MMSUPTLV to be added.
   */
  public  int add(SfmexMMSUPTLV tlv) {
    // Only the TLV's handle goes into the list; the Java TLV wrapper still frees its own handle
    // when finalized.
    return __m1(__impl, (tlv == null) ? 0 : tlv.__getImpl().longValue());
  }

  private native int __m1(long __instance, long tlv);
  
  /**
   *   Moves current position to the first TLV in list.
   */
  public  void moveToFirst() {
    __m2(__impl);
  }

  private native void __m2(long __instance);
  
  /**
   *   Gets next TLV at current position to given object and moves current position.
   * @param tlv Output object.
   */
  public  int getNext(SfmexMMSUPTLV tlv) {
    // Fills the caller's TLV object in place and advances the position. Call moveToFirst before
    // iterating.
    return __m3(__impl, (tlv == null) ? 0 : tlv.__getImpl().longValue());
  }

  private native int __m3(long __instance, long tlv);
  
  /**
   *   Tells if list is empty.
   * @return TRUE if list is empty, otherwise FALSE.
   */
  public  int isEmpty() {
    return __m4(__impl);
  }

  private native int __m4(long __instance);
  
  /**
   *   Returns number of TLVs in list.
   * @return Size of list.
   */
  public  int size() {
    return __m5(__impl);
  }

  private native int __m5(long __instance);
  
  /**
   *   Removes all TLVs from list.
   */
  public  void flush() {
    // Empties the list but keeps the native list itself; delete frees it.
    __m6(__impl);
  }

  private native void __m6(long __instance);
  
  public int hashCode() {
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  // Equality is by native handle.
	  return (other instanceof SfmexMMSUPTLVList) && this.__impl.equals(((SfmexMMSUPTLVList) other).__impl);
  }
  
  /**
   *   Frees the native object.
   */
  public void delete() {
	  if (__impl.longValue() != 0) {
		  // Zeroing the handle makes delete safe to repeat.
		  __d(__impl);
		  __impl = new Long(0);
	  }
  }
  
  private native void __d(long __instance);
  
  private boolean _owner = true;
  
  // Loads the native library unless disabled by system property.
  static {
	// The property stops the automatic load, so the library must then be loaded elsewhere.
	if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
		System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
	}
  }
  
  public void finalize() {
	  // Only an owning wrapper frees its handle.
	  if (_owner) delete();
  }
  
  /**
   *   Gives up ownership of the native object, so finalization will not free it.
   */
  public void delegateDelete() {
	  _owner = false;
  }
}
