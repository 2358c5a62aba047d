package com.taldaro.dp.sfmex.api;

/**
* Description on IDL:
* <DL>This class is suited to store the information about a file upload request.
* </DL> 
* 
*/
public class SfmexFileUploadRequest extends SfmexUploadRequest {
/**
 * Defines values for the upload type passed to the constructor
 */
public static final int uploadType_E_SynchronizeDatabase = 1;
/**
 * Accepted by the action constructor. SynchronizeDatabase is 1 and ReadWithoutUpdatingDatabase is
 * 2.
 */
public static final int uploadType_E_ReadWithoutUpdatingDatabase = 2;
  
  /**
   * Wraps an existing handle without creating a new native request.
   */
  protected SfmexFileUploadRequest(Long impl) {
    super(impl);
  }

/** 
 *      Creates a new instance and calls the native implementation
 *      @param action        Initiation mode for a file upload request
 */
public SfmexFileUploadRequest(int action) {
    // The superclass receives a null handle, and it is replaced right away by the native object
    // built for this action.
    super((Long) null);
      __impl = new Long(__c0(action));
}
/** 
 *      native implementation of the java SfmexFileUploadRequest(int action)
 */
    private native long __c0(int action);

/** 
 *      Creates a new instance and calls the native implementation
 */
public SfmexFileUploadRequest() {
    // As above, but the native side chooses the default action.
    super((Long) null);
      __impl = new Long(__c1());
}
/** 
 *      native implementation of the java SfmexFileUploadRequest()
 */
    private native long __c1();

  
/** 
 * The <code>setFileList</code> method sets the list of files which are requested
 */
  public int setFileList(SfmexFileList fileList, final SfmexError error) {
      // Passes the list's handle, so the request refers to the native list and does not copy
      // Java-side state. A null list becomes handle 0.
      return __m2(__impl, fileList == null ? 0 : fileList.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int setFileList()
 */
  private native int __m2(long This, long fileList, long error);

/** 
 *  Set the specification and the version of the file upload request.
 */
  public int setSpecification(final int specification, final int version, final SfmexError error) {
      // Specification and version go to native code unchanged; the returned int is the native
      // status.
      return __m3(__impl, specification, version, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int setSpecification()
 */
  private native int __m3(long This, int specification, int version, long error);

  public int hashCode() {
    return __impl.hashCode();
  }

  public boolean equals(Object other) {
    if(!(other instanceof SfmexFileUploadRequest))
      return false;
    // Equality compares native handles, so a wrapper equals another only if both point to the same
    // native request.
    return __impl.equals(((SfmexFileUploadRequest) other).__impl);
  }
}
