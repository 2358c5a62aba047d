// Stand-in for the maker's native SFMEX API: what the NTW describes. Request infos and their list,
// request, chain and SM status info, SIM cards, card profiles with their SIM applications and files.
#include "query.h"

const char* const kAddrKeys[3] = {"iccid", "imsi", "da"};

void setField(Msg& m, const std::string& k, const std::string& v) {
    for (auto& p : m.f)
        if (p.first == k) {
            p.second = v;
            return;
        }
    m.add(k, v);
}

void dropField(Msg& m, const std::string& k) {
    for (size_t i = m.f.size(); i-- > 0;)
        if (m.f[i].first == k) m.f.erase(m.f.begin() + i);
}

std::string dumpFields(const Msg& m, const std::string& indent) {
    std::string r;
    for (auto& p : m.f)
        if (!p.second.empty()) r += indent + p.first + ": " + p.second + "\n";
    return r;
}

// A record's wire fields: those under key sub are records that make turns into list items, the others its own.
template <class T> static void split(const Msg& w, const char* sub, Msg& own, ListOf<T>& list, T (*make)(const Msg&)) {
    for (auto& p : w.f)
        if (p.first == sub) list.items.push_back(make(Msg::parse(p.second)));
        else own.f.push_back(p);
}
static SfmexSimFileInfo fileInfoOf(const Msg& w) {
    SfmexSimFileInfo i;
    i.f = w;
    return i;
}
static SfmexSimApplication appOf(const Msg& w) {
    SfmexSimApplication a;
    split(w, "fileinfo", a.f, a.files, fileInfoOf);
    return a;
}
void loadProfile(SfmexCardProfile& p, const Msg& w) {
    p = SfmexCardProfile();
    split(w, "app", p.f, p.apps, appOf);
}

// status=<SfmexStatusCode> reqid=<OTA request id>, a chain=<status=.. counter=.. sm=<id>:<status>..> a chain
void loadStatusInfo(SfmexRequestStatusInfo& s, const Msg& a) {
    s = SfmexRequestStatusInfo();
    s.status = (int)a.num("status");
    s.id = a.num("reqid");
    for (auto& cw : a.all("chain")) {
        Msg cm = Msg::parse(cw);
        SfmexChainStatusInfo c;
        c.status = (int)cm.num("status");
        c.counter = cm.num("counter");
        for (auto& sw : cm.all("sm")) {
            SfmexSmStatusInfo sm;
            sm.id = atoi(sw.c_str());
            size_t colon = sw.find(':');
            sm.status = colon == std::string::npos ? 0 : atoi(sw.c_str() + colon + 1);
            c.items.push_back(sm);
        }
        s.items.push_back(c);
    }
}

static std::string appText(const SfmexSimApplication& a, const std::string& in) {
    std::string r = dumpFields(a.f, in);
    for (auto& fi : a.files.items) r += in + "file:\n" + dumpFields(fi.f, in + "  ");
    return r;
}
static std::string profileText(const SfmexCardProfile& p) {
    std::string r = dumpFields(p.f);
    for (auto& a : p.apps.items) r += "application:\n" + appText(a, "  ");
    return r;
}

// ---- glue of records and lists -------------------------------------------------------------------
// text and number fields of a record, read by key
#define FTXT_(cls, fn, key) NEWS_(cls, fn, cls, o->f.get(key))
#define FINT_(cls, fn, key) GETI_(cls, fn, cls, o->f.num(key))
#define FLNG_(cls, fn, key) GETJ_(cls, fn, cls, o->f.num(key))

// Fills item with the entry whose key field equals item's.
template <class T> static jint lookup(ListOf<T>* l, jlong item, jlong err, const char* key) {
    T* o = H<T>(item);
    if (!l || !o) return fail(err, code_E_InvalidData);
    std::string k = o->f.get(key);
    if (k.empty()) return fail(err, code_E_InvalidData, std::string("no ") + key + " to look up");
    for (auto& i : l->items)
        if (i.f.get(key) == k) {
            *o = i;
            return ok(err);
        }
    return fail(err, code_E_ItemNotFoundInList, std::string("no entry with ") + key + " " + k);
}
// The natives of SfmexSimApplicationList and SfmexSimFileInfoList, which share their shape.
#define RECLIST_(cls, key) \
    NEW_(cls, _1_1c0, cls) \
    GETI_(cls, _1_1m1, cls, o->items.size()) \
    FIRST_(cls, _1_1m2, cls) \
    NEXT_(cls, _1_1m3, jint, cls) \
    JF(jint, cls, _1_1m4)(JNIEnv*, jobject, jlong h, jlong item, jlong err) { return lookup(H<cls>(h), item, err, key); } \
    CALL_(cls, _1_1m5, cls, o->flush()) \
    GETI_(cls, _1_1m6, cls, o->items.empty()) \
    DEL_(cls, cls)

// ---- SfmexRequestInfo and its list ---------------------------------------------------------------------
static jlong newAddr(const Msg& f, int type) {
    std::string a = f.get(kAddrKeys[type]);
    if (a.empty()) return 0;
    SfmexSubscriberAddress* s = new SfmexSubscriberAddress;
    s->addr = a;
    s->type = type;
    return J(s);
}
NEW_(SfmexRequestInfo, _1_1c0, SfmexRequestInfo)
FLNG_(SfmexRequestInfo, _1_1m1, "reqid")
GETJ_(SfmexRequestInfo, _1_1m2, SfmexRequestInfo, newAddr(o->f, 0))
GETJ_(SfmexRequestInfo, _1_1m3, SfmexRequestInfo, newAddr(o->f, 1))
GETJ_(SfmexRequestInfo, _1_1m4, SfmexRequestInfo, newAddr(o->f, 2))
FTXT_(SfmexRequestInfo, _1_1m5, "user")
FINT_(SfmexRequestInfo, _1_1m6, "status")
FLNG_(SfmexRequestInfo, _1_1m7, "reqvp")
FLNG_(SfmexRequestInfo, _1_1m8, "smvp")
FTXT_(SfmexRequestInfo, _1_1m9, "created")
FTXT_(SfmexRequestInfo, _1_1m10, "updated")
FTXT_(SfmexRequestInfo, _1_1m11, "canceled")
FTXT_(SfmexRequestInfo, _1_1m12, "expires")
FLNG_(SfmexRequestInfo, _1_1m13, "nsms")
FTXT_(SfmexRequestInfo, _1_1m14, "ip")
FTXT_(SfmexRequestInfo, _1_1m15, "desc")
FTXT_(SfmexRequestInfo, _1_1m16, "sender")
FINT_(SfmexRequestInfo, _1_1m17, "por")
FLNG_(SfmexRequestInfo, _1_1m18, "ncmd")
FINT_(SfmexRequestInfo, _1_1m19, "type")
FLNG_(SfmexRequestInfo, _1_1m20, "group")
FINT_(SfmexRequestInfo, _1_1m21, "mode")
FTXT_(SfmexRequestInfo, _1_1m22, "extid")
FLNG_(SfmexRequestInfo, _1_1m23, "smsize")
FLNG_(SfmexRequestInfo, _1_1m24, "smscid")
FLNG_(SfmexRequestInfo, _1_1m25, "smscconn")
GETS_(SfmexRequestInfo, _1_1m26, SfmexRequestInfo, dumpFields(o->f))
DEL_(SfmexRequestInfo, SfmexRequestInfo)

NEW_(SfmexRequestInfoList, _1_1c0, SfmexRequestInfoList)
GETJ_(SfmexRequestInfoList, _1_1m1, SfmexRequestInfoList, o->items.size())
FIRST_(SfmexRequestInfoList, _1_1m2, SfmexRequestInfoList)
NEXT_(SfmexRequestInfoList, _1_1m3, jlong, SfmexRequestInfoList)
CALL_(SfmexRequestInfoList, _1_1m4, SfmexRequestInfoList, *o = SfmexRequestInfoList())
GETJ_(SfmexRequestInfoList, _1_1m5, SfmexRequestInfoList, o->items.empty())
GETJ_(SfmexRequestInfoList, _1_1m6, SfmexRequestInfoList, o->maxReached)
DEL_(SfmexRequestInfoList, SfmexRequestInfoList)

// ---- status info: request, chain, SM ----------------------------------------------------------------------
NEW_(SfmexRequestStatusInfo, _1_1c0, SfmexRequestStatusInfo)
FIRST_(SfmexRequestStatusInfo, _1_1m1, SfmexRequestStatusInfo)
NEXT_(SfmexRequestStatusInfo, _1_1m2, jint, SfmexRequestStatusInfo)
GETI_(SfmexRequestStatusInfo, _1_1m3, SfmexRequestStatusInfo, o->status)
GETJ_(SfmexRequestStatusInfo, _1_1m4, SfmexRequestStatusInfo, o->id)
DEL_(SfmexRequestStatusInfo, SfmexRequestStatusInfo)

NEW_(SfmexChainStatusInfo, _1_1c0, SfmexChainStatusInfo)
FIRST_(SfmexChainStatusInfo, _1_1m1, SfmexChainStatusInfo)
NEXT_(SfmexChainStatusInfo, _1_1m2, jint, SfmexChainStatusInfo)
GETI_(SfmexChainStatusInfo, _1_1m3, SfmexChainStatusInfo, o->status)
GETJ_(SfmexChainStatusInfo, _1_1m4, SfmexChainStatusInfo, o->counter)
DEL_(SfmexChainStatusInfo, SfmexChainStatusInfo)

NEW_(SfmexSmStatusInfo, _1_1c0, SfmexSmStatusInfo)
GETI_(SfmexSmStatusInfo, _1_1m1, SfmexSmStatusInfo, o->id)
GETI_(SfmexSmStatusInfo, _1_1m2, SfmexSmStatusInfo, o->status)
DEL_(SfmexSmStatusInfo, SfmexSmStatusInfo)

// ---- SfmexSimcard --------------------------------------------------------------------------------------
// The card's address: the one field the address's type names, the others dropped.
static void setCardAddress(SfmexSimcard& c, jlong addr) {
    SfmexSubscriberAddress* a = H<SfmexSubscriberAddress>(addr);
    if (!a || a->type < 0 || a->type > 2) return;
    for (const char* k : kAddrKeys) dropField(c.f, k);
    setField(c.f, kAddrKeys[a->type], a->addr);
}
NEW_(SfmexSimcard, _1_1c0, SfmexSimcard)
JF(jlong, SfmexSimcard, _1_1c1)(JNIEnv*, jobject, jlong addr) {
    SfmexSimcard* c = new SfmexSimcard;
    setCardAddress(*c, addr);
    return J(c);
}
COPY_(SfmexSimcard, _1_1c2, SfmexSimcard)
GETS_(SfmexSimcard, _1_1m3, SfmexSimcard, dumpFields(o->f))
JF(void, SfmexSimcard, _1_1m4)(JNIEnv*, jobject, jlong h, jlong addr) {
    if (SfmexSimcard* c = H<SfmexSimcard>(h)) setCardAddress(*c, addr);
}
FTXT_(SfmexSimcard, _1_1m5, "iccid")
FTXT_(SfmexSimcard, _1_1m6, "imsi")
FTXT_(SfmexSimcard, _1_1m7, "da")
FTXT_(SfmexSimcard, _1_1m8, "min")
FTXT_(SfmexSimcard, _1_1m9, "tmin")
FTXT_(SfmexSimcard, _1_1m10, "msisdn")
FINT_(SfmexSimcard, _1_1m11, "mode")
FTXT_(SfmexSimcard, _1_1m12, "profile")
DEL_(SfmexSimcard, SfmexSimcard)

// ---- SfmexCardProfile, SfmexSimApplication(List), SfmexSimFileInfo(List) ----------------------------------
NEW_(SfmexCardProfile, _1_1c0, SfmexCardProfile)
COPY_(SfmexCardProfile, _1_1c1, SfmexCardProfile)
GETS_(SfmexCardProfile, _1_1m2, SfmexCardProfile, profileText(*o))
FSET_(SfmexCardProfile, _1_1m3, "name")
FTXT_(SfmexCardProfile, _1_1m4, "name")
FTXT_(SfmexCardProfile, _1_1m5, "mask")
FTXT_(SfmexCardProfile, _1_1m6, "chip")
FTXT_(SfmexCardProfile, _1_1m7, "vendor")
FTXT_(SfmexCardProfile, _1_1m8, "protocol")
FTXT_(SfmexCardProfile, _1_1m9, "desc")
FINT_(SfmexCardProfile, _1_1m10, "memory")
FINT_(SfmexCardProfile, _1_1m11, "maxgap")
GETM_(SfmexCardProfile, _1_1m12, SfmexSimApplicationList, apps)
DEL_(SfmexCardProfile, SfmexCardProfile)

NEW_(SfmexSimApplication, _1_1c0, SfmexSimApplication)
COPY_(SfmexSimApplication, _1_1c1, SfmexSimApplication)
GETS_(SfmexSimApplication, _1_1m2, SfmexSimApplication, appText(*o, ""))
FSET_(SfmexSimApplication, _1_1m3, "name")
FTXT_(SfmexSimApplication, _1_1m4, "name")
GETI_(SfmexSimApplication, _1_1m5, SfmexSimApplication, strtol(o->f.get("tar").c_str(), nullptr, 16))
FINT_(SfmexSimApplication, _1_1m6, "pid")
FINT_(SfmexSimApplication, _1_1m7, "dcs")
FINT_(SfmexSimApplication, _1_1m8, "security")
FTXT_(SfmexSimApplication, _1_1m9, "aid")
GETM_(SfmexSimApplication, _1_1m10, SfmexSimFileInfoList, files)
DEL_(SfmexSimApplication, SfmexSimApplication)
RECLIST_(SfmexSimApplicationList, "name")

NEW_(SfmexSimFileInfo, _1_1c0, SfmexSimFileInfo)
COPY_(SfmexSimFileInfo, _1_1c1, SfmexSimFileInfo)
GETS_(SfmexSimFileInfo, _1_1m2, SfmexSimFileInfo, dumpFields(o->f))
FSET_(SfmexSimFileInfo, _1_1m3, "path")
FTXT_(SfmexSimFileInfo, _1_1m4, "name")
FTXT_(SfmexSimFileInfo, _1_1m5, "type")
FTXT_(SfmexSimFileInfo, _1_1m6, "path")
FINT_(SfmexSimFileInfo, _1_1m7, "recsize")
FINT_(SfmexSimFileInfo, _1_1m8, "records")
FINT_(SfmexSimFileInfo, _1_1m9, "save")
DEL_(SfmexSimFileInfo, SfmexSimFileInfo)
RECLIST_(SfmexSimFileInfoList, "path")
