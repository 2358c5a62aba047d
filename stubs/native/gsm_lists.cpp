// Stand-in for the maker's native SFMEX API: the list files (EF PLMNsel, FPLMN, PLMNwAcT,
// HPLMNwAcT, OPLMNwAcT, CBMI, CBMID, CBMIR, MBI, OPL, PNN, SPDI) and SfmexSPDIElement(List).
#include "gsm.h"

// ---- PLMN lists ---------------------------------------------------------------------------------------
struct Plmn {
    int mcc, mnc, act;  // act: the access technologies of a PLMNwAcT entry
};
template <class T> static int plmnOut(JNIEnv* env, const T* f, int n, jintArray mcc, jintArray mnc, jshortArray act) {
    return f->readThen(n, [&](const Plmn& v) {
        putOuts(env, {mcc, mnc}, {v.mcc, v.mnc});
        putOut(env, act, (jshort)v.act);
    });
}

// EF PLMNsel and FPLMN: entries of 3 bytes. The first unset entry after the last one set is the
// end delimiter: the ME reads no further, so the entries before it make the list.
struct GsmFile_PLMN : GsmElemsOf<GsmFile_PLMN, Plmn> {
    using GsmElemsOf::GsmElemsOf;
    int decode(const uint8_t* e, Plmn& v) const { return getPlmn(e, v.mcc, v.mnc) ? 0 : code_E_InvalidData; }
    int write(int n, int mcc, int mnc) {
        Bytes e(3);
        return putPlmn(mcc, mnc, e.data()) ? put(n, e) : code_E_InvalidData;
    }
    int endAt(int n) {  // the delimiter at n, the entries after it dropped
        int rc = put(n, Bytes(3, 0xFF));
        if (!rc) img.resize(n * 3);
        return rc;
    }
    bool ends() const { return lastSet() < count(); }
    using GsmElems::check;
    int check() const override { return count() ? checkUpTo(lastSet()) : code_E_DataNotFound; }  // a delimiter alone is a list
};
struct GsmFile_PLMNsel : GsmFile_PLMN {
    GsmFile_PLMNsel() : GsmFile_PLMN(K(SfmexFile, FileType_E_PLMNsel), "EF_PLMNsel", DF_GSM "6F30", "", tof_Transparent, 3, 85) {}
    CLONE_(GsmFile_PLMNsel)
};
FILE_(GsmFile_1PLMNsel, GsmFile_PLMNsel, FileType_E_PLMNsel)
// TS 51.011 gives EF FPLMN 4 entries, TS 31.102 at least 4.
struct GsmFile_FPLMN : GsmFile_PLMN {
    GsmFile_FPLMN() : GsmFile_PLMN(K(SfmexFile, FileType_E_FPLMN), "EF_FPLMN", DF_GSM "6F7B", ADF "6F7B", tof_Transparent, 3, 4) {
        layout();
    }
    CLONE_(GsmFile_FPLMN)
    void layout() override { maxElems = usim() ? 85 : 4; }
};
FILE_(GsmFile_1FPLMN, GsmFile_FPLMN, FileType_E_FPLMN)

FIRST_(GsmFile_1PLMN, _1_1m0, GsmFile_PLMN)
JF(jint, GsmFile_1PLMN, _1_1m1)(JNIEnv* env, jobject, jlong h, jintArray num, jintArray mcc, jintArray mnc) {
    return nextOf<GsmFile_PLMN>(env, h, num, [&](GsmFile_PLMN* f, int n) { return plmnOut(env, f, n, mcc, mnc, nullptr); });
}
JF(jint, GsmFile_1PLMN, _1_1m2)(JNIEnv*, jobject, jlong h, jint n, jint mcc, jint mnc, jlong err) FST_(GsmFile_PLMN, f->write(n, mcc, mnc))
JF(jint, GsmFile_1PLMN, _1_1m3)(JNIEnv*, jobject, jlong h, jint n, jlong err) FST_(GsmFile_PLMN, f->endAt(n))
JF(jint, GsmFile_1PLMN, _1_1m4)(JNIEnv* env, jobject, jlong h, jint n, jintArray mcc, jintArray mnc, jlong err)
    FST_(GsmFile_PLMN, plmnOut(env, f, n, mcc, mnc, nullptr))
JF(jint, GsmFile_1PLMN, _1_1m5)(JNIEnv* env, jobject, jlong h, jintArray n, jlong err)
    FGET_(GsmFile_PLMN, f->ends() ? 0 : code_E_DataNotFound, putOut(env, n, f->lastSet() + 1))
IMAGE1_(GsmFile_1PLMN, _1_1m6, GsmFile_PLMN)
IMAGE_(GsmFile_1PLMN, _1_1m7, GsmFile_PLMN)

// EF PLMNwAcT, HPLMNwAcT, OPLMNwAcT: entries of the PLMN and 2 bytes of access technologies.
struct GsmFile_PLMNwAcT : GsmElemsOf<GsmFile_PLMNwAcT, Plmn> {
    GsmFile_PLMNwAcT(int t = K(SfmexFile, FileType_E_PLMNwAcT), const char* a = "EF_PLMNwAcT", const char* fid = "6F60")
        : GsmElemsOf(t, a, DF_GSM + std::string(fid), ADF + std::string(fid), tof_Transparent, 5, 51) {}
    CLONE_(GsmFile_PLMNwAcT)
    int decode(const uint8_t* e, Plmn& v) const {
        v.act = e[3] << 8 | e[4];
        return getPlmn(e, v.mcc, v.mnc) ? 0 : code_E_InvalidData;
    }
    int write(int n, int mcc, int mnc, uint16_t act) {
        Bytes e(5);
        e[3] = act >> 8;
        e[4] = (uint8_t)act;
        return putPlmn(mcc, mnc, e.data()) ? put(n, e) : code_E_InvalidData;
    }
};
FILE_(GsmFile_1PLMNwAcT, GsmFile_PLMNwAcT, FileType_E_PLMNwAcT)
#define WACT_(cls, T, type, alias, fid) \
    struct T : GsmFile_PLMNwAcT { \
        T() : GsmFile_PLMNwAcT(K(SfmexFile, type), alias, fid) {} \
        CLONE_(T) \
    }; \
    FILE_(cls, T, type)
WACT_(GsmFile_1HPLMNwAcT, GsmFile_HPLMNwAcT, FileType_E_HPLMNwAcT, "EF_HPLMNwAcT", "6F62")
WACT_(GsmFile_1OPLMNwAcT, GsmFile_OPLMNwAcT, FileType_E_OPLMNwAcT, "EF_OPLMNwAcT", "6F61")

JF(jint, GsmFile_1PLMNwAcT, _1_1m1)(JNIEnv*, jobject, jlong h, jint n, jint mcc, jint mnc, jshort act, jlong err)
    FST_(GsmFile_PLMNwAcT, f->write(n, mcc, mnc, (uint16_t)act))
JF(jint, GsmFile_1PLMNwAcT, _1_1m2)(JNIEnv* env, jobject, jlong h, jint n, jintArray mcc, jintArray mnc, jshortArray act, jlong err)
    FST_(GsmFile_PLMNwAcT, plmnOut(env, f, n, mcc, mnc, act))
FIRST_(GsmFile_1PLMNwAcT, _1_1m3, GsmFile_PLMNwAcT)
JF(jint, GsmFile_1PLMNwAcT, _1_1m4)(JNIEnv* env, jobject, jlong h, jintArray num, jintArray mcc, jintArray mnc, jshortArray act) {
    return nextOf<GsmFile_PLMNwAcT>(env, h, num, [&](GsmFile_PLMNwAcT* f, int n) { return plmnOut(env, f, n, mcc, mnc, act); });
}
IMAGE1_(GsmFile_1PLMNwAcT, _1_1m5, GsmFile_PLMNwAcT)
IMAGE_(GsmFile_1PLMNwAcT, _1_1m6, GsmFile_PLMNwAcT)

// ---- cell broadcast ---------------------------------------------------------------------------------
// EF CBMI and CBMID: message identifiers of 2 bytes; EF CBMIR: ranges of two, lower then upper.
// FFFF marks an unused entry, so an identifier is 0..FFFE.
struct Cb {
    unsigned lo, hi;
};
struct GsmCb : GsmElemsOf<GsmCb, Cb> {
    GsmCb(int t, const char* a, const char* fid, int size)
        : GsmElemsOf(t, a, DF_GSM + std::string(fid), ADF + std::string(fid), tof_Transparent, size, 255 / size) {}
    int decode(const uint8_t* e, Cb& v) const {
        v.lo = e[0] << 8 | e[1];
        v.hi = elemSize == 4 ? e[2] << 8 | e[3] : v.lo;
        return v.lo <= v.hi && v.hi < 0xFFFF ? 0 : code_E_InvalidData;
    }
    int write(int n, Cb v) {
        Bytes e{(uint8_t)(v.lo >> 8), (uint8_t)v.lo, (uint8_t)(v.hi >> 8), (uint8_t)v.hi};
        e.resize(elemSize);
        return v.lo <= v.hi && v.hi < 0xFFFF ? put(n, e) : code_E_InvalidData;
    }
};
struct GsmFile_CBMI : GsmCb {
    GsmFile_CBMI(int t = K(SfmexFile, FileType_E_CBMI), const char* a = "EF_CBMI", const char* fid = "6F45") : GsmCb(t, a, fid, 2) {}
    CLONE_(GsmFile_CBMI)
};
FILE_(GsmFile_1CBMI, GsmFile_CBMI, FileType_E_CBMI)
struct GsmFile_CBMID : GsmFile_CBMI {
    GsmFile_CBMID() : GsmFile_CBMI(K(SfmexFile, FileType_E_CBMID), "EF_CBMID", "6F48") {}
    CLONE_(GsmFile_CBMID)
};
FILE_(GsmFile_1CBMID, GsmFile_CBMID, FileType_E_CBMID)
struct GsmFile_CBMIR : GsmCb {
    GsmFile_CBMIR() : GsmCb(K(SfmexFile, FileType_E_CBMIR), "EF_CBMIR", "6F50", 4) {}
    CLONE_(GsmFile_CBMIR)
};
FILE_(GsmFile_1CBMIR, GsmFile_CBMIR, FileType_E_CBMIR)

static int cbOut(JNIEnv* env, const GsmCb* f, int n, jshortArray lo, jshortArray hi) {
    return f->readThen(n, [&](const Cb& v) { putOuts(env, {lo, hi}, {(int)v.lo, (int)v.hi}); });
}
JF(jint, GsmFile_1CBMI, _1_1m1)(JNIEnv*, jobject, jlong h, jint n, jshort id, jlong err)
    FST_(GsmFile_CBMI, f->write(n, Cb{(uint16_t)id, (uint16_t)id}))
JF(jint, GsmFile_1CBMI, _1_1m2)(JNIEnv* env, jobject, jlong h, jint n, jshortArray id, jlong err) FST_(GsmFile_CBMI, cbOut(env, f, n, id, nullptr))
FIRST_(GsmFile_1CBMI, _1_1m3, GsmFile_CBMI)
JF(jint, GsmFile_1CBMI, _1_1m4)(JNIEnv* env, jobject, jlong h, jintArray num, jshortArray id) {
    return nextOf<GsmFile_CBMI>(env, h, num, [&](GsmFile_CBMI* f, int n) { return cbOut(env, f, n, id, nullptr); });
}
IMAGE1_(GsmFile_1CBMI, _1_1m5, GsmFile_CBMI)
IMAGE_(GsmFile_1CBMI, _1_1m6, GsmFile_CBMI)
JF(jint, GsmFile_1CBMIR, _1_1m1)(JNIEnv*, jobject, jlong h, jint n, jshort lo, jshort hi, jlong err)
    FST_(GsmFile_CBMIR, f->write(n, Cb{(uint16_t)lo, (uint16_t)hi}))
JF(jint, GsmFile_1CBMIR, _1_1m2)(JNIEnv* env, jobject, jlong h, jint n, jshortArray lo, jshortArray hi, jlong err)
    FST_(GsmFile_CBMIR, cbOut(env, f, n, lo, hi))
FIRST_(GsmFile_1CBMIR, _1_1m3, GsmFile_CBMIR)
JF(jint, GsmFile_1CBMIR, _1_1m4)(JNIEnv* env, jobject, jlong h, jintArray num, jshortArray lo, jshortArray hi) {
    return nextOf<GsmFile_CBMIR>(env, h, num, [&](GsmFile_CBMIR* f, int n) { return cbOut(env, f, n, lo, hi); });
}
IMAGE1_(GsmFile_1CBMIR, _1_1m5, GsmFile_CBMIR)
IMAGE_(GsmFile_1CBMIR, _1_1m6, GsmFile_CBMIR)

// ---- GsmFile_MBI --------------------------------------------------------------------------------------
// EF MBI: records of the EF MBDN record numbers for voice, fax, e-mail and other (0: none).
struct Mbi {
    int id[4];
};
struct GsmFile_MBI : GsmElemsOf<GsmFile_MBI, Mbi> {
    GsmFile_MBI() : GsmElemsOf(K(SfmexFile, FileType_E_MBI), "EF_MBI", DF_GSM "6FC9", ADF "6FC9", tof_LinearFixed, 4, 254) {}
    CLONE_(GsmFile_MBI)
    int decode(const uint8_t* e, Mbi& v) const {
        for (int i = 0; i < 4; i++)
            if ((v.id[i] = e[i]) > 254) return code_E_InvalidData;
        return 0;
    }
    int write(int n, const Mbi& v) {
        Bytes e(4);
        for (int i = 0; i < 4; i++) {
            if (v.id[i] < 0 || v.id[i] > 254) return code_E_InvalidData;
            e[i] = (uint8_t)v.id[i];
        }
        return put(n, e);
    }
};
FILE_(GsmFile_1MBI, GsmFile_MBI, FileType_E_MBI)
static int mbiOut(JNIEnv* env, const GsmFile_MBI* f, int n, jshortArray a, jshortArray b, jshortArray c, jshortArray d) {
    return f->readThen(n, [&](const Mbi& v) { putOuts(env, {a, b, c, d}, {v.id[0], v.id[1], v.id[2], v.id[3]}); });
}
JF(jint, GsmFile_1MBI, _1_1m1)(JNIEnv*, jobject, jlong h, jint n, jshort a, jshort b, jshort c, jshort d, jlong err)
    FST_(GsmFile_MBI, f->write(n, Mbi{{a, b, c, d}}))
JF(jint, GsmFile_1MBI, _1_1m2)(JNIEnv* env, jobject, jlong h, jint n, jshortArray a, jshortArray b, jshortArray c, jshortArray d, jlong err)
    FST_(GsmFile_MBI, mbiOut(env, f, n, a, b, c, d))
FIRST_(GsmFile_1MBI, _1_1m3, GsmFile_MBI)
JF(jint, GsmFile_1MBI, _1_1m4)(JNIEnv* env, jobject, jlong h, jintArray num, jshortArray a, jshortArray b, jshortArray c, jshortArray d) {
    return nextOf<GsmFile_MBI>(env, h, num, [&](GsmFile_MBI* f, int n) { return mbiOut(env, f, n, a, b, c, d); });
}
IMAGE1_(GsmFile_1MBI, _1_1m5, GsmFile_MBI)
IMAGE_(GsmFile_1MBI, _1_1m6, GsmFile_MBI)

// ---- GsmFile_OPL --------------------------------------------------------------------------------------
// EF OPL: records of the PLMN (its digits may hold the wild digit D), the LAC range (2 bytes each,
// lower first) and the EF PNN record number (0: the name comes from elsewhere).
struct Opl {
    std::string plmn;
    int lo, hi, rec;
};
struct GsmFile_OPL : GsmElemsOf<GsmFile_OPL, Opl> {
    GsmFile_OPL() : GsmElemsOf(K(SfmexFile, FileType_E_OPL), "EF_OPL", DF_GSM "6FC6", ADF "6FC6", tof_LinearFixed, 8, 254) {}
    CLONE_(GsmFile_OPL)
    int decode(const uint8_t* e, Opl& v) const {
        v.plmn = plmnDigits(e);
        v.lo = e[3] << 8 | e[4];
        v.hi = e[5] << 8 | e[6];
        v.rec = e[7];
        return v.plmn.empty() || v.lo > v.hi || v.rec > 254 ? code_E_InvalidData : 0;
    }
    int write(int n, const Opl& v) {
        Bytes e{0, 0, 0, (uint8_t)(v.lo >> 8), (uint8_t)v.lo, (uint8_t)(v.hi >> 8), (uint8_t)v.hi, (uint8_t)v.rec};
        bool good = v.lo >= 0 && v.lo <= v.hi && v.hi <= 0xFFFF && v.rec >= 0 && v.rec <= 254 && putPlmnDigits(v.plmn, e.data());
        return good ? put(n, e) : code_E_InvalidData;
    }
};
FILE_(GsmFile_1OPL, GsmFile_OPL, FileType_E_OPL)
// plmn: the digits (MCC then MNC); altPlmn: the same as its 3 coded bytes in hex, which set takes
// when plmn is empty.
static int oplOut(JNIEnv* env, const GsmFile_OPL* f, int n, jlong plmn, jlong alt, jintArray lo, jintArray hi, jintArray rec) {
    return f->readThen(n, [&](const Opl& v) {
        putS(plmn, v.plmn);
        putS(alt, toHex(Bytes(f->at(n), f->at(n) + 3)));
        putOuts(env, {lo, hi, rec}, {v.lo, v.hi, v.rec});
    });
}
FIRST_(GsmFile_1OPL, _1_1m1, GsmFile_OPL)
JF(jint, GsmFile_1OPL, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray num, jlong plmn, jlong alt, jintArray lo, jintArray hi, jintArray rec) {
    return nextOf<GsmFile_OPL>(env, h, num, [&](GsmFile_OPL* f, int n) { return oplOut(env, f, n, plmn, alt, lo, hi, rec); });
}
JF(jint, GsmFile_1OPL, _1_1m3)(JNIEnv* env, jobject, jlong h, jint n, jlong plmn, jlong alt, jintArray lo, jintArray hi, jintArray rec, jlong err)
    FST_(GsmFile_OPL, oplOut(env, f, n, plmn, alt, lo, hi, rec))
JF(jint, GsmFile_1OPL, _1_1m4)(JNIEnv*, jobject, jlong h, jint n, jlong plmn, jlong alt, jint lo, jint hi, jint rec, jlong err) {
    std::string d = S(plmn);
    Bytes b;
    if (d.empty() && fromHex(S(alt), b) && b.size() == 3) d = plmnDigits(b.data());
    FST_(GsmFile_OPL, f->write(n, Opl{d, lo, hi, rec}))
}
IMAGE1_(GsmFile_1OPL, _1_1m5, GsmFile_OPL)
IMAGE_(GsmFile_1OPL, _1_1m6, GsmFile_OPL)

// ---- GsmFile_PNN --------------------------------------------------------------------------------------
// EF PNN: records of the full network name (tag 43) and an optional short one (tag 45), each the
// network name of TS 24.008 10.5.3.5a: a byte of 0x80, the coding (0 GSM default alphabet
// packed, 1 UCS2) in bits 4..6, the country initials flag in bit 3 and the spare bits of the last
// byte in bits 0..2, then the text. Unused bytes are 0xFF.
struct Pnn {
    int dcs[2], ci[2];
    std::u16string name[2];  // full, short
};
static Bytes pack7(const std::string& s) {
    Bytes b((s.size() * 7 + 7) / 8, 0);
    for (size_t i = 0, bit = 0; i < s.size(); i++, bit += 7) {
        b[bit / 8] |= (uint8_t)(s[i] << bit % 8);
        if (bit % 8 > 1) b[bit / 8 + 1] |= (uint8_t)s[i] >> (8 - bit % 8);
    }
    return b;
}
static std::string unpack7(const uint8_t* p, size_t count) {
    std::string s;
    for (size_t i = 0, bit = 0; i < count; i++, bit += 7) {
        unsigned v = p[bit / 8] >> bit % 8;
        if (bit % 8 > 1) v |= p[bit / 8 + 1] << (8 - bit % 8);
        s += (char)(v & 0x7F);
    }
    return s;
}
struct GsmFile_PNN : GsmElemsOf<GsmFile_PNN, Pnn> {
    GsmFile_PNN() : GsmElemsOf(K(SfmexFile, FileType_E_PNN), "EF_PNN", DF_GSM "6FC5", ADF "6FC5", tof_LinearFixed, 40, 254) {}
    CLONE_(GsmFile_PNN)
    int minSize() const override { return 3; }
    int decode(const uint8_t* e, Pnn& v) const {
        const uint8_t *p = e, *end = e + elemSize;
        for (int i = 0; i < 2; i++) {
            v.dcs[i] = v.ci[i] = 0;
            v.name[i].clear();
            if (i && (p == end || *p != 0x45)) break;  // no short name
            if (end - p < 3 || *p != (i ? 0x45 : 0x43) || p[1] < 1 || end - p - 2 < p[1]) return code_E_InvalidData;
            size_t n = p[1] - 1, spare = p[2] & 7;
            v.dcs[i] = p[2] >> 4 & 7;
            v.ci[i] = p[2] >> 3 & 1;
            if (v.dcs[i] > 1 || n * 8 < spare) return code_E_InvalidData;
            std::string s = v.dcs[i] ? std::string((const char*)p + 3, n) : unpack7(p + 3, (n * 8 - spare) / 7);
            if (!decodeCs(s, v.dcs[i] ? csUCS2 : csGSM0338, v.name[i])) return code_E_InvalidData;
            p += 2 + p[1];
        }
        return 0;
    }
    int write(int n, const Pnn& v) {
        Bytes e;
        for (int i = 0; i < 2; i++) {
            std::string s;
            if (v.dcs[i] & ~1 || v.ci[i] & ~1 || !encodeCs(v.name[i], v.dcs[i] ? csUCS2 : csGSM0338, s) || (!i && s.empty()))
                return code_E_InvalidData;
            if (s.empty()) continue;
            Bytes b = v.dcs[i] ? toBytes(s) : pack7(s);
            e.insert(e.end(), {(uint8_t)(i ? 0x45 : 0x43), (uint8_t)(b.size() + 1),
                               (uint8_t)(0x80 | v.dcs[i] << 4 | v.ci[i] << 3 | (v.dcs[i] ? 0 : b.size() * 8 - s.size() * 7))});
            e.insert(e.end(), b.begin(), b.end());
        }
        if (e.size() > (size_t)elemSize) return code_E_InvalidData;
        e.resize(elemSize, 0xFF);
        return put(n, e);
    }
};
FILE_(GsmFile_1PNN, GsmFile_PNN, FileType_E_PNN)
#define PNN_OUTS jintArray dcs0, jintArray ci0, jlong name0, jintArray dcs1, jintArray ci1, jlong name1
static int pnnOut(JNIEnv* env, const GsmFile_PNN* f, int n, PNN_OUTS) {
    return f->readThen(n, [&](const Pnn& v) {
        putOuts(env, {dcs0, ci0, dcs1, ci1}, {v.dcs[0], v.ci[0], v.dcs[1], v.ci[1]});
        textOut(name0, v.name[0]);
        textOut(name1, v.name[1]);
    });
}
#define PNN_ARGS dcs0, ci0, name0, dcs1, ci1, name1
FIRST_(GsmFile_1PNN, _1_1m1, GsmFile_PNN)
JF(jint, GsmFile_1PNN, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray num, PNN_OUTS) {
    return nextOf<GsmFile_PNN>(env, h, num, [&](GsmFile_PNN* f, int n) { return pnnOut(env, f, n, PNN_ARGS); });
}
JF(jint, GsmFile_1PNN, _1_1m3)(JNIEnv*, jobject, jlong h, jint n, jint dcs0, jint ci0, jlong name0, jint dcs1, jint ci1, jlong name1, jlong err)
    FST_(GsmFile_PNN, f->write(n, Pnn{{dcs0, dcs1}, {ci0, ci1}, {textIn(name0), textIn(name1)}}))
JF(jint, GsmFile_1PNN, _1_1m4)(JNIEnv* env, jobject, jlong h, jint n, PNN_OUTS, jlong err) FST_(GsmFile_PNN, pnnOut(env, f, n, PNN_ARGS))
IMAGE1_(GsmFile_1PNN, _1_1m5, GsmFile_PNN)
IMAGE_(GsmFile_1PNN, _1_1m6, GsmFile_PNN)

// ---- GsmFile_SPDI, SfmexSPDIElement, SfmexSPDIElementList ---------------------------------------------
struct SfmexSPDIElement : Obj {
    int mcc, mnc;
    SfmexSPDIElement(int mcc = 0, int mnc = 0) : mcc(mcc), mnc(mnc) {}
};
typedef ListOf<SfmexSPDIElement> SpdiList;

// EF SPDI (TS 31.102 4.2.66): tag A3 holding tag 80, the PLMNs of 3 bytes (up to 41: one-byte lengths).
struct GsmFile_SPDI : GsmFile {
    GsmFile_SPDI() : GsmFile(K(SfmexFile, FileType_E_SPDI), "EF_SPDI", DF_GSM "6FCD", ADF "6FCD") {}
    CLONE_(GsmFile_SPDI)
    int write(const std::vector<SfmexSPDIElement>& l) {
        if (l.size() > 41) return code_E_InvalidData;
        Bytes b{0xA3, (uint8_t)(l.size() * 3 + 2), 0x80, (uint8_t)(l.size() * 3)};
        b.resize(4 + l.size() * 3);
        for (size_t i = 0; i < l.size(); i++)
            if (!putPlmn(l[i].mcc, l[i].mnc, &b[4 + i * 3])) return code_E_InvalidData;
        img = b;
        return 0;
    }
    int read(std::vector<SfmexSPDIElement>& l) const {
        if (img.empty()) return code_E_DataNotFound;
        size_t n = img.size() < 4 ? 0 : img[3];
        if (img.size() < 4 || n % 3 || img[0] != 0xA3 || img[2] != 0x80 || img[1] != n + 2 || img.size() < 4 + n) return code_E_InvalidData;
        for (size_t i = 4; i < 4 + n; i += 3) {
            l.emplace_back();
            if (!getPlmn(&img[i], l.back().mcc, l.back().mnc)) return code_E_InvalidData;
        }
        return 0;
    }
    int check() const override {
        std::vector<SfmexSPDIElement> l;
        return read(l);
    }
};
FILE_(GsmFile_1SPDI, GsmFile_SPDI, FileType_E_SPDI)
JF(jint, GsmFile_1SPDI, _1_1m1)(JNIEnv*, jobject, jlong h, jlong list, jlong err) {
    SpdiList* l = H<SpdiList>(list);
    FST_(GsmFile_SPDI, l ? f->write(l->items) : code_E_InvalidData)
}
// get: the list is emptied, then filled with the file's PLMNs.
JF(jint, GsmFile_1SPDI, _1_1m2)(JNIEnv*, jobject, jlong h, jlong list, jlong err) {
    SpdiList* l = H<SpdiList>(list);
    std::vector<SfmexSPDIElement> v;
    FGET_(GsmFile_SPDI, l ? f->read(v) : code_E_InvalidData, l->flush(); l->items = v)
}
IMAGE_(GsmFile_1SPDI, _1_1m3, GsmFile_SPDI)

JF(jlong, SfmexSPDIElement, _1_1c0)(JNIEnv*, jobject, jint mcc, jint mnc) { return J(new SfmexSPDIElement(mcc, mnc)); }
NEW_(SfmexSPDIElement, _1_1c1, SfmexSPDIElement)
SETV_(SfmexSPDIElement, _1_1m2, SfmexSPDIElement, jint, o->mcc = v)
SETV_(SfmexSPDIElement, _1_1m3, SfmexSPDIElement, jint, o->mnc = v)
GETI_(SfmexSPDIElement, _1_1m4, SfmexSPDIElement, o->mcc)
GETI_(SfmexSPDIElement, _1_1m5, SfmexSPDIElement, o->mnc)
DEL_(SfmexSPDIElement, SfmexSPDIElement)

NEW_(SfmexSPDIElementList, _1_1c0, SpdiList)
JF(void, SfmexSPDIElementList, _1_1m1)(JNIEnv*, jobject, jlong h, jlong e) {
    SpdiList* l = H<SpdiList>(h);
    SfmexSPDIElement* x = H<SfmexSPDIElement>(e);
    if (l && x) l->items.push_back(*x);
}
NEXT_(SfmexSPDIElementList, _1_1m2, jint, SpdiList)
FIRST_(SfmexSPDIElementList, _1_1m3, SpdiList)
CALL_(SfmexSPDIElementList, _1_1m4, SpdiList, o->flush())
GETI_(SfmexSPDIElementList, _1_1m5, SpdiList, o->items.empty())
GETI_(SfmexSPDIElementList, _1_1m6, SpdiList, o->items.size())
DEL_(SfmexSPDIElementList, SpdiList)
