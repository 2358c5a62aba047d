package com.taldaro.dp.sfmex.api;

/**
 * Record-based wrapper with a cursor walk (moveToFirst and getNextRecord) and direct access by
 * elementNumber.
 */
public class GAITFile_UserGroupIDInfo extends SfmexFile {
    protected GAITFile_UserGroupIDInfo(Long impl) {
        super(impl);
    }

    public GAITFile_UserGroupIDInfo() {
        super((Long)null);

        __impl = new Long(__c0());
    }

    private native long __c0();

    /**
     * no 61.700 description available
     */
    public void moveToFirst()
    {
        // Resets the native cursor that getNextRecord advances.
        __m1(__impl);
    }
    private native void __m1(long impl);

    /**
     * no 61.700 description available for this field
     * @return sfmex status code 
     */
    public int getNextRecord(int elementNumber[],int type[],SfmexString data)
    {
        // elementNumber and type each return one value in index 0; the SfmexString data is
        // unchecked, and null is sent as 0.
        if(elementNumber==null || elementNumber.length!=1)
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        if(type== null || type.length!=1)
            throw new IllegalArgumentException("parameter type must be array of size 1");
        return __m2(__impl, elementNumber, type, data == null ? 0 : data.__getImpl());
    }
    private native int __m2(long impl, int elementNumber[],int type[], long data);

    /**
     * no 61.700 description available for this field
     * @return sfmex status code 
     */
    public int getNofEntries(int nofEntries[],SfmexError error)
    {
        // The entry count is written into nofEntries[0].
        if(nofEntries==null || nofEntries.length!=1)
            throw new IllegalArgumentException("parameter nofEntries must be array of size 1");
        return __m3(__impl, nofEntries, error == null ? 0 : error.__getImpl());
    }
    private native int __m3(long impl, int nofEntries[], long error);

    /**
     * no 61.700 description available for this field
     * @return sfmex status code 
     */
    public int setNofEntries(int nofEntries,SfmexError error)
    {
        return __m4(__impl, nofEntries, error == null ? 0 : error.__getImpl());
    }
    private native int __m4(long impl, int nofEntries, long error);

    /**
     * no 61.700 description available for this field
     * @return sfmex status code 
     */
    public int getData(int elementNumber,int type[],SfmexString data,SfmexError error)
    {
        // Only type is an output here; elementNumber selects the record to read.
        if(type== null || type.length!=1)
            throw new IllegalArgumentException("parameter type must be array of size 1");
        return __m5(__impl, elementNumber, type, data == null ? 0 : data.__getImpl(), error == null ? 0 : error.__getImpl());
    }
    private native int __m5(long impl, int elementNumber,int type[], long data, long error);

    /**
     * no 61.700 description available for this field
     * @return sfmex status code 
     */
    public int setData(int elementNumber,int type,SfmexString data,SfmexError error)
    {
        return __m6(__impl, elementNumber, type, data == null ? 0 : data.__getImpl(), error == null ? 0 : error.__getImpl());
    }
    private native int __m6(long impl, int elementNumber,int type, long data, long error);

    /**
     * no 61.700 description available
     * @param recordNumber identifier of the record
     * @param error
     * @return sfmex status code 
     */ 
    public int getUserGroupIDInfoImage(int recordNumber, SfmexError error)
    {
        // This overload selects one record by number; the overload without a number calls __m8.
        return __m7(__impl, recordNumber, error == null ? 0 : error.__getImpl());
    }
    private native int __m7(long impl, int recordNumber, long error);

    /**
     * no 61.700 description available
     * @param error
     * @return sfmex status code 
     */ 
    public int getUserGroupIDInfoImage(SfmexError error)
    {
        return __m8(__impl, error == null ? 0 : error.__getImpl());
    }
    private native int __m8(long impl, long error);


        public int hashCode()
    {
        return __impl.hashCode();
    }
        
        public boolean equals(Object obj)
        {
                return obj instanceof GAITFile_UserGroupIDInfo && __impl.equals(((GAITFile_UserGroupIDInfo)obj).__impl);
        }
}
