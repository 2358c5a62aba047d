// Plain stand-in for the NTW OTA server (not the real one), for the SFMEX API's tests and example.
/*
 * RUN   java stubs/ntw/NtwStandIn.java --port P[,P2] --app-key K[,K2...] [--data FILE]
 *   --port     one port a node, comma-separated: "ntw1" (the primary) and, with a second port, "ntw2"
 *              (the secondary), both serving one shared state; 0 takes any free port. 127.0.0.1 only.
 *   --app-key  the application keys it accepts, comma-separated.
 *   --data     the data file of SIM cards and card profiles (default stubs/ntw/ntw-data.txt).
 * The first output line is "listening ntw1=<port> [ntw2=<port>]", then one line a console command:
 * "ok <command>" or "error <why>". The state is kept in memory only.
 *
 * MESSAGES  TCP, one message a line (bytes as ISO 8859-1, LF). A message is fields "key=value" separated by
 * single spaces; in values '%', '=', space and every byte outside 0x21..0x7E are written %XX; a key may repeat
 * (lists). Codes are the API's code_E_* numbers. Common fields: addr=<subscriber address> atype=<0 ICCID,
 * 1 IMSI, 2 destination address> (an address no SIM has gives 5 SimCardUnavailable), and
 * file=<FileType_E_*>:<path>:<structure>:<record size>:<hex image> for each SIM file.
 *
 * LOGIN  The first message on a connection: op=login seq=0 key=<application key> host=<host values, the
 * client's name: the user of its requests>. Answer: op=answer seq=0 code=0 desc= node=<node name>
 * state=<1 enabled, 2 disabled> flow=<0|1 flow control set> dblost=<0|1 database lost>. A key not accepted
 * gives code=19 (AccessControlFailed) and the connection is closed.
 *
 * REQUESTS  Each later message: op=<name> seq=<n> <the request's fields>, answered by one message
 * op=answer seq=<n> code=<0 or code_E_*> desc=<why, empty on success> node=<node name> <the op's result fields>.
 * Before any op: an unknown op gives 39 GrammarError, a disabled node 55 SendDisable, flow control set
 * 36 FlowControlSet, database lost 32 DatabaseLost.
 * The request ops (each area documents its own here):
 *   OTA requests. Each names the SIM (addr= atype=) and carries notif=<SfmexNotificationType> reqvp= smvp=
 *   <validity periods, seconds; 0: the default> desc=<description> extid=<external id> smscid= smscconn= group=<event
 *   group id, 0: the request's id>. Answer: reqid=<OTA request id> group= nsms=<number of SMs>. Then the statuses
 *   follow as events (see ota()). The downloads carry por=<SfmexPoRType> refresh=<RefreshType_E_*> app=<application>
 *   and, with a display text, dtext=<UTF-8> dcs= dprio= dclear=.
 *     fileDownload     the download fields, file=... resend= order=<1 keep the file order> spec= padding=
 *     commandDownload  the download fields, cmd=<APDU header, hex>:<data, hex> for each command
 *     jamDownload      the download fields, jam=<type P1 P2 P3, hex>:<data, hex> for each JAM command
 *     fileUpload       app= utype=<1 synchronize the NTW database, 2 read only> spec= version= file=... (the files to
 *                      read, by path): the files come in the upload event
 *     jamUpload        app= jam=... (one): the applets' answer comes in the upload event (data=)
 *     sendSm           text=<UTF-8> dcs=<0 GSM 7-bit, 8 UCS2>
 *     cancel           reqid=: Cancel status; 42 TooLateToCancelRequest once final, 41 DataNotFound for no request
 *     reportFinished   reqid=: closes the request, which is final from then on
 *     cancelSimCard    addr= atype=: cancels the SIM's requests that are not final. Answer: n=<how many>
 *   Asking what the NTW holds (data area). The request info of a recorded request: reqid iccid imsi da user
 *   status=<SfmexQueryStatusCode> type=<SfmexRequestType> reqvp smvp created updated canceled expires (times
 *   "yyyy-MM-dd HH:mm:ss" UTC) nsms ip=<requester's address> desc sender=<application name> por ncmd group
 *   mode=<SfmexNetworkMode> extid smsize=<bytes of its SMs> smscid smscconn. 41 DataNotFound where nothing is found.
 *   query  filters, each optional: reqid user type status desc extid (equal), addr atype (the SIM's address),
 *          reqidFrom reqidTo extidFrom extidTo dateFrom dateTo (inclusive bounds; dateField= created|updated|
 *          canceled|expires names the time they bound); order=asc|desc by reqid.
 *          -> info=<request info> a match; max=1 when more match than the console's querymax
 *   statusInfo  reqid= [data=1] -> status=<SfmexStatusCode> reqid= chain=<status=<SfmexStatusCode> counter=
 *          sm=<SM id>:<SfmexSmStatusCode>...> a chain, and with data smdata=<hex> an SM
 *   syncStatus  synctype=1|2, reqid=... or extid=... with user= -> type 1 pushes each request's status event
 *          again; type 2 answers event=<the status event message> a request
 *   simcard  addr= atype= -> card=<iccid= imsi= msisdn= min= tmin= da= mode=<SfmexNetworkMode> profile=>
 *   cardProfile  name= -> profile=<the profile's data-file fields, app=<the app's fields, fileinfo=<a file's
 *          fields>...>...>
 *   image  addr= atype= [charset= app= spec= version=] path=... -> file=... of the NTW database's image, only
 *          those of the paths given (if any)
 *   writeImage  addr= atype= [charset= app= spec= version=] file=... -> reqid=; puts the files into the
 *          database image (no OTA), recorded as a WriteImage request
 *   Activation. An activation is an OTA request (type Activation) that writes its files like fileDownload; ending
 *   Delivered or PoR_OK it marks the SIM active, and either way it sends an ActivationStatusEvent. The others are
 *   answered at once.
 *     activation       the fileDownload fields and mode=<SfmexNetworkMode: 0 the SIM's own, 1 TDMA native, 2 GSM
 *                      native; else 53 InvalidMode>. The list must hold a GAIT MIN file for TDMA (else 51
 *                      NoMinInFileList), an MSISDN file for GSM (else 52 NoMsisdnInFileList). 14 CardAlreadyActivated
 *                      for an active SIM, 17 OngoingActivation while another one of the SIM is not final.
 *     dualActivation   the same for both network modes (type ParentActivation): the list must hold both files
 *     deactivate       addr= atype=: the SIM is no longer active; 15 CardNotActivated when it isn't
 *     activationSubscription  addr= atype=: this connection gets the SIM's activation events from now on
 *     writeActivationImage  the writeImage fields and mode= as activation's, its list checked as activation's ->
 *                      reqid=; puts the files into the database image (no OTA), recorded as a WriteActivationImage
 *
 * EVENTS  Pushed by the server at any time: op=event ev=<SfmexHandler.eventType_E_*> node=<node name> and the
 * fields of the notification the client makes of it:
 *   1 StatusEvent, SfmexStatusNotification: status=<SfmexStatusCode> stype=<SfmexRequestType of the request>
 *     reqid=<OTA request id> iccid=<ICCID> da=<destination address> extid=<external id> final=<1 final status>
 *   2 PorStatusEvent, SfmexPorStatusNotification: the status fields and rc=<PoR response code>
 *     cmdno=<last executed command number> sw=<its status word, hex> data=<additional response data, hex,
 *     only when there is some> fcmd=<failing command's APDU header, hex> fdata=<its data, hex> fpath=<the file it
 *     acted on> (these three only on failure)
 *   8 UploadStatusEvent, SfmexUploadNotification: the PoR status fields and file=... for each file read
 *   9 ActivationStatusEvent, SfmexActivationNotification: addr= atype= (as the activation named the SIM)
 *     ok=<1 succeeded, 0 failed>; to the requester and the SIM's subscribers, just before the final status event
 *   4/5 FlowEventSet/Reset, 6/7 DBLostEventSet/Reset, 11/12 NodeDisable/NodeEnable (these two with
 *     state=<2|1>): SfmexBaseNotification, node name only.
 * The client makes 0 Disconnect, 3 StopWaiting, 10 Connect, 13 NodeSwitchover and 14 NodeSwitchback itself.
 *
 * CONSOLE  Lines on standard input:
 *   disable [NODE] | enable [NODE]  set the node's state (default every node), NodeDisable/Enable to its clients
 *   flow on|off                     flow control; FlowEventSet/Reset to every client
 *   dblost on|off                   database lost; DBLostEventSet/Reset to every client
 *   down NODE | up NODE             stop listening and drop the node's connections | listen again, same port
 *   switchover | switchback         down | up of ntw1: a client of both nodes switches to ntw2 and back
 *   querymax N                      the most request infos a query answers (default 100)
 *   quit
 *
 * DATA FILE  One record a line in the message form; '#' starts a comment line.
 *   sim iccid= imsi= msisdn= min= tmin=<temporary MIN> da=<destination address, default msisdn (GSM) or
 *       min (TDMA)> mode=GSM|TDMA reachable=1|0 active=1|0 profile=<card profile name> applet=<AID>...
 *       file=<a file on the card, as on the wire>... (the NTW database's image starts as the same files)
 *   profile name= mask= chip= vendor= protocol=<SFM protocol> desc= memory=<bytes> maxgap=<max counter gap>
 *   app name= tar=<hex> pid= dcs= security=<0 not set, 1 proprietary, 2 03.48> aid=<hex>  (of the profile above)
 *   file name= type=<file type> path=<path and file id, hex> recsize= records= save=1|0  (of the app above)
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class NtwStandIn {
    static final int E_SIM_UNAVAILABLE = 5, E_ACCESS = 19, E_DB_LOST = 32, E_FLOW = 36, E_GRAMMAR = 39, E_SEND_DISABLE = 55;
    static final int EV_FLOW_SET = 4, EV_DB_SET = 6, EV_DISABLE = 11, EV_ENABLE = 12;

    // ---- the wire message --------------------------------------------------------------------------------
    static final class Msg {
        final List<String[]> f = new ArrayList<>();

        Msg add(String k, Object v) { f.add(new String[] {k, String.valueOf(v)}); return this; }
        Msg addAll(Msg m) { f.addAll(m.f); return this; }
        String get(String k, String def) {
            for (String[] p : f) if (p[0].equals(k)) return p[1];
            return def;
        }
        String get(String k) { return get(k, ""); }
        long num(String k, long def) {
            try { return Long.parseLong(get(k, "" + def)); } catch (NumberFormatException e) { return def; }
        }
        List<String> all(String k) {
            List<String> r = new ArrayList<>();
            for (String[] p : f) if (p[0].equals(k)) r.add(p[1]);
            return r;
        }
        String line() {
            StringBuilder b = new StringBuilder();
            for (String[] p : f) {
                if (b.length() > 0) b.append(' ');
                b.append(p[0]).append('=');
                for (char c : p[1].toCharArray())
                    if (c < 0x21 || c > 0x7E || c == '%' || c == '=') b.append(String.format("%%%02X", c & 0xFF));
                    else b.append(c);
            }
            return b.toString();
        }
        static Msg parse(String line) {
            Msg m = new Msg();
            for (String field : line.split(" ")) {
                if (field.isEmpty()) continue;
                int eq = field.indexOf('=');
                String v = eq < 0 ? "" : field.substring(eq + 1);
                StringBuilder b = new StringBuilder();
                for (int i = 0, hi, lo; i < v.length(); i++) {
                    if (v.charAt(i) == '%' && i + 2 < v.length() && (hi = Character.digit(v.charAt(i + 1), 16)) >= 0
                            && (lo = Character.digit(v.charAt(i + 2), 16)) >= 0) {
                        b.append((char) (hi << 4 | lo));
                        i += 2;
                    } else {
                        b.append(v.charAt(i));
                    }
                }
                m.add(eq < 0 ? field : field.substring(0, eq), b.toString());
            }
            return m;
        }
    }

    // A refusal: the answer's code and description.
    static final class Fail extends Exception {
        final int code;
        Fail(int code, String desc) { super(desc); this.code = code; }
    }

    // ---- state ---------------------------------------------------------------------------------------------
    // A SIM card of the data file: its record, the files on the card and the NTW database's image of them
    // (by path, in wire form), its installed applets (AIDs).
    static final class Sim {
        final String iccid, imsi, msisdn, min, tmin, da, profile;
        final boolean tdma;
        boolean reachable, active;
        final Map<String, String> card = new TreeMap<>(), db = new TreeMap<>();
        final Set<String> applets = new TreeSet<>();

        Sim(Msg m) {
            iccid = m.get("iccid"); imsi = m.get("imsi"); msisdn = m.get("msisdn"); min = m.get("min");
            tmin = m.get("tmin"); profile = m.get("profile");
            tdma = m.get("mode").equals("TDMA");
            da = m.get("da", tdma ? min : msisdn);
            reachable = m.num("reachable", 1) != 0;
            active = m.num("active", 0) != 0;
            applets.addAll(m.all("applet"));
            for (String file : m.all("file")) card.put(file.split(":")[1], file);
            db.putAll(card);
        }
    }

    // A card profile: its data-file record (every SfmexCardProfile field) and its SIM applications.
    static final class Profile {
        final Msg rec;
        final List<App> apps = new ArrayList<>();
        Profile(Msg rec) { this.rec = rec; }
    }
    // A SIM application: its record (SfmexSimApplication fields) and its files' records (SfmexSimFileInfo).
    static final class App {
        final Msg rec;
        final List<Msg> files = new ArrayList<>();
        App(Msg rec) { this.rec = rec; }
    }

    // A request as the NTW records it: who asked what of which SIM, its status history and its SMs.
    static final class Req {
        final long id = ++lastReqId;
        final int type;  // SfmexRequestType
        final Sim sim;
        final Client owner;
        final String user, desc, extId;
        final Msg fields;  // the request message (validity periods, PoR, notification type, SMSC, ...)
        final List<long[]> history = new ArrayList<>();  // {SfmexStatusCode, time in ms}; the first is the creation
        final List<Sm> sms = new ArrayList<>();

        Req(Client owner, Msg m, int type, Sim sim) {
            this.owner = owner; this.fields = m; this.type = type; this.sim = sim;
            user = owner.user; desc = m.get("desc"); extId = m.get("extid");
            setStatus(0);
            reqs.put(id, this);
        }
        int status() { return (int) history.get(history.size() - 1)[0]; }
        void setStatus(int s) { history.add(new long[] {s, System.currentTimeMillis()}); }
    }
    // One SM of a request: its id, chain (counter), SfmexSmStatusCode and data (hex).
    static final class Sm {
        final int id, chain;
        int status;
        final String data;
        Sm(int id, int chain, String data) { this.id = id; this.chain = chain; this.data = data; }
    }

    // A node: its name, port, listening socket and its thread (null while down), state (1 enabled,
    // 2 disabled), clients.
    static final class Node {
        final String name;
        int port, state = 1;
        ServerSocket server;
        Thread acceptor;
        final Set<Client> clients = ConcurrentHashMap.newKeySet();
        Node(String name, int port) { this.name = name; this.port = port; }
    }

    // A client's connection to a node: the user its login named, the SIMs whose activation events it wants.
    static final class Client {
        final Node node;
        final Socket socket;
        String user = "";
        final Set<Sim> subscribed = new HashSet<>();
        Client(Node node, Socket socket) { this.node = node; this.socket = socket; }
        synchronized void send(Msg m) {
            try {
                OutputStream o = socket.getOutputStream();
                o.write((m.line() + "\n").getBytes(StandardCharsets.ISO_8859_1));
                o.flush();
            } catch (IOException e) { }  // the connection is gone: its reader ends it
        }
    }

    // Everything below is guarded by LOCK: ops, console commands and (later) timers take it.
    static final Object LOCK = new Object();
    static final List<Node> nodes = new ArrayList<>();
    static final List<Sim> sims = new ArrayList<>();
    static final Map<String, Profile> profiles = new LinkedHashMap<>();
    static final Map<Long, Req> reqs = new TreeMap<>();
    static long lastReqId;
    static Set<String> keys;
    static boolean flow, dbLost;

    // The SIM a subscriber address names (addr=, atype=).
    static Sim findSim(Msg m) throws Fail {
        String a = m.get("addr");
        long t = m.num("atype", 0);
        for (Sim s : sims)
            if (!a.isEmpty() && a.equals(t == 0 ? s.iccid : t == 1 ? s.imsi : s.da)) return s;
        throw new Fail(E_SIM_UNAVAILABLE, "no SIM card has the address " + a);
    }

    // ---- events ------------------------------------------------------------------------------------------
    // Pushes an event to one client: ev, its node, and the notification's fields.
    static void push(Client c, int ev, Msg fields) {
        c.send(new Msg().add("op", "event").add("ev", ev).add("node", c.node.name).addAll(fields));
    }
    // Pushes an event to the requester (if any) and to every client subscribed to the SIM.
    static void pushSubscribed(Client requester, Sim sim, int ev, Msg fields) {
        if (requester != null) push(requester, ev, fields);
        for (Node n : nodes)
            for (Client c : n.clients)
                if (c != requester && c.subscribed.contains(sim)) push(c, ev, fields);
    }
    static void pushAll(Iterable<Node> to, int ev, Msg fields) {
        for (Node n : to)
            for (Client c : n.clients) push(c, ev, fields);
    }

    // ---- ops -----------------------------------------------------------------------------------------------
    interface Op {
        Msg run(Client c, Msg m) throws Fail;
    }
    static final Map<String, Op> OPS = new HashMap<>();
    static {
        // ---- request ops: each area puts its ops here, one method each (below), and documents them above ----
        OPS.put("fileDownload", NtwStandIn::fileDownload);
        OPS.put("commandDownload", NtwStandIn::commandDownload);
        OPS.put("jamDownload", NtwStandIn::jamDownload);
        OPS.put("fileUpload", NtwStandIn::fileUpload);
        OPS.put("jamUpload", NtwStandIn::jamUpload);
        OPS.put("sendSm", NtwStandIn::sendSm);
        OPS.put("cancel", NtwStandIn::cancel);
        OPS.put("reportFinished", NtwStandIn::reportFinished);
        OPS.put("cancelSimCard", NtwStandIn::cancelSimCard);
        OPS.put("query", NtwStandIn::query);
        OPS.put("statusInfo", NtwStandIn::statusInfo);
        OPS.put("syncStatus", NtwStandIn::syncStatus);
        OPS.put("simcard", NtwStandIn::simcard);
        OPS.put("cardProfile", NtwStandIn::cardProfile);
        OPS.put("image", NtwStandIn::image);
        OPS.put("writeImage", NtwStandIn::writeImage);
        OPS.put("activation", NtwStandIn::activation);
        OPS.put("dualActivation", NtwStandIn::dualActivation);
        OPS.put("deactivate", NtwStandIn::deactivate);
        OPS.put("activationSubscription", NtwStandIn::activationSubscription);
        OPS.put("writeActivationImage", NtwStandIn::writeActivationImage);
    }

    static Msg login(Client c, Msg m) throws Fail {
        if (!keys.contains(m.get("key"))) throw new Fail(E_ACCESS, "application key not accepted");
        c.user = m.get("host");
        return new Msg().add("state", c.node.state).add("flow", flow ? 1 : 0).add("dblost", dbLost ? 1 : 0);
    }

    // Every message after login: the checks every op shares, then the op.
    static Msg request(Client c, Msg m) throws Fail {
        Op op = OPS.get(m.get("op"));
        if (op == null) throw new Fail(E_GRAMMAR, "unknown op " + m.get("op"));
        if (c.node.state != 1) throw new Fail(E_SEND_DISABLE, "node " + c.node.name + " is disabled");
        if (flow) throw new Fail(E_FLOW, "flow control is set");
        if (dbLost) throw new Fail(E_DB_LOST, "the database is lost");
        return op.run(c, m);
    }

    // Runs an op on the message and sends the answer; returns its code.
    static int answer(Client c, Msg m, Op op) {
        int code = 0;
        String desc = "";
        Msg r = new Msg();
        try {
            synchronized (LOCK) { r = op.run(c, m); }
        } catch (Fail e) {
            code = e.code;
            desc = e.getMessage();
        }
        c.send(new Msg().add("op", "answer").add("seq", m.get("seq", "0")).add("code", code).add("desc", desc)
                .add("node", c.node.name).addAll(r));
        return code;
    }

    // The next line without its LF, or null at the end: what a client that went away left unfinished is no message.
    static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; b.append((char) c)) if (c < 0) return null;
        return b.toString();
    }

    static void serve(Node n, Socket s) {
        Client c = new Client(n, s);
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String l = line(in);
            Msg m = Msg.parse(l == null ? "" : l);
            synchronized (LOCK) {  // no event goes out between the answer and joining the clients; a node down takes none
                if (!m.get("op").equals("login") || n.server == null || answer(c, m, NtwStandIn::login) != 0) return;
                n.clients.add(c);
            }
            while ((l = line(in)) != null) answer(c, Msg.parse(l), NtwStandIn::request);
        } catch (IOException e) {
        } finally {
            n.clients.remove(c);
        }
    }

    // ==== OTA requests: downloads, uploads, text SMs, cancel ====================================================
    static final int E_INVALID = 10, E_NOT_FOUND = 41, E_TOO_LATE = 42, EV_STATUS = 1, EV_POR = 2, EV_UPLOAD = 8;
    static final int ST_PENDING = 1, ST_DELIVERED = 2, ST_WAIT_POR = 3, ST_POR_OK = 4, ST_POR_ERROR = 5, ST_EXPIRED = 7,
            ST_CANCEL = 8;
    static final int[] SM_STATUS = {0, 1, 2, 2, 2, 2, 2, 3, 4, 5};  // SfmexSmStatusCode of each SfmexStatusCode
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ota");
        t.setDaemon(true);
        return t;
    });
    static final Set<Long> closed = new HashSet<>();            // requests that reportFinished closed
    static final Map<Sim, Integer> counters = new HashMap<>();  // each SIM's last SM chain counter
    static final HexFormat HEX = HexFormat.of().withUpperCase();

    static Msg fileDownload(Client c, Msg m) throws Fail { return ota(c, m, 2, sms(m, "file"), s -> writeFiles(s, m)); }
    static Msg commandDownload(Client c, Msg m) throws Fail {
        return ota(c, m, 3, sms(m, "cmd"), s -> run(m.all("cmd"), new Card(s)));
    }
    static Msg jamDownload(Client c, Msg m) throws Fail {
        return ota(c, m, 12, sms(m, "jam"), s -> run(m.all("jam"), (h, d, out) -> jam(s, h, d, out)));
    }
    static Msg fileUpload(Client c, Msg m) throws Fail {
        return ota(c, m, m.num("utype", 1) == 1 ? 5 : 6, sms(m, "file"), s -> upload(s, m));
    }
    static Msg jamUpload(Client c, Msg m) throws Fail {
        return ota(c, m, 11, sms(m, "jam"), s -> run(m.all("jam"), (h, d, out) -> jam(s, h, d, out)));
    }
    static Msg sendSm(Client c, Msg m) throws Fail { return ota(c, m, 4, textSms(m), s -> new Msg().add("sw", "9000")); }
    static Msg cancel(Client c, Msg m) throws Fail { return cancel(req(m)); }
    static Msg reportFinished(Client c, Msg m) throws Fail {
        closed.add(req(m).id);
        return new Msg();
    }
    static Msg cancelSimCard(Client c, Msg m) throws Fail {
        Sim sim = findSim(m);
        int n = 0;
        for (Req r : reqs.values())
            if (r.sim == sim && !isFinal(r)) {
                cancel(r);
                n++;
            }
        return new Msg().add("n", n);
    }

    static boolean isFinal(Req r) {
        int s = r.status();
        return s == ST_DELIVERED || s >= ST_POR_OK || closed.contains(r.id);
    }
    // The event group of a request: the one it named, else its own id.
    static long group(Req r) {
        long g = r.fields.num("group", 0);
        return g > 0 ? g : r.id;
    }
    static Req req(Msg m) throws Fail {
        Req r = reqs.get(m.num("reqid", 0));
        if (r == null) throw new Fail(E_NOT_FOUND, "no request " + m.get("reqid"));
        return r;
    }
    static Msg cancel(Req r) throws Fail {
        if (isFinal(r)) throw new Fail(E_TOO_LATE, "request " + r.id + " is already final");
        status(r, ST_CANCEL, true, EV_STATUS, new Msg());
        return new Msg();
    }

    // Sets a request's status (and its SMs'), and sends the status event as its notification type asks (notif=
    // 0 none, 1 all, 2 only final); upload events, which carry the files read, go out whatever it asks.
    static void status(Req r, int status, boolean fin, int ev, Msg extra) {
        r.setStatus(status);
        if (fin) activationEnded(r, status);
        for (Sm sm : r.sms) sm.status = SM_STATUS[status];
        long n = r.fields.num("notif", 1);
        if (ev != EV_UPLOAD && (n == 0 || n == 2 && !fin)) return;
        push(r.owner, ev, statusEvent(r, fin).addAll(extra));
    }

    // Records a request to the SIM that m addresses with its SMs' data, answers reqid, group and nsms, and then on
    // the timer: Pending; for a reachable SIM, what the SIM does (onSim gives the PoR fields, sw among them),
    // Delivered, and with a PoR (por= 1 always, 3 default, 2 only on error; uploads always) DeliveredWaitingForPor
    // and PoR_OK or PoR_Error in a PoR (upload) event; for an unreachable one, Expired when the request validity
    // period (reqvp seconds, default a day) is over.
    static Msg ota(Client c, Msg m, int type, List<String> smData, Function<Sim, Msg> onSim) throws Fail {
        Sim sim = findSim(m);
        Req r = new Req(c, m, type, sim);
        int chain = counters.merge(sim, 1, Integer::sum);
        for (String d : smData) r.sms.add(new Sm(r.sms.size() + 1, chain, d));
        r.setStatus(ST_PENDING);
        TIMER.schedule(() -> {
            synchronized (LOCK) {
                if (isFinal(r)) return;
                status(r, ST_PENDING, false, EV_STATUS, new Msg());
                if (!sim.reachable) {
                    long vp = m.num("reqvp", 0);
                    TIMER.schedule(() -> {
                        synchronized (LOCK) {
                            if (!isFinal(r)) status(r, ST_EXPIRED, true, EV_STATUS, new Msg());
                        }
                    }, vp > 0 ? vp : 86400, TimeUnit.SECONDS);
                    return;
                }
                Msg por = onSim.apply(sim);
                boolean ok = por.get("sw").matches("9[01]..");
                boolean upload = type == 5 || type == 6 || type == 11;
                long p = upload ? 1 : m.num("por", 0);
                boolean withPor = p == 1 || p == 3 || p == 2 && !ok;
                status(r, ST_DELIVERED, !withPor, EV_STATUS, new Msg());
                if (!withPor) return;
                status(r, ST_WAIT_POR, false, EV_STATUS, new Msg());
                status(r, ok ? ST_POR_OK : ST_POR_ERROR, true, upload ? EV_UPLOAD : EV_POR, por);
            }
        }, 20, TimeUnit.MILLISECONDS);
        return new Msg().add("reqid", r.id).add("group", group(r)).add("nsms", r.sms.size());
    }

    // The SMs' data (hex) of what the key's fields carry: of files (type:path:structure:recsize:image) the paths and
    // images, of commands (header:data) the headers and data; 120 bytes an SM (what is left of 140 after the
    // security and concatenation headers).
    static List<String> sms(Msg m, String key) throws Fail {
        StringBuilder b = new StringBuilder();
        for (String v : m.all(key)) {
            String[] p = v.split(":", -1);
            try {
                byte[] head = HEX.parseHex(p[key.equals("file") ? 1 : 0]), body = HEX.parseHex(p[key.equals("file") ? 4 : 1]);
                if (key.equals("file") ? p.length != 5 : p.length != 2 || head.length < 4) throw new IllegalArgumentException();
                b.append(HEX.formatHex(head)).append(HEX.formatHex(body));
            } catch (RuntimeException e) {
                throw new Fail(E_INVALID, "malformed " + key + "=" + v);
            }
        }
        if (b.length() == 0) throw new Fail(E_INVALID, "no " + key + "= field");
        List<String> r = new ArrayList<>();
        for (int i = 0; i < b.length(); i += 240) r.add(b.substring(i, Math.min(b.length(), i + 240)));
        return r;
    }
    // The SMs of a text (text= UTF-8, dcs= 0 GSM 7-bit: 160 characters, 153 each when concatenated; 8 UCS2: 70, 67),
    // each SM's data the hex of its characters in UTF-8 or UCS2; a surrogate pair is not cut between two SMs.
    static List<String> textSms(Msg m) throws Fail {
        String t = new String(m.get("text").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        boolean ucs2 = m.num("dcs", 0) == 8;
        if (t.isEmpty()) throw new Fail(E_INVALID, "no text");
        // Lengths are counted in UTF-16 units and GSM text is carried as UTF-8, unlike GSM 03.38.
        // There a text is packed in 7-bit septets, and a character of the extension table takes
        // two.
        int one = ucs2 ? 70 : 160, each = t.length() <= one ? one : ucs2 ? 67 : 153;
        List<String> r = new ArrayList<>();
        for (int i = 0, e; i < t.length(); i = e) {
            e = Math.min(t.length(), i + each);
            if (e < t.length() && Character.isHighSurrogate(t.charAt(e - 1))) e--;
            r.add(HEX.formatHex(t.substring(i, e).getBytes(ucs2 ? StandardCharsets.UTF_16BE : StandardCharsets.UTF_8)));
        }
        return r;
    }

    // A download writes its files on the card and in the NTW database's image: a Select and an Update each.
    static Msg writeFiles(Sim sim, Msg m) {
        List<String> files = m.all("file");
        for (String f : files) {
            sim.card.put(f.split(":")[1], f);
            sim.db.put(f.split(":")[1], f);
        }
        return new Msg().add("rc", 0).add("cmdno", 2 * files.size()).add("sw", "9000");
    }
    // An upload reads the files from the card (the synchronizing type, utype=1, also updates the database image);
    // a file not on the card fails its Select with 9404.
    static Msg upload(Sim sim, Msg m) {
        Msg r = new Msg().add("rc", 0);
        int n = 0;
        for (String f : m.all("file")) {
            String path = f.split(":")[1], have = sim.card.get(path);
            n++;
            if (have == null)
                return r.add("cmdno", n).add("sw", "9404").add("fcmd", "A0A4000002").add("fdata", path.substring(path.length() - 4))
                        .add("fpath", path);
            r.add("file", have);
            if (m.num("utype", 1) == 1) sim.db.put(path, have);
        }
        return r.add("cmdno", n).add("sw", "9000");
    }

    interface Apdu {
        String run(byte[] head, byte[] data, ByteArrayOutputStream out);  // the status word
        default String path() { return ""; }  // the file the last command acted on
    }
    // Runs commands (header:data, hex) until one fails: the PoR fields, data= the last command's response data.
    static Msg run(List<String> cmds, Apdu a) {
        Msg r = new Msg().add("rc", 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String sw = "9000";
        int n = 0;
        for (String c : cmds) {
            String[] p = c.split(":", -1);
            out.reset();
            n++;
            sw = a.run(HEX.parseHex(p[0]), HEX.parseHex(p[1]), out);
            if (!sw.equals("9000")) {
                r.add("fcmd", p[0]).add("fdata", p[1]).add("fpath", a.path());
                break;
            }
        }
        if (out.size() > 0) r.add("data", HEX.formatHex(out.toByteArray()));
        return r.add("cmdno", n).add("sw", sw);
    }

    // The SIM card as commands see it (TS 51.011): Select (from the MF: a DF 7Fxx, 5Fxx in the current DF, an EF in
    // the current DF), Read/Update Binary (P1 P2 the offset, P3 the length, 0 the rest), Read/Update Record (P1 the
    // record, P2 04 absolute). Other instructions give 6D00. Updates change the card, not the NTW database's image.
    static final class Card implements Apdu {
        final Sim sim;
        String df = "3F00", ef, last = "";  // last: the file the last command addressed
        Card(Sim sim) { this.sim = sim; }

        public String path() { return last; }
        public String run(byte[] h, byte[] d, ByteArrayOutputStream out) {
            int ins = h[1] & 0xFF, p1 = h[2] & 0xFF, p2 = h[3] & 0xFF, p3 = h.length > 4 ? h[4] & 0xFF : 0;
            if (ins == 0xA4) {
                String fid = HEX.formatHex(d), p = fid.equals("3F00") ? fid : (fid.startsWith("7F") ? "3F00" : df) + fid;
                boolean isDf = fid.equals("3F00") || fid.startsWith("7F") || fid.startsWith("5F");
                last = p;
                if (isDf ? sim.card.keySet().stream().noneMatch(k -> k.startsWith(p)) : !sim.card.containsKey(p)) return "9404";
                if (isDf) {
                    df = p;
                    ef = null;
                } else {
                    ef = p;
                }
                return "9000";
            }
            if (ins != 0xB0 && ins != 0xD6 && ins != 0xB2 && ins != 0xDC) return "6D00";
            last = ef == null ? "" : ef;  // no EF selected: the command acts on no file
            if (ef == null) return "9400";
            String[] f = sim.card.get(ef).split(":");
            byte[] img = HEX.parseHex(f[4]);
            int rec = Integer.parseInt(f[3]), off, len;
            boolean binary = ins == 0xB0 || ins == 0xD6;
            if (binary != (rec == 0)) return "9408";
            if (binary) {
                off = p1 << 8 | p2;
                len = ins == 0xD6 ? d.length : p3 == 0 ? img.length - off : p3;
            } else {
                // Only mode 04 is taken, unlike TS 51.011, whose Read Record also has 02 (next)
                // and 03 (previous) and whose Update Record has 03 (previous). Here those give
                // 6B00.
                if (p2 != 4) return "6B00";
                off = (p1 - 1) * rec;
                len = rec;
                if (ins == 0xDC && d.length != rec) return "6700";
            }
            if (off < 0 || len < 0 || off + len > img.length) return "9402";
            if (ins == 0xB0 || ins == 0xB2) {
                out.write(img, off, len);
            } else {
                System.arraycopy(d, 0, img, off, len);
                f[4] = HEX.formatHex(img);
                sim.card.put(ef, String.join(":", f));
            }
            return "9000";
        }
    }

    // The SIM's applets as JAM commands (type P1 P2 P3:data) see them: Install, Delete and SetStatus name an applet
    // by its AID (the data), GetStatus answers the installed AIDs, each as 4F <length> <AID>; PutKey and Load are
    // taken; GetData finds no data object (6A88).
    static String jam(Sim sim, byte[] h, byte[] d, ByteArrayOutputStream out) {
        String aid = HEX.formatHex(d);
        return switch (h[0]) {
            case 0x33 -> sim.applets.add(aid) ? "9000" : "6A80";
            case 0x35 -> sim.applets.contains(aid) ? "9000" : "6A88";
            case 0x36 -> sim.applets.remove(aid) ? "9000" : "6A88";
            case 0x34, 0x37 -> "9000";
            case 0x39 -> {
                for (String a : sim.applets) {
                    out.write(0x4F);
                    out.write(a.length() / 2);
                    out.writeBytes(HEX.parseHex(a));
                }
                yield "9000";
            }
            default -> "6A88";
        };
    }
    // ==== end of OTA requests ===================================================================================

    // ==== Asking what the NTW holds: queries, status info, status sync, SIM cards, card profiles, images ============
    static int queryMax = 100;
    static final String[] ADDR_KEYS = {"iccid", "imsi", "da"};  // by atype
    static final java.time.format.DateTimeFormatter TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC);

    static String time(long ms) { return TIME.format(java.time.Instant.ofEpochMilli(ms)); }
    // A request's SfmexQueryStatusCode: Delivered, and a request that reportFinished closed, is Finished, PoR_OK
    // Succeeded, the other final statuses Error, Canceled and Expired, the rest Ongoing.
    static int queryStatus(Req r) {
        return switch (r.status()) { case 2 -> 1; case 4 -> 2; case 5, 6, 9 -> 3; case 8 -> 4; case 7 -> 5; default -> isFinal(r) ? 1 : 0; };
    }

    static Msg info(Req r) {
        Msg f = r.fields;
        long created = r.history.get(0)[1], vp = f.num("reqvp", 0), mode = f.num("mode", 0), size = 0;
        for (Sm sm : r.sms) size += sm.data.length() / 2;
        String canceled = r.history.stream().filter(h -> h[0] == ST_CANCEL).map(h -> time(h[1])).findFirst().orElse("");
        return new Msg().add("reqid", r.id).add("iccid", r.sim.iccid).add("imsi", r.sim.imsi).add("da", r.sim.da)
                .add("user", r.user).add("status", queryStatus(r)).add("type", r.type).add("reqvp", vp)
                .add("smvp", f.num("smvp", 0)).add("created", time(created))
                .add("updated", time(r.history.get(r.history.size() - 1)[1])).add("canceled", canceled)
                .add("expires", time(created + (vp > 0 ? vp : 86400) * 1000)).add("nsms", r.sms.size())
                .add("ip", r.owner.socket.getInetAddress().getHostAddress()).add("desc", r.desc).add("sender", f.get("app"))
                .add("por", f.num("por", 0)).add("ncmd", f.all("cmd").size() + f.all("jam").size()).add("group", group(r))
                .add("mode", mode > 0 ? mode : r.sim.tdma ? 1 : 2).add("extid", r.extId).add("smsize", size)
                .add("smscid", f.num("smscid", 0)).add("smscconn", f.num("smscconn", 0));
    }

    // v within the bounds that are given; an empty v is within none.
    static boolean within(String v, String from, String to) {
        return (from == null || !v.isEmpty() && v.compareTo(from) >= 0) && (to == null || !v.isEmpty() && v.compareTo(to) <= 0);
    }

    static boolean matches(Msg q, Msg i) {
        for (String k : List.of("reqid", "user", "type", "status", "desc", "extid"))
            if (q.get(k, null) != null && !q.get(k).equals(i.get(k))) return false;
        int t = (int) q.num("atype", 0);
        if (q.get("addr", null) != null && (t < 0 || t > 2 || !q.get("addr").equals(i.get(ADDR_KEYS[t])))) return false;
        long id = i.num("reqid", 0);
        return q.num("reqidFrom", id) <= id && id <= q.num("reqidTo", id)
                && within(i.get("extid"), q.get("extidFrom", null), q.get("extidTo", null))
                && within(i.get(q.get("dateField", "created")), q.get("dateFrom", null), q.get("dateTo", null));
    }

    static Msg query(Client c, Msg m) throws Fail {
        List<Req> all = new ArrayList<>(reqs.values());
        if (m.get("order").equals("desc")) Collections.reverse(all);
        Msg a = new Msg();
        int n = 0;
        for (Req r : all) {
            Msg i = info(r);
            if (!matches(m, i)) continue;
            if (n++ == queryMax) {
                a.add("max", 1);
                break;
            }
            a.add("info", i.line());
        }
        if (n == 0) throw new Fail(E_NOT_FOUND, "no request matches the query");
        return a;
    }

    // A chain's status: that of its first SM not delivered (as an SfmexStatusCode), else the request's.
    static final int[] SM_TO_STATUS = {0, 1, 2, 7, 8, 9};
    static Msg statusInfo(Client c, Msg m) throws Fail {
        Req r = req(m);
        Msg a = new Msg().add("status", r.status()).add("reqid", r.id);
        Map<Integer, List<Sm>> chains = new TreeMap<>();
        for (Sm sm : r.sms) chains.computeIfAbsent(sm.chain, k -> new ArrayList<>()).add(sm);
        chains.forEach((counter, sms) -> {
            Msg ch = new Msg().add("status", sms.stream().filter(sm -> sm.status != 2).findFirst()
                    .map(sm -> SM_TO_STATUS[sm.status]).orElse(r.status())).add("counter", counter);
            for (Sm sm : sms) ch.add("sm", sm.id + ":" + sm.status);
            a.add("chain", ch.line());
        });
        if (m.get("data", null) != null) for (Sm sm : r.sms) a.add("smdata", sm.data);
        return a;
    }

    // The fields of a request's status event as it stands (fin: whether that status is final).
    static Msg statusEvent(Req r, boolean fin) {
        return new Msg().add("status", r.status()).add("stype", r.type).add("reqid", r.id).add("iccid", r.sim.iccid)
                .add("da", r.sim.da).add("extid", r.extId).add("final", fin ? 1 : 0);
    }

    static Msg syncStatus(Client c, Msg m) throws Fail {
        List<Req> sync = new ArrayList<>();
        for (String id : m.all("reqid")) sync.add(req(new Msg().add("reqid", id)));
        for (String e : m.all("extid")) {
            Req r = reqs.values().stream().filter(q -> q.extId.equals(e) && q.user.equals(m.get("user"))).findFirst().orElse(null);
            if (r == null) throw new Fail(E_NOT_FOUND, "no request " + e + " of " + m.get("user"));
            sync.add(r);
        }
        Msg a = new Msg();
        for (Req r : sync)
            if (m.num("synctype", 1) == 2) a.add("event", new Msg().add("op", "event").add("ev", 1).add("node", c.node.name).addAll(statusEvent(r, isFinal(r))).line());
            else push(c, 1, statusEvent(r, isFinal(r)));
        return a;
    }

    static Msg simcard(Client c, Msg m) throws Fail {
        Sim s = findSim(m);
        return new Msg().add("card", new Msg().add("iccid", s.iccid).add("imsi", s.imsi).add("msisdn", s.msisdn)
                .add("min", s.min).add("tmin", s.tmin).add("da", s.da).add("mode", s.tdma ? 1 : 2).add("profile", s.profile).line());
    }

    // A data-file record's fields after the first, which names its kind.
    static Msg recordFields(Msg rec) {
        Msg m = new Msg();
        m.f.addAll(rec.f.subList(1, rec.f.size()));
        return m;
    }

    static Msg cardProfile(Client c, Msg m) throws Fail {
        Profile p = profiles.get(m.get("name"));
        if (p == null) throw new Fail(E_NOT_FOUND, "no card profile " + m.get("name"));
        Msg r = recordFields(p.rec);
        for (App app : p.apps) {
            Msg am = recordFields(app.rec);
            for (Msg f : app.files) am.add("fileinfo", recordFields(f).line());
            r.add("app", am.line());
        }
        return new Msg().add("profile", r.line());
    }

    static Msg image(Client c, Msg m) throws Fail {
        Sim s = findSim(m);
        List<String> paths = m.all("path");
        Msg a = new Msg();
        for (String p : paths.isEmpty() ? s.db.keySet() : paths) {
            if (!s.db.containsKey(p)) throw new Fail(E_NOT_FOUND, "the image of " + s.iccid + " has no file " + p);
            a.add("file", s.db.get(p));
        }
        return a;
    }

    static Msg writeImage(Client c, Msg m) throws Fail {
        Sim s = findSim(m);
        for (String f : m.all("file")) s.db.put(f.split(":")[1], f);
        Req r = new Req(c, m, 9, s);
        r.setStatus(ST_DELIVERED);
        return new Msg().add("reqid", r.id);
    }
    // ==== end of asking what the NTW holds ==========================================================================

    // ==== activation ============================================================================================
    static final int E_ACTIVE = 14, E_NOT_ACTIVE = 15, E_ONGOING = 17, E_NO_MIN = 51, E_NO_MSISDN = 52, E_MODE = 53,
            EV_ACTIVATION = 9, T_ACTIVATION = 1, T_DUAL = 7;  // SfmexRequestType: Activation, ParentActivation

    static Msg activation(Client c, Msg m) throws Fail { return activate(c, m, T_ACTIVATION); }
    static Msg dualActivation(Client c, Msg m) throws Fail { return activate(c, m, T_DUAL); }
    static Msg deactivate(Client c, Msg m) throws Fail {
        Sim sim = findSim(m);
        if (!sim.active) throw new Fail(E_NOT_ACTIVE, "SIM " + sim.iccid + " is not active");
        sim.active = false;
        return new Msg();
    }
    static Msg activationSubscription(Client c, Msg m) throws Fail {
        c.subscribed.add(findSim(m));
        return new Msg();
    }

    // The SIM that m names, when m's file list holds what its network mode needs (mode=, 0: the SIM's own): TDMA a
    // GAIT MIN file (FileType_E_MIN 2), GSM an MSISDN file (FileType_E_MSISDN 33), a dual activation both.
    static Sim activationSim(Msg m, boolean dual) throws Fail {
        Sim sim = findSim(m);
        long mode = m.num("mode", 0);
        if (mode < 0 || mode > 2) throw new Fail(E_MODE, "invalid network mode " + m.get("mode"));
        boolean tdma = mode == 0 ? sim.tdma : mode == 1;
        List<String> types = m.all("file").stream().map(f -> f.split(":")[0]).toList();
        if ((dual || tdma) && !types.contains("2")) throw new Fail(E_NO_MIN, "no MIN file in the file list");
        if ((dual || !tdma) && !types.contains("33")) throw new Fail(E_NO_MSISDN, "no MSISDN file in the file list");
        return sim;
    }
    // An activation of an inactive SIM without another one pending: a file download (type 1, or 7 for a dual one)
    // whose end activationEnded() reports.
    static Msg activate(Client c, Msg m, int type) throws Fail {
        Sim sim = activationSim(m, type == T_DUAL);
        if (sim.active) throw new Fail(E_ACTIVE, "SIM " + sim.iccid + " is already active");
        for (Req r : reqs.values())
            if (r.sim == sim && isActivation(r) && !isFinal(r)) throw new Fail(E_ONGOING, "activation " + r.id + " is pending");
        return ota(c, m, type, sms(m, "file"), s -> writeFiles(s, m));
    }
    static boolean isActivation(Req r) { return r.type == T_ACTIVATION || r.type == T_DUAL; }
    // On each final status (status()): an activation that ends Delivered or PoR_OK marks its SIM active; the
    // activation event, succeeded or not, goes to the requester and the SIM's subscribers.
    static void activationEnded(Req r, int status) {
        if (!isActivation(r)) return;
        boolean ok = status == ST_DELIVERED || status == ST_POR_OK;
        r.sim.active |= ok;
        pushSubscribed(r.owner, r.sim, EV_ACTIVATION,
                new Msg().add("addr", r.fields.get("addr")).add("atype", r.fields.get("atype", "0")).add("ok", ok ? 1 : 0));
    }
    static Msg writeActivationImage(Client c, Msg m) throws Fail {
        Sim s = activationSim(m, false);
        for (String f : m.all("file")) s.db.put(f.split(":")[1], f);
        Req r = new Req(c, m, 10, s);  // SfmexRequestType.type_E_WriteActivationImage
        r.setStatus(ST_DELIVERED);
        return new Msg().add("reqid", r.id);
    }
    // ==== end of activation =====================================================================================

    // ---- nodes and console -----------------------------------------------------------------------------------
    static void up(Node n) throws IOException {
        if (n.server != null) return;
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), n.port));
        n.port = ss.getLocalPort();
        n.server = ss;
        (n.acceptor = new Thread(() -> {
            try {
                for (;;) {
                    Socket s = ss.accept();
                    new Thread(() -> serve(n, s)).start();
                }
            } catch (IOException e) { }  // closed by down
        })).start();
    }

    static void down(Node n) throws IOException {
        if (n.server == null) return;
        n.server.close();
        n.server = null;
        try { n.acceptor.join(); } catch (InterruptedException e) { }  // the port is free once it has left accept
        for (Client c : n.clients) c.socket.close();
    }

    static Node node(String name) {
        for (Node n : nodes) if (n.name.equals(name)) return n;
        throw new IllegalArgumentException("no node " + name);
    }

    static boolean onOff(String[] w) {
        if (w.length < 2 || !w[1].matches("on|off")) throw new IllegalArgumentException(w[0] + " on|off");
        return w[1].equals("on");
    }

    static void command(String[] w) throws IOException {
        switch (w[0]) {
            case "disable", "enable" -> {
                List<Node> some = w.length > 1 ? List.of(node(w[1])) : nodes;
                int state = w[0].equals("enable") ? 1 : 2;
                for (Node n : some) n.state = state;
                pushAll(some, state == 1 ? EV_ENABLE : EV_DISABLE, new Msg().add("state", state));
            }
            case "flow" -> pushAll(nodes, (flow = onOff(w)) ? EV_FLOW_SET : EV_FLOW_SET + 1, new Msg());
            case "dblost" -> pushAll(nodes, (dbLost = onOff(w)) ? EV_DB_SET : EV_DB_SET + 1, new Msg());
            case "down", "up" -> {
                if (w.length < 2) throw new IllegalArgumentException(w[0] + " NODE");
                if (w[0].equals("up")) up(node(w[1]));
                else down(node(w[1]));
            }
            case "switchover" -> down(nodes.get(0));
            case "switchback" -> up(nodes.get(0));
            case "querymax" -> queryMax = Integer.parseInt(w.length > 1 ? w[1] : "");
            case "quit" -> System.exit(0);
            default -> throw new IllegalArgumentException("unknown command " + w[0]);
        }
    }

    static void load(Path p) throws IOException {
        Profile profile = null;
        App app = null;
        for (String l : Files.readAllLines(p, StandardCharsets.ISO_8859_1)) {
            if (l.isBlank() || l.startsWith("#")) continue;
            Msg m = Msg.parse(l.trim());
            switch (m.f.get(0)[0]) {
                case "sim" -> sims.add(new Sim(m));
                case "profile" -> profiles.put(m.get("name"), profile = new Profile(m));
                case "app" -> profile.apps.add(app = new App(m));
                case "file" -> app.files.add(m);
                default -> throw new IOException(p + ": unknown record " + l);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>(Map.of("--port", "0", "--data", "stubs/ntw/ntw-data.txt"));
        int i = 0;
        for (; i + 1 < args.length && args[i].matches("--(port|app-key|data)"); i += 2) opt.put(args[i], args[i + 1]);
        if (i < args.length || !opt.containsKey("--app-key")) {
            System.err.println("usage: java NtwStandIn.java --port P[,P2] --app-key K[,K2...] [--data FILE]");
            System.exit(2);
        }
        keys = Set.copyOf(Arrays.asList(opt.get("--app-key").split(",")));
        load(Path.of(opt.get("--data")));
        StringBuilder first = new StringBuilder("listening");
        String[] ports = opt.get("--port").split(",");
        for (String p : ports) {
            Node n = new Node("ntw" + (nodes.size() + 1), Integer.parseInt(p.trim()));
            nodes.add(n);
            try {
                up(n);
            } catch (IOException e) {  // else the nodes already listening would keep it running, silent
                System.err.println("cannot listen on port " + n.port + ": " + e.getMessage());
                System.exit(1);
            }
            first.append(' ').append(n.name).append('=').append(n.port);
        }
        System.out.println(first);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String l; (l = in.readLine()) != null; ) {
            if (l.isBlank()) continue;
            synchronized (LOCK) {
                try {
                    command(l.trim().split("\\s+"));
                    System.out.println("ok " + l.trim());
                } catch (IllegalArgumentException | IOException e) {
                    System.out.println("error " + e.getMessage());
                }
            }
        }
        // standard input closed: the nodes serve on until the process is stopped
    }
}
