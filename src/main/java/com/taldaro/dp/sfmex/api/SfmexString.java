package com.taldaro.dp.sfmex.api;

/**
 * Java wrapper around the native SFMEX string object.
 */
public class SfmexString {

	/** Character set definition. */
	public static final int CharacterSet_E_csASCII = 1;
	public static final int CharacterSet_E_csISO8859_1 = 2;
	public static final int CharacterSet_E_csISO8859_2 = 3;
	public static final int CharacterSet_E_csISO8859_5 = 4;
	public static final int CharacterSet_E_csISO8859_7 = 5;
	public static final int CharacterSet_E_csISO8859_8 = 6;
	public static final int CharacterSet_E_csISO8859_9 = 7;
	public static final int CharacterSet_E_csUCS2 = 8;
	public static final int CharacterSet_E_csGB2312 = 9;
	public static final int CharacterSet_E_csBIG5 = 10;
	public static final int CharacterSet_E_csKOI8 = 11;
	public static final int CharacterSet_E_csUTF8 = 12;
	public static final int CharacterSet_E_csUTF7 = 13;
	public static final int CharacterSet_E_csGSM0338 = 29;
	public static final int CharacterSet_E_csNOTDEFINED = 30;

	/** Character encoding definition. */
	public static final int CharacterEncoding_E_ceNONE = 1;
	public static final int CharacterEncoding_E_ceNOTDEFINED = 30;

	/** Mobile encoding definition. */
	public static final int EncodingToMobile_E_emGSM0338 = 1;
	public static final int EncodingToMobile_E_emUCS2 = 2;
	public static final int EncodingToMobile_E_emNOTDEFINED = 30;

	/**
	 * Wraps an existing native handle without allocating; a null handle makes later calls fail
	 * when the Long is unboxed.
	 */
	protected SfmexString(Long impl) {
		__impl = impl;
	}
	/**
	 * A handle of 0 means no native object: delete() skips it and null arguments are passed to
	 * native code as 0.
	 */
	protected Long __impl = new Long(0);

	protected Long __getImpl() {
		return __impl;
	}

	protected void __setImpl(Long impl) {
		__impl = impl;
	}

	public String toString() {
		// Returns the native contents, so printing a deleted string still goes through native code
		// with handle 0.
		return c_str();
	}

	
	/** Create a new instance of class <code>SfmexString</code>. */
	public SfmexString() {
		__impl = new Long(__c0());
	}
	private native long __c0();

	
	/** Create a new instance of class <code>SfmexString</code> from a string. */
	public SfmexString(String string, short length) {
		__impl = new Long(__c1(string, length));
	}
	private native long __c1(String string, short length);

	public SfmexString(String string) {
		__impl = new Long(__c2(string));
	}
	private native long __c2(String string);

	public SfmexString(SfmexString string) {
		// A null source is passed as handle 0, leaving the native side to decide what to copy.
		__impl = new Long(__c3((string == null)? 0 : string.__getImpl().longValue()));
	}
	private native long __c3(long string);


	/** Get contents of the string. */
	public String c_str() {
		return __m4(__impl);
	}
	private native String __m4(long string);

	
	/** Return nonzero if string is empty. */
	public int isEmpty() {
		return __m5(__impl);
	}
	private native int __m5(long string);

	/** Get string length. */
	public int length() {
		return __m6(__impl);
	}
	private native int __m6(long string);

	/**
	 * Get hex dump of string.
	 *
	 * @return Hexadecimal dump of string contents.
	 */
	public String getAsHex() {
		// The native call reports the number of valid bytes through this one-element array.
		int[] length = new int[1];
		byte[] bytes = __m7(__impl, length);
		// Only the first length[0] bytes are decoded, with the platform default charset; a buffer
		// of 10 bytes and length 6 yields 6 characters.
		return new String(bytes,0,length[0]);
	}
	private native byte[] __m7(long string, int[] length );

	/** Convert string to binary from hexadecimal format. */
	public int convertHexToBin() {
		return __m8(__impl);
	}
	private native int __m8(long string);

	/** Set new contents for string. */
	public int copy(String string, short length) {
		return __m9(__impl, string, length);
	}
	private native int __m9(long string, String str, short length);

	public int copy(String string) {
		return __m10(__impl, string);
	}
	private native int __m10(long string, String str);

	/** Clear contents of string. */
	public int clear() {
		return __m11(__impl);
	}
	private native int __m11(long string);


	/** Hash code of the wrapped native handle. */
	public int hashCode() {
		// Hashes the handle value, so two wrappers of one native object share a hash code.
		return __impl.hashCode();
	}
	/** Objects are equal when they wrap the same native handle. */
	public boolean equals(Object obj) {
		// Compares handles only, so separate copies with equal text are not equal.
		return (obj instanceof SfmexString) && __impl.equals(((SfmexString)obj).__impl);
	}


	/** Delete this object. */
	public void delete() {
		// The guard makes repeated delete() calls harmless, and resetting to 0 stops finalize()
		// from freeing the handle twice.
		if(__impl.longValue() !=  0) {
			__d(__impl);
			__impl = new Long(0);
		}
	}
	private native void __d(long string);

	/**
	 * Cleared by delegateDelete() when some other holder takes responsibility for freeing the
	 * native object.
	 */
	private boolean _owner = true;

	static {
		// Setting dp.sfmex.auto.noload skips loading, so the library must then be loaded elsewhere
		// before any native call.
		if(System.getProperties().containsKey("dp.sfmex.auto.noload") == false) {
			// dp.sfmex.auto.apilibname overrides the library name; without it SfmexApiAutoJni is
			// loaded.
			System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname","SfmexApiAutoJni"));
		}
	}

	/**
	 * Frees the native object at collection only while this wrapper still owns it.
	 */
	public void finalize() {
		if (_owner)
			delete();
	}
        
        /**
         * Call after handing the native object to an owner that frees it, or it would be freed
         * twice.
         */
        public void delegateDelete() {
                _owner = false;
         }

}
