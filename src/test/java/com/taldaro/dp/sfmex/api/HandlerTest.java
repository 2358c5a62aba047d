/*
 * Tests SfmexHandler against a StandIn with two nodes, named ntw1 and ntw2 in events and status.
 * The StandIn is built once before all tests and closed after them. Each test makes its own
 * handler, changes the StandIn through console commands and closes the handler. The tests pair
 * every console command with one that reverses it, because all tests share the StandIn's node
 * state. The helpers next and status turn the handler's blocking event wait and its connection
 * status list into values the tests can assert on.
 */
package com.taldaro.dp.sfmex.api;

import static com.taldaro.dp.sfmex.api.SfmexHandler.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * SfmexHandler against the NTW stand-in: connections, their status, events, and the errors of init and
 * execute. The tests share one stand-in with two nodes; each leaves it as it found it.
 */
class HandlerTest {
    /**
     * Every init gets HOST and KEY. KEY comes from StandIn.KEY, so the StandIn accepts the login;
     * a different key fails with code_E_AccessControlFailed.
     */
    static final SfmexString HOST = new SfmexString("test"), KEY = new SfmexString(StandIn.KEY);
    static StandIn ntw;

    @BeforeAll
    static void start() throws Exception {
        ntw = new StandIn(2);
    }

    @AfterAll
    static void stop() {
        ntw.close();
    }

    /** The next event, within a few seconds. */
    static SfmexEventInfo next(SfmexHandler h) {
        // assertTimeoutPreemptively runs waitForEvents on another thread and fails the test after
        // ten seconds, so an event that never comes fails the test instead of hanging the run.
        return assertTimeoutPreemptively(Duration.ofSeconds(10), h::waitForEvents);
    }

    /**
     * The node name is read from the event's notification and compared by its c_str text.
     */
    static void assertEvent(int type, String node, SfmexEventInfo e) {
        assertEquals(type, e.getType());
        assertEquals(node, e.getNotification().getNodeName().c_str());
    }

    /** Each node's name, state and switch-over as "name state switched failover". */
    static String status(SfmexHandler h) {
        SfmexConnectionStatusList list = new SfmexConnectionStatusList();
        // getConnectionStatusList must return 0, so status works only on an initialised handler.
        assertEquals(0, h.getConnectionStatusList(list, new SfmexError()));
        StringBuilder b = new StringBuilder();
        // getNext fills the one reused status object and returns 0 while entries remain; any other
        // code ends the loop. A ", " separator is added only once the builder holds text, which
        // gives e.g. "ntw1 NodeEnable 0, ntw2 NodeEnable 0".
        for (SfmexConnectionStatus s = new SfmexConnectionStatus(); list.getNext(s) == 0; ) {
            // A null failover name adds nothing; otherwise it follows after a space, as in "ntw1
            // NoConnection 1 ntw2".
            SfmexString failover = s.getFailOverNodeName();
            b.append(b.length() > 0 ? ", " : "").append(s.getNodeName()).append(' ').append(s.getStateAsString())
                    .append(' ').append(s.isSwitchedOver()).append(failover == null ? "" : " " + failover);
        }
        return b.toString();
    }

    @Test
    void initWithConfigStringsOrConnectInfoListThenClose() throws Exception {
        SfmexHandler h = new SfmexHandler();
        SfmexError err = new SfmexError();
        assertEquals(0, h.init(ntw.config(0), ntw.config(1), HOST, KEY, err));
        assertEquals(1, h.isInitialised());
        // Right after init, both nodes show enabled and not switched over.
        assertEquals("ntw1 NodeEnable 0, ntw2 NodeEnable 0", status(h));
        h.close();
        assertEquals(0, h.isInitialised());
        // Once closed, the handler refuses status queries with code_E_ApiNotInitialized.
        assertEquals(SfmexError.code_E_ApiNotInitialized, h.getConnectionStatusList(new SfmexConnectionStatusList(), err));
        // closed at once, before the readers began: no connection is left open
        int fds = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            assertEquals(0, h.init(ntw.config(0), ntw.config(1), HOST, KEY, err));
            h.close();
        }
        assertTrue(new File("/proc/self/fd").list().length < fds + 5);

        // The list form of init takes only the second node's host and port, so status then shows
        // ntw2 alone. Reusing h shows that a closed handler can be initialised again.
        SfmexConnectInfo info = new SfmexConnectInfo();
        info.setHostName(new SfmexString("127.0.0.1"));
        info.setHostPort(new SfmexString(String.valueOf(ntw.ports[1])));
        SfmexConnectInfoList infos = new SfmexConnectInfoList();
        assertEquals(0, infos.addConnectInfo(info, err));
        assertEquals(0, h.init(infos, HOST, KEY, err));
        assertEquals("ntw2 NodeEnable 0", status(h));
        h.delete();
    }

    @Test
    void waitingThreadsGetStopWaitingAndConsoleEvents() throws Exception {
        SfmexHandler h = ntw.handler();
        // Two threads block in waitForEvents on the same handler at once.
        CompletableFuture<SfmexEventInfo> a = CompletableFuture.supplyAsync(h::waitForEvents),
                b = CompletableFuture.supplyAsync(h::waitForEvents);
        // releaseWaitingThreads is repeated every 20 ms, up to 200 times (about four seconds),
        // until both futures are done. A release sent before a thread has begun to wait is
        // followed by another.
        for (int i = 0; i < 200 && !(a.isDone() && b.isDone()); i++) {
            h.releaseWaitingThreads();
            Thread.sleep(20);
        }
        // Each released thread gets its own eventType_E_StopWaiting event.
        assertEquals(eventType_E_StopWaiting, a.get(1, TimeUnit.SECONDS).getType());
        assertEquals(eventType_E_StopWaiting, b.get(1, TimeUnit.SECONDS).getType());

        // A console command shows up both as an event and in the status string.
        ntw.console("disable ntw2");
        assertEvent(eventType_E_NodeDisable, "ntw2", next(h));
        assertEquals("ntw1 NodeEnable 0, ntw2 NodeDisable 0", status(h));
        ntw.console("enable ntw2");
        assertEvent(eventType_E_NodeEnable, "ntw2", next(h));
        // the NTW's flags come from both nodes but are reported once a change
        ntw.console("dblost on");
        assertEquals(eventType_E_DBLostEventSet, next(h).getType());
        ntw.console("dblost off");
        assertEquals(eventType_E_DBLostEventReset, next(h).getType());
        h.close();
    }

    @Test
    void switchesOverToTheSecondaryAndBack() throws Exception {
        SfmexHandler h = ntw.handler();
        // The switchover arrives as two events in this order: a disconnect for ntw1, then a
        // switchover named for ntw2. Status then marks ntw1 as switched over (1), with ntw2 as its
        // failover.
        ntw.console("switchover");
        assertEvent(eventType_E_DisconnectEvent, "ntw1", next(h));
        assertEvent(eventType_E_NodeSwitchover, "ntw2", next(h));
        assertEquals("ntw1 NoConnection 1 ntw2, ntw2 NodeEnable 0", status(h));
        // Switchback reconnects ntw1 and reports the switchback under ntw1; status loses the
        // failover name.
        ntw.console("switchback");
        assertEvent(eventType_E_ConnectEvent, "ntw1", next(h));
        assertEvent(eventType_E_NodeSwitchback, "ntw1", next(h));
        assertEquals("ntw1 NodeEnable 0, ntw2 NodeEnable 0", status(h));
        // the secondary, down as the primary went, takes over once it is back
        ntw.console("down ntw2");
        assertEvent(eventType_E_DisconnectEvent, "ntw2", next(h));
        ntw.console("switchover");
        // With ntw2 down, the switchover gives only the disconnect of ntw1. The switchover event
        // follows ntw2's connect event once ntw2 comes up.
        assertEvent(eventType_E_DisconnectEvent, "ntw1", next(h));
        ntw.console("up ntw2");
        assertEvent(eventType_E_ConnectEvent, "ntw2", next(h));
        assertEvent(eventType_E_NodeSwitchover, "ntw2", next(h));
        // This switchback restores the StandIn for the other tests; no event is awaited, since h
        // is closed next.
        ntw.console("switchback");
        h.close();
    }

    @Test
    void initFailsWithoutNodeWithAWrongKeyAndTwice() throws Exception {
        // Binding port 0 and closing the socket at once gives a port that nothing listens on, so
        // init gets no connection.
        int unused;
        try (ServerSocket s = new ServerSocket(0)) {
            unused = s.getLocalPort();
        }
        SfmexHandler h = new SfmexHandler();
        SfmexError err = new SfmexError();
        // A null second config means one node only. The failure code is returned and also stored
        // in err.
        assertEquals(SfmexError.code_E_NoServerConnection, h.init(new SfmexString("127.0.0.1:" + unused), null, HOST, KEY, err));
        assertEquals(SfmexError.code_E_NoServerConnection, err.getErrorCode());
        // A wrong key is classed as a permanent error and leaves the handler uninitialised.
        assertEquals(SfmexError.code_E_AccessControlFailed, h.init(ntw.config(0), null, HOST, new SfmexString("wrong"), err));
        assertEquals(SfmexError.type_E_PermanentError, err.getErrorType());
        assertEquals(0, h.isInitialised());
        assertEquals(0, h.init(ntw.config(0), null, HOST, KEY, err));
        // A second init on an initialised handler is refused, and the first one stays in force.
        assertEquals(SfmexError.code_E_ApiAlreadyInitialized, h.init(ntw.config(0), null, HOST, KEY, err));
        assertEquals(1, h.isInitialised());
        h.close();
    }

    @Test
    void executeFailsBeforeInitAndWhileFlowControlIsSet() throws Exception {
        SfmexError err = new SfmexError();
        SfmexCancelRequest request = new SfmexCancelRequest();
        // execute on a handler that was never initialised fails before any request is checked.
        assertEquals(SfmexError.code_E_ApiNotInitialized, new SfmexHandler().execute(request, err));
        SfmexHandler h = ntw.handler();
        // The flow-on event is awaited first, so execute runs only after the handler has seen flow
        // control set.
        ntw.console("flow on");
        assertEquals(eventType_E_FlowEventSet, next(h).getType());
        assertEquals(SfmexError.code_E_FlowControlSet, h.execute(request, err));
        ntw.console("flow off");
        assertEquals(eventType_E_FlowEventReset, next(h).getType());
        // Once flow control is off, execute still refuses a null request with code_E_InvalidData.
        assertEquals(SfmexError.code_E_InvalidData, h.execute(null, err));
        h.close();
    }

    @Test
    void executeKeepsAnAnswerReadJustBeforeTheConnectionDrops() throws Exception {
        // a node that answers the login and one request, then drops the connection at once
        try (ServerSocket node = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // The node serves one connection at a time until the socket closes. It reads the login
            // line and answers it with seq=0, then reads one request. The regex pulls the number
            // out, so a line containing " seq=3 " gives 3, and the answer carries the same seq.
            // The try-with-resources then closes the socket right after the write.
            CompletableFuture.runAsync(() -> {
                while (!node.isClosed()) {
                    try (Socket s = node.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                        in.readLine();
                        s.getOutputStream().write("op=answer seq=0 code=0 node=ntw1\n".getBytes());
                        String seq = in.readLine().replaceAll(".* seq=(\\d+).*", "$1");
                        s.getOutputStream().write(("op=answer seq=" + seq + " code=0 node=ntw1\n").getBytes());
                    } catch (Exception e) {
                    }
                }
            });
            SfmexHandler h = new SfmexHandler();
            SfmexError err = new SfmexError();
            SfmexCancelRequest request = new SfmexCancelRequest();
            request.setOtaRequestId(1);
            // Forty rounds of init, execute and close. Each execute must return 0 even though the
            // connection drops right after its answer; a failure message names the round and the
            // error description.
            for (int i = 0; i < 40; i++) {
                assertEquals(0, h.init(new SfmexString("127.0.0.1:" + node.getLocalPort()), null, HOST, KEY, err));
                assertEquals(0, h.execute(request, err), "execute " + i + ": " + err.getErrorDescription());
                h.close();
            }
            h.delete();
        }
    }
}
