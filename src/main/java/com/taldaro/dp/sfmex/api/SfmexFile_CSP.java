package com.taldaro.dp.sfmex.api;

/**
 * SfmexFile_CSP is NTW's interface for EFcsp file. Its elements are accessed
 * by serviceGroupByte, serviceByte or index.
*/
public class SfmexFile_CSP extends SfmexFile {
  /**
   * Wraps an existing native CSP file handle.
   */
  protected SfmexFile_CSP(Long impl) {
    super(impl);
  }

/** 
 *      Creates a new instance and calls the native implementation
 */
public SfmexFile_CSP() {
    // The null super handle is replaced by a freshly created native CSP object.
    super((Long) null);
      __impl = new Long(__c0());
}
/** 
 *      native implementation of the java SfmexFile_CSP()
 */
    private native long __c0();

  
/** 
 * Set customer service profile, in image, for selected serviceGroupByte, serviceByte.
 */
  public int setCustomerServiceProfile(int serviceGroupByte, int serviceByte, int profile, final SfmexError error) {
      // Entries are addressed by the pair serviceGroupByte and serviceByte, and the profile is
      // stored for that pair in the image.
      return __m1(__impl, serviceGroupByte, serviceByte, profile, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int setCustomerServiceProfile()
 */
  private native int __m1(long This, int serviceGroupByte, int serviceByte, int profile, long error);

/** 
 * Get customer service profile, from image, at the given index; serviceGroupByte and serviceByte are returned by reference.
 */
  public int getCustomerServiceProfile(int index, int[] serviceGroupByte, int[] serviceByte, final SfmexError error) {
    // Both out-arrays must have exactly one element; native code writes the pair found at the
    // given index into element 0.
    if (serviceGroupByte == null || serviceGroupByte.length != 1)
      throw new IllegalArgumentException("parameter serviceGroupByte must be array of size 1");
    if (serviceByte == null || serviceByte.length != 1)
      throw new IllegalArgumentException("parameter serviceByte must be array of size 1");
      // Here lookup goes by index, unlike the setter, which goes by byte pair.
      return __m2(__impl, index, serviceGroupByte, serviceByte, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getCustomerServiceProfile()
 */
  private native int __m2(long This, int index, int[] serviceGroupByte, int[] serviceByte, long error);

/** 
 *  Returns the customer service profile image at the given index
 */
  public int getCustomerServiceProfileImage(int index, final SfmexError error) {
      // The index-taking overload reads a single entry; the overload without an index below reads
      // the whole image.
      return __m3(__impl, index, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getCustomerServiceProfileImage(int)
 */
  private native int __m3(long This, int index, long error);

/** 
 *  Returns the customer service profile image
 */
  public int getCustomerServiceProfileImage(final SfmexError error) {
      return __m4(__impl, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getCustomerServiceProfileImage()
 */
  private native int __m4(long This, long error);

  /**
   * Equality and hashing follow the native handle.
   */
  public int hashCode() {
    return __impl.hashCode();
  }

  public boolean equals(Object other) {
    if(!(other instanceof SfmexFile_CSP))
      return false;
    return __impl.equals(((SfmexFile_CSP) other).__impl);
  }
}
