/*
 * Wraps a native object, reached through __impl, that holds a soc value, an mcc value and seven
 * version numbers: one for irdb and one for each of three SID lists and three SOC lists. soc and
 * mcc each have their own getter and setter. The seven versions move together in one native call
 * each way. Getters fill single-element int arrays, and setters pass plain ints. Every call also
 * sends an SfmexError handle, or 0 when the error is null. Equality and hashing depend on the
 * handle alone.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_IRDBVersionTable extends SfmexFile{
    protected GAITFile_IRDBVersionTable(Long implementation) {
        super(implementation);
    }
    /**
     * The cast selects the super constructor that takes a Long. The handle from __c0 is stored
     * after super returns.
     */
    public GAITFile_IRDBVersionTable() {
        super((Long)null);
        __impl = __c0();
    }

    private native long __c0();
    public int getSOC(int[] soc, SfmexError error) {

        // A null or wrongly sized soc throws IllegalArgumentException before __m1 runs.
        if(soc == null || soc.length != 1) {
            throw new IllegalArgumentException("parameter soc must be array of size 1");
        }

        return __m1(__impl.longValue(),soc,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m1(long __impl,int[] soc, long error);
    public int getMCC(int[] mcc, SfmexError error) {

        if(mcc == null || mcc.length != 1) {
            throw new IllegalArgumentException("parameter mcc must be array of size 1");
        }

        return __m2(__impl.longValue(),mcc,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m2(long __impl,int[] mcc, long error);
    /**
     * The seven holders cover irdb, the partner, favored and forbidden SID lists, and the partner,
     * favored and forbidden SOC lists, in that order.
     */
    public int getVersionData(int[] irdbVersion,
                              int[] partnerSidListVersion,
                              int[] favoredSidListVersion,
                              int[] forbiddenSidListVersion,
                              int[] partnerSocListVersion,
                              int[] favoredSocListVersion,
                              int[] forbiddenSocListVersion, SfmexError error) {

        // The messages spell names differently from the parameters, for example IRDBversion for
        // irdbVersion, so search for the message text and not the parameter name.
        if(irdbVersion == null || irdbVersion.length != 1) {
            throw new IllegalArgumentException("parameter IRDBversion must be array of size 1");
        }

        if(partnerSidListVersion == null || partnerSidListVersion.length != 1) {
            throw new IllegalArgumentException("parameter PartnerSIDListVersion must be array of size 1");
        }

        if(favoredSidListVersion == null || favoredSidListVersion.length != 1) {
            throw new IllegalArgumentException("parameter FavoredSIDListVersion must be array of size 1");
        }

        if(forbiddenSidListVersion == null || forbiddenSidListVersion.length != 1) {
            throw new IllegalArgumentException("parameter ForbiddenSIDListVersion must be array of size 1");
        }

        if(partnerSocListVersion == null || partnerSocListVersion.length != 1) {
            throw new IllegalArgumentException("parameter PartnerSOCListVersion must be array of size 1");
        }

        if(favoredSocListVersion == null || favoredSocListVersion.length != 1) {
            throw new IllegalArgumentException("parameter FavoredSOCListVersion must be array of size 1");
        }

        if(forbiddenSocListVersion == null || forbiddenSocListVersion.length != 1) {
            throw new IllegalArgumentException("parameter ForbiddenSOCListVersion must be array of size 1");
        }

        // All seven arrays are validated before this call, so __m3 always receives seven
        // one-element arrays.
        return __m3(__impl.longValue(),irdbVersion,partnerSidListVersion,favoredSidListVersion,forbiddenSidListVersion,partnerSocListVersion,favoredSocListVersion,forbiddenSocListVersion,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m3(long __impl,int[] irdbVersion,
                                            int[] partnerSidListVersion,
                                            int[] favoredSidListVersion,
                                            int[] forbiddenSidListVersion,
                                            int[] partnerSocListVersion,
                                            int[] favoredSocListVersion,
                                            int[] forbiddenSocListVersion, long error);
    /**
     * soc and mcc are set by separate native calls, __m4 and __m5, so changing both takes two
     * calls.
     */
    public int setSOC(int soc, SfmexError error) {


        return __m4(__impl.longValue(),soc,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m4(long __impl,int soc, long error);
    public int setMCC(int mcc, SfmexError error) {


        return __m5(__impl.longValue(),mcc,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m5(long __impl,int mcc, long error);
    /**
     * The seven versions reach __m6 by position in the same order as setVersionData. Reordering
     * the Java parameters without matching the native signature would swap them silently.
     */
    public int setVersionData(int irdbVersion,
                              int partnerSidListVersion,
                              int favoredSidListVersion,
                              int forbiddenSidListVersion,
                              int partnerSocListVersion,
                              int favoredSocListVersion,
                              int forbiddenSocListVersion, SfmexError error) {





        return __m6(__impl.longValue(),irdbVersion,partnerSidListVersion,favoredSidListVersion,forbiddenSidListVersion,partnerSocListVersion,favoredSocListVersion,forbiddenSocListVersion,(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m6(long __impl,int irdbVersion,
                                            int partnerSidListVersion,
                                            int favoredSidListVersion,
                                            int forbiddenSidListVersion,
                                            int partnerSocListVersion,
                                            int favoredSocListVersion,
                                            int forbiddenSocListVersion, long error);
    public int getIRDBVersionImage(
            SfmexError error) {


        // Only the handle and the error handle are sent.
        return __m7(__impl.longValue(),(error==null?0:error.__getImpl().longValue()));
    }

    private native int __m7(long __impl,
                                                 long error);
    /**
     * Long.hashCode XORs the halves: for example, handle 0x100000002 hashes to 3.
     */
    public int hashCode () {
        return __impl.hashCode();
    }

    public boolean equals (Object obj) {
        return (obj instanceof GAITFile_IRDBVersionTable) && __impl.equals (((GAITFile_IRDBVersionTable) obj).__impl);
    }

}
