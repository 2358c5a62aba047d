// Stand-in for the maker's native SFMEX API: the number files (GsmFile_XDN and its ADN, FDN, SDN,
// BDN, MSISDN, MBDN, SfmexFile_MailBoxNumber), EF SMSP and EF ECC.
#include "gsm.h"

// ---- GsmFile_XDN ----------------------------------------------------------------------------------
// A record into the caller's strings: the alpha identifier as text, the number as digits.
static int xdnOut(const GsmFile_XDN* f, int n, jlong alpha, jlong number) {
    return f->readThen(n, [&](const Xdn& v) {
        textOut(alpha, v.alpha);
        putS(number, v.number);
    });
}

FIRST_(GsmFile_1XDN, _1_1m0, GsmFile_XDN)
JF(jint, GsmFile_1XDN, _1_1m1)(JNIEnv* env, jobject, jlong h, jintArray num, jlong alpha, jlong number) {
    return nextOf<GsmFile_XDN>(env, h, num, [&](GsmFile_XDN* f, int n) { return xdnOut(f, n, alpha, number); });
}
// setXDN(record, uniName: the alpha identifier, alphaIdentifier: the dialling number)
JF(jint, GsmFile_1XDN, _1_1m2)(JNIEnv*, jobject, jlong h, jint n, jlong alpha, jlong number, jlong err)
    FST_(GsmFile_XDN, f->write(n, Xdn{textIn(alpha), S(number)}))
JF(jint, GsmFile_1XDN, _1_1m3)(JNIEnv*, jobject, jlong h, jint n, jlong alpha, jlong number, jlong err)
    FST_(GsmFile_XDN, xdnOut(f, n, alpha, number))
IMAGE1_(GsmFile_1XDN, _1_1m4, GsmFile_XDN)
IMAGE_(GsmFile_1XDN, _1_1m5, GsmFile_XDN)

#define XDN_(cls, T, type, alias, gsm, usim, ...) \
    struct T : GsmFile_XDN { \
        T() : GsmFile_XDN(K(SfmexFile, type), alias, gsm, usim, ##__VA_ARGS__) {} \
        CLONE_(T) \
    }; \
    FILE_(cls, T, type)
XDN_(GsmFile_1ADN, GsmFile_ADN, FileType_E_ADN, "EF_ADN", DF_TEL "6F3A", DF_TEL "5F3A4F3A")  // USIM: the global phonebook
XDN_(GsmFile_1FDN, GsmFile_FDN, FileType_E_FDN, "EF_FDN", DF_TEL "6F3B", ADF "6F3B")
XDN_(GsmFile_1SDN, GsmFile_SDN, FileType_E_SDN, "EF_SDN", DF_TEL "6F49", ADF "6F49")
XDN_(GsmFile_1BDN, GsmFile_BDN, FileType_E_BDN, "EF_BDN", DF_TEL "6F4D", ADF "6F4D", 15)  // X+15 bytes a record
XDN_(GsmFile_1MSISDN, GsmFile_MSISDN, FileType_E_MSISDN, "EF_MSISDN", DF_TEL "6F40", ADF "6F40")
XDN_(GsmFile_1MBDN, GsmFile_MBDN, FileType_E_MBDN, "EF_MBDN", DF_GSM "6FC7", ADF "6FC7")
XDN_(SfmexFile_1MailBoxNumber, SfmexFile_MailBoxNumber, FileType_E_MailBoxNumber, "EF_MBN", DF_GSM "6F17", "")  // CPHS

// ---- GsmFile_SMSP ---------------------------------------------------------------------------------
// EF SMSP (TS 51.011 10.5.6): records of an alpha identifier (all but the last 28 bytes), the
// parameter indicators (bits 0..4: TP-DA, TS-SCA, TP-PID, TP-DCS, TP-VP; 0 present, 1 absent),
// TP-DA and TS-SCA (12 bytes each), then TP-PID, TP-DCS and TP-VP (relative format) a byte each.
struct Smsp {
    std::u16string alpha;
    int ind[5];
    std::string da, sca;
    long long val[3];  // TP-PID, TP-DCS, TP-VP; 0 when absent
};
struct GsmFile_SMSP : GsmElemsOf<GsmFile_SMSP, Smsp> {
    GsmFile_SMSP()
        : GsmElemsOf(K(SfmexFile, FileType_E_SMSP), "EF_SMSP", DF_TEL "6F42", ADF "6F42", tof_LinearFixed, 40, 254) {}
    CLONE_(GsmFile_SMSP)
    int minSize() const override { return 28; }
    int decode(const uint8_t* e, Smsp& v) const {
        const uint8_t* p = e + elemSize - 28;
        for (int i = 0; i < 5; i++) v.ind[i] = p[0] >> i & 1;
        for (int i = 0; i < 3; i++) v.val[i] = v.ind[2 + i] ? 0 : p[25 + i];
        bool good = getAlpha(e, elemSize - 28, v.alpha) && getNumber(p + 1, true, v.da) && getNumber(p + 13, false, v.sca);
        return good && v.da.empty() == v.ind[0] && v.sca.empty() == v.ind[1] ? 0 : code_E_InvalidData;
    }
    int write(int n, const Smsp& v) {
        Bytes e(elemSize, 0xFF);
        uint8_t* p = &e[elemSize - 28];
        if (!putAlpha(v.alpha, e.data(), elemSize - 28)) return code_E_InvalidData;
        for (int i = 0; i < 5; i++) {
            if (v.ind[i] & ~1) return code_E_InvalidData;
            p[0] = (p[0] & ~(1 << i)) | v.ind[i] << i;
        }
        if (!v.ind[0] && (v.da.empty() || !putNumber(v.da, p + 1, true))) return code_E_InvalidData;
        if (!v.ind[1] && (v.sca.empty() || !putNumber(v.sca, p + 13, false))) return code_E_InvalidData;
        for (int i = 0; i < 3; i++) {
            if (v.ind[2 + i]) continue;
            if (v.val[i] < 0 || v.val[i] > 255) return code_E_InvalidData;
            p[25 + i] = (uint8_t)v.val[i];
        }
        return put(n, e);
    }
};
FILE_(GsmFile_1SMSP, GsmFile_SMSP, FileType_E_SMSP)

#define SMSP_OUTS jlong alpha, jintArray i0, jintArray i1, jintArray i2, jintArray i3, jintArray i4, jlong da, jlong sca, \
    jintArray pid, jintArray dcs, jlongArray vp
static int smspOut(JNIEnv* env, const GsmFile_SMSP* f, int n, SMSP_OUTS) {
    return f->readThen(n, [&](const Smsp& v) {
        textOut(alpha, v.alpha);
        putS(da, v.da);
        putS(sca, v.sca);
        putOuts(env, {i0, i1, i2, i3, i4, pid, dcs}, {v.ind[0], v.ind[1], v.ind[2], v.ind[3], v.ind[4], (int)v.val[0], (int)v.val[1]});
        putOut(env, vp, (jlong)v.val[2]);
    });
}
#define SMSP_ARGS alpha, i0, i1, i2, i3, i4, da, sca, pid, dcs, vp

FIRST_(GsmFile_1SMSP, _1_1m1, GsmFile_SMSP)
JF(jint, GsmFile_1SMSP, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray num, SMSP_OUTS) {
    return nextOf<GsmFile_SMSP>(env, h, num, [&](GsmFile_SMSP* f, int n) { return smspOut(env, f, n, SMSP_ARGS); });
}
JF(jint, GsmFile_1SMSP, _1_1m3)(JNIEnv*, jobject, jlong h, jint n, jlong alpha, jint i0, jint i1, jint i2, jint i3, jint i4,
                                 jlong da, jlong sca, jint pid, jint dcs, jlong vp, jlong err)
    FST_(GsmFile_SMSP, f->write(n, Smsp{textIn(alpha), {i0, i1, i2, i3, i4}, S(da), S(sca), {pid, dcs, vp}}))
JF(jint, GsmFile_1SMSP, _1_1m4)(JNIEnv* env, jobject, jlong h, jint n, SMSP_OUTS, jlong err)
    FST_(GsmFile_SMSP, smspOut(env, f, n, SMSP_ARGS))
IMAGE1_(GsmFile_1SMSP, _1_1m5, GsmFile_SMSP)
IMAGE_(GsmFile_1SMSP, _1_1m6, GsmFile_SMSP)

// ---- GsmFile_ECC ----------------------------------------------------------------------------------
// EF ECC: under TS 11.11/51.011 up to 5 codes of 3 bytes, transparent; under TS 31.102 records of
// the code, an alpha identifier (all but the first 3 and the last byte) and the emergency
// service category (bits 0..4). A code is 1 to 6 digits.
struct Ecc {
    std::string code;
    std::u16string alpha;
    int cat = 0;
};
struct GsmFile_ECC : GsmElemsOf<GsmFile_ECC, Ecc> {
    GsmFile_ECC() : GsmElemsOf(K(SfmexFile, FileType_E_ECC), "EF_ECC", DF_GSM "6FB7", ADF "6FB7", tof_Transparent, 3, 5) {
        layout();
    }
    CLONE_(GsmFile_ECC)
    void layout() override { usim() ? shape(tof_LinearFixed, 16, 254) : shape(tof_Transparent, 3, 5); }
    // The layout in use: a change of the default specification doesn't move the codes.
    bool recs() const { return recSize; }
    int minSize() const override { return 4; }
    int decode(const uint8_t* e, Ecc& v) const {
        v.code = fromBcd(e, 3);
        v.code.erase(v.code.find_last_not_of('F') + 1);
        bool good = allOf(v.code) && (!recs() || getAlpha(e + 3, elemSize - 4, v.alpha));
        v.cat = recs() ? e[elemSize - 1] : 0;
        return good && v.cat < 32 ? 0 : code_E_InvalidData;
    }
    int write(int n, const Ecc& v) {
        Bytes e(elemSize, 0xFF);
        if (!allOf(v.code) || !toBcd(v.code, e.data(), 3) || v.cat < 0 || v.cat > 31) return code_E_InvalidData;
        if (recs() && !putAlpha(v.alpha, &e[3], elemSize - 4)) return code_E_InvalidData;
        if (recs()) e[elemSize - 1] = v.cat;
        else if (!v.alpha.empty() || v.cat) return code_E_InvalidData;  // the GSM layout holds codes only
        return put(n, e);
    }
    // Moves the codes into the layout of the new specification (without alpha and category under
    // TS 51.011; records keep the size they had); when they don't fit, nothing changes.
    int setSpec(int s) override {
        GsmFile_ECC old(*this);
        GsmElems::setSpec(s);
        if (recs() && old.recs()) elemSize = recSize = old.recSize;
        img.clear();
        for (int n = 1; n <= old.count(); n++) {
            Ecc v;
            if (old.read(n, v)) continue;
            if (write(n, usim() ? v : Ecc{v.code})) {
                *this = old;
                return code_E_InvalidData;
            }
        }
        return 0;
    }
};
FILE_(GsmFile_1ECC, GsmFile_ECC, FileType_E_ECC)

static int eccOut(JNIEnv* env, const GsmFile_ECC* f, int n, jlong code, jlong alpha, jshortArray cat) {
    return f->readThen(n, [&](const Ecc& v) {
        putS(code, v.code);
        textOut(alpha, v.alpha);
        putOut(env, cat, (jshort)v.cat);
    });
}

// setElement(index, name: the code, uniName: the alpha identifier, category)
JF(jint, GsmFile_1ECC, _1_1m1)(JNIEnv*, jobject, jlong h, jint n, jlong code, jlong alpha, jshort cat, jlong err)
    FST_(GsmFile_ECC, f->write(n, Ecc{S(code), textIn(alpha), cat}))
JF(jint, GsmFile_1ECC, _1_1m2)(JNIEnv* env, jobject, jlong h, jint n, jlong code, jlong alpha, jshortArray cat, jlong err)
    FST_(GsmFile_ECC, eccOut(env, f, n, code, alpha, cat))
JF(jint, GsmFile_1ECC, _1_1m3)(JNIEnv*, jobject, jlong h, jint n, jlong code, jlong err) FST_(GsmFile_ECC, f->write(n, Ecc{S(code)}))
JF(jint, GsmFile_1ECC, _1_1m4)(JNIEnv* env, jobject, jlong h, jint n, jlong code, jlong err)
    FST_(GsmFile_ECC, eccOut(env, f, n, code, 0, nullptr))
FIRST_(GsmFile_1ECC, _1_1m5, GsmFile_ECC)
JF(jint, GsmFile_1ECC, _1_1m6)(JNIEnv*, jobject, jlong h, jint s, jlong err)
    FST_(GsmFile_ECC, s < 1 || s > 3 ? code_E_InvalidData : f->setSpec(s))
JF(jint, GsmFile_1ECC, _1_1m7)(JNIEnv* env, jobject, jlong h, jintArray num, jlong code, jlong alpha, jshortArray cat) {
    return nextOf<GsmFile_ECC>(env, h, num, [&](GsmFile_ECC* f, int n) { return eccOut(env, f, n, code, alpha, cat); });
}
JF(jint, GsmFile_1ECC, _1_1m8)(JNIEnv* env, jobject, jlong h, jintArray num, jlong code) {
    return nextOf<GsmFile_ECC>(env, h, num, [&](GsmFile_ECC* f, int n) { return eccOut(env, f, n, code, 0, nullptr); });
}
IMAGE1_(GsmFile_1ECC, _1_1m9, GsmFile_ECC)
IMAGE_(GsmFile_1ECC, _1_1m10, GsmFile_ECC)
