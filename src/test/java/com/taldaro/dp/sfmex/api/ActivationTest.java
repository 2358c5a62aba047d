/*
 * Tests activation requests against one StandIn that all the tests share: single and dual
 * activation, deactivation, cancelling a pending activation, activation images, and the errors for
 * missing files, bad modes and wrong SIM states. SIM1, SIM2, OFFLINE, imsi and text are not
 * defined here and come in through the static import of RequestsTest. Each test opens its own
 * handlers from the shared StandIn and closes them at the end. event and events turn a handler's
 * notifications into one string, so a test can assert a whole sequence of statuses with a single
 * comparison.
 */
package com.taldaro.dp.sfmex.api;

import static com.taldaro.dp.sfmex.api.RequestsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Activation, dual activation, deactivation, activation notifications and images against the NTW stand-in. */
class ActivationTest {
    // SIMs of the stand-in's data file (RequestsTest's GSM ones): SIM1 active, SIM2 inactive, OFFLINE active and
    // unreachable; TDMA inactive. Only one test changes a SIM's activation state.
    static final String TDMA = "8900100000000000045";
    /**
     * Opened once in start and closed once in stop, so any state a test changes on it carries over
     * into later tests.
     */
    static StandIn ntw;

    @BeforeAll
    static void start() throws Exception {
        ntw = new StandIn(1);
    }

    @AfterAll
    static void stop() {
        ntw.close();
    }

    static SfmexSubscriberAddress address(String iccid) {
        SfmexSubscriberAddress a = new SfmexSubscriberAddress();
        a.setIccid(new SfmexString(iccid));
        return a;
    }

    /**
     * The method is generic, so it returns the same request subtype it was given. Calling it again
     * on a request that already exists gives that request a new file list and address. Each add
     * and setFileList must return 0, or the test fails at this point.
     */
    static <R extends SfmexActivationRequest> R request(R r, String iccid, SfmexFile... files) {
        SfmexFileList list = new SfmexFileList();
        for (SfmexFile f : files) assertEquals(0, list.add(f, null));
        assertEquals(0, r.setFileList(list, null));
        r.setSubscriberAddress(address(iccid));
        return r;
    }

    static GsmFile_MSISDN msisdn(String number) {
        GsmFile_MSISDN f = new GsmFile_MSISDN();
        assertEquals(0, f.setXDN(1, new SfmexUniString("Own number"), new SfmexString(number), null));
        return f;
    }

    static GAITFile_MIN min(String value) {
        GAITFile_MIN f = new GAITFile_MIN();
        assertEquals(0, f.setMIN(new SfmexString(value), null));
        return f;
    }

    /** One event of h: a status ("PoR_OK", "." after a final one) of a request of that type, or an activation's. */
    static String event(SfmexHandler h, int requestType) {
        // assertTimeoutPreemptively makes the test fail after 10 seconds without an event, so the
        // test does not hang on an event that never arrives.
        SfmexEventInfo e = assertTimeoutPreemptively(Duration.ofSeconds(10), h::waitForEvents);
        // An activation notification returns before the request type is checked. For this reason a
        // caller that expects only such a notification can pass 0, as the subscriber check does.
        if (e.getNotification() instanceof SfmexActivationNotification a) {
            return (a.getActivationSucceded() == 1 ? "activated " : "failed ") + text(a.getSubscriberAddress()::getAddress);
        }
        SfmexStatusNotification s = (SfmexStatusNotification) e.getNotification();
        assertEquals(requestType, s.getStatusType());
        // The trailing "." marks a final status, and events uses it as its stop condition.
        return text(s::getStatusAsString) + (s.isFinalStatus() == 1 ? "." : "");
    }

    /** The events of h up to a final status. */
    static String events(SfmexHandler h, int requestType) {
        String all = event(h, requestType);
        while (!all.endsWith(".")) all += " " + event(h, requestType);
        return all;
    }

    @Test
    void activationIsReportedToTheRequesterAndToSubscribers() {
        SfmexHandler h = ntw.handler(), other = ntw.handler();
        SfmexError err = new SfmexError();
        SfmexActivationNotificationSubscription sub = new SfmexActivationNotificationSubscription();
        sub.setSubscriberAddress(address(SIM2));
        // The subscription is made on the second handler before the activation, so that handler
        // gets the activation notification even though it did not send the request.
        assertEquals(0, other.execute(sub, err));

        SfmexActivationRequest r = request(new SfmexActivationRequest(), SIM2, imsi("001010123456790"), msisdn("15550100002"));
        r.setMode(SfmexNetworkMode.mode_E_GSMNative);
        assertEquals(0, h.execute(r, err));
        assertEquals(1, r.getNumberOfSMS());
        // The activation notification comes before PoR_OK, so the requester sees it before the
        // final status.
        assertEquals("Pending Delivered DeliveredWaitingForPor activated " + SIM2 + " PoR_OK.",
                events(h, SfmexRequestType.type_E_Activation));
        assertEquals("activated " + SIM2, event(other, 0));
        // Executing the same request again fails because SIM2 is now active.
        assertEquals(SfmexError.code_E_CardAlreadyActivated, h.execute(r, err));
        h.close();
        other.close();
    }

    @Test
    void dualActivationNeedsTheFilesOfBothNetworkModes() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        SfmexDualActivationRequest r = request(new SfmexDualActivationRequest(), TDMA, min("5550100004"));
        r.setMode(SfmexNetworkMode.mode_E_TDMANative);
        // A dual activation in TDMA mode that carries only a MIN fails because it lacks the
        // MSISDN. Both network modes' files are needed.
        assertEquals(SfmexError.code_E_NoMsisdnInFileList, h.execute(r, err));
        r = request(r, TDMA, min("5550100004"), msisdn("15550100004"));
        r.setPorType(SfmexPoRType.type_E_NoPor);
        assertEquals(0, h.execute(r, err));
        // With no PoR, the final status is Delivered, and the activation report comes in before
        // it.
        assertEquals("Pending activated " + TDMA + " Delivered.", events(h, SfmexRequestType.type_E_ParentActivation));
        h.close();
    }

    @Test
    void deactivatedSimIsActivatedAgainOneActivationAtATime() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        SfmexDeactivateRequest d = new SfmexDeactivateRequest();
        d.setSubscriberAddress(address(OFFLINE));
        assertEquals(0, h.execute(d, err));
        // A second deactivation of the same SIM fails with CardNotActivated.
        assertEquals(SfmexError.code_E_CardNotActivated, h.execute(d, err));

        // the SIM is unreachable: its activation stays pending until cancelled, and fails then
        SfmexActivationRequest r = request(new SfmexActivationRequest(), OFFLINE, msisdn("15550100003"));
        assertEquals(0, h.execute(r, err));
        assertEquals("Pending", event(h, SfmexRequestType.type_E_Activation));
        // While the first activation is still pending, the same activation is refused with
        // OngoingActivation.
        assertEquals(SfmexError.code_E_OngoingActivation, h.execute(r, err));
        SfmexCancelRequest cancel = new SfmexCancelRequest();
        // The cancel names the pending activation by the OTA request id it was given when it was
        // executed.
        cancel.setOtaRequestId(r.getOtaRequestId());
        assertEquals(0, h.execute(cancel, err));
        assertEquals("failed " + OFFLINE + " Cancel.", events(h, SfmexRequestType.type_E_Activation));
        h.close();
    }

    @Test
    void activationImageIsWrittenToTheDatabaseAndReadByAnImageRequest() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        SfmexWriteActivationImageRequest w = new SfmexWriteActivationImageRequest();
        w.setSubscriberAddress(address(TDMA));
        SfmexFileList list = new SfmexFileList();
        assertEquals(0, list.add(msisdn("15550100004"), err));
        w.setFileList(list);
        // The mode is not set here. The write fails without a MIN and succeeds once the MIN is
        // added to the list and the list is set again.
        assertEquals(SfmexError.code_E_NoMinInFileList, h.execute(w, err));
        assertEquals(0, list.add(min("5550100123"), err));
        w.setFileList(list);
        assertEquals(0, h.execute(w, err));
        w.setMode(SfmexNetworkMode.mode_E_GSMNative);  // the request info gives the mode named, not the SIM's own
        assertEquals(0, h.execute(w, err));
        SfmexQuery q = new SfmexQuery();
        q.setRequestType(SfmexRequestType.type_E_WriteActivationImage);
        // In descending order, the second write, made with GSM mode, comes before the first, which
        // reports TDMA.
        q.setDescendingSortOrder();
        SfmexRequestInfoList infos = infos(h, q);
        SfmexRequestInfo info = new SfmexRequestInfo();
        assertEquals(0, infos.getNext(info));
        assertEquals(SfmexNetworkMode.mode_E_GSMNative, info.getNetworkMode());
        assertEquals(0, infos.getNext(info));
        assertEquals(SfmexNetworkMode.mode_E_TDMANative, info.getNetworkMode());

        SfmexImageRequest r = new SfmexImageRequest();
        r.setSubscriberAddress(address(TDMA));
        SfmexFileList which = new SfmexFileList();
        // An empty GAITFile_MIN in the list names the file to read. After execute, getFileList
        // fills which with the values that were read back.
        assertEquals(0, which.add(new GAITFile_MIN(), err));
        r.setFileList(which);
        assertEquals(0, h.execute(r, err));
        r.getFileList(which);
        GAITFile_MIN got = new GAITFile_MIN();
        assertEquals(0, which.getFile(got, err));
        // This is the MIN that the successful writes stored.
        assertEquals("5550100123", text(s -> got.getMIN(s, null)));
        h.close();
    }

    @Test
    void activationNeedsTheFileOfItsNetworkModeAndAnInactiveSim() {
        SfmexHandler h = ntw.handler();
        SfmexError err = new SfmexError();
        // The request carries an IMSI and no MSISDN, with no mode set, and fails for the missing
        // MSISDN.
        assertEquals(SfmexError.code_E_NoMsisdnInFileList, h.execute(request(new SfmexActivationRequest(), SIM1, imsi("001010123456790")), err));
        // mode Unknown: the SIM's own network mode decides
        SfmexActivationRequest r = request(new SfmexActivationRequest(), TDMA, msisdn("15550100004"));
        assertEquals(SfmexError.code_E_NoMinInFileList, h.execute(r, err));
        r = request(r, SIM1, msisdn("15550100001"));
        r.setMode(SfmexNetworkMode.mode_E_TDMANative);
        // Forcing TDMA mode on SIM1 asks for a MIN, even though SIM1 is already active. This shows
        // that the file check runs before the check of the SIM's state.
        assertEquals(SfmexError.code_E_NoMinInFileList, h.execute(r, err));
        r.setMode(3);
        // The value 3 is not one of the network modes, so the request is refused before any file
        // or state check.
        assertEquals(SfmexError.code_E_InvalidMode, h.execute(r, err));
        r.setMode(SfmexNetworkMode.mode_E_GSMNative);
        // Only once the mode and files pass does the request reach the state check, which fails
        // because SIM1 is active.
        assertEquals(SfmexError.code_E_CardAlreadyActivated, h.execute(r, err));
        assertEquals("SIM " + SIM1 + " is already active", err.getErrorDescription().c_str());
        h.close();
    }
}
