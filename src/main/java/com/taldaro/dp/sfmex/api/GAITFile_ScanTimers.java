package com.taldaro.dp.sfmex.api;

/**
 * Java wrapper over a native scan-timers object; it follows the same handle pattern as the other
 * file classes.
 */
public class GAITFile_ScanTimers extends SfmexFile {
    protected GAITFile_ScanTimers(Long impl) {
        super(impl);
    }

    public GAITFile_ScanTimers() {
        super((Long)null);

        // __impl is set only after super(null) returns; until then, native calls would have no
        // handle to pass.
        __impl = new Long(__c0());
    }

    private native long __c0();

    /**
     * no 31.123 description available for this field
     * @param countInit[1]
     * @param error
     * @return sfmex status code 
     */
    public int getReScanCountInit(int countInit[],SfmexError error)
    {
        // The value is returned through countInit[0], so the array must be non-null and have
        // length 1 exactly.
        if(countInit==null || countInit.length!=1)
            throw new IllegalArgumentException("parameter countInit must be array of size 1");
        return __m1(__impl, countInit, error == null ? 0 : error.__getImpl());
    }
    private native int __m1(long impl, int countInit[], long error);

    /**
     * no 31.123 description available for this field
     * @param count[1]
     * @param error
     * @return sfmex status code 
     */
    public int getReScanCount(int count[],SfmexError error)
    {
        if(count==null || count.length!=1)
            throw new IllegalArgumentException("parameter count must be array of size 1");
        return __m2(__impl, count, error == null ? 0 : error.__getImpl());
    }
    private native int __m2(long impl, int count[], long error);

    /**
     * no 31.123 description available for this field
     * @param loop[1]
     * @param error
     * @return sfmex status code 
     */
    public int getReScanLoop(int loop[],SfmexError error)
    {
        if(loop==null || loop.length!=1)
            throw new IllegalArgumentException("parameter loop must be array of size 1");
        return __m3(__impl, loop, error == null ? 0 : error.__getImpl());
    }
    private native int __m3(long impl, int loop[], long error);

    /**
     * no 31.123 description available for this field
     * @param countInit
     * @param error
     * @return sfmex status code 
     */
    public int setReScanCountInit(int countInit, SfmexError error)
    {
        // Setters take the value directly, while the matching getters take a one-slot array; a
        // null error is sent as handle 0.
        return __m4(__impl, countInit, error == null ? 0 : error.__getImpl());
    }
    private native int __m4(long impl, int countInit, long error);

    /**
     * no 31.123 description available for this field
     * @param count
     * @param error
     * @return sfmex status code 
     */
    public int setReScanCount(int count, SfmexError error)
    {
        return __m5(__impl, count, error == null ? 0 : error.__getImpl());
    }
    private native int __m5(long impl, int count, long error);

    /**
     * no 31.123 description available for this field
     * @param loop
     * @param error
     * @return sfmex status code 
     */
    public int setReScanLoop(int loop, SfmexError error)
    {
        return __m6(__impl, loop, error == null ? 0 : error.__getImpl());
    }
    private native int __m6(long impl, int loop, long error);

     /**
     * no 31.123 description available
     * @param error
     * @return sfmex status code 
     */   
    public int getScanTimersImage(SfmexError error)
    {
        // Only the status code is returned; no image data comes back through this Java signature.
        return __m7(__impl, error == null ? 0 : error.__getImpl());
    }
    private native int __m7(long impl, long error);

        public int hashCode()
    {
        return __impl.hashCode();
    }
        
        public boolean equals(Object obj)
        {
                // Equality depends on the native handle only, in line with hashCode.
                return obj instanceof GAITFile_ScanTimers && __impl.equals(((GAITFile_ScanTimers)obj).__impl);
        }
}
