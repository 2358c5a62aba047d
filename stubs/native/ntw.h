// Stand-in for the maker's native SFMEX API: the NTW client's declarations that other areas use,
// the notifications that events and answers fill. The wire protocol is documented at the top of
// stubs/ntw/NtwStandIn.java.
#pragma once
#include "sfmex.h"

// SfmexHandler.eventType_E_*
enum EventType {
    ev_Disconnect = 0, ev_Status, ev_PorStatus, ev_StopWaiting, ev_FlowSet, ev_FlowReset, ev_DBLostSet, ev_DBLostReset,
    ev_UploadStatus, ev_ActivationStatus, ev_Connect, ev_NodeDisable, ev_NodeEnable, ev_NodeSwitchover, ev_NodeSwitchback
};

// Each notification is built from the fields of an event message (or of an answer that carries
// them); the field names are those of the protocol's EVENTS section.
struct SfmexBaseNotification : Obj {
    std::string node;
    SfmexBaseNotification() {}
    explicit SfmexBaseNotification(const Msg& m) : node(m.get("node")) {}
};
struct SfmexStatusNotification : SfmexBaseNotification {
    int status = 0, statusType = 0, isFinal = 0;  // SfmexStatusCode, SfmexRequestType, 1 when final
    long long reqId = 0;
    std::string iccid, da, extId;
    SfmexStatusNotification() {}
    explicit SfmexStatusNotification(const Msg& m);
};
struct SfmexPorStatusNotification : SfmexStatusNotification {
    int rc = 0, cmdNo = 0, sw = 0;
    bool hasData = false, hasFailing = false;
    std::string data;      // additional response data, the bytes
    SfmexCommand failing;  // the failing command
    SfmexPorStatusNotification() {}
    explicit SfmexPorStatusNotification(const Msg& m);
};
struct SfmexUploadNotification : SfmexPorStatusNotification {
    SfmexFileList files;
    SfmexUploadNotification() {}
    explicit SfmexUploadNotification(const Msg& m);
};
struct SfmexActivationNotification : SfmexBaseNotification {
    SfmexSubscriberAddress addr;
    int succeeded = 0;
    SfmexActivationNotification() {}
    explicit SfmexActivationNotification(const Msg& m);
};
struct SfmexStatusNotificationList : ListOf<SfmexStatusNotification> {};

// The notification of the class that serves the event code, filled from the event message.
SfmexBaseNotification* makeNotification(int ev, const Msg& m);

// The natives of a list class L of items T, numbered as its Java class does: __c0, __m2 moveToFirst,
// __m3 getNext (copies into the caller's item), __m4 flush, __m5 isEmpty, __d. __m1 getCount differs in type.
#define LIST_(cls, L, T) \
    NEW_(cls, _1_1c0, L) \
    FIRST_(cls, _1_1m2, L) \
    NEXT_(cls, _1_1m3, jint, L) \
    CALL_(cls, _1_1m4, L, o->flush()) \
    GETI_(cls, _1_1m5, L, o->items.empty()) \
    DEL_(cls, L)
