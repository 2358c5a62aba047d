// Stand-in for the maker's native SFMEX API: what the GSM and USIM files share (gsm.h): the
// codings of TS 51.011 / 24.008, and the file and element bases.
#include "gsm.h"
#include <algorithm>
#include <cstring>

// ---- codings ---------------------------------------------------------------------------------
static const char kNib[] = "0123456789*#pDEF";

bool toBcd(const std::string& s, uint8_t* p, size_t n) {
    if (s.size() > 2 * n) return false;
    Bytes b(n, 0xFF);
    for (size_t i = 0; i < s.size(); i++) {
        const char* c = s[i] ? strchr(kNib, s[i]) : nullptr;
        if (!c) return false;
        b[i / 2] = i % 2 ? (b[i / 2] & 0x0F) | (c - kNib) << 4 : (b[i / 2] & 0xF0) | (c - kNib);
    }
    memcpy(p, b.data(), n);
    return true;
}

std::string fromBcd(const uint8_t* p, size_t n) {
    std::string s;
    for (size_t i = 0; i < n; i++) {
        s += kNib[p[i] & 15];
        s += kNib[p[i] >> 4];
    }
    return s;
}

static const char* kDial = "0123456789*#p";

bool putNumber(const std::string& s, uint8_t* p, bool digitLen) {
    memset(p, 0xFF, 12);
    if (s.empty()) return true;
    bool intl = s[0] == '+';
    std::string d = s.substr(intl);
    if (!allOf(d, kDial) || !toBcd(d, p + 2, 10)) return false;
    p[0] = digitLen ? d.size() : 1 + (d.size() + 1) / 2;
    p[1] = intl ? 0x91 : 0x81;
    return true;
}

bool getNumber(const uint8_t* p, bool digitLen, std::string& s) {
    s.clear();
    if (p[0] == 0xFF) return true;
    size_t digits = digitLen ? p[0] : 2 * (p[0] - 1);
    if (p[0] < 1 || digits > 20) return false;
    std::string d = fromBcd(p + 2, (digits + 1) / 2).substr(0, digits);
    if (!d.empty() && d.back() == 'F') d.pop_back();
    s = ((p[1] & 0x70) == 0x10 ? "+" : "") + d;
    return allOf(d, kDial);
}

bool putAlpha(const std::u16string& t, uint8_t* p, size_t n) {
    std::string b;
    if (!encodeCs(t, csGSM0338, b)) {
        if (!encodeCs(t, csUCS2, b)) return false;
        b.insert(0, 1, '\x80');
    }
    if (b.size() > n) return false;
    memset(p, 0xFF, n);
    memcpy(p, b.data(), b.size());
    return true;
}

bool getAlpha(const uint8_t* p, size_t n, std::u16string& t) {
    std::string b((const char*)p, n);
    if (n && p[0] == 0x80) {
        b = b.substr(1, (n - 1) & ~1);
        while (b.size() >= 2 && b.compare(b.size() - 2, 2, "\xFF\xFF") == 0) b.resize(b.size() - 2);
        return decodeCs(b, csUCS2, t);
    }
    if (n > 2 && (p[0] == 0x81 || p[0] == 0x82)) {  // a count, a base, then GSM characters or base + bits 0..6
        size_t k = p[0] == 0x81 ? 3 : 4, end = k + p[1];
        if (end > n) return false;
        char16_t base = p[0] == 0x81 ? p[2] << 7 : p[2] << 8 | p[3];
        t.clear();
        for (size_t i = k, j; i < end; i = j) {
            std::u16string c;
            for (j = i; j < end && !(p[j] & 0x80); j++) {}
            if (!decodeCs(std::string((const char*)p + i, j - i), csGSM0338, c)) return false;
            t += c;
            if (j < end) t += char16_t(base + (p[j++] & 0x7F));
        }
        return true;
    }
    b.erase(b.find_last_not_of('\xFF') + 1);
    return decodeCs(b, csGSM0338, t);
}

bool putPlmnDigits(const std::string& d, uint8_t* p) {
    if (d.size() < 5 || d.size() > 6 || !allOf(d, "0123456789D")) return false;
    // nibble order: MCC 1 2 3, MNC 3, MNC 1 2
    return toBcd(d.substr(0, 3) + (d.size() == 6 ? d.substr(5) : "F") + d.substr(3, 2), p, 3);
}

std::string plmnDigits(const uint8_t* p) {
    std::string s = fromBcd(p, 3);
    std::string d = s.substr(0, 3) + s.substr(4) + (s[3] == 'F' ? "" : s.substr(3, 1));
    return allOf(d, "0123456789D") ? d : "";
}

bool putPlmn(int mcc, int mnc, uint8_t* p) {
    char d[16];
    snprintf(d, sizeof d, mnc < 100 ? "%03d%02d" : "%03d%03d", mcc, mnc);
    return mcc >= 0 && mcc <= 999 && mnc >= 0 && mnc <= 999 && putPlmnDigits(d, p);
}

bool getPlmn(const uint8_t* p, int& mcc, int& mnc) {
    std::string d = plmnDigits(p);
    if (!allOf(d)) return false;
    mcc = atoi(d.substr(0, 3).c_str());
    mnc = atoi(d.substr(3).c_str());
    return true;
}

std::u16string textIn(jlong h) {
    SfmexString* s = H<SfmexString>(h);
    return s ? textOf(*s) : std::u16string();
}

void textOut(jlong h, const std::u16string& t) {
    if (SfmexString* s = H<SfmexString>(h)) setText(*s, t);
}

void putOuts(JNIEnv* env, std::initializer_list<jintArray> a, std::initializer_list<int> v) {
    auto i = v.begin();
    for (jintArray x : a) putOut(env, x, (jint)*i++);
}

void putOuts(JNIEnv* env, std::initializer_list<jshortArray> a, std::initializer_list<int> v) {
    auto i = v.begin();
    for (jshortArray x : a) putOut(env, x, (jshort)*i++);
}

// ---- GsmFile, GsmElems, GsmFile_XDN ------------------------------------------------------------
GsmFile::GsmFile(int t, const char* a, const std::string& gsm, const std::string& usim, int st, int rs) {
    type = t;
    alias = a;
    paths[0] = gsm;
    paths[1] = usim.empty() ? gsm : usim;
    structure = st;
    recSize = rs;
    spec = g_defSpec;  // the default specification when it is built: a later default moves neither path nor layout
    path = paths[this->usim()];
}

int GsmFile::setSpec(int s) {
    spec = s;
    if (servesPath(path)) path = paths[usim()];  // a path set by setFilePath stays
    layout();
    return 0;
}

void GsmFile::imageLoaded() {
    if (paths[0] != paths[1] && servesPath(path) && (path == paths[1]) != usim())
        spec = path == paths[1] ? K(SfmexFile, Specification_E_TS_3GPP_31_102) : K(SfmexFile, Specification_E_TS_3GPP_51_011);
    layout();
}

void GsmElems::shape(int st, int size, int max) {
    structure = st;
    elemSize = size;
    recSize = st == tof_Transparent ? 0 : size;
    maxElems = max;
}

void GsmElems::imageLoaded() {
    int rs = recSize;  // the card's record size (makeFile), which may differ from the default
    GsmFile::imageLoaded();
    if (recSize && rs >= minSize()) elemSize = recSize = rs;
}

bool GsmElems::isSet(int n) const {
    return n <= count() && std::any_of(at(n), at(n) + elemSize, [](uint8_t b) { return b != 0xFF; });
}

int GsmElems::elem(int n, const uint8_t*& e) const {
    if (n < 1 || n > maxElems) return badNumber();
    if (!isSet(n)) return code_E_DataNotFound;
    e = at(n);
    return 0;
}

int GsmElems::put(int n, const Bytes& e) {
    if (n < 1 || n > maxElems) return badNumber();
    if (count() < n) img.resize(n * elemSize, pad);
    std::copy(e.begin(), e.end(), img.begin() + (n - 1) * elemSize);
    return 0;
}

int GsmElems::check(int n) const {
    const uint8_t* e;
    int rc = elem(n, e);
    return rc ? rc : valid(e);
}

int GsmElems::checkUpTo(int last) const {
    for (int n = 1; n <= last; n++)
        if (int rc = check(n)) return rc;
    return 0;
}

int GsmElems::lastSet() const {
    int n = count();
    while (n && !isSet(n)) n--;
    return n;
}

int GsmElems::next(int& n) {
    while (cur < count())
        if (isSet(++cur)) {
            n = cur;
            return 0;
        }
    return code_E_DataNotFound;
}

int GsmFile_XDN::decode(const uint8_t* e, Xdn& v) const {
    return getAlpha(e, alphaLen(), v.alpha) && getNumber(e + alphaLen(), false, v.number) ? 0 : code_E_InvalidData;
}

int GsmFile_XDN::write(int n, const Xdn& v) {
    Bytes e(elemSize, 0xFF);
    if (!putAlpha(v.alpha, e.data(), alphaLen()) || !putNumber(v.number, &e[alphaLen()], false)) return code_E_InvalidData;
    return put(n, e);
}
