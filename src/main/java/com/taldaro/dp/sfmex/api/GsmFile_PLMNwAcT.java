/*
 * Wraps a native object whose elements each carry an mcc, an mnc and a short plmnAccId, reached
 * through the inherited __impl handle. setElement writes one element, getElement reads one by
 * number, and moveToFirst with getNextRecord walk the elements, also handing back each element
 * number. Reads check that every output holder is a one-element array before calling native code,
 * and a null SfmexError is sent as 0L.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_PLMNwAcT
extends SfmexFile 
{

	protected GsmFile_PLMNwAcT(Long impl)
	{
		super(impl);
	}
	
	/**
	 * Subclasses pass a null Long to the protected constructor, so this path and its private __c0
	 * run only when building a GsmFile_PLMNwAcT directly. No object ends up with two native
	 * handles.
	 */
	public GsmFile_PLMNwAcT()
	{
		super((Long)null);
		__impl = new Long(__c0());
	}
	private native long __c0();

	/**
	 * Every argument is an input passed unchanged, with no Java-side range check on mcc, mnc or
	 * plmnAccId.
	 */
	public int setElement(int elementNumber, int mcc, int mnc, short plmnAccId, SfmexError error)
	{

	    return __m1(__impl, elementNumber,mcc, mnc, plmnAccId, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m1(long impl, int elementNumber, int mcc, int mnc, short plmnAccId, long error);
	
	public int getElement(int elementNumber, int mcc[], int mnc[], short plmnAccId[], SfmexError error)
	{

		if (mcc == null || mcc.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter mcc must be array of size 1");
		}
		
		if (mnc == null || mnc.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter mnc must be array of size 1");
		}
		
		if (plmnAccId == null || plmnAccId.length != 1){
			throw new java.lang.IllegalArgumentException("parameter plmnAccId must be array of size 1");
		}
		
	    return __m2(__impl,  elementNumber, mcc, mnc, plmnAccId, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m2(long impl, int elementNumber, int mcc[], int mnc[], short plmnAccId[], long error);
	
	public void moveToFirst()
	{
	    __m3(__impl);
	}
	private native void __m3(long impl);
	
	/**
	 * The element number is an output too, so four holders are checked, and this method takes no
	 * SfmexError.
	 */
	public int getNextRecord(int elementNumber[], int mcc[], int mnc[], short plmnAccId[])
	{

		if (elementNumber == null || elementNumber.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter elementNumber must be array of size 1");
		}
		
		if (mcc == null || mcc.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter mcc must be array of size 1");
		}
		
		if (mnc == null || mnc.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter mnc must be array of size 1");
		}
		
		if (plmnAccId == null || plmnAccId.length != 1){
			throw new java.lang.IllegalArgumentException("parameter plmnAccId must be array of size 1");
		}
		
	    return __m4(__impl,  elementNumber,mcc, mnc, plmnAccId);
	}
	private native int __m4(long impl, int elementNumber[], int mcc[], int mnc[], short plmnAccId[]);
	
	/**
	 * With an element number the call goes to __m5; without one it goes to __m6.
	 */
	public int getPLMNwAcTImage(int elementNumber, SfmexError error)
	{

	    return __m5(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m5(long impl, int elementNumber, long error);
	
	public int getPLMNwAcTImage(SfmexError error)
	{

	    return __m6(__impl, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m6(long impl, long error);

	public int hashCode()
	{
		return __impl.hashCode();
	}
	public boolean equals(Object obj)
	{
		return obj instanceof GsmFile_PLMNwAcT && __impl.equals(((GsmFile_PLMNwAcT)obj).__impl);
	}	
}
