/*
 * A GsmFile_PLMN subtype whose public constructor stores the long from its own native __c0().
 * Equality and hashing rest on that stored Long.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_FPLMN extends GsmFile_PLMN {

	protected GsmFile_FPLMN(Long init_value) {
		super(init_value);
	}

	public GsmFile_FPLMN() {
		super((Long) null);
		__impl = new Long(__c0());
	}

	private native long __c0();

	public int hashCode() {
		return __impl.hashCode();
	}

	public boolean equals(Object anO) {
		return (anO instanceof GsmFile_FPLMN) ? __impl
				.equals(((GsmFile_FPLMN) anO).__impl) : false;
	}
}

// end of file
