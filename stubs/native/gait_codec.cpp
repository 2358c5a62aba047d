// Stand-in for the maker's native SFMEX API: the field codec and the GaitFile base of the GAIT
// files (the layout rule is at the top of gait.h).
#include "gait.h"
#include <algorithm>

namespace gait {

static int64_t ones(int w) { return (int64_t(1) << (8 * w)) - 1; }

int Fld::width() const {
    if (bytes) return (int)hi + 1;
    int w = 1;
    while (hi >= ones(w)) w++;
    return w;
}

int64_t getRaw(const Bytes& img, size_t at, int w) {
    int64_t v = 0;
    for (int k = 0; k < w; k++) v = v << 8 | img[at + k];
    return v;
}

void putRaw(Bytes& img, size_t at, int w, int64_t v) {
    for (int k = w - 1; k >= 0; k--, v >>= 8) img[at + k] = (uint8_t)v;
}

Layout::Layout(std::initializer_list<Fld> l) : f(l) {
    for (const Fld& x : f) {
        off.push_back(size);
        size += x.width();
    }
}

int Layout::check(int i, const Val& v) const {
    const Fld& x = f[i];
    int64_t n = x.bytes ? (int64_t)v.b.size() : v.n;
    bool ok = n >= x.lo && n <= x.hi && (!x.only || (x.only >> n & 1));
    return ok ? 0 : code_E_InvalidData;
}

void Layout::put(Bytes& img, size_t at, int i, const Val& v) const {
    const Fld& x = f[i];
    size_t o = at + off[i];
    if (!x.bytes) return putRaw(img, o, x.width(), v.n);
    std::fill(img.begin() + o, img.begin() + o + x.width(), 0xFF);
    img[o] = (uint8_t)v.b.size();
    std::copy(v.b.begin(), v.b.end(), img.begin() + o + 1);
}

int Layout::get(const Bytes& img, size_t at, int i, Val& v) const {
    const Fld& x = f[i];
    size_t o = at + off[i];
    int w = x.width();
    if (o + w > img.size()) return code_E_DataNotFound;
    if (x.bytes) {
        if (img[o] == 0xFF) return code_E_DataNotFound;
        if (img[o] >= w) return code_E_InvalidData;
        v.b.assign(img.begin() + o + 1, img.begin() + o + 1 + img[o]);
    } else if ((v.n = getRaw(img, o, w)) == ones(w)) {
        return code_E_DataNotFound;
    }
    return check(i, v);
}

int Layout::entry(const Bytes& img, size_t at) const {
    Val v;
    for (size_t i = 0; i < f.size(); i++) {
        int rc = get(img, at, (int)i, v);
        if (rc && !(rc == code_E_DataNotFound && f[i].opt)) return rc;
    }
    return 0;
}

// ---- GaitFile ------------------------------------------------------------------------------------------
GaitFile::GaitFile(int t, int ef, const char* a, const Layout& l, int st, int n) : lay(&l), single(n == 1) {
    type = t;
    path = "3F007F24" + toHex(Bytes{(uint8_t)(ef >> 8), (uint8_t)ef});
    alias = a;
    structure = st;
    recSize = st == tof_Transparent ? 0 : (int)l.size;
    img.assign(n * l.size, 0xFF);
}

int GaitFile::at(int n, size_t& o) const {
    if (n < 1 || n > count()) return code_E_InvalidElementNumber;
    o = (n - 1) * lay->size;
    return 0;
}

int GaitFile::set(int n, int i, const Vals& v) {
    size_t o;
    if (int rc = at(n, o)) return rc;
    for (size_t k = 0; k < v.size(); k++)
        if (int rc = lay->check(i + k, v[k])) return rc;
    for (size_t k = 0; k < v.size(); k++) lay->put(img, o, i + k, v[k]);
    return 0;
}

int GaitFile::get(int n, int i, size_t k, Vals& v) const {
    size_t o;
    if (int rc = at(n, o)) return rc;
    v.resize(k);
    for (size_t j = 0; j < k; j++)
        if (int rc = lay->get(img, o, i + j, v[j])) return rc;
    return 0;
}

int GaitFile::next() {
    while (cur < (size_t)count()) {
        int n = (int)++cur;
        if (ends(n)) break;
        if (holds(n)) return n;
    }
    cur = count();
    return 0;
}

int GaitFile::complete() const {
    if (!count()) return code_E_DataNotFound;
    for (int n = 1; n <= count() && !ends(n); n++)
        if (int rc = check(n)) return rc;
    return 0;
}

int GaitFile::resize(int n, int max) {
    if (n < 1 || n > max) return code_E_InvalidData;
    img.resize(n * lay->size, 0xFF);
    cur = std::min(cur, (size_t)n);
    return 0;
}

void GaitFile::imageLoaded() {
    img.resize((single ? 1 : img.size() / lay->size) * lay->size, 0xFF);
    cur = 0;
}

}  // namespace gait
