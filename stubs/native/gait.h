// Stand-in for the maker's native SFMEX API: what the GAIT (ANSI-136) file classes share, a field
// codec over the EF image, the GaitFile base and the glue of their natives.
//
// GAIT files have no layout or EF ids in any document here, so this stand-in fixes them:
// - each file lies under DF 7F24, with the EF id (6F01..6F21) given in its class line;
// - its fields follow in parameter order, each with a fixed big-endian width: the fewest bytes
//   whose all-0xFF pattern lies above the field's range (TIA/EIA-136 and the field names give the
//   ranges), so all 0xFF always means "unset" (0..15 takes one byte, 0..255 two);
// - data of variable length (texts, addresses) is a length byte and room for its longest value;
// - files of elements or records repeat that layout once per entry: the SID/SOC lists are
//   transparent files of 2-byte elements, the others linear fixed files; the number of entries of
//   UserGroupIDInfo and PandRSID is their number of records;
// - bytes no field uses are 0xFF.
#pragma once
#include "sfmex.h"

namespace gait {  // the names below are this area's own

// A field: a number in lo..hi (only: when not 0, the mask of the allowed values 0..31), or when
// bytes is set, data of lo..hi bytes. opt: may stay unset in a complete entry.
struct Fld {
    int64_t lo, hi;
    uint32_t only = 0;
    bool bytes = false, opt = false;
    int width() const;
};
inline Fld N(int64_t hi, int64_t lo = 0) { return {lo, hi}; }
inline Fld E(uint32_t only) { return {0, 31 - __builtin_clz(only), only}; }
inline Fld B(int64_t lo, int64_t hi) { return {lo, hi, 0, true}; }
inline Fld O(int64_t hi) { return {0, hi, 0, false, true}; }

struct Val {
    int64_t n = 0;
    Bytes b;
};
typedef std::vector<Val> Vals;
inline Val in(int64_t v) { Val r; r.n = v; return r; }

int64_t getRaw(const Bytes& img, size_t at, int w);
void putRaw(Bytes& img, size_t at, int w, int64_t v);

// The fields of a file, or of one of its entries, at their offsets.
struct Layout {
    std::vector<Fld> f;
    std::vector<size_t> off;
    size_t size = 0;
    Layout(std::initializer_list<Fld> l);
    int check(int i, const Val& v) const;                        // 0 or code_E_InvalidData
    void put(Bytes& img, size_t at, int i, const Val& v) const;  // at: the entry's offset
    int get(const Bytes& img, size_t at, int i, Val& v) const;   // 0, DataNotFound (unset) or InvalidData
    int entry(const Bytes& img, size_t at) const;                // every field but optional ones set, all valid
};

// The base of the GAIT file classes: a layout repeated once per entry (a single-value file has one).
struct GaitFile : SfmexFile {
    const Layout* lay;
    bool single;     // a single-value file: always one entry
    size_t cur = 0;  // getNextRecord's cursor: the entries before it are done
    GaitFile(int type, int ef, const char* alias, const Layout& l, int st = tof_Transparent, int n = 1);
    int count() const { return (int)(img.size() / lay->size); }
    int at(int n, size_t& o) const;  // the offset of entry n (1..count), or code_E_InvalidElementNumber
    int set(int n, int i, const Vals& v);  // fields i.. of entry n: checks them all, then encodes
    virtual int get(int n, int i, size_t k, Vals& v) const;  // k fields i.. of entry n
    virtual int check(int n) const { return lay->entry(img, (n - 1) * lay->size); }  // entry n complete and valid
    virtual bool ends(int n) const { return false; }          // entry n is an end-of-file mark
    virtual bool holds(int n) const { return !check(n); }     // entry n has data for getNextRecord
    int next();                 // the number of the next entry with data, 0 at the end
    int complete() const;       // every entry up to the end is complete and valid
    int resize(int n, int max); // sets the number of entries (records), 1..max
    void imageLoaded() override;
};

// Arguments and out-parameters of the natives, as field values.
struct BufH { jlong h; };  // an SfmexBuffer
struct StrH { jlong h; };  // an SfmexString
inline Val in(BufH b) { Val r; if (SfmexBuffer* p = H<SfmexBuffer>(b.h)) r.b = p->b; return r; }
inline Val in(StrH s) { Val r; r.b = toBytes(S(s.h)); return r; }
inline void out(JNIEnv* env, jintArray a, const Val& v) { putOut(env, a, (jint)v.n); }
inline void out(JNIEnv* env, jlongArray a, const Val& v) { putOut(env, a, (jlong)v.n); }
inline void out(JNIEnv*, BufH b, const Val& v) { if (SfmexBuffer* p = H<SfmexBuffer>(b.h)) p->b = v.b; }
inline void out(JNIEnv*, StrH s, const Val& v) { putS(s.h, toStr(v.b)); }

// Sets fields i.. of entry n from the arguments.
template <class T, class... A> jint setF(jlong h, jlong err, int n, int i, A... a) {
    T* f = H<T>(h);
    return status(err, f ? f->set(n, i, {in(a)...}) : code_E_InvalidData);
}
// Reads fields i.. of entry n into the out-parameters.
template <class T, class... P> jint getF(JNIEnv* env, jlong h, jlong err, int n, int i, P... o) {
    T* f = H<T>(h);
    Vals v;
    int rc = f ? f->get(n, i, sizeof...(P), v) : code_E_InvalidData;
    if (!rc) {
        size_t k = 0;
        (out(env, o, v[k++]), ...);
    }
    return status(err, rc);
}
// getNextRecord: the next entry with data, its number into e and its fields into the out-parameters.
template <class T, class... P> jint nextF(JNIEnv* env, jlong h, jintArray e, P... o) {
    T* f = H<T>(h);
    if (!f) return code_E_InvalidData;
    int n = f->next(), rc = n ? getF<T>(env, h, 0, n, 0, o...) : code_E_DataNotFound;
    if (!rc) putOut(env, e, n);
    return rc;
}
// The image of entry n; bad: the code of a number out of range.
template <class T> jint imageN(jlong h, int n, jlong err, int bad = code_E_InvalidElementNumber) {
    T* f = H<T>(h);
    size_t o;
    int rc = !f ? code_E_InvalidData : f->at(n, o) ? bad : f->check(n);
    return status(err, rc);
}
// The number of entries of a file whose entries are counted (0: unset), and setting it.
template <class T> jint countGet(JNIEnv* env, jlong h, jintArray out, jlong err) {
    T* f = H<T>(h);
    int rc = !f ? code_E_InvalidData : f->count() ? 0 : code_E_DataNotFound;
    if (!rc) putOut(env, out, f->count());
    return status(err, rc);
}
template <class T> jint countSet(jlong h, int n, int max, jlong err) {
    T* f = H<T>(h);
    return status(err, f ? f->resize(n, max) : code_E_InvalidData);
}

}  // namespace gait
using namespace gait;

// A GAIT file class of FileType_E_X, its EF id under DF 7F24, its layout and the base's other
// arguments; J is its JNI name (GAITFile_1X), made a name of the class too so that the glue below
// takes one name.
#define GAIT_(X, J, Base, ef, ...) \
    struct GAITFile_##X : Base { \
        GAITFile_##X() : Base(K(SfmexFile, FileType_E_##X), ef, "EF_" #X, __VA_ARGS__) {} \
        CLONE_(GAITFile_##X) \
    }; \
    typedef GAITFile_##X J; \
    REGISTER_FILE(K(SfmexFile, FileType_E_##X), GAITFile_##X) \
    NEW_(J, _1_1c0, GAITFile_##X)

// The natives of one field i of a single-value file: a setter taking JT, wrapped as W; a getter
// into PT, wrapped as W; ISET_ and IGET_ for int fields.
#define FSET_(J, m, i, JT, W) \
    JF(jint, J, m)(JNIEnv*, jobject, jlong h, JT v, jlong err) { return setF<J>(h, err, 1, i, W{v}); }
#define FGET_(J, m, i, PT, W) \
    JF(jint, J, m)(JNIEnv* env, jobject, jlong h, PT o, jlong err) { return getF<J>(env, h, err, 1, i, W{o}); }
#define ISET_(J, m, i) FSET_(J, m, i, jint, int64_t)
#define IGET_(J, m, i) FGET_(J, m, i, jintArray, jintArray)
// the image of the whole file, of entry n, and moveToFirst
#define IMAGE_(J, m) \
    JF(jint, J, m)(JNIEnv*, jobject, jlong h, jlong err) { J* f = H<J>(h); return status(err, f ? f->complete() : code_E_InvalidData); }
#define IMAGEN_(J, m) JF(jint, J, m)(JNIEnv*, jobject, jlong h, jint n, jlong err) { return imageN<J>(h, n, err); }
