// Stand-in for the maker's native SFMEX API: the OTA request classes and what they use, declared
// for the areas that build on them (activation requests derive from SfmexFileDownloadRequest,
// status sync reads the id lists, PoR notifications describe an SfmexCommand).
#pragma once
#include "sfmex.h"

// a request's wire check that fails with code_E_InvalidData and why
inline int bad(std::string& desc, const std::string& why) {
    desc = why;
    return code_E_InvalidData;
}

// What a download shows on the phone. text is sent in the alphabet that dcs names.
struct SfmexDisplayText : Obj {
    int dcs = 0, priority = 0, clearText = 0;
    std::u16string text;
};

// Each id at most once.
template <class V> struct IdList : Obj {
    std::vector<V> ids;
};
struct SfmexExternalIdList : IdList<std::string> {};
struct SfmexRequestIdList : IdList<long long> {};

// SfmexCommand: the type its INS byte gives (SfmexCommand.type_E_*), why it can't be sent ("" when
// it can), and a description: type name, header and data in hex.
int commandType(const SfmexCommand& c);
std::string commandProblem(const SfmexCommand& c);
std::string commandDescription(const SfmexCommand& c);

// A request sent over the air to one SIM. Wire fields after op: addr, atype, notif, reqvp and
// smvp (validity periods in seconds, 0: the NTW's default), desc, extid, smscid, smscconn, group
// (event group id, 0: the NTW makes one). The answer gives reqid, group and nsms.
struct SfmexOtaRequest : SfmexRequest {
    int notif = 1;  // SfmexNotificationType.type_E_All
    long long reqValidity = 0, smValidity = 0, smscId = 0, smscConn = 0, groupWanted = 0;
    SfmexSubscriberAddress addr;
    std::string description, extId;
    long long otaId = 0, groupId = 0;  // from the answer
    int nofSms = 0;
    int otaWire(Msg& m, const char* op, std::string& desc) const;
    void fromAnswer(const Msg& a) override;
};

// Adds por (SfmexPoRType), refresh (RefreshType_E_*), app, and with a display text dtext (UTF-8),
// dcs, dprio, dclear.
struct SfmexDownloadRequest : SfmexOtaRequest {
    int por = 3;         // SfmexPoRType.type_E_Default
    int refresh = 0x100; // RefreshType_E_None
    std::string appName;
    bool hasText = false;
    SfmexDisplayText text;
    int dlWire(Msg& m, const char* op, std::string& desc) const;
};

// Adds one file= field a file (fileToWire, under the request's specification when one is set),
// resend, order (1 keep the file order, 0 not), spec (0: each file's own) and padding. Fails
// without files.
struct SfmexFileDownloadRequest : SfmexDownloadRequest {
    SfmexFileList files;
    int resend = 0, spec = 0, padding = 0;
    bool keepOrder = true;
    int filesWire(Msg& m, const char* op, std::string& desc) const;
    int toWire(Msg& m, std::string& desc) const override { return filesWire(m, "fileDownload", desc); }
};

// One file= field a file, each under spec when it isn't 0 (image writes use it too).
int filesToWire(Msg& m, const SfmexFileList& l, int spec, std::string& desc);

struct SfmexUploadRequest : SfmexOtaRequest {
    std::string appName;
};
