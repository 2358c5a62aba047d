/*
 * Wraps a native file description used in download requests. SfmexFile declares only a protected
 * handle constructor, so instances come from subclasses such as SfmexCustomFile or from package
 * code that holds a handle. Each accessor passes the handle in __impl to a native method. Setters
 * that take an SfmexError send its handle, or 0 for null, and return the native int result.
 * Getters return ints or fill a caller-supplied SfmexString. The constants group file types,
 * refresh types, operations and specifications for those calls. Freeing follows delete, finalize
 * and delegateDelete, and the static block loads the JNI library when the class is initialised.
 */
package com.taldaro.dp.sfmex.api;

/**
 * A file used in a download request.
 * \sa SfmexCustomFile
 */
public class SfmexFile {

    //---------------------------
    // Constants enumaration
    //---------------------------

    public static final int FileType_E_UNDEFINED = 0;
    /**
     * File types are numbered 0 to 73 with no gaps or repeats.
     */
    public static final int FileType_E_SID = 1;
    public static final int FileType_E_MIN = 2;
    public static final int FileType_E_ACCOLC = 3;
    public static final int FileType_E_SOCandMCC = 4;
    public static final int FileType_E_IPCh = 5;
    public static final int FileType_E_GID = 6;
    public static final int FileType_E_ANSI_UI = 7;
    public static final int FileType_E_AMPS_UI = 8;
    public static final int FileType_E_ATAG = 9;
    public static final int FileType_E_CallCount = 10;

    public static final int FileType_E_CSL = 11;
    public static final int FileType_E_IRDBVersionTable = 12;
    public static final int FileType_E_PartnerSIDList = 13;
    public static final int FileType_E_FavoredSIDList = 14;
    public static final int FileType_E_ForbiddenSIDList = 15;
    public static final int FileType_E_PartnerSOCList = 16;
    public static final int FileType_E_FavoredSOCList = 17;
    public static final int FileType_E_ForbiddenSOCList = 18;
    public static final int FileType_E_IRDBParameter = 19;
    public static final int FileType_E_BandPriorityOrder = 20;

    public static final int FileType_E_NAM_PandRSID = 21;
    public static final int FileType_E_TestRegPandRSID = 22;
    public static final int FileType_E_RegAcceptPandRSID = 23;
    public static final int FileType_E_SSFCodeTable = 24;
    public static final int FileType_E_ScanTimers = 25;
    public static final int FileType_E_RegThreshold = 26;
    public static final int FileType_E_SIMPhaseID = 27;

    public static final int FileType_E_TeleserviceSrvAddrInfo = 28;

    public static final int FileType_E_BandHistTable = 29;
    public static final int FileType_E_DCCHHistTable = 30;
    public static final int FileType_E_AdditionalUserRegParams = 31;

    public static final int FileType_E_UserGroupIDInfo = 32;

    public static final int FileType_E_MSISDN = 33;
    public static final int FileType_E_IMSI = 34;
    public static final int FileType_E_MailBoxNumber = 35;
    public static final int FileType_E_ADN = 36;
    public static final int FileType_E_FDN = 37;
    public static final int FileType_E_BDN = 38;
    public static final int FileType_E_SDN = 39;
    public static final int FileType_E_ONS = 40;
    public static final int FileType_E_CSP = 41;
    public static final int FileType_E_SST = 42;
    public static final int FileType_E_GID1 = 43;
    public static final int FileType_E_GID2 = 44;
    public static final int FileType_E_SPN = 45;
    public static final int FileType_E_SMSP = 46;
    public static final int FileType_E_SESN = 47;
    public static final int FileType_E_ACC = 48;
    public static final int FileType_E_HPLMN = 49;
    public static final int FileType_E_PLMNsel = 50;
    public static final int FileType_E_NSAF = 51;
    public static final int FileType_E_eMLPP = 52;
    public static final int FileType_E_CPHS = 53;
    public static final int FileType_E_OPL = 54;
    public static final int FileType_E_PNN = 55;
    public static final int FileType_E_CustomFile = 56;
    public static final int FileType_E_FPLMN = 57;
    public static final int FileType_E_ACM = 58;
    public static final int FileType_E_ACMMax = 59;
    public static final int FileType_E_CBMI = 60;
    public static final int FileType_E_CBMID = 61;
    public static final int FileType_E_CBMIR = 62;
    public static final int FileType_E_ECC = 63;
    public static final int FileType_E_SPDI = 64;
    public static final int FileType_E_MBI = 65;
    public static final int FileType_E_MBDN = 66;
    public static final int FileType_E_MMSUP = 67;
    public static final int FileType_E_MMSICP = 68;
    public static final int FileType_E_MMSUCP = 69;
    public static final int FileType_E_PLMNwAcT = 70;
    public static final int FileType_E_HPLMNwAcT = 71;
    public static final int FileType_E_OPLMNwAcT = 72;
    public static final int FileType_E_UST = 73;

    //---------------------------
    public static final int RefreshType_E_None = 0x00000100;
    /**
     * Refresh values are not sequential: None is 0x100 (256), while the others are 1, 2 and 6, so
     * code must compare against these constants rather than test a range.
     */
    public static final int RefreshType_E_FileChangeNotification = 0x00000001;
    public static final int RefreshType_E_SimInitializationAndFileChangeNotification = 0x00000002;
    public static final int RefreshType_E_ThreeGSessionReset = 0x00000006;

    //---------------------------
    public static final int Operation_E_Unknown = 0;
    /**
     * Operations take 0 to 4, with Operation_E_Unknown at 0.
     */
    public static final int Operation_E_Update = 1;
    public static final int Operation_E_Read = 2;

    public static final int Operation_E_Invalidate = 3;

    public static final int Operation_E_Rehabilitate = 4;

    //---------------------------
    public static final int Specification_E_TS_3GPP_11_11 = 1;
    /**
     * Specifications start at 1, so 0 matches none of them.
     */
    public static final int Specification_E_TS_3GPP_51_011 = 2;
    public static final int Specification_E_TS_3GPP_31_102 = 3;

    //---------------------------
    // Handler to constructor
    //---------------------------

    protected Long __impl = new Long(0);
    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle; }

    /**
     * Stores the handle as given; a null here leaves __impl null until the subclass assigns it, as
     * SfmexCustomFile's constructor does right after super((Long) null).
     */
    protected SfmexFile(Long handle) { __impl = handle; }


    //---------------------------
    // Methods
    //---------------------------
    /**
     * Set type of refresh.
     * \param refreshType One of the RefreshType_E_* constants.
     * \param ec
     * An SfmexError object indicating type of error, if any.
     */
    public int setRefreshType(int refreshType, SfmexError ec) {
        // The error object's handle, or 0 when ec is null, lets the native side report a failure
        // there; the int return comes straight from __m0.
        return __m0(__impl, refreshType,
                                    (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m0(long handle, int refreshType, long error);


    public int getRefreshType() {
        return __m1(__impl);
    }

    private native int __m1(long handle);


    /**
     * Sets operation.
     * \param operation Type of operation, one of the Operation_E_* constants.
     * \param ec
     * An SfmexError object indicating type of error, if any.
     */
    public int setOperation(int operation, SfmexError ec) {
        // Follows the same convention as setRefreshType: ec may be null, and the int result is
        // whatever __m2 returns.
        return __m2(__impl, operation, (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m2(long handle, int operation, long error);


    /**
     * Get the operation.
     */
    public int getOperation() {
        return __m3(__impl);
    }

    private native int __m3(long handle);


    public int getNofRecords() {
        // Count and record size are read from native state on each call; nothing is cached on the
        // Java side.
        return __m4(__impl);
    }

    private native int __m4(long handle);


    /**
     * Gives the size of one record in the file.
     */
    public int getRecordSize() {
        return __m5(__impl);
    }

    private native int __m5(long handle);


    /**
     * Get type of file, one of the FileType_E_* constants.
     */
    public int getFileType() {
        return __m6(__impl);
    }

    private native int __m6(long handle);


    public void getFilePath(SfmexString filePath) {
        // Works as an out parameter: the path is written into the caller's SfmexString, and a null
        // argument sends handle 0.
        __m7(__impl, (filePath == null ? 0 : filePath.__getImpl().longValue()));
    }

    private native void __m7(long handle, long filePath);


    public void getFileAlias(SfmexString alias) {
        // Uses the same out-parameter pattern as getFilePath, filling alias instead.
        __m8(__impl, (alias == null ? 0 : alias.__getImpl().longValue()));
    }

    private native void __m8(long handle, long alias);


    public void setFilePath(SfmexString filePath) {
        // Unlike getFilePath, here the caller's string is the input; there is no SfmexError
        // argument and no return value, so this call reports no status.
        __m9(__impl, (filePath == null ? 0 : filePath.__getImpl().longValue()));
    }

    private native void __m9(long handle, long filePath);


    /**
     * Sets the specification for transferring the file.
     * \param specification One of the Specification_E_* constants.
     * \param ec An SfmexError object indicating type of error, if any.
     * \sa setDefaultSpecification
     */
    public int setSpecification(int specification, SfmexError ec) {
        // setSpecification and setDefaultSpecification share a signature and error convention but
        // call different native methods, __m10 and __m12, and each has its own getter.
        return __m10(__impl, specification,
                                      (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m10(long handle, int specification, long error);


    /**
     * Gets the specification set.
     */
    public int getSpecification() {
        return __m11(__impl);
    }

    private native int __m11(long handle);


    /**
     * Sets the default specification for transferring files.
     * \param specification One of the Specification_E_* constants.
     * \param ec An SfmexError object indicating type of error, if any.
     * \sa setSpecification
     */
    public int setDefaultSpecification(int specification, SfmexError ec) {
        return __m12(__impl, specification,
                                             (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m12(long handle, int specification, long error);


    /**
     * Gets the default specification set.
     */
    public int getDefaultSpecification() {
        return __m13(__impl);
    }

    private native int __m13(long handle);


    //---------------------------
    // Generated
    //---------------------------

    public int hashCode() { return __impl.hashCode(); }
    public boolean equals(Object obj) { return obj instanceof SfmexFile && __impl.equals(((SfmexFile)obj).__impl); }
    public void delete() {
        // delete can be called more than once: after __d the handle becomes 0, and a zero handle
        // skips the native free.
        if(__impl.longValue() != 0) {
            __d(__impl);
            __impl = new Long(0);
        }
    }

    private native void __d(long handle);


    static {
        // Runs once at class initialisation; with dp.sfmex.auto.noload set, native calls throw
        // UnsatisfiedLinkError unless the library was loaded some other way.
        if(!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
        }
    }

    private boolean _owner = true;
    /**
     * finalize runs only if the garbage collector finalizes the object, and it skips delete when
     * ownership has been delegated.
     */
    public void finalize() {
        if(_owner) delete();
    }

    public void delegateDelete() {
        // Once cleared, nothing in this class sets _owner back to true.
        _owner = false;
    }

}
