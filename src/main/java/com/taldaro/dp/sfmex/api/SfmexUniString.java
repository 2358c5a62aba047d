package com.taldaro.dp.sfmex.api;

public class SfmexUniString extends SfmexString {

	protected SfmexUniString(Long impl) {
		super(impl);
	}
	

	/** Create default instance of class. */
	public SfmexUniString() {
		// The null passed to the superclass is replaced by the real handle on the next line.
		super((Long)null);
		__impl = new Long(__c0());
	}
	private native long __c0();


	/** Create instance from string with default character set and encoding. */
	public SfmexUniString(String str, short length) {
		super((Long)null);
		// The short limits the length value to 32767.
		__impl = new Long(__c1(str, length));
	}
	private native long __c1(String str, short length);

	public SfmexUniString(String str) {
		super((Long)null);
		__impl = new Long(__c2(str));
	}
	private native long __c2(String str);


	/**
	 * Create instance from string with specified character set and encoding.
	 * 
	 * @param charSet Character set used for this data.
	 * @param charEncoding Character encoding used for this data.
	 * @param encodingToMobile Encoding used towards the mobile.
	 * @param str The string data.
	 * @param length Length value passed to the native object.
	 */
	public SfmexUniString(int charSet, int charEncoding, int encodingToMobile, String str, short length ) {
		super((Long)null);
		// Values should come from the CharacterSet, CharacterEncoding and EncodingToMobile
		// constants in SfmexString.
		__impl = new Long(__c3(charSet, charEncoding, encodingToMobile, str, length));
	}
	private native long __c3(int charSet, int charEncoding, int encodingToMobile, String str, short length );

	public SfmexUniString(int charSet, int charEncoding, int encodingToMobile, String str ) {
		super((Long)null);
		__impl = new Long(__c4(charSet, charEncoding, encodingToMobile, str ));
	}
	private native long __c4(int charSet, int charEncoding, int encodingToMobile, String str );


	/**
	 * Create instance from bytes with default character set and encoding.
	 * 
	 * @param str Data serialized as bytes.
	 * @param length Length value passed to the native object.
	 */
	public SfmexUniString(byte[] str, short length) {
		super((Long)null);
		// Bytes go to native code unchanged with default character set and encoding.
		__impl = new Long(__c5(str, length));
	}
	private native long __c5(byte[] str, short length);

	public SfmexUniString(byte[] str) {
		super((Long)null);
		__impl = new Long(__c6(str));
	}
	private native long __c6(byte[] str);


	/**
	 * Create instance from bytes with specified character set and encoding.
	 * 
	 * @param charSet Character set used for this data.
	 * @param charEncoding Character encoding used for this data.
	 * @param encodingToMobile Encoding used towards the mobile.
	 * @param str A buffer containing character data.
	 * @param length Length value passed to the native object.
	 */
	public SfmexUniString(int charSet, int charEncoding, int encodingToMobile, byte[] str, short length ) {
		super((Long)null);
		__impl = new Long(__c7(charSet, charEncoding, encodingToMobile, str, length));
	}
	private native long __c7(int charSet, int charEncoding, int encodingToMobile, byte[] str, short length );

	public SfmexUniString(int charSet, int charEncoding, int encodingToMobile, byte[] str ) {
		super((Long)null);
		__impl = new Long(__c8(charSet, charEncoding, encodingToMobile, str ));
	}
	private native long __c8(int charSet, int charEncoding, int encodingToMobile, byte[] str );


	/** Create class instance as copy of existing one. */
	public SfmexUniString(SfmexUniString uniString) {
		super((Long)null);
		// A null source is passed as handle 0.
		__impl = new Long(__c9((uniString==null)? 0 : uniString.__getImpl().longValue()));
	}
	private native long __c9(long uniString);


	/** Set default Character set to SFMEX UniString. */
	public int setDefaultCharSet(int defaultSet) {
		// Changes the default, unlike setCharSet(), which sets this string's own character set.
		return __m10(__impl, defaultSet);
	}
	private native int __m10(long uniString, int defaultSet);

	/** Get default Character set from SFMEX UniString. */
	public int getDefaultCharSet() {
		return __m11(__impl);
	}
	private native int __m11(long uniString);

	/** Set default Character encoding to SFMEX UniString. */
	public int setDefaultCharEncoding(int defaultEncoding) {
		return __m12(__impl, defaultEncoding);
	}
	private native int __m12(long uniString, int defaultEncoding);

	/** Get default Character encoding from SFMEX UniString. */
	public int getDefaultCharEncoding() {
		return __m13(__impl);
	}
	private native int __m13(long uniString);

	/** Set default Encoding too mobile to SFMEX UniString. */
	public int setDefaultEncodingToMobile(int defaultEncodingToMobile) {
		return __m14(__impl, defaultEncodingToMobile);
	}
	private native int __m14(long uniString, int defaultEncodingToMobile);

	/** Get default Encoding too mobile from SFMEX UniString. */
	public int getDefaultEncodingToMobile() {
		return __m15(__impl);
	}
	private native int __m15(long uniString);

	/** Set Character set for SFMEX UniString. */
	public int setCharSet(int charSet) {
		return __m16(__impl, charSet);
	}
	private native int __m16(long uniString, int charSet);

	/** Get Character set from SFMEX UniString. */
	public int getCharSet() {
		return __m17(__impl);
	}
	private native int __m17(long uniString);

	/** Set Character encoding to SFMEX UniString. */
	public int setCharEncoding(int charEncoding) {
		return __m18(__impl, charEncoding);
	}
	private native int __m18(long uniString, int charEncoding);

	/** Get Character encoding from SFMEX UniString. */
	public int getCharEncoding() {
		return __m19(__impl);
	}
	private native int __m19(long uniString);

	/** Set Encoding too mobile to SFMEX UniString. */
	public int setEncodingToMobile(int encodingToMobile) {
		return __m20(__impl, encodingToMobile);
	}
	private native int __m20(long uniString, int encodingToMobile);

	/** Get Encoding too mobile for SFMEX UniString. */
	public int getEncodingToMobile() {
		return __m21(__impl);
	}
	private native int __m21(long uniString);

	/** Hash code of the wrapped native handle. */
	public int hashCode() {
		return __impl.hashCode();
	}
	/** Objects are equal when they wrap the same native handle. */
	public boolean equals(Object obj) {
		// Only SfmexUniString and its subclasses can compare equal, even though an SfmexString may
		// wrap the same handle.
		return (obj instanceof SfmexUniString) && __impl.equals(((SfmexUniString)obj).__impl);
	}
}
