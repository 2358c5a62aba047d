package com.taldaro.dp.sfmex.api;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Asking the NTW what it holds: queries, status info, sync, SIM cards, card profiles, images. */
class QueriesTest {

    @Test
    void imageRequestChecksSpecificationAndFileList() {
        SfmexImageRequest request = new SfmexImageRequest();
        SfmexError error = new SfmexError();
        assertEquals(SfmexError.code_E_InvalidData, request.setSpecification(4, 0, error));
        assertEquals(SfmexError.code_E_InvalidData, error.getErrorCode());
        assertEquals(SfmexError.code_E_InvalidData, request.setSpecification(SfmexFile.Specification_E_TS_3GPP_31_102, -1, error));
        assertEquals(0, request.setSpecification(SfmexFile.Specification_E_TS_3GPP_31_102, 5, error));
        assertEquals(SfmexError.code_E_NoError, error.getErrorCode());
        assertEquals(SfmexError.code_E_InvalidData, new SfmexWriteImageRequest().setFileList(null, error));
    }

    @Test
    void listsEndWithDataNotFoundAndLookupNeedsAKey() {
        assertEquals(SfmexError.code_E_DataNotFound, new SfmexStatusInfoAndDataRequest().getNextSmData(new SfmexBuffer()));
        assertEquals(SfmexError.code_E_InvalidData, new SfmexStatusInfoAndDataRequest().getNextSmData(null));
        assertEquals(SfmexError.code_E_DataNotFound, new SfmexRequestInfoList().getNext(new SfmexRequestInfo()));

        SfmexSimApplicationList apps = new SfmexSimApplicationList();
        SfmexError error = new SfmexError();
        SfmexSimApplication app = new SfmexSimApplication();
        assertEquals(SfmexError.code_E_InvalidData, apps.getSimApplication(app, error), "no name to look up");
        app.setSimApplicationName(new SfmexString("USIM"));
        assertEquals(SfmexError.code_E_ItemNotFoundInList, apps.getSimApplication(app, error));
        assertEquals("USIM", new SfmexSimApplication(app).getSimApplicationName().c_str());
    }

    @Test
    void simcardKeepsTheOneAddressItWasGiven() {
        SfmexSubscriberAddress imsi = new SfmexSubscriberAddress();
        imsi.setImsi(new SfmexString("001010123456789"));
        SfmexSimcard card = new SfmexSimcard(imsi);
        assertEquals("001010123456789", card.getImsi().c_str());
        assertNull(card.getIccid());
        SfmexSubscriberAddress iccid = new SfmexSubscriberAddress();
        iccid.setIccid(new SfmexString("8900100000000000011"));
        card.setSubscriberAddress(iccid);
        assertEquals("8900100000000000011", card.getIccid().c_str());
        assertNull(card.getImsi(), "a new address replaces the old one");
        assertEquals("8900100000000000011", new SfmexSimcard(card).getIccid().c_str());
    }

    @Test
    void syncRequestChecksModeAndUserName() {
        SfmexSyncStatusRequest sync = new SfmexSyncStatusRequest(SfmexSyncStatusRequest.syncType_E_ListOfStatusNotifications);
        SfmexError error = new SfmexError();
        SfmexRequestIdList ids = new SfmexRequestIdList();
        assertEquals(SfmexError.code_E_InvalidMode, sync.setOtaRequestIdList(ids, error, 7));
        assertEquals(0, sync.setOtaRequestIdList(ids, error, 1));
        SfmexExternalIdList extIds = new SfmexExternalIdList();
        assertEquals(SfmexError.code_E_InvalidData, sync.setExternalIdListAndUserName(extIds, null, error));
        assertEquals(0, sync.setExternalIdListAndUserName(extIds, new SfmexString("app1"), error));
    }
}
