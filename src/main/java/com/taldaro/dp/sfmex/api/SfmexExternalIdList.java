package com.taldaro.dp.sfmex.api;

/**
 * Represents a list of external ids.
 */
public class SfmexExternalIdList {

    //---------------------------
    // Handler to constructor
    //---------------------------

    protected Long __impl = new Long(0);
    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle; }

    /**
     * Wraps an existing handle and owns it by default.
     */
    protected SfmexExternalIdList(Long handle) { __impl = handle; }


    //---------------------------
    // Constructing and finalization
    //---------------------------
    public SfmexExternalIdList() {
        __impl = new Long(__c0());
    }

    private native long __c0();


    //---------------------------
    // Methods
    //---------------------------
    /**
     * @return The number of items in the list.
     */
    public int getCount() {
        return __m1(__impl);
    }

    private native int __m1(long handle);


    /**
     * Add an external id to the list.
     * \param extId The external id to add.
     * \param error Receives error information, if any.
     */
    public int add(SfmexString extId, SfmexError error) {
        // A null id or error is passed as handle 0; the result code comes from the native side.
        return __m2(__impl, (extId == null ? 0 : extId.__getImpl().longValue()),
                         (error == null ? 0 : error.__getImpl().longValue()));
    }

    private native int __m2(long handle, long extId, long error);


    /**
     * Remove an external id from the list.
     * \param extId The external id to remove.
     * \param error Receives error information, if any.
     */
    public int remove(SfmexString extId, SfmexError error) {
        return __m3(__impl, (extId == null ? 0 : extId.__getImpl().longValue()),
                            (error == null ? 0 : error.__getImpl().longValue()));
    }

    private native int __m3(long handle, long extId, long error);


    /**
     * Remove all items from list.
     */
    public void flush() {
        // Empties the list but keeps the native list object itself; use delete to free it.
        __m4(__impl);
    }

    private native void __m4(long handle);


    //---------------------------
    // Generated
    //---------------------------

    public int hashCode() { return __impl.hashCode(); }
    public boolean equals(Object obj) { return obj instanceof SfmexExternalIdList && __impl.equals(((SfmexExternalIdList)obj).__impl); }
    public void delete() {
        if(__impl.longValue() != 0) {
            // Handle 0 means already freed.
            __d(__impl);
            __impl = new Long(0);
        }
    }

    private native void __d(long handle);


    static {
        // The library name can be overridden with dp.sfmex.auto.apilibname.
        if(!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
        }
    }

    /**
     * Set to false by delegateDelete so finalize does not free a handle owned elsewhere.
     */
    private boolean _owner = true;
    public void finalize() {
        if(_owner) delete();
    }

    public void delegateDelete() {
        _owner = false;
    }

}
