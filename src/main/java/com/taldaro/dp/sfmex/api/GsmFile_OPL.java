/*
 * Wraps a native object through the inherited __impl handle. Each of its records holds an element
 * number, two SfmexString values, and lacLower, lacUpper and recordId integers. Every public
 * method unboxes __impl and forwards to a private native method, sending SfmexString and
 * SfmexError arguments as their own handles, or 0L when null. Records are read either by walking
 * with moveToFirst and getNextRecord or by element number with getData, and setData writes one.
 * Read results return through one-element int arrays whose sizes are checked in Java first.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_OPL
extends SfmexFile 
{
	protected GsmFile_OPL(Long impl)
	{
		super(impl);
	}
	
	/**
	 * super((Long)null) leaves __impl null until the native constructor __c0 returns a fresh
	 * handle, so the object must not be used between these two steps.
	 */
	public GsmFile_OPL()
	{
		super((Long)null);
		__impl = new Long(__c0());
	}
	private native long __c0();


	public void moveToFirst()
	{
	    __m1(__impl);
	}
	private native void __m1(long impl);

	/**
	 * Every int array must have length exactly one, so native code can store a value in element 0.
	 * A null, new int[0] or new int[2] throws IllegalArgumentException before native code runs. A
	 * null plmn or altPlmn reaches native code as 0L.
	 */
	public int getNextRecord(int elementNumber[], SfmexString plmn, SfmexString altPlmn, int lacLower[], int lacUpper[], int recordId[])
	{
		if (elementNumber == null || elementNumber.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter elementNumber must be array of size 1");
		}
		
		if (lacLower == null || lacLower.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter lacLower must be array of size 1");
		}
		
		if (lacUpper == null || lacUpper.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter lacUpper must be array of size 1");
		}
		
		if (recordId == null || recordId.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter recordId must be array of size 1");
		}
		
	    return __m2(__impl, elementNumber, ((plmn == null) ? 0L : plmn.__getImpl().longValue()),((altPlmn == null) ? 0L : altPlmn.__getImpl().longValue()), lacLower, lacUpper, recordId);
	}
	private native int __m2(long impl, int elementNumber[], long plmn, long altPlmn, int lacLower[], int lacUpper[], int recordId[]);

	/**
	 * elementNumber is a plain int input here, unlike in getNextRecord, so only the three
	 * remaining holders are checked.
	 */
	public int getData(int elementNumber, SfmexString plmn, SfmexString altPlmn, int lacLower[], int lacUpper[], int recordId[], SfmexError error)
	{
		
		if (lacLower == null || lacLower.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter lacLower must be array of size 1");
		}
		
		if (lacUpper == null || lacUpper.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter lacUpper must be array of size 1");
		}
		
		if (recordId == null || recordId.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter recordId must be array of size 1");
		}
		
	    return __m3(__impl,elementNumber, ((plmn == null) ? 0L : plmn.__getImpl().longValue()),((altPlmn == null) ? 0L : altPlmn.__getImpl().longValue()), lacLower, lacUpper, recordId,((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m3(long impl, int elementNumber, long plmn, long altPlmn, int lacLower[], int lacUpper[], int recordId[], long error);
	
	public int setData(int elementNumber, SfmexString plmn, SfmexString altPlmn, int lacLower, int lacUpper, int recordId, SfmexError error)
	{

	    return __m4(__impl,elementNumber, ((plmn == null) ? 0L : plmn.__getImpl().longValue()),((altPlmn == null) ? 0L : altPlmn.__getImpl().longValue()), lacLower, lacUpper, recordId,((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m4(long impl, int elementNumber, long plmn, long altPlmn, int lacLower, int lacUpper, int recordId, long error);

	/**
	 * The overload with an element number and the one without map to separate native methods, __m5
	 * and __m6, and their int results are returned unchanged.
	 */
	public int getOPLImage(int elementNumber, SfmexError error)
	{

	    return __m5(__impl,elementNumber, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m5(long impl, int elementNumber, long error);

	public int getOPLImage(SfmexError error)
	{

	    return __m6(__impl ,((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m6(long impl, long error);
	

	public int hashCode()
	{
		return __impl.hashCode();
	}
	/**
	 * Two wrappers are equal when obj is a GsmFile_OPL, or a subclass, whose handle holds the same
	 * long value.
	 */
	public boolean equals(Object obj)
	{
		return obj instanceof GsmFile_OPL && __impl.equals(((GsmFile_OPL)obj).__impl);
	}	
}
