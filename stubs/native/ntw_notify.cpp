// Stand-in for the maker's native SFMEX API: the notifications of NTW events (base, status, PoR
// status, upload, activation) and SfmexStatusNotificationList.
#include "ntw.h"

static int hexNum(const std::string& v) { return (int)strtol(v.c_str(), nullptr, 16); }
static std::string hexBytes(const std::string& v) {
    Bytes b;
    return fromHex(v, b) ? toStr(b) : std::string();
}

SfmexStatusNotification::SfmexStatusNotification(const Msg& m)
    : SfmexBaseNotification(m), status((int)m.num("status")), statusType((int)m.num("stype")),
      isFinal(m.num("final") != 0), reqId(m.num("reqid")), iccid(m.get("iccid")), da(m.get("da")), extId(m.get("extid")) {}

SfmexPorStatusNotification::SfmexPorStatusNotification(const Msg& m)
    : SfmexStatusNotification(m), rc((int)m.num("rc")), cmdNo((int)m.num("cmdno")), sw(hexNum(m.get("sw"))),
      hasData(m.has("data")), hasFailing(m.has("fcmd")), data(hexBytes(m.get("data"))) {
    fromHex(m.get("fcmd"), failing.cmd);
    fromHex(m.get("fdata"), failing.data);
    failing.path = m.get("fpath");
    failing.number = cmdNo;
}

SfmexUploadNotification::SfmexUploadNotification(const Msg& m) : SfmexPorStatusNotification(m) {
    for (auto& w : m.all("file"))
        if (SfmexFile* f = fileFromWire(w)) files.files.emplace_back(f);
}

SfmexActivationNotification::SfmexActivationNotification(const Msg& m)
    : SfmexBaseNotification(m), succeeded(m.num("ok") != 0) {
    addr.addr = m.get("addr");
    addr.type = (int)m.num("atype");
}

SfmexBaseNotification* makeNotification(int ev, const Msg& m) {
    switch (ev) {
    case ev_Status: return new SfmexStatusNotification(m);
    case ev_PorStatus: return new SfmexPorStatusNotification(m);
    case ev_UploadStatus: return new SfmexUploadNotification(m);
    case ev_ActivationStatus: return new SfmexActivationNotification(m);
    }
    return new SfmexBaseNotification(m);
}

static const char* statusText(int s) {
    static const char* const t[] = {"Unsent", "Pending", "Delivered", "DeliveredWaitingForPor", "PoR_OK",
                                    "PoR_Error", "PoR_Timeout", "Expired", "Cancel", "Error"};
    return s >= 0 && s < 10 ? t[s] : "Unknown";
}

// ---- SfmexBaseNotification -------------------------------------------------------------------------------
NEW_(SfmexBaseNotification, _1_1c0, SfmexBaseNotification)
GETS_(SfmexBaseNotification, _1_1m1, SfmexBaseNotification, o->node)
NEWS_(SfmexBaseNotification, _1_1m2, SfmexBaseNotification, o->node)
DEL_(SfmexBaseNotification, SfmexBaseNotification)

// ---- SfmexStatusNotification -----------------------------------------------------------------------------
typedef SfmexStatusNotification SN;
NEW_(SfmexStatusNotification, _1_1c0, SN)
GETI_(SfmexStatusNotification, _1_1m1, SN, o->status)
GETI_(SfmexStatusNotification, _1_1m2, SN, o->statusType)
GETS_(SfmexStatusNotification, _1_1m3, SN, o->iccid)
GETS_(SfmexStatusNotification, _1_1m4, SN, o->da)
GETJ_(SfmexStatusNotification, _1_1m5, SN, o->reqId)
GETS_(SfmexStatusNotification, _1_1m6, SN, statusText(o->status))
GETI_(SfmexStatusNotification, _1_1m7, SN, o->isFinal)
GETS_(SfmexStatusNotification, _1_1m8, SN, o->extId)

// ---- SfmexPorStatusNotification --------------------------------------------------------------------------
typedef SfmexPorStatusNotification PN;
NEW_(SfmexPorStatusNotification, _1_1c0, PN)
GETI_(SfmexPorStatusNotification, _1_1m1, PN, o->rc)
GETI_(SfmexPorStatusNotification, _1_1m2, PN, o->cmdNo)
GETI_(SfmexPorStatusNotification, _1_1m3, PN, o->sw)
GETI_(SfmexPorStatusNotification, _1_1m4, PN, o->hasData)
JF(jint, SfmexPorStatusNotification, _1_1m5)(JNIEnv*, jobject, jlong h, jlong out) {
    PN* o = H<PN>(h);
    if (!o || !H<SfmexString>(out)) return code_E_InvalidData;
    if (!o->hasData) return code_E_DataNotFound;
    putS(out, o->data);
    return 0;
}
GETI_(SfmexPorStatusNotification, _1_1m6, PN, o->hasFailing)
JF(jint, SfmexPorStatusNotification, _1_1m7)(JNIEnv*, jobject, jlong h, jlong out) {
    PN* o = H<PN>(h);
    SfmexCommand* c = H<SfmexCommand>(out);
    if (!o || !c) return code_E_InvalidData;
    if (!o->hasFailing) return code_E_DataNotFound;
    *c = o->failing;
    return 0;
}

// ---- SfmexUploadNotification -----------------------------------------------------------------------------
NEW_(SfmexUploadNotification, _1_1c0, SfmexUploadNotification)
JF(void, SfmexUploadNotification, _1_1m1)(JNIEnv*, jobject, jlong h, jlong list) {
    SfmexUploadNotification* o = H<SfmexUploadNotification>(h);
    SfmexFileList* l = H<SfmexFileList>(list);
    if (o && l) *l = o->files;
}

// ---- SfmexActivationNotification -------------------------------------------------------------------------
typedef SfmexActivationNotification AN;
NEW_(SfmexActivationNotification, _1_1c0, AN)
GETJ_(SfmexActivationNotification, _1_1m1, AN, o->addr.addr.empty() ? 0 : J(new SfmexSubscriberAddress(o->addr)))
GETI_(SfmexActivationNotification, _1_1m2, AN, o->succeeded)

// ---- SfmexStatusNotificationList -------------------------------------------------------------------------
GETJ_(SfmexStatusNotificationList, _1_1m1, SfmexStatusNotificationList, o->items.size())
LIST_(SfmexStatusNotificationList, SfmexStatusNotificationList, SN)
