package com.taldaro.dp.sfmex.api;

/**
* This class store CPHS information related file .
*/
public class SfmexFile_CPHS extends SfmexFile {
  /**
   * Wraps an existing native CPHS file handle without allocating.
   */
  protected SfmexFile_CPHS(Long impl) {
    super(impl);
  }

/** 
 *      Creates a new instance and calls the native implementation
 */
public SfmexFile_CPHS() {
    // The superclass stores a null handle first; the native constructor's address then replaces
    // it.
    super((Long) null);
      __impl = new Long(__c0());
}
/** 
 *      native implementation of the java SfmexFile_CPHS()
 */
    private native long __c0();

  
/** 
 * Set values of CPHS Phase, in the image
 */
  public int setCPHSPhase(int phase, final SfmexError error) {
      // The phase is written into the file image, not sent anywhere; the int return is the native
      // status.
      return __m1(__impl, phase, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int setCPHSPhase()
 */
  private native int __m1(long This, int phase, long error);

/** 
 *  Sets Allocated/Activated values of CPHServices in the image
 */
  public int setCPHServices(int cspAllocated, int cspActivated, int sstAllocated, int sstActivated, int mailboxNumberAllocated, int mailboxNumberActivated, int onsAllocated, int onsActivated, int informationNumberAllocated, int informationNumberActivated, final SfmexError error) {
      // Each service takes an allocated/activated pair, in the fixed order CSP, SST, mailbox
      // number, ONS, information number. The native call relies on this argument order.
      return __m2(__impl, cspAllocated, cspActivated, sstAllocated, sstActivated, mailboxNumberAllocated, mailboxNumberActivated, onsAllocated, onsActivated, informationNumberAllocated, informationNumberActivated, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int setCPHServices()
 */
  private native int __m2(long This, int cspAllocated, int cspActivated, int sstAllocated, int sstActivated, int mailboxNumberAllocated, int mailboxNumberActivated, int onsAllocated, int onsActivated, int informationNumberAllocated, int informationNumberActivated, long error);

/** 
 *  Get information about CPHS phase for subscriber
 */
  public int getCPHSPhase(int[] phase, final SfmexError error) {
    // Each int[] is an out-parameter of exactly one element, which native code fills in; a null or
    // wrongly sized array is rejected before the native call.
    if (phase == null || phase.length != 1)
      throw new IllegalArgumentException("parameter phase must be array of size 1");
      // On return, phase[0] holds the value read from the image.
      return __m3(__impl, phase, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getCPHSPhase()
 */
  private native int __m3(long This, int[] phase, long error);

/** 
 *  Get information about CPHS services
 */
  public int getCPHServices(int[] cspAllocated, int[] cspActivated, int[] sstAllocated, int[] sstActivated, int[] mailboxNumberAllocated, int[] mailboxNumberActivated, int[] onsAllocated, int[] onsActivated, int[] informationNumberAllocated, int[] informationNumberActivated, final SfmexError error) {
    // All ten arrays must be single-element out-parameters. Validation runs before native code is
    // touched, so a failure leaves the image unread.
    if (cspAllocated == null || cspAllocated.length != 1)
      throw new IllegalArgumentException("parameter cspAllocated must be array of size 1");
    if (cspActivated == null || cspActivated.length != 1)
      throw new IllegalArgumentException("parameter cspActivated must be array of size 1");
    if (sstAllocated == null || sstAllocated.length != 1)
      throw new IllegalArgumentException("parameter sstAllocated must be array of size 1");
    if (sstActivated == null || sstActivated.length != 1)
      throw new IllegalArgumentException("parameter sstActivated must be array of size 1");
    if (mailboxNumberAllocated == null || mailboxNumberAllocated.length != 1)
      throw new IllegalArgumentException("parameter mailboxNumberAllocated must be array of size 1");
    if (mailboxNumberActivated == null || mailboxNumberActivated.length != 1)
      throw new IllegalArgumentException("parameter mailboxNumberActivated must be array of size 1");
    if (onsAllocated == null || onsAllocated.length != 1)
      throw new IllegalArgumentException("parameter onsAllocated must be array of size 1");
    if (onsActivated == null || onsActivated.length != 1)
      throw new IllegalArgumentException("parameter onsActivated must be array of size 1");
    if (informationNumberAllocated == null || informationNumberAllocated.length != 1)
      throw new IllegalArgumentException("parameter informationNumberAllocated must be array of size 1");
    if (informationNumberActivated == null || informationNumberActivated.length != 1)
      throw new IllegalArgumentException("parameter informationNumberActivated must be array of size 1");
      // Native code writes one value into element 0 of each array, in the same order as
      // setCPHServices.
      return __m4(__impl, cspAllocated, cspActivated, sstAllocated, sstActivated, mailboxNumberAllocated, mailboxNumberActivated, onsAllocated, onsActivated, informationNumberAllocated, informationNumberActivated, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getCPHServices()
 */
  private native int __m4(long This, int[] cspAllocated, int[] cspActivated, int[] sstAllocated, int[] sstActivated, int[] mailboxNumberAllocated, int[] mailboxNumberActivated, int[] onsAllocated, int[] onsActivated, int[] informationNumberAllocated, int[] informationNumberActivated, long error);

/** 
 * Returns the CPHS phase part of the image
 */
  public int getCPHSPhaseImage(final SfmexError error) {
      // These image getters return the native int result and take no out-parameters.
      return __m5(__impl, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getCPHSPhaseImage()
 */
  private native int __m5(long This, long error);

/** 
 * Returns the value of CPHServices in image
 */
  public int getCPHSServicesImage(final SfmexError error) {
      return __m6(__impl, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getCPHSServicesImage()
 */
  private native int __m6(long This, long error);

/** 
 *  Returns current image
 */
  public int getCPHSImage(final SfmexError error) {
      return __m7(__impl, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getCPHSImage()
 */
  private native int __m7(long This, long error);

  /**
   * Equality and hashing follow the native handle.
   */
  public int hashCode() {
    return __impl.hashCode();
  }

  public boolean equals(Object other) {
    if(!(other instanceof SfmexFile_CPHS))
      return false;
    return __impl.equals(((SfmexFile_CPHS) other).__impl);
  }
}
