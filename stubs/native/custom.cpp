// Stand-in for the maker's native SFMEX API: SfmexCustomFile, a file the API has no class for,
// and the maker of every file that no other class serves (makeFile).
// Its data fields are raw bytes placed by offset in a transparent file and by record number (a
// record a field, 0xFF-padded to the record size, which the first record set fixes) in a linear
// fixed or cyclic one. The place is fieldType in every call but getDataFieldImage(record,
// fieldType), where a record file's place is record.
#include "sfmex.h"
#include <algorithm>

struct CustomFile : SfmexFile {
    CLONE_(CustomFile)
    std::map<int, int> spans;  // transparent: the fields set, offset -> length
    size_t cur = 0;            // getNextDataField's index in fields()
    CustomFile() {
        type = K(SfmexFile, FileType_E_CustomFile);
        alias = "EF_CUSTOM";
        structure = tof_Unknown;
    }
    bool records() const { return structure == tof_LinearFixed || structure == tof_Cyclic; }
    // A loaded transparent image is one field.
    void imageLoaded() override {
        spans.clear();
        if (structure == tof_Transparent && !img.empty()) spans[0] = img.size();
        cur = 0;
    }
    // The data fields in file order: (offset or record number, bytes); a record of 0xFF only is unset.
    std::vector<std::pair<int, Bytes>> fields() const {
        std::vector<std::pair<int, Bytes>> r;
        for (auto& s : spans) r.emplace_back(s.first, Bytes(img.begin() + s.first, img.begin() + s.first + s.second));
        for (int n = 1; records() && n <= nofRecords(); n++) {
            Bytes rec(img.begin() + (n - 1) * recSize, img.begin() + n * recSize);
            if (std::count(rec.begin(), rec.end(), 0xFF) < (long)rec.size()) r.emplace_back(n, rec);
        }
        return r;
    }
    // The place's status for a field of len bytes (0: any)
    int checkPlace(int place, size_t len) const {
        if (records()) return place < 1 || place > 254 ? code_E_InvalidRecordNumber : 0;
        if (structure != tof_Transparent) return code_E_InvalidData;
        return place < 0 || place + len > 0x10000 ? code_E_InvalidOffset : 0;
    }
    // The field at place into out (when not null): its status.
    int field(int place, Bytes* out) const {
        if (int rc = checkPlace(place, 0)) return rc;
        for (auto& f : fields())
            if (f.first == place) {
                if (out) *out = f.second;
                return 0;
            }
        return records() ? code_E_RecordNumberNotSet : code_E_OffsetNotSet;
    }
    int set(int place, const Bytes& v, std::string& desc) {
        if (v.empty()) return code_E_InvalidData;
        if (int rc = checkPlace(place, v.size())) return rc;
        size_t at = place, end = at + v.size();
        if (records()) {
            if (!recSize) recSize = v.size();
            if ((int)v.size() > recSize) {
                desc = std::to_string(v.size()) + " bytes for records of " + std::to_string(recSize);
                return code_E_SizeMissMatch;
            }
            at = (place - 1) * recSize;
            end = at + recSize;
        } else {
            auto next = spans.upper_bound(place), low = spans.lower_bound(place);
            auto prev = low == spans.begin() ? spans.end() : std::prev(low);
            if ((next != spans.end() && next->first < (int)end) || (prev != spans.end() && prev->first + prev->second > place)) {
                desc = "the field overlaps another";
                return code_E_InvalidOffset;
            }
            if (low != next) std::fill(img.begin() + place, img.begin() + place + low->second, 0xFF);  // the field replaced
            spans[place] = v.size();
        }
        if (img.size() < end) img.resize(end, 0xFF);
        std::fill(img.begin() + at, img.begin() + end, 0xFF);
        std::copy(v.begin(), v.end(), img.begin() + at);
        return 0;
    }
};
REGISTER_FILE(K(SfmexFile, FileType_E_CustomFile), CustomFile)

// A path is file ids of four hex digits from the MF.
static bool validPath(const std::string& p) {
    Bytes b;
    return p.size() >= 4 && p.size() % 4 == 0 && fromHex(p, b) && b[0] == 0x3F && b[1] == 0;
}

JF(jlong, SfmexCustomFile, _1_1c0)(JNIEnv*, jobject, jint structure, jlong path) {
    CustomFile* f = new CustomFile;
    if (structure >= tof_Transparent && structure <= tof_Cyclic) f->structure = structure;
    f->path = S(path);
    return J(f);
}
JF(jint, SfmexCustomFile, _1_1m1)(JNIEnv*, jobject, jlong h, jint place, jlong value, jlong err) {
    CustomFile* f = H<CustomFile>(h);
    SfmexBuffer* b = H<SfmexBuffer>(value);
    std::string desc;
    return status(err, f && b ? f->set(place, b->b, desc) : code_E_InvalidData, desc);
}
JF(void, SfmexCustomFile, _1_1m2)(JNIEnv* env, jobject, jlong h, jintArray structure) {
    if (CustomFile* f = H<CustomFile>(h)) putOut(env, structure, f->structure);
}
JF(jint, SfmexCustomFile, _1_1m3)(JNIEnv*, jobject, jlong h, jint place, jlong value, jlong err) {
    CustomFile* f = H<CustomFile>(h);
    SfmexBuffer* b = H<SfmexBuffer>(value);
    return status(err, f && b ? f->field(place, &b->b) : code_E_InvalidData);
}
JF(jint, SfmexCustomFile, _1_1m4)(JNIEnv*, jobject, jlong h, jint record, jint offset, jlong err) {
    CustomFile* f = H<CustomFile>(h);
    return status(err, f ? f->field(f->records() ? record : offset, nullptr) : code_E_InvalidData);
}
// The whole file: a valid path and at least one field.
JF(jint, SfmexCustomFile, _1_1m5)(JNIEnv*, jobject, jlong h, jlong err) {
    CustomFile* f = H<CustomFile>(h);
    if (!f || f->structure == tof_Unknown) return fail(err, code_E_InvalidData, "no file structure");
    if (!validPath(f->path)) return fail(err, code_E_InvalidFilePath, "bad path '" + f->path + "'");
    if (f->fields().empty()) return fail(err, f->records() ? code_E_RecordNumberNotSet : code_E_OffsetNotSet);
    return ok(err);
}
FIRST_(SfmexCustomFile, _1_1m6, CustomFile)
JF(jint, SfmexCustomFile, _1_1m7)(JNIEnv* env, jobject, jlong h, jintArray place, jlong value) {
    CustomFile* f = H<CustomFile>(h);
    SfmexBuffer* b = H<SfmexBuffer>(value);
    if (!f || !b) return code_E_InvalidData;
    auto all = f->fields();
    if (f->cur >= all.size()) return code_E_DataNotFound;
    putOut(env, place, all[f->cur].first);
    b->b = all[f->cur++].second;
    return 0;
}
