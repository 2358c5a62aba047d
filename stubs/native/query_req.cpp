// Stand-in for the maker's native SFMEX API: SfmexQuery and the requests that ask the NTW what it
// holds, with their wire messages (the protocol is documented in stubs/ntw/NtwStandIn.java).
#include "query.h"
#include <ctime>

// ---- SfmexQuery ----------------------------------------------------------------------------------------
// Exact filters go as the request info's own keys (reqid, addr and atype, user, type, status, desc,
// extid); intervals as reqidFrom/reqidTo, extidFrom/extidTo, dateFrom/dateTo (inclusive; a missing
// bound is open); dateField names the timestamp the dates filter.
static const char* const kDateField[] = {"created", "updated", "canceled", "expires"};  // SfmexTimestampType

// A date read with a strptime format, as the wire writes dates ("YYYY-MM-DD HH:MM:SS"); "" when
// it doesn't match.
static std::string wireDate(const std::string& d, const std::string& format) {
    struct tm t = {};
    t.tm_mday = 1;
    const char* end = strptime(d.c_str(), format.c_str(), &t);
    if (!end || *end) return "";
    long off = t.tm_gmtoff;  // the zone that %z (or %s, in local time) read; timegm drops it
    time_t s = timegm(&t) - off;
    gmtime_r(&s, &t);
    char b[32];
    strftime(b, sizeof b, "%Y-%m-%d %H:%M:%S", &t);
    return b;
}

#define QSET_(fn, JT, key) SETV_(SfmexQuery, fn, SfmexQuery, JT, setField(o->f, key, std::to_string(v)))
#define QSETS_(fn, key) FSET_(SfmexQuery, fn, key)
#define QRESET_(fn, ...) \
    JF(void, SfmexQuery, fn)(JNIEnv*, jobject, jlong h) { if (SfmexQuery* o = H<SfmexQuery>(h)) for (const char* k : {__VA_ARGS__}) dropField(o->f, k); }
// an interval of two bounds, each set or (handle 0) open
static void setBound(SfmexQuery& q, const char* key, jlong s) {
    if (!H<SfmexString>(s)) dropField(q.f, key);
    else setField(q.f, key, S(s));
}

NEW_(SfmexQuery, _1_1c0, SfmexQuery)
QSET_(_1_1m1, jlong, "reqid")
QRESET_(_1_1m2, "reqid")
JF(void, SfmexQuery, _1_1m3)(JNIEnv*, jobject, jlong h, jlong first, jlong last) {
    if (SfmexQuery* o = H<SfmexQuery>(h)) {
        setField(o->f, "reqidFrom", std::to_string(first));
        setField(o->f, "reqidTo", std::to_string(last));
    }
}
QRESET_(_1_1m4, "reqidFrom", "reqidTo")
JF(void, SfmexQuery, _1_1m5)(JNIEnv*, jobject, jlong h, jlong addr) {
    SfmexQuery* o = H<SfmexQuery>(h);
    SfmexSubscriberAddress* a = H<SfmexSubscriberAddress>(addr);
    if (o && a) {
        setField(o->f, "addr", a->addr);
        setField(o->f, "atype", std::to_string(a->type));
    }
}
QRESET_(_1_1m6, "addr", "atype")
QSETS_(_1_1m7, "user")
QRESET_(_1_1m8, "user")
QSET_(_1_1m9, jint, "type")
QRESET_(_1_1m10, "type")
QSET_(_1_1m11, jint, "status")
QRESET_(_1_1m12, "status")
QSETS_(_1_1m13, "desc")
QRESET_(_1_1m14, "desc")
QSETS_(_1_1m15, "extid")
QRESET_(_1_1m16, "extid")
JF(void, SfmexQuery, _1_1m17)(JNIEnv*, jobject, jlong h, jlong first, jlong last) {
    if (SfmexQuery* o = H<SfmexQuery>(h)) {
        setBound(*o, "extidFrom", first);
        setBound(*o, "extidTo", last);
    }
}
QRESET_(_1_1m18, "extidFrom", "extidTo")
// The dates are read now, with the format set before; one that doesn't match fails the execute.
JF(void, SfmexQuery, _1_1m19)(JNIEnv*, jobject, jlong h, jlong first, jlong last) {
    SfmexQuery* o = H<SfmexQuery>(h);
    if (!o) return;
    o->badDate.clear();
    for (auto b : {std::make_pair("dateFrom", first), std::make_pair("dateTo", last)}) {
        if (!H<SfmexString>(b.second)) {
            dropField(o->f, b.first);
            continue;
        }
        std::string d = wireDate(S(b.second), o->format);
        if (d.empty()) o->badDate = "'" + S(b.second) + "'";  // quoted, so that an empty date is one too
        setField(o->f, b.first, d);
    }
}
JF(void, SfmexQuery, _1_1m20)(JNIEnv*, jobject, jlong h, jlong s) {
    SfmexQuery* o = H<SfmexQuery>(h);
    if (o && H<SfmexString>(s)) o->format = S(s);
}
SETV_(SfmexQuery, _1_1m21, SfmexQuery, jint, o->tsType = v)
CALL_(SfmexQuery, _1_1m22, SfmexQuery, dropField(o->f, "dateFrom"); dropField(o->f, "dateTo"); o->badDate.clear())
CALL_(SfmexQuery, _1_1m23, SfmexQuery, o->descending = true)
CALL_(SfmexQuery, _1_1m24, SfmexQuery, o->descending = false)
CALL_(SfmexQuery, _1_1m25, SfmexQuery, *o = SfmexQuery())
COPY_(SfmexQuery, _1_1c26, SfmexQuery)
DEL_(SfmexQuery, SfmexQuery)

// ---- SfmexQueryRequest: op=query, the query's fields, order=asc|desc; the answer gives an
// info=<request info> a match and max=1 when the NTW stopped at its maximum.
int SfmexQueryRequest::toWire(Msg& m, std::string& desc) const {
    if (!q.badDate.empty()) return bad(desc, "date " + q.badDate + " doesn't match the format '" + q.format + "'");
    bool dated = q.f.has("dateFrom") || q.f.has("dateTo");
    if (dated && (q.tsType < 0 || q.tsType > 3)) return bad(desc, "unknown timestamp type " + std::to_string(q.tsType));
    m.add("op", "query");
    m.f.insert(m.f.end(), q.f.f.begin(), q.f.f.end());
    if (dated) m.add("dateField", kDateField[q.tsType]);
    m.add("order", q.descending ? "desc" : "asc");
    return 0;
}
void SfmexQueryRequest::fromAnswer(const Msg& a) {
    result = SfmexRequestInfoList();
    for (auto& w : a.all("info")) {
        result.items.emplace_back();
        result.items.back().f = Msg::parse(w);
    }
    result.maxReached = a.num("max") != 0;
}
NEW_(SfmexQueryRequest, _1_1c0, SfmexQueryRequest)
PUTM_(SfmexQueryRequest, _1_1m1, SfmexQuery, q)
GETM_(SfmexQueryRequest, _1_1m2, SfmexRequestInfoList, result)

// ---- status info: op=statusInfo reqid=<OTA request id> [data=1]; the answer as loadStatusInfo reads
// it, with data an smdata=<hex> an SM.
int SfmexStatusInfoRequest::toWire(Msg& m, std::string& desc) const {
    if (id <= 0) return bad(desc, "no OTA request id set");
    m.add("op", "statusInfo").add("reqid", id);
    return 0;
}
void SfmexStatusInfoRequest::fromAnswer(const Msg& a) { loadStatusInfo(info, a); }
int SfmexStatusInfoAndDataRequest::toWire(Msg& m, std::string& desc) const {
    int rc = SfmexStatusInfoRequest::toWire(m, desc);
    if (!rc) m.add("data", 1);
    return rc;
}
void SfmexStatusInfoAndDataRequest::fromAnswer(const Msg& a) {
    SfmexStatusInfoRequest::fromAnswer(a);
    smData.flush();
    for (auto& hex : a.all("smdata")) {
        smData.items.emplace_back();
        fromHex(hex, smData.items.back().b);
    }
}
NEW_(SfmexStatusInfoRequest, _1_1c0, SfmexStatusInfoRequest)
SETV_(SfmexStatusInfoRequest, _1_1m1, SfmexStatusInfoRequest, jlong, o->id = v)
GETM_(SfmexStatusInfoRequest, _1_1m2, SfmexRequestStatusInfo, info)
NEW_(SfmexStatusInfoAndDataRequest, _1_1c0, SfmexStatusInfoAndDataRequest)
CALL_(SfmexStatusInfoAndDataRequest, _1_1m1, SfmexStatusInfoAndDataRequest, o->smData.cur = 0)
JF(jint, SfmexStatusInfoAndDataRequest, _1_1m2)(JNIEnv*, jobject, jlong h, jlong buf) {
    SfmexStatusInfoAndDataRequest* o = H<SfmexStatusInfoAndDataRequest>(h);
    SfmexBuffer* b = H<SfmexBuffer>(buf);
    return o && b ? o->smData.next(b) : code_E_InvalidData;
}

// ---- SfmexSyncStatusRequest: op=syncStatus synctype=<1|2>, a reqid=<OTA request id> each, or an
// extid=<external id> each with user=<name>. The ordinary type has the NTW send the status events
// again; the list type's answer holds them, an event=<event message> each.
int SfmexSyncStatusRequest::toWire(Msg& m, std::string& desc) const {
    if (syncType != 1 && syncType != 2) {
        desc = "unknown sync type " + std::to_string(syncType);
        return code_E_InvalidMode;
    }
    if (ids.empty() && extIds.empty()) return bad(desc, "no request ids or external ids set");
    m.add("op", "syncStatus").add("synctype", syncType);
    for (long long id : ids) m.add("reqid", id);
    for (auto& e : extIds) m.add("extid", e);
    if (!extIds.empty()) m.add("user", user);
    return 0;
}
void SfmexSyncStatusRequest::fromAnswer(const Msg& a) {
    events.flush();
    for (auto& e : a.all("event")) events.items.emplace_back(Msg::parse(e));
}
JF(jlong, SfmexSyncStatusRequest, _1_1c0)(JNIEnv*, jobject, jint type) {
    SfmexSyncStatusRequest* o = new SfmexSyncStatusRequest;
    o->syncType = type;
    return J(o);
}
NEW_(SfmexSyncStatusRequest, _1_1c1, SfmexSyncStatusRequest)
// mode: how the caller hands the list over, 0 copy or 1 give away; the request keeps a copy either
// way (DESIGN.md, Copies). Setting the ids drops the external ids, and the other way round.
static jint setIds(jlong h, jlong list, jlong err, int mode) {
    SfmexSyncStatusRequest* o = H<SfmexSyncStatusRequest>(h);
    SfmexRequestIdList* l = H<SfmexRequestIdList>(list);
    if (!o || !l) return fail(err, code_E_InvalidData);
    if (mode != 0 && mode != 1) return fail(err, code_E_InvalidMode);
    o->ids = l->ids;
    o->extIds.clear();
    o->user.clear();
    return ok(err);
}
static jint setExtIds(jlong h, jlong list, jlong user, jlong err, int mode) {
    SfmexSyncStatusRequest* o = H<SfmexSyncStatusRequest>(h);
    SfmexExternalIdList* l = H<SfmexExternalIdList>(list);
    if (!o || !l) return fail(err, code_E_InvalidData);
    if (S(user).empty()) return fail(err, code_E_InvalidData, "external ids need the user name");
    if (mode != 0 && mode != 1) return fail(err, code_E_InvalidMode);
    o->extIds = l->ids;
    o->user = S(user);
    o->ids.clear();
    return ok(err);
}
JF(jint, SfmexSyncStatusRequest, _1_1m2)(JNIEnv*, jobject, jlong h, jlong l, jlong err, jint mode) { return setIds(h, l, err, mode); }
JF(jint, SfmexSyncStatusRequest, _1_1m3)(JNIEnv*, jobject, jlong h, jlong l, jlong err) { return setIds(h, l, err, 0); }
JF(jint, SfmexSyncStatusRequest, _1_1m4)(JNIEnv*, jobject, jlong h, jlong l, jlong u, jlong err, jint mode) {
    return setExtIds(h, l, u, err, mode);
}
JF(jint, SfmexSyncStatusRequest, _1_1m5)(JNIEnv*, jobject, jlong h, jlong l, jlong u, jlong err) { return setExtIds(h, l, u, err, 0); }
JF(jint, SfmexSyncStatusRequest, _1_1m6)(JNIEnv*, jobject, jlong h, jlong list, jlong err) {
    SfmexSyncStatusRequest* o = H<SfmexSyncStatusRequest>(h);
    SfmexStatusNotificationList* l = H<SfmexStatusNotificationList>(list);
    if (!o || !l) return fail(err, code_E_InvalidData);
    if (o->syncType != 2) return fail(err, code_E_InvalidMode, "only the list type of sync gives a list");
    if (o->nodeName.empty()) return fail(err, code_E_DataNotFound, "the request has not been executed");
    *l = o->events;
    return ok(err);
}

// ---- SfmexSimcardRequest: op=simcard addr= atype= (the card's address); the answer's
// card=<SIM card record>.
int SfmexSimcardRequest::toWire(Msg& m, std::string& desc) const {
    for (int t = 0; t < 3; t++)
        if (card.f.has(kAddrKeys[t])) {
            m.add("op", "simcard").add("addr", card.f.get(kAddrKeys[t])).add("atype", t);
            return 0;
        }
    return bad(desc, "no subscriber address set");
}
void SfmexSimcardRequest::fromAnswer(const Msg& a) { card.f = Msg::parse(a.get("card")); }
NEW_(SfmexSimcardRequest, _1_1c0, SfmexSimcardRequest)
PUTM_(SfmexSimcardRequest, _1_1m1, SfmexSimcard, card)
GETM_(SfmexSimcardRequest, _1_1m2, SfmexSimcard, card)

// ---- SfmexCardProfileRequest: op=cardProfile name=<profile name>; the answer's profile=<record>.
int SfmexCardProfileRequest::toWire(Msg& m, std::string& desc) const {
    std::string name = profile.f.get("name");
    if (name.empty()) return bad(desc, "no card profile name set");
    m.add("op", "cardProfile").add("name", name);
    return 0;
}
void SfmexCardProfileRequest::fromAnswer(const Msg& a) { loadProfile(profile, Msg::parse(a.get("profile"))); }
NEW_(SfmexCardProfileRequest, _1_1c0, SfmexCardProfileRequest)
PUTM_(SfmexCardProfileRequest, _1_1m1, SfmexCardProfile, profile)
GETM_(SfmexCardProfileRequest, _1_1m2, SfmexCardProfile, profile)

// ---- image requests: op=image|writeImage addr= atype= [charset=] [app=] [spec= version=], then
// the image request's path=<path> a file that narrows it, or the write's file=<file> a file. The
// image's answer holds a file=<file> a file of the NTW database's image.
static bool knownCharset(int cs) { return (cs >= csASCII && cs <= csUTF7) || cs == csGSM0338; }
static int imageHead(const SfmexImageRequest& r, Msg& m, std::string& desc) {
    if (r.addr.addr.empty()) return bad(desc, "no subscriber address set");
    if (r.charset && !knownCharset(r.charset)) return bad(desc, "unknown character set " + std::to_string(r.charset));
    m.add("op", r.op()).add("addr", r.addr.addr).add("atype", r.addr.type);
    if (r.charset) m.add("charset", r.charset);
    if (!r.app.empty()) m.add("app", r.app);
    if (r.spec) m.add("spec", r.spec).add("version", r.version);
    return 0;
}
int SfmexImageRequest::toWire(Msg& m, std::string& desc) const {
    int rc = imageHead(*this, m, desc);
    for (size_t i = 0; !rc && i < files.files.size(); i++) {
        std::unique_ptr<SfmexFile> f(files.files[i]->clone());  // its path under the request's specification
        if (spec) f->setSpec(spec);
        m.add("path", f->path);
    }
    return rc;
}
// Files whose path fixes no specification take the request's.
void SfmexImageRequest::fromAnswer(const Msg& a) {
    files = SfmexFileList();
    for (auto& w : a.all("file"))
        if (SfmexFile* f = fileFromWire(w)) {
            if (!f->spec) f->spec = spec;
            files.files.emplace_back(f);
        }
}
int SfmexWriteImageRequest::toWire(Msg& m, std::string& desc) const {
    if (files.files.empty()) return bad(desc, "no files to write");
    int rc = imageHead(*this, m, desc);
    return rc ? rc : filesToWire(m, files, spec, desc);
}

static jint setFiles(jlong h, jlong list, jlong err) {
    SfmexImageRequest* o = H<SfmexImageRequest>(h);
    SfmexFileList* l = H<SfmexFileList>(list);
    if (!o || !l) return fail(err, code_E_InvalidData);
    o->files = *l;
    return ok(err);
}
NEW_(SfmexImageRequest, _1_1c0, SfmexImageRequest)
PUTM_(SfmexImageRequest, _1_1m1, SfmexSubscriberAddress, addr)
JF(void, SfmexImageRequest, _1_1m2)(JNIEnv*, jobject, jlong h, jlong list) { setFiles(h, list, 0); }
JF(jint, SfmexImageRequest, _1_1m3)(JNIEnv*, jobject, jlong h, jlong list, jlong err) { return setFiles(h, list, err); }
GETM_(SfmexImageRequest, _1_1m4, SfmexFileList, files)
SETV_(SfmexImageRequest, _1_1m5, SfmexImageRequest, jint, o->charset = v)
JF(void, SfmexImageRequest, _1_1m6)(JNIEnv*, jobject, jlong h, jlong s) {
    SfmexImageRequest* o = H<SfmexImageRequest>(h);
    if (o && H<SfmexString>(s)) o->app = S(s);
}
JF(jint, SfmexImageRequest, _1_1m7)(JNIEnv*, jobject, jlong h, jint spec, jint version, jlong err) {
    SfmexImageRequest* o = H<SfmexImageRequest>(h);
    if (!o || spec < 1 || spec > 3 || version < 0) return fail(err, code_E_InvalidData);
    o->spec = spec;
    o->version = version;
    return ok(err);
}
NEW_(SfmexWriteImageRequest, _1_1c0, SfmexWriteImageRequest)
JF(void, SfmexWriteImageRequest, _1_1m1)(JNIEnv*, jobject, jlong h, jlong list) { setFiles(h, list, 0); }
JF(jint, SfmexWriteImageRequest, _1_1m2)(JNIEnv*, jobject, jlong h, jlong list, jlong err) { return setFiles(h, list, err); }
