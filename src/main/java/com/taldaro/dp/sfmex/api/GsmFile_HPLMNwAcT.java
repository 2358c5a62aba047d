/*
 * Subtype of GsmFile_PLMNwAcT that only supplies its own native __c0() for the public constructor,
 * along with Long-based equality and hashing.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_HPLMNwAcT extends GsmFile_PLMNwAcT {

	protected GsmFile_HPLMNwAcT(Long init_value) {
		super(init_value);
	}

	public GsmFile_HPLMNwAcT() {
		super((Long) null);
		__impl = new Long(__c0());
	}

	private native long __c0();

	public int hashCode() {
		return __impl.hashCode();
	}

	public boolean equals(Object anO) {
		return (anO instanceof GsmFile_HPLMNwAcT) ? __impl
				.equals(((GsmFile_HPLMNwAcT) anO).__impl) : false;
	}
}

// end of file
