// Stand-in for the maker's native SFMEX API: the GAIT PSID/RSID files with SfmexAlphanumericName
// and SfmexAutoSystemInfo (layout rule in gait.h).
#include "gait.h"

// The entries of the system info lists (TIA/EIA-136): POF (hyperband, channel, cell type,
// MS_ACC_PWR, RSS_ACC_MIN, SS_SUFF, delay), TDMA PSP (hyperband, channel, DVCC) and analog PSP
// (channel, SID, DCC); up to kMaxInfo entries each.
static const Layout kInfo[3] = {Layout{N(3), N(2047), N(3), N(15), N(31), N(31), N(15)},
                                Layout{N(3), N(2047), N(255)}, Layout{N(2047), N(0x7FFF), N(3)}};
static const size_t kMaxInfo = 4;
static const int kMaxRecords = 16;
// A record: type (PSID 0, RSID 1), PSID/RSID 16 bits, MCC, SID, SOC, priority, the name (encoding
// id, characters), and the three system info lists, their entries one after another.
static const Layout kPandRSID{N(1), N(0xFFFF), N(999), N(0x7FFF), N(4095), N(15), N(15), B(0, 16),
                              B(0, kMaxInfo * kInfo[0].size), B(0, kMaxInfo * kInfo[1].size),
                              B(0, kMaxInfo * kInfo[2].size)};

struct SfmexAlphanumericName : Obj {
    int64_t enc = 0;
    Bytes chars;
};
struct SfmexAutoSystemInfo : Obj {
    ListOf<std::vector<int64_t>> lists[3];
};

static Val pack(const SfmexAutoSystemInfo& s, int l) {
    const Layout& e = kInfo[l];
    const auto& items = s.lists[l].items;
    Val v;
    v.b.assign(items.size() * e.size, 0xFF);
    for (size_t k = 0; k < items.size(); k++)
        for (size_t i = 0; i < e.f.size(); i++) e.put(v.b, k * e.size, i, in(items[k][i]));
    return v;
}

static int unpack(const Val& v, int l, SfmexAutoSystemInfo& s) {
    const Layout& e = kInfo[l];
    if (v.b.size() % e.size) return code_E_InvalidData;
    for (size_t at = 0; at < v.b.size(); at += e.size) {
        std::vector<int64_t> x;
        Val f;
        for (size_t i = 0; i < e.f.size(); i++) {
            if (e.get(v.b, at, i, f)) return code_E_InvalidData;
            x.push_back(f.n);
        }
        s.lists[l].items.push_back(x);
    }
    return 0;
}

struct GAITFile_PandRSID : GaitFile {
    using GaitFile::GaitFile;
    // record n: its fields, name and system info
    int read(int n, Vals& v, SfmexAlphanumericName& name, SfmexAutoSystemInfo& info) const {
        int rc = get(n, 0, kPandRSID.f.size(), v);
        for (int l = 0; l < 3 && !rc; l++) rc = unpack(v[8 + l], l, info);
        name.enc = rc ? 0 : v[6].n;
        name.chars = rc ? Bytes() : v[7].b;
        return rc;
    }
    int check(int n) const override {
        Vals v;
        SfmexAlphanumericName a;
        SfmexAutoSystemInfo s;
        return read(n, v, a, s);
    }
};
typedef GAITFile_PandRSID GAITFile_1PandRSID;

// no records until the number of entries is set
GAIT_(NAM_PandRSID, GAITFile_1NAM_1PandRSID, GAITFile_PandRSID, 0x6F15, kPandRSID, tof_LinearFixed, 0)
GAIT_(TestRegPandRSID, GAITFile_1TestRegPandRSID, GAITFile_PandRSID, 0x6F16, kPandRSID, tof_LinearFixed, 0)
GAIT_(RegAcceptPandRSID, GAITFile_1RegAcceptPandRSID, GAITFile_PandRSID, 0x6F17, kPandRSID, tof_LinearFixed, 0)

// Reads record n into six int out-parameters and the caller's name and info (either may be 0).
static int readOut(JNIEnv* env, const GAITFile_PandRSID& f, int n, const jintArray* o, jlong name, jlong info) {
    Vals v;
    SfmexAlphanumericName a;
    SfmexAutoSystemInfo s;
    if (int rc = f.read(n, v, a, s)) return rc;
    for (int i = 0; i < 6; i++) out(env, o[i], v[i]);
    if (SfmexAlphanumericName* p = H<SfmexAlphanumericName>(name)) *p = a;
    if (SfmexAutoSystemInfo* p = H<SfmexAutoSystemInfo>(info)) *p = s;
    return 0;
}

FIRST_(GAITFile_1PandRSID, _1_1m0, GAITFile_1PandRSID)
JF(jint, GAITFile_1PandRSID, _1_1m1)(JNIEnv* env, jobject, jlong h, jintArray e, jintArray type, jintArray value,
                                     jintArray mcc, jintArray sid, jintArray soc, jintArray prio, jlong name,
                                     jlong info) {
    GAITFile_PandRSID* f = H<GAITFile_PandRSID>(h);
    if (!f) return code_E_InvalidData;
    int n = f->next();
    jintArray o[] = {type, value, mcc, sid, soc, prio};
    int rc = n ? readOut(env, *f, n, o, name, info) : code_E_DataNotFound;
    if (!rc) putOut(env, e, n);
    return rc;
}
JF(jint, GAITFile_1PandRSID, _1_1m2)(JNIEnv*, jobject, jlong h, jint n, jint type, jint value, jint mcc, jint sid,
                                     jint soc, jint prio, jlong name, jlong info, jlong err) {
    GAITFile_PandRSID* f = H<GAITFile_PandRSID>(h);
    SfmexAlphanumericName a;
    SfmexAutoSystemInfo s;
    if (SfmexAlphanumericName* p = H<SfmexAlphanumericName>(name)) a = *p;
    if (SfmexAutoSystemInfo* p = H<SfmexAutoSystemInfo>(info)) s = *p;
    Vals v{in(type), in(value), in(mcc), in(sid), in(soc), in(prio), in(a.enc), Val{0, a.chars},
           pack(s, 0), pack(s, 1), pack(s, 2)};
    return status(err, f ? f->set(n, 0, v) : code_E_InvalidData);
}
JF(jint, GAITFile_1PandRSID, _1_1m3)(JNIEnv* env, jobject, jlong h, jint n, jintArray type, jintArray value,
                                     jintArray mcc, jintArray sid, jintArray soc, jintArray prio, jlong name,
                                     jlong info, jlong err) {
    GAITFile_PandRSID* f = H<GAITFile_PandRSID>(h);
    jintArray o[] = {type, value, mcc, sid, soc, prio};
    return status(err, f ? readOut(env, *f, n, o, name, info) : code_E_InvalidData);
}
JF(jint, GAITFile_1PandRSID, _1_1m4)(JNIEnv*, jobject, jlong h, jint n, jlong err) {
    return countSet<GAITFile_PandRSID>(h, n, kMaxRecords, err);
}
JF(jint, GAITFile_1PandRSID, _1_1m5)(JNIEnv* env, jobject, jlong h, jintArray n, jlong err) {
    return countGet<GAITFile_PandRSID>(env, h, n, err);
}
IMAGEN_(GAITFile_1PandRSID, _1_1m6)
IMAGE_(GAITFile_1PandRSID, _1_1m7)

// ---- SfmexAlphanumericName: checked as the name fields of a record ---------------------------------------
NEW_(SfmexAlphanumericName, _1_1c0, SfmexAlphanumericName)
JF(jint, SfmexAlphanumericName, _1_1m1)(JNIEnv*, jobject, jlong h, jint enc, jlong err) {
    SfmexAlphanumericName* p = H<SfmexAlphanumericName>(h);
    int rc = p ? kPandRSID.check(6, in(enc)) : code_E_InvalidData;
    if (!rc) p->enc = enc;
    return status(err, rc);
}
JF(jint, SfmexAlphanumericName, _1_1m2)(JNIEnv*, jobject, jlong h, jlong buf, jlong err) {
    SfmexAlphanumericName* p = H<SfmexAlphanumericName>(h);
    SfmexBuffer* b = H<SfmexBuffer>(buf);
    int rc = p && b ? kPandRSID.check(7, Val{0, b->b}) : code_E_InvalidData;
    if (!rc) p->chars = b->b;
    return status(err, rc);
}
JF(void, SfmexAlphanumericName, _1_1m3)(JNIEnv* env, jobject, jlong h, jintArray enc) {
    if (SfmexAlphanumericName* p = H<SfmexAlphanumericName>(h)) putOut(env, enc, (jint)p->enc);
}
JF(void, SfmexAlphanumericName, _1_1m4)(JNIEnv*, jobject, jlong h, jlong buf) {
    SfmexAlphanumericName* p = H<SfmexAlphanumericName>(h);
    if (SfmexBuffer* b = H<SfmexBuffer>(buf)) b->b = p ? p->chars : Bytes();
}
DEL_(SfmexAlphanumericName, SfmexAlphanumericName)

// ---- SfmexAutoSystemInfo: three lists of entries checked by kInfo ------------------------------------------
template <class... A> static jint addInfo(jlong h, int l, jlong err, A... a) {
    SfmexAutoSystemInfo* s = H<SfmexAutoSystemInfo>(h);
    std::vector<int64_t> x{a...};
    int rc = s ? 0 : code_E_InvalidData;
    for (size_t i = 0; i < x.size() && !rc; i++) rc = kInfo[l].check(i, in(x[i]));
    if (!rc && s->lists[l].items.size() >= kMaxInfo) rc = code_E_ListFull;
    if (!rc) s->lists[l].items.push_back(x);
    return status(err, rc);
}
template <class... P> static jint nextInfo(JNIEnv* env, jlong h, int l, P... o) {
    SfmexAutoSystemInfo* s = H<SfmexAutoSystemInfo>(h);
    std::vector<int64_t> x;
    int rc = s ? s->lists[l].next(&x) : code_E_InvalidData;
    size_t k = 0;
    if (!rc) (putOut(env, o, (jint)x[k++]), ...);
    return rc;
}
// moveToFirst, flush and the count of list l
#define INFO_(l, m1st, mflush, mnum) \
    JF(void, SfmexAutoSystemInfo, m1st)(JNIEnv*, jobject, jlong h) { \
        if (SfmexAutoSystemInfo* s = H<SfmexAutoSystemInfo>(h)) s->lists[l].cur = 0; \
    } \
    JF(void, SfmexAutoSystemInfo, mflush)(JNIEnv*, jobject, jlong h) { \
        if (SfmexAutoSystemInfo* s = H<SfmexAutoSystemInfo>(h)) s->lists[l].flush(); \
    } \
    GETI_(SfmexAutoSystemInfo, mnum, SfmexAutoSystemInfo, o->lists[l].items.size())
// and add and getNext of a list of three values
#define INFO3_(l, madd, mnext) \
    JF(jint, SfmexAutoSystemInfo, madd)(JNIEnv*, jobject, jlong h, jint a, jint b, jint c, jlong err) { \
        return addInfo(h, l, err, a, b, c); \
    } \
    JF(jint, SfmexAutoSystemInfo, mnext)(JNIEnv* env, jobject, jlong h, jintArray a, jintArray b, jintArray c) { \
        return nextInfo(env, h, l, a, b, c); \
    }

NEW_(SfmexAutoSystemInfo, _1_1c0, SfmexAutoSystemInfo)
JF(jint, SfmexAutoSystemInfo, _1_1m1)(JNIEnv*, jobject, jlong h, jint hb, jint chan, jint cell, jint pwr, jint rss,
                                      jint suff, jint delay, jlong err) {
    return addInfo(h, 0, err, hb, chan, cell, pwr, rss, suff, delay);
}
JF(jint, SfmexAutoSystemInfo, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray hb, jintArray chan, jintArray cell,
                                      jintArray pwr, jintArray rss, jintArray suff, jintArray delay) {
    return nextInfo(env, h, 0, hb, chan, cell, pwr, rss, suff, delay);
}
INFO_(0, _1_1m3, _1_1m4, _1_1m5)
INFO3_(1, _1_1m6, _1_1m7)
INFO_(1, _1_1m8, _1_1m9, _1_1m10)
INFO3_(2, _1_1m11, _1_1m12)
INFO_(2, _1_1m13, _1_1m14, _1_1m15)
DEL_(SfmexAutoSystemInfo, SfmexAutoSystemInfo)
