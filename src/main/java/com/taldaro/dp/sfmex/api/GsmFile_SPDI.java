/*
 * Wraps a native object that is written from, or read into, an SfmexSPDIElementList. The list and
 * the error are both passed as handles that are 0L when null. set and get send the same arguments
 * to different native methods, and getSPDIImage takes only the error.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_SPDI 
extends SfmexFile 
{
	protected GsmFile_SPDI(Long impl)
	{
		super(impl);
	}
	
	public GsmFile_SPDI()
	{
		super((Long)null);
		__impl = new Long(__c0());
	}
	private native long __c0();

	public int set(SfmexSPDIElementList list, SfmexError error)
	{

	    return __m1(__impl, ((list == null) ? 0L : list.__getImpl().longValue()), ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m1(long impl, long list, long error);
	
	/**
	 * The list argument is passed as a handle, so the native side works on the same list object
	 * the caller holds.
	 */
	public int get(SfmexSPDIElementList list, SfmexError error)
	{

	    return __m2(__impl, ((list == null) ? 0L : list.__getImpl().longValue()), ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m2(long impl, long list, long error);
	
	public int getSPDIImage(SfmexError error)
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
		return obj instanceof GsmFile_SPDI && __impl.equals(((GsmFile_SPDI)obj).__impl);
	}	
}
