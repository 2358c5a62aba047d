package com.taldaro.dp.sfmex.api;

/**
 *   Status notification extended with PoR information.
 */
public class SfmexPorStatusNotification extends SfmexStatusNotification {
  
  protected SfmexPorStatusNotification(Long implementation) {
    super(implementation);
  }
  
  public SfmexPorStatusNotification() {
    // The superclass gets a null handle and the real one is set on the next line, so no native
    // call should depend on the handle during super construction.
    super((Long) null);
    __impl = new Long(__c0());
  }
  
  private native long __c0();

  /**
   *   Gets ResponseCode
   * @return Integer representation of ResponseCode
   */
  public  int getResponseCode() {
    return __m1(__impl);
  }

  private native int __m1(long __instance);
  
  /**
   *   Gets LastExecutedCommandNumber
   * @return Number of last executed APDU command
   */
  public  int getLastExecutedCommandNumber() {
    return __m2(__impl);
  }

  private native int __m2(long __instance);
  
  /**
   *   Gets LastExecutedCommandStatusWord
   * @return Status word of last executed command
   */
  public  int getLastExecutedCommandStatusWord() {
    return __m3(__impl);
  }

  private native int __m3(long __instance);
  
  /**
   *   Checks whether there is additional response data
   */
  public  int isAdditionalResponseDataAvailable() {
    // Returns an int flag; check it before calling getAdditionalResponseData.
    return __m4(__impl);
  }

  private native int __m4(long __instance);
  
  /**
   *   Gets AdditionalResponseData
   * @param data Output string for additional response data
   */
  public  int getAdditionalResponseData(SfmexString data) {
    // The data is written into the caller's string; the int result comes straight from native
    // code.
    return __m5(__impl, (data == null) ? 0 : data.__getImpl().longValue());
  }

  private native int __m5(long __instance, long data);
  
  /**
   *   Checks whether there is a failing command
   */
  public  int isFailingCommandAvailable() {
    // Returns an int flag; check it before calling getFailingCommand.
    return __m6(__impl);
  }

  private native int __m6(long __instance);
  
  /**
   *   Gets failing command
   * @param command Output object for failing command
   */
  public  int getFailingCommand(SfmexCommand command) {
    // Fills the caller's command object in place.
    return __m7(__impl, (command == null) ? 0 : command.__getImpl().longValue());
  }

  private native int __m7(long __instance, long command);

  /**
   *   Takes over the native object of the given notification, which is left without one.
   */
  public SfmexPorStatusNotification(SfmexBaseNotification that) {
    // Takes over the handle so that only one wrapper owns it. A null argument throws a
    // NullPointerException here.
    this(that.__getImpl());
    // The source's handle is set to null, not 0, so afterwards its own methods, including delete,
    // can throw NullPointerException.
    that.__setImpl(null);
  }
  public int hashCode() {
	  return __impl.hashCode();
  }
  
  public boolean equals(Object other) {
	  // Equality is by handle and only against the same subclass.
	  return (other instanceof SfmexPorStatusNotification) && this.__impl.equals(((SfmexPorStatusNotification) other).__impl);
  }
}
