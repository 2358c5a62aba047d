// Stand-in for the maker's native SFMEX API: SfmexHandler, the client of the NTW nodes (login,
// execute, events, reconnection, switchover), and SfmexConnectInfo(List), SfmexConnectionStatus(List).
#include "ntw.h"
#include <netdb.h>
#include <sys/socket.h>
#include <unistd.h>
#include <cerrno>
#include <chrono>
#include <condition_variable>
#include <deque>
#include <mutex>
#include <thread>

using namespace std::chrono;
enum NodeState { st_NodeEnable = 1, st_NodeDisable, st_SendDisable, st_NoConnection };
static const milliseconds kAnswerTimeout(30000), kRetry(200);

struct SfmexConnectInfo : Obj {
    std::string host, port;
};
struct SfmexConnectInfoList : ListOf<SfmexConnectInfo> {};
struct SfmexConnectionStatus : Obj {
    std::string node, failover;
    int state = st_NoConnection, switched = 0;
};
struct SfmexConnectionStatusList : ListOf<SfmexConnectionStatus> {};

static const char* stateText(int s) {
    static const char* const t[] = {"NodeEnable", "NodeDisable", "SendDisable", "NoConnection"};
    return s >= 1 && s <= 4 ? t[s - 1] : "Unknown";
}

// One configured node. fd, state and name change under the handler's mutex; buf is the reader's.
struct Node {
    std::string host, port, name;  // name: the node's own once logged in, host:port before
    int fd = -1;                    // >= 0 while connected and logged in
    int state = st_NoConnection;
    bool flow = false, dbLost = false;  // the NTW's flags as this node last told them
    std::string buf;                // received bytes not yet a whole line
    std::thread reader;
};

static bool sendLine(int fd, const std::string& line) {
    std::string s = line + "\n";
    for (size_t i = 0; i < s.size();) {
        ssize_t w = send(fd, s.data() + i, s.size() - i, MSG_NOSIGNAL);
        if (w < 0 && errno == EINTR) continue;
        if (w <= 0) return false;
        i += w;
    }
    return true;
}

// The next line from the node (without its end); false at the end of the connection or a timeout.
static bool readLine(Node& n, int fd, std::string& line) {
    size_t p;
    while ((p = n.buf.find('\n')) == std::string::npos) {
        char b[4096];
        ssize_t r = recv(fd, b, sizeof b, 0);
        if (r < 0 && errno == EINTR) continue;
        if (r <= 0) return false;
        n.buf.append(b, r);
    }
    line = n.buf.substr(0, p);
    n.buf.erase(0, p + 1);
    if (!line.empty() && line.back() == '\r') line.pop_back();
    return true;
}

struct SfmexHandler : Obj {
    std::mutex life;  // init and close, one at a time
    std::mutex mu;    // everything below
    std::condition_variable cv;
    std::vector<std::unique_ptr<Node>> nodes;  // nodes[0] is the primary
    std::string host, key;
    bool inited = false, closing = false, flow = false, dbLost = false, switched = false;
    std::deque<Msg> events;
    std::map<long long, Node*> waiting;  // requests sent, by seq, and the node they went to
    std::map<long long, Msg> answers;
    long long seq = 0;
    unsigned releases = 0, waiters = 0;  // waiters: threads in wait or execute, which the destructor awaits

    ~SfmexHandler() {
        close();
        std::unique_lock<std::mutex> l(mu);
        cv.wait(l, [&] { return waiters == 0; });
    }

    // The node requests go to: the first connected one, an enabled one before a disabled one.
    Node* active() {
        Node* best = nullptr;
        for (auto& n : nodes)
            if (n->fd >= 0 && (!best || (best->state != st_NodeEnable && n->state == st_NodeEnable))) best = n.get();
        return best;
    }

    void push(int ev, const std::string& node) {
        events.push_back(Msg().add("op", "event").add("ev", ev).add("node", node));
    }

    // Connects to the node and logs in: 0 with n.fd set, else the failure's code.
    int login(Node& n) {
        addrinfo hints{}, *ai = nullptr;
        hints.ai_socktype = SOCK_STREAM;
        if (getaddrinfo(n.host.c_str(), n.port.c_str(), &hints, &ai)) return code_E_NoServerConnection;
        int fd = -1;
        for (addrinfo* a = ai; a && fd < 0; a = a->ai_next) {
            if ((fd = socket(a->ai_family, a->ai_socktype, a->ai_protocol)) < 0) continue;
            timeval tv{3, 0};  // bounds connect, sends and the login answer
            setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
            setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
            if (connect(fd, a->ai_addr, a->ai_addrlen)) {
                ::close(fd);
                fd = -1;
            }
        }
        freeaddrinfo(ai);
        if (fd < 0) return code_E_NoServerConnection;
        n.buf.clear();
        std::string line;
        Msg a;
        if (sendLine(fd, Msg().add("op", "login").add("seq", 0).add("key", key).add("host", host).line()) && readLine(n, fd, line))
            a = Msg::parse(line);
        int rc = a.get("op") == "answer" ? (int)a.num("code", code_E_NoServerConnection) : code_E_NoServerConnection;
        timeval none{0, 0};  // from now on the reader waits as long as the connection lasts
        setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &none, sizeof none);
        std::lock_guard<std::mutex> l(mu);
        if (rc || closing) {
            ::close(fd);
            return rc ? rc : code_E_NoServerConnection;
        }
        n.fd = fd;
        n.name = a.get("node", n.name);
        n.state = (int)a.num("state", st_NodeEnable);
        n.flow = a.num("flow") != 0;
        n.dbLost = a.num("dblost") != 0;
        if (inited) changed(&n, true);  // a reconnection
        else flags();
        return 0;
    }

    // Sets one of the NTW's flags; a change after init is reported as its Set or Reset event.
    void flag(bool& f, bool on, int evSet, const std::string& node) {
        if (inited && f != on) push(on ? evSet : evSet + 1, node);
        f = on;
    }
    // The NTW's flags are those the active node tells: each node's own events come in order, the nodes' not.
    void flags() {
        if (Node* a = active()) {
            flag(flow, a->flow, ev_FlowSet, a->name);
            flag(dbLost, a->dbLost, ev_DBLostSet, a->name);
        }
    }

    // A message from the node: an answer for a waiting execute, or an event for the queue.
    void received(Node* n, const Msg& m) {
        std::lock_guard<std::mutex> l(mu);
        if (closing) return;  // read before close, which dropped what was not taken
        if (m.get("op") == "answer") {
            long long s = m.num("seq", -1);
            if (waiting.count(s)) answers[s] = m;
        } else if (m.get("op") == "event") {
            int ev = (int)m.num("ev", -1);
            if (ev >= ev_FlowSet && ev <= ev_DBLostReset) {  // the NTW's flags come from every node: flags() reports changes once
                (ev <= ev_FlowReset ? n->flow : n->dbLost) = ev == ev_FlowSet || ev == ev_DBLostSet;
            } else {
                if (ev == ev_NodeDisable || ev == ev_NodeEnable) n->state = ev == ev_NodeEnable ? st_NodeEnable : st_NodeDisable;
                events.push_back(m);
            }
            flags();
        }
        cv.notify_all();
    }

    // The node's connection came (up) or went: Connect, Disconnect, and the switches between the primary and the others.
    void changed(Node* n, bool up) {
        if (up) {
            push(ev_Connect, n->name);
            if (n == nodes[0].get() && switched) {
                switched = false;
                push(ev_NodeSwitchback, n->name);
            }
        } else {
            n->state = st_NoConnection;
            for (auto& w : waiting)  // an answer already read before the loss stays
                if (w.second == n) answers.emplace(w.first, Msg().add("code", code_E_NoServerConnection).add("desc", "connection to " + n->name + " lost"));
            push(ev_Disconnect, n->name);
        }
        Node* other = active();
        if (nodes[0]->fd < 0 && !switched && other) {  // the primary is lost and another node serves
            switched = true;
            push(ev_NodeSwitchover, other->name);
        }
        flags();
        cv.notify_all();
    }

    // The reader of one node: reads while connected, logs in again while not, until close.
    void run(Node* n) {
        for (;;) {
            std::unique_lock<std::mutex> l(mu);
            if (closing) return;
            int fd = n->fd;
            if (fd < 0) {
                cv.wait_for(l, kRetry, [&] { return closing; });
                l.unlock();
                login(*n);
                continue;
            }
            l.unlock();
            std::string line;
            while (readLine(*n, fd, line)) received(n, Msg::parse(line));
            l.lock();
            ::close(fd);
            n->fd = -1;
            if (!closing) changed(n, false);
        }
    }

    int init(const std::vector<std::pair<std::string, std::string>>& hp, const std::string& hostValues,
             const std::string& appKey, jlong err) {
        std::lock_guard<std::mutex> lg(life);
        if (inited) return fail(err, code_E_ApiAlreadyInitialized);
        if (hp.empty()) return fail(err, code_E_ApiInitializationFailure, "no NTW node given");
        for (auto& p : hp)
            if (p.second.empty()) return fail(err, code_E_ApiInitializationFailure, "node '" + p.first + "' has no port (host:port)");
        host = hostValues;
        key = appKey;
        closing = flow = dbLost = false;
        for (auto& p : hp) {
            nodes.emplace_back(new Node);
            Node& n = *nodes.back();
            n.host = p.first.empty() ? "localhost" : p.first;
            n.port = p.second;
            n.name = n.host + ":" + n.port;
        }
        int rc = code_E_NoServerConnection;
        for (auto& n : nodes) {
            int r = login(*n);
            if (r == 0 && rc == code_E_NoServerConnection) rc = 0;
            else if (r && r != code_E_NoServerConnection) rc = r;  // refused: no init at all
        }
        if (rc) {
            for (auto& n : nodes)
                if (n->fd >= 0) ::close(n->fd);
            nodes.clear();
            return fail(err, rc, rc == code_E_NoServerConnection ? "no NTW node answers" : "");
        }
        std::lock_guard<std::mutex> l(mu);
        inited = true;
        switched = nodes[0]->fd < 0;
        for (auto& n : nodes) n->reader = std::thread(&SfmexHandler::run, this, n.get());
        return ok(err);
    }

    // Closes every connection, drops the events not taken, and releases every waiting thread.
    void close() {
        std::lock_guard<std::mutex> lg(life);
        {
            std::lock_guard<std::mutex> l(mu);
            closing = true;
            inited = false;
            releases++;  // every waiting thread stops, even if init comes again before it wakes
            events.clear();
            for (auto& n : nodes)
                if (n->fd >= 0) shutdown(n->fd, SHUT_RDWR);
            for (auto& w : waiting) answers.emplace(w.first, Msg().add("code", code_E_NoServerConnection).add("desc", "closed"));
            cv.notify_all();
        }
        for (auto& n : nodes)
            if (n->reader.joinable()) n->reader.join();
        std::lock_guard<std::mutex> l(mu);
        for (auto& n : nodes)
            if (n->fd >= 0) ::close(n->fd);  // of a reader that stopped before it began to read
        nodes.clear();
    }

    int execute(SfmexRequest* r, jlong err) {
        std::unique_lock<std::mutex> l(mu);
        if (!inited) return fail(err, code_E_ApiNotInitialized);
        if (flow) return fail(err, code_E_FlowControlSet);
        Node* n = active();
        if (!n) return fail(err, code_E_NoServerConnection, "no NTW node connected");
        if (!r) return fail(err, code_E_InvalidData, "no request");
        Msg m;
        std::string desc;
        if (int rc = r->toWire(m, desc)) return fail(err, rc, desc);
        long long s = ++seq;
        m.f.insert(m.f.begin() + (m.f.empty() ? 0 : 1), {"seq", std::to_string(s)});
        if (!sendLine(n->fd, m.line())) return fail(err, code_E_NoServerConnection, "sending to " + n->name + " failed");
        waiting[s] = n;
        waiters++;
        bool got = cv.wait_for(l, kAnswerTimeout, [&] { return answers.count(s) > 0; });
        waiters--;
        cv.notify_all();
        waiting.erase(s);
        if (!got) return fail(err, code_E_NoServerConnection, "no answer from the NTW");
        Msg a = answers[s];
        answers.erase(s);
        if (int rc = (int)a.num("code", code_E_GrammarError)) return fail(err, rc, a.get("desc"));
        r->nodeName = a.get("node");
        r->fromAnswer(a);
        return ok(err);
    }

    // The next event (its message in ev), or StopWaiting when released, closed or never initialised.
    int wait(Msg& ev) {
        std::unique_lock<std::mutex> l(mu);
        unsigned gen = releases;
        waiters++;
        cv.wait(l, [&] { return !events.empty() || releases != gen || !inited; });
        waiters--;
        cv.notify_all();
        if (releases != gen || events.empty()) return ev_StopWaiting;
        ev = events.front();
        events.pop_front();
        return (int)ev.num("ev", -1);
    }

    int statusList(SfmexConnectionStatusList* list, jlong err) {
        std::lock_guard<std::mutex> l(mu);
        if (!inited) return fail(err, code_E_ApiNotInitialized);
        if (!list) return fail(err, code_E_InvalidData);
        list->flush();
        Node* a = active();
        for (auto& n : nodes) {
            SfmexConnectionStatus s;
            s.node = n->name;
            s.state = n->state;
            if (n == nodes[0] && switched && a) {
                s.switched = 1;
                s.failover = a->name;
            }
            list->items.push_back(s);
        }
        return ok(err);
    }
};

// ---- SfmexHandler ------------------------------------------------------------------------------------------
typedef std::vector<std::pair<std::string, std::string>> HostPorts;

NEW_(SfmexHandler, _1_1c0, SfmexHandler)
JF(jint, SfmexHandler, _1_1m1)(JNIEnv*, jobject, jlong h, jlong cfg1, jlong cfg2, jlong hostValues, jlong key, jlong err) {
    SfmexHandler* o = H<SfmexHandler>(h);
    if (!o) return fail(err, code_E_InvalidData);
    HostPorts hp;
    for (jlong c : {cfg1, cfg2}) {
        const std::string& s = S(c);
        size_t colon = s.rfind(':');
        if (s.empty() && c == cfg2) continue;
        hp.emplace_back(s.substr(0, colon), colon == std::string::npos ? "" : s.substr(colon + 1));
    }
    return o->init(hp, S(hostValues), S(key), err);
}
JF(jint, SfmexHandler, _1_1m2)(JNIEnv*, jobject, jlong h, jlong list, jlong hostValues, jlong key, jlong err) {
    SfmexHandler* o = H<SfmexHandler>(h);
    SfmexConnectInfoList* l = H<SfmexConnectInfoList>(list);
    if (!o || !l) return fail(err, code_E_InvalidData);
    HostPorts hp;
    for (auto& i : l->items) hp.emplace_back(i.host, i.port);
    return o->init(hp, S(hostValues), S(key), err);
}
JF(void, SfmexHandler, _1_1m3)(JNIEnv*, jobject, jlong h) {
    if (SfmexHandler* o = H<SfmexHandler>(h)) o->close();
}
JF(jint, SfmexHandler, _1_1m4)(JNIEnv*, jobject, jlong h) {
    SfmexHandler* o = H<SfmexHandler>(h);
    if (!o) return 0;
    std::lock_guard<std::mutex> l(o->mu);
    return o->inited;
}
JF(jint, SfmexHandler, _1_1m5)(JNIEnv*, jobject, jlong h, jlong req, jlong err) {
    SfmexHandler* o = H<SfmexHandler>(h);
    return o ? o->execute(H<SfmexRequest>(req), err) : fail(err, code_E_InvalidData);
}
JF(void, SfmexHandler, _1_1m6)(JNIEnv*, jobject, jlong h) {
    if (SfmexHandler* o = H<SfmexHandler>(h)) {
        std::lock_guard<std::mutex> l(o->mu);
        o->releases++;
        o->cv.notify_all();
    }
}
// Waits for the next event and gives the Java notification (field __impl) a new native one of its class.
JF(jint, SfmexHandler, _1_1m7)(JNIEnv* env, jobject, jlong h, jobject jn, jlong) {
    SfmexHandler* o = H<SfmexHandler>(h);
    Msg ev;
    int code = o ? o->wait(ev) : ev_StopWaiting;
    if (!jn) return code;
    jclass lc = env->FindClass("java/lang/Long");
    jobject handle = env->CallStaticObjectMethod(lc, env->GetStaticMethodID(lc, "valueOf", "(J)Ljava/lang/Long;"),
                                                 J(makeNotification(code, ev)));
    env->SetObjectField(jn, env->GetFieldID(env->GetObjectClass(jn), "__impl", "Ljava/lang/Long;"), handle);
    return code;
}
JF(jint, SfmexHandler, _1_1m8)(JNIEnv*, jobject, jlong h, jlong list, jlong err) {
    SfmexHandler* o = H<SfmexHandler>(h);
    return o ? o->statusList(H<SfmexConnectionStatusList>(list), err) : fail(err, code_E_InvalidData);
}
DEL_(SfmexHandler, SfmexHandler)

// ---- SfmexConnectInfo, SfmexConnectInfoList ----------------------------------------------------------------
NEW_(SfmexConnectInfo, _1_1c0, SfmexConnectInfo)
SETS_(SfmexConnectInfo, _1_1m1, SfmexConnectInfo, host)
SETS_(SfmexConnectInfo, _1_1m2, SfmexConnectInfo, port)
GETS_(SfmexConnectInfo, _1_1m3, SfmexConnectInfo, o->host)
GETS_(SfmexConnectInfo, _1_1m4, SfmexConnectInfo, o->port)
NEWS_(SfmexConnectInfo, _1_1m5, SfmexConnectInfo, o->host)
NEWS_(SfmexConnectInfo, _1_1m6, SfmexConnectInfo, o->port)
DEL_(SfmexConnectInfo, SfmexConnectInfo)

NEW_(SfmexConnectInfoList, _1_1c0, SfmexConnectInfoList)
JF(jint, SfmexConnectInfoList, _1_1m1)(JNIEnv*, jobject, jlong h, jlong info, jlong err) {
    SfmexConnectInfoList* l = H<SfmexConnectInfoList>(h);
    SfmexConnectInfo* i = H<SfmexConnectInfo>(info);
    if (!l || !i) return fail(err, code_E_InvalidData);
    for (auto& x : l->items)
        if (x.host == i->host && x.port == i->port) return fail(err, code_E_ItemAlreadyInList);
    l->items.push_back(*i);
    return ok(err);
}
DEL_(SfmexConnectInfoList, SfmexConnectInfoList)

// ---- SfmexConnectionStatus, SfmexConnectionStatusList ------------------------------------------------------
typedef SfmexConnectionStatus CS;
NEW_(SfmexConnectionStatus, _1_1c0, CS)
NEWS_(SfmexConnectionStatus, _1_1m1, CS, o->node)
GETI_(SfmexConnectionStatus, _1_1m2, CS, o->state)
GETI_(SfmexConnectionStatus, _1_1m3, CS, o->switched)
NEWS_(SfmexConnectionStatus, _1_1m4, CS, o->failover)
NEWS_(SfmexConnectionStatus, _1_1m5, CS, stateText(o->state))
GETS_(SfmexConnectionStatus, _1_1m6, CS,
      "node " + o->node + ": " + stateText(o->state) + (o->switched ? ", switched over to " + o->failover : ""))
DEL_(SfmexConnectionStatus, CS)

GETI_(SfmexConnectionStatusList, _1_1m1, SfmexConnectionStatusList, o->items.size())
LIST_(SfmexConnectionStatusList, SfmexConnectionStatusList, CS)
