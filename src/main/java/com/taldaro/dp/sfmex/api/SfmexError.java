/*
 * Wraps a native error record, created by __c0 or taken from a handle, which other wrappers'
 * methods receive by handle as their ec or error argument. Callers read it back as a type
 * (type_E_* levels), a code (code_E_* values 0 to 56) and a description. The description comes
 * either into a caller-supplied SfmexString or as a newly wrapped string, which is null when the
 * native side returns handle 0. Lifetime follows the same pattern as the other wrappers: delete
 * frees once and zeroes the handle, finalize calls delete while the object still owns it, and the
 * static block loads the JNI library.
 */
package com.taldaro.dp.sfmex.api;

/**
 * Class error is storing error information.
 * Error categorization is done with the following levels:
 * -\ref type_E_Ok
 * -\ref type_E_Error
 * -\ref type_E_PermanentError
 */
public class SfmexError {

    //---------------------------
    // Constants enumaration
    //---------------------------

    public static final int type_E_Ok = 0;
    /**
     * The three levels take 0, 1 and 2, and type_E_Ok is 0.
     */
    public static final int type_E_Error = 1;
    public static final int type_E_PermanentError = 2;
    /**
     * Codes run from 0 (code_E_NoError) to 56 with no gaps, so a value outside 0 to 56 matches
     * none of these constants.
     */
    public static final int code_E_NoError = 0;
    public static final int code_E_ApiNotInitialized = 1;
    public static final int code_E_ApiAlreadyInitialized = 2;
    public static final int code_E_ApiInitializationFailure = 3;
    public static final int code_E_DownloadFailed = 4;
    public static final int code_E_SimCardUnavailable = 5;
    public static final int code_E_NoServerConnection = 6;
    public static final int code_E_InvalidOffset = 7;
    public static final int code_E_InvalidRecordNumber = 8;
    public static final int code_E_InvalidFilePath = 9;
    public static final int code_E_InvalidData = 10;
    public static final int code_E_OffsetNotSet = 11;
    public static final int code_E_RecordNumberNotSet = 12;
    public static final int code_E_RecordDoesNotExist = 13;
    public static final int code_E_CardAlreadyActivated = 14;
    public static final int code_E_CardNotActivated = 15;
    public static final int code_E_NoActivationMin = 16;
    public static final int code_E_OngoingActivation = 17;
    public static final int code_E_WrongUsernameOrPassword = 18;
    public static final int code_E_AccessControlFailed = 19;
    public static final int code_E_NoUserDataFound = 20;
    public static final int code_E_FileListToBig = 21;
    public static final int code_E_UnsupportedApiVersion = 22;
    public static final int code_E_FileListContainingMinToBig = 23;
    public static final int code_E_DataDoesNotFitInChain = 24;
    public static final int code_E_CreatingSmDataFailed = 25;
    public static final int code_E_AlgorithmError = 26;
    public static final int code_E_OtaKeyError = 27;
    public static final int code_E_SupplierParameterError = 28;
    public static final int code_E_FailedToReadFromDatabase = 29;
    public static final int code_E_FailedToWriteToDatabase = 30;
    public static final int code_E_DatabaseException = 31;
    public static final int code_E_DatabaseLost = 32;
    public static final int code_E_SharedObjectError = 33;
    public static final int code_E_OksFailure = 34;
    public static final int code_E_InternalQueueFull = 35;
    public static final int code_E_FlowControlSet = 36;
    public static final int code_E_FailedToUpdateSequence = 37;
    public static final int code_E_FailedToSendNotificationToApi = 38;
    public static final int code_E_GrammarError = 39;
    public static final int code_E_SizeMissMatch = 40;
    public static final int code_E_DataNotFound = 41;
    public static final int code_E_TooLateToCancelRequest = 42;
    public static final int code_E_InvalidElementNumber = 43;
    public static final int code_E_ListAlreadySet = 44;
    public static final int code_E_ListFull = 45;
    public static final int code_E_ItemAlreadyInList = 46;
    public static final int code_E_ItemNotFoundInList = 47;
    public static final int code_E_ConversionError = 48;
    public static final int code_E_DestAddressUsedByOtherSim = 49;
    public static final int code_E_FileDefinitionNotFound = 50;
    public static final int code_E_NoMinInFileList = 51;
    public static final int code_E_NoMsisdnInFileList = 52;
    public static final int code_E_InvalidMode = 53;
    public static final int code_E_NodeRoutingError = 54;
    public static final int code_E_SendDisable = 55;
    public static final int code_E_NoActivationOngoing = 56;


    //---------------------------
    // Handler to constructor
    //---------------------------

    protected Long __impl = new Long(0);
    protected Long __getImpl() { return __impl; }

    protected void __setImpl(Long handle) { __impl = handle; }

    /**
     * Wraps an existing handle without calling __c0; the new object still starts as owner, so
     * finalize will free that handle unless delegateDelete is called.
     */
    protected SfmexError(Long handle) { __impl = handle; }


    //---------------------------
    // Constructing and finalization
    //---------------------------
    /**
     * Empty constructor.
     */
    public SfmexError() {
        // The handle from __c0 is the value other wrappers read through __getImpl when this object
        // is passed as their error argument.
        __impl = new Long(__c0());
    }

    private native long __c0();


    //---------------------------
    // Methods
    //---------------------------

    /**
     * Returns the error code, one of the code_E_* constants.
     */
    public int getErrorCode() {
        return __m1(__impl);
    }

    private native int __m1(long handle);


    /**
     * Returns the error type, one of the type_E_* constants.
     */
    public int getErrorType() {
        return __m2(__impl);
    }

    private native int __m2(long handle);


    /**
     * Retrieve error description.
     * \param description [out] Receives the description.
     */
    public void getErrorDescription(SfmexString description) {
        // Fills the caller's string in place; a null argument sends handle 0 to the native side.
        __m3(__impl,
                                  (description == null ? 0 : description.__getImpl().longValue()));
    }

    private native void __m3(long handle, long description);


    /**
     * Retrieve error description.
     * \return The description as a new string, or null if none is available.
     */
    public SfmexString getErrorDescription() {
        // Handle 0 from __m4 means no description and becomes null rather than a wrapper around 0.
        long handle = __m4(__impl);
        return handle == 0 ? null : new SfmexString(new Long(handle));
    }

    private native long __m4(long handle);


    //---------------------------
    // Generated
    //---------------------------

    public int hashCode() { return __impl.hashCode(); }
    /**
     * Two wrappers compare equal whenever their handle values match, including two deleted ones,
     * whose handles are both 0.
     */
    public boolean equals(Object obj) { return obj instanceof SfmexError && __impl.equals(((SfmexError)obj).__impl); }
    public void delete() {
        // Zeroing the handle after __d keeps a repeated delete from reaching native code again.
        if(__impl.longValue() != 0) {
            __d(__impl);
            __impl = new Long(0);
        }
    }

    private native void __d(long handle);


    static {
        // The load check matches the other wrappers; whichever class initialises first triggers
        // loadLibrary, and later calls with the same library name are ignored by the JVM.
        if(!System.getProperties().containsKey("dp.sfmex.auto.noload")) {
            System.loadLibrary(System.getProperty("dp.sfmex.auto.apilibname", "SfmexApiAutoJni"));
        }
    }

    private boolean _owner = true;
    public void finalize() {
        if(_owner) delete();
    }

    /**
     * Only ownership changes here; the handle stays set, so equals, hashCode and direct native
     * calls keep working.
     */
    public void delegateDelete() {
        _owner = false;
    }

}
