package com.taldaro.dp.sfmex.api;

/**
 * Wraps native authentication data; __impl is the native handle, and 0 means none.
 */
public class SfmexMMSAuthInformation {
  /**
  * Protected getter for __impl
  */
  protected Long __getImpl() {
    return __impl;
  }
  /**
  * Protected setter for __impl
  */
  protected void __setImpl(Long impl) {
    __impl = impl;
  }
  /**
  * Protected parametrized constructor
  */
  protected SfmexMMSAuthInformation(Long impl) {
    __impl = impl;
  }
  /**
  * Default constructor
  */
  public SfmexMMSAuthInformation() {
    __impl = new Long(__c0());
  }
  /**
  * Native create
  */
  private native long __c0();
  /**
  * Copy constructor
  */
  public SfmexMMSAuthInformation(SfmexMMSAuthInformation __src) {
    // A null source is passed as handle 0; the new handle comes from native copy, so this wrapper
    // owns it apart from the source.
    __impl = new Long(__c1(__src == null ? 0L : __src.__getImpl().longValue()));
  }
  /**
  * Native    copy
  */
  private native long __c1(long __src);
  /**
  * Set Authentication user name.
  */
  public void setUser(SfmexString user) {
    __m2(__impl, user == null ? 0L : user.__getImpl().longValue());
  }
  /**
  * Native    setUser
  */
  private native void __m2(long __self, long user);
  /**
  * Set authentication user password.
  */
  public void setPassword(SfmexString password) {
    __m3(__impl, password == null ? 0L : password.__getImpl().longValue());
  }
  /**
  * Native    setPassword
  */
  private native void __m3(long __self, long password);
  /**
  * Set authentication type.
  */
  public void setType(int type) {
    // Expected values are the AuthenticationType constants below.
    __m4(__impl, type);
  }
  /**
  * Native    setType
  */
  private native void __m4(long __self, int type);
  /**
  * Get authentication user name.
  * @param     user 
  */
  public void getUser(SfmexString user) {
    // The name is written into the SfmexString the caller passes in; nothing is returned.
    __m5(__impl, user == null ? 0L : user.__getImpl().longValue());
  }
  /**
  * Native    getUser
  */
  private native void __m5(long __self, long user);
  /**
  * Get authentication user password.
  * @param     password 
  */
  public void getPassword(SfmexString password) {
    // The password is written into the SfmexString the caller passes in.
    __m6(__impl, password == null ? 0L : password.__getImpl().longValue());
  }
  /**
  * Native    getPassword
  */
  private native void __m6(long __self, long password);
  /**
  * Get authentication type.
  */
  public int getType() {
    return __m7(__impl);
  }
  /**
  * Native    getType
  */
  private native int __m7(long __self);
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
    // Equality and hashing follow the native handle only, not the user, password or type.
    return o instanceof SfmexMMSAuthInformation && __impl.equals(((SfmexMMSAuthInformation)o).__impl);
  }
  /**
  * Explicit delete method
  */
  public void delete() {
    // Handle 0 means nothing to free, so repeated delete calls are harmless.
    if (__impl.longValue() != 0L) {
      __d(__impl);
      __impl = new Long(0L);
    }
  }
  /**
  * Native delete
  */
  private native void __d(long __self);
  /**
  * static block loading library with SO impl
  */
  static {
    if (!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
      System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname","SfmexApiAutoJni"));
    }
  }
  /**
  * Whether JAVA wrapper is dependent delete object or not
  */
  private boolean _owner = true;
  /**
  * Own destructor
  */
  public void finalize() {
    // Owning wrappers free the native object when collected; delegateDelete turns this off.
    if(_owner)
    {
      delete();
    }
  }
  /**
  * Not own destructor
  */
  public void delegateDelete() {
    _owner = false;
  }

  protected Long __impl = new Long(0);

  /**
   * Authentication type codes run from 154 to 159, and 0 means unknown.
   */
  public static final int AuthenticationType_E_PAP = 154;
  public static final int AuthenticationType_E_CHAP = 155;
  public static final int AuthenticationType_E_HTTP_BASIC = 156;
  public static final int AuthenticationType_E_HTTP_DIGEST = 157;
  public static final int AuthenticationType_E_WTLS_SS = 158;
  public static final int AuthenticationType_E_MD5 = 159;
  public static final int AuthenticationType_E_UNKNOWN = 0;
}
