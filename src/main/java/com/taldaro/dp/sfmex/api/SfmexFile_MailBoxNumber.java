package com.taldaro.dp.sfmex.api;

/**
* This class contain records of operator specific short hand numbers  (MailBoxNumbers)
*  for the subscriber services.
* 
*/
public class SfmexFile_MailBoxNumber extends GsmFile_XDN {
  /**
   * Adds no methods of its own; record handling comes from GsmFile_XDN.
   */
  protected SfmexFile_MailBoxNumber(Long impl) {
    super(impl);
  }

/** 
 *      Creates a new instance and calls the native implementation
 */
public SfmexFile_MailBoxNumber() {
    // Replaces the null super handle with a native mailbox-number file.
    super((Long) null);
      __impl = new Long(__c0());
}
/** 
 *      native implementation of the java SfmexFile_MailBoxNumber()
 */
    private native long __c0();


  public int hashCode() {
    return __impl.hashCode();
  }

  /**
   * Equality compares native handles.
   */
  public boolean equals(Object other) {
    if(!(other instanceof SfmexFile_MailBoxNumber))
      return false;
    return __impl.equals(((SfmexFile_MailBoxNumber) other).__impl);
  }
}
