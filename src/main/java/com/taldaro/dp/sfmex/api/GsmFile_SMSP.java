/*
 * Wraps a native object of parameter records, reached through the inherited __impl handle. Each
 * record has an alpha identifier, two addresses with their lengths, and protocol, coding-scheme
 * and validity values in both TP-prefixed and plain forms. setSMSParameters writes one record by
 * element number, getSMSParameters reads one back, and moveToFirst followed by getNextRecord walks
 * the records, also returning each element number. Text values travel as SfmexUniString or
 * SfmexString handles, 0L when null, and numeric outputs return through one-element arrays checked
 * in Java. The image methods take an optional element number and map to separate native calls.
 */
package com.taldaro.dp.sfmex.api;

public class GsmFile_SMSP
extends SfmexFile
{
	/**
	 * Public int codes, 0 and 1. None of the methods here checks any argument against them.
	 */
	public static final int parameterIndicator_E_Present = 0;
	public static final int parameterIndicator_E_Absent = 1;

	protected GsmFile_SMSP(Long impl)
	{
		super(impl);
	}
	
	/**
	 * __impl stays null from super((Long)null) until __c0 returns, and it is then boxed into a new
	 * Long.
	 */
	public GsmFile_SMSP()
	{
		super((Long)null);
		__impl = new Long(__c0());
	}
	private native long __c0();

	/**
	 * Takes no arguments and returns nothing; any effect is held inside the native object.
	 */
	public void moveToFirst()
	{
	    __m1(__impl);
	}

	private native void __m1(long impl);
	
	/**
	 * Nine holders are checked in order, and the first bad one throws. For example, if
	 * TPDataCodingScheme is new int[2], the first four checks pass and the fifth throws
	 * IllegalArgumentException before native code runs. validityPeriod is a long[] while
	 * TPValidityPeriod is an int[], so each needs an array of its own type. alphaIdentifier and
	 * the two address objects are not checked, and null ones reach native code as 0L.
	 */
	public int getNextRecord(int elementNumber[], SfmexUniString alphaIdentifier, int TPDestinationAddressLength[], int TSServiceCentreAddressLength[], int TPProtocolIdentifier[], int TPDataCodingScheme[], int TPValidityPeriod[], SfmexString TPDestinationAddress, SfmexString TSServiceCentreAddress, int protocolIdentifier[], int dataCodingScheme[], long validityPeriod[])
	{

		if (elementNumber == null || elementNumber.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter elementNumber must be array of size 1");
		}
		
		if (TPDestinationAddressLength == null || TPDestinationAddressLength.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter TPDestinationAddress must be array of size 1");
		}
		
		if (TSServiceCentreAddressLength == null || TSServiceCentreAddressLength.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter TSServiceCentreAddress must be array of size 1");
		}
		
		if (TPProtocolIdentifier == null || TPProtocolIdentifier.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter TPProtocolIdentifier must be array of size 1");
		}
		
		if (TPDataCodingScheme == null || TPDataCodingScheme.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter TPDataCodingScheme must be array of size 1");
		}
		
		if (TPValidityPeriod == null || TPValidityPeriod.length != 1 ) {
			throw new java.lang.IllegalArgumentException("parameter TPValidityPeriod must be array of size 1");
		}
		
		if (protocolIdentifier == null || protocolIdentifier.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter protocolIdentifier must be array of size 1");
		}
		
		if (dataCodingScheme == null || dataCodingScheme.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter dataCodingScheme must be array of size 1");
		}
		
		if (validityPeriod == null || validityPeriod.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter validityPeriod must be array of size 1");
		}
	    return __m2(__impl, elementNumber, ((alphaIdentifier == null) ? 0L : alphaIdentifier.__getImpl().longValue()), TPDestinationAddressLength, TSServiceCentreAddressLength, TPProtocolIdentifier, TPDataCodingScheme, TPValidityPeriod, ((TPDestinationAddress == null) ? 0L : TPDestinationAddress.__getImpl().longValue()),((TSServiceCentreAddress == null) ? 0L : TSServiceCentreAddress.__getImpl().longValue()), protocolIdentifier, dataCodingScheme, validityPeriod);
	}
	
	private native int __m2(long impl, int elementNumber[], long alphaIdentifier, int TPDestinationAddressLength[], int TSServiceCentreAddressLength[], int TPProtocolIdentifier[], int TPDataCodingScheme[], int TPValidityPeriod[], long TPDestinationAddress, long TSServiceCentreAddress, int protocolIdentifier[], int dataCodingScheme[], long validityPeriod[]);
	
	/**
	 * All thirteen arguments are inputs. Numeric ones pass by value, while alphaIdentifier, the
	 * two addresses and error become handles, 0L for null. validityPeriod is a long, so values
	 * above Integer.MAX_VALUE reach native code without narrowing, unlike the int
	 * TPValidityPeriod.
	 */
	public int setSMSParameters(int elementNumber, SfmexUniString alphaIdentifier, int TPDestinationAddressLength, int TSServiceCentreAddressLength, int TPProtocolIdentifier, int TPDataCodingScheme, int TPValidityPeriod, SfmexString TPDestinationAddress, SfmexString TSServiceCentreAddress, int protocolIdentifier, int dataCodingScheme, long validityPeriod, SfmexError error)
	{

	    return __m3(__impl, elementNumber, ((alphaIdentifier == null) ? 0L : alphaIdentifier.__getImpl().longValue()), TPDestinationAddressLength, TSServiceCentreAddressLength, TPProtocolIdentifier, TPDataCodingScheme, TPValidityPeriod, ((TPDestinationAddress == null) ? 0L : TPDestinationAddress.__getImpl().longValue()),((TSServiceCentreAddress == null) ? 0L : TSServiceCentreAddress.__getImpl().longValue()), protocolIdentifier, dataCodingScheme, validityPeriod, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m3(long impl, int elementNumber, long alphaIdentifier, int TPDestinationAddressLength, int TSServiceCentreAddressLength, int TPProtocolIdentifier, int TPDataCodingScheme, int TPValidityPeriod, long TPDestinationAddress, long TSServiceCentreAddress, int protocolIdentifier, int dataCodingScheme, long validityPeriod, long error);

	/**
	 * Takes the same holders as getNextRecord except elementNumber, which is a plain int input
	 * here. That leaves eight checks; a null protocolIdentifier, for instance, fails the sixth.
	 */
	public int getSMSParameters(int elementNumber, SfmexUniString alphaIdentifier, int TPDestinationAddressLength[], int TSServiceCentreAddressLength[], int TPProtocolIdentifier[], int TPDataCodingScheme[], int TPValidityPeriod[], SfmexString TPDestinationAddress, SfmexString TSServiceCentreAddress, int protocolIdentifier[], int dataCodingScheme[], long validityPeriod[], SfmexError error)
	{

		if (TPDestinationAddressLength == null || TPDestinationAddressLength.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter TPDestinationAddress must be array of size 1");
		}
		
		if (TSServiceCentreAddressLength == null || TSServiceCentreAddressLength.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter TSServiceCentreAddress must be array of size 1");
		}
		
		if (TPProtocolIdentifier == null || TPProtocolIdentifier.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter TPProtocolIdentifier must be array of size 1");
		}
		
		if (TPDataCodingScheme == null || TPDataCodingScheme.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter TPDataCodingScheme must be array of size 1");
		}
		
		if (TPValidityPeriod == null || TPValidityPeriod.length != 1 ) {
			throw new java.lang.IllegalArgumentException("parameter TPValidityPeriod must be array of size 1");
		}
		
		if (protocolIdentifier == null || protocolIdentifier.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter protocolIdentifier must be array of size 1");
		}
		
		if (dataCodingScheme == null || dataCodingScheme.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter dataCodingScheme must be array of size 1");
		}
		
		if (validityPeriod == null || validityPeriod.length != 1) {
			throw new java.lang.IllegalArgumentException("parameter validityPeriod must be array of size 1");
		}
	    return __m4(__impl, elementNumber, ((alphaIdentifier == null) ? 0L : alphaIdentifier.__getImpl().longValue()), TPDestinationAddressLength, TSServiceCentreAddressLength, TPProtocolIdentifier, TPDataCodingScheme, TPValidityPeriod, ((TPDestinationAddress == null) ? 0L : TPDestinationAddress.__getImpl().longValue()),((TSServiceCentreAddress == null) ? 0L : TSServiceCentreAddress.__getImpl().longValue()), protocolIdentifier, dataCodingScheme, validityPeriod,((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m4(long impl, int elementNumber, long alphaIdentifier, int TPDestinationAddressLength[], int TSServiceCentreAddressLength[], int TPProtocolIdentifier[], int TPDataCodingScheme[], int TPValidityPeriod[], long TPDestinationAddress, long TSServiceCentreAddress, int protocolIdentifier[], int dataCodingScheme[], long validityPeriod[], long error);

	/**
	 * With an element number the call goes to __m5, and without one it goes to __m6. Either int
	 * result is returned unchanged.
	 */
	public int getSMSParametersImage(int elementNumber, SfmexError error)
	{

	    return __m5(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m5(long impl, int elementNumber, long error);
	
	public int getSMSParametersImage(SfmexError error)
	{

	    return __m6(__impl, ((error == null) ? 0L : error.__getImpl().longValue()));
	}
	private native int __m6(long impl, long error);

	/**
	 * Long.hashCode mixes the upper and lower 32 bits of the handle, so equal handles always give
	 * equal hashes.
	 */
	public int hashCode()
	{
		return __impl.hashCode();
	}
	/**
	 * Two wrappers built by the protected constructor from Long values that are equal compare
	 * equal, even though they are distinct Java objects.
	 */
	public boolean equals(Object obj)
	{
		return obj instanceof GsmFile_SMSP && __impl.equals(((GsmFile_SMSP)obj).__impl);
	}	
}
