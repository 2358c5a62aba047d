package com.taldaro.dp.sfmex.api;

/**
 * <PRE>
 * This class is used to create JAM commands set.
 * EXAMPLE:
 *  SfmexJamCommand JamObject = new SfmexJamCommand();
 *  JamObject.setType(type_E_Install); // 0x33
 *  JamObject.setP1(p1);
 *  JamObject.setP2(p2);
 *  JamObject.setP3(p3);
 *  JamObject.setData(data, len);
 * </PRE>
 * 
 */
public class SfmexJamCommand {
/**
 * Defines values for type in JamCommand
 */
public static final int type_E_Unknown = 0x00;
/**
 * Type codes run from 0x33 to 0x39; 0x00 marks an unknown type.
 */
public static final int type_E_Install = 0x33;
public static final int type_E_PutKey = 0x34;
public static final int type_E_SetStatus = 0x35;
public static final int type_E_Delete = 0x36;
public static final int type_E_Load = 0x37;
public static final int type_E_GetData = 0x38;
public static final int type_E_GetStatus = 0x39;

/**
* Returns the handle of the implementation class
* @return    handle to the implementation class
*/
  protected Long __getImpl() {
    // A handle of 0 means no native command is attached.
    return this.__impl;
  }

/**
* Set the handle to the implementation class
* @param impl    the new handle
*/
  protected void __setImpl(Long impl) {
    this.__impl = impl;
  }

  protected Long __impl = new Long(0);

  /** Creates a new instance of SfmexJamCommand */
  protected SfmexJamCommand(Long impl) {
    this.__impl = impl;
  }

/** 
 *      Creates a new instance and calls the native implementation
 */
public SfmexJamCommand() {
      // Creates the native command; its fields are then set one by one.
      __impl = new Long(__c0());
}
/** 
 *      native implementation of the java SfmexJamCommand()
 */
    private native long __c0();

  
/** 
 *  Check is a JAM command is valid
 */
  public int isValid(final SfmexError error) {
      // Validity is decided by native code from the fields set so far.
      return __m1(__impl, error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int isValid()
 */
  private native int __m1(long This, long error);

/** 
 *  set type
 */
  public void setType(int type) {
      __m2(__impl, type);
  }
/** 
 * native implementation of the java void setType()
 */
  private native void __m2(long This, int type);

/** 
 *  set P1
 */
  public void setP1(byte p1) {
      // P1, P2 and P3 are signed Java bytes, so values 0x80 to 0xFF must be passed as negative
      // bytes.
      __m3(__impl, p1);
  }
/** 
 * native implementation of the java void setP1()
 */
  private native void __m3(long This, byte p1);

/** 
 *  set P2
 */
  public void setP2(byte p2) {
      __m4(__impl, p2);
  }
/** 
 * native implementation of the java void setP2()
 */
  private native void __m4(long This, byte p2);

/** 
 *  set P3
 */
  public void setP3(byte p3) {
      __m5(__impl, p3);
  }
/** 
 * native implementation of the java void setP3()
 */
  private native void __m5(long This, byte p3);

/** 
 *  set data
 */
  public void setData(byte[] data, short dataLen) {
      // dataLen is passed separately from the array, so it need not match data.length.
      __m6(__impl, data, dataLen);
  }
/** 
 * native implementation of the java void setData(byte[], short)
 */
  private native void __m6(long This, byte[] data, short dataLen);
  
/** 
 *  set data
 */
  public void setData(SfmexString data) {
      // This overload takes the data from an SfmexString handle; null becomes handle 0.
      __m7(__impl, data == null ? 0 : data.__getImpl().longValue());
  }
/** 
 * native implementation of the java void setData(SfmexString)
 */
  private native void __m7(long This, long data);

  public int hashCode() {
    return __impl.hashCode();
  }

  /**
   * Equality compares native handles.
   */
  public boolean equals(Object other) {
    if(!(other instanceof SfmexJamCommand))
      return false;
    return __impl.equals(((SfmexJamCommand) other).__impl);
  }

/** 
 *  Delete the implementation class and set the handle to 0.
 *  <code>delete</code> is called
 *  from the finalize method if the instance is owner of the
 *  implementation class.
 */
  public void delete() {
    // The check against 0 makes repeated delete() calls harmless.
    if (__impl.longValue() != 0) {
      __d(__impl);
      __impl = new Long(0);
    }
  }
/** 
 *  native method to delete the implementation class
 */
  private native void __d(long This);

 
 
/** 
 *  flag to check the ownership of the instance
 */
  private boolean _owner = true;

/** 
 *  loads the api library
 */
  static {
    // dp.sfmex.auto.noload skips loading, and dp.sfmex.auto.apilibname overrides the library name.
    if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
      System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
  }

/** 
 *  finalize calls <code>delete</code> if the instance is the owner.
 */
  public void finalize() {
      // A non-owner leaves freeing of the native object to the C++ side.
      if (_owner) {
          delete();
      }
  }

/** 
 *  A method that can be called to delegate the deref to the c++ side.
 */
  public void delegateDelete() {
      // Garbage collection no longer frees the native command; an explicit delete() still does.
      _owner = false;
  }

}
