/*
 * A GsmFile_MMSICP subtype that reuses the list-based methods. Its public constructor stores the
 * long from its own __c0(), and equality requires a GsmFile_MMSUCP.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_MMSUCP extends GsmFile_MMSICP {

	protected GsmFile_MMSUCP(Long init_value) {
		super(init_value);
	}

	public GsmFile_MMSUCP() {
		super((Long) null);
		__impl = new Long(__c0());
	}

	private native long __c0();

	public int hashCode() {
		return __impl.hashCode();
	}

	public boolean equals(Object anO) {
		return (anO instanceof GsmFile_MMSUCP) ? __impl
				.equals(((GsmFile_MMSUCP) anO).__impl) : false;
	}
}

// end of file
