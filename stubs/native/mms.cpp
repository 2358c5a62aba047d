// Stand-in for the maker's native SFMEX API: the MMS files, under DF GSM by TS 51.011 and under
// ADF USIM by TS 31.102 (the file's specification), and the objects they hold.
// EF MMSICP 6FD0 and EF MMSUCP 6FD2 (transparent): MMS connectivity parameters TLVs 'AB', each of
// '80' MMS implementation (01: WAP), '81' MMS relay/server, an '82' interface to core network and
// bearer for each interface, and an optional '83' gateway. Interfaces and gateways are WAP client
// provisioning parameters: the parameter's token, then a value token (0x80 and up) or text ended
// by 0x00.
// EF MMSUP 6FD1 (linear fixed): a record a user preference profile: '80' MMS implementation,
// '81' profile name (optional), '82' user preference information, as MMS encapsulation header
// fields: the field number | 0x80, then a value token, or for times the value length, the
// absolute or relative token and a long integer (length, then big-endian bytes).
#include "gsm.h"

// ---- BER-TLV ------------------------------------------------------------------------------------
static void putTlv(Bytes& out, int tag, const Bytes& v) {
    size_t n = v.size();
    out.push_back(tag);
    if (n > 0xFF) out.insert(out.end(), {0x82, uint8_t(n >> 8)});
    else if (n > 0x7F) out.push_back(0x81);
    out.push_back(n & 0xFF);
    out.insert(out.end(), v.begin(), v.end());
}
// Reads the TLV at pos and steps past it; false when it is cut short.
static bool getTlv(const Bytes& b, size_t& pos, int& tag, Bytes& v) {
    if (pos + 2 > b.size()) return false;
    tag = b[pos++];
    size_t n = b[pos++];
    if (n == 0x81 || n == 0x82) {
        size_t k = n - 0x80;
        if (pos + k > b.size()) return false;
        for (n = 0; k--;) n = n << 8 | b[pos++];
    } else if (n > 0x7F) {
        return false;
    }
    if (pos + n > b.size()) return false;
    v.assign(b.begin() + pos, b.begin() + pos + n);
    pos += n;
    return true;
}

// ---- values kept by parameter or header field number ------------------------------------------------
struct Range {
    int tag, lo, hi;
};
// The value tokens of the WAP parameters (the speed may be text too) and of the MMS header fields.
static const std::vector<Range> kWapTokens = {{0x09, 133, 142}, {0x0A, 144, 149}, {0x0C, 154, 159}, {0x10, 162, 186},
                                              {0x19, 154, 159}, {0x21, 133, 142}, {0x24, 202, 211}, {0x25, 197, 197}};
static const std::vector<Range> kUpTokens = {{6, 128, 129}, {15, 128, 130}, {16, 128, 129}, {20, 128, 129}};
enum { pSpeed = 0x25, pPort = 0x23, hDeliveryTime = 7, hExpiry = 8 };
static const Range* range(const std::vector<Range>& t, int tag) {
    for (auto& r : t)
        if (r.tag == tag) return &r;
    return nullptr;
}

struct Tokens : Obj {
    std::map<int, int> tok;  // 0, unknown, is not kept
    int getTok(int t) const {
        auto i = tok.find(t);
        return i == tok.end() ? 0 : i->second;
    }
    void setTok(int t, int v) {
        if (v) tok[t] = v;
        else tok.erase(t);
    }
    bool tokensIn(const std::vector<Range>& t) const {
        for (auto& p : tok) {
            const Range* r = range(t, p.first);
            if (!r || p.second < r->lo || p.second > r->hi) return false;
        }
        return true;
    }
};

struct MmsAuth : Obj {
    std::string user, password;
    int type = 0;
};
struct MmsRelay : Obj {
    std::string addr;
};

// An interface or gateway: its WAP parameters.
struct WapParams : Tokens {
    std::map<int, std::string> txt;
    int addrTag, authTag;  // the address (mandatory); the first of authentication type, name and secret
    WapParams(int addr, int auth) : addrTag(addr), authTag(auth) {}
    std::string getTxt(int t) const {
        auto i = txt.find(t);
        return i == txt.end() ? std::string() : i->second;
    }
    void setTxt(int t, const std::string& s) {
        if (!s.empty()) txt[t] = s;
        else txt.erase(t);
    }
    bool isSet() const { return !tok.empty() || !txt.empty(); }
    bool hasAuth() const { return getTok(authTag) || txt.count(authTag + 1) || txt.count(authTag + 2); }
    void setAuth(const MmsAuth* a) {
        setTok(authTag, a ? a->type : 0);
        setTxt(authTag + 1, a ? a->user : "");
        setTxt(authTag + 2, a ? a->password : "");
    }
    void getAuth(MmsAuth& a) const {
        a.type = getTok(authTag);
        a.user = getTxt(authTag + 1);
        a.password = getTxt(authTag + 2);
    }
    // The speed: the auto-bauding token, else a number of bits per second as text.
    void setSpeed(int v) {
        txt.erase(pSpeed);
        setTok(pSpeed, v == 197 ? v : 0);
        if (v && v != 197) txt[pSpeed] = std::to_string(v);
    }
    int getSpeed() const { return getTok(pSpeed) ? getTok(pSpeed) : atoi(getTxt(pSpeed).c_str()); }
    int check(std::string& desc) const {
        bool good = txt.count(addrTag) && tokensIn(kWapTokens);
        for (auto& p : txt)
            if (p.second.find('\0') != std::string::npos ||
                ((p.first == pPort || p.first == pSpeed) && p.second.find_first_not_of("0123456789") != std::string::npos))
                good = false;
        if (!good) desc = "an address is missing, or a value is out of its range";
        return good ? 0 : code_E_InvalidData;
    }
    Bytes encode() const {
        Bytes b;
        for (int p = 0; p < 0x80; p++) {
            if (tok.count(p)) b.insert(b.end(), {uint8_t(p), uint8_t(tok.at(p))});
            if (!txt.count(p)) continue;
            b.push_back(p);
            b.insert(b.end(), txt.at(p).begin(), txt.at(p).end());
            b.push_back(0);
        }
        return b;
    }
    bool decode(const Bytes& b) {
        tok.clear();
        txt.clear();
        for (size_t i = 0; i < b.size();) {
            int p = b[i++];
            if (i >= b.size()) return false;
            if (range(kWapTokens, p) && (p != pSpeed || b[i] >= 0x80)) {
                tok[p] = b[i++];
                continue;
            }
            size_t z = i;
            while (z < b.size() && b[z]) z++;
            if (z == b.size()) return false;
            txt[p] = std::string(b.begin() + i, b.begin() + z);
            i = z + 1;
        }
        return true;
    }
};
struct MmsGateway : WapParams {
    MmsGateway() : WapParams(0x20, 0x19) {}
};
struct MmsInterface : WapParams {
    MmsInterface() : WapParams(0x08, 0x0C) {}
};
typedef ListOf<MmsInterface> InterfaceList;

// Visits the TLVs of v until its end or a 0xFF tag (unused bytes); false when one is cut short.
template <class F> static bool eachTlv(const Bytes& v, F f) {
    size_t i = 0;
    int tag;
    Bytes x;
    while (i < v.size() && v[i] != 0xFF) {
        if (!getTlv(v, i, tag, x) || !f(tag, x)) return false;
    }
    return true;
}

// One connectivity parameters TLV.
struct CpTlv : Obj {
    std::string relay;
    MmsGateway gw;  // absent when not set
    InterfaceList ifs;
    // Appends the TLV 'AB' to out: the status.
    int encode(Bytes& out, std::string& desc) const {
        if (relay.empty() || ifs.items.empty()) {
            desc = "no MMS relay/server or no interface";
            return code_E_InvalidData;
        }
        Bytes v;
        putTlv(v, 0x80, {1});
        putTlv(v, 0x81, toBytes(relay));
        for (auto& i : ifs.items) {
            if (int rc = i.check(desc)) return rc;
            putTlv(v, 0x82, i.encode());
        }
        if (gw.isSet()) {
            if (int rc = gw.check(desc)) return rc;
            putTlv(v, 0x83, gw.encode());
        }
        putTlv(out, 0xAB, v);
        return 0;
    }
    bool decode(const Bytes& v) {
        return eachTlv(v, [this](int tag, const Bytes& x) {
            if (tag == 0x81) relay = toStr(x);
            if (tag == 0x83) return gw.decode(x);
            if (tag != 0x82) return true;
            ifs.items.emplace_back();
            return ifs.items.back().decode(x);
        });
    }
};
typedef ListOf<CpTlv> CpList;

// One user preference profile.
struct UpTlv : Tokens {
    std::string name;
    std::map<int, std::pair<long long, int>> time;  // header field -> value, TimeType_E_*
    std::pair<long long, int> getTime(int f) const {
        auto i = time.find(f);
        return i == time.end() ? std::pair<long long, int>() : i->second;
    }
    void setTime(int f, long long v, int type) {
        if (type) time[f] = {v, type};
        else time.erase(f);
    }
    bool valid() const {
        for (auto& t : time)
            if (t.second.first < 0 || t.second.second < 128 || t.second.second > 129) return false;
        return tokensIn(kUpTokens);
    }
    Bytes encode() const {
        Bytes info, rec;
        for (auto& p : tok) info.insert(info.end(), {uint8_t(0x80 | p.first), uint8_t(p.second)});
        for (auto& t : time) {
            Bytes n;
            unsigned long long v = t.second.first;
            do n.insert(n.begin(), v & 0xFF); while (v >>= 8);
            info.insert(info.end(), {uint8_t(0x80 | t.first), uint8_t(n.size() + 2), uint8_t(t.second.second), uint8_t(n.size())});
            info.insert(info.end(), n.begin(), n.end());
        }
        putTlv(rec, 0x80, {1});
        if (!name.empty()) putTlv(rec, 0x81, toBytes(name));
        putTlv(rec, 0x82, info);
        return rec;
    }
    bool decodeInfo(const Bytes& b) {
        for (size_t i = 0; i < b.size();) {
            int f = b[i++];
            if (!(f & 0x80) || i == b.size()) return false;
            f &= 0x7F;
            if (f != hDeliveryTime && f != hExpiry) {
                tok[f] = b[i++];
                continue;
            }
            size_t len = b[i++], n = i + 1 < b.size() ? b[i + 1] : 0;
            if (len != n + 2 || n < 1 || n > 8 || i + len > b.size()) return false;
            long long v = 0;
            for (size_t k = 0; k < n; k++) v = v << 8 | b[i + 2 + k];
            time[f] = {v, b[i]};
            i += len;
        }
        return true;
    }
    bool decode(const Bytes& rec) {
        return eachTlv(rec, [this](int tag, const Bytes& x) {
            if (tag == 0x81) name = toStr(x);
            return tag != 0x82 || decodeInfo(x);
        });
    }
};
typedef ListOf<UpTlv> UpList;

// ---- the files ------------------------------------------------------------------------------------
struct MmsFile : GsmFile {
    MmsFile(int t, const char* id, const char* a, int rs)
        : GsmFile(t, a, DF_GSM + std::string(id), ADF + std::string(id), rs ? tof_LinearFixed : tof_Transparent, rs) {}
};
struct IcpFile : MmsFile {
    CLONE_(IcpFile)
    IcpFile(int t = K(SfmexFile, FileType_E_MMSICP), const char* id = "6FD0", const char* a = "EF_MMSICP")
        : MmsFile(t, id, a, 0) {}
    int write(const CpList& l, std::string& desc) {
        Bytes b;
        for (auto& cp : l.items)
            if (int rc = cp.encode(b, desc)) return rc;
        img = b;
        return 0;
    }
    int read(CpList& l) const {
        std::string desc;
        bool good = eachTlv(img, [&](int tag, const Bytes& x) {
            Bytes again;
            l.items.emplace_back();
            return tag == 0xAB && l.items.back().decode(x) && !l.items.back().encode(again, desc);
        });
        return !good ? code_E_InvalidData : l.items.empty() ? code_E_DataNotFound : 0;
    }
};
struct UcpFile : IcpFile {
    CLONE_(UcpFile)
    UcpFile() : IcpFile(K(SfmexFile, FileType_E_MMSUCP), "6FD2", "EF_MMSUCP") {}
};
struct UpFile : MmsFile {
    CLONE_(UpFile)
    UpFile() : MmsFile(K(SfmexFile, FileType_E_MMSUP), "6FD1", "EF_MMSUP", 64) {}
    int write(const UpList& l, std::string& desc) {
        Bytes b;
        for (auto& up : l.items) {
            if (!up.valid()) return code_E_InvalidData;
            Bytes rec = up.encode();
            if ((int)rec.size() > recSize) {
                desc = "a profile takes " + std::to_string(rec.size()) + " bytes, a record " + std::to_string(recSize);
                return code_E_SizeMissMatch;
            }
            rec.resize(recSize, 0xFF);
            b.insert(b.end(), rec.begin(), rec.end());
        }
        img = b;
        return 0;
    }
    int read(UpList& l) const {
        for (int r = 0; r < nofRecords(); r++) {
            UpTlv up;
            if (img[r * recSize] == 0xFF) continue;  // unset
            if (!up.decode(Bytes(img.begin() + r * recSize, img.begin() + (r + 1) * recSize)) || !up.valid())
                return code_E_InvalidData;
            l.items.push_back(up);
        }
        return l.items.empty() ? code_E_DataNotFound : 0;
    }
};
REGISTER_FILE(K(SfmexFile, FileType_E_MMSICP), IcpFile)
REGISTER_FILE(K(SfmexFile, FileType_E_MMSUCP), UcpFile)
REGISTER_FILE(K(SfmexFile, FileType_E_MMSUP), UpFile)

// set, get and image of a file F holding a list L
template <class F, class L> static jint setList(jlong h, jlong list, jlong err) {
    F* f = H<F>(h);
    L* l = H<L>(list);
    std::string desc;
    if (!f || !l || l->items.empty()) return fail(err, code_E_InvalidData, "no list, or an empty one");
    return status(err, f->write(*l, desc), desc);
}
template <class F, class L> static jint getList(jlong h, jlong list, jlong err) {
    F* f = H<F>(h);
    L* l = H<L>(list);
    L r;
    int rc = f && l ? f->read(r) : code_E_InvalidData;
    if (!rc) *l = r;
    return status(err, rc);
}
template <class F, class L> static jint listImage(jlong h, jlong err) {
    F* f = H<F>(h);
    L r;
    return status(err, f ? f->read(r) : code_E_InvalidData);
}
#define LISTFILE_(cls, F, L) \
    NEW_(cls, _1_1c0, F) \
    JF(jint, cls, _1_1m1)(JNIEnv*, jobject, jlong h, jlong l, jlong err) { return setList<F, L>(h, l, err); } \
    JF(jint, cls, _1_1m2)(JNIEnv*, jobject, jlong h, jlong l, jlong err) { return getList<F, L>(h, l, err); } \
    JF(jint, cls, _1_1m3)(JNIEnv*, jobject, jlong h, jlong err) { return listImage<F, L>(h, err); }
LISTFILE_(GsmFile_1MMSICP, IcpFile, CpList)
LISTFILE_(GsmFile_1MMSUP, UpFile, UpList)
NEW_(GsmFile_1MMSUCP, _1_1c0, UcpFile)

// ---- the lists ------------------------------------------------------------------------------------
#define LIST_(cls, T, madd, mfirst, mnext, mempty, msize, mflush) \
    NEW_(cls, _1_1c0, ListOf<T>) \
    JF(jint, cls, madd)(JNIEnv*, jobject, jlong h, jlong item) { \
        ListOf<T>* l = H<ListOf<T>>(h); \
        T* i = H<T>(item); \
        if (!l || !i) return code_E_InvalidData; \
        l->items.push_back(*i); \
        return 0; \
    } \
    FIRST_(cls, mfirst, ListOf<T>) \
    NEXT_(cls, mnext, jint, ListOf<T>) \
    GETI_(cls, mempty, ListOf<T>, o->items.empty()) \
    GETI_(cls, msize, ListOf<T>, o->items.size()) \
    CALL_(cls, mflush, ListOf<T>, o->flush()) \
    DEL_(cls, ListOf<T>)
LIST_(SfmexMMSCPTLVList, CpTlv, _1_1m2, _1_1m3, _1_1m4, _1_1m5, _1_1m6, _1_1m7)
COPY_(SfmexMMSCPTLVList, _1_1c1, CpList)
LIST_(SfmexMMSInterfaceTLVList, MmsInterface, _1_1m2, _1_1m3, _1_1m4, _1_1m5, _1_1m6, _1_1m7)
COPY_(SfmexMMSInterfaceTLVList, _1_1c1, InterfaceList)
LIST_(SfmexMMSUPTLVList, UpTlv, _1_1m1, _1_1m2, _1_1m3, _1_1m4, _1_1m5, _1_1m6)

// ---- the objects ----------------------------------------------------------------------------------
#define OBJ_(cls, T) NEW_(cls, _1_1c0, T) COPY_(cls, _1_1c1, T) DEL_(cls, T)
// a text or token parameter: setter ms, getter mg
#define PTXT_(cls, ms, mg, T, p) \
    JF(void, cls, ms)(JNIEnv*, jobject, jlong h, jlong s) { if (T* o = H<T>(h)) o->setTxt(p, S(s)); } \
    GETS_(cls, mg, T, o->getTxt(p))
#define PTOK_(cls, ms, mg, T, p) SETV_(cls, ms, T, jint, o->setTok(p, v)) GETI_(cls, mg, T, o->getTok(p))
#define SETAUTH_(cls, m, T) JF(void, cls, m)(JNIEnv*, jobject, jlong h, jlong a) { if (T* o = H<T>(h)) o->setAuth(H<MmsAuth>(a)); }

OBJ_(SfmexMMSAuthInformation, MmsAuth)
SETS_(SfmexMMSAuthInformation, _1_1m2, MmsAuth, user)
SETS_(SfmexMMSAuthInformation, _1_1m3, MmsAuth, password)
SETV_(SfmexMMSAuthInformation, _1_1m4, MmsAuth, jint, o->type = v)
GETS_(SfmexMMSAuthInformation, _1_1m5, MmsAuth, o->user)
GETS_(SfmexMMSAuthInformation, _1_1m6, MmsAuth, o->password)
GETI_(SfmexMMSAuthInformation, _1_1m7, MmsAuth, o->type)

OBJ_(SfmexMMSRelayServer, MmsRelay)
SETS_(SfmexMMSRelayServer, _1_1m2, MmsRelay, addr)
GETS_(SfmexMMSRelayServer, _1_1m3, MmsRelay, o->addr)

OBJ_(SfmexMMSGatewayInformation, MmsGateway)
PTXT_(SfmexMMSGatewayInformation, _1_1m2, _1_1m7, MmsGateway, 0x20)
PTXT_(SfmexMMSGatewayInformation, _1_1m3, _1_1m8, MmsGateway, pPort)
PTOK_(SfmexMMSGatewayInformation, _1_1m4, _1_1m9, MmsGateway, 0x21)
PTOK_(SfmexMMSGatewayInformation, _1_1m5, _1_1m10, MmsGateway, 0x24)
SETAUTH_(SfmexMMSGatewayInformation, _1_1m6, MmsGateway)
JF(jint, SfmexMMSGatewayInformation, _1_1m11)(JNIEnv*, jobject, jlong h, jlong auth) {
    MmsGateway* o = H<MmsGateway>(h);
    MmsAuth* a = H<MmsAuth>(auth);
    if (!o || !a) return code_E_InvalidData;
    if (!o->hasAuth()) return code_E_DataNotFound;
    o->getAuth(*a);
    return 0;
}

OBJ_(SfmexMMSInterfaceTLV, MmsInterface)
PTXT_(SfmexMMSInterfaceTLV, _1_1m2, _1_1m8, MmsInterface, 0x08)
PTOK_(SfmexMMSInterfaceTLV, _1_1m3, _1_1m9, MmsInterface, 0x09)
PTOK_(SfmexMMSInterfaceTLV, _1_1m4, _1_1m10, MmsInterface, 0x10)
SETV_(SfmexMMSInterfaceTLV, _1_1m5, MmsInterface, jint, o->setSpeed(v))
GETI_(SfmexMMSInterfaceTLV, _1_1m11, MmsInterface, o->getSpeed())
PTOK_(SfmexMMSInterfaceTLV, _1_1m6, _1_1m12, MmsInterface, 0x0A)
SETAUTH_(SfmexMMSInterfaceTLV, _1_1m7, MmsInterface)
JF(void, SfmexMMSInterfaceTLV, _1_1m13)(JNIEnv*, jobject, jlong h, jlong auth) {
    MmsInterface* o = H<MmsInterface>(h);
    if (MmsAuth* a = H<MmsAuth>(auth))
        if (o) o->getAuth(*a);
}

OBJ_(SfmexMMSCPTLV, CpTlv)
JF(void, SfmexMMSCPTLV, _1_1m2)(JNIEnv*, jobject, jlong h, jlong relay) {
    MmsRelay* r = H<MmsRelay>(relay);
    if (CpTlv* o = H<CpTlv>(h)) o->relay = r ? r->addr : "";
}
JF(void, SfmexMMSCPTLV, _1_1m3)(JNIEnv*, jobject, jlong h, jlong gw) {
    MmsGateway* g = H<MmsGateway>(gw);
    if (CpTlv* o = H<CpTlv>(h)) o->gw = g ? *g : MmsGateway();
}
JF(void, SfmexMMSCPTLV, _1_1m4)(JNIEnv*, jobject, jlong h, jlong list) {
    InterfaceList* l = H<InterfaceList>(list);
    if (CpTlv* o = H<CpTlv>(h)) o->ifs.items = l ? l->items : std::vector<MmsInterface>();
}
JF(void, SfmexMMSCPTLV, _1_1m5)(JNIEnv*, jobject, jlong h, jlong relay) {
    MmsRelay* r = H<MmsRelay>(relay);
    if (CpTlv* o = H<CpTlv>(h))
        if (r) r->addr = o->relay;
}
JF(jint, SfmexMMSCPTLV, _1_1m6)(JNIEnv*, jobject, jlong h, jlong gw) {
    CpTlv* o = H<CpTlv>(h);
    MmsGateway* g = H<MmsGateway>(gw);
    if (!o || !g) return code_E_InvalidData;
    if (!o->gw.isSet()) return code_E_DataNotFound;
    *g = o->gw;
    return 0;
}
JF(void, SfmexMMSCPTLV, _1_1m7)(JNIEnv*, jobject, jlong h, jlong list) {
    InterfaceList* l = H<InterfaceList>(list);
    if (CpTlv* o = H<CpTlv>(h))
        if (l) *l = o->ifs;
}

OBJ_(SfmexMMSUPTLV, UpTlv)
SETS_(SfmexMMSUPTLV, _1_1m2, UpTlv, name)
PTOK_(SfmexMMSUPTLV, _1_1m3, _1_1m10, UpTlv, 20)
PTOK_(SfmexMMSUPTLV, _1_1m4, _1_1m11, UpTlv, 6)
PTOK_(SfmexMMSUPTLV, _1_1m5, _1_1m12, UpTlv, 16)
PTOK_(SfmexMMSUPTLV, _1_1m6, _1_1m13, UpTlv, 15)
GETS_(SfmexMMSUPTLV, _1_1m9, UpTlv, o->name)
#define TIME_(ms, mg, f) \
    JF(void, SfmexMMSUPTLV, ms)(JNIEnv*, jobject, jlong h, jlong v, jint type) { if (UpTlv* o = H<UpTlv>(h)) o->setTime(f, v, type); } \
    JF(void, SfmexMMSUPTLV, mg)(JNIEnv* env, jobject, jlong h, jlongArray v, jintArray type) { \
        if (UpTlv* o = H<UpTlv>(h)) { \
            putOut(env, v, (jlong)o->getTime(f).first); \
            putOut(env, type, o->getTime(f).second); \
        } \
    }
TIME_(_1_1m7, _1_1m14, hExpiry)
TIME_(_1_1m8, _1_1m15, hDeliveryTime)
