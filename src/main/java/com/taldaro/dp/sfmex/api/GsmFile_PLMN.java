/*
 * Wraps a native object of mcc and mnc pairs addressed by element number, through the inherited
 * __impl handle. Pairs are read by walking with moveToFirst and getNextRecord or singly with
 * getPlmn, and written with setPlmn. An end delimiter can be set at, or located as, an element
 * number. Output values return in one-element arrays that are validated before each native call,
 * and a null SfmexError is sent as 0L.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_PLMN
extends SfmexFile 
{

	/**
	 * This is the only constructor, so a GsmFile_PLMN always wraps a handle supplied by its caller
	 * or by a subclass.
	 */
	protected GsmFile_PLMN(Long impl)
	{
		super(impl);
	}
	

	public void moveToFirst()
	{
	    __m0(__impl);
	}
	private native void __m0(long impl);

	public int getNextRecord(int elementNumber[], int mcc[], int mnc[])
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
		
	    return __m1(__impl,  elementNumber, mcc, mnc);
	}
	private native int __m1(long impl, int elementNumber[], int mcc[], int mnc[]);

	/**
	 * All arguments are inputs passed by value, so no holder checks apply.
	 */
	public int setPlmn(int elementNumber, int mcc, int mnc, SfmexError error)
	{

	    return __m2(__impl, elementNumber,mcc, mnc, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m2(long impl, int elementNumber, int mcc, int mnc, long error);

	
	public int setPlmnEndDelimiter(int elementNumber, SfmexError error)
	{

	    return __m3(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m3(long impl, int elementNumber, long error);
	
	public int getPlmn(int elementNumber, int mcc[], int mnc[],  SfmexError error)
	{

		if (mcc == null || mcc.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter mcc must be array of size 1");
		}
		
		if (mnc == null || mnc.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter mnc must be array of size 1");
		}
	    return __m4(__impl, elementNumber, mcc, mnc, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m4(long impl, int elementNumber, int mcc[], int mnc[], long error);

	/**
	 * elementNumber is an output holder here, not an input, so it must be a one-element array.
	 * Length 0 or 2 throws IllegalArgumentException.
	 */
	public int getPlmnEndDelimiter(int elementNumber[], SfmexError error)
	{

		if (elementNumber == null || elementNumber.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter elementNumber must be array of size 1");
		}
		
	    return __m5(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m5(long impl, int elementNumber[], long error);

	/**
	 * The overload with an element number forwards to __m6 and the one without forwards to __m7.
	 */
	public int getPlmnImage(int elementNumber, SfmexError error)
	{

	    return __m6(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m6(long impl, int elementNumber, long error);
	
	public int getPlmnImage(SfmexError error)
	{

	    return __m7(__impl, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m7(long impl, long error);

	/**
	 * Delegates to Long.hashCode of the handle, so wrappers that equals accepts always hash alike.
	 */
	public int hashCode()
	{
		return __impl.hashCode();
	}
	public boolean equals(Object obj)
	{
		return obj instanceof GsmFile_PLMN && __impl.equals(((GsmFile_PLMN)obj).__impl);
	}	
}
