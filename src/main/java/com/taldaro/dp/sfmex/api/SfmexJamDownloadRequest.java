package com.taldaro.dp.sfmex.api;

/**
 * Subclass that shares the parent's __impl handle for the native JAM download request.
 */
public class SfmexJamDownloadRequest extends SfmexDownloadRequest {
  /**
  * Protected parametrized constructor
  */
  protected SfmexJamDownloadRequest(Long impl) {
    super(impl);
  }
  /**
  * Default constructor
  */
  public SfmexJamDownloadRequest() {
    // The parent gets a null handle and the real handle is set just after, so the parent never
    // creates its own native object.
    super((Long)null);

    __impl = new Long(__c0());
  }
  /**
  * Native create
  */
  private native long __c0();
  /**
  * Set scenario for JAM service in download request.
  *   @param     commands List of JAM commands
  */
  public void setCommandList(SfmexJamCommandList commands) {
    __m1(__impl, commands == null ? 0L : commands.__getImpl().longValue());
  }
  /**
  * Native    setCommandList
  */
  private native void __m1(long __self, long commands);
  /**
  * Set scenario for JAM service in download request.
  *   @param     commands List of JAM commands
  *   @param     e Occurred error
  */
  public int setCommandList(SfmexJamCommandList commands, SfmexError e) {
    // Unlike the one-argument form, this returns a status and reports failure through e; nulls
    // become handle 0.
    return __m2(__impl, commands == null ? 0L : commands.__getImpl().longValue(), e == null ? 0L : e.__getImpl().longValue());
  }
  /**
  * Native    setCommandList
  */
  private native int __m2(long __self, long commands, long e);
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
    return o instanceof SfmexJamDownloadRequest && __impl.equals(((SfmexJamDownloadRequest)o).__impl);
  }
}
