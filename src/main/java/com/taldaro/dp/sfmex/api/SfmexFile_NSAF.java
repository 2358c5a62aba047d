package com.taldaro.dp.sfmex.api;

/**
* Interface for EFnsaf file.
*/
public class SfmexFile_NSAF extends SfmexFile {
  /**
   * Wraps an existing native NSAF file handle.
   */
  protected SfmexFile_NSAF(Long impl) {
    super(impl);
  }

/** 
 *      Creates a new instance and calls the native implementation
 */
public SfmexFile_NSAF() {
    // Replaces the null super handle with a new native NSAF object.
    super((Long) null);
      __impl = new Long(__c0());
}
/** 
 *      native implementation of the java SfmexFile_NSAF()
 */
    private native long __c0();

  
/** 
 *  Set NSAF field details into image of SfmexFile_NSAF.
 */
  public int setNSAF(int gsmManualMode, int ampsManualMode, int automaticScanningSequenceFlag, int homeOnlyAmps, final SfmexError error) {
      // The four fields are written together into the image, in the order the native call expects.
      return __m1(__impl, gsmManualMode, ampsManualMode, automaticScanningSequenceFlag, homeOnlyAmps, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int setNSAF()
 */
  private native int __m1(long This, int gsmManualMode, int ampsManualMode, int automaticScanningSequenceFlag, int homeOnlyAmps, long error);

/** 
 *  Get the NSAF field details from image of SfmexFile_NSAF.
 */
  public int getNSAF(int[] gsmManualMode, int[] ampsManualMode, int[] automaticScanningSequenceFlag, int[] homeOnlyAmps, final SfmexError error) {
    // Each of the four out-parameters must be an array of exactly one element; checks run before
    // any native call.
    if (gsmManualMode == null || gsmManualMode.length != 1)
      throw new IllegalArgumentException("parameter gsmManualMode must be array of size 1");
    if (ampsManualMode == null || ampsManualMode.length != 1)
      throw new IllegalArgumentException("parameter ampsManualMode must be array of size 1");
    if (automaticScanningSequenceFlag == null || automaticScanningSequenceFlag.length != 1)
      throw new IllegalArgumentException("parameter automaticScanningSequenceFlag must be array of size 1");
    if (homeOnlyAmps == null || homeOnlyAmps.length != 1)
      throw new IllegalArgumentException("parameter homeOnlyAmps must be array of size 1");
      // Native code fills element 0 of each array, in the same order as setNSAF.
      return __m2(__impl, gsmManualMode, ampsManualMode, automaticScanningSequenceFlag, homeOnlyAmps, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getNSAF()
 */
  private native int __m2(long This, int[] gsmManualMode, int[] ampsManualMode, int[] automaticScanningSequenceFlag, int[] homeOnlyAmps, long error);

/** 
 *  Returns current NSAF related data from file's image
 */
  public int getNSAFImage(final SfmexError error) {
      return __m3(__impl, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int getNSAFImage()
 */
  private native int __m3(long This, long error);

  /**
   * Equality and hashing follow the native handle.
   */
  public int hashCode() {
    return __impl.hashCode();
  }

  public boolean equals(Object other) {
    if(!(other instanceof SfmexFile_NSAF))
      return false;
    return __impl.equals(((SfmexFile_NSAF) other).__impl);
  }
}
