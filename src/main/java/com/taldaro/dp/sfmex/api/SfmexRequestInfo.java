/*
 * Wraps a native record whose address is held as a long handle in __impl, and exposes its fields
 * through getters that each pass that handle to one native method. Object-valued getters wrap a
 * nonzero returned handle in a new SfmexString or SfmexSubscriberAddress, and return null for
 * zero. The static initializer loads the JNI library before any native call, unless the
 * dp.sfmex.auto.noload property is set. delete frees the native record once and zeroes the handle.
 * finalize calls delete only while this wrapper still owns the record, and delegateDelete gives up
 * that ownership.
 */
package com.taldaro.dp.sfmex.api;

public class SfmexRequestInfo {

    // Fields
    protected Long __impl = 0L;

    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle;}

    // Constructor
    protected SfmexRequestInfo(Long handle) { __impl = handle;  }

    /**
     * The no-argument constructor asks the native side for a fresh record, while the protected
     * constructor adopts an existing handle without allocating one.
     */
    public SfmexRequestInfo() {
        __impl = __c0();
    }

    // Properties

    private native long __c0();

    public long getRequestId()
    {
        // Each getter reads through to the native record on every call, and nothing is cached on
        // the Java side.
        return __m1(__impl);
    }

    private native long __m1(long handle);

    public SfmexSubscriberAddress getIccid()
    {
        long result = __m2(__impl);
        // A zero result means no value, so null is returned rather than a wrapper around handle
        // zero. The same check follows in every object getter below.
        return result == 0 ? null : new SfmexSubscriberAddress(result);
    }

    private native long __m2(long handle);

    public SfmexSubscriberAddress getImsi()
    {
        long result = __m3(__impl);
        return result == 0 ? null : new SfmexSubscriberAddress(result);
    }

    private native long __m3(long handle);

    public SfmexSubscriberAddress getDestinationAddress()
    {
        long result = __m4(__impl);
        return result == 0 ? null : new SfmexSubscriberAddress(result);
    }

    private native long __m4(long handle);

    public SfmexString getUserName()
    {
        long result = __m5(__impl);
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m5(long handle);

    public int getStatus()
    {
        return __m6(__impl);
    }

    private native int __m6(long handle);

    public long getRequestValidityPeriod()
    {
        return __m7(__impl);
    }

    private native long __m7(long handle);

    public long getSmValidityPeriod()
    {
        return __m8(__impl);
    }

    private native long __m8(long handle);

    public SfmexString getCreateTimestamp()
    {
        long result = __m9(__impl);
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m9(long handle);

    public SfmexString getLastUpdateTimestamp()
    {
        long result = __m10(__impl);
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m10(long handle);

    public SfmexString getCancelTimestamp()
    {
        long result = __m11(__impl);
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m11(long handle);

    public SfmexString getExpireTime()
    {
        long result = __m12(__impl);
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m12(long handle);

    public long getNumberOfSms()
    {
        return __m13(__impl);
    }

    private native long __m13(long handle);

    public SfmexString getNotificationIPAddress()
    {
        long result = __m14(__impl);
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m14(long handle);

    public SfmexString getRequestDescription()
    {
        long result = __m15(__impl);
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m15(long handle);

    public SfmexString getInternalSender()
    {
        long result = __m16(__impl);
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m16(long handle);

    public int getProofOfReceipt()
    {
        return __m17(__impl);
    }

    private native int __m17(long handle);

    public long getNumberOfIncomingCommands()
    {
        return __m18(__impl);
    }

    private native long __m18(long handle);

    public int getRequestType()
    {
        return __m19(__impl);
    }

    private native int __m19(long handle);

    public long getEventGroupId()
    {
        return __m20(__impl);
    }

    private native long __m20(long handle);

    public int getNetworkMode()
    {
        return __m21(__impl);
    }

    private native int __m21(long handle);

    public SfmexString getExternalId()
    {
        long result = __m22(__impl);
        return result == 0 ? null : new SfmexString(result);
    }

    private native long __m22(long handle);

    public long getTotalSmSize()
    {
        return __m23(__impl);
    }

    private native long __m23(long handle);

    public long getSmscId()
    {
        return __m24(__impl);
    }

    private native long __m24(long handle);

    public long getsmscConnectionId()
    {
        return __m25(__impl);
    }

    private native long __m25(long handle);

    // Methods

    public void printInfo(SfmexString result) {
        // The result comes back through the passed SfmexString, not as a return value. A null
        // argument is sent to native code as handle zero.
        __m26(__impl, result == null ? 0 : result.__getImpl());
    }

    private native void __m26(long handle, long result);

    /** Returns a hash code value for the object. 
        This method is supported for the benefit of hash tables such as those provided by 
        {@link java.util.HashMap}.*/
    @Override
    public int hashCode() {
        // Hash and equality use only the handle value, so two wrappers around the same native
        // record are equal even when created separately.
        return __impl.hashCode();
    }

    /** Indicates whether some other object is "equal to" this one. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof SfmexRequestInfo && __impl.equals(((SfmexRequestInfo) obj).__impl);
    }

    public void delete() {
        // Because the handle is zeroed after freeing, a second delete, or a finalize after an
        // explicit delete, does nothing instead of freeing the record again.
        if (__impl != 0) {
            __d(__impl);
            __impl = 0L;
        }
    }

    private native void __d(long handle);

    // Static initializer
    static {
        // Setting dp.sfmex.auto.noload skips loading, so the library must already be loaded before
        // any native method runs. dp.sfmex.auto.apilibname overrides the library name, and
        // SfmexApiAutoJni is the default.
        if (!System.getProperties().containsKey("dp.sfmex.auto.noload"))
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
    }

    // maintenance

    private boolean _owner = true;
    public void finalize() {
        // Without this flag, finalizing a wrapper whose record is freed by other code would free
        // it a second time.
        if (_owner)
            delete();
    }

    /**
     * Call this when another owner will free the record. After it, finalize leaves the handle
     * alone, though an explicit delete still frees it.
     */
    public void delegateDelete() {
        _owner = false;
    }
}
