/*
 * Wraps a native record file of teleservice address entries behind a long handle, and every method
 * passes __impl to a private native counterpart. Records are read either in sequence through
 * moveToFirst and getNextRecord, or by element number through getData, and they are written by
 * element number through setData. The Java side keeps no cursor and no copy of the data, so any
 * position and record content live behind the handle. Output ints travel in one-slot arrays, while
 * buffers and the error object go as their native handles, with null mapped to 0.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_TeleserviceSrvAddrInfo extends SfmexFile {
    /**
     * Wraps an existing native handle instead of creating a new one.
     */
    protected GAITFile_TeleserviceSrvAddrInfo(Long impl) {
        super(impl);
    }

    /**
     * Passes null up first, because the superclass must be constructed before __c0 can run, then
     * stores the handle that __c0 returns.
     */
    public GAITFile_TeleserviceSrvAddrInfo() {
        super((Long)null);

        __impl = new Long(__c0());
    }

    private native long __c0();

    /**
     * no 60.744 description available
     */
    public void moveToFirst()
    {
        // Takes no error object and returns nothing, so its outcome can't be seen here; it can
        // only affect a later getNextRecord through state behind the handle.
        __m1(__impl);
    }
    private native void __m1(long impl);


    /**
     * no 60.744 description available
     * @return sfmex status code 
     */
    public int getNextRecord(int elementNumber[],int higherLayerProtocolId[],int paramIndicator[],int dataCodingScheme[],SfmexBuffer teleSrvAddress,int teleSrvAddrType[],int teleSrvAddrPlanId[],int teleSrvAddrEncodingID[],SfmexBuffer teleSrvSubAddress)
    {
        // All seven int arrays must have a length of exactly 1 before anything reaches native
        // code, so a length of 0 or 2 throws IllegalArgumentException just as null does. The two
        // SfmexBuffer arguments are not checked, and a null one is passed as handle 0.
        if(elementNumber==null || elementNumber.length!=1)
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        if(higherLayerProtocolId==null || higherLayerProtocolId.length!=1)
            throw new IllegalArgumentException("parameter higherLayerProtocolId must be array of size 1");
        if(paramIndicator==null || paramIndicator.length!=1)
            throw new IllegalArgumentException("parameter paramIndicator must be array of size 1");
        if(dataCodingScheme==null || dataCodingScheme.length!=1)
            throw new IllegalArgumentException("parameter dataCodingScheme must be array of size 1");
        if(teleSrvAddrType==null || teleSrvAddrType.length!=1)
            throw new IllegalArgumentException("parameter teleSrvAddressType must be array of size 1");
        if(teleSrvAddrPlanId==null || teleSrvAddrPlanId.length!=1)
            throw new IllegalArgumentException("parameter teleSrvAddressPlanID must be array of size 1");
        if(teleSrvAddrEncodingID==null || teleSrvAddrEncodingID.length!=1)
            throw new IllegalArgumentException("parameter teleSrvAddressEncodingID must be array of size 1");
        // Unlike getData, elementNumber is an output here and no SfmexError handle is passed, so
        // the returned status code is the only report of failure.
        return __m2(__impl, elementNumber, higherLayerProtocolId, paramIndicator, dataCodingScheme, teleSrvAddress == null ? 0 : teleSrvAddress.__getImpl(),teleSrvAddrType,teleSrvAddrPlanId,teleSrvAddrEncodingID,teleSrvSubAddress == null ? 0 : teleSrvSubAddress.__getImpl());
    }
    private native int __m2(long impl, int elementNumber[],int higherLayerProtocolId[],int paramIndicator[],int dataCodingScheme[],long teleSrvAddress,int teleSrvAddrType[],int teleSrvAddrPlanId[],int teleSrvAddrEncodingID[], long teleSrvSubAddress);


    /**
     * no 60.744 description available for this field
     * @return sfmex status code 
     */
    public int getData(int elementNumber,int higherLayerProtocolId[],int paramIndicator[],int dataCodingScheme[],SfmexBuffer teleSrvAddress,int teleSrvAddrType[],int teleSrvAddrPlanId[],int teleSrvAddrEncodingID[],SfmexBuffer teleSrvSubAddress,SfmexError error)
    {
        // elementNumber is an input chosen by the caller, so only the six int output arrays are
        // checked, and each needs a length of 1.
        if(higherLayerProtocolId==null || higherLayerProtocolId.length!=1)
            throw new IllegalArgumentException("parameter higherLayerProtocolId must be array of size 1");
        if(paramIndicator==null || paramIndicator.length!=1)
            throw new IllegalArgumentException("parameter paramIndicator must be array of size 1");
        if(dataCodingScheme==null || dataCodingScheme.length!=1)
            throw new IllegalArgumentException("parameter dataCodingScheme must be array of size 1");
        if(teleSrvAddrType==null || teleSrvAddrType.length!=1)
            throw new IllegalArgumentException("parameter teleSrvAddressType must be array of size 1");
        if(teleSrvAddrPlanId==null || teleSrvAddrPlanId.length!=1)
            throw new IllegalArgumentException("parameter teleSrvAddressPlanID must be array of size 1");
        if(teleSrvAddrEncodingID==null || teleSrvAddrEncodingID.length!=1)
            throw new IllegalArgumentException("parameter teleSrvAddressEncodingID must be array of size 1");
        // The argument order mirrors getNextRecord with the error handle appended, and a null
        // buffer or error becomes 0.
        return __m3(__impl, elementNumber, higherLayerProtocolId, paramIndicator, dataCodingScheme, teleSrvAddress == null ? 0 : teleSrvAddress.__getImpl(),teleSrvAddrType,teleSrvAddrPlanId,teleSrvAddrEncodingID,teleSrvSubAddress == null ? 0 : teleSrvSubAddress.__getImpl(), error == null ? 0 : error.__getImpl());
    }
    private native int __m3(long impl,int elementNumber,int higherLayerProtocolId[],int paramIndicator[],int dataCodingScheme[],long teleSrvAddress,int teleSrvAddrType[],int teleSrvAddrPlanId[],int teleSrvAddrEncodingID[],long teleSrvSubAddress, long error);

    /**
     * no 60.744 description available
     * @return sfmex status code 
     */
    public int setData(int elementNumber,int higherLayerProtocolId,int paramIndicator,int dataCodingScheme,SfmexBuffer teleSrvAddress,int teleSrvAddrType,int teleSrvAddrPlanId,int teleSrvAddrEncodingID,SfmexBuffer teleSrvSubAddress,SfmexError error)
    {
        // Every value goes by value with no Java-side checks, so a call such as setData(3, ...)
        // reaches native code for element 3 whatever its range.
        return __m4(__impl, elementNumber, higherLayerProtocolId, paramIndicator, dataCodingScheme, teleSrvAddress == null ? 0 : teleSrvAddress.__getImpl(),teleSrvAddrType,teleSrvAddrPlanId,teleSrvAddrEncodingID,teleSrvSubAddress == null ? 0 : teleSrvSubAddress.__getImpl(), error == null ? 0 : error.__getImpl());
    }
    private native int __m4(long impl,int elementNumber,int higherLayerProtocolId,int paramIndicator,int dataCodingScheme,long teleSrvAddress,int teleSrvAddrType,int teleSrvAddrPlanId,int teleSrvAddrEncodingID,long teleSrvSubAddress, long error);

    /**
     * no 60.744 description available
     * @param elementNumber identifier of the record
     * @param error
     * @return sfmex status code 
     */ 
    public int getTeleserviceSrvAddrInfoImage(int elementNumber, SfmexError error)
    {
        // Selects one element by number, while the overload below takes no number.
        return __m5(__impl, elementNumber, error == null ? 0 : error.__getImpl());
    }
    private native int __m5(long impl, int elementNumber, long error);

    /**
     * no 60.744 description available
     * @param error
     * @return sfmex status code 
     */ 
    public int getTeleserviceSrvAddrInfoImage(SfmexError error)
    {
        return __m6(__impl, error == null ? 0 : error.__getImpl());
    }
    private native int __m6(long impl, long error);


        /**
         * Two wrappers hash and compare alike when they hold the same handle value, whatever the
         * record contents are.
         */
        public int hashCode()
    {
        return __impl.hashCode();
    }
        
        public boolean equals(Object obj)
        {
                // instanceof also accepts subclasses, so from this side a subclass instance
                // holding the same handle compares equal.
                return obj instanceof GAITFile_TeleserviceSrvAddrInfo && __impl.equals(((GAITFile_TeleserviceSrvAddrInfo)obj).__impl);
        }
}
