package com.taldaro.dp.sfmex.api;

/**
 * Wrapper over a native access-control-class object.
 */
public class GsmFile_ACC extends SfmexFile {
    protected GsmFile_ACC(Long impl) {
        super(impl);
    }

    public GsmFile_ACC() {
        super((Long)null);

        __impl = new Long(__c0());
    }

    private native long __c0();

    /**
     * 
     * @param class15
     * @param class14
     * @param class13
     * @param class12
     * @param class11
     * @param class9
     * @param class8
     * @param class7
     * @param class6
     * @param class5
     * @param class4
     * @param class3
     * @param class2
     * @param class1
     * @param class0
     * @param error
     * @return sfmex status code
     * @see #getAccessCtrlClasses
     */   
    public int setAccessCtrlClasses(int class15,int class14,int class13,int class12,int class11,int class9,int class8,int class7,int class6,int class5,int class4,int class3,int class2,int class1,int class0,SfmexError error)
    {
        // The arguments run from class15 down to class0 with class10 left out. The native side
        // takes them in this exact order, so their order must not change.
        return __m1(__impl,class15,class14,class13,class12,class11,class9,class8,class7,class6,class5,class4,class3,class2,class1,class0, error == null ? 0 : error.__getImpl());
    }
    /**
     * The parameter order here must match the public setter one for one; swapping any two would
     * set the wrong class.
     */
    private native int __m1(long impl,int class15,int class14,int class13,int class12,int class11,int class9,int class8,int class7,int class6,int class5,int class4,int class3,int class2,int class1,int class0, long error);
    
    /**
     * 
     * @param class15[1]
     * @param class14[1]
     * @param class13[1]
     * @param class12[1]
     * @param class11[1]
     * @param class9[1]
     * @param class8[1]
     * @param class7[1]
     * @param class6[1]
     * @param class5[1]
     * @param class4[1]
     * @param class3[1]
     * @param class2[1]
     * @param class1[1]
     * @param class0[1]
     * @param error
     * @return sfmex status code
     * @see #setAccessCtrlClasses
     */   
    public int getAccessCtrlClasses(int[] class15,int[] class14,int[] class13,int[] class12,int[] class11,int[] class9,int[] class8,int[] class7,int[] class6,int[] class5,int[] class4,int[] class3,int[] class2,int[] class1,int[] class0,SfmexError error)
    {
        // Each of the 15 arrays needs exactly one slot, because the native code writes one value
        // per class into index 0.
        if(class15==null || class15.length!=1)
            throw new IllegalArgumentException("parameter bit15 must be array of size 1");
        if(class14==null || class14.length!=1)
            throw new IllegalArgumentException("parameter bit14 must be array of size 1");
        if(class13==null || class13.length!=1)
            throw new IllegalArgumentException("parameter bit13 must be array of size 1");
        if(class12==null || class12.length!=1)
            throw new IllegalArgumentException("parameter bit12 must be array of size 1");
        if(class11==null || class11.length!=1)
            throw new IllegalArgumentException("parameter bit11 must be array of size 1");
        if(class9==null || class9.length!=1)
            throw new IllegalArgumentException("parameter bit9 must be array of size 1");
        if(class8==null || class8.length!=1)
            throw new IllegalArgumentException("parameter bit8 must be array of size 1");
        if(class7==null || class7.length!=1)
            throw new IllegalArgumentException("parameter bit7 must be array of size 1");
        if(class6==null || class6.length!=1)
            throw new IllegalArgumentException("parameter bit6 must be array of size 1");
        if(class5==null || class5.length!=1)
            throw new IllegalArgumentException("parameter bit5 must be array of size 1");
        if(class4==null || class4.length!=1)
            throw new IllegalArgumentException("parameter bit4 must be array of size 1");
        if(class3==null || class3.length!=1)
            throw new IllegalArgumentException("parameter bit3 must be array of size 1");
        if(class2==null || class2.length!=1)
            throw new IllegalArgumentException("parameter bit2 must be array of size 1");
        if(class1==null || class1.length!=1)
            throw new IllegalArgumentException("parameter bit1 must be array of size 1");
        if(class0==null || class0.length!=1)
            throw new IllegalArgumentException("parameter bit0 must be array of size 1");
        return __m2(__impl,class15,class14,class13,class12,class11,class9,class8,class7,class6,class5,class4,class3,class2,class1,class0, error == null ? 0 : error.__getImpl());
    }
    private native int __m2(long impl,int class15[],int class14[],int class13[],int class12[],int class11[],int class9[],int class8[],int class7[],int class6[],int class5[],int class4[],int class3[],int class2[],int class1[],int class0[], long error);

    /**
     * Sets the access control class.
     * @param accessClass access control class
     * @param error
     * @return sfmex status code
     * @see #getAccessCtrlClass
     */
    public int setAccessCtrlClass(int accessClass,SfmexError error)
    {
        // A single-value form; it goes through __m3, separate from the per-class setter.
        return __m3(__impl, accessClass, error == null ? 0 : error.__getImpl());
    }
    private native int __m3(long impl, int accessClass, long error);

    /**
     * Gets the access control class.
     * @param acc[1]
     * @param error
     * @return sfmex status code
     * @see #setAccessCtrlClass
     */
    public int getAccessCtrlClass(int acc[],SfmexError error)
    {
        // The result is written into acc[0].
        if(acc==null || acc.length!=1)
            throw new IllegalArgumentException("parameter acc must be array of size 1");
        return __m4(__impl, acc, error == null ? 0 : error.__getImpl());
    }    
    private native int __m4(long impl, int acc[], long error);

    /**
     * no 31.131 description available
     * @param error
     * @return sfmex status code 
     */   
    public int getAccessCtrlClassImage(SfmexError error)
    {
        return __m5(__impl, error == null ? 0 : error.__getImpl());
    }
    private native int __m5(long impl, long error);

        public int hashCode()
    {
        return __impl.hashCode();
    }
        
        public boolean equals(Object obj)
        {
                return obj instanceof GsmFile_ACC && __impl.equals(((GsmFile_ACC)obj).__impl);
        }
}
