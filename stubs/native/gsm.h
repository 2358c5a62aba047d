// Stand-in for the maker's native SFMEX API: the GSM and USIM file classes (3GPP TS 51.011 and
// TS 31.102), the codings they share, and the glue of their natives. Other areas may derive
// from these classes (e.g. from GsmFile_XDN).
#pragma once
#include "sfmex.h"

#define DF_GSM "3F007F20"
#define DF_TEL "3F007F10"
#define ADF "3F007FFF"  // the ADF USIM, as the files of TS 31.102 are addressed here

// ---- codings ---------------------------------------------------------------------------------
// Is s non-empty and made of chars in set only?
inline bool allOf(const std::string& s, const char* set = "0123456789") {
    return !s.empty() && s.find_first_not_of(set) == std::string::npos;
}
// Swapped BCD: the chars of s (from "0123456789*#pDEF", a char's index being its nibble) into
// n bytes, padded with F; false when a char is unknown or s doesn't fit.
bool toBcd(const std::string& s, uint8_t* p, size_t n);
std::string fromBcd(const uint8_t* p, size_t n);  // the 2n chars of n bytes
// A dialling number in 12 bytes: length, TON/NPI (0x91 after a leading '+', else 0x81), up to
// 20 digits of 0-9 * # p. The length counts digits when digitLen (TP-DA), else bytes with the
// TON/NPI byte (number files, RP address). An empty number leaves the 12 bytes 0xFF.
bool putNumber(const std::string& s, uint8_t* p, bool digitLen);
bool getNumber(const uint8_t* p, bool digitLen, std::string& s);
// Alpha identifier (TS 51.011 annex B) of n bytes: the GSM default alphabet unpacked, or 0x80
// then UCS2 when the text needs it, padded with 0xFF.
bool putAlpha(const std::u16string& t, uint8_t* p, size_t n);
bool getAlpha(const uint8_t* p, size_t n, std::u16string& t);
// A PLMN in 3 bytes (TS 24.008): MCC 0..999, MNC 0..999 (under 100: two digits, F as the third).
bool putPlmn(int mcc, int mnc, uint8_t* p);
bool getPlmn(const uint8_t* p, int& mcc, int& mnc);
// The same from and to digits: MCC then MNC, 5 or 6 of 0-9 and D (the wild digit of EF OPL).
bool putPlmnDigits(const std::string& d, uint8_t* p);
std::string plmnDigits(const uint8_t* p);  // "" when not such digits

// Text of the SfmexString (or SfmexUniString) behind h, and text into it.
std::u16string textIn(jlong h);
void textOut(jlong h, const std::u16string& t);
// Out-arrays written together, on success only (DESIGN.md 6).
void putOuts(JNIEnv* env, std::initializer_list<jintArray> a, std::initializer_list<int> v);
void putOuts(JNIEnv* env, std::initializer_list<jshortArray> a, std::initializer_list<int> v);

// ---- file classes -----------------------------------------------------------------------------
// A GSM or USIM file: its path under TS 11.11/51.011 and under TS 31.102 (none: the file is
// only in the one), chosen by the file's specification.
struct GsmFile : SfmexFile {
    std::string paths[2];
    GsmFile(int t, const char* a, const std::string& gsm, const std::string& usim = "", int st = tof_Transparent, int rs = 0);
    bool usim() const { return specOrDefault() == K(SfmexFile, Specification_E_TS_3GPP_31_102); }
    virtual void layout() {}  // structure and sizes by the specification
    int setSpec(int s) override;
    bool servesPath(const std::string& p) const override { return p == paths[0] || p == paths[1]; }
    void imageLoaded() override;  // the specification follows the path
    // The status of the whole image: 0, code_E_DataNotFound (unset) or code_E_InvalidData.
    virtual int check() const { return img.empty() ? code_E_DataNotFound : 0; }
};

// A file made of equal elements numbered from 1: the records of a record file, or the entries of
// a transparent one. An element of 0xFF bytes only is unset.
struct GsmElems : GsmFile {
    int elemSize = 1, maxElems = 254, cur = 0;  // cur: the last element getNextRecord gave
    uint8_t pad = 0xFF;                         // fills the elements skipped when the file grows
    GsmElems(int t, const char* a, const std::string& gsm, const std::string& usim, int st, int size, int max) : GsmFile(t, a, gsm, usim) {
        shape(st, size, max);
    }
    void shape(int st, int size, int max);
    int count() const { return (int)img.size() / elemSize; }
    int badNumber() const { return structure == tof_Transparent ? code_E_InvalidElementNumber : code_E_InvalidRecordNumber; }
    const uint8_t* at(int n) const { return img.data() + (n - 1) * elemSize; }
    virtual bool isSet(int n) const;
    int elem(int n, const uint8_t*& e) const;  // element n to read: 0, or the status
    int put(int n, const Bytes& e);            // writes element n, growing the file
    virtual int valid(const uint8_t* e) const { return 0; }  // does e decode?
    virtual int minSize() const { return elemSize; }         // the shortest record it decodes
    void imageLoaded() override;  // the elements follow the card's records
    int check(int n) const;
    int checkUpTo(int last) const;
    int lastSet() const;  // the last set element, 0 when none: the unset ones after it are no gap
    int check() const override {
        int last = lastSet();
        return last ? checkUpTo(last) : code_E_DataNotFound;
    }
    int next(int& n);  // the next set element: 0, or code_E_DataNotFound at the end
};

// Elements that decode to a V by Self::decode(e, v), a status.
template <class Self, class V> struct GsmElemsOf : GsmElems {
    using GsmElems::GsmElems;
    int read(int n, V& v) const {
        const uint8_t* e;
        int rc = elem(n, e);
        return rc ? rc : static_cast<const Self*>(this)->decode(e, v);
    }
    int valid(const uint8_t* e) const override {
        V v;
        return static_cast<const Self*>(this)->decode(e, v);
    }
    // reads element n and, on success, gives it to out
    template <class Out> int readThen(int n, Out out) const {
        V v;
        int rc = read(n, v);
        if (!rc) out(v);
        return rc;
    }
};

// Number files (ADN, FDN, SDN, BDN, MSISDN, MBDN, CPHS mailbox numbers): records of an alpha
// identifier (all but the last 14 bytes, in EF BDN 15: its comparison method pointer comes last)
// and a dialling number (TS 51.011 10.5.1).
struct Xdn {
    std::u16string alpha;
    std::string number;
};
struct GsmFile_XDN : GsmElemsOf<GsmFile_XDN, Xdn> {
    int tail;  // the bytes after the alpha identifier
    GsmFile_XDN(int t, const char* a, const std::string& gsm, const std::string& usim, int tail = 14)
        : GsmElemsOf(t, a, gsm, usim, tof_LinearFixed, 18 + tail, 254), tail(tail) {}  // 18 bytes of alpha identifier
    int alphaLen() const { return elemSize - tail; }
    int minSize() const override { return tail; }
    int decode(const uint8_t* e, Xdn& v) const;
    int write(int n, const Xdn& v);
};

// ---- glue of the natives ------------------------------------------------------------------------
// The body of a status native on the file f of class T behind h: InvalidData for a bad handle,
// else the status of call, after which (on success) out runs.
#define FGET_(T, call, out) { \
        T* f = H<T>(h); \
        int rc = f ? (int)(call) : code_E_InvalidData; \
        if (!rc) { out; } \
        return status(err, rc); \
    }
#define FST_(T, call) FGET_(T, call, )
#define IMAGE_(cls, m, T) JF(jint, cls, m)(JNIEnv*, jobject, jlong h, jlong err) FST_(T, f->check())
#define IMAGE1_(cls, m, T) JF(jint, cls, m)(JNIEnv*, jobject, jlong h, jint n, jlong err) FST_(T, f->check(n))
// getNextRecord: reads the next set element with get(f, n) (a status) and gives its number.
template <class T, class G> jint nextOf(JNIEnv* env, jlong h, jintArray num, G get) {
    T* f = H<T>(h);
    int n, rc = f ? f->next(n) : code_E_InvalidData;
    if (!rc && !(rc = get(f, n))) putOut(env, num, n);
    return rc;
}
// A file class with its constructor native and its registration.
#define FILE_(cls, T, type) NEW_(cls, _1_1c0, T) REGISTER_FILE(K(SfmexFile, type), T)
