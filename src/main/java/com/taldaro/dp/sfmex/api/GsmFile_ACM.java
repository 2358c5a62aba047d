package com.taldaro.dp.sfmex.api;

/**
 * Wrapper over a native accumulated-call-meter object.
 */
public class GsmFile_ACM extends SfmexFile {
    protected GsmFile_ACM(Long impl) {
        super(impl);
    }

    public GsmFile_ACM() {
        super((Long)null);

        __impl = new Long(__c0());
    }

    private native long __c0();

    /**
     * Sets the accumulated call meter.
     * @param acm new value
     * @param error
     * @return sfmex status code 
     */
    public int setACM (int acm,SfmexError error)
    {
        // Replaces the stored meter, while increaseACM adds to it; both take a Java int.
        return __m1(__impl,acm, error == null ? 0 : error.__getImpl());
    }    
    private native int __m1(long impl, int value, long error);

    /**
     * Increases the accumulated call meter.
     * @param acm value to add
     * @param error
     * @return sfmex status code 
     */
    public int increaseACM(int acm,SfmexError error)
    {
        // The amount given is added, not stored as is; the way the native side handles a sum out
        // of range is not visible here.
        return __m2(__impl,acm, error == null ? 0 : error.__getImpl());
    }    
    private native int __m2(long impl, int value, long error);


    /**
     * Gets the accumulated call meter.
     * @param acm[1]
     * @param error
     * @return sfmex status code 
     * @see #setACM
     * @see #increaseACM
     */
    public int getACM(int acm[],SfmexError error)
    {
        // The meter value is written into acm[0]; the message refers to the native parameter name,
        // value.
        if(acm==null || acm.length!=1)
            throw new IllegalArgumentException("parameter value must be array of size 1");
        return __m3(__impl,acm, error == null ? 0 : error.__getImpl());
    }    
    private native int __m3(long impl, int value[], long error);

    /**
     * no 31.111 description available
     * @param error
     * @return sfmex status code 
     */   
    public int getACMImage(SfmexError error)
    {
        // Only the status code comes back to the caller.
        return __m4(__impl, error == null ? 0 : error.__getImpl());
    }
    private native int __m4(long impl, long error);

        public int hashCode()
    {
        return __impl.hashCode();
    }
        
        public boolean equals(Object obj)
        {
                return obj instanceof GsmFile_ACM && __impl.equals(((GsmFile_ACM)obj).__impl);
        }
}
