// Stand-in for the maker's native SFMEX API: the shared helpers of sfmex.h (errors, hex, JNI,
// the wire message, the file registry), SfmexBuffer, SfmexError and the constant holders.
#include "sfmex.h"
#include <cstring>

// ---- errors ------------------------------------------------------------------------------------
static const char* const kCodeText[] = {
    "No error", "API not initialized", "API already initialized", "API initialization failure",
    "Download failed", "SIM card unavailable", "No server connection", "Invalid offset",
    "Invalid record number", "Invalid file path", "Invalid data", "Offset not set",
    "Record number not set", "Record does not exist", "Card already activated", "Card not activated",
    "No activation MIN", "Ongoing activation", "Wrong username or password", "Access control failed",
    "No user data found", "File list too big", "Unsupported API version", "File list containing MIN too big",
    "Data does not fit in chain", "Creating SM data failed", "Algorithm error", "OTA key error",
    "Supplier parameter error", "Failed to read from database", "Failed to write to database",
    "Database exception", "Database lost", "Shared object error", "OKS failure",
    "Internal queue full", "Flow control set", "Failed to update sequence",
    "Failed to send notification to API", "Grammar error", "Size mismatch", "Data not found",
    "Too late to cancel request", "Invalid element number", "List already set", "List full",
    "Item already in list", "Item not found in list", "Conversion error", "Destination address used by other SIM",
    "File definition not found", "No MIN in file list", "No MSISDN in file list", "Invalid mode",
    "Node routing error", "Send disabled", "No activation ongoing"};

const char* codeText(int code) {
    return code >= 0 && code < (int)(sizeof kCodeText / sizeof *kCodeText) ? kCodeText[code] : "Unknown error";
}

// Failures that may pass when tried again: the NTW, its nodes, database or queues.
static bool transient(int code) {
    switch (code) {
    case code_E_ApiInitializationFailure: case code_E_DownloadFailed: case code_E_SimCardUnavailable:
    case code_E_NoServerConnection: case code_E_OngoingActivation: case code_E_CreatingSmDataFailed:
    case code_E_FailedToReadFromDatabase: case code_E_FailedToWriteToDatabase: case code_E_DatabaseException:
    case code_E_DatabaseLost: case code_E_SharedObjectError: case code_E_OksFailure: case code_E_InternalQueueFull:
    case code_E_FlowControlSet: case code_E_FailedToUpdateSequence: case code_E_FailedToSendNotificationToApi:
    case code_E_NodeRoutingError: case code_E_SendDisable:
        return true;
    }
    return false;
}

int fail(jlong err, int code, const std::string& desc) {
    if (SfmexError* e = H<SfmexError>(err)) {
        e->type = transient(code) ? type_E_Error : type_E_PermanentError;
        e->code = code;
        e->desc = desc.empty() ? codeText(code) : desc;
    }
    return code;
}

int ok(jlong err) {
    if (SfmexError* e = H<SfmexError>(err)) {
        e->type = type_E_Ok;
        e->code = code_E_NoError;
        e->desc.clear();
    }
    return 0;
}

int status(jlong err, int rc, const std::string& desc) { return rc ? fail(err, rc, desc) : ok(err); }

// ---- strings, hex, JNI ---------------------------------------------------------------------------
const std::string& S(jlong h) {
    static const std::string empty;
    SfmexString* s = H<SfmexString>(h);
    return s ? s->s : empty;
}

void putS(jlong out, const std::string& v) {
    if (SfmexString* s = H<SfmexString>(out)) s->s = v;
}

jlong newS(const std::string& v) { return v.empty() ? 0 : J(new SfmexString(v)); }

std::string toHex(const Bytes& b) {
    static const char* d = "0123456789ABCDEF";
    std::string r;
    for (uint8_t c : b) {
        r += d[c >> 4];
        r += d[c & 15];
    }
    return r;
}

static int hexDigit(char c) {
    if (c >= '0' && c <= '9') return c - '0';
    if (c >= 'a' && c <= 'f') return c - 'a' + 10;
    if (c >= 'A' && c <= 'F') return c - 'A' + 10;
    return -1;
}

bool fromHex(const std::string& hex, Bytes& out) {
    if (hex.size() % 2) return false;
    Bytes r;
    for (size_t i = 0; i < hex.size(); i += 2) {
        int hi = hexDigit(hex[i]), lo = hexDigit(hex[i + 1]);
        if (hi < 0 || lo < 0) return false;
        r.push_back((uint8_t)(hi << 4 | lo));
    }
    out.swap(r);
    return true;
}

std::u16string jtext(JNIEnv* env, jstring s) {
    if (!s) return std::u16string();
    const jchar* c = env->GetStringChars(s, nullptr);
    std::u16string r(reinterpret_cast<const char16_t*>(c), env->GetStringLength(s));
    env->ReleaseStringChars(s, c);
    return r;
}

jstring jstring16(JNIEnv* env, const std::u16string& s) {
    return env->NewString(reinterpret_cast<const jchar*>(s.data()), (jsize)s.size());
}

Bytes jbytes(JNIEnv* env, jbyteArray a, jint len) {
    if (!a) return Bytes();
    jint n = env->GetArrayLength(a);
    if (len >= 0 && len < n) n = len;
    Bytes r(n);
    if (n) env->GetByteArrayRegion(a, 0, n, reinterpret_cast<jbyte*>(r.data()));
    return r;
}

jbyteArray jbyteArr(JNIEnv* env, const Bytes& b) {
    jbyteArray a = env->NewByteArray((jsize)b.size());
    if (a && !b.empty()) env->SetByteArrayRegion(a, 0, (jsize)b.size(), reinterpret_cast<const jbyte*>(b.data()));
    return a;
}

void putOut(JNIEnv* env, jintArray a, jint v) { if (a && env->GetArrayLength(a) > 0) env->SetIntArrayRegion(a, 0, 1, &v); }
void putOut(JNIEnv* env, jlongArray a, jlong v) { if (a && env->GetArrayLength(a) > 0) env->SetLongArrayRegion(a, 0, 1, &v); }
void putOut(JNIEnv* env, jshortArray a, jshort v) { if (a && env->GetArrayLength(a) > 0) env->SetShortArrayRegion(a, 0, 1, &v); }

// ---- wire message ----------------------------------------------------------------------------------
static std::string escape(const std::string& v) {
    std::string r;
    for (unsigned char c : v)
        r += c < 0x21 || c > 0x7E || c == '%' || c == '=' ? "%" + toHex(Bytes{c}) : std::string(1, (char)c);
    return r;
}

static std::string unescape(const std::string& v) {
    std::string r;
    for (size_t i = 0; i < v.size(); i++) {
        int hi, lo;
        if (v[i] == '%' && i + 2 < v.size() && (hi = hexDigit(v[i + 1])) >= 0 && (lo = hexDigit(v[i + 2])) >= 0) {
            r += (char)(hi << 4 | lo);
            i += 2;
        } else {
            r += v[i];
        }
    }
    return r;
}

bool Msg::has(const std::string& k) const {
    for (auto& p : f)
        if (p.first == k) return true;
    return false;
}

std::string Msg::get(const std::string& k, const std::string& def) const {
    for (auto& p : f)
        if (p.first == k) return p.second;
    return def;
}

long long Msg::num(const std::string& k, long long def) const {
    std::string v = get(k);
    if (v.empty()) return def;
    char* end = nullptr;
    long long n = strtoll(v.c_str(), &end, 10);
    return end && *end == 0 ? n : def;
}

std::vector<std::string> Msg::all(const std::string& k) const {
    std::vector<std::string> r;
    for (auto& p : f)
        if (p.first == k) r.push_back(p.second);
    return r;
}

std::string Msg::line() const {
    std::string r;
    for (auto& p : f) {
        if (!r.empty()) r += ' ';
        r += p.first + "=" + escape(p.second);
    }
    return r;
}

Msg Msg::parse(const std::string& line) {
    Msg m;
    size_t i = 0;
    while (i < line.size()) {
        size_t j = line.find(' ', i);
        if (j == std::string::npos) j = line.size();
        std::string field = line.substr(i, j - i);
        size_t eq = field.find('=');
        if (!field.empty()) {
            if (eq == std::string::npos) m.add(field, "");
            else m.add(field.substr(0, eq), unescape(field.substr(eq + 1)));
        }
        i = j + 1;
    }
    return m;
}

// ---- SIM file registry -------------------------------------------------------------------------------
std::atomic<int> g_defSpec{2};  // Specification_E_TS_3GPP_51_011

std::map<int, FileMaker>& fileMakers() {
    static std::map<int, FileMaker> m;
    return m;
}

SfmexFile* makeFile(int type, const std::string& path, int structure, int recSize, const Bytes& img) {
    SfmexFile* f = nullptr;
    auto it = fileMakers().find(type);
    if (it != fileMakers().end() && type != 56) f = it->second();
    for (auto i = fileMakers().begin(); !f && i != fileMakers().end(); ++i) {
        if (i->first == 56) continue;  // FileType_E_CustomFile serves any path: last
        std::unique_ptr<SfmexFile> probe(i->second());
        if (probe->servesPath(path)) f = probe.release();
    }
    if (!f) {
        auto custom = fileMakers().find(56);
        if (custom == fileMakers().end()) return nullptr;
        f = custom->second();
        f->structure = structure;
        f->recSize = recSize;
    }
    if (!path.empty()) f->path = path;
    if (recSize > 0 && (f->recSize > 0 || structure != tof_Transparent)) f->recSize = recSize;  // the card's records
    f->img = img;
    f->imageLoaded();
    return f;
}

std::string fileToWire(const SfmexFile& f) {
    return std::to_string(f.type) + ":" + f.path + ":" + std::to_string(f.structure) + ":" +
           std::to_string(f.recSize) + ":" + toHex(f.img);
}

SfmexFile* fileFromWire(const std::string& w) {
    std::vector<std::string> p;
    size_t i = 0, j;
    while ((j = w.find(':', i)) != std::string::npos && p.size() < 4) {
        p.push_back(w.substr(i, j - i));
        i = j + 1;
    }
    p.push_back(w.substr(i));
    Bytes img;
    if (p.size() != 5 || !fromHex(p[4], img)) return nullptr;
    return makeFile(atoi(p[0].c_str()), p[1], atoi(p[2].c_str()), atoi(p[3].c_str()), img);
}

// ---- SfmexBuffer -----------------------------------------------------------------------------------------
NEW_(SfmexBuffer, _1_1c0, SfmexBuffer)
COPY_(SfmexBuffer, _1_1c1, SfmexBuffer)
JF(jlong, SfmexBuffer, _1_1c2)(JNIEnv* env, jobject, jbyteArray data, jint size) {
    SfmexBuffer* b = new SfmexBuffer;
    if (size > 0) b->b = jbytes(env, data, size);
    return J(b);
}
JF(void, SfmexBuffer, _1_1m3)(JNIEnv*, jobject, jlong h, jlong other) {
    SfmexBuffer *b = H<SfmexBuffer>(h), *o = H<SfmexBuffer>(other);
    if (b && o) {
        Bytes add = o->b;  // may be b itself
        b->b.insert(b->b.end(), add.begin(), add.end());
    }
}
JF(jint, SfmexBuffer, _1_1m4)(JNIEnv* env, jobject, jlong h, jbyteArray data, jint size, jlong err) {
    SfmexBuffer* b = H<SfmexBuffer>(h);
    if (!b) return fail(err, code_E_InvalidData);
    jint have = data ? env->GetArrayLength(data) : 0;
    if (size < 0 || size > have)
        return fail(err, code_E_SizeMissMatch, "size " + std::to_string(size) + " outside the array of " + std::to_string(have));
    b->b = jbytes(env, data, size);
    return ok(err);
}
JF(jbyteArray, SfmexBuffer, _1_1m5)(JNIEnv* env, jobject, jlong h) {
    SfmexBuffer* b = H<SfmexBuffer>(h);
    return jbyteArr(env, b ? b->b : Bytes());
}
GETI_(SfmexBuffer, _1_1m6, SfmexBuffer, o->b.size())
GETI_(SfmexBuffer, _1_1m7, SfmexBuffer, o->b.empty())
DEL_(SfmexBuffer, SfmexBuffer)

// ---- SfmexError ------------------------------------------------------------------------------------------
NEW_(SfmexError, _1_1c0, SfmexError)
GETI_(SfmexError, _1_1m1, SfmexError, o->code)
GETI_(SfmexError, _1_1m2, SfmexError, o->type)
GETS_(SfmexError, _1_1m3, SfmexError, o->desc)
NEWS_(SfmexError, _1_1m4, SfmexError, o->desc)
DEL_(SfmexError, SfmexError)

// ---- constant holders: nothing but a native object to create and delete -----------------------------------
#define HOLDER_(cls) \
    struct cls##Holder : Obj {}; \
    NEW_(cls, _1_1cdefault, cls##Holder) \
    DEL_(cls, cls##Holder)
HOLDER_(SfmexNetworkMode)
HOLDER_(SfmexPoRType)
HOLDER_(SfmexTimestampType)
HOLDER_(SfmexNotificationType)
HOLDER_(SfmexRefreshType)
HOLDER_(SfmexRequestType)
HOLDER_(SfmexSmStatusCode)
HOLDER_(SfmexQueryStatusCode)
HOLDER_(SfmexStatusCode)
