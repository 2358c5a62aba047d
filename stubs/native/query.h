// Stand-in for the maker's native SFMEX API: the classes that ask the NTW what it holds (queries,
// status info and SM data, status sync, SIM cards, card profiles, the database image of a SIM's
// files). Records the NTW describes keep their fields as it sent them, a Msg read by key; the
// keys are those of the stand-in's protocol (stubs/ntw/NtwStandIn.java).
#pragma once
#include "ntw.h"
#include "req.h"

void setField(Msg& m, const std::string& k, const std::string& v);  // replaces (or adds) the field k
void dropField(Msg& m, const std::string& k);                        // removes every field k
extern const char* const kAddrKeys[3];  // record keys of the addresses, by addressType_E_*
std::string dumpFields(const Msg& m, const std::string& indent = std::string());  // "key: value" lines, empty values left out

// Copies an object argument into a member (set), or a member into the caller's object (get).
#define PUTM_(cls, fn, T, member) \
    JF(void, cls, fn)(JNIEnv*, jobject, jlong h, jlong a) { cls* o = H<cls>(h); if (T* s = H<T>(a); o && s) o->member = *s; }
#define GETM_(cls, fn, T, member) \
    JF(void, cls, fn)(JNIEnv*, jobject, jlong h, jlong a) { cls* o = H<cls>(h); if (T* s = H<T>(a); o && s) *s = o->member; }
// Sets the field key of the object's Msg f from a string (a null string does nothing).
#define FSET_(cls, fn, key) \
    JF(void, cls, fn)(JNIEnv*, jobject, jlong h, jlong s) { cls* o = H<cls>(h); if (o && H<SfmexString>(s)) setField(o->f, key, S(s)); }

// ---- results -------------------------------------------------------------------------------------
// A recorded request: keys reqid, iccid, imsi, da, user, status (SfmexQueryStatusCode), reqvp, smvp,
// created, updated, canceled, expires (UTC, "YYYY-MM-DD HH:MM:SS"), nsms, ip, desc, sender,
// por, ncmd, type (SfmexRequestType), group, mode, extid, smsize, smscid, smscconn.
struct SfmexRequestInfo : Obj { Msg f; };
struct SfmexRequestInfoList : ListOf<SfmexRequestInfo> { bool maxReached = false; };
struct SfmexSmStatusInfo : Obj { int id = 0, status = 0; };                  // SfmexSmStatusCode
struct SfmexChainStatusInfo : ListOf<SfmexSmStatusInfo> { int status = 0; long long counter = 0; };
struct SfmexRequestStatusInfo : ListOf<SfmexChainStatusInfo> { int status = 0; long long id = 0; };
// keys iccid, imsi, da, min, tmin, msisdn, mode (SfmexNetworkMode), profile
struct SfmexSimcard : Obj { Msg f; };
// keys name, type, path, recsize, records, save
struct SfmexSimFileInfo : Obj { Msg f; };
struct SfmexSimFileInfoList : ListOf<SfmexSimFileInfo> {};
// keys name, tar (hex), pid, dcs, security, aid; on the wire its files are fileinfo=<record>
struct SfmexSimApplication : Obj { Msg f; SfmexSimFileInfoList files; };
struct SfmexSimApplicationList : ListOf<SfmexSimApplication> {};
// keys name, mask, chip, vendor, protocol, desc, memory, maxgap;
// on the wire its applications are app=<record>
struct SfmexCardProfile : Obj { Msg f; SfmexSimApplicationList apps; };
void loadProfile(SfmexCardProfile& p, const Msg& w);
void loadStatusInfo(SfmexRequestStatusInfo& s, const Msg& a);

// ---- the query -------------------------------------------------------------------------------------
struct SfmexQuery : Obj {
    Msg f;                                 // the filters set, as their wire fields
    std::string format = "%Y-%m-%d %H:%M:%S";  // strptime format of the date interval
    std::string badDate;                   // a date of the interval that didn't match the format, quoted
    int tsType = 0;                        // SfmexTimestampType: which timestamp the dates filter
    bool descending = false;
};

// ---- requests ------------------------------------------------------------------------------------
struct SfmexQueryRequest : SfmexRequest {
    SfmexQuery q;
    SfmexRequestInfoList result;
    int toWire(Msg& m, std::string& desc) const override;
    void fromAnswer(const Msg& a) override;
};
struct SfmexStatusInfoRequest : SfmexRequest {
    long long id = 0;
    SfmexRequestStatusInfo info;
    int toWire(Msg& m, std::string& desc) const override;
    void fromAnswer(const Msg& a) override;
};
struct SfmexStatusInfoAndDataRequest : SfmexStatusInfoRequest {
    ListOf<SfmexBuffer> smData;
    int toWire(Msg& m, std::string& desc) const override;
    void fromAnswer(const Msg& a) override;
};
struct SfmexSyncStatusRequest : SfmexRequest {
    int syncType = 1;                      // syncType_E_OrdinaryStatusNotifications
    std::vector<long long> ids;            // either the OTA request ids
    std::vector<std::string> extIds;       // or the external ids of the user
    std::string user;
    SfmexStatusNotificationList events;    // list type: the status events of the answer
    int toWire(Msg& m, std::string& desc) const override;
    void fromAnswer(const Msg& a) override;
};
struct SfmexSimcardRequest : SfmexRequest {
    SfmexSimcard card;
    int toWire(Msg& m, std::string& desc) const override;
    void fromAnswer(const Msg& a) override;
};
struct SfmexCardProfileRequest : SfmexRequest {
    SfmexCardProfile profile;
    int toWire(Msg& m, std::string& desc) const override;
    void fromAnswer(const Msg& a) override;
};
// Reads the NTW database's image of a SIM's files: the file list narrows it before execute and
// holds the image after.
struct SfmexImageRequest : SfmexRequest {
    SfmexSubscriberAddress addr;
    SfmexFileList files;
    int charset = 0, spec = 0, version = 0;  // 0: not set
    std::string app;
    virtual const char* op() const { return "image"; }
    int toWire(Msg& m, std::string& desc) const override;
    void fromAnswer(const Msg& a) override;
};
// Writes file images into the NTW database without any OTA. A subclass names its own op().
struct SfmexWriteImageRequest : SfmexImageRequest {
    const char* op() const override { return "writeImage"; }
    int toWire(Msg& m, std::string& desc) const override;
    void fromAnswer(const Msg& a) override {}
};
