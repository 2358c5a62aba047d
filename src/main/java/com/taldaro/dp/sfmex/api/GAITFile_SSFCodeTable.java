package com.taldaro.dp.sfmex.api;

/**
 * Java wrapper for a native code-table object; every call passes the native handle held in __impl,
 * so an instance is usable only after a constructor has set that handle.
 */
public class GAITFile_SSFCodeTable extends SfmexFile {
    /**
     * Wraps a native handle that already exists; the handle is stored as given, and no new native
     * object is created.
     */
    protected GAITFile_SSFCodeTable(Long impl) {
        super(impl);
    }

    /**
     * Passes null up first because the native object can only be made after super() returns;
     * __impl is then set from __c0().
     */
    public GAITFile_SSFCodeTable() {
        super((Long)null);

        // After this line __impl holds the handle returned by __c0(); every later call passes this
        // value to native code.
        __impl = new Long(__c0());
    }

    private native long __c0();

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setWaitDeactivation(int supplService, SfmexError error)
    {
        // A null error object is sent as handle 0, so callers can leave out error details and
        // still read the status code.
        return __m1(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    private native int __m1(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setForwUncondActivation(int supplService, SfmexError error)
    {
        // Same pattern as the other setters: one int is written, and a null error becomes handle
        // 0.
        return __m2(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    private native int __m2(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setForwUncondDeactivation(int supplService, SfmexError error)
    {
        return __m3(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    private native int __m3(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setForwBusyActivation(int supplService, SfmexError error)
    {
        return __m4(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    private native int __m4(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setForwBusyDeactivation(int supplService, SfmexError error)
    {
        return __m5(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    private native int __m5(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setForwNoanswActivation(int supplService, SfmexError error)
    {
        return __m6(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    private native int __m6(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setForwNoanswDeactivation(int supplService, SfmexError error)
    {
        return __m7(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    private native int __m7(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setDefaultActivation(int supplService, SfmexError error)
    {
        return __m8(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    private native int __m8(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setDefaultDeactivation(int supplService, SfmexError error)
    {
        return __m9(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    private native int __m9(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param supplService
     * @param error
     * @return sfmex status code 
     */
    public int setForwAllDeactivation(int supplService, SfmexError error)
    {
        return __m10(__impl, supplService, error == null ? 0 : error.__getImpl());
    }
    /**
     * Every setter from __m1 to __m10 has the same shape; only the native entry point differs, so
     * a new field should follow this pattern.
     */
    private native int __m10(long impl, int supplService, long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getWaitDeactivation(int featureCode[],SfmexError error)
    {
        // The native side writes the result into featureCode[0], so exactly one slot is required.
        // Longer arrays are rejected too, not only null or empty ones.
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        return __m11(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m11(long impl, int featureCode[], long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getForwUncondActivation(int featureCode[],SfmexError error)
    {
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        return __m12(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m12(long impl, int featureCode[], long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getForwUncondDeactivation(int featureCode[],SfmexError error)
    {
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        return __m13(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m13(long impl, int featureCode[], long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getForwBusyActivation(int featureCode[],SfmexError error)
    {
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        return __m14(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m14(long impl, int featureCode[], long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getForwBusyDeactivation(int featureCode[],SfmexError error)
    {
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        return __m15(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m15(long impl, int featureCode[], long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getForwNoanswActivation(int featureCode[],SfmexError error)
    {
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        return __m16(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m16(long impl, int featureCode[], long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getForwNoanswDeactivation(int featureCode[],SfmexError error)
    {
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        return __m17(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m17(long impl, int featureCode[], long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getDefaultActivation(int featureCode[],SfmexError error)
    {
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        return __m18(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m18(long impl, int featureCode[], long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getDefaultDeactivation(int featureCode[],SfmexError error)
    {
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        return __m19(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m19(long impl, int featureCode[], long error);

    /**
     * no 24.002 description available for this field
     * @param featureCode[1]
     * @param error
     * @return sfmex status code 
     */
    public int getForwAllDeactivation(int featureCode[],SfmexError error)
    {
        if(featureCode==null || featureCode.length!=1)
            throw new IllegalArgumentException("parameter featureCode must be array of size 1");
        // Each getter from __m11 to __m20 checks featureCode the same way before the native call.
        return __m20(__impl, featureCode, error == null ? 0 : error.__getImpl());
    }
    private native int __m20(long impl, int featureCode[], long error);

     /**
     * no 24.002 description available
     * @param error
     * @return sfmex status code 
     */   
    public int getSSFCodeTableImage(SfmexError error)
    {
        // Takes no output parameter; only the status code comes back to the caller.
        return __m21(__impl, error == null ? 0 : error.__getImpl());
    }
    private native int __m21(long impl, long error);

        /**
         * Equality and hashing use only the native handle, so two wrappers of the same native
         * object are equal even when they are different Java instances.
         */
        public int hashCode()
    {
        return __impl.hashCode();
    }
        
        public boolean equals(Object obj)
        {
                // instanceof rejects null and other wrapper types, even when they share a handle
                // value. A subclass instance can still compare equal here.
                return obj instanceof GAITFile_SSFCodeTable && __impl.equals(((GAITFile_SSFCodeTable)obj).__impl);
        }
}
