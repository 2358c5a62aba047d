/*
 * Wraps a native PSID/RSID record file object through the handle __impl, which every public method
 * passes as the first argument to its own private native method. Before forwarding, each method
 * checks that every array output holder has exactly one element. Optional wrapper objects are
 * turned into their native handles, with 0L standing for null. The native int status comes back
 * unchanged. Records are read one after another with moveToFirst and getNextRecord, or by element
 * number with getPSIDRSID, and only a protected constructor exists.
 */
package com.taldaro.dp.sfmex.api;

public class GAITFile_PandRSID extends SfmexFile
{
    /**
     * Only wraps a handle created elsewhere; with no public constructor here, new native objects
     * come from subclasses such as GAITFile_RegAcceptPandRSID.
     */
    protected GAITFile_PandRSID(java.lang.Long h)
    {
        super(h);
    }

    /**
     * Takes nothing and returns nothing, so its only effect is on state kept by the native object
     * behind __impl. getNextRecord takes no element number, so which record it yields depends on
     * that same state.
     */
    public void moveToFirst()
    {
        __m0(__impl);
    }

    private native void __m0(long handle);

    /**
     * Here elementNumber is an output too, so all seven int arrays must be one-element holders,
     * and no SfmexError is accepted. For example, new int[2] for mcc throws
     * IllegalArgumentException before any native call.
     */
    public int getNextRecord(int[] elementNumber, int[] pSidRSidType, int[] pSidRSidValue, int[] mcc, int[] sid,
            int[] soc, int[] priority, SfmexAlphanumericName name, SfmexAutoSystemInfo info)
    {
        if (elementNumber == null || elementNumber.length != 1)
        {
            throw new IllegalArgumentException("parameter elementNumber must be array of size 1");
        }

        if (pSidRSidType == null || pSidRSidType.length != 1)
        {
            throw new IllegalArgumentException("parameter pSidRSidType must be array of size 1");
        }

        if (pSidRSidValue == null || pSidRSidValue.length != 1)
        {
            throw new IllegalArgumentException("parameter pSidRSidValue must be array of size 1");
        }

        if (mcc == null || mcc.length != 1)
        {
            throw new IllegalArgumentException("parameter mcc must be array of size 1");
        }

        if (sid == null || sid.length != 1)
        {
            throw new IllegalArgumentException("parameter sid must be array of size 1");
        }

        if (soc == null || soc.length != 1)
        {
            throw new IllegalArgumentException("parameter soc must be array of size 1");
        }

        if (priority == null || priority.length != 1)
        {
            throw new IllegalArgumentException("parameter priority must be array of size 1");
        }

        return __m1(__impl, elementNumber, pSidRSidType, pSidRSidValue, mcc, sid, soc, priority,
            ((name == null) ? 0L : name.__getImpl()), ((info == null) ? 0L : info.__getImpl()));
    }

    private native int __m1(long handle, int[] elementNumber, int[] pSidRSidType, int[] pSidRSidValue,
            int[] mcc, int[] sid, int[] soc, int[] priority, long name, long info);

    /**
     * Every record value goes in as a plain int, so nothing is checked in Java. A null name, info
     * or error is sent as handle 0L.
     */
    public int setPSIDRSID(int elementNumber, int pSidRSidType, int pSidRSidValue, int mcc, int sid, int soc,
            int priority, SfmexAlphanumericName name, SfmexAutoSystemInfo info, SfmexError error)
    {
        return __m2(__impl, elementNumber, pSidRSidType, pSidRSidValue, mcc, sid, soc, priority,
            ((name == null) ? 0L : name.__getImpl()), ((info == null) ? 0L : info.__getImpl()),
            ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m2(long handle, int elementNumber, int pSidRSidType, int pSidRSidValue, int mcc,
            int sid, int soc, int priority, long name, long info, long error);

    /**
     * elementNumber is an input here, so it is the one int left unchecked. The six arrays are
     * checked in parameter order, so the exception names the earliest bad one.
     */
    public int getPSIDRSID(int elementNumber, int[] pSidRSidType, int[] pSidRSidValue, int[] mcc, int[] sid, int[] soc,
            int[] priority, SfmexAlphanumericName name, SfmexAutoSystemInfo info, SfmexError error)
    {
        if (pSidRSidType == null || pSidRSidType.length != 1)
        {
            throw new IllegalArgumentException("parameter pSidRSidType must be array of size 1");
        }

        if (pSidRSidValue == null || pSidRSidValue.length != 1)
        {
            throw new IllegalArgumentException("parameter pSidRSidValue must be array of size 1");
        }

        if (mcc == null || mcc.length != 1)
        {
            throw new IllegalArgumentException("parameter mcc must be array of size 1");
        }

        if (sid == null || sid.length != 1)
        {
            throw new IllegalArgumentException("parameter sid must be array of size 1");
        }

        if (soc == null || soc.length != 1)
        {
            throw new IllegalArgumentException("parameter soc must be array of size 1");
        }

        if (priority == null || priority.length != 1)
        {
            throw new IllegalArgumentException("parameter priority must be array of size 1");
        }

        return __m3(__impl, elementNumber, pSidRSidType, pSidRSidValue, mcc, sid, soc, priority,
            ((name == null) ? 0L : name.__getImpl()), ((info == null) ? 0L : info.__getImpl()),
            ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m3(long handle, int elementNumber, int[] pSidRSidType, int[] pSidRSidValue,
            int[] mcc, int[] sid, int[] soc, int[] priority, long name, long info, long error);

    public int setNumberOfPSIDRSID(int numberOfPsidRsid, SfmexError error)
    {
        return __m4(__impl, numberOfPsidRsid, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m4(long handle, int numberOfPsidRsid, long error);

    /**
     * The count comes back through numberOfPsidRsid[0]. setNumberOfPSIDRSID above writes it as a
     * plain int with no Java check.
     */
    public int getNumberOfPSIDRSID(int[] numberOfPsidRsid, SfmexError error)
    {
        if (numberOfPsidRsid == null || numberOfPsidRsid.length != 1)
        {
            throw new IllegalArgumentException("parameter numberOfPsidRsid must be array of size 1");
        }

        return __m5(__impl, numberOfPsidRsid, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m5(long handle, int[] numberOfPsidRsid, long error);

    public int getPSIDRSIDImage(int elementNumber, SfmexError error)
    {
        return __m6(__impl, elementNumber, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m6(long handle, int elementNumber, long error);

    /**
     * Both image overloads send only the handle, an optional element number and the error handle,
     * and return just a status. No buffer is passed from Java.
     */
    public int getPSIDRSIDImage(SfmexError error)
    {
        return __m7(__impl, ((error == null) ? 0L : error.__getImpl()));
    }

    private native int __m7(long handle, long error);

    public int hashCode()
    {
        return __impl.hashCode();
    }

    /**
     * Equality and hashCode both use only the handle, so wrappers around the same native object
     * match and hash alike.
     */
    public boolean equals(Object rhs)
    {
        return rhs instanceof GAITFile_PandRSID && __impl.equals(((GAITFile_PandRSID) rhs).__impl);
    }
}
