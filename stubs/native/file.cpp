// Stand-in for the maker's native SFMEX API: the SfmexFile base natives and SfmexFileList.
#include "sfmex.h"
#include <typeinfo>

static bool validSpec(int s) { return s >= 1 && s <= 3; }

// ---- SfmexFile -------------------------------------------------------------------------------------------
JF(jint, SfmexFile, _1_1m0)(JNIEnv*, jobject, jlong h, jint v, jlong err) {
    SfmexFile* f = H<SfmexFile>(h);
    if (!f || !(v == 0x100 || v == 1 || v == 2 || v == 6)) return fail(err, code_E_InvalidData);
    f->refreshType = v;
    return ok(err);
}
GETI_(SfmexFile, _1_1m1, SfmexFile, o->refreshType)
JF(jint, SfmexFile, _1_1m2)(JNIEnv*, jobject, jlong h, jint v, jlong err) {
    SfmexFile* f = H<SfmexFile>(h);
    if (!f || v < 1 || v > 4) return fail(err, code_E_InvalidData);
    f->operation = v;
    return ok(err);
}
GETI_(SfmexFile, _1_1m3, SfmexFile, o->operation)
GETI_(SfmexFile, _1_1m4, SfmexFile, o->nofRecords())
GETI_(SfmexFile, _1_1m5, SfmexFile, o->recSize)
GETI_(SfmexFile, _1_1m6, SfmexFile, o->type)
GETS_(SfmexFile, _1_1m7, SfmexFile, o->path)
GETS_(SfmexFile, _1_1m8, SfmexFile, o->alias)
SETS_(SfmexFile, _1_1m9, SfmexFile, path)
JF(jint, SfmexFile, _1_1m10)(JNIEnv*, jobject, jlong h, jint v, jlong err) {
    SfmexFile* f = H<SfmexFile>(h);
    if (!f || !validSpec(v)) return fail(err, code_E_InvalidData);
    return status(err, f->setSpec(v));
}
GETI_(SfmexFile, _1_1m11, SfmexFile, o->specOrDefault())
JF(jint, SfmexFile, _1_1m12)(JNIEnv*, jobject, jlong h, jint v, jlong err) {
    if (!H<SfmexFile>(h) || !validSpec(v)) return fail(err, code_E_InvalidData);
    g_defSpec = v;
    return ok(err);
}
GETI_(SfmexFile, _1_1m13, SfmexFile, g_defSpec.load())
DEL_(SfmexFile, SfmexFile)

// ---- SfmexFileList ---------------------------------------------------------------------------------------
// The index of the file of the same type and path, or -1.
static int find(const SfmexFileList& l, const SfmexFile& f) {
    for (size_t i = 0; i < l.files.size(); i++)
        if (l.files[i]->type == f.type && l.files[i]->path == f.path) return (int)i;
    return -1;
}

NEW_(SfmexFileList, _1_1c0, SfmexFileList)
GETI_(SfmexFileList, _1_1m1, SfmexFileList, o->files.size())
FIRST_(SfmexFileList, _1_1m2, SfmexFileList)
JF(jint, SfmexFileList, _1_1m3)(JNIEnv*, jobject, jlong h, jlong file, jlong err) {
    SfmexFileList* l = H<SfmexFileList>(h);
    SfmexFile* out = H<SfmexFile>(file);
    if (!l || !out) return fail(err, code_E_InvalidData);
    if (l->cur >= l->files.size()) return fail(err, code_E_DataNotFound);
    const SfmexFile& f = *l->files[l->cur];
    if (typeid(f) != typeid(*out)) return fail(err, code_E_InvalidData, "the current file (" + f.alias + ") is of another class");
    out->copyFrom(f);
    l->cur++;
    return ok(err);
}
// add (replace false) and addOrReplace (replace true)
static jint addFile(jlong h, jlong file, jlong err, bool replace) {
    SfmexFileList* l = H<SfmexFileList>(h);
    SfmexFile* f = H<SfmexFile>(file);
    if (!l || !f) return fail(err, code_E_InvalidData);
    int i = find(*l, *f);
    if (i >= 0 && !replace) return fail(err, code_E_ItemAlreadyInList);
    if (i >= 0) l->files[i].reset(f->clone());
    else l->files.emplace_back(f->clone());
    return ok(err);
}
JF(jint, SfmexFileList, _1_1m4)(JNIEnv*, jobject, jlong h, jlong file, jlong err) { return addFile(h, file, err, false); }
JF(jint, SfmexFileList, _1_1m5)(JNIEnv*, jobject, jlong h, jlong file, jlong err) { return addFile(h, file, err, true); }
JF(jint, SfmexFileList, _1_1m6)(JNIEnv*, jobject, jlong h, jlong file, jlong err) {
    SfmexFileList* l = H<SfmexFileList>(h);
    SfmexFile* f = H<SfmexFile>(file);
    if (!l || !f) return fail(err, code_E_InvalidData);
    int i = find(*l, *f);
    if (i < 0) return fail(err, code_E_ItemNotFoundInList);
    l->files.erase(l->files.begin() + i);
    if ((size_t)i < l->cur) l->cur--;
    return ok(err);
}
CALL_(SfmexFileList, _1_1m7, SfmexFileList, o->files.clear(); o->cur = 0)
GETI_(SfmexFileList, _1_1m8, SfmexFileList, o->files.empty())
DEL_(SfmexFileList, SfmexFileList)
