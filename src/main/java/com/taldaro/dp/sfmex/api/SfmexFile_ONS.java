package com.taldaro.dp.sfmex.api;

/**
* This file contains information about the name of the GSM network operator.
*/
public class SfmexFile_ONS extends SfmexFile {
  /**
   * Wraps an existing native ONS file handle.
   */
  protected SfmexFile_ONS(Long impl) {
    super(impl);
  }

/** 
 *      Creates a new instance and calls the native implementation
 */
public SfmexFile_ONS() {
    // Replaces the null super handle with a new native ONS object.
    super((Long) null);
      __impl = new Long(__c0());
}
/** 
 *      native implementation of the java SfmexFile_ONS()
 */
    private native long __c0();

  
/** 
 * Sets operatorName in image
 */
  public int setOperatorNameString(SfmexUniString operatorName, final SfmexError error) {
      // Only the string's handle is passed; a null name becomes handle 0.
      return __m1(__impl, operatorName == null ? 0 : operatorName.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int setOperatorNameString()
 */
  private native int __m1(long This, long operatorName, long error);

/** 
 * gets operatorName from image
 */
  public int getOperatorNameString(SfmexUniString operatorName, final SfmexError error) {
      // The caller supplies the SfmexUniString, and native code fills that object through its
      // handle.
      return __m2(__impl, operatorName == null ? 0 : operatorName.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getOperatorNameString()
 */
  private native int __m2(long This, long operatorName, long error);

/** 
 * get image
 */
  public int getOperatorNameStringImage(final SfmexError error) {
      return __m3(__impl, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getOperatorNameStringImage()
 */
  private native int __m3(long This, long error);

  public int hashCode() {
    return __impl.hashCode();
  }

  /**
   * Equality compares native handles.
   */
  public boolean equals(Object other) {
    if(!(other instanceof SfmexFile_ONS))
      return false;
    return __impl.equals(((SfmexFile_ONS) other).__impl);
  }
}
