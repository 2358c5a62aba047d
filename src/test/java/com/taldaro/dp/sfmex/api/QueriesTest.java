/*
 * Tests send requests through one handler to a single-node StandIn and check the results: request
 * queries, status info with chains and SM data, status sync, SIM card and card profile lookups,
 * and written and read database images. The StandIn and handler are made before all tests, and
 * stop closes the handler first, then the StandIn. run wraps execute and checks that the returned
 * code equals the code stored in the SfmexError, so tests can assert failure codes directly. A
 * download sent with a status notification leaves a status event on the shared handler.
 * statusEvent must take that event before any other wait, because it asserts the next event
 * belongs to the given request id.
 */
package com.taldaro.dp.sfmex.api;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Asking the NTW what it holds: queries, status info, status sync, SIM cards, card profiles, database
 * images. The tests share one stand-in and a handler; each takes the events its requests cause.
 */
class QueriesTest {
    /**
     * ICCID1 is the card that IMSI1 looks up in the SIM card test. Downloads to OFFLINE stay
     * ongoing in the query test.
     */
    static final String ICCID1 = "8900100000000000011", IMSI1 = "001010123456789";
    static final String ICCID2 = "8900100000000000029", OFFLINE = "8900100000000000037", ICCID4 = "8900100000000000045";
    static StandIn ntw;
    static SfmexHandler h;

    @BeforeAll
    static void start() throws Exception {
        ntw = new StandIn(1);
        h = ntw.handler();
    }

    @AfterAll
    static void stop() {
        h.close();
        ntw.close();
    }

    /**
     * The type says how the string is read, e.g. addressType_E_Iccid or addressType_E_Imsi.
     */
    static SfmexSubscriberAddress address(String a, int type) {
        SfmexSubscriberAddress s = new SfmexSubscriberAddress();
        s.setAddress(new SfmexString(a), type);
        return s;
    }

    /** The code execute gives. */
    static int run(SfmexRequest r) {
        SfmexError err = new SfmexError();
        int rc = h.execute(r, err);
        // The return code must match err's code, so a failing request has also filled err. The
        // message supplier reads the description only if the assertion fails.
        assertEquals(err.getErrorCode(), rc, () -> err.getErrorDescription().c_str());
        return rc;
    }

    static GsmFile_IMSI imsiFile(String imsi) {
        GsmFile_IMSI f = new GsmFile_IMSI();
        assertEquals(0, f.setIMSI(new SfmexString(imsi), new SfmexError()));
        return f;
    }

    /** Writes the files into the database image of the SIM with that ICCID. */
    static void writeImage(String iccid, SfmexFile... files) {
        SfmexWriteImageRequest w = new SfmexWriteImageRequest();
        w.setSubscriberAddress(address(iccid, SfmexSubscriberAddress.addressType_E_Iccid));
        SfmexFileList list = new SfmexFileList();
        // Every file added and the list itself must be accepted with 0 before the write is run.
        for (SfmexFile f : files) assertEquals(0, list.add(f, new SfmexError()));
        assertEquals(0, w.setFileList(list, new SfmexError()));
        assertEquals(0, run(w));
    }

    /** The request infos a query finds. */
    static List<SfmexRequestInfo> query(SfmexQuery q, SfmexRequestInfoList list) {
        SfmexQueryRequest r = new SfmexQueryRequest();
        r.setQuery(q);
        assertEquals(0, run(r));
        // The results go into the caller's list, so the caller can ask isMaxSizeReached
        // afterwards.
        r.getQueryResultList(list);
        List<SfmexRequestInfo> infos = new ArrayList<>();
        // Each entry gets a fresh SfmexRequestInfo, because getNext fills the object it is given.
        // Adding one reused object would put the same instance in every slot.
        for (SfmexRequestInfo i = new SfmexRequestInfo(); list.getNext(i) == 0; i = new SfmexRequestInfo()) infos.add(i);
        return infos;
    }

    /** Sends a download without PoR to the SIM with that ICCID; returns its request id. */
    static long download(String iccid, int notification, String extId, SfmexRequest r) {
        // The cast requires a download request, such as the one files builds or a
        // SfmexCommandDownloadRequest.
        SfmexDownloadRequest d = (SfmexDownloadRequest) r;
        d.setSubscriberAddress(address(iccid, SfmexSubscriberAddress.addressType_E_Iccid));
        d.setPorType(SfmexPoRType.type_E_NoPor);
        // With type_E_OnlyFinal the callers await a status event. With type_E_None they await none
        // after the download itself.
        d.setStatusNotification(notification);
        if (extId != null) d.setExternalId(new SfmexString(extId));
        assertEquals(0, run(d));
        // The id is read after execute, which sets it on the request.
        return d.getOtaRequestId();
    }

    static SfmexFileDownloadRequest files(SfmexFile f) {
        SfmexFileList list = new SfmexFileList();
        // Here the error object is null, but the return codes are still asserted to be 0.
        assertEquals(0, list.add(f, null));
        SfmexFileDownloadRequest r = new SfmexFileDownloadRequest();
        assertEquals(0, r.setFileList(list, null));
        return r;
    }

    /** Waits for the status event of request id, which the test expects next. */
    static SfmexStatusNotification statusEvent(long id) {
        SfmexEventInfo e = assertTimeoutPreemptively(Duration.ofSeconds(10), h::waitForEvents);
        assertEquals(SfmexHandler.eventType_E_StatusEvent, e.getType());
        // A status event's notification is cast to SfmexStatusNotification to read its request id.
        SfmexStatusNotification n = (SfmexStatusNotification) e.getNotification();
        assertEquals(id, n.getOtaRequestId());
        return n;
    }

    @Test
    void queryFiltersByAddressStatusAndDatesAndSorts() throws Exception {
        // Two finished downloads go to ICCID4, each taken by its status event. One more goes to
        // OFFLINE without notification and stays ongoing.
        for (String imsi : new String[] {"001010000000041", "001010000000042"})
            statusEvent(download(ICCID4, SfmexNotificationType.type_E_OnlyFinal, null, files(imsiFile(imsi))));
        long pending = download(OFFLINE, SfmexNotificationType.type_E_None, null, files(imsiFile("001010000000043")));
        SfmexQuery q = new SfmexQuery();
        q.setSubscriberAddress(address(ICCID4, SfmexSubscriberAddress.addressType_E_Iccid));
        q.setStatus(SfmexQueryStatusCode.code_E_Finished);
        q.setDescendingSortOrder();
        SfmexRequestInfoList list = new SfmexRequestInfoList();
        // The address, finished status and descending order select exactly the two ICCID4
        // requests, well below the maximum size.
        List<SfmexRequestInfo> infos = query(q, list);
        assertEquals(2, infos.size());
        assertEquals(0, list.isMaxSizeReached());
        // In descending order the first entry has the higher request id.
        SfmexRequestInfo last = infos.get(0);
        assertTrue(last.getRequestId() > infos.get(1).getRequestId(), "descending");
        assertEquals(SfmexRequestType.type_E_OrdinaryDownload, last.getRequestType());
        SfmexString iccid = new SfmexString();
        last.getIccid().getAddress(iccid);
        assertEquals(ICCID4, iccid.c_str());
        assertEquals("test", last.getUserName().c_str());
        assertEquals(SfmexNetworkMode.mode_E_TDMANative, last.getNetworkMode());
        // The request was never canceled, so it has no cancel timestamp.
        assertNull(last.getCancelTimestamp());
        SfmexString text = new SfmexString();
        last.printInfo(text);
        assertTrue(text.c_str().contains("reqid: " + last.getRequestId()), text.c_str());

        SfmexQuery ongoing = new SfmexQuery();
        ongoing.setStatus(SfmexQueryStatusCode.code_E_Ongoing);
        // Without an address, the ongoing query finds just the OFFLINE download.
        infos = query(ongoing, list);
        assertEquals(1, infos.size());
        assertEquals(pending, infos.get(0).getRequestId());
        q.setStatus(SfmexQueryStatusCode.code_E_Ongoing);
        // A query that matches nothing fails with code_E_DataNotFound instead of returning an
        // empty list.
        assertEquals(SfmexError.code_E_DataNotFound, run(queryOf(q)), "a query that matches nothing");
        q.resetStatus();
        // The interval from last's id to that id plus 100 excludes the earlier, lower id, so one
        // request matches.
        q.setRequestIdInterval(last.getRequestId(), last.getRequestId() + 100);
        assertEquals(1, query(q, list).size());
        q.resetRequestIdInterval();

        // dates read with the format set before them, filtering the creation time
        String today = LocalDate.now(ZoneOffset.UTC).toString(), tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).toString();
        q.setDateFormat(new SfmexString("%Y-%m-%d"));
        // Only a start date is given. Today in UTC includes both requests created during this run;
        // tomorrow excludes them.
        q.setDateInterval(new SfmexString(today), null);
        assertEquals(2, query(q, list).size());
        q.setDateInterval(new SfmexString(tomorrow), null);
        assertEquals(SfmexError.code_E_DataNotFound, run(queryOf(q)));
        // With cancel timestamps and only an end date, nothing matches, because neither request
        // was canceled.
        q.setTimestampType(SfmexTimestampType.type_E_Cancel);
        q.setDateInterval(null, new SfmexString(tomorrow));
        assertEquals(SfmexError.code_E_DataNotFound, run(queryOf(q)), "never canceled");
        // A date laid out differently from "%Y-%m-%d" is invalid data, and so is an empty one.
        q.setDateInterval(new SfmexString("31.12.2024"), null);
        assertEquals(SfmexError.code_E_InvalidData, run(queryOf(q)), "a date the format doesn't read");
        q.setDateInterval(new SfmexString(""), null);
        assertEquals(SfmexError.code_E_InvalidData, run(queryOf(q)), "an empty date doesn't match it either");
        q.setTimestampType(SfmexTimestampType.type_E_Create);
        q.setDateFormat(new SfmexString("%Y-%m-%d %H:%M %z"));  // an hour ago, in UTC+14: the offset counts
        // The start is now minus one hour, written in UTC+14 with its offset. Read with %z, it is
        // an hour ago, so both requests match. Read without the offset, the same wall-clock time
        // would lie 13 hours ahead of now in UTC.
        q.setDateInterval(new SfmexString(OffsetDateTime.now(ZoneOffset.ofHours(14)).minusHours(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm Z"))), null);
        assertEquals(2, query(q, list).size());
        q.resetDateInterval();

        // With querymax 1 only one result comes back and isMaxSizeReached returns 1. The finally
        // block restores 100 even if an assertion fails, since the StandIn is shared.
        ntw.console("querymax 1");
        try {
            assertEquals(1, query(q, list).size());
            assertEquals(1, list.isMaxSizeReached());
        } finally {
            ntw.console("querymax 100");
        }
        q.resetAllParameters();
        q.setRequestId(last.getRequestId());
        // A query with all filters reset except one request id, passed through the SfmexQuery copy
        // constructor, still finds exactly that request.
        assertEquals(1, query(new SfmexQuery(q), list).size());
    }

    static SfmexQueryRequest queryOf(SfmexQuery q) {
        SfmexQueryRequest r = new SfmexQueryRequest();
        r.setQuery(q);
        return r;
    }

    @Test
    void statusInfoWithChainsAndSmData() {
        // an Update Binary of 200 bytes: 205 bytes of SM data, two SMs of one chain
        byte[] data = new byte[200];
        SfmexCommand update = new SfmexCommand();
        SfmexString header = new SfmexString("A0D60000C8");
        // convertHexToBin is called on header itself, and its result is not used, before header is
        // set as the command.
        header.convertHexToBin();
        update.setCommand(header);
        // ISO-8859-1 maps each of the 200 zero bytes to one char, so the command data keeps its
        // length.
        update.setCommandData(new SfmexString(new String(data, java.nio.charset.StandardCharsets.ISO_8859_1)));
        SfmexCommandList commands = new SfmexCommandList();
        assertEquals(0, commands.add(update, null));
        SfmexCommandDownloadRequest r = new SfmexCommandDownloadRequest();
        assertEquals(0, r.setCommandList(commands, null));
        // The status event is awaited before status info is asked for, so the request is final by
        // then.
        long id = download(ICCID1, SfmexNotificationType.type_E_OnlyFinal, null, r);
        statusEvent(id);

        SfmexStatusInfoAndDataRequest info = new SfmexStatusInfoAndDataRequest();
        info.setOtaRequestId(id);
        assertEquals(0, run(info));
        SfmexRequestStatusInfo status = new SfmexRequestStatusInfo();
        info.getRequestStatusInfo(status);
        assertEquals(id, status.getOtaRequestId());
        assertEquals(SfmexStatusCode.code_E_Delivered, status.getRequestStatus());
        SfmexChainStatusInfo chain = new SfmexChainStatusInfo();
        assertEquals(0, status.getNextChain(chain));
        // There is exactly one chain; asking for a second gives code_E_DataNotFound.
        assertEquals(SfmexError.code_E_DataNotFound, status.getNextChain(new SfmexChainStatusInfo()));
        assertEquals(SfmexStatusCode.code_E_Delivered, chain.getChainStatus());
        assertTrue(chain.getCounter() > 0);
        SfmexSmStatusInfo sm = new SfmexSmStatusInfo();
        // The chain holds two SMs with ids 1 and 2, both delivered; a third read gives
        // code_E_DataNotFound.
        for (int i = 1; i <= 2; i++) {
            assertEquals(0, chain.getNextSm(sm));
            assertEquals(i, sm.getSmId());
            assertEquals(SfmexSmStatusCode.code_E_Delivered, sm.getSmStatus());
        }
        assertEquals(SfmexError.code_E_DataNotFound, chain.getNextSm(sm));
        SfmexBuffer first = new SfmexBuffer(), second = new SfmexBuffer();
        assertEquals(0, info.getNextSmData(first));
        assertEquals(0, info.getNextSmData(second));
        // The ten hex digits of the header are 5 bytes, so 5 + 200 = 205 bytes are split over the
        // two SMs. The first SM starts with the header's first byte.
        assertEquals(205, first.getLength() + second.getLength());
        assertEquals((byte) 0xA0, first.getData()[0]);
        // moveToFirstSm rewinds the SM data, so the next read returns the first SM's data again.
        info.moveToFirstSm();
        assertEquals(0, info.getNextSmData(second));
        assertArrayEquals(first.getData(), second.getData());
    }

    @Test
    void syncResendsStatusEventsOrListsThem() {
        // The download has no notification of its own, so the ordinary sync below is what produces
        // its status event.
        long id = download(ICCID1, SfmexNotificationType.type_E_None, "sync-1", files(imsiFile(IMSI1)));
        SfmexRequestIdList ids = new SfmexRequestIdList();
        assertEquals(0, ids.add(id, new SfmexError()));
        SfmexSyncStatusRequest ordinary = new SfmexSyncStatusRequest(SfmexSyncStatusRequest.syncType_E_OrdinaryStatusNotifications);
        assertEquals(0, ordinary.setOtaRequestIdList(ids, new SfmexError()));
        // Executing the ordinary sync resends the status event for each listed id, and statusEvent
        // takes it.
        assertEquals(0, run(ordinary));
        statusEvent(id);
        SfmexError err = new SfmexError();
        // An ordinary sync keeps no list, so getStatusNotificationList gives code_E_InvalidMode.
        assertEquals(SfmexError.code_E_InvalidMode, ordinary.getStatusNotificationList(new SfmexStatusNotificationList(), err));

        SfmexSyncStatusRequest listed = new SfmexSyncStatusRequest(SfmexSyncStatusRequest.syncType_E_ListOfStatusNotifications);
        SfmexStatusNotificationList got = new SfmexStatusNotificationList();
        // A list sync with no ids set fails with code_E_InvalidData.
        assertEquals(SfmexError.code_E_InvalidData, run(listed), "nothing to sync");
        SfmexExternalIdList extIds = new SfmexExternalIdList();
        assertEquals(0, extIds.add(new SfmexString("sync-1"), err));
        assertEquals(0, listed.setExternalIdListAndUserName(extIds, new SfmexString("test"), err, 0));
        // Before execute, the list has nothing to return.
        assertEquals(SfmexError.code_E_DataNotFound, listed.getStatusNotificationList(got, err), "not executed");
        // After execute, the list holds exactly the one notification found by the external id
        // "sync-1".
        assertEquals(0, run(listed));
        assertEquals(0, listed.getStatusNotificationList(got, err));
        assertEquals(1, got.getCount());
        SfmexStatusNotification n = new SfmexStatusNotification();
        assertEquals(0, got.getNext(n));
        assertEquals(id, n.getOtaRequestId());
    }

    @Test
    void simcardAndItsCardProfileWithApplicationsAndFiles() {
        SfmexSimcardRequest cardRequest = new SfmexSimcardRequest();
        // The card is looked up by IMSI; the result carries ICCID1, the MSISDN used as
        // destination, GSM mode and no MIN.
        cardRequest.setSimcard(new SfmexSimcard(address(IMSI1, SfmexSubscriberAddress.addressType_E_Imsi)));
        assertEquals(0, run(cardRequest));
        SfmexSimcard card = new SfmexSimcard();
        cardRequest.getSimcard(card);
        assertEquals(ICCID1, card.getIccid().c_str());
        assertEquals("15550100001", card.getMsisdn().c_str());
        assertEquals("15550100001", card.getDestinationAddress().c_str());
        assertEquals(SfmexNetworkMode.mode_E_GSMNative, card.getNetworkMode());
        assertNull(card.getMin());

        SfmexCardProfile profile = new SfmexCardProfile();
        // The profile is looked up by the name taken from the card, and the result fills the same
        // profile object.
        profile.setCardProfileName(card.getCardProfileName());
        SfmexCardProfileRequest profileRequest = new SfmexCardProfileRequest();
        profileRequest.setCardProfile(profile);
        assertEquals(0, run(profileRequest));
        profileRequest.getCardProfile(profile);
        assertEquals("M64-2.1", profile.getMask().c_str());
        assertEquals(65536, profile.getMemorySize());
        SfmexSimApplicationList apps = new SfmexSimApplicationList();
        profile.getSimApplicationList(apps);
        assertEquals(2, apps.getCount());
        SfmexSimApplication wallet = new SfmexSimApplication();
        // A lookup by name: only the name is set, and getSimApplication fills in the rest, such as
        // tar and security type.
        wallet.setSimApplicationName(new SfmexString("Wallet"));
        assertEquals(0, apps.getSimApplication(wallet, new SfmexError()));
        assertEquals(0x574C54, wallet.getTar());
        assertEquals(SfmexSimApplication.security_E_TYPE_PROPRIETARY, wallet.getSecurityType());
        SfmexSimFileInfoList files = new SfmexSimFileInfoList();
        wallet.getSimFileInfoList(files);
        SfmexSimFileInfo file = new SfmexSimFileInfo();
        // A file is looked up the same way, by its path and file id string.
        file.setPathAndFileId(new SfmexString("3F007F20A001"));
        assertEquals(0, files.getSimFileInfo(file, new SfmexError()));
        assertEquals("EF_Wallet", file.getSimFileName().c_str());
        assertEquals(1, file.getSaveImage());
        SfmexString text = new SfmexString();
        profile.printInfo(text);
        // printInfo lists the applications and their files by name.
        assertTrue(text.c_str().contains("name: SIM-Toolkit") && text.c_str().contains("name: EF_Wallet"), text.c_str());
    }

    @Test
    void writtenImageIsReadBackAsFilesOfTheirClass() {
        GsmFile_ACC acc = new GsmFile_ACC();
        assertEquals(0, acc.setAccessCtrlClass(7, new SfmexError()));
        // The image of ICCID2 gets an IMSI file and an access control file of class 7.
        writeImage(ICCID2, imsiFile("001010999999999"), acc);

        SfmexImageRequest read = new SfmexImageRequest();
        read.setSubscriberAddress(address(ICCID2, SfmexSubscriberAddress.addressType_E_Iccid));
        SfmexFileList files = new SfmexFileList();
        assertEquals(0, run(read));
        // A read without a file list returns every file in the image, here both.
        read.getFileList(files);
        assertEquals(2, files.getCount());

        files.flush();
        // An empty IMSI file in the list narrows the read to files of that class, so one comes
        // back, and getFile fills imsi from it.
        assertEquals(0, files.add(new GsmFile_IMSI(), new SfmexError()));
        read.setFileList(files);
        assertEquals(0, run(read));
        read.getFileList(files);
        assertEquals(1, files.getCount());
        GsmFile_IMSI imsi = new GsmFile_IMSI();
        SfmexError err = new SfmexError();
        assertEquals(0, files.getFile(imsi, err));
        SfmexString digits = new SfmexString();
        assertEquals(0, imsi.getIMSI(digits, err));
        assertEquals("001010999999999", digits.c_str());

        // under TS 31.102 EF IMSI is the ADF USIM's, for the files written and for those that narrow a read
        SfmexWriteImageRequest usim = new SfmexWriteImageRequest();
        usim.setSubscriberAddress(address(ICCID2, SfmexSubscriberAddress.addressType_E_Iccid));
        // The second argument 0 is within the range setSpecification accepts.
        assertEquals(0, usim.setSpecification(SfmexFile.Specification_E_TS_3GPP_31_102, 0, err));
        usim.setFileList(files);
        assertEquals(0, run(usim));
        assertEquals(0, read.setSpecification(SfmexFile.Specification_E_TS_3GPP_31_102, 0, err));
        assertEquals(0, run(read));
        read.getFileList(files);
        assertEquals(0, files.getFile(imsi, err));
        imsi.getFilePath(digits);
        // With the specification set on both the write and the read, the IMSI file read back
        // carries this path.
        assertEquals("3F007FFF6F07", digits.c_str());
    }

    @Test
    void unknownRequestProfileOrSimFails() {
        SfmexStatusInfoRequest status = new SfmexStatusInfoRequest();
        // A request with no id is invalid data; an unknown id gives code_E_DataNotFound.
        assertEquals(SfmexError.code_E_InvalidData, run(status), "no request id");
        status.setOtaRequestId(999999);
        assertEquals(SfmexError.code_E_DataNotFound, run(status));

        SfmexCardProfile profile = new SfmexCardProfile();
        profile.setCardProfileName(new SfmexString("NO-SUCH-PROFILE"));
        SfmexCardProfileRequest profileRequest = new SfmexCardProfileRequest();
        profileRequest.setCardProfile(profile);
        assertEquals(SfmexError.code_E_DataNotFound, run(profileRequest));

        SfmexImageRequest image = new SfmexImageRequest();
        assertEquals(SfmexError.code_E_InvalidData, run(image), "no address");
        image.setSubscriberAddress(address("8900100000000000999", SfmexSubscriberAddress.addressType_E_Iccid));
        // An unknown ICCID gives code_E_SimCardUnavailable rather than code_E_DataNotFound.
        assertEquals(SfmexError.code_E_SimCardUnavailable, run(image));
    }

    @Test
    void imageRequestChecksSpecification() {
        SfmexImageRequest request = new SfmexImageRequest();
        SfmexError error = new SfmexError();
        // setSpecification rejects specification 4 and a negative second argument, and accepts 5
        // with a known specification. A null file list is rejected as well.
        assertEquals(SfmexError.code_E_InvalidData, request.setSpecification(4, 0, error));
        assertEquals(SfmexError.code_E_InvalidData, request.setSpecification(SfmexFile.Specification_E_TS_3GPP_31_102, -1, error));
        assertEquals(0, request.setSpecification(SfmexFile.Specification_E_TS_3GPP_31_102, 5, error));
        assertEquals(SfmexError.code_E_InvalidData, new SfmexWriteImageRequest().setFileList(null, error));
    }

    @Test
    void listsEndWithDataNotFoundAndLookupNeedsAKey() {
        // On a request never executed there is no SM data: a buffer gets code_E_DataNotFound and
        // null gets code_E_InvalidData.
        assertEquals(SfmexError.code_E_DataNotFound, new SfmexStatusInfoAndDataRequest().getNextSmData(new SfmexBuffer()));
        assertEquals(SfmexError.code_E_InvalidData, new SfmexStatusInfoAndDataRequest().getNextSmData(null));
        SfmexSimApplicationList apps = new SfmexSimApplicationList();
        SfmexError error = new SfmexError();
        SfmexSimApplication app = new SfmexSimApplication();
        // A lookup without a name is invalid data; a name the empty list lacks gives
        // code_E_ItemNotFoundInList.
        assertEquals(SfmexError.code_E_InvalidData, apps.getSimApplication(app, error), "no name to look up");
        app.setSimApplicationName(new SfmexString("USIM"));
        assertEquals(SfmexError.code_E_ItemNotFoundInList, apps.getSimApplication(app, error));
    }

    @Test
    void syncRequestChecksModeAndUserName() {
        SfmexSyncStatusRequest sync = new SfmexSyncStatusRequest(SfmexSyncStatusRequest.syncType_E_ListOfStatusNotifications);
        SfmexError error = new SfmexError();
        // A mode argument of 7 is refused with code_E_InvalidMode. A null user name is invalid,
        // while an empty external id list with a user name is accepted.
        assertEquals(SfmexError.code_E_InvalidMode, sync.setOtaRequestIdList(new SfmexRequestIdList(), error, 7));
        SfmexExternalIdList extIds = new SfmexExternalIdList();
        assertEquals(SfmexError.code_E_InvalidData, sync.setExternalIdListAndUserName(extIds, null, error));
        assertEquals(0, sync.setExternalIdListAndUserName(extIds, new SfmexString("app1"), error));
    }
}
