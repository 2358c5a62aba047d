/*
 * Wraps a native object holding a display condition and a service provider name, reached through
 * the inherited __impl handle. setServiceProviderName writes both values. getServiceProviderName
 * reads them back, with the condition in a one-element array and the name through an
 * SfmexUniString handle. getServiceProviderNameImage takes only the error.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_SPN 
extends SfmexFile
{
	protected GsmFile_SPN(Long impl)
	{
		super(impl);
	}
	
	public GsmFile_SPN()
	{
		super((Long)null);
		__impl = new Long(__c0());
	}
	private native long __c0();

	public int setServiceProviderName(int displayCondition, SfmexUniString serviceProviderName, SfmexError error)
	{

	    return __m1(__impl, displayCondition, ((serviceProviderName == null) ? 0L : serviceProviderName.__getImpl().longValue()), ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m1(long impl, int displayCondition, long serviceProviderName, long error);
	
	/**
	 * displayCondition must be a one-element int array, and null or any other length throws
	 * IllegalArgumentException before native code runs. A null name is sent as 0L.
	 */
	public int getServiceProviderName(int displayCondition [], SfmexUniString serviceProviderName, SfmexError error)
	{
		
		if (displayCondition == null || displayCondition.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter displayCondition must be array of size 1");
		}
		
	    return __m2(__impl, displayCondition, ((serviceProviderName == null) ? 0L : serviceProviderName.__getImpl().longValue()), ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m2(long impl, int displayCondition [], long serviceProviderName, long error);
	
	public int getServiceProviderNameImage(SfmexError error)
	{

	    return __m3(__impl, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m3(long impl, long error);

	public int hashCode()
	{
		return __impl.hashCode();
	}
	public boolean equals(Object obj)
	{
		return obj instanceof GsmFile_SPN && __impl.equals(((GsmFile_SPN)obj).__impl);
	}	
}
