package com.taldaro.dp.sfmex.api;

public class GsmFile_PLMNsel
extends GsmFile_PLMN 
{
	protected GsmFile_PLMNsel(Long impl)
	{
		super(impl);
	}
	
	public GsmFile_PLMNsel()
	{
		super((Long)null);
		// Each subclass creates its own native object; GsmFile_PLMN itself cannot be built without
		// a handle.
		__impl = new Long(__c0());
	}
	private native long __c0();
	
	public int hashCode()
	{
		return __impl.hashCode();
	}
	public boolean equals(Object obj)
	{
		return obj instanceof GsmFile_PLMNsel && __impl.equals(((GsmFile_PLMNsel)obj).__impl);
	}	
}
