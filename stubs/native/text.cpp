// Stand-in for the maker's native SFMEX API: text. Character set conversion (iconv, and a table
// for GSM 03.38), and the natives of SfmexString and SfmexUniString.
#include "sfmex.h"
#include <cerrno>
#include <iconv.h>

std::atomic<int> g_defCharSet{csUTF8}, g_defCharEncoding{1 /* ceNONE */}, g_defEncodingToMobile{1 /* emGSM0338 */};

// ---- GSM 03.38 --------------------------------------------------------------------------------------
// The default alphabet (septets 0x00..0x7F) and the extension table reached through 0x1B.
static const char16_t kGsm[128] = {
    u'@', 0xA3, u'$', 0xA5, 0xE8, 0xE9, 0xF9, 0xEC, 0xF2, 0xC7, u'\n', 0xD8, 0xF8, u'\r', 0xC5, 0xE5,
    0x394, u'_', 0x3A6, 0x393, 0x39B, 0x3A9, 0x3A0, 0x3A8, 0x3A3, 0x398, 0x39E, 0x1B, 0xC6, 0xE6, 0xDF, 0xC9,
    u' ', u'!', u'"', u'#', 0xA4, u'%', u'&', u'\'', u'(', u')', u'*', u'+', u',', u'-', u'.', u'/',
    u'0', u'1', u'2', u'3', u'4', u'5', u'6', u'7', u'8', u'9', u':', u';', u'<', u'=', u'>', u'?',
    0xA1, u'A', u'B', u'C', u'D', u'E', u'F', u'G', u'H', u'I', u'J', u'K', u'L', u'M', u'N', u'O',
    u'P', u'Q', u'R', u'S', u'T', u'U', u'V', u'W', u'X', u'Y', u'Z', 0xC4, 0xD6, 0xD1, 0xDC, 0xA7,
    0xBF, u'a', u'b', u'c', u'd', u'e', u'f', u'g', u'h', u'i', u'j', u'k', u'l', u'm', u'n', u'o',
    u'p', u'q', u'r', u's', u't', u'u', u'v', u'w', u'x', u'y', u'z', 0xE4, 0xF6, 0xF1, 0xFC, 0xE0};
static const struct { uint8_t septet; char16_t ch; } kGsmExt[] = {
    {0x0A, 0x0C}, {0x14, u'^'}, {0x28, u'{'}, {0x29, u'}'}, {0x2F, u'\\'},
    {0x3C, u'['}, {0x3D, u'~'}, {0x3E, u']'}, {0x40, u'|'}, {0x65, 0x20AC}};

static bool gsmDecode(const std::string& in, std::u16string& out) {
    std::u16string r;
    for (size_t i = 0; i < in.size(); i++) {
        uint8_t c = (uint8_t)in[i];
        if (c > 0x7F) return false;
        if (c == 0x1B && i + 1 < in.size()) {
            uint8_t e = (uint8_t)in[++i];
            char16_t ch = 0;
            for (auto& x : kGsmExt)
                if (x.septet == e) ch = x.ch;
            if (!ch) return false;
            r += ch;
        } else {
            r += kGsm[c];
        }
    }
    out.swap(r);
    return true;
}

static bool gsmEncode(const std::u16string& in, std::string& out) {
    std::string r;
    for (char16_t ch : in) {
        int found = -1;
        for (int i = 0; i < 128 && found < 0; i++)
            if (kGsm[i] == ch && i != 0x1B) found = i;
        if (found >= 0) {
            r += (char)found;
            continue;
        }
        for (auto& x : kGsmExt)
            if (x.ch == ch) found = x.septet;
        if (found < 0) return false;
        r += (char)0x1B;
        r += (char)found;
    }
    out.swap(r);
    return true;
}

// ---- iconv ---------------------------------------------------------------------------------------------
static const char* iconvName(int cs) {
    switch (cs) {
    case csASCII: return "ASCII";
    case csISO8859_1: return "ISO-8859-1";
    case csISO8859_2: return "ISO-8859-2";
    case csISO8859_5: return "ISO-8859-5";
    case csISO8859_7: return "ISO-8859-7";
    case csISO8859_8: return "ISO-8859-8";
    case csISO8859_9: return "ISO-8859-9";
    case csUCS2: return "UCS-2BE";
    case csGB2312: return "GB2312";
    case csBIG5: return "BIG5";
    case csKOI8: return "KOI8-R";
    case csUTF8: return "UTF-8";
    case csUTF7: return "UTF-7";
    }
    return nullptr;
}

#if __BYTE_ORDER__ == __ORDER_LITTLE_ENDIAN__
static const char* kU16 = "UTF-16LE";
#else
static const char* kU16 = "UTF-16BE";
#endif

static bool convert(const char* to, const char* from, const char* in, size_t inLen, std::string& out) {
    iconv_t cd = iconv_open(to, from);
    if (cd == (iconv_t)-1) return false;
    std::string r;
    char buf[1024];
    char* src = const_cast<char*>(in);
    bool good = true;
    while (good && inLen > 0) {
        char* dst = buf;
        size_t room = sizeof buf;
        if (iconv(cd, &src, &inLen, &dst, &room) == (size_t)-1 && errno != E2BIG) good = false;
        r.append(buf, dst - buf);
    }
    char* dst = buf;
    size_t room = sizeof buf;
    if (good && iconv(cd, nullptr, nullptr, &dst, &room) == (size_t)-1) good = false;  // ends a shift state (UTF-7)
    r.append(buf, dst - buf);
    iconv_close(cd);
    if (good) out.swap(r);
    return good;
}

bool decodeCs(const std::string& bytes, int cs, std::u16string& out) {
    if (cs == csGSM0338) return gsmDecode(bytes, out);
    const char* name = iconvName(cs);
    std::string r;
    if (!name || !convert(kU16, name, bytes.data(), bytes.size(), r)) return false;
    out.assign(reinterpret_cast<const char16_t*>(r.data()), r.size() / 2);
    return true;
}

bool encodeCs(const std::u16string& text, int cs, std::string& out) {
    if (cs == csGSM0338) return gsmEncode(text, out);
    const char* name = iconvName(cs);
    return name && convert(name, kU16, reinterpret_cast<const char*>(text.data()), text.size() * 2, out);
}

std::string u8(const std::u16string& text) {
    std::string r;
    encodeCs(text, csUTF8, r);
    return r;
}

std::u16string u16(const std::string& s) {
    std::u16string r;
    if (!decodeCs(s, csUTF8, r)) decodeCs(s, csISO8859_1, r);
    return r;
}

std::string plainBytes(const std::u16string& text) {
    std::string r;
    for (char16_t c : text) {
        if (c > 0xFF) return u8(text);
        r += (char)c;
    }
    return plainText(r) == text ? r : u8(text);  // ISO 8859-1 bytes that read back as other UTF-8 text go as UTF-8
}

std::u16string plainText(const std::string& bytes) {
    std::u16string r;
    if (decodeCs(bytes, csUTF8, r)) return r;
    for (unsigned char c : bytes) r += (char16_t)c;
    return r;
}

std::u16string textOf(const SfmexString& str) {
    std::u16string r;
    const SfmexUniString* u = dynamic_cast<const SfmexUniString*>(&str);
    if (u && decodeCs(str.s, u->charSet, r)) return r;
    return plainText(str.s);
}

bool setText(SfmexString& str, const std::u16string& text) {
    SfmexUniString* u = dynamic_cast<SfmexUniString*>(&str);
    if (!u) {
        str.s = plainBytes(text);
    } else if (!encodeCs(text, u->charSet, str.s)) {
        if (!encodeCs(text, csUCS2, str.s)) return false;
        u->charSet = csUCS2;
    }
    return true;
}

// The first length characters (none for a negative length) of a Java string.
static std::u16string head(JNIEnv* env, jstring s, jshort length) {
    std::u16string t = jtext(env, s);
    return t.substr(0, length < 0 ? 0 : (size_t)length);
}

// ---- SfmexString ---------------------------------------------------------------------------------------
NEW_(SfmexString, _1_1c0, SfmexString)
JF(jlong, SfmexString, _1_1c1)(JNIEnv* env, jobject, jstring s, jshort length) {
    return J(new SfmexString(plainBytes(head(env, s, length))));
}
JF(jlong, SfmexString, _1_1c2)(JNIEnv* env, jobject, jstring s) { return J(new SfmexString(plainBytes(jtext(env, s)))); }
JF(jlong, SfmexString, _1_1c3)(JNIEnv*, jobject, jlong src) { return J(new SfmexString(S(src))); }
JF(jstring, SfmexString, _1_1m4)(JNIEnv* env, jobject, jlong h) {
    SfmexString* s = H<SfmexString>(h);
    return jstring16(env, s ? textOf(*s) : std::u16string());
}
GETI_(SfmexString, _1_1m5, SfmexString, o->s.empty())
GETI_(SfmexString, _1_1m6, SfmexString, o->s.size())
JF(jbyteArray, SfmexString, _1_1m7)(JNIEnv* env, jobject, jlong h, jintArray length) {
    SfmexString* s = H<SfmexString>(h);
    if (!s) return jbyteArr(env, Bytes());
    std::string hex = toHex(toBytes(s->s));
    putOut(env, length, (jint)hex.size());
    return jbyteArr(env, toBytes(hex));
}
JF(jint, SfmexString, _1_1m8)(JNIEnv*, jobject, jlong h) {
    SfmexString* s = H<SfmexString>(h);
    if (!s) return code_E_InvalidData;
    Bytes bin;
    if (!fromHex(u8(textOf(*s)), bin)) return code_E_ConversionError;  // the hex digits as text, in a uni string's own set
    s->s = toStr(bin);
    return 0;
}
JF(jint, SfmexString, _1_1m9)(JNIEnv* env, jobject, jlong h, jstring str, jshort length) {
    SfmexString* s = H<SfmexString>(h);
    if (!s) return code_E_InvalidData;
    return setText(*s, head(env, str, length)) ? 0 : code_E_ConversionError;
}
JF(jint, SfmexString, _1_1m10)(JNIEnv* env, jobject, jlong h, jstring str) {
    SfmexString* s = H<SfmexString>(h);
    if (!s) return code_E_InvalidData;
    return setText(*s, jtext(env, str)) ? 0 : code_E_ConversionError;
}
JF(jint, SfmexString, _1_1m11)(JNIEnv*, jobject, jlong h) {
    SfmexString* s = H<SfmexString>(h);
    if (!s) return code_E_InvalidData;
    s->s.clear();
    return 0;
}
DEL_(SfmexString, SfmexString)

// ---- SfmexUniString ----------------------------------------------------------------------------------
static bool validCharSet(int v) { return (v >= csASCII && v <= csUTF7) || v == csGSM0338 || v == csNOTDEFINED; }
static bool validEncoding(int v) { return v == 1 || v == 30; }
static bool validToMobile(int v) { return v == 1 || v == 2 || v == 30; }

static SfmexUniString* uni(int cs, int ce, int etm) {
    SfmexUniString* u = new SfmexUniString;
    if (validCharSet(cs)) u->charSet = cs;
    if (validEncoding(ce)) u->charEncoding = ce;
    if (validToMobile(etm)) u->encodingToMobile = etm;
    return u;
}
static jlong uniText(int cs, int ce, int etm, const std::u16string& text) {
    SfmexUniString* u = uni(cs, ce, etm);
    setText(*u, text);
    return J(u);
}
static jlong uniBytes(int cs, int ce, int etm, const Bytes& b) {
    SfmexUniString* u = uni(cs, ce, etm);
    u->s = toStr(b);
    return J(u);
}

NEW_(SfmexUniString, _1_1c0, SfmexUniString)
JF(jlong, SfmexUniString, _1_1c1)(JNIEnv* env, jobject, jstring s, jshort length) {
    return uniText(0, 0, 0, head(env, s, length));
}
JF(jlong, SfmexUniString, _1_1c2)(JNIEnv* env, jobject, jstring s) { return uniText(0, 0, 0, jtext(env, s)); }
JF(jlong, SfmexUniString, _1_1c3)(JNIEnv* env, jobject, jint cs, jint ce, jint etm, jstring s, jshort length) {
    return uniText(cs, ce, etm, head(env, s, length));
}
JF(jlong, SfmexUniString, _1_1c4)(JNIEnv* env, jobject, jint cs, jint ce, jint etm, jstring s) {
    return uniText(cs, ce, etm, jtext(env, s));
}
JF(jlong, SfmexUniString, _1_1c5)(JNIEnv* env, jobject, jbyteArray b, jshort length) {
    return uniBytes(0, 0, 0, jbytes(env, b, length < 0 ? 0 : length));
}
JF(jlong, SfmexUniString, _1_1c6)(JNIEnv* env, jobject, jbyteArray b) { return uniBytes(0, 0, 0, jbytes(env, b)); }
JF(jlong, SfmexUniString, _1_1c7)(JNIEnv* env, jobject, jint cs, jint ce, jint etm, jbyteArray b, jshort length) {
    return uniBytes(cs, ce, etm, jbytes(env, b, length < 0 ? 0 : length));
}
JF(jlong, SfmexUniString, _1_1c8)(JNIEnv* env, jobject, jint cs, jint ce, jint etm, jbyteArray b) {
    return uniBytes(cs, ce, etm, jbytes(env, b));
}
COPY_(SfmexUniString, _1_1c9, SfmexUniString)

// Setters return 0, or code_E_InvalidData for a value outside the constants (or a bad handle).
#define UNISET_(m, check, target) \
    JF(jint, SfmexUniString, m)(JNIEnv*, jobject, jlong h, jint v) { \
        SfmexUniString* o = H<SfmexUniString>(h); \
        if (!o || !check(v)) return code_E_InvalidData; \
        target = v; \
        return 0; \
    }
UNISET_(_1_1m10, validCharSet, g_defCharSet)
GETI_(SfmexUniString, _1_1m11, SfmexUniString, g_defCharSet.load())
UNISET_(_1_1m12, validEncoding, g_defCharEncoding)
GETI_(SfmexUniString, _1_1m13, SfmexUniString, g_defCharEncoding.load())
UNISET_(_1_1m14, validToMobile, g_defEncodingToMobile)
GETI_(SfmexUniString, _1_1m15, SfmexUniString, g_defEncodingToMobile.load())
UNISET_(_1_1m16, validCharSet, o->charSet)
GETI_(SfmexUniString, _1_1m17, SfmexUniString, o->charSet)
UNISET_(_1_1m18, validEncoding, o->charEncoding)
GETI_(SfmexUniString, _1_1m19, SfmexUniString, o->charEncoding)
UNISET_(_1_1m20, validToMobile, o->encodingToMobile)
GETI_(SfmexUniString, _1_1m21, SfmexUniString, o->encodingToMobile)
