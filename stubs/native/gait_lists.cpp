// Stand-in for the maker's native SFMEX API: the GAIT SID and SOC lists (layout rule in gait.h).
#include "gait.h"

// A list is a transparent file of 2-byte elements, each a SID (15 bits) or SOC (12 bits), a filler
// or the end-of-file mark: codes above the values' range. getNextRecord skips fillers and unset
// elements and stops at the end-of-file mark; the whole image needs every element before it set.
static const int64_t kFiller = 0x8000, kEnd = 0x8001;
static const int kElements = 20;
static const Layout kSIDs{N(0x7FFF)}, kSOCs{N(4095)};

namespace gait {
struct GaitList : GaitFile {
    using GaitFile::GaitFile;
    int64_t raw(int n) const { return getRaw(img, (n - 1) * lay->size, lay->size); }
    bool mark(int n) const { return raw(n) == kFiller || raw(n) == kEnd; }
    int check(int n) const override { return mark(n) ? 0 : GaitFile::check(n); }
    bool ends(int n) const override { return raw(n) == kEnd; }
    bool holds(int n) const override { return !mark(n) && GaitFile::holds(n); }
    int get(int n, int i, size_t k, Vals& v) const override {
        size_t o;
        return !at(n, o) && mark(n) ? code_E_DataNotFound : GaitFile::get(n, i, k, v);
    }
    // puts a filler or the end-of-file mark (one only) at element n
    int setMark(int n, int64_t m) {
        size_t o;
        if (int rc = at(n, o)) return rc;
        for (int i = 1; m == kEnd && i <= count(); i++)
            if (ends(i)) putRaw(img, (i - 1) * lay->size, lay->size, 0xFFFF);
        putRaw(img, o, lay->size, m);
        return 0;
    }
    int end() const {
        for (int i = 1; i <= count(); i++)
            if (ends(i)) return i;
        return 0;
    }
};
}  // namespace gait
struct GAITFile_SIDList : GaitList {
    using GaitList::GaitList;
};
struct GAITFile_SOCList : GaitList {
    using GaitList::GaitList;
};
typedef GAITFile_SIDList GAITFile_1SIDList;
typedef GAITFile_SOCList GAITFile_1SOCList;

GAIT_(PartnerSIDList, GAITFile_1PartnerSIDList, GAITFile_SIDList, 0x6F0D, kSIDs, tof_Transparent, kElements)
GAIT_(FavoredSIDList, GAITFile_1FavoredSIDList, GAITFile_SIDList, 0x6F0E, kSIDs, tof_Transparent, kElements)
GAIT_(ForbiddenSIDList, GAITFile_1ForbiddenSIDList, GAITFile_SIDList, 0x6F0F, kSIDs, tof_Transparent, kElements)
GAIT_(PartnerSOCList, GAITFile_1PartnerSOCList, GAITFile_SOCList, 0x6F10, kSOCs, tof_Transparent, kElements)
GAIT_(FavoredSOCList, GAITFile_1FavoredSOCList, GAITFile_SOCList, 0x6F11, kSOCs, tof_Transparent, kElements)
GAIT_(ForbiddenSOCList, GAITFile_1ForbiddenSOCList, GAITFile_SOCList, 0x6F12, kSOCs, tof_Transparent, kElements)

template <class T> static jint setMark(jlong h, int n, int64_t m, jlong err) {
    T* f = H<T>(h);
    return status(err, f ? f->setMark(n, m) : code_E_InvalidData);
}
template <class T> static jint getEnd(JNIEnv* env, jlong h, jintArray out, jlong err) {
    T* f = H<T>(h);
    int rc = !f ? code_E_InvalidData : f->end() ? 0 : code_E_DataNotFound;
    if (!rc) putOut(env, out, f->end());
    return status(err, rc);
}

// the natives of GAITFile_SIDList and GAITFile_SOCList
#define LIST_(J) \
    FIRST_(J, _1_1m0, J) \
    JF(jint, J, _1_1m1)(JNIEnv* env, jobject, jlong h, jintArray e, jintArray v) { return nextF<J>(env, h, e, v); } \
    JF(jint, J, _1_1m2)(JNIEnv*, jobject, jlong h, jint n, jint v, jlong err) { return setF<J>(h, err, n, 0, v); } \
    JF(jint, J, _1_1m3)(JNIEnv*, jobject, jlong h, jint n, jlong err) { return setMark<J>(h, n, kEnd, err); } \
    JF(jint, J, _1_1m4)(JNIEnv*, jobject, jlong h, jint n, jlong err) { return setMark<J>(h, n, kFiller, err); } \
    JF(jint, J, _1_1m5)(JNIEnv* env, jobject, jlong h, jint n, jintArray v, jlong err) { \
        return getF<J>(env, h, err, n, 0, v); \
    } \
    JF(jint, J, _1_1m6)(JNIEnv* env, jobject, jlong h, jintArray n, jlong err) { return getEnd<J>(env, h, n, err); } \
    IMAGEN_(J, _1_1m7) \
    IMAGE_(J, _1_1m8)
LIST_(GAITFile_1SIDList)
LIST_(GAITFile_1SOCList)
