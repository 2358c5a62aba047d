/*
 * Wraps a native object whose elements each hold a full and a short network name, each name with
 * its own dcs and ci integers, through the inherited __impl handle. setData writes one element and
 * getData reads one by element number. moveToFirst followed by getNextRecord walks the elements
 * and also returns each element number. The names travel as SfmexString handles, 0L when null,
 * while integer outputs come back in one-element arrays checked in Java first. getPNNImage has
 * overloads with and without an element number that map to separate native methods.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_PNN
extends SfmexFile 
{
	 /**
	  * Public int codes 0 and 1 for a data coding scheme. The dcs arguments below are plain ints
	  * forwarded to native code with no Java-side check against these values.
	  */
	 public static final int DataCodingScheme_E_compressed0338 = 0;
	 public static final int  DataCodingScheme_E_ucs2 = 1;

	protected GsmFile_PNN(Long impl)
	{
		super(impl);
	}
	
	/**
	 * super((Long)null) leaves __impl null until __c0 returns the new native handle.
	 */
	public GsmFile_PNN()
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
	 * elementNumber and the four dcs and ci holders must each have length exactly one. A caller
	 * passing new int[0] for any of them gets an IllegalArgumentException naming that parameter,
	 * and native code is not called. The two name objects are not checked, and a null one goes
	 * through as 0L.
	 */
	public int getNextRecord(int elementNumber[], int dcsForFullNetworkName[], int ciForFullNetworkName[], SfmexString fullNetworkName, int  dcsForShortNetworkName[], int  ciForShortNetworkName[], SfmexString shortNetworkName)
	{

		if (elementNumber == null || elementNumber.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter elementNumber must be array of size 1");
		}
		
		if (dcsForFullNetworkName == null || dcsForFullNetworkName.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter dcsForFullNetworkName must be array of size 1");
		}

		if (ciForFullNetworkName == null || ciForFullNetworkName.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter ciForFullNetworkName must be array of size 1");
		}

		if (dcsForShortNetworkName == null || dcsForShortNetworkName.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter dcsForShortNetworkName must be array of size 1");
		}

		if (ciForShortNetworkName == null || ciForShortNetworkName.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter ciForShortNetworkName must be array of size 1");
		}		
	    return __m2(__impl,  elementNumber, dcsForFullNetworkName, ciForFullNetworkName, ((fullNetworkName == null) ? 0L : fullNetworkName.__getImpl().longValue()), dcsForShortNetworkName, ciForShortNetworkName,((shortNetworkName == null) ? 0L : shortNetworkName.__getImpl().longValue()));
	}
	private native int __m2(long impl, int elementNumber[], int dcsForFullNetworkName[], int ciForFullNetworkName[], long fullNetworkName, int  dcsForShortNetworkName[], int  ciForShortNetworkName[], long shortNetworkName);

	/**
	 * All numeric arguments are inputs here, so no arrays are checked. The argument order matches
	 * getData, with the two SfmexString handles in the same positions.
	 */
	public int setData(int elementNumber, int dcsForFullNetworkName, int ciForFullNetworkName, SfmexString fullNetworkName, int  dcsForShortNetworkName, int  ciForShortNetworkName, SfmexString shortNetworkName, SfmexError error)
	{
		
	    return __m3(__impl,  elementNumber, dcsForFullNetworkName, ciForFullNetworkName, ((fullNetworkName == null) ? 0L : fullNetworkName.__getImpl().longValue()), dcsForShortNetworkName, ciForShortNetworkName,((shortNetworkName == null) ? 0L : shortNetworkName.__getImpl().longValue()), ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m3(long impl, int elementNumber, int dcsForFullNetworkName, int ciForFullNetworkName, long fullNetworkName, int  dcsForShortNetworkName, int  ciForShortNetworkName, long shortNetworkName, long error);
	
	/**
	 * Same checks as getNextRecord except elementNumber, which is a plain int input here.
	 */
	public int getData(int elementNumber, int dcsForFullNetworkName[], int ciForFullNetworkName[], SfmexString fullNetworkName, int  dcsForShortNetworkName[], int  ciForShortNetworkName[], SfmexString shortNetworkName, SfmexError error)
	{

		if (dcsForFullNetworkName == null || dcsForFullNetworkName.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter dcsForFullNetworkName must be array of size 1");
		}

		if (ciForFullNetworkName == null || ciForFullNetworkName.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter ciForFullNetworkName must be array of size 1");
		}

		if (dcsForShortNetworkName == null || dcsForShortNetworkName.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter dcsForShortNetworkName must be array of size 1");
		}

		if (ciForShortNetworkName == null || ciForShortNetworkName.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter ciForShortNetworkName must be array of size 1");
		}
		
	    return __m4(__impl,  elementNumber, dcsForFullNetworkName, ciForFullNetworkName, ((fullNetworkName == null) ? 0L : fullNetworkName.__getImpl().longValue()), dcsForShortNetworkName, ciForShortNetworkName,((shortNetworkName == null) ? 0L : shortNetworkName.__getImpl().longValue()), ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m4(long impl, int elementNumber, int dcsForFullNetworkName[], int ciForFullNetworkName[], long fullNetworkName, int  dcsForShortNetworkName[], int  ciForShortNetworkName[], long shortNetworkName, long error);

	public int getPNNImage(int elementNumber, SfmexError error)
	{
		
	    return __m5(__impl,  elementNumber, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m5(long impl, int elementNumber, long error);

	public int getPNNImage(SfmexError error)
	{
		
	    return __m6(__impl, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m6(long impl, long error);

	/**
	 * Long.hashCode folds the handle's high and low 32 bits together with XOR, so a handle of 5
	 * hashes to 5.
	 */
	public int hashCode()
	{
		return __impl.hashCode();
	}
	public boolean equals(Object obj)
	{
		return obj instanceof GsmFile_PNN && __impl.equals(((GsmFile_PNN)obj).__impl);
	}	
}
