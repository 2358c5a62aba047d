package com.taldaro.dp.sfmex.api;

/**
 * SfmexFileList class is designed to contain list of files, each file of type
 * SfmexFile. Suppose list contents sfmexFiles  (F0, F1, F2 ... F(n-1))
 * 
 * GENERAL RULES:
 * 
 * 1. There is a 'position' pointer into the list.
 * 2. add() adds a new object to the list.
 * 3. getFile() retrieves the object currently being pointed to.
 * 4. moveToFirst() moves pointer to first --> this makes getFile() return F0
 * 5. addOrReplace() replaces the existing duplicate file with same image as this file with current file.
 * 6. remove() removes the given object from the list.
 * 7. flush() empties the list.
 * 8. isEmpty() informs whether the list is empty (number of objects == 0)
 */
public class SfmexFileList {
/**
* Returns the handle of the implementation class
* @return    handle to the implementation class
*/
  protected Long __getImpl() {
    // The handle is a boxed Long, never a raw long; a handle of 0 means no native object is
    // attached.
    return this.__impl;
  }

/**
* Set the handle to the implementation class
* @param impl    the new handle
*/
  protected void __setImpl(Long impl) {
    this.__impl = impl;
  }

  /**
   * Starts at 0 so that delete() and finalize() do nothing until a constructor stores a real
   * handle.
   */
  protected Long __impl = new Long(0);

  /** Creates a new instance of SfmexFileList */
  protected SfmexFileList(Long impl) {
    this.__impl = impl;
  }

/** 
 *      Creates a new instance and calls the native implementation
 */
  public SfmexFileList() {
      // The native constructor returns the address of the new native list, and the wrapper boxes
      // it as its handle.
      __impl = new Long(__c0());
  }
/** 
 *      native implementation of the java SfmexFileList()
 */
  private native long __c0();

  
/** 
 * number of elements in list.
 */
  public int getCount() {
      // The count comes from the native list; this wrapper keeps no Java-side copy.
      return __m1(__impl);
  }
/** 
 *  native implementation of the java int getCount()
 */
  private native int __m1(long This);
  
/** 
 * Set's the pointer to first element in the list,    
 */
  public void moveToFirst() {
      // This resets the native position pointer, so the next getFile() returns F0.
      __m2(__impl);
  }
/** 
 *  native implementation of the java void moveToFirst()
 */
  private native void __m2(long This);

/** 
 * Get current File, SfmexFile
 */
public int getFile(SfmexFile file , final SfmexError error) {
    // A null file or error is passed to native code as handle 0, so callers may omit the error
    // object. The int result is the native status code.
    return __m3(__impl, file == null ? 0 : file.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
}

/** 
 * native implementation of the java int getFile() 
 */
    private native int __m3(long This, long file, long error);

/** 
 * add a new File to list, SfmexFile
 * 
 * @param file    the file to add
 * @param error (return by reference) gets an error in case an error is occured.
 */
  public int add(SfmexFile file, final SfmexError error) {
      // Only the file's handle is passed, so the native list refers to the same native SfmexFile
      // the Java wrapper holds.
      return __m4(__impl, file == null ? 0 : file.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int add()
 */
  private native int __m4(long This, long file, long error);
  
/** 
 * add file to list if file image not already in the list, else, replace the sfmexFile in the list.
 * 
 * @param file    the file to add
 * @param error (return by reference) gets an error in case an error is occured.
 */
  public int addOrReplace(SfmexFile file, final SfmexError error) {
      // The native side decides whether an entry with the same image already exists; if one does,
      // it is replaced rather than duplicated.
      return __m5(__impl, file == null ? 0 : file.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int addOrReplace()
 */
  private native int __m5(long This, long file, long error);

/** 
 * remove a file from the list. 
 * 
 * @param file    the file to Remove
 * @param error (return by reference) gets an error in case an error is occured.
 */
  public int remove(SfmexFile file, final SfmexError error) {
      // The file is matched by its native handle; a null file becomes handle 0.
      return __m6(__impl, file == null ? 0 : file.__getImpl().longValue(), error == null ? 0 : error.__getImpl().longValue());
  }
/** 
 * native implementation of the java int remove()
 */
  private native int __m6(long This, long file, long error);
  
/** 
 * flush (empty out) the list
 */
  public void flush() {
      __m7(__impl);
  }
/** 
 * native implementation of the java void flush()
 */
  private native void __m7(long This);

/** 
 * non-zero if there are no elements in list
 */
  public int isEmpty() {
      // Returns an int, not a boolean: any non-zero value means the list is empty.
      return __m8(__impl);
  }
/** 
 * native implementation of the java int isEmpty()
 */
  private native int __m8(long This);

  /**
   * Hashing and equality follow the native handle, so two wrappers around the same native object
   * are equal. After delete(), every deleted wrapper has handle 0 and they compare equal.
   */
  public int hashCode() {
    return __impl.hashCode();
  }

  public boolean equals(Object other) {
    if(!(other instanceof SfmexFileList))
      return false;
    return __impl.equals(((SfmexFileList) other).__impl);
  }

/** 
 *  Delete the implementation class and set the handle to 0.
 *  <code>delete</code> is called
 *  from the finalize method if the instance is owner of the
 *  implementation class.
 */
  public void delete() {
    // The check against 0 makes delete() idempotent, so a later finalize() or a second call never
    // frees the native object twice.
    if (__impl.longValue() != 0) {
      __d(__impl);
      // Clearing the handle after the native free keeps later calls from reaching freed memory
      // through this wrapper.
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
    // Setting the property dp.sfmex.auto.noload skips loading, so the host must load the JNI
    // library itself. dp.sfmex.auto.apilibname overrides the library name.
    if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
      System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
  }

/** 
 *  finalize calls <code>delete</code> if the instance is the owner.
 */
  public void finalize() {
      // A non-owner leaves the native object alone, because its lifetime is managed on the C++
      // side.
      if (_owner) {
          delete();
      }
  }

/** 
 *  A method that can be called to delegate the deref to the c++ side.
 */
  public void delegateDelete() {
      // After this call, garbage collection of the wrapper no longer frees the native object. An
      // explicit delete() still does.
      _owner = false;
  }

}
