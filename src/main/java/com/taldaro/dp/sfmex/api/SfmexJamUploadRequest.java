package com.taldaro.dp.sfmex.api;

/**
 * Subclass that shares the parent's __impl handle for the native JAM upload request.
 */
public class SfmexJamUploadRequest extends SfmexUploadRequest {
  /**
  * Protected parametrized constructor
  */
  protected SfmexJamUploadRequest(Long impl) {
    super(impl);
  }
  /**
  * Default constructor
  */
  public SfmexJamUploadRequest() {
    // The parent gets a null handle and the native create below supplies the real one.
    super((Long)null);

    __impl = new Long(__c0());
  }
  /**
  * Native create
  */
  private native long __c0();
  /**
  * Set scenario for JAM service in upload request.
  *   @param     command JAM command
  */
  public void setCommand(SfmexJamCommand command) {
    // A null command is passed as handle 0.
    __m1(__impl, command == null ? 0L : command.__getImpl().longValue());
  }
  /**
  * Native    setCommand
  */
  private native void __m1(long __self, long command);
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
    return o instanceof SfmexJamUploadRequest && __impl.equals(((SfmexJamUploadRequest)o).__impl);
  }
}
