package com.taldaro.dp.sfmex.api;

/**
 * <DL>The <code>SfmexImageRequest</code> class is used to perform image operations on the NTW.
 * <DT><PRE><B>Usage information</B><BR>
 * <DP> The first step is to create the SfmexImageRequest, generally using new SfmexImageRequest().
 * <DP> Once created, the request is passed to the Handler to be executed.
 * <DD>
 * <PRE><TT>m_handler.execute(m_request, err);</TT></PRE>
 * <DP>Set the file list if you want only a number of file(s) image. 
 * </PRE>
 * </DL>
 * 
 */
public class SfmexImageRequest extends SfmexRequest {
  protected SfmexImageRequest(Long impl) {
    super(impl);
  }

/** 
 *      Creates a new instance and calls the native implementation
 */
public SfmexImageRequest() {
    super((Long) null);
      __impl = new Long(__c0());
}
/** 
 *      native implementation of the java SfmexImageRequest()
 */
    private native long __c0();

  
/** 
 *  Set the subscriber identifer 
 */
  public void setSubscriberAddress(SfmexSubscriberAddress subscriberAddress) {
      __m1(__impl, subscriberAddress == null ? 0 : subscriberAddress.__getImpl().longValue());
  }
/** 
 * native implementation of the java void setSubscriberAddress()
 */
  private native void __m1(long This, long subscriberAddress);

/** 
 * The <code>setFileList</code> method sets the list of files which are requested
 */
  public void setFileList(SfmexFileList fileList) {
      __m2(__impl, fileList == null ? 0 : fileList.__getImpl().longValue());
  }
/** 
 * native implementation of the java void setFileList()
 */
  private native void __m2(long This, long fileList);

/** 
 * The <code>setFileList</code> method sets the list of files which are requested
 */
  public int setFileList(SfmexFileList fileList, final SfmexError error) {
      return __m3(__impl, fileList == null ? 0 : fileList.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int setFileList(SfmexFileList, SfmexError)
 */
  private native int __m3(long This, long fileList, long error);

/** 
 *  Get the list of file request
 */
  public void getFileList(SfmexFileList fileList) {
      __m4(__impl, fileList == null ? 0 : fileList.__getImpl().longValue());
  }
/** 
 * native implementation of the java void getFileList()
 */
  private native void __m4(long This, long fileList);

/** 
 *  Set the charset.
 */
  public void setCharset(int charset) {
      __m5(__impl, charset);
  }
/** 
 * native implementation of the java void setCharset()
 */
  private native void __m5(long This, int charset);

/** 
 *  Set the name of the application making the image request
 */
  public void setApplicationName(SfmexString applicationName) {
      __m6(__impl, applicationName == null ? 0 : applicationName.__getImpl().longValue());
  }
/** 
 * native implementation of the java void setApplicationName()
 */
  private native void __m6(long This, long applicationName);

/** 
 *  Set the specification and its version.
 *  <br>
 *  <code>specification</code>: the specification
 *  <br>
 *  <code>version</code>: the version
 */
  public int setSpecification(int specification, int version, final SfmexError error) {
      return __m7(__impl, specification, version, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int setSpecification()
 */
  private native int __m7(long This, int specification, int version, long error);

  public int hashCode() {
    return __impl.hashCode();
  }

  public boolean equals(Object other) {
    if(!(other instanceof SfmexImageRequest))
      return false;
    return __impl.equals(((SfmexImageRequest) other).__impl);
  }
}
