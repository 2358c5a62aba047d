package com.taldaro.dp.sfmex.api;

/**
 * Wraps a native command list; __impl holds the native handle, and 0 means no native object is
 * attached.
 */
public class SfmexJamCommandList {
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
  protected SfmexJamCommandList(Long impl) {
    __impl = impl;
  }
  /**
  * Default constructor
  */
  public SfmexJamCommandList() {
    // The native create result becomes the handle; every later call passes it as __self.
    __impl = new Long(__c0());
  }
  /**
  * Native create
  */
  private native long __c0();
  /**
  * Get current number of commands
  */
  public int getCount() {
    return __m1(__impl);
  }
  /**
  * Native    getCount
  */
  private native int __m1(long __self);
  /**
  * Add next command to list.
  *   @param     command Next JAM command
  *   @param     e Occurred error
  */
  public int add(SfmexJamCommand command, SfmexError e) {
    // A null command or error is passed to native code as handle 0.
    return __m2(__impl, command == null ? 0L : command.__getImpl().longValue(), e == null ? 0L : e.__getImpl().longValue());
  }
  /**
  * Native    add
  */
  private native int __m2(long __self, long command, long e);
  /**
  * Remove all commands from list.
  */
  public void flush() {
    __m3(__impl);
  }
  /**
  * Native    flush
  */
  private native void __m3(long __self);
  /**
  * Determine is list empty.
  */
  public int isEmpty() {
    return __m4(__impl);
  }
  /**
  * Native    isEmpty
  */
  private native int __m4(long __self);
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
    // Two wrappers are equal only when they hold the same native handle, so wrappers sharing one
    // native list compare equal.
    return o instanceof SfmexJamCommandList && __impl.equals(((SfmexJamCommandList)o).__impl);
  }
  /**
  * Explicit delete method
  */
  public void delete() {
    // Handle 0 marks an already deleted or empty wrapper, so a second delete or a finalize after
    // delete does nothing.
    if (__impl.longValue() != 0L) {
      __d(__impl);
      // Resetting to 0 keeps the native delete from running twice on the same handle.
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
    // Setting dp.sfmex.auto.noload skips loading so the library can be loaded elsewhere; the name
    // defaults to SfmexApiAutoJni.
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
    // A wrapper released by delegateDelete leaves the native object alive, so another owner must
    // free it.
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
