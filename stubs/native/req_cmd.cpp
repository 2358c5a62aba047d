// Stand-in for the maker's native SFMEX API: APDU commands and JAM (applet) commands, their lists,
// and the command download, JAM download and JAM upload requests.
#include "req.h"

static std::string hex1(int b) { return toHex(Bytes{(uint8_t)b}); }

// ---- SfmexCommand --------------------------------------------------------------------------------------
// The instructions of TS 51.011 a command download may carry, with the length their data must have.
#define CT(t) K(SfmexCommand, type_E_##t)
static const struct Ins {
    uint8_t ins;
    int type;
    const char* name;
    size_t dataMin, dataMax;
} kIns[] = {
    {0xA4, CT(Select), "Select", 2, 2}, {0xB0, CT(ReadBinary), "ReadBinary", 0, 0},
    {0xD6, CT(UpdateBinary), "UpdateBinary", 1, 255}, {0xB2, CT(ReadRecord), "ReadRecord", 0, 0},
    {0xDC, CT(UpdateRecord), "UpdateRecord", 1, 255}, {0xC2, CT(Envelope), "Envelope", 1, 255},
    {0x32, CT(Increase), "Increase", 3, 3}, {0xA2, CT(Seek), "Seek", 1, 255},
    {0x04, CT(Invalidate), "Invalidate", 0, 0}, {0x44, CT(Rehablitate), "Rehabilitate", 0, 0},
    // the others: STATUS, GET RESPONSE, VERIFY/CHANGE/DISABLE/ENABLE/UNBLOCK CHV, RUN GSM ALGORITHM
    {0xF2, CT(CommandDownload), "Status", 0, 0}, {0xC0, CT(CommandDownload), "GetResponse", 0, 0},
    {0x20, CT(CommandDownload), "VerifyChv", 8, 8}, {0x24, CT(CommandDownload), "ChangeChv", 16, 16},
    {0x26, CT(CommandDownload), "DisableChv", 8, 8}, {0x28, CT(CommandDownload), "EnableChv", 8, 8},
    {0x2C, CT(CommandDownload), "UnblockChv", 16, 16}, {0x88, CT(CommandDownload), "RunGsmAlgorithm", 16, 16}};

static const Ins* insOf(const SfmexCommand& c) {
    if (c.cmd.size() >= 2)
        for (auto& i : kIns)
            if (i.ins == c.cmd[1]) return &i;
    return nullptr;
}

int commandType(const SfmexCommand& c) {
    const Ins* i = insOf(c);
    return i ? i->type : CT(Unknown);
}

std::string commandProblem(const SfmexCommand& c) {
    if (c.cmd.size() != 4 && c.cmd.size() != 5)
        return "a command header is CLA INS P1 P2 [P3], not " + std::to_string(c.cmd.size()) + " bytes";
    const Ins* i = insOf(c);
    if (!i) return "unknown instruction " + hex1(c.cmd[1]);
    if (c.data.size() < i->dataMin || c.data.size() > i->dataMax)
        return std::string(i->name) + " takes " + std::to_string(i->dataMin) + " to " + std::to_string(i->dataMax) +
               " data bytes, not " + std::to_string(c.data.size());
    if (c.cmd.size() == 5 && !c.data.empty() && c.cmd[4] != c.data.size())
        return "P3 " + hex1(c.cmd[4]) + " is not the data length " + std::to_string(c.data.size());
    return "";
}

std::string commandDescription(const SfmexCommand& c) {
    const Ins* i = insOf(c);
    return std::string(i ? i->name : "Unknown") + " " + toHex(c.cmd) + (c.data.empty() ? "" : " " + toHex(c.data));
}

// isValid: 1, or 0 with err filled with why.
static jint validity(jlong err, const std::string& why) {
    if (why.empty()) return ok(err), 1;
    fail(err, code_E_InvalidData, why);
    return 0;
}

// Command bytes from an SfmexString or the first len bytes of an array.
static Bytes arr(JNIEnv* env, jbyteArray a, jshort len) { return jbytes(env, a, len < 0 ? 0 : len); }

NEW_(SfmexCommand, _1_1c0, SfmexCommand)
JF(void, SfmexCommand, _1_1m1)(JNIEnv*, jobject, jlong h, jlong s) { if (SfmexCommand* c = H<SfmexCommand>(h)) c->cmd = toBytes(S(s)); }
JF(void, SfmexCommand, _1_1m2)(JNIEnv*, jobject, jlong h, jlong s) { if (SfmexCommand* c = H<SfmexCommand>(h)) c->data = toBytes(S(s)); }
JF(void, SfmexCommand, _1_1m3)(JNIEnv* env, jobject, jlong h, jbyteArray a, jshort len) {
    if (SfmexCommand* c = H<SfmexCommand>(h)) c->cmd = arr(env, a, len);
}
JF(void, SfmexCommand, _1_1m4)(JNIEnv* env, jobject, jlong h, jbyteArray a) {
    if (SfmexCommand* c = H<SfmexCommand>(h)) c->cmd = jbytes(env, a);
}
JF(void, SfmexCommand, _1_1m5)(JNIEnv* env, jobject, jlong h, jbyteArray a, jshort len) {
    if (SfmexCommand* c = H<SfmexCommand>(h)) c->data = arr(env, a, len);
}
JF(jint, SfmexCommand, _1_1m6)(JNIEnv*, jobject, jlong h, jlong err) {
    SfmexCommand* c = H<SfmexCommand>(h);
    return validity(err, c ? commandProblem(*c) : "no command");
}
GETI_(SfmexCommand, _1_1m7, SfmexCommand, o->number)
GETI_(SfmexCommand, _1_1m8, SfmexCommand, commandType(*o))
GETS_(SfmexCommand, _1_1m9, SfmexCommand, commandDescription(*o))
GETS_(SfmexCommand, _1_1m10, SfmexCommand, toStr(o->data))
GETS_(SfmexCommand, _1_1m11, SfmexCommand, o->path)
DEL_(SfmexCommand, SfmexCommand)

// ---- SfmexJamCommand: type P1 P2 P3 and data --------------------------------------------------------------
struct SfmexJamCommand : Obj {
    int type = 0;
    uint8_t p1 = 0, p2 = 0, p3 = 0;
    Bytes data;
};
static const char* const kJam[] = {"Install", "PutKey", "SetStatus", "Delete", "Load", "GetData", "GetStatus"};

static std::string jamProblem(const SfmexJamCommand& c) {
    if (c.type < 0x33 || c.type > 0x39) return "unknown JAM command type " + hex1(c.type);
    if (c.data.size() > 255) return "JAM command data over 255 bytes";
    if (c.data.empty() && (c.type <= 0x34 || c.type == 0x36 || c.type == 0x37))
        return std::string(kJam[c.type - 0x33]) + " needs data";
    if (!c.data.empty() && c.p3 != c.data.size())
        return "P3 " + hex1(c.p3) + " is not the data length " + std::to_string(c.data.size());
    return "";
}

NEW_(SfmexJamCommand, _1_1c0, SfmexJamCommand)
JF(jint, SfmexJamCommand, _1_1m1)(JNIEnv*, jobject, jlong h, jlong err) {
    SfmexJamCommand* c = H<SfmexJamCommand>(h);
    return validity(err, c ? jamProblem(*c) : "no JAM command");
}
SETV_(SfmexJamCommand, _1_1m2, SfmexJamCommand, jint, o->type = v)
SETV_(SfmexJamCommand, _1_1m3, SfmexJamCommand, jbyte, o->p1 = (uint8_t)v)
SETV_(SfmexJamCommand, _1_1m4, SfmexJamCommand, jbyte, o->p2 = (uint8_t)v)
SETV_(SfmexJamCommand, _1_1m5, SfmexJamCommand, jbyte, o->p3 = (uint8_t)v)
JF(void, SfmexJamCommand, _1_1m6)(JNIEnv* env, jobject, jlong h, jbyteArray a, jshort len) {
    if (SfmexJamCommand* c = H<SfmexJamCommand>(h)) c->data = arr(env, a, len);
}
JF(void, SfmexJamCommand, _1_1m7)(JNIEnv*, jobject, jlong h, jlong s) {
    if (SfmexJamCommand* c = H<SfmexJamCommand>(h)) c->data = toBytes(S(s));
}
DEL_(SfmexJamCommand, SfmexJamCommand)

// ---- the command lists -----------------------------------------------------------------------------------
struct SfmexCommandList : ListOf<SfmexCommand> {};
struct SfmexJamCommandList : ListOf<SfmexJamCommand> {};
#define CMDLIST_(cls, C) \
    NEW_(cls, _1_1c0, cls) \
    GETI_(cls, _1_1m1, cls, o->items.size()) \
    JF(jint, cls, _1_1m2)(JNIEnv*, jobject, jlong h, jlong c, jlong err) { \
        cls* l = H<cls>(h); \
        C* cmd = H<C>(c); \
        if (!l || !cmd) return fail(err, code_E_InvalidData); \
        l->items.push_back(*cmd); \
        return ok(err); \
    } \
    CALL_(cls, _1_1m3, cls, o->flush()) \
    GETI_(cls, _1_1m4, cls, o->items.empty()) \
    DEL_(cls, cls)
CMDLIST_(SfmexCommandList, SfmexCommand)
CMDLIST_(SfmexJamCommandList, SfmexJamCommand)

// ---- the requests: after the download fields, a cmd= or jam= field a command, each
// "<hex header>:<hex data>" (header CLA INS P1 P2 [P3], or type P1 P2 P3) -----------------------------------
static std::string wire(const SfmexCommand& c) { return toHex(c.cmd) + ":" + toHex(c.data); }
static std::string wire(const SfmexJamCommand& c) { return toHex(Bytes{(uint8_t)c.type, c.p1, c.p2, c.p3}) + ":" + toHex(c.data); }
static std::string problem(const SfmexCommand& c) { return commandProblem(c); }
static std::string problem(const SfmexJamCommand& c) { return jamProblem(c); }

// The first command's problem, by its number; "" when every one can be sent.
template <class C> static std::string listProblem(const std::vector<C>& l) {
    if (l.empty()) return "no command list set";
    for (size_t i = 0; i < l.size(); i++) {
        std::string why = problem(l[i]);
        if (!why.empty()) return "command " + std::to_string(i + 1) + ": " + why;
    }
    return "";
}

template <class L> struct ListDownload : SfmexDownloadRequest {
    L cmds;
    const char *op, *key;
    ListDownload(const char* o, const char* k) : op(o), key(k) {}
    int toWire(Msg& m, std::string& desc) const override {
        std::string why = listProblem(cmds.items);
        if (!why.empty()) return bad(desc, why);
        if (int rc = dlWire(m, op, desc)) return rc;
        for (auto& c : cmds.items) m.add(key, wire(c));
        return 0;
    }
};
struct SfmexCommandDownloadRequest : ListDownload<SfmexCommandList> {
    SfmexCommandDownloadRequest() : ListDownload("commandDownload", "cmd") {}
};
struct SfmexJamDownloadRequest : ListDownload<SfmexJamCommandList> {
    SfmexJamDownloadRequest() : ListDownload("jamDownload", "jam") {}
};

// setCommandList: the void form takes the list as it is (execute checks it), the other checks first.
#define SETLIST_(cls, L) \
    NEW_(cls, _1_1c0, cls) \
    JF(void, cls, _1_1m1)(JNIEnv*, jobject, jlong h, jlong l) { \
        if (cls* o = H<cls>(h)) o->cmds = H<L>(l) ? *H<L>(l) : L(); \
    } \
    JF(jint, cls, _1_1m2)(JNIEnv*, jobject, jlong h, jlong l, jlong err) { \
        cls* o = H<cls>(h); \
        L* list = H<L>(l); \
        if (!o || !list) return fail(err, code_E_InvalidData); \
        std::string why = listProblem(list->items); \
        if (!why.empty()) return fail(err, code_E_InvalidData, why); \
        o->cmds = *list; \
        return ok(err); \
    }
SETLIST_(SfmexCommandDownloadRequest, SfmexCommandList)
SETLIST_(SfmexJamDownloadRequest, SfmexJamCommandList)

// jamUpload: the upload fields, app and one jam= field.
struct SfmexJamUploadRequest : SfmexUploadRequest {
    bool hasCmd = false;
    SfmexJamCommand cmd;
    int toWire(Msg& m, std::string& desc) const override {
        if (!hasCmd) return bad(desc, "no JAM command set");
        std::string why = jamProblem(cmd);
        if (!why.empty()) return bad(desc, why);
        if (int rc = otaWire(m, "jamUpload", desc)) return rc;
        m.add("app", appName).add("jam", wire(cmd));
        return 0;
    }
};
NEW_(SfmexJamUploadRequest, _1_1c0, SfmexJamUploadRequest)
JF(void, SfmexJamUploadRequest, _1_1m1)(JNIEnv*, jobject, jlong h, jlong c) {
    if (SfmexJamUploadRequest* o = H<SfmexJamUploadRequest>(h)) {
        SfmexJamCommand* s = H<SfmexJamCommand>(c);
        o->hasCmd = s != nullptr;
        o->cmd = s ? *s : SfmexJamCommand();
    }
}
