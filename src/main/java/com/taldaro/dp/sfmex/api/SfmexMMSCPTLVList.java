package com.taldaro.dp.sfmex.api;

/**
 * Wraps a native list of CP TLVs with an internal cursor for iteration.
 */
public class SfmexMMSCPTLVList {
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
  protected SfmexMMSCPTLVList(Long impl) {
    __impl = impl;
  }
  /**
  * Default constructor
  */
  public SfmexMMSCPTLVList() {
    __impl = new Long(__c0());
  }
  /**
  * Native create
  */
  private native long __c0();
  /**
  * Copy constructor
  */
  public SfmexMMSCPTLVList(SfmexMMSCPTLVList __src) {
    __impl = new Long(__c1(__src == null ? 0L : __src.__getImpl().longValue()));
  }
  /**
  * Native    copy
  */
  private native long __c1(long __src);
  /**
  * Add CP TLV to  CP TLV list.
  * @param     mmscptlv CP TLV to add
  */
  public int add(SfmexMMSCPTLV mmscptlv) {
    // A null entry is passed as handle 0; the return value is a native status.
    return __m2(__impl, mmscptlv == null ? 0L : mmscptlv.__getImpl().longValue());
  }
  /**
  * Native    add
  */
  private native int __m2(long __self, long mmscptlv);
  /**
  * Set pointer to first CP TLV in CP TLV list
  */
  public void moveToFirst() {
    // Resets the cursor; call this before a loop of getNext calls.
    __m3(__impl);
  }
  /**
  * Native    moveToFirst
  */
  private native void __m3(long __self);
  /**
  * Get next CP TLV from CP TLV list.
  * @param     mmscptlv - CP TLV to fill
  */
  public int getNext(SfmexMMSCPTLV mmscptlv) {
    // Copies the current entry into the caller's object and moves the cursor; the return value
    // reports success or the end of the list.
    return __m4(__impl, mmscptlv == null ? 0L : mmscptlv.__getImpl().longValue());
  }
  /**
  * Native    getNext
  */
  private native int __m4(long __self, long mmscptlv);
  /**
  * Determine whether CP TLV list is empty.
  */
  public int isEmpty() {
    // Returns an int flag rather than a boolean.
    return __m5(__impl);
  }
  /**
  * Native    isEmpty
  */
  private native int __m5(long __self);
  /**
  * Return number of CP TVLs in CP TVL list
  */
  public int size() {
    return __m6(__impl);
  }
  /**
  * Native    size
  */
  private native int __m6(long __self);
  /**
  * Cleanup CP TLV list.
  */
  public void flush() {
    // Removes all entries; the cursor position afterward depends on the native side.
    __m7(__impl);
  }
  /**
  * Native    flush
  */
  private native void __m7(long __self);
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
    return o instanceof SfmexMMSCPTLVList && __impl.equals(((SfmexMMSCPTLVList)o).__impl);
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
