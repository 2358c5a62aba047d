// Stand-in for the maker's native SFMEX API: identity, charges and service files (EF IMSI, ACC,
// ACM, ACMmax, HPLMN search period, eMLPP, SST, UST, SPN).
#include "gsm.h"

// Flags (each 0 or 1) into the bits pos[i] of v; false when one is neither. And back.
static bool pack(std::initializer_list<jint> flags, const uint8_t* pos, unsigned& v) {
    v = 0;
    int i = 0;
    for (jint x : flags) {
        if (x & ~1) return false;
        v |= (unsigned)x << pos[i++];
    }
    return true;
}
static void unpack(JNIEnv* env, std::initializer_list<jintArray> out, const uint8_t* pos, unsigned v) {
    int i = 0;
    for (jintArray a : out) putOut(env, a, v >> pos[i++] & 1);
}
#define A8(T) T a0, T a1, T a2, T a3, T a4, T a5, T a6, T a7
#define V8 a0, a1, a2, a3, a4, a5, a6, a7
#define A14(T) A8(T), T a8, T a9, T a10, T a11, T a12, T a13
#define V14 V8, a8, a9, a10, a11, a12, a13
#define A15(T) A14(T), T a14
#define V15 V14, a14

// ---- GsmFile_IMSI ----------------------------------------------------------------------------------
// EF IMSI: the length in bytes, then the parity nibble (9 odd, 1 even) and 6 to 15 digits in BCD.
struct GsmFile_IMSI : GsmFile {
    GsmFile_IMSI() : GsmFile(K(SfmexFile, FileType_E_IMSI), "EF_IMSI", DF_GSM "6F07", ADF "6F07") {}
    CLONE_(GsmFile_IMSI)
    int write(const std::string& d) {
        Bytes b(9, 0xFF);
        std::string s = (d.size() % 2 ? "9" : "1") + d;
        if (d.size() < 6 || d.size() > 15 || !allOf(d) || !toBcd(s, &b[1], 8)) return code_E_InvalidData;
        b[0] = (uint8_t)(s.size() + 1) / 2;
        img = b;
        return 0;
    }
    int read(std::string& d) const {
        if (img.empty()) return code_E_DataNotFound;
        if (img.size() != 9 || img[0] < 4 || img[0] > 8) return code_E_InvalidData;
        std::string s = fromBcd(&img[1], img[0]);
        if (s.back() == 'F') s.pop_back();
        d = s.substr(1);
        return s[0] == (d.size() % 2 ? '9' : '1') && allOf(d) ? 0 : code_E_InvalidData;
    }
    int check() const override {
        std::string d;
        return read(d);
    }
};
FILE_(GsmFile_1IMSI, GsmFile_IMSI, FileType_E_IMSI)
JF(jint, GsmFile_1IMSI, _1_1m1)(JNIEnv*, jobject, jlong h, jlong imsi, jlong err) FST_(GsmFile_IMSI, f->write(S(imsi)))
JF(jint, GsmFile_1IMSI, _1_1m2)(JNIEnv*, jobject, jlong h, jlong out, jlong err) {
    std::string d;
    FGET_(GsmFile_IMSI, f->read(d), putS(out, d))
}
IMAGE_(GsmFile_1IMSI, _1_1m3, GsmFile_IMSI)

// ---- files of one number ----------------------------------------------------------------------------
// One big-endian number of `size` bytes, from 0 to max (a cyclic file keeps it in record 1).
struct GsmValue : GsmFile {
    int size;
    unsigned max;
    GsmValue(int t, const char* a, const std::string& gsm, const std::string& usim, int st, int size, unsigned max)
        : GsmFile(t, a, gsm, usim, st, st == tof_Transparent ? 0 : size), size(size), max(max) {}
    int set(long long v) {
        if (v < 0 || v > max) return code_E_InvalidData;
        img.assign(size, 0);
        for (int i = size - 1; i >= 0; i--, v >>= 8) img[i] = (uint8_t)v;
        return 0;
    }
    int get(unsigned& v) const {
        if (img.empty()) return code_E_DataNotFound;
        if (img.size() < (size_t)size) return code_E_InvalidData;
        v = 0;
        for (int i = 0; i < size; i++) v = v << 8 | img[i];
        return v <= max ? 0 : code_E_InvalidData;
    }
    int check() const override {
        unsigned v;
        return get(v);
    }
};
#define VALUE_(cls, T, type, alias, fid, st, size, max) \
    struct T : GsmValue { \
        T() : GsmValue(K(SfmexFile, type), alias, DF_GSM fid, ADF fid, st, size, max) {} \
        CLONE_(T) \
    }; \
    FILE_(cls, T, type)
// the set, get and image natives
#define VALUE_NATIVES_(cls, T, mset, mget, mimage) \
    JF(jint, cls, mset)(JNIEnv*, jobject, jlong h, jint v, jlong err) FST_(T, f->set(v)) \
    JF(jint, cls, mget)(JNIEnv* env, jobject, jlong h, jintArray out, jlong err) { \
        unsigned v = 0; \
        FGET_(T, f->get(v), putOut(env, out, (jint)v)) \
    } \
    IMAGE_(cls, mimage, T)

// EF ACM: the accumulated call meter, a cyclic file of 3-byte records.
VALUE_(GsmFile_1ACM, GsmFile_ACM, FileType_E_ACM, "EF_ACM", "6F39", tof_Cyclic, 3, 0xFFFFFF)
VALUE_NATIVES_(GsmFile_1ACM, GsmFile_ACM, _1_1m1, _1_1m3, _1_1m4)
// increaseACM: adds to the meter that is set, as INCREASE does; a sum past the maximum fails.
JF(jint, GsmFile_1ACM, _1_1m2)(JNIEnv*, jobject, jlong h, jint v, jlong err) {
    GsmFile_ACM* f = H<GsmFile_ACM>(h);
    unsigned now = 0;
    int rc = f ? f->get(now) : code_E_InvalidData;
    return status(err, rc ? rc : v < 0 ? code_E_InvalidData : f->set((long long)now + v));
}
VALUE_(GsmFile_1ACMMax, GsmFile_ACMMax, FileType_E_ACMMax, "EF_ACMmax", "6F37", tof_Transparent, 3, 0xFFFFFF)
VALUE_NATIVES_(GsmFile_1ACMMax, GsmFile_ACMMax, _1_1m1, _1_1m2, _1_1m3)
// EF HPLMN (EF HPPLMN under TS 31.102): the search period in steps of 6 minutes, 0 for none, up to 80.
VALUE_(GsmFile_1HPLMN, GsmFile_HPLMN, FileType_E_HPLMN, "EF_HPLMN", "6F31", tof_Transparent, 1, 80)
VALUE_NATIVES_(GsmFile_1HPLMN, GsmFile_HPLMN, _1_1m1, _1_1m2, _1_1m3)

// ---- GsmFile_ACC --------------------------------------------------------------------------------------
// EF ACC: classes 15..0 a bit each in two bytes; class 10 (emergency calls) is the network's, 0 here.
VALUE_(GsmFile_1ACC, GsmFile_ACC, FileType_E_ACC, "EF_ACC", "6F78", tof_Transparent, 2, 0xFFFF)
static const uint8_t kAcc[] = {15, 14, 13, 12, 11, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0};
JF(jint, GsmFile_1ACC, _1_1m1)(JNIEnv*, jobject, jlong h, A15(jint), jlong err) {
    unsigned v;
    FST_(GsmFile_ACC, pack({V15}, kAcc, v) ? f->set(v) : code_E_InvalidData)
}
JF(jint, GsmFile_1ACC, _1_1m2)(JNIEnv* env, jobject, jlong h, A15(jintArray), jlong err) {
    unsigned v = 0;
    FGET_(GsmFile_ACC, f->get(v), unpack(env, {V15}, kAcc, v))
}
// setAccessCtrlClass: the subscriber's one class of 0..9 (the classes 11..15 set stay).
JF(jint, GsmFile_1ACC, _1_1m3)(JNIEnv*, jobject, jlong h, jint c, jlong err) {
    unsigned v = 0;
    FST_(GsmFile_ACC, c < 0 || c > 9 ? code_E_InvalidData : (f->get(v), f->set((v & 0xF800) | 1 << c)))
}
// getAccessCtrlClass: the lowest class of 0..9 set.
JF(jint, GsmFile_1ACC, _1_1m4)(JNIEnv* env, jobject, jlong h, jintArray out, jlong err) {
    unsigned v = 0;
    int c = 0;
    FGET_(GsmFile_ACC, f->get(v) ? f->get(v) : (v & 0x3FF) ? 0 : code_E_DataNotFound, while (!(v >> c & 1)) c++; putOut(env, out, c))
}
IMAGE_(GsmFile_1ACC, _1_1m5, GsmFile_ACC)

// ---- GsmFile_eMLPP ------------------------------------------------------------------------------------
// EF eMLPP: byte 1 the priority levels A, B, 0..4 (bits 0..6), byte 2 the levels with fast call
// set-up, each of them one of the subscriber's levels.
VALUE_(GsmFile_1eMLPP, GsmFile_eMLPP, FileType_E_eMLPP, "EF_eMLPP", "6FB5", tof_Transparent, 2, 0x7F7F)
static const uint8_t kEmlpp[] = {8, 9, 10, 11, 12, 13, 14, 0, 1, 2, 3, 4, 5, 6};
JF(jint, GsmFile_1eMLPP, _1_1m1)(JNIEnv*, jobject, jlong h, A14(jint), jlong err) {
    unsigned v;
    FST_(GsmFile_eMLPP, pack({V14}, kEmlpp, v) && !(v & ~(v >> 8) & 0x7F) ? f->set(v) : code_E_InvalidData)
}
JF(jint, GsmFile_1eMLPP, _1_1m2)(JNIEnv* env, jobject, jlong h, A14(jintArray), jlong err) {
    unsigned v = 0;
    FGET_(GsmFile_eMLPP, f->get(v), unpack(env, {V14}, kEmlpp, v))
}
IMAGE_(GsmFile_1eMLPP, _1_1m3, GsmFile_eMLPP)

// ---- GsmFile_SST, GsmFile_UST ---------------------------------------------------------------------------
// EF SST (TS 51.011: per service two bits, allocated then activated, four services a byte) and
// EF UST (TS 31.102: a bit per service, eight a byte). An element is a byte, a group of services;
// groups skipped when the file grows are 0 (not allocated), and every byte value is a set group.
struct GsmServices : GsmElems {
    bool pairs;
    GsmServices(int t, const char* a, const char* p, bool pairs) : GsmElems(t, a, p, "", tof_Transparent, 1, 255), pairs(pairs) {
        pad = 0;
    }
    bool isSet(int n) const override { return n <= count(); }
    int setGroup(int n, unsigned v) { return pairs && (v >> 1 & ~v & 0x55) ? code_E_InvalidData : put(n, Bytes{(uint8_t)v}); }
};
static const uint8_t kBits8[] = {0, 1, 2, 3, 4, 5, 6, 7};
#define SERVICES_(cls, T, type, alias, path, pairs) \
    struct T : GsmServices { \
        T() : GsmServices(K(SfmexFile, type), alias, path, pairs) {} \
        CLONE_(T) \
    }; \
    FILE_(cls, T, type) \
    JF(jint, cls, _1_1m1)(JNIEnv*, jobject, jlong h, A8(jint), jint n, jlong err) { \
        unsigned v; \
        FST_(T, pack({V8}, kBits8, v) ? f->setGroup(n, v) : code_E_InvalidData) \
    } \
    JF(jint, cls, _1_1m2)(JNIEnv* env, jobject, jlong h, jint n, A8(jintArray), jlong err) { \
        const uint8_t* e; \
        FGET_(T, f->elem(n, e), unpack(env, {V8}, kBits8, *e)) \
    } \
    IMAGE1_(cls, _1_1m3, T) \
    IMAGE_(cls, _1_1m4, T)
// setServices(allocated1, activated1, ..., activated4, group); getServices(group, ...)
SERVICES_(GsmFile_1SST, GsmFile_SST, FileType_E_SST, "EF_SST", DF_GSM "6F38", true)
// setServices(activated1..8, group); getServices(group, ...)
SERVICES_(GsmFile_1UST, GsmFile_UST, FileType_E_UST, "EF_UST", ADF "6F38", false)

// ---- GsmFile_SPN -------------------------------------------------------------------------------------
// EF SPN: the display condition (bit 0; bit 1 under TS 31.102), then the name as a 16-byte alpha identifier.
struct Spn {
    int cond;
    std::u16string name;
};
struct GsmFile_SPN : GsmFile {
    GsmFile_SPN() : GsmFile(K(SfmexFile, FileType_E_SPN), "EF_SPN", DF_GSM "6F46", ADF "6F46") {}
    CLONE_(GsmFile_SPN)
    int write(const Spn& v) {
        Bytes b(17, 0xFF);
        if (v.cond < 0 || v.cond > 3 || !putAlpha(v.name, &b[1], 16)) return code_E_InvalidData;
        b[0] = (uint8_t)v.cond;
        img = b;
        return 0;
    }
    int read(Spn& v) const {
        if (img.empty()) return code_E_DataNotFound;
        v.cond = img[0];
        return img.size() == 17 && v.cond <= 3 && getAlpha(&img[1], 16, v.name) ? 0 : code_E_InvalidData;
    }
    int check() const override {
        Spn v;
        return read(v);
    }
};
FILE_(GsmFile_1SPN, GsmFile_SPN, FileType_E_SPN)
JF(jint, GsmFile_1SPN, _1_1m1)(JNIEnv*, jobject, jlong h, jint cond, jlong name, jlong err)
    FST_(GsmFile_SPN, f->write(Spn{cond, textIn(name)}))
JF(jint, GsmFile_1SPN, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray cond, jlong name, jlong err) {
    Spn v;
    FGET_(GsmFile_SPN, f->read(v), putOut(env, cond, v.cond); textOut(name, v.name))
}
IMAGE_(GsmFile_1SPN, _1_1m3, GsmFile_SPN)
