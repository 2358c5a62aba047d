// Stand-in for the maker's native SFMEX API (libSfmexApiAutoJni), which this project lacks.
// This is the shared header of the replacement in stubs/native: handles, status and error
// filling, copies, JNI string and array helpers, the wire message spoken with the NTW stand-in,
// and the C++ classes that more than one area uses. The conventions are those of DESIGN.md.
#pragma once
#include <jni.h>
#include "jni_all.h"  // every header javac wrote (made by the Makefile): a wrong JNI name or signature fails to compile
#include <atomic>
#include <cstdint>
#include <map>
#include <memory>
#include <string>
#include <vector>

typedef std::vector<uint8_t> Bytes;

// ---- JNI functions -------------------------------------------------------------------------
// JF(ret, Class, method): the exported function of a native method. Class and method are written
// as javac mangles them: '_' becomes "_1", so GsmFile_IMSI.__m1 is JF(jint, GsmFile_1IMSI, _1_1m1).
#define JNI_NAME(cls, m) Java_com_taldaro_dp_sfmex_api_##cls##_##m
#define JF(ret, cls, m) extern "C" JNIEXPORT ret JNICALL JNI_NAME(cls, m)
// A Java constant of a class with natives, e.g. K(SfmexFile, FileType_E_IMSI).
#define K(cls, name) com_taldaro_dp_sfmex_api_##cls##_##name

// ---- handles ---------------------------------------------------------------------------------
// A handle is the address of a heap object derived from Obj. H<T>(h) gives the object when h is
// not 0 and the object is a T, else nullptr; so handle 0 or a wrong type never crashes.
struct Obj {
    virtual ~Obj() {}
};
template <class T> inline T* H(jlong h) {
    return h ? dynamic_cast<T*>(reinterpret_cast<Obj*>(h)) : nullptr;
}
inline jlong J(Obj* o) { return reinterpret_cast<jlong>(o); }

// The glue that most natives are made of. T is the C++ class, o the object inside the bodies.
#define NEW_(cls, m, T) JF(jlong, cls, m)(JNIEnv*, jobject) { return J(new T); }
#define COPY_(cls, m, T) \
    JF(jlong, cls, m)(JNIEnv*, jobject, jlong src) { T* s = H<T>(src); return J(s ? new T(*s) : new T); }
#define DEL_(cls, T) JF(void, cls, _1_1d)(JNIEnv*, jobject, jlong h) { delete H<T>(h); }
// getters: an int/long of the object, 0 for a bad handle
#define GETI_(cls, m, T, expr) JF(jint, cls, m)(JNIEnv*, jobject, jlong h) { T* o = H<T>(h); return o ? (jint)(expr) : 0; }
#define GETJ_(cls, m, T, expr) JF(jlong, cls, m)(JNIEnv*, jobject, jlong h) { T* o = H<T>(h); return o ? (jlong)(expr) : 0; }
// setters of a plain value of JNI type JT (jint, jlong, jshort, jbyte)
#define SETV_(cls, m, T, JT, stmt) JF(void, cls, m)(JNIEnv*, jobject, jlong h, JT v) { if (T* o = H<T>(h)) { stmt; } }
// text fields: copy out into the caller's SfmexString, set from one, or return a new SfmexString
#define GETS_(cls, m, T, expr) JF(void, cls, m)(JNIEnv*, jobject, jlong h, jlong out) { if (T* o = H<T>(h)) putS(out, expr); }
#define SETS_(cls, m, T, field) JF(void, cls, m)(JNIEnv*, jobject, jlong h, jlong s) { if (T* o = H<T>(h)) o->field = S(s); }
#define NEWS_(cls, m, T, expr) JF(jlong, cls, m)(JNIEnv*, jobject, jlong h) { T* o = H<T>(h); return o ? newS(expr) : 0; }
// a void native without arguments
#define CALL_(cls, m, T, stmt) JF(void, cls, m)(JNIEnv*, jobject, jlong h) { if (T* o = H<T>(h)) { stmt; } }
// moveToFirst: rewinds the cursor of a T (a list, or a file with records)
#define FIRST_(cls, m, T) CALL_(cls, m, T, o->cur = 0)
// getNext of a ListOf list L, whose Java method returns JT: copies the current item into the caller's (nextInto)
#define NEXT_(cls, m, JT, L) JF(JT, cls, m)(JNIEnv*, jobject, jlong h, jlong out) { return nextInto(H<L>(h), out); }

// ---- status values and errors ----------------------------------------------------------------
enum ErrorCode {
    code_E_NoError = 0, code_E_ApiNotInitialized, code_E_ApiAlreadyInitialized, code_E_ApiInitializationFailure,
    code_E_DownloadFailed, code_E_SimCardUnavailable, code_E_NoServerConnection, code_E_InvalidOffset,
    code_E_InvalidRecordNumber, code_E_InvalidFilePath, code_E_InvalidData, code_E_OffsetNotSet,
    code_E_RecordNumberNotSet, code_E_RecordDoesNotExist, code_E_CardAlreadyActivated, code_E_CardNotActivated,
    code_E_NoActivationMin, code_E_OngoingActivation, code_E_WrongUsernameOrPassword, code_E_AccessControlFailed,
    code_E_NoUserDataFound, code_E_FileListToBig, code_E_UnsupportedApiVersion, code_E_FileListContainingMinToBig,
    code_E_DataDoesNotFitInChain, code_E_CreatingSmDataFailed, code_E_AlgorithmError, code_E_OtaKeyError,
    code_E_SupplierParameterError, code_E_FailedToReadFromDatabase, code_E_FailedToWriteToDatabase,
    code_E_DatabaseException, code_E_DatabaseLost, code_E_SharedObjectError, code_E_OksFailure,
    code_E_InternalQueueFull, code_E_FlowControlSet, code_E_FailedToUpdateSequence,
    code_E_FailedToSendNotificationToApi, code_E_GrammarError, code_E_SizeMissMatch, code_E_DataNotFound,
    code_E_TooLateToCancelRequest, code_E_InvalidElementNumber, code_E_ListAlreadySet, code_E_ListFull,
    code_E_ItemAlreadyInList, code_E_ItemNotFoundInList, code_E_ConversionError, code_E_DestAddressUsedByOtherSim,
    code_E_FileDefinitionNotFound, code_E_NoMinInFileList, code_E_NoMsisdnInFileList, code_E_InvalidMode,
    code_E_NodeRoutingError, code_E_SendDisable, code_E_NoActivationOngoing
};
enum ErrorType { type_E_Ok = 0, type_E_Error = 1, type_E_PermanentError = 2 };

struct SfmexError : Obj {
    int type = type_E_Ok, code = code_E_NoError;
    std::string desc;
};
// The short description of a code ("Data not found"), used when a failure gives none.
const char* codeText(int code);
// Failure: returns code and, when err is a live SfmexError, fills it. Codes that retrying can't
// mend (bad data, numbers, paths, lists) get type_E_PermanentError, the others type_E_Error.
int fail(jlong err, int code, const std::string& desc = std::string());
// Success: returns 0 and resets a given error to Ok / NoError / empty.
int ok(jlong err);
// rc == 0 ? ok(err) : fail(err, rc, desc)
int status(jlong err, int rc, const std::string& desc = std::string());

// ---- text and bytes --------------------------------------------------------------------------
enum CharSet {
    csASCII = 1, csISO8859_1, csISO8859_2, csISO8859_5, csISO8859_7, csISO8859_8, csISO8859_9, csUCS2,
    csGB2312, csBIG5, csKOI8, csUTF8, csUTF7, csGSM0338 = 29, csNOTDEFINED = 30
};
struct SfmexString : Obj {
    std::string s;  // the bytes
    SfmexString() {}
    explicit SfmexString(const std::string& v) : s(v) {}
};
// Process-wide defaults of SfmexUniString (set through any instance).
extern std::atomic<int> g_defCharSet, g_defCharEncoding, g_defEncodingToMobile;
struct SfmexUniString : SfmexString {
    int charSet = g_defCharSet, charEncoding = g_defCharEncoding, encodingToMobile = g_defEncodingToMobile;
};
struct SfmexBuffer : Obj {
    Bytes b;
};

// Converts between a character set and UTF-16; false when the text can't be converted.
// csGSM0338 is the GSM 03.38 default alphabet unpacked, one septet a byte, 0x1B before an
// extension-table character; the others go through iconv (csUCS2 is big-endian).
bool decodeCs(const std::string& bytes, int charSet, std::u16string& out);
bool encodeCs(const std::u16string& text, int charSet, std::string& out);
// Plain text rule of SfmexString: Java text is stored as ISO 8859-1 when every character fits
// and those bytes read back as the same text, else as UTF-8; bytes read back as UTF-8 when they
// are valid UTF-8, else as ISO 8859-1, so any bytes (binary ones too) give Java text.
std::string plainBytes(const std::u16string& text);
std::u16string plainText(const std::string& bytes);
// The text of an SfmexString: an SfmexUniString decodes by its own character set (falling back
// to the plain rule), a plain one by the plain rule.
std::u16string textOf(const SfmexString& str);
// Stores text into a string: a uni string in its own character set, or in UCS2 (and says so)
// when that set can't hold it; a plain one by the plain rule. False, the string unchanged, when
// UCS2 can't hold it either.
bool setText(SfmexString& str, const std::u16string& text);
std::u16string u16(const std::string& ascii);  // for ASCII/UTF-8 literals and digits
std::string u8(const std::u16string& text);      // UTF-8

// Contents of the SfmexString behind h ("" for 0 or a wrong type).
const std::string& S(jlong h);
// Writes bytes into the caller's SfmexString (its character set, if a uni string, unchanged).
void putS(jlong out, const std::string& v);
// A new SfmexString holding v, or 0 when v is empty.
jlong newS(const std::string& v);

std::string toHex(const Bytes& b);           // upper-case hex
bool fromHex(const std::string& hex, Bytes& out);  // false on an odd length or a non-hex digit
inline Bytes toBytes(const std::string& s) { return Bytes(s.begin(), s.end()); }
inline std::string toStr(const Bytes& b) { return std::string(b.begin(), b.end()); }

// JNI helpers. Java text <-> UTF-16; byte arrays; out-arrays write element 0 (call them only on success).
std::u16string jtext(JNIEnv* env, jstring s);
jstring jstring16(JNIEnv* env, const std::u16string& s);
Bytes jbytes(JNIEnv* env, jbyteArray a, jint len = -1);  // the first len bytes (all when len < 0), clamped to the array
jbyteArray jbyteArr(JNIEnv* env, const Bytes& b);
void putOut(JNIEnv* env, jintArray a, jint v);
void putOut(JNIEnv* env, jlongArray a, jlong v);
void putOut(JNIEnv* env, jshortArray a, jshort v);

// ---- lists -----------------------------------------------------------------------------------
// A list of copies with an iteration cursor (DESIGN.md, Iteration and Copies).
template <class T> struct ListOf : Obj {
    std::vector<T> items;
    size_t cur = 0;
    // Copies the current item into out and steps on: 0, or code_E_DataNotFound at the end.
    int next(T* out) {
        if (!out || cur >= items.size()) return code_E_DataNotFound;
        *out = items[cur++];
        return 0;
    }
    void flush() { items.clear(); cur = 0; }
};
// l->next into the item behind out; code_E_InvalidData for a bad list or item handle.
template <class T> int nextInto(ListOf<T>* l, jlong out) {
    T* o = H<T>(out);
    return l && o ? l->next(o) : code_E_InvalidData;
}

// ---- the wire message of the NTW protocol ------------------------------------------------------
// One message a text line: fields "key=value" separated by single spaces, in order; a key may
// repeat (lists). In values, '%', '=', space and every byte outside 0x21..0x7E are written %XX.
// The protocol itself is documented at the top of stubs/ntw/NtwStandIn.java.
struct Msg {
    std::vector<std::pair<std::string, std::string>> f;
    Msg& add(const std::string& k, const std::string& v) { f.emplace_back(k, v); return *this; }
    Msg& add(const std::string& k, long long v) { return add(k, std::to_string(v)); }
    bool has(const std::string& k) const;
    std::string get(const std::string& k, const std::string& def = std::string()) const;
    long long num(const std::string& k, long long def = 0) const;
    std::vector<std::string> all(const std::string& k) const;
    std::string line() const;               // without the newline
    static Msg parse(const std::string& line);
};

// ---- SIM files -------------------------------------------------------------------------------
enum TypeOfFile { tof_Unknown = 0, tof_Transparent = 1, tof_LinearFixed = 2, tof_Cyclic = 3 };
// Process-wide default specification (Specification_E_*), set through any file.
extern std::atomic<int> g_defSpec;

// The common base of every file class. The content is the elementary file's image as on a SIM:
// transparent files hold their bytes, record files their records one after another, each
// recSize long; unset bytes and records are 0xFF.
struct SfmexFile : Obj {
    int type = 0;                 // FileType_E_*
    std::string path;             // hex file ids from the MF, e.g. 3F007F206F07
    std::string alias;            // e.g. EF_IMSI
    int structure = tof_Transparent;
    int recSize = 0;              // 0 for transparent files
    Bytes img;
    int refreshType = 0x100;      // RefreshType_E_None
    int operation = 1;            // Operation_E_Update
    int spec = 0;                 // Specification_E_*, 0: the default one
    int specOrDefault() const { return spec ? spec : (int)g_defSpec; }
    int nofRecords() const { return recSize ? (int)(img.size() / recSize) : 0; }
    virtual SfmexFile* clone() const = 0;
    virtual void copyFrom(const SfmexFile& o) = 0;  // o is of this very class
    // Applies a specification; files whose path or layout depends on it override this.
    virtual int setSpec(int s) { spec = s; return 0; }
    // Does this class serve the file at that path (under any specification)?
    virtual bool servesPath(const std::string& p) const { return p == path; }
    // Called after img and path came from the NTW (makeFile), for classes that keep decoded
    // state or take their specification from the path.
    virtual void imageLoaded() {}
};
// Every concrete file class says CLONE_(itself) in its body.
#define CLONE_(T) \
    SfmexFile* clone() const override { return new T(*this); } \
    void copyFrom(const SfmexFile& o) override { *this = static_cast<const T&>(o); }

// Every file class registers a maker under its FileType_E_* (REGISTER_FILE at file scope).
typedef SfmexFile* (*FileMaker)();
std::map<int, FileMaker>& fileMakers();
struct FileReg {
    FileReg(int type, FileMaker mk) { fileMakers()[type] = mk; }
};
#define REGISTER_FILE(type, T) static FileReg reg_##T(type, []() -> SfmexFile* { return new T; });
// A new file of the class that serves the type (or, for 0 or an unknown type, the path), with
// that path, structure, record size and image; a custom file when no class serves it.
SfmexFile* makeFile(int type, const std::string& path, int structure, int recSize, const Bytes& img);
// One file on the wire: "type:path:structure:recSize:hex image".
std::string fileToWire(const SfmexFile& f);
SfmexFile* fileFromWire(const std::string& w);

struct SfmexFileList : Obj {
    std::vector<std::unique_ptr<SfmexFile>> files;
    size_t cur = 0;
    SfmexFileList() {}
    SfmexFileList(const SfmexFileList& o) { *this = o; }
    SfmexFileList& operator=(const SfmexFileList& o) {
        if (this != &o) {
            files.clear();
            for (auto& f : o.files) files.emplace_back(f->clone());
            cur = 0;
        }
        return *this;
    }
};

// ---- objects that requests and notifications share ----------------------------------------------
struct SfmexSubscriberAddress : Obj {
    std::string addr;
    int type = 0;  // addressType_E_Iccid 0, Imsi 1, DestinationAddress 2
};
// An APDU sent to a SIM: the command (header, CLA INS P1 P2 [P3]) and its data.
struct SfmexCommand : Obj {
    Bytes cmd, data;
    int number = 0;  // incoming command number
    std::string path;
};

// The base of every request. execute (SfmexHandler) sends toWire's message to the NTW and gives
// the synchronous answer to fromAnswer; nodeName is the node that served it.
struct SfmexRequest : Obj {
    std::string nodeName;
    // Fills the message ("op" first); returns 0, or a code_E_* and a description when the
    // request can't be sent as it stands.
    virtual int toWire(Msg& m, std::string& desc) const = 0;
    virtual void fromAnswer(const Msg& a) {}
};
