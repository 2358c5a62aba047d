// Stand-in for the maker's native SFMEX API: activation requests (single and dual), deactivation,
// the subscription to activation notifications, and the activation image written to the NTW database.
#include "query.h"

// An activation downloads its files like a file download and adds mode= (SfmexNetworkMode, which
// the NTW checks: 0 the SIM's own, 1 TDMA native, 2 GSM native). A dual activation activates both
// network modes, so its list holds the files of both (a MIN and an MSISDN).
struct SfmexActivationRequest : SfmexFileDownloadRequest {
    int mode = 0;
    virtual const char* op() const { return "activation"; }
    int toWire(Msg& m, std::string& desc) const override {
        if (int rc = filesWire(m, op(), desc)) return rc;
        m.add("mode", mode);
        return 0;
    }
};
struct SfmexDualActivationRequest : SfmexActivationRequest {
    const char* op() const override { return "dualActivation"; }
};

// Requests that name a SIM only (addr, atype): deactivation, and the subscription to the SIM's
// activation events on this connection.
struct AddressRequest : SfmexRequest {
    const char* op;
    SfmexSubscriberAddress addr;
    explicit AddressRequest(const char* op) : op(op) {}
    int toWire(Msg& m, std::string& desc) const override {
        if (addr.addr.empty()) return bad(desc, "no subscriber address set");
        m.add("op", op).add("addr", addr.addr).add("atype", addr.type);
        return 0;
    }
};
struct SfmexDeactivateRequest : AddressRequest {
    SfmexDeactivateRequest() : AddressRequest("deactivate") {}
};
struct SfmexActivationNotificationSubscription : AddressRequest {
    SfmexActivationNotificationSubscription() : AddressRequest("activationSubscription") {}
};

// An activation image: written like any image (no OTA), with an activation's mode= and the file it
// needs, which the NTW checks.
struct SfmexWriteActivationImageRequest : SfmexWriteImageRequest {
    int mode = 0;
    const char* op() const override { return "writeActivationImage"; }
    int toWire(Msg& m, std::string& desc) const override {
        if (int rc = SfmexWriteImageRequest::toWire(m, desc)) return rc;
        m.add("mode", mode);
        return 0;
    }
};

NEW_(SfmexActivationRequest, _1_1c0, SfmexActivationRequest)
SETV_(SfmexActivationRequest, _1_1m1, SfmexActivationRequest, jint, o->mode = v)
NEW_(SfmexDualActivationRequest, _1_1c0, SfmexDualActivationRequest)
NEW_(SfmexDeactivateRequest, _1_1c0, SfmexDeactivateRequest)
PUTM_(SfmexDeactivateRequest, _1_1m1, SfmexSubscriberAddress, addr)
NEW_(SfmexActivationNotificationSubscription, _1_1c0, SfmexActivationNotificationSubscription)
PUTM_(SfmexActivationNotificationSubscription, _1_1m1, SfmexSubscriberAddress, addr)
NEW_(SfmexWriteActivationImageRequest, _1_1c0, SfmexWriteActivationImageRequest)
SETV_(SfmexWriteActivationImageRequest, _1_1m1, SfmexWriteActivationImageRequest, jint, o->mode = v)
