// Stand-in for the maker's native SFMEX API: the CPHS and operator files, transparent, under
// DF GSM 7F20: CPHS information 6F16, CSP 6F15, ONS 6F14, and NSAF, which has no id in the CPHS
// documents at hand and takes 6F1A, the one after the last CPHS file (information numbers, 6F19).
#include "gsm.h"
#include <algorithm>

struct CphsFile : SfmexFile {
    size_t size;  // the bytes the natives read without looking at the image's length
    CphsFile(int t, const char* id, const char* a, size_t n) : size(n) {
        type = t;
        path = std::string("3F007F20") + id;
        alias = a;
        img.assign(n, 0xFF);
    }
    void imageLoaded() override { img.resize(std::max(img.size(), size), 0xFF); }
};
#define CPHSFILE_(T, type, id, alias, size) \
    struct T : CphsFile { \
        CLONE_(T) \
        T() : CphsFile(K(SfmexFile, type), id, alias, size) {} \
    }; \
    REGISTER_FILE(K(SfmexFile, type), T)
CPHSFILE_(CphsInfo, FileType_E_CPHS, "6F16", "EF_CPHS_INFO", 3)
CPHSFILE_(Csp, FileType_E_CSP, "6F15", "EF_CSP", 0)
CPHSFILE_(Ons, FileType_E_ONS, "6F14", "EF_ONS", 0)
CPHSFILE_(Nsaf, FileType_E_NSAF, "6F1A", "EF_NSAF", 1)

// ---- flags: n values of 0 or 1 packed from bit 1 of img[off] up, the unused high bits 0, so
// that 0xFF there means never set --------------------------------------------------------------------
static int packFlags(SfmexFile& f, size_t off, const int* v, int n) {
    unsigned bits = 0;
    for (int i = 0; i < n; i++) {
        if (v[i] != 0 && v[i] != 1) return code_E_InvalidData;
        bits |= v[i] << i;
    }
    for (int k = 0; k < (n + 7) / 8; k++) f.img[off + k] = bits >> 8 * k;
    return 0;
}
static int unpackFlags(const SfmexFile& f, size_t off, int n, int* v) {
    unsigned bits = 0, nb = (n + 7) / 8;
    for (unsigned k = 0; k < nb; k++) bits |= f.img[off + k] << 8 * k;
    if (bits >> n) return f.img[off + nb - 1] == 0xFF ? code_E_DataNotFound : code_E_InvalidData;
    for (int i = 0; i < n; i++) v[i] = bits >> i & 1;
    return 0;
}
static void putOuts(JNIEnv* env, std::initializer_list<jintArray> outs, const int* v) {
    for (jintArray a : outs) putOut(env, a, *v++);
}

// ---- SfmexFile_CPHS: byte 1 the phase (1 or 2), bytes 2-3 the service table, two bits a service
// (allocated, then activated) for CSP, SST, mailbox numbers, ONS and information numbers --------------
static int cphsPhase(const SfmexFile& f) {
    int p = f.img[0];
    return p == 1 || p == 2 ? 0 : p == 0xFF ? code_E_DataNotFound : code_E_InvalidData;
}
static int cphsServices(const SfmexFile& f, int* v) {
    int rc = unpackFlags(f, 1, 10, v);
    for (int i = 0; !rc && i < 10; i += 2)
        if (v[i + 1] > v[i]) rc = code_E_InvalidData;  // activated but not allocated
    return rc;
}

NEW_(SfmexFile_1CPHS, _1_1c0, CphsInfo)
JF(jint, SfmexFile_1CPHS, _1_1m1)(JNIEnv*, jobject, jlong h, jint phase, jlong err) {
    CphsInfo* f = H<CphsInfo>(h);
    if (!f || (phase != 1 && phase != 2)) return fail(err, code_E_InvalidData, "the CPHS phase is 1 or 2");
    f->img[0] = phase;
    return ok(err);
}
JF(jint, SfmexFile_1CPHS, _1_1m2)(JNIEnv*, jobject, jlong h, jint a0, jint b0, jint a1, jint b1, jint a2, jint b2,
                                  jint a3, jint b3, jint a4, jint b4, jlong err) {
    CphsInfo* f = H<CphsInfo>(h);
    const int v[] = {a0, b0, a1, b1, a2, b2, a3, b3, a4, b4};
    if (!f || a0 < b0 || a1 < b1 || a2 < b2 || a3 < b3 || a4 < b4)
        return fail(err, code_E_InvalidData, "each service is 0 or 1, and activated only when allocated");
    return status(err, packFlags(*f, 1, v, 10));
}
JF(jint, SfmexFile_1CPHS, _1_1m3)(JNIEnv* env, jobject, jlong h, jintArray phase, jlong err) {
    CphsInfo* f = H<CphsInfo>(h);
    int rc = f ? cphsPhase(*f) : code_E_InvalidData;
    if (!rc) putOut(env, phase, f->img[0]);
    return status(err, rc);
}
JF(jint, SfmexFile_1CPHS, _1_1m4)(JNIEnv* env, jobject, jlong h, jintArray a0, jintArray b0, jintArray a1, jintArray b1,
                                  jintArray a2, jintArray b2, jintArray a3, jintArray b3, jintArray a4, jintArray b4, jlong err) {
    CphsInfo* f = H<CphsInfo>(h);
    int v[10], rc = f ? cphsServices(*f, v) : code_E_InvalidData;
    if (!rc) putOuts(env, {a0, b0, a1, b1, a2, b2, a3, b3, a4, b4}, v);
    return status(err, rc);
}
JF(jint, SfmexFile_1CPHS, _1_1m5)(JNIEnv*, jobject, jlong h, jlong err) {
    CphsInfo* f = H<CphsInfo>(h);
    return status(err, f ? cphsPhase(*f) : code_E_InvalidData);
}
JF(jint, SfmexFile_1CPHS, _1_1m6)(JNIEnv*, jobject, jlong h, jlong err) {
    CphsInfo* f = H<CphsInfo>(h);
    int v[10];
    return status(err, f ? cphsServices(*f, v) : code_E_InvalidData);
}
JF(jint, SfmexFile_1CPHS, _1_1m7)(JNIEnv*, jobject, jlong h, jlong err) {
    CphsInfo* f = H<CphsInfo>(h);
    int v[10], rc = f ? cphsPhase(*f) : code_E_InvalidData;
    return status(err, rc ? rc : cphsServices(*f, v));
}

// ---- SfmexFile_CSP: entries of two bytes, a service group code and its service bits, one entry a
// group. setCustomerServiceProfile(group, serviceBits, profile) sets (profile 1) or clears (0) the
// given bits of the group's byte, adding the group (all bits clear) when it is new. Entries are
// numbered from 1 up to the number of group codes. ------------------------------------------------
static const uint8_t kCspGroups[] = {0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0xC0, 0xD5};
static const int kCspMax = sizeof kCspGroups;
static bool cspGroup(int g) {
    for (uint8_t c : kCspGroups)
        if (c == g) return true;
    return false;
}
// The status of entry i (from 1)
static int cspEntry(const SfmexFile& f, int i) {
    if (i < 1 || i > kCspMax) return code_E_InvalidElementNumber;
    if ((size_t)i * 2 > f.img.size() || f.img[2 * i - 2] == 0xFF) return code_E_DataNotFound;
    return cspGroup(f.img[2 * i - 2]) ? 0 : code_E_InvalidData;
}

NEW_(SfmexFile_1CSP, _1_1c0, Csp)
JF(jint, SfmexFile_1CSP, _1_1m1)(JNIEnv*, jobject, jlong h, jint group, jint bits, jint profile, jlong err) {
    Csp* f = H<Csp>(h);
    if (!f || f->img.size() % 2) return fail(err, code_E_InvalidData);
    if (!cspGroup(group)) return fail(err, code_E_InvalidData, "no CSP service group has code " + std::to_string(group));
    if (bits < 1 || bits > 0xFF || (profile != 0 && profile != 1))
        return fail(err, code_E_InvalidData, "the service bits are 1..255, the profile 0 or 1");
    size_t i = 0;
    while (i < f->img.size() && f->img[i] != group) i += 2;
    for (size_t j = 0; i == f->img.size() && j < i; j += 2)
        if (f->img[j] == 0xFF) i = j;  // the first free entry
    if (i == f->img.size()) {
        if (i >= 2 * kCspMax) return fail(err, code_E_ListFull);
        f->img.resize(i + 2);
    }
    if (f->img[i] != group) f->img[i + 1] = 0;
    f->img[i] = group;
    f->img[i + 1] = profile ? f->img[i + 1] | bits : f->img[i + 1] & ~bits;
    return ok(err);
}
JF(jint, SfmexFile_1CSP, _1_1m2)(JNIEnv* env, jobject, jlong h, jint index, jintArray group, jintArray bits, jlong err) {
    Csp* f = H<Csp>(h);
    int rc = f ? cspEntry(*f, index) : code_E_InvalidData;
    if (!rc) {
        putOut(env, group, f->img[2 * index - 2]);
        putOut(env, bits, f->img[2 * index - 1]);
    }
    return status(err, rc);
}
JF(jint, SfmexFile_1CSP, _1_1m3)(JNIEnv*, jobject, jlong h, jint index, jlong err) {
    Csp* f = H<Csp>(h);
    return status(err, f ? cspEntry(*f, index) : code_E_InvalidData);
}
// The whole file: at least one entry, each one valid or free.
JF(jint, SfmexFile_1CSP, _1_1m4)(JNIEnv*, jobject, jlong h, jlong err) {
    Csp* f = H<Csp>(h);
    if (!f || f->img.size() % 2) return fail(err, code_E_InvalidData);
    int rc = code_E_DataNotFound;
    for (int i = 1; i <= (int)f->img.size() / 2; i++) {
        int e = cspEntry(*f, i);
        if (e != code_E_DataNotFound && (rc = e)) break;
    }
    return status(err, rc);
}

// ---- SfmexFile_ONS: the operator name, coded as the alpha fields of TS 51.011 annex B: the GSM
// default alphabet, else 0x80 and UCS2 (read also: 0x81 or 0x82 and characters from a UCS2 base) ----
static int onsName(const SfmexFile& f, std::u16string& text) {
    std::string b = toStr(f.img);
    b.erase(b.find_last_not_of('\xFF') + 1);
    if (b.empty()) return code_E_DataNotFound;
    if ((uint8_t)b[0] == 0x80 && b.size() % 2 == 0 && b.size() < f.img.size()) b += '\xFF';  // a last character xxFF
    if ((uint8_t)b[0] == 0x80) return b.size() % 2 && decodeCs(b.substr(1), csUCS2, text) ? 0 : code_E_InvalidData;
    if ((uint8_t)b[0] == 0x81 || (uint8_t)b[0] == 0x82) return getAlpha(f.img.data(), f.img.size(), text) ? 0 : code_E_InvalidData;
    for (char c : b)
        if (c & 0x80) return code_E_InvalidData;
    return decodeCs(b, csGSM0338, text) ? 0 : code_E_InvalidData;
}

NEW_(SfmexFile_1ONS, _1_1c0, Ons)
JF(jint, SfmexFile_1ONS, _1_1m1)(JNIEnv*, jobject, jlong h, jlong name, jlong err) {
    Ons* f = H<Ons>(h);
    SfmexString* s = H<SfmexString>(name);
    std::u16string text = s ? textOf(*s) : std::u16string();
    std::string b;
    if (!f || text.empty()) return fail(err, code_E_InvalidData, "no operator name");
    if (!encodeCs(text, csGSM0338, b)) {
        if (!encodeCs(text, csUCS2, b)) return fail(err, code_E_ConversionError);
        b.insert(0, 1, '\x80');
    }
    f->img = toBytes(b);
    return ok(err);
}
JF(jint, SfmexFile_1ONS, _1_1m2)(JNIEnv*, jobject, jlong h, jlong name, jlong err) {
    Ons* f = H<Ons>(h);
    SfmexString* s = H<SfmexString>(name);
    std::u16string text;
    int rc = f && s ? onsName(*f, text) : code_E_InvalidData;
    if (!rc) setText(*s, text);
    return status(err, rc);
}
JF(jint, SfmexFile_1ONS, _1_1m3)(JNIEnv*, jobject, jlong h, jlong err) {
    Ons* f = H<Ons>(h);
    std::u16string text;
    return status(err, f ? onsName(*f, text) : code_E_InvalidData);
}

// ---- SfmexFile_NSAF: one byte, bits 1-4 the GSM manual mode, AMPS manual mode, automatic
// scanning sequence and home-only AMPS flags ---------------------------------------------------------
NEW_(SfmexFile_1NSAF, _1_1c0, Nsaf)
JF(jint, SfmexFile_1NSAF, _1_1m1)(JNIEnv*, jobject, jlong h, jint a, jint b, jint c, jint d, jlong err) {
    Nsaf* f = H<Nsaf>(h);
    const int v[] = {a, b, c, d};
    return status(err, f ? packFlags(*f, 0, v, 4) : code_E_InvalidData, f ? "each flag is 0 or 1" : "");
}
JF(jint, SfmexFile_1NSAF, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray a, jintArray b, jintArray c, jintArray d, jlong err) {
    Nsaf* f = H<Nsaf>(h);
    int v[4], rc = f ? unpackFlags(*f, 0, 4, v) : code_E_InvalidData;
    if (!rc) putOuts(env, {a, b, c, d}, v);
    return status(err, rc);
}
JF(jint, SfmexFile_1NSAF, _1_1m3)(JNIEnv*, jobject, jlong h, jlong err) {
    Nsaf* f = H<Nsaf>(h);
    int v[4];
    return status(err, f ? unpackFlags(*f, 0, 4, v) : code_E_InvalidData);
}
