// Stand-in for the maker's native SFMEX API: the GAIT record files (layout rule in gait.h).
#include "gait.h"

// The layout of one record.
static const Layout kCallCount{N(0xFFFFFFFF)}, kCSL{N(4095), N(999)},  // SOC, MCC
    kBandHistTable{N(0x7FFF), N(255)},                                    // SID, band bits
    kDCCHHistTable{N(2047), N(255)},                                      // channel, band bits
    // higher layer protocol id, parameter indicator, data coding scheme, address (type, plan id,
    // encoding id as in AdditionalUserRegParams), sub-address
    kTeleserviceSrvAddrInfo{N(255), N(255), N(255), B(1, 20), E(0xDF), E(0xF25B), N(15), B(0, 20)},
    kUserGroupIDInfo{N(255), B(1, 16)};  // type, data
static const int kMaxUserGroups = 16;

GAIT_(CallCount, GAITFile_1CallCount, GaitFile, 0x6F0A, kCallCount, tof_LinearFixed, 4)
GAIT_(CSL, GAITFile_1CSL, GaitFile, 0x6F0B, kCSL, tof_LinearFixed, 10)
GAIT_(TeleserviceSrvAddrInfo, GAITFile_1TeleserviceSrvAddrInfo, GaitFile, 0x6F1C, kTeleserviceSrvAddrInfo,
      tof_LinearFixed, 5)
GAIT_(BandHistTable, GAITFile_1BandHistTable, GaitFile, 0x6F1D, kBandHistTable, tof_LinearFixed, 8)
GAIT_(DCCHHistTable, GAITFile_1DCCHHistTable, GaitFile, 0x6F1E, kDCCHHistTable, tof_LinearFixed, 8)
// no records until the number of entries is set
GAIT_(UserGroupIDInfo, GAITFile_1UserGroupIDInfo, GaitFile, 0x6F20, kUserGroupIDInfo, tof_LinearFixed, 0)

// moveToFirst m1, the image of a record m5 and of the file m6
#define RECS_(J) FIRST_(J, _1_1m1, J) IMAGEN_(J, _1_1m5) IMAGE_(J, _1_1m6)
// and for records of two int fields: getNextRecord m2, the getter g and setter s of a record
#define REC2_(J, g, s) \
    RECS_(J) \
    JF(jint, J, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray e, jintArray a, jintArray b) { \
        return nextF<J>(env, h, e, a, b); \
    } \
    JF(jint, J, g)(JNIEnv* env, jobject, jlong h, jint n, jintArray a, jintArray b, jlong err) { \
        return getF<J>(env, h, err, n, 0, a, b); \
    } \
    JF(jint, J, s)(JNIEnv*, jobject, jlong h, jint n, jint a, jint b, jlong err) { return setF<J>(h, err, n, 0, a, b); }
REC2_(GAITFile_1CSL, _1_1m4, _1_1m3)
REC2_(GAITFile_1BandHistTable, _1_1m3, _1_1m4)
REC2_(GAITFile_1DCCHHistTable, _1_1m3, _1_1m4)

RECS_(GAITFile_1CallCount)
JF(jint, GAITFile_1CallCount, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray e, jlongArray c) {
    return nextF<GAITFile_1CallCount>(env, h, e, c);
}
JF(jint, GAITFile_1CallCount, _1_1m3)(JNIEnv* env, jobject, jlong h, jint n, jlongArray c, jlong err) {
    return getF<GAITFile_1CallCount>(env, h, err, n, 0, c);
}
JF(jint, GAITFile_1CallCount, _1_1m4)(JNIEnv*, jobject, jlong h, jint n, jlong c, jlong err) {
    return setF<GAITFile_1CallCount>(h, err, n, 0, c);
}

RECS_(GAITFile_1TeleserviceSrvAddrInfo)
JF(jint, GAITFile_1TeleserviceSrvAddrInfo, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray e, jintArray hlp,
                                                   jintArray pi, jintArray dcs, jlong addr, jintArray type,
                                                   jintArray plan, jintArray enc, jlong sub) {
    return nextF<GAITFile_1TeleserviceSrvAddrInfo>(env, h, e, hlp, pi, dcs, BufH{addr}, type, plan, enc, BufH{sub});
}
JF(jint, GAITFile_1TeleserviceSrvAddrInfo, _1_1m3)(JNIEnv* env, jobject, jlong h, jint n, jintArray hlp,
                                                   jintArray pi, jintArray dcs, jlong addr, jintArray type,
                                                   jintArray plan, jintArray enc, jlong sub, jlong err) {
    return getF<GAITFile_1TeleserviceSrvAddrInfo>(env, h, err, n, 0, hlp, pi, dcs, BufH{addr}, type, plan, enc,
                                                  BufH{sub});
}
JF(jint, GAITFile_1TeleserviceSrvAddrInfo, _1_1m4)(JNIEnv*, jobject, jlong h, jint n, jint hlp, jint pi,
                                                   jint dcs, jlong addr, jint type, jint plan, jint enc, jlong sub,
                                                   jlong err) {
    return setF<GAITFile_1TeleserviceSrvAddrInfo>(h, err, n, 0, hlp, pi, dcs, BufH{addr}, type, plan, enc,
                                                  BufH{sub});
}

// UserGroupIDInfo: its number of entries is its number of records
FIRST_(GAITFile_1UserGroupIDInfo, _1_1m1, GAITFile_1UserGroupIDInfo)
JF(jint, GAITFile_1UserGroupIDInfo, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray e, jintArray type, jlong data) {
    return nextF<GAITFile_1UserGroupIDInfo>(env, h, e, type, StrH{data});
}
JF(jint, GAITFile_1UserGroupIDInfo, _1_1m3)(JNIEnv* env, jobject, jlong h, jintArray n, jlong err) {
    return countGet<GAITFile_1UserGroupIDInfo>(env, h, n, err);
}
JF(jint, GAITFile_1UserGroupIDInfo, _1_1m4)(JNIEnv*, jobject, jlong h, jint n, jlong err) {
    return countSet<GAITFile_1UserGroupIDInfo>(h, n, kMaxUserGroups, err);
}
JF(jint, GAITFile_1UserGroupIDInfo, _1_1m5)(JNIEnv* env, jobject, jlong h, jint n, jintArray type, jlong data,
                                            jlong err) {
    return getF<GAITFile_1UserGroupIDInfo>(env, h, err, n, 0, type, StrH{data});
}
JF(jint, GAITFile_1UserGroupIDInfo, _1_1m6)(JNIEnv*, jobject, jlong h, jint n, jint type, jlong data, jlong err) {
    return setF<GAITFile_1UserGroupIDInfo>(h, err, n, 0, type, StrH{data});
}
JF(jint, GAITFile_1UserGroupIDInfo, _1_1m7)(JNIEnv*, jobject, jlong h, jint n, jlong err) {
    return imageN<GAITFile_1UserGroupIDInfo>(h, n, err, code_E_InvalidRecordNumber);
}
IMAGE_(GAITFile_1UserGroupIDInfo, _1_1m8)
