package com.taldaro.dp.sfmex.api;

public class GsmFile_SDN
extends GsmFile_XDN 
{
	protected GsmFile_SDN(Long impl)
	{
		super(impl);
	}
	
	public GsmFile_SDN()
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
		return obj instanceof GsmFile_SDN && __impl.equals(((GsmFile_SDN)obj).__impl);
	}	
}
