/*
 * A GsmFile_XDN subtype built from its own native __c0(). Two instances are equal only when both
 * are GsmFile_MBDN and their Longs match.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_MBDN extends GsmFile_XDN {

	protected GsmFile_MBDN(Long init_value) {
		super(init_value);
	}

	public GsmFile_MBDN() {
		super((Long) null);
		__impl = new Long(__c0());
	}

	private native long __c0();

	public int hashCode() {
		return __impl.hashCode();
	}

	public boolean equals(Object anO) {
		return (anO instanceof GsmFile_MBDN) ? __impl
				.equals(((GsmFile_MBDN) anO).__impl) : false;
	}
}

// end of file
