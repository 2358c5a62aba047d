/*
 * Subclass of GsmFile_PLMNwAcT that inherits all its element methods but creates its own native
 * object through its private __c0.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_OPLMNwAcT
extends GsmFile_PLMNwAcT 
{
	protected GsmFile_OPLMNwAcT(Long impl)
	{
		super(impl);
	}
	
	public GsmFile_OPLMNwAcT()
	{
		super((Long)null);
		__impl = new Long(__c0());
	}
	private native long __c0();
	
	public int hashCode()
	{
		return __impl.hashCode();
	}
	public boolean equals(Object obj)
	{
		return obj instanceof GsmFile_OPLMNwAcT && __impl.equals(((GsmFile_OPLMNwAcT)obj).__impl);
	}	
}
