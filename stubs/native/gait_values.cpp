// Stand-in for the maker's native SFMEX API: the single-value GAIT files (layout rule in gait.h).
#include "gait.h"
#include <cstdio>

// SID 15 bits, MIN 10 digits, ACCOLC 0..15, SOC 12 bits, MCC 3 digits, channels 11 bits.
static const Layout kSID{N(0x7FFF)}, kMIN{N(9999999999)}, kACCOLC{N(15)}, kSOCandMCC{N(4095), N(999)},
    kIPCh{N(2047), N(2047)}, kGID{N(255)}, kSIMPhaseID{N(255)}, kRegThreshold{N(0xFFFFF)},  // NXTREG 20 bits
    kANSI_UI{E(0xB), N(2), N(5)},  // ESN usage 0, 1 or 3; SP determination 0..2; protocol priority 0..5
    kAMPS_UI{N(8), N(255), N(255), N(255), N(255), N(255), N(255), N(255), N(255)},
    kATAG{N(15), B(0, 16), B(0, 16), B(0, 16), B(0, 16)},  // encoding id, home, partner, favored, neutral
    kIRDBVersionTable{N(4095), N(999), N(255), N(255), N(255), N(255), N(255), N(255), N(255)},
    kIRDBParameter{N(255), N(255), N(255), N(255), N(255), N(255)},
    // sub-band count, eight bands (sets of the Band_ bits), sub-bands A..F (32 bits, optional)
    kBandPriorityOrder{N(6), N(255, 1), N(255, 1), N(255, 1), N(255, 1), N(255, 1), N(255, 1), N(255, 1),
                       N(255, 1), O(0xFFFFFFFF), O(0xFFFFFFFF), O(0xFFFFFFFF), O(0xFFFFFFFF), O(0xFFFFFFFF),
                       O(0xFFFFFFFF)},
    kSSFCodeTable{N(999), N(999), N(999), N(999), N(999), N(999), N(999), N(999), N(999), N(999)},
    kScanTimers{N(255), N(255), N(255)},
    // band bits, MRS; the number: type (0..7 but 5), plan id (the listed ones), encoding id, digits
    kAdditionalUserRegParams{N(255), N(255), E(0xDF), E(0xF25B), N(15), B(1, 20)},
    kSESN{B(4, 4)};  // the 32-bit ESN of the SIM

namespace gait {
// BandPriorityOrder's sub-band count (field 0) follows from the sub-bands set (fields 9..14).
struct BandOrder : GaitFile {
    BandOrder(int t, int ef, const char* a, const Layout& l) : GaitFile(t, ef, a, l) { recount(); }
    void recount() {
        Val v;
        int c = 0;
        for (int i = 9; i < 15; i++) c += !lay->get(img, 0, i, v);
        lay->put(img, 0, 0, in(c));
    }
};
}  // namespace gait

GAIT_(SID, GAITFile_1SID, GaitFile, 0x6F01, kSID)
GAIT_(MIN, GAITFile_1MIN, GaitFile, 0x6F02, kMIN)
GAIT_(ACCOLC, GAITFile_1ACCOLC, GaitFile, 0x6F03, kACCOLC)
GAIT_(SOCandMCC, GAITFile_1SOCandMCC, GaitFile, 0x6F04, kSOCandMCC)
GAIT_(IPCh, GAITFile_1IPCh, GaitFile, 0x6F05, kIPCh)
GAIT_(GID, GAITFile_1GID, GaitFile, 0x6F06, kGID)
GAIT_(ANSI_UI, GAITFile_1ANSI_1UI, GaitFile, 0x6F07, kANSI_UI)
GAIT_(AMPS_UI, GAITFile_1AMPS_1UI, GaitFile, 0x6F08, kAMPS_UI)
GAIT_(ATAG, GAITFile_1ATAG, GaitFile, 0x6F09, kATAG)
GAIT_(IRDBVersionTable, GAITFile_1IRDBVersionTable, GaitFile, 0x6F0C, kIRDBVersionTable)
GAIT_(IRDBParameter, GAITFile_1IRDBParameter, GaitFile, 0x6F13, kIRDBParameter)
GAIT_(BandPriorityOrder, GAITFile_1BandPriorityOrder, BandOrder, 0x6F14, kBandPriorityOrder)
GAIT_(SSFCodeTable, GAITFile_1SSFCodeTable, GaitFile, 0x6F18, kSSFCodeTable)
GAIT_(ScanTimers, GAITFile_1ScanTimers, GaitFile, 0x6F19, kScanTimers)
GAIT_(RegThreshold, GAITFile_1RegThreshold, GaitFile, 0x6F1A, kRegThreshold)
GAIT_(SIMPhaseID, GAITFile_1SIMPhaseID, GaitFile, 0x6F1B, kSIMPhaseID)
GAIT_(AdditionalUserRegParams, GAITFile_1AdditionalUserRegParams, GaitFile, 0x6F1F, kAdditionalUserRegParams)
GAIT_(SESN, GAITFile_1SESN, GaitFile, 0x6F21, kSESN)

// one int field: set, get, image
#define ONE_(J) ISET_(J, _1_1m1, 0) IGET_(J, _1_1m2, 0) IMAGE_(J, _1_1m3)
ONE_(GAITFile_1SID)
ONE_(GAITFile_1ACCOLC)
ONE_(GAITFile_1GID)
ONE_(GAITFile_1SIMPhaseID)

// MIN: ten digits in an SfmexString
JF(jint, GAITFile_1MIN, _1_1m1)(JNIEnv*, jobject, jlong h, jlong min, jlong err) {
    const std::string& s = S(min);
    bool digits = s.size() == 10 && s.find_first_not_of("0123456789") == std::string::npos;
    return setF<GAITFile_1MIN>(h, err, 1, 0, digits ? std::stoll(s) : -1);
}
JF(jint, GAITFile_1MIN, _1_1m2)(JNIEnv*, jobject, jlong h, jlong min, jlong err) {
    GAITFile_MIN* f = H<GAITFile_MIN>(h);
    Vals v;
    int rc = f ? f->get(1, 0, 1, v) : code_E_InvalidData;
    if (!rc) {
        char d[16];
        snprintf(d, sizeof d, "%010lld", (long long)v[0].n);
        putS(min, d);
    }
    return status(err, rc);
}
IMAGE_(GAITFile_1MIN, _1_1m3)

JF(jint, GAITFile_1SOCandMCC, _1_1m1)(JNIEnv* env, jobject, jlong h, jintArray soc, jintArray mcc, jlong err) {
    return getF<GAITFile_1SOCandMCC>(env, h, err, 1, 0, soc, mcc);
}
JF(jint, GAITFile_1SOCandMCC, _1_1m2)(JNIEnv*, jobject, jlong h, jint soc, jint mcc, jlong err) {
    return setF<GAITFile_1SOCandMCC>(h, err, 1, 0, soc, mcc);
}
IMAGE_(GAITFile_1SOCandMCC, _1_1m3)

// IPCh: the primary and secondary channels, their own images and the whole one
ISET_(GAITFile_1IPCh, _1_1m1, 0)
ISET_(GAITFile_1IPCh, _1_1m2, 1)
IGET_(GAITFile_1IPCh, _1_1m3, 0)
IGET_(GAITFile_1IPCh, _1_1m4, 1)
static jint channelImage(jlong h, int i, jlong err) {
    GAITFile_IPCh* f = H<GAITFile_IPCh>(h);
    Vals v;
    return status(err, f ? f->get(1, i, 1, v) : code_E_InvalidData);
}
JF(jint, GAITFile_1IPCh, _1_1m5)(JNIEnv*, jobject, jlong h, jlong err) { return channelImage(h, 0, err); }
JF(jint, GAITFile_1IPCh, _1_1m6)(JNIEnv*, jobject, jlong h, jlong err) { return channelImage(h, 1, err); }
IMAGE_(GAITFile_1IPCh, _1_1m7)

JF(jint, GAITFile_1ANSI_1UI, _1_1m1)(JNIEnv* env, jobject, jlong h, jintArray esn, jintArray spd, jintArray ppi, jlong err) {
    return getF<GAITFile_1ANSI_1UI>(env, h, err, 1, 0, esn, spd, ppi);
}
JF(jint, GAITFile_1ANSI_1UI, _1_1m2)(JNIEnv*, jobject, jlong h, jint esn, jint spd, jint ppi, jlong err) {
    return setF<GAITFile_1ANSI_1UI>(h, err, 1, 0, esn, spd, ppi);
}
IMAGE_(GAITFile_1ANSI_1UI, _1_1m3)

JF(jint, GAITFile_1AMPS_1UI, _1_1m1)(JNIEnv* env, jobject, jlong h, jintArray n, jintArray s1, jintArray s2,
                                     jintArray s3, jintArray s4, jintArray s5, jintArray s6, jintArray s7,
                                     jintArray s8, jlong err) {
    return getF<GAITFile_1AMPS_1UI>(env, h, err, 1, 0, n, s1, s2, s3, s4, s5, s6, s7, s8);
}
JF(jint, GAITFile_1AMPS_1UI, _1_1m2)(JNIEnv*, jobject, jlong h, jint n, jint s1, jint s2, jint s3, jint s4,
                                     jint s5, jint s6, jint s7, jint s8, jlong err) {
    return setF<GAITFile_1AMPS_1UI>(h, err, 1, 0, n, s1, s2, s3, s4, s5, s6, s7, s8);
}
IMAGE_(GAITFile_1AMPS_1UI, _1_1m3)

// ATAG: the encoding id and four tags
IGET_(GAITFile_1ATAG, _1_1m1, 0)
FGET_(GAITFile_1ATAG, _1_1m2, 1, jlong, StrH)
FGET_(GAITFile_1ATAG, _1_1m3, 2, jlong, StrH)
FGET_(GAITFile_1ATAG, _1_1m4, 3, jlong, StrH)
FGET_(GAITFile_1ATAG, _1_1m5, 4, jlong, StrH)
ISET_(GAITFile_1ATAG, _1_1m6, 0)
FSET_(GAITFile_1ATAG, _1_1m7, 1, jlong, StrH)
FSET_(GAITFile_1ATAG, _1_1m8, 2, jlong, StrH)
FSET_(GAITFile_1ATAG, _1_1m9, 3, jlong, StrH)
FSET_(GAITFile_1ATAG, _1_1m10, 4, jlong, StrH)
IMAGE_(GAITFile_1ATAG, _1_1m11)

IGET_(GAITFile_1IRDBVersionTable, _1_1m1, 0)
IGET_(GAITFile_1IRDBVersionTable, _1_1m2, 1)
JF(jint, GAITFile_1IRDBVersionTable, _1_1m3)(JNIEnv* env, jobject, jlong h, jintArray v1, jintArray v2,
                                             jintArray v3, jintArray v4, jintArray v5, jintArray v6,
                                             jintArray v7, jlong err) {
    return getF<GAITFile_1IRDBVersionTable>(env, h, err, 1, 2, v1, v2, v3, v4, v5, v6, v7);
}
ISET_(GAITFile_1IRDBVersionTable, _1_1m4, 0)
ISET_(GAITFile_1IRDBVersionTable, _1_1m5, 1)
JF(jint, GAITFile_1IRDBVersionTable, _1_1m6)(JNIEnv*, jobject, jlong h, jint v1, jint v2, jint v3, jint v4,
                                             jint v5, jint v6, jint v7, jlong err) {
    return setF<GAITFile_1IRDBVersionTable>(h, err, 1, 2, v1, v2, v3, v4, v5, v6, v7);
}
IMAGE_(GAITFile_1IRDBVersionTable, _1_1m7)

JF(jint, GAITFile_1IRDBParameter, _1_1m1)(JNIEnv*, jobject, jlong h, jint v1, jint v2, jint v3, jint v4,
                                          jint v5, jint v6, jlong err) {
    return setF<GAITFile_1IRDBParameter>(h, err, 1, 0, v1, v2, v3, v4, v5, v6);
}
JF(jint, GAITFile_1IRDBParameter, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray v1, jintArray v2,
                                          jintArray v3, jintArray v4, jintArray v5, jintArray v6, jlong err) {
    return getF<GAITFile_1IRDBParameter>(env, h, err, 1, 0, v1, v2, v3, v4, v5, v6);
}
IMAGE_(GAITFile_1IRDBParameter, _1_1m3)

// BandPriorityOrder: the count, the band order, sub-bands A..F (the getters m3..m8, setters m10..m15)
IGET_(GAITFile_1BandPriorityOrder, _1_1m1, 0)
JF(jint, GAITFile_1BandPriorityOrder, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray b1, jintArray b2,
                                              jintArray b3, jintArray b4, jintArray b5, jintArray b6,
                                              jintArray b7, jintArray b8, jlong err) {
    return getF<GAITFile_1BandPriorityOrder>(env, h, err, 1, 1, b1, b2, b3, b4, b5, b6, b7, b8);
}
JF(jint, GAITFile_1BandPriorityOrder, _1_1m9)(JNIEnv*, jobject, jlong h, jint b1, jint b2, jint b3, jint b4,
                                              jint b5, jint b6, jint b7, jint b8, jlong err) {
    return setF<GAITFile_1BandPriorityOrder>(h, err, 1, 1, b1, b2, b3, b4, b5, b6, b7, b8);
}
#define SUBBAND_(g, s, i) \
    FGET_(GAITFile_1BandPriorityOrder, g, i, jlongArray, jlongArray) \
    JF(jint, GAITFile_1BandPriorityOrder, s)(JNIEnv*, jobject, jlong h, jlong v, jlong err) { \
        int rc = setF<GAITFile_1BandPriorityOrder>(h, err, 1, i, v); \
        if (!rc) H<GAITFile_BandPriorityOrder>(h)->recount(); \
        return rc; \
    }
SUBBAND_(_1_1m3, _1_1m10, 9)
SUBBAND_(_1_1m4, _1_1m11, 10)
SUBBAND_(_1_1m5, _1_1m12, 11)
SUBBAND_(_1_1m6, _1_1m13, 12)
SUBBAND_(_1_1m7, _1_1m14, 13)
SUBBAND_(_1_1m8, _1_1m15, 14)
IMAGE_(GAITFile_1BandPriorityOrder, _1_1m16)

// SSFCodeTable: ten feature codes, setters m1..m10, getters m11..m20
#define SSF_(s, g, i) ISET_(GAITFile_1SSFCodeTable, s, i) IGET_(GAITFile_1SSFCodeTable, g, i)
SSF_(_1_1m1, _1_1m11, 0)
SSF_(_1_1m2, _1_1m12, 1)
SSF_(_1_1m3, _1_1m13, 2)
SSF_(_1_1m4, _1_1m14, 3)
SSF_(_1_1m5, _1_1m15, 4)
SSF_(_1_1m6, _1_1m16, 5)
SSF_(_1_1m7, _1_1m17, 6)
SSF_(_1_1m8, _1_1m18, 7)
SSF_(_1_1m9, _1_1m19, 8)
SSF_(_1_1m10, _1_1m20, 9)
IMAGE_(GAITFile_1SSFCodeTable, _1_1m21)

IGET_(GAITFile_1ScanTimers, _1_1m1, 0)
IGET_(GAITFile_1ScanTimers, _1_1m2, 1)
IGET_(GAITFile_1ScanTimers, _1_1m3, 2)
ISET_(GAITFile_1ScanTimers, _1_1m4, 0)
ISET_(GAITFile_1ScanTimers, _1_1m5, 1)
ISET_(GAITFile_1ScanTimers, _1_1m6, 2)
IMAGE_(GAITFile_1ScanTimers, _1_1m7)

FGET_(GAITFile_1RegThreshold, _1_1m1, 0, jlongArray, jlongArray)
FSET_(GAITFile_1RegThreshold, _1_1m2, 0, jlong, int64_t)
IMAGE_(GAITFile_1RegThreshold, _1_1m3)

// AdditionalUserRegParams: LAB, MRS and the number (type, plan id, encoding id, digits)
IGET_(GAITFile_1AdditionalUserRegParams, _1_1m1, 0)
IGET_(GAITFile_1AdditionalUserRegParams, _1_1m2, 1)
JF(jint, GAITFile_1AdditionalUserRegParams, _1_1m3)(JNIEnv* env, jobject, jlong h, jintArray type,
                                                    jintArray plan, jintArray enc, jlong buf, jlong err) {
    return getF<GAITFile_1AdditionalUserRegParams>(env, h, err, 1, 2, type, plan, enc, BufH{buf});
}
ISET_(GAITFile_1AdditionalUserRegParams, _1_1m4, 0)
ISET_(GAITFile_1AdditionalUserRegParams, _1_1m5, 1)
JF(jint, GAITFile_1AdditionalUserRegParams, _1_1m6)(JNIEnv*, jobject, jlong h, jint type, jint plan, jint enc,
                                                    jlong buf, jlong err) {
    return setF<GAITFile_1AdditionalUserRegParams>(h, err, 1, 2, type, plan, enc, BufH{buf});
}
IMAGE_(GAITFile_1AdditionalUserRegParams, _1_1m7)

// SESN: read-only, its content comes from an upload
FGET_(GAITFile_1SESN, _1_1m1, 0, jlong, BufH)
IMAGE_(GAITFile_1SESN, _1_1m2)
