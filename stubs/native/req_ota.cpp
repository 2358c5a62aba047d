// Stand-in for the maker's native SFMEX API: the OTA requests (file download and upload, text SM,
// cancel, report finished, cancel SIM card), their wire messages, and SfmexSubscriberAddress,
// SfmexDisplayText and the id lists.
#include "req.h"
#include <algorithm>

static std::string num(long long v) { return std::to_string(v); }
// a copy of the address behind h, or an empty one; the text of the string behind h
static SfmexSubscriberAddress addrAt(jlong h) {
    SfmexSubscriberAddress* a = H<SfmexSubscriberAddress>(h);
    return a ? *a : SfmexSubscriberAddress();
}
static std::u16string textAt(jlong h) {
    SfmexString* s = H<SfmexString>(h);
    return s ? textOf(*s) : std::u16string();
}

// ---- SfmexRequest --------------------------------------------------------------------------------------
NEWS_(SfmexRequest, _1_1m0, SfmexRequest, o->nodeName)
GETS_(SfmexRequest, _1_1m1, SfmexRequest, o->nodeName)
DEL_(SfmexRequest, SfmexRequest)

// ---- SfmexOtaRequest -----------------------------------------------------------------------------------
int SfmexOtaRequest::otaWire(Msg& m, const char* op, std::string& desc) const {
    if (addr.addr.empty()) return bad(desc, "no subscriber address set");
    if (notif < 0 || notif > 2) return bad(desc, "invalid status notification type " + num(notif));
    if (reqValidity < 0 || smValidity < 0) return bad(desc, "negative validity period");
    m.add("op", op).add("addr", addr.addr).add("atype", addr.type).add("notif", notif);
    m.add("reqvp", reqValidity).add("smvp", smValidity).add("desc", description);
    m.add("extid", extId).add("smscid", smscId).add("smscconn", smscConn).add("group", groupWanted);
    return 0;
}

void SfmexOtaRequest::fromAnswer(const Msg& a) {
    otaId = a.num("reqid");
    groupId = a.num("group");
    nofSms = (int)a.num("nsms");
}

SETV_(SfmexOtaRequest, _1_1m0, SfmexOtaRequest, jint, o->notif = v)
SETV_(SfmexOtaRequest, _1_1m1, SfmexOtaRequest, jlong, o->reqValidity = v)
SETV_(SfmexOtaRequest, _1_1m2, SfmexOtaRequest, jlong, o->smValidity = v)
SETV_(SfmexOtaRequest, _1_1m3, SfmexOtaRequest, jlong, o->addr = addrAt(v))
SETS_(SfmexOtaRequest, _1_1m4, SfmexOtaRequest, description)
SETS_(SfmexOtaRequest, _1_1m5, SfmexOtaRequest, extId)
SETV_(SfmexOtaRequest, _1_1m6, SfmexOtaRequest, jlong, o->smscId = v)
SETV_(SfmexOtaRequest, _1_1m7, SfmexOtaRequest, jlong, o->smscConn = v)
SETV_(SfmexOtaRequest, _1_1m8, SfmexOtaRequest, jlong, o->groupWanted = v)
JF(void, SfmexOtaRequest, _1_1m9)(JNIEnv* env, jobject, jlong h, jlongArray out) {
    if (SfmexOtaRequest* o = H<SfmexOtaRequest>(h)) putOut(env, out, (jlong)o->otaId);
}
GETJ_(SfmexOtaRequest, _1_1m10, SfmexOtaRequest, o->otaId)
GETJ_(SfmexOtaRequest, _1_1m11, SfmexOtaRequest, o->groupId)
GETI_(SfmexOtaRequest, _1_1m12, SfmexOtaRequest, o->nofSms)

// ---- SfmexDownloadRequest ------------------------------------------------------------------------------
int SfmexDownloadRequest::dlWire(Msg& m, const char* op, std::string& desc) const {
    if (por < 0 || por > 3) return bad(desc, "invalid PoR type " + num(por));
    if (refresh != 0x100 && refresh != 1 && refresh != 2 && refresh != 6) return bad(desc, "invalid refresh type " + num(refresh));
    if (hasText) {
        const SfmexDisplayText& t = text;
        std::string gsm;
        if (t.dcs != 0 && t.dcs != 4 && t.dcs != 8) return bad(desc, "invalid display text coding " + num(t.dcs));
        if (t.priority < 0 || t.priority > 1 || t.clearText < 0 || t.clearText > 1)
            return bad(desc, "invalid display text priority or clear mode");
        if (t.text.empty()) return bad(desc, "display text without text");
        if (t.dcs != 8 && !encodeCs(t.text, csGSM0338, gsm)) {
            desc = "display text not in the GSM 7-bit alphabet";
            return code_E_ConversionError;
        }
    }
    if (int rc = otaWire(m, op, desc)) return rc;
    m.add("por", por).add("refresh", refresh).add("app", appName);
    if (hasText) m.add("dtext", u8(text.text)).add("dcs", text.dcs).add("dprio", text.priority).add("dclear", text.clearText);
    return 0;
}

JF(void, SfmexDownloadRequest, _1_1m0)(JNIEnv*, jobject, jlong h, jlong t) {
    if (SfmexDownloadRequest* o = H<SfmexDownloadRequest>(h)) {
        SfmexDisplayText* s = H<SfmexDisplayText>(t);
        o->hasText = s != nullptr;
        o->text = s ? *s : SfmexDisplayText();
    }
}
SETV_(SfmexDownloadRequest, _1_1m1, SfmexDownloadRequest, jint, o->por = v)
SETV_(SfmexDownloadRequest, _1_1m2, SfmexDownloadRequest, jint, o->refresh = v)
SETS_(SfmexDownloadRequest, _1_1m3, SfmexDownloadRequest, appName)

// ---- file lists of download and upload requests ---------------------------------------------------------
// Copies a list that has files into to.
static jint setFiles(SfmexFileList* to, jlong list, jlong err) {
    SfmexFileList* l = H<SfmexFileList>(list);
    if (!to || !l) return fail(err, code_E_InvalidData);
    if (l->files.empty()) return fail(err, code_E_InvalidData, "empty file list");
    *to = *l;
    return ok(err);
}

int filesToWire(Msg& m, const SfmexFileList& l, int spec, std::string& desc) {
    if (l.files.empty()) return bad(desc, "no file list set");
    for (auto& f : l.files) {
        std::unique_ptr<SfmexFile> c(f->clone());
        if (spec && c->setSpec(spec)) return bad(desc, c->alias + " has no form under specification " + num(spec));
        m.add("file", fileToWire(*c));
    }
    return 0;
}

static bool validSpec(int s) { return s >= 1 && s <= 3; }

// ---- SfmexFileDownloadRequest --------------------------------------------------------------------------
int SfmexFileDownloadRequest::filesWire(Msg& m, const char* op, std::string& desc) const {
    if (resend < 0) return bad(desc, "negative resend attempts");
    for (auto& f : files.files)
        if (f->img.empty()) return bad(desc, f->alias + " has no content");
    if (int rc = dlWire(m, op, desc)) return rc;
    if (int rc = filesToWire(m, files, spec, desc)) return rc;
    m.add("resend", resend).add("order", keepOrder).add("spec", spec).add("padding", padding);
    return 0;
}

NEW_(SfmexFileDownloadRequest, _1_1c0, SfmexFileDownloadRequest)
JF(jint, SfmexFileDownloadRequest, _1_1m1)(JNIEnv*, jobject, jlong h, jlong list, jlong err) {
    SfmexFileDownloadRequest* o = H<SfmexFileDownloadRequest>(h);
    return setFiles(o ? &o->files : nullptr, list, err);
}
SETV_(SfmexFileDownloadRequest, _1_1m2, SfmexFileDownloadRequest, jshort, o->resend = v)
CALL_(SfmexFileDownloadRequest, _1_1m3, SfmexFileDownloadRequest, o->keepOrder = true)
CALL_(SfmexFileDownloadRequest, _1_1m4, SfmexFileDownloadRequest, o->keepOrder = false)
JF(jint, SfmexFileDownloadRequest, _1_1m5)(JNIEnv*, jobject, jlong h, jint spec, jint padding, jlong err) {
    SfmexFileDownloadRequest* o = H<SfmexFileDownloadRequest>(h);
    if (!o || !validSpec(spec)) return fail(err, code_E_InvalidData);
    if (padding < 0 || padding > 0xFF) return fail(err, code_E_InvalidData, "padding is a byte value");
    o->spec = spec;
    o->padding = padding;
    return ok(err);
}

// ---- upload requests: app, and for files utype (1 synchronize the database, 2 read only),
// spec, version and file= fields (the files to read) -----------------------------------------------------
struct SfmexFileUploadRequest : SfmexUploadRequest {
    int uploadType = 1, spec = 0, version = 0;  // uploadType_E_SynchronizeDatabase
    SfmexFileList files;
    int toWire(Msg& m, std::string& desc) const override {
        if (uploadType != 1 && uploadType != 2) return bad(desc, "invalid upload type " + num(uploadType));
        if (int rc = otaWire(m, "fileUpload", desc)) return rc;
        m.add("app", appName).add("utype", uploadType).add("spec", spec).add("version", version);
        return filesToWire(m, files, spec, desc);
    }
};

SETS_(SfmexUploadRequest, _1_1m0, SfmexUploadRequest, appName)
JF(jlong, SfmexFileUploadRequest, _1_1c0)(JNIEnv*, jobject, jint type) {
    SfmexFileUploadRequest* o = new SfmexFileUploadRequest;
    o->uploadType = type;
    return J(o);
}
NEW_(SfmexFileUploadRequest, _1_1c1, SfmexFileUploadRequest)
JF(jint, SfmexFileUploadRequest, _1_1m2)(JNIEnv*, jobject, jlong h, jlong list, jlong err) {
    SfmexFileUploadRequest* o = H<SfmexFileUploadRequest>(h);
    return setFiles(o ? &o->files : nullptr, list, err);
}
JF(jint, SfmexFileUploadRequest, _1_1m3)(JNIEnv*, jobject, jlong h, jint spec, jint version, jlong err) {
    SfmexFileUploadRequest* o = H<SfmexFileUploadRequest>(h);
    if (!o || !validSpec(spec) || version < 0) return fail(err, code_E_InvalidData);
    o->spec = spec;
    o->version = version;
    return ok(err);
}

// ---- SfmexSendSmRequest: text (UTF-8) and dcs, 0 for the GSM 7-bit alphabet, 8 for UCS2 ----------------
struct SfmexSendSmRequest : SfmexOtaRequest {
    std::u16string text;
    int toMobile = 1;  // EncodingToMobile_E_emGSM0338
    int toWire(Msg& m, std::string& desc) const override {
        if (text.empty()) return bad(desc, "no SM data set");
        std::string gsm;
        int dcs = toMobile != 2 && encodeCs(text, csGSM0338, gsm) ? 0 : 8;  // UCS2 when asked or needed
        if (int rc = otaWire(m, "sendSm", desc)) return rc;
        m.add("text", u8(text)).add("dcs", dcs);
        return 0;
    }
};
NEW_(SfmexSendSmRequest, _1_1c0, SfmexSendSmRequest)
JF(void, SfmexSendSmRequest, _1_1m1)(JNIEnv*, jobject, jlong h, jlong s) {
    if (SfmexSendSmRequest* o = H<SfmexSendSmRequest>(h)) {
        SfmexUniString* u = H<SfmexUniString>(s);
        o->text = textAt(s);
        o->toMobile = u ? u->encodingToMobile : 1;
    }
}

// ---- cancel, report finished (reqid), cancel SIM card (addr, atype) -------------------------------------
struct SfmexCancelRequest : SfmexRequest {
    long long otaId = 0;
    virtual const char* op() const { return "cancel"; }
    int toWire(Msg& m, std::string& desc) const override {
        if (otaId <= 0) return bad(desc, "no OTA request id set");
        m.add("op", op()).add("reqid", otaId);
        return 0;
    }
};
struct SfmexReportFinishedDownloadRequest : SfmexCancelRequest {
    const char* op() const override { return "reportFinished"; }
};
struct SfmexCancelSimCardRequest : SfmexRequest {
    SfmexSubscriberAddress addr;
    int toWire(Msg& m, std::string& desc) const override {
        if (addr.addr.empty()) return bad(desc, "no subscriber address set");
        m.add("op", "cancelSimCard").add("addr", addr.addr).add("atype", addr.type);
        return 0;
    }
};
NEW_(SfmexCancelRequest, _1_1c0, SfmexCancelRequest)
SETV_(SfmexCancelRequest, _1_1m1, SfmexCancelRequest, jlong, o->otaId = v)
NEW_(SfmexReportFinishedDownloadRequest, _1_1c0, SfmexReportFinishedDownloadRequest)
NEW_(SfmexCancelSimCardRequest, _1_1c0, SfmexCancelSimCardRequest)
SETV_(SfmexCancelSimCardRequest, _1_1m1, SfmexCancelSimCardRequest, jlong, o->addr = addrAt(v))

// ---- SfmexSubscriberAddress ----------------------------------------------------------------------------
static void setAddr(jlong h, jlong s, int type) {
    SfmexSubscriberAddress* a = H<SfmexSubscriberAddress>(h);
    if (a && type >= 0 && type <= 2) {
        a->addr = S(s);
        a->type = type;
    }
}
NEW_(SfmexSubscriberAddress, _1_1c0, SfmexSubscriberAddress)
JF(void, SfmexSubscriberAddress, _1_1m1)(JNIEnv*, jobject, jlong h, jlong s, jint type) { setAddr(h, s, type); }
JF(void, SfmexSubscriberAddress, _1_1m2)(JNIEnv*, jobject, jlong h, jlong s) { setAddr(h, s, 0); }
JF(void, SfmexSubscriberAddress, _1_1m3)(JNIEnv*, jobject, jlong h, jlong s) { setAddr(h, s, 1); }
JF(void, SfmexSubscriberAddress, _1_1m4)(JNIEnv*, jobject, jlong h, jlong s) { setAddr(h, s, 2); }
GETS_(SfmexSubscriberAddress, _1_1m5, SfmexSubscriberAddress, o->addr)
JF(void, SfmexSubscriberAddress, _1_1m6)(JNIEnv* env, jobject, jlong h, jintArray out) {
    if (SfmexSubscriberAddress* a = H<SfmexSubscriberAddress>(h)) putOut(env, out, a->type);
}
COPY_(SfmexSubscriberAddress, _1_1c7, SfmexSubscriberAddress)
DEL_(SfmexSubscriberAddress, SfmexSubscriberAddress)

// ---- SfmexDisplayText ----------------------------------------------------------------------------------
NEW_(SfmexDisplayText, _1_1c0, SfmexDisplayText)
COPY_(SfmexDisplayText, _1_1c1, SfmexDisplayText)
SETV_(SfmexDisplayText, _1_1m2, SfmexDisplayText, jint, o->dcs = v)
SETV_(SfmexDisplayText, _1_1m3, SfmexDisplayText, jint, o->priority = v)
SETV_(SfmexDisplayText, _1_1m4, SfmexDisplayText, jint, o->clearText = v)
SETV_(SfmexDisplayText, _1_1m5, SfmexDisplayText, jlong, o->text = textAt(v))
DEL_(SfmexDisplayText, SfmexDisplayText)

// ---- SfmexExternalIdList, SfmexRequestIdList -----------------------------------------------------------
// Adds (add true) or removes an id; valid false refuses it.
template <class V> static jint editIds(jlong h, const V& v, bool valid, jlong err, bool add) {
    IdList<V>* l = H<IdList<V>>(h);
    if (!l || !valid) return fail(err, code_E_InvalidData);
    auto i = std::find(l->ids.begin(), l->ids.end(), v);
    if (add && i != l->ids.end()) return fail(err, code_E_ItemAlreadyInList);
    if (!add && i == l->ids.end()) return fail(err, code_E_ItemNotFoundInList);
    if (add) l->ids.push_back(v);
    else l->ids.erase(i);
    return ok(err);
}
#define IDLIST_(cls, JT, value, valid) \
    NEW_(cls, _1_1c0, cls) \
    GETI_(cls, _1_1m1, cls, o->ids.size()) \
    JF(jint, cls, _1_1m2)(JNIEnv*, jobject, jlong h, JT v, jlong err) { return editIds(h, value, valid, err, true); } \
    JF(jint, cls, _1_1m3)(JNIEnv*, jobject, jlong h, JT v, jlong err) { return editIds(h, value, valid, err, false); } \
    CALL_(cls, _1_1m4, cls, o->ids.clear()) \
    DEL_(cls, cls)
IDLIST_(SfmexExternalIdList, jlong, S(v), H<SfmexString>(v) && !S(v).empty())
IDLIST_(SfmexRequestIdList, jlong, (long long)v, v > 0)
