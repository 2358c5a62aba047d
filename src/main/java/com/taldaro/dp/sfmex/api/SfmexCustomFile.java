package com.taldaro.dp.sfmex.api;

/**
 * A custom file to be downloaded over the air, built from data fields.
 * \sa SfmexFile
 */
public class SfmexCustomFile extends SfmexFile {

    //---------------------------
    // Constants enumaration
    //---------------------------

    public static final int TypeOfFile_E_Unknown = 0;
    /**
     * Transparent, linear fixed and cyclic follow the usual SIM file structures; Unknown (0) is
     * the value for a file of no set structure.
     */
    public static final int TypeOfFile_E_Transparent = 1;
    public static final int TypeOfFile_E_LinearFixed = 2;
    public static final int TypeOfFile_E_Cyclic = 3;


    //---------------------------
    // Handler to constructor
    //---------------------------

    protected SfmexCustomFile(Long handle) { super(handle); }


    //---------------------------
    // Constructing and finalization
    //---------------------------
    /**
     * Constructs a custom file.
     * \param typeOfFile One of the TypeOfFile_E_* constants.
     * \param filePath The path of the file.
     */
    public SfmexCustomFile(int typeOfFile, SfmexString filePath) {
        // The parent takes a null handle first, because the native object can only be made after
        // super() returns; __impl is then replaced with the new handle.
        super((Long) null);
        // A null filePath is passed to the native side as handle 0.
        __impl = new Long(__c0(typeOfFile, (filePath == null ? 0 : filePath.__getImpl().longValue())));
    }

    private native long __c0(int typeOfFile, long filePath);


    //---------------------------
    // Methods
    //---------------------------

    /**
     * Sets a data field of the file.
     * \param fieldType The field to set.
     * \param value The data of the field.
     * \param ec Receives error information, if any.
     */
    public int setDataField(int fieldType, SfmexBuffer value, SfmexError ec) {
        // A null value or ec is passed on as handle 0; with a null ec, error details are not
        // returned to the caller.
        return __m1(__impl, fieldType,
                                  (value == null ? 0 : value.__getImpl().longValue()),
                                  (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m1(long handle, int fieldType, long value, long error);


    /**
     * Gets the type of file.
     * \param typeOfFile Array of size 1 that receives the type.
     */
    public void getTypeOfFile(int[] typeOfFile) {
        // The type comes back through the single element of the array, so any other length is
        // rejected before the native call.
        if(typeOfFile == null || typeOfFile.length != 1)
            throw new java.lang.IllegalArgumentException("parameter typeOfFile must be array of size 1");
        __m2(__impl, typeOfFile);
    }

    private native void __m2(long handle, int[] typeOfFile);


    /**
     * Gets a data field of the file.
     * \param fieldType The field to get.
     * \param value Receives the data of the field.
     * \param ec Receives error information, if any.
     */
    public int getDataField(int fieldType, SfmexBuffer value, SfmexError ec) {
        return __m3(__impl, fieldType,
                                  (value == null ? 0 : value.__getImpl().longValue()),
                                  (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m3(long handle, int fieldType, long value, long error);


    /**
     * Builds the data field image for the given record and field type.
     * \param ec Receives error information, if any.
     */
    public int getDataFieldImage(int record, int fieldType, SfmexError ec) {
        // This overload builds the image for one record and field; the overload with only an error
        // object takes no record or field.
        return __m4(__impl, record, fieldType,
                                       (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m4(long handle, int record, int fieldType, long error);


    /**
     * Builds the data field image.
     * \param ec Receives error information, if any.
     */
    public int getDataFieldImage(SfmexError ec) {
        return __m5(__impl, (ec == null ? 0 : ec.__getImpl().longValue()));
    }

    private native int __m5(long handle, long error);


    /**
     * Will continue from the first field again.
     */
    public void moveToFirst() {
        // Resets the cursor used by getNextDataField, so iteration starts again from the first
        // field.
        __m6(__impl);
    }

    private native void __m6(long handle);


    /**
     * Gets the next data field.
     * \param placeInFile Array of size 1 holding the current position in the file.
     * \param value Receives the next field data.
     */
    public int getNextDataField(int placeInFile[], SfmexBuffer value) {
        // placeInFile is an in/out slot, so it must be exactly one element long; it is checked
        // before the native call.
        if(placeInFile == null || placeInFile.length != 1)
            throw new java.lang.IllegalArgumentException("parameter placeInFile must be array of size 1");
        return __m7(__impl, placeInFile,
                                      (value == null ? 0 : value.__getImpl().longValue()));
    }

    private native int __m7(long handle, int[] placeInFile, long value);


    //---------------------------
    // Generated
    //---------------------------

    public int hashCode() { return __impl.hashCode(); }
    /**
     * Equality and hash go by the native handle, so two wrappers of the same handle are equal.
     */
    public boolean equals(Object obj) { return obj instanceof SfmexCustomFile && __impl.equals(((SfmexCustomFile)obj).__impl); }
}
