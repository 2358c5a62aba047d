/*
 * Exercises the SFMEX request API in two stages: first the client-side checks of APDU commands,
 * JAM commands, id lists and request settings, then whole OTA jobs sent through an SfmexHandler to
 * the NTW server that StandIn starts once for the class. Each job test takes its own handler from
 * ntw.handler(), addresses a SIM by ICCID through execute(), and drains its status events with
 * events() until the final one, whose notification it then inspects. The server keeps SIM files,
 * applets and request ids in memory for the whole class, so what one test writes to a SIM stays
 * there for later tests.
 */
package com.taldaro.dp.sfmex.api;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** OTA requests: commands, lists and addresses, then the jobs against the NTW stand-in. */
class RequestsTest {
    // SIMs of the stand-in's data file: SIM1 has EF IMSI and an applet, SIM2 no files, OFFLINE is unreachable
    static final String SIM1 = "8900100000000000011", SIM2 = "8900100000000000029", OFFLINE = "8900100000000000037";
    /**
     * One-node server shared by every test: created in start(), shut in stop(); each test asks it
     * for a fresh handler.
     */
    static StandIn ntw;

    @BeforeAll
    static void start() throws Exception {
        // One node only, so handler() inits with ntw1 alone and no secondary config, and every
        // answer names node ntw1.
        ntw = new StandIn(1);
    }

    @AfterAll
    static void stop() {
        // Destroys the server process and waits for it to end, so no process outlives the class.
        ntw.close();
    }

    /**
     * Builds an APDU command from hex text; convertHexToBin turns it into bytes first, so a header
     * like A0A4000002 is checked as five bytes (CLA INS P1 P2 P3) and A0A4 as two.
     */
    static SfmexCommand command(String headerHex, String dataHex) {
        SfmexCommand c = new SfmexCommand();
        SfmexString header = new SfmexString(headerHex), data = new SfmexString(dataHex);
        header.convertHexToBin();
        data.convertHexToBin();
        c.setCommand(header);
        c.setCommandData(data);
        return c;
    }

    /**
     * Adapts the API's out-parameter getters, which fill a given SfmexString, into a plain Java
     * string for assertions.
     */
    static String text(java.util.function.Consumer<SfmexString> getter) {
        SfmexString s = new SfmexString();
        getter.accept(s);
        return s.c_str();
    }

    /**
     * The instruction byte, the header's second, picks the type: A4 Select, D6 UpdateBinary, B2
     * ReadRecord, 44 Rehablitate, F2 CommandDownload.
     */
    @Test
    void commandTypeComesFromTheInstructionAndValidityFromTheData() {
        // Reused across checks: each failing isValid sets its code and description again, which
        // the loop below relies on.
        SfmexError err = new SfmexError();
        SfmexCommand select = command("A0A4000002", "6F07");
        assertEquals(SfmexCommand.type_E_Select, select.getCommandType());
        assertEquals(1, select.isValid(err));
        assertEquals(SfmexError.code_E_NoError, err.getErrorCode());
        assertEquals("Select A0A4000002 6F07", text(select::getCommandDescription));

        assertEquals(SfmexCommand.type_E_UpdateBinary, command("A0D6000003", "010203").getCommandType());
        assertEquals(SfmexCommand.type_E_ReadRecord, command("A0B2010400", "").getCommandType());
        assertEquals(SfmexCommand.type_E_Rehablitate, command("A044000000", "").getCommandType());
        assertEquals(SfmexCommand.type_E_CommandDownload, command("A0F2000016", "").getCommandType());

        // unknown instruction, short header, P3 not the data length, data on a read, no data on an update
        String[][] invalid = {{"A0FF000000", "", "unknown instruction FF"}, {"A0A4", "3F00", "not 2 bytes"},
                {"A0D6000004", "010203", "P3 04"}, {"A0B0000002", "0102", "ReadBinary takes 0"},
                {"A0DC010403", "", "UpdateRecord takes 1"}};
        // Each row holds a header, its data and a fragment of the expected description; for
        // example, A0D6000004 with three data bytes fails because P3 says 4.
        for (String[] c : invalid) {
            assertEquals(0, command(c[0], c[1]).isValid(err), c[0]);
            assertEquals(SfmexError.code_E_InvalidData, err.getErrorCode());
            assertTrue(err.getErrorDescription().c_str().contains(c[2]), err.getErrorDescription().c_str());
        }
        // Besides failing isValid, an unknown instruction leaves the type Unknown.
        assertEquals(SfmexCommand.type_E_Unknown, command("A0FF000000", "").getCommandType());
        // A null error object is accepted; an empty command simply reports 0.
        assertEquals(0, new SfmexCommand().isValid(null));
    }

    @Test
    void jamCommandNeedsAKnownTypeAndDataWhereTheTypeCarriesSome() {
        SfmexError err = new SfmexError();
        SfmexJamCommand install = new SfmexJamCommand();
        install.setType(SfmexJamCommand.type_E_Install);
        assertEquals(0, install.isValid(err));
        assertTrue(err.getErrorDescription().c_str().contains("Install needs data"));
        // Only the first 5 of the 6 bytes count as data, so P3 5 matches and P3 6 is refused.
        install.setData(new byte[] {(byte) 0xA0, 0, 0, 0, 1, 9}, (short) 5);
        install.setP3((byte) 5);
        assertEquals(1, install.isValid(err));
        install.setP3((byte) 6);
        assertEquals(0, install.isValid(err));

        SfmexJamCommand status = new SfmexJamCommand();
        status.setType(SfmexJamCommand.type_E_GetStatus);
        // GetStatus carries no data, so it is valid with empty data, even with a null error
        // object.
        assertEquals(1, status.isValid(null));
        // Setting the type to 0x40 makes the same command fail with InvalidData.
        status.setType(0x40);
        assertEquals(0, status.isValid(err));
        assertEquals(SfmexError.code_E_InvalidData, err.getErrorCode());
    }

    @Test
    void requestsRefuseEmptyOrInvalidListsAndBadSettings() {
        SfmexError err = new SfmexError();
        SfmexFileDownloadRequest files = new SfmexFileDownloadRequest();
        // Both an empty file list and a null one are refused before any request is sent.
        assertEquals(SfmexError.code_E_InvalidData, files.setFileList(new SfmexFileList(), err));
        assertEquals(SfmexError.code_E_InvalidData, files.setFileList(null, err));
        assertEquals(SfmexError.code_E_InvalidData, files.setSpecification(7, 0xFF, err));
        // A known specification with 0xFF is accepted, while 7 above and 0 on the upload below are
        // refused.
        assertEquals(0, files.setSpecification(SfmexFile.Specification_E_TS_3GPP_31_102, 0xFF, err));
        assertEquals(SfmexError.code_E_InvalidData,
                new SfmexFileUploadRequest(SfmexFileUploadRequest.uploadType_E_ReadWithoutUpdatingDatabase)
                        .setSpecification(0, 1, err));

        SfmexCommandList list = new SfmexCommandList();
        SfmexCommand select = command("A0A4000002", "3F00");
        assertEquals(0, list.add(select, err));
        assertEquals(0, list.add(command("A0D6000002", "01"), err));
        // Deleting the original after add leaves the count at 2.
        select.delete();  // the list keeps its own copy
        assertEquals(2, list.getCount());
        SfmexCommandDownloadRequest cmds = new SfmexCommandDownloadRequest();
        // setCommandList validates each command and names the first bad one by its 1-based
        // position: the UpdateBinary with P3 02 but a single data byte is command 2.
        assertEquals(SfmexError.code_E_InvalidData, cmds.setCommandList(list, err));
        assertTrue(err.getErrorDescription().c_str().startsWith("command 2: "), err.getErrorDescription().c_str());
        // After flush the list is empty and is refused as well.
        list.flush();
        assertEquals(1, list.isEmpty());
        assertEquals(SfmexError.code_E_InvalidData, cmds.setCommandList(list, err));
    }

    @Test
    void idListsHoldEachIdOnce() {
        SfmexError err = new SfmexError();
        SfmexRequestIdList ids = new SfmexRequestIdList();
        assertEquals(0, ids.add(17, err));
        assertEquals(SfmexError.code_E_ItemAlreadyInList, ids.add(17, err));
        // Id 0 is refused, as is a repeated id; removing an id that was never added reports
        // ItemNotFoundInList.
        assertEquals(SfmexError.code_E_InvalidData, ids.add(0, err));
        assertEquals(SfmexError.code_E_ItemNotFoundInList, ids.remove(18, err));
        assertEquals(0, ids.remove(17, err));
        assertEquals(0, ids.getCount());

        SfmexExternalIdList ext = new SfmexExternalIdList();
        assertEquals(0, ext.add(new SfmexString("order-1"), err));
        assertEquals(0, ext.add(new SfmexString("order-2"), err));
        assertEquals(SfmexError.code_E_ItemAlreadyInList, ext.add(new SfmexString("order-1"), err));
        // An empty external id is refused just like a duplicate one.
        assertEquals(SfmexError.code_E_InvalidData, ext.add(new SfmexString(""), err));
        assertEquals(0, ext.remove(new SfmexString("order-1"), err));
        assertEquals(1, ext.getCount());
        ext.flush();
        assertEquals(0, ext.getCount());
    }

    // ---- jobs against the NTW stand-in; each test has its own handler, so its own events ----

    static int execute(SfmexHandler h, SfmexOtaRequest r, String iccid, SfmexError err) {
        // Addresses the request by ICCID, then runs it on h; returns the handler's code, 0 when
        // the server accepted it.
        SfmexSubscriberAddress a = new SfmexSubscriberAddress();
        a.setIccid(new SfmexString(iccid));
        r.setSubscriberAddress(a);
        return h.execute(r, err);
    }

    /** The request infos that query q finds through h. */
    static SfmexRequestInfoList infos(SfmexHandler h, SfmexQuery q) {
        // Fails the calling test unless the query request itself succeeds.
        SfmexQueryRequest r = new SfmexQueryRequest();
        r.setQuery(q);
        assertEquals(0, h.execute(r, new SfmexError()));
        SfmexRequestInfoList infos = new SfmexRequestInfoList();
        r.getQueryResultList(infos);
        return infos;
    }

    /** The statuses of request r's events up to its final one ("Pending Delivered ..."); the final one in last[0]. */
    static String events(SfmexHandler h, SfmexOtaRequest r, SfmexStatusNotification[] last) {
        // Blocks on each event for at most 10 s; every event must carry r's request id, and the
        // statuses are joined with single spaces in arrival order.
        StringBuilder b = new StringBuilder();
        for (;;) {
            // assertTimeoutPreemptively runs waitForEvents on another thread and aborts the test
            // once 10 s pass without an event.
            SfmexEventInfo e = assertTimeoutPreemptively(Duration.ofSeconds(10), h::waitForEvents);
            // Every event these jobs produce is a status notification or a subclass, so the cast
            // holds for PoR and upload events too.
            SfmexStatusNotification n = (SfmexStatusNotification) e.getNotification();
            assertEquals(r.getOtaRequestId(), n.getOtaRequestId());
            b.append(b.length() > 0 ? " " : "").append(text(n::getStatusAsString));
            if (n.isFinalStatus() == 1) {
                last[0] = n;
                return b.toString();
            }
        }
    }

    /**
     * Adds each file without an error object and requires every add and the setFileList call to
     * succeed.
     */
    static SfmexFileDownloadRequest download(SfmexFile... files) {
        SfmexFileList list = new SfmexFileList();
        for (SfmexFile f : files) assertEquals(0, list.add(f, null));
        SfmexFileDownloadRequest r = new SfmexFileDownloadRequest();
        assertEquals(0, r.setFileList(list, null));
        return r;
    }

    static GsmFile_IMSI imsi(String value) {
        GsmFile_IMSI f = new GsmFile_IMSI();
        assertEquals(0, f.setIMSI(new SfmexString(value), null));
        return f;
    }

    @Test
    void fileDownloadReportsEachStepThenThePor() {
        // A fresh handler per test means events of earlier jobs never reach this one.
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        SfmexFileDownloadRequest r = download(imsi("001019876543210"));
        r.setPorType(SfmexPoRType.type_E_AlwaysPor);
        r.setExternalId(new SfmexString("order-7"));
        assertEquals(0, execute(h, r, SIM2, err));
        assertEquals("ntw1", r.getNodeName().c_str());
        // One IMSI file, its path and image as hex, stays within the server's 120 bytes an SM, so
        // one SM.
        assertEquals(1, r.getNumberOfSMS());
        // No group was set, so the server reports the request's own id as its event group.
        assertEquals(r.getOtaRequestId(), r.getEventGroupId());
        SfmexStatusNotification[] last = new SfmexStatusNotification[1];
        // AlwaysPor with the default notification type yields every step: Pending, Delivered, the
        // wait for the PoR, then PoR_OK.
        assertEquals("Pending Delivered DeliveredWaitingForPor PoR_OK", events(h, r, last));
        SfmexPorStatusNotification por = (SfmexPorStatusNotification) last[0];
        // The server answers a file download with status word 9000 and no failing command.
        assertEquals(0x9000, por.getLastExecutedCommandStatusWord());
        assertEquals(0, por.isFailingCommandAvailable());
        assertEquals("order-7", text(por::getExternalId));
        h.close();
    }

    @Test
    void fileUploadReturnsWhatADownloadWrote() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        GsmFile_PLMNsel plmn = new GsmFile_PLMNsel();
        assertEquals(0, plmn.setPlmn(1, 1, 2, err));
        SfmexFileDownloadRequest r = download(imsi("001012222222222"), plmn);
        // With no PoR and only the final status notified, Delivered is both final and the single
        // event.
        r.setPorType(SfmexPoRType.type_E_NoPor);
        r.setStatusNotification(SfmexNotificationType.type_E_OnlyFinal);
        assertEquals(0, execute(h, r, SIM2, err));
        SfmexStatusNotification[] last = new SfmexStatusNotification[1];
        assertEquals("Delivered", events(h, r, last));

        // The synchronizing upload type also copies the files read into the NTW database image.
        SfmexFileUploadRequest up = new SfmexFileUploadRequest(SfmexFileUploadRequest.uploadType_E_SynchronizeDatabase);
        SfmexFileList which = new SfmexFileList();
        which.add(new GsmFile_IMSI(), err);
        which.add(new GsmFile_PLMNsel(), err);
        assertEquals(0, up.setFileList(which, err));
        assertEquals(0, execute(h, up, SIM2, err));
        // Uploads always take a PoR, so all four statuses come, ending in the upload event that
        // carries the files.
        assertEquals("Pending Delivered DeliveredWaitingForPor PoR_OK", events(h, up, last));
        SfmexFileList got = new SfmexFileList();
        ((SfmexUploadNotification) last[0]).getFileList(got);
        GsmFile_IMSI i = new GsmFile_IMSI();
        GsmFile_PLMNsel p = new GsmFile_PLMNsel();
        // getFile fills the given empty file with the list's file of the same kind.
        assertEquals(0, got.getFile(i, err));
        assertEquals(0, got.getFile(p, err));
        assertEquals("001012222222222", text(s -> i.getIMSI(s, null)));
        int[] mcc = new int[1], mnc = new int[1];
        // Reads PLMN entry 1 as written by setPlmn(1, 1, 2): MCC 1, MNC 2.
        assertEquals(0, p.getPlmn(1, mcc, mnc, err));
        assertEquals(1, mcc[0]);
        assertEquals(2, mnc[0]);
        h.close();
    }

    @Test
    void commandDownloadRunsTheApdusOnTheCardUntilOneFails() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        SfmexCommandList list = new SfmexCommandList();
        // Selects DF 7F20 from the MF, then EF 6F07 inside it, then reads 9 bytes (P3 09) from
        // offset 0.
        list.add(command("A0A4000002", "7F20"), err);
        list.add(command("A0A4000002", "6F07"), err);
        list.add(command("A0B0000009", ""), err);
        SfmexCommandDownloadRequest r = new SfmexCommandDownloadRequest();
        r.setPorType(SfmexPoRType.type_E_AlwaysPor);
        r.setStatusNotification(SfmexNotificationType.type_E_OnlyFinal);
        assertEquals(0, r.setCommandList(list, err));
        assertEquals(0, execute(h, r, SIM1, err));
        SfmexStatusNotification[] last = new SfmexStatusNotification[1];
        // With OnlyFinal, the PoR_OK event is the only one delivered.
        assertEquals("PoR_OK", events(h, r, last));
        SfmexString read = new SfmexString();
        // The server returns the response data of the last command run, here the ReadBinary.
        assertEquals(0, ((SfmexPorStatusNotification) last[0]).getAdditionalResponseData(read));  // the ReadBinary's answer
        assertEquals("080910101032547698", read.getAsHex());

        // Appended as the fourth command, so the first three run again before it; 6F3A is looked
        // up inside the current DF 7F20 and fails with 9404.
        list.add(command("A0A4000002", "6F3A"), err);  // EF ADN: not on this card
        // PoR only on error still brings a PoR here, because command 4 fails.
        r.setPorType(SfmexPoRType.type_E_PorOnlyOnError);
        r.setStatusNotification(SfmexNotificationType.type_E_All);
        assertEquals(0, r.setCommandList(list, err));
        assertEquals(0, execute(h, r, SIM1, err));
        assertEquals("Pending Delivered DeliveredWaitingForPor PoR_Error", events(h, r, last));
        SfmexPorStatusNotification por = (SfmexPorStatusNotification) last[0];
        assertEquals(0x9404, por.getLastExecutedCommandStatusWord());
        assertEquals(4, por.getLastExecutedCommandNumber());
        SfmexCommand failing = new SfmexCommand();
        assertEquals(0, por.getFailingCommand(failing));
        assertEquals("Select A0A4000002 6F3A", text(failing::getCommandDescription));
        // The failing path is the one the Select tried: MF, then 7F20, then 6F3A.
        assertEquals("3F007F206F3A", text(failing::getFilePath));

        SfmexCommandList unselected = new SfmexCommandList();  // a read with no EF selected acts on no file
        unselected.add(command("A0B0000009", ""), err);
        assertEquals(0, r.setCommandList(unselected, err));
        assertEquals(0, execute(h, r, SIM1, err));
        // A fresh card state has no EF selected, so the read fails with 9400 and reports an empty
        // path.
        assertEquals("Pending Delivered DeliveredWaitingForPor PoR_Error", events(h, r, last));
        assertEquals(0, ((SfmexPorStatusNotification) last[0]).getFailingCommand(failing));
        assertEquals(0x9400, ((SfmexPorStatusNotification) last[0]).getLastExecutedCommandStatusWord());
        assertEquals("", text(failing::getFilePath));
        h.close();
    }

    /**
     * P3 is the AID's length in bytes, for example 7 for A0000000871003; an empty AID gives P3 0,
     * as GetStatus needs.
     */
    static SfmexJamCommand jam(int type, String aidHex) {
        SfmexJamCommand c = new SfmexJamCommand();
        c.setType(type);
        SfmexString aid = new SfmexString(aidHex);
        aid.convertHexToBin();
        c.setData(aid);
        c.setP3((byte) aid.length());
        return c;
    }

    @Test
    void jamDownloadInstallsAnAppletThatAJamUploadLists() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        SfmexJamCommandList list = new SfmexJamCommandList();
        assertEquals(0, list.add(jam(SfmexJamCommand.type_E_Install, "A0000000871003"), err));
        SfmexJamDownloadRequest r = new SfmexJamDownloadRequest();
        r.setStatusNotification(SfmexNotificationType.type_E_OnlyFinal);
        assertEquals(0, r.setCommandList(list, err));
        assertEquals(0, execute(h, r, SIM1, err));
        SfmexStatusNotification[] last = new SfmexStatusNotification[1];
        assertEquals("PoR_OK", events(h, r, last));
        SfmexQuery q = new SfmexQuery();  // its request info counts the JAM command
        q.setRequestId(r.getOtaRequestId());
        SfmexRequestInfoList infos = infos(h, q);
        SfmexRequestInfo info = new SfmexRequestInfo();
        assertEquals(0, infos.getNext(info));
        // The request info counts the single JAM command sent.
        assertEquals(1, info.getNumberOfIncomingCommands());

        SfmexJamUploadRequest up = new SfmexJamUploadRequest();
        up.setCommand(jam(SfmexJamCommand.type_E_GetStatus, ""));
        up.setStatusNotification(SfmexNotificationType.type_E_OnlyFinal);
        assertEquals(0, execute(h, up, SIM1, err));
        assertEquals("PoR_OK", events(h, up, last));
        SfmexString answer = new SfmexString();
        assertEquals(0, ((SfmexUploadNotification) last[0]).getAdditionalResponseData(answer));
        // GetStatus writes each installed AID as 4F, its length, then the AID: the applet from the
        // data file and the one just installed, in sorted order.
        assertEquals("4F08A0000000871002FF4F07A0000000871003", answer.getAsHex());
        h.close();
    }

    @Test
    void textSmGoesInAsManySmsAsItNeeds() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        SfmexSendSmRequest r = new SfmexSendSmRequest();
        r.setSmData(new SfmexUniString("Your tariff changes on 1 May. ".repeat(7)));  // 210 characters
        r.setStatusNotification(SfmexNotificationType.type_E_OnlyFinal);
        assertEquals(0, execute(h, r, SIM1, err));
        // 210 characters exceed 160 for one GSM SM, so parts take 153 each: 153 + 57 gives 2 SMs.
        assertEquals(2, r.getNumberOfSMS());
        SfmexStatusNotification[] last = new SfmexStatusNotification[1];
        assertEquals("Delivered", events(h, r, last));
        // The final event reports the request's type, TextSM.
        assertEquals(SfmexRequestType.type_E_TextSM, last[0].getStatusType());

        r.setSmData(new SfmexUniString("a".repeat(66) + "\uD83D\uDE00 ok"));  // UCS2: 67 units a part, an emoji on the cut
        assertEquals(0, execute(h, r, SIM1, err));
        // Drains this job's events to its final one; they are not checked.
        events(h, r, last);
        // Asks the server for the request's status info, with the data of each SM.
        SfmexStatusInfoAndDataRequest q = new SfmexStatusInfoAndDataRequest();
        q.setOtaRequestId(r.getOtaRequestId());
        assertEquals(0, h.execute(q, err));
        SfmexBuffer sm = new SfmexBuffer();
        assertEquals(0, q.getNextSmData(sm));
        // 66 'a', the two-unit emoji and " ok" make 71 UTF-16 units, over 70, so parts take 67;
        // the cut at 67 would split the surrogate pair, so part one keeps 66 units, 132 bytes.
        assertEquals(132, sm.getLength());
        assertEquals(0, q.getNextSmData(sm));
        assertEquals("D83DDE000020006F006B", java.util.HexFormat.of().withUpperCase().formatHex(sm.getData()));
        h.close();
    }

    @Test
    void cancelStopsPendingRequestsAndComesTooLateOnceFinal() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        SfmexOtaRequest[] pending = new SfmexOtaRequest[3];
        // OFFLINE is unreachable, so each request stops at Pending, and that Pending event is read
        // here.
        for (int i = 0; i < 3; i++) {
            pending[i] = download(imsi("00101333333333" + i));
            assertEquals(0, execute(h, pending[i], OFFLINE, err));
            assertEquals("Pending", text(new SfmexStatusNotification(
                    assertTimeoutPreemptively(Duration.ofSeconds(10), h::waitForEvents).getNotification())::getStatusAsString));
        }
        SfmexStatusNotification[] last = new SfmexStatusNotification[1];
        SfmexCancelRequest cancel = new SfmexCancelRequest();
        cancel.setOtaRequestId(pending[0].getOtaRequestId());
        assertEquals(0, h.execute(cancel, err));
        // A cancel is final and immediate, so Cancel is the request's only remaining event.
        assertEquals("Cancel", events(h, pending[0], last));
        // Cancelling the same request again comes too late, as its status is now final.
        assertEquals(SfmexError.code_E_TooLateToCancelRequest, h.execute(cancel, err));

        SfmexReportFinishedDownloadRequest finished = new SfmexReportFinishedDownloadRequest();
        finished.setOtaRequestId(pending[1].getOtaRequestId());
        // reportFinished closes the request without sending any event, so cancelling it afterwards
        // is too late as well.
        assertEquals(0, h.execute(finished, err));
        cancel.setOtaRequestId(pending[1].getOtaRequestId());
        assertEquals(SfmexError.code_E_TooLateToCancelRequest, h.execute(cancel, err));

        SfmexCancelSimCardRequest all = new SfmexCancelSimCardRequest();
        SfmexSubscriberAddress offline = new SfmexSubscriberAddress();
        offline.setIccid(new SfmexString(OFFLINE));
        all.setSubscriberAddress(offline);
        // Cancels every request of the SIM that is not final; only pending[2] is left, since
        // pending[0] is cancelled and pending[1] is closed.
        assertEquals(0, h.execute(all, err));
        assertEquals("Cancel", events(h, pending[2], last));
        h.close();
    }

    @Test
    void refusedRequestsAndExpiry() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        // No SIM has this ICCID, so the request is refused outright.
        assertEquals(SfmexError.code_E_SimCardUnavailable, execute(h, download(imsi("001010000000001")), "8900100000000000999", err));
        assertEquals(SfmexError.code_E_InvalidData, execute(h, new SfmexFileDownloadRequest(), SIM1, err));
        assertEquals("no file list set", err.getErrorDescription().c_str());
        SfmexCommandList bad = new SfmexCommandList();
        bad.add(command("A0FF000000", ""), err);
        SfmexCommandDownloadRequest cmds = new SfmexCommandDownloadRequest();
        // Set without an error object; the bad list is refused only at execute, which names
        // command 1.
        cmds.setCommandList(bad);
        assertEquals(SfmexError.code_E_InvalidData, execute(h, cmds, SIM1, err));
        assertEquals("command 1: unknown instruction FF", err.getErrorDescription().c_str());

        SfmexFileDownloadRequest r = download(imsi("001010000000002"));
        // A 1 s validity on an unreachable SIM makes the request end Expired after one second,
        // instead of the default day.
        r.setRequestValidityPeriod(1);
        assertEquals(0, execute(h, r, OFFLINE, err));
        SfmexStatusNotification[] last = new SfmexStatusNotification[1];
        assertEquals("Pending Expired", events(h, r, last));
        h.close();
    }
}
