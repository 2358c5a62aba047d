/*
 * Tests the GAIT files one kind at a time: single-value files, record files walked with
 * moveToFirst and getNextRecord, SID and SOC lists with filler and end-of-file markers, and the
 * PSID/RSID file with its name and system information. Each is checked through set, get and image
 * calls. Most calls pass null as the error object and assert only the returned code, and BAD, NONE
 * and ELEM are short names for the three codes seen most often. An image call reports NONE while a
 * value the image needs is unset, so several tests ask for an image both before and after that
 * value is set.
 */
package com.taldaro.dp.sfmex.api;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The GAIT (ANSI-136) files: set, get, iterate and build images, and their error paths. */
class GaitFilesTest {
    /**
     * Short names for the three most frequent return codes.
     */
    static final int BAD = SfmexError.code_E_InvalidData, NONE = SfmexError.code_E_DataNotFound,
            ELEM = SfmexError.code_E_InvalidElementNumber;
    /**
     * Out-parameter holders shared by the calls of a test, each call overwriting element 0. JUnit
     * makes a new instance, and so new arrays, for each test.
     */
    final int[] a = new int[1], b = new int[1], c = new int[1], n = new int[1];

    @Test
    void singleValueFilesKeepTheirFields() {
        GAITFile_MIN min = new GAITFile_MIN();
        assertEquals(0, min.setMIN(new SfmexString("0123456789"), null));
        SfmexString got = new SfmexString();
        assertEquals(0, min.getMIN(got, null));
        assertEquals("0123456789", got.c_str());
        assertEquals(0, min.getMINImage(null));
        SfmexString path = new SfmexString();
        min.getFilePath(path);
        assertEquals("3F007F246F02", path.c_str());

        GAITFile_IPCh ipch = new GAITFile_IPCh();
        assertEquals(0, ipch.setFirstCHPsec(1023, null));
        // Each part's image can be built on its own, but the whole IPC image needs both parts, so
        // it reports NONE until setFirstCHPpri.
        assertEquals(0, ipch.getFirstCHPsecImage(null));
        assertEquals(NONE, ipch.getFirstCHPpriImage(null));
        assertEquals(NONE, ipch.getIPCImage(null));
        assertEquals(0, ipch.setFirstCHPpri(7, null));
        assertEquals(0, ipch.getIPCImage(null));
        assertEquals(0, ipch.getFirstCHPsec(a, null));
        assertEquals(1023, a[0]);

        // the sub-band count follows from the sub-bands set
        GAITFile_BandPriorityOrder order = new GAITFile_BandPriorityOrder();
        assertEquals(0, order.getNofSubBand(a, null));
        assertEquals(0, a[0]);
        assertEquals(0, order.setSubBandA(0xFFFFFFFEL, null));
        assertEquals(0, order.setSubBandF(5, null));
        // The count follows the sub-bands set, so after A and F it is 2.
        assertEquals(0, order.getNofSubBand(a, null));
        assertEquals(2, a[0]);
        long[] sub = new long[1];
        assertEquals(0, order.getSubBandA(sub, null));
        assertEquals(0xFFFFFFFEL, sub[0]);
        // The band priority image needs the band order, so it reports NONE until setBandOrder.
        assertEquals(NONE, order.getBandPriorityOrderImage(null));
        assertEquals(0, order.setBandOrder(1, 2, 4, 8, 16, 32, 64, 128, null));
        assertEquals(0, order.getBandPriorityOrderImage(null));

        GAITFile_AdditionalUserRegParams params = new GAITFile_AdditionalUserRegParams();
        assertEquals(BAD, params.setData(5, 1, 0, new SfmexBuffer(new byte[] {1}, 1), null));  // type 5 unnamed
        assertEquals(0, params.setData(GAITFile_AdditionalUserRegParams.TypeOfNumber_internationalNum,
                GAITFile_AdditionalUserRegParams.PlanId_privateId, 2, new SfmexBuffer(new byte[] {4, 5}, 2), null));
        SfmexBuffer number = new SfmexBuffer();
        // a, b and c receive the type of number, the plan ID and the third value given to setData.
        assertEquals(0, params.getData(a, b, c, number, null));
        assertArrayEquals(new byte[] {4, 5}, number.getData());
        assertEquals(GAITFile_AdditionalUserRegParams.PlanId_privateId, b[0]);
        assertEquals(NONE, params.getAdditionalUserRegParamsImage(null));
    }

    @Test
    void recordFilesIterateOverTheRecordsSet() {
        GAITFile_BandHistTable hist = new GAITFile_BandHistTable();
        // Records set out of order are returned by record number, 1 before 3. Band_noLAB reads
        // back as 0xFF.
        assertEquals(0, hist.setRecord(3, 300, GAITFile_BandHistTable.Band_noLAB, null));
        assertEquals(0, hist.setRecord(1, 100, GAITFile_BandHistTable.Band_bandA, null));
        // Running the same walk twice shows that moveToFirst rewinds the iteration.
        for (int pass = 0; pass < 2; pass++) {
            hist.moveToFirst();
            assertEquals(0, hist.getNextRecord(n, a, b));
            assertEquals(1, n[0]);
            assertEquals(100, a[0]);
            assertEquals(0, hist.getNextRecord(n, a, b));
            assertArrayEquals(new int[] {3, 300, 0xFF}, new int[] {n[0], a[0], b[0]});
            // Past the last record the call reports NONE and leaves the outputs at the last
            // record, so n stays 3.
            assertEquals(NONE, hist.getNextRecord(n, a, b));
            assertEquals(3, n[0]);
        }
        // Record 3 alone has an image, but the whole file reports NONE because records 1 and 2 are
        // unset.
        assertEquals(0, hist.getBandHistTableImage(3, null));
        assertEquals(NONE, hist.getBandHistTableImage(null));

        GAITFile_CallCount calls = new GAITFile_CallCount();
        assertEquals(0, calls.setRecord(2, 4000000000L, null));
        long[] count = new long[1];
        // 4000000000 is larger than the int maximum of 2147483647, so the count is read into a
        // long. A new file walks from record 2 without a moveToFirst.
        assertEquals(0, calls.getNextRecord(n, count));
        assertEquals(4000000000L, count[0]);

        // the number of entries bounds the records
        GAITFile_UserGroupIDInfo groups = new GAITFile_UserGroupIDInfo();
        // Until setNofEntries, there is no count to read, and setting data fails with ELEM.
        assertEquals(NONE, groups.getNofEntries(n, null));
        assertEquals(ELEM, groups.setData(1, 1, new SfmexString("g"), null));
        assertEquals(0, groups.setNofEntries(2, null));
        // The number of entries also sets the number of records, so record 3 is refused with ELEM
        // and its image with InvalidRecordNumber.
        assertEquals(2, groups.getNofRecords());
        assertEquals(0, groups.setData(2, 7, new SfmexString("group"), null));
        assertEquals(ELEM, groups.setData(3, 7, new SfmexString("x"), null));
        assertEquals(SfmexError.code_E_InvalidRecordNumber, groups.getUserGroupIDInfoImage(3, null));
        SfmexString data = new SfmexString();
        // The walk starts at record 2 because record 1 is unset.
        assertEquals(0, groups.getNextRecord(n, a, data));
        assertEquals("group", data.c_str());
        // The whole image reports NONE until record 1 is set as well.
        assertEquals(NONE, groups.getUserGroupIDInfoImage(null));
        assertEquals(0, groups.setData(1, 1, new SfmexString("g"), null));
        assertEquals(0, groups.getUserGroupIDInfoImage(null));
    }

    @Test
    void sidAndSocListsHaveFillersAndAnEndOfFile() {
        // A GAITFile_PartnerSIDList used through the GAITFile_SIDList type.
        GAITFile_SIDList sids = new GAITFile_PartnerSIDList();
        assertEquals(0, sids.setSID(1, 100, null));
        assertEquals(0, sids.setSIDFiller(2, null));
        assertEquals(0, sids.setSID(3, 32767, null));
        assertEquals(0, sids.setSIDEndOfFile(4, null));
        // Record 5 is set after the end-of-file marker at 4.
        assertEquals(0, sids.setSID(5, 500, null));
        sids.moveToFirst();
        assertEquals(0, sids.getNextRecord(n, a));
        assertEquals(100, a[0]);
        // The filler at record 2 is skipped, so the walk goes from record 1 straight to record 3.
        assertEquals(0, sids.getNextRecord(n, a));
        assertArrayEquals(new int[] {3, 32767}, new int[] {n[0], a[0]});
        assertEquals(NONE, sids.getNextRecord(n, a));  // stops at the end of file
        // Reading the filler element directly reports NONE.
        assertEquals(NONE, sids.getSID(2, a, null));
        assertEquals(0, sids.getSIDEndOfFile(n, null));
        assertEquals(4, n[0]);
        assertEquals(0, sids.getSIDImage(null));
        // moving the end of file leaves element 4 unset, and the image incomplete
        assertEquals(0, sids.setSIDEndOfFile(6, null));
        assertEquals(NONE, sids.getSIDImage(null));
        assertEquals(NONE, sids.getSIDImage(4, null));
        // The image up to record 6 still builds.
        assertEquals(0, sids.getSIDImage(6, null));

        GAITFile_SOCList socs = new GAITFile_ForbiddenSOCList();
        // 4096 is refused and 4095 is accepted.
        assertEquals(BAD, socs.setSOC(1, 4096, null));
        assertEquals(0, socs.setSOC(1, 4095, null));
        assertEquals(0, socs.setSOCEndOfFile(2, null));
        assertEquals(0, socs.getSOCImage(null));
        assertEquals(0, socs.getSOCEndOfFile(n, null));
        assertEquals(2, n[0]);
    }

    @Test
    void pandRsidRecordsCarryNameAndSystemInfo() {
        SfmexAutoSystemInfo info = new SfmexAutoSystemInfo();
        assertEquals(0, info.addPOFInfo(1, 2047, 2, 15, 31, 20, 3, null));
        for (int i = 0; i < 4; i++) assertEquals(0, info.addTdmaPSPInfo(0, 100 + i, 200, null));
        // Four TDMA PSP entries fill the list, so a fifth returns ListFull.
        assertEquals(SfmexError.code_E_ListFull, info.addTdmaPSPInfo(0, 1, 1, null));
        // A second value of 40000 is refused, while 4000 is accepted.
        assertEquals(BAD, info.addAnalogPSPInfo(1, 40000, 0, null));
        assertEquals(0, info.addAnalogPSPInfo(333, 4000, 3, null));
        SfmexAlphanumericName name = new SfmexAlphanumericName();
        // An encoding identifier of 16 is refused, and 2 is accepted.
        assertEquals(BAD, name.setEncodingIdentifier(16, null));
        assertEquals(0, name.setEncodingIdentifier(2, null));
        assertEquals(0, name.setDisplayCharacter(new SfmexBuffer("Home".getBytes(), 4), null));

        GAITFile_PandRSID file = new GAITFile_NAM_PandRSID();
        // A record cannot be set until the number of records is set, so element 1 fails with ELEM.
        assertEquals(ELEM, file.setPSIDRSID(1, 0, 7, 310, 4000, 12, 1, name, info, null));
        assertEquals(0, file.setNumberOfPSIDRSID(2, null));
        assertEquals(0, file.setPSIDRSID(2, 1, 65535, 310, 4000, 12, 1, name, info, null));
        // Record 1 is still unset, so the whole image reports NONE while record 2's image builds.
        assertEquals(NONE, file.getPSIDRSIDImage(null));
        assertEquals(0, file.getPSIDRSIDImage(2, null));

        int[] type = new int[1], value = new int[1], mcc = new int[1], sid = new int[1], soc = new int[1];
        SfmexAlphanumericName gotName = new SfmexAlphanumericName();
        SfmexAutoSystemInfo gotInfo = new SfmexAutoSystemInfo();
        file.moveToFirst();
        // Only record 2 is set, so the walk returns it and then reports NONE.
        assertEquals(0, file.getNextRecord(n, type, value, mcc, sid, soc, a, gotName, gotInfo));
        assertArrayEquals(new int[] {2, 1, 65535, 310, 4000, 12, 1},
                new int[] {n[0], type[0], value[0], mcc[0], sid[0], soc[0], a[0]});
        assertEquals(NONE, file.getNextRecord(n, type, value, mcc, sid, soc, a, gotName, gotInfo));
        gotName.getEncodingIdentifier(a);
        assertEquals(2, a[0]);
        SfmexBuffer chars = new SfmexBuffer();
        gotName.getDisplayCharacter(chars);
        assertEquals("Home", new String(chars.getData()));
        assertArrayEquals(new int[] {1, 4, 1},
                new int[] {gotInfo.getNumberOfPOFInfo(), gotInfo.getNumberOfTdmaPSPInfo(), gotInfo.getNumberOfAnalogPSPInfo()});
        int[] x = new int[1], y = new int[1], z = new int[1], w = new int[1];
        assertEquals(0, gotInfo.getNextPOFInfo(a, b, c, x, y, z, w));
        assertArrayEquals(new int[] {1, 2047, 2, 15, 31, 20, 3}, new int[] {a[0], b[0], c[0], x[0], y[0], z[0], w[0]});
        assertEquals(0, gotInfo.getNextTdmaPSPInfo(a, b, c));
        assertEquals(0, gotInfo.getNextTdmaPSPInfo(a, b, c));
        assertEquals(101, b[0]);
        // moveToFirstTdmaPSPInfo rewinds only the TDMA PSP list, so the next call returns the
        // first entry, 100, again.
        gotInfo.moveToFirstTdmaPSPInfo();
        assertEquals(0, gotInfo.getNextTdmaPSPInfo(a, b, c));
        assertEquals(100, b[0]);
        assertEquals(0, gotInfo.getNextAnalogPSPInfo(a, b, c));
        assertArrayEquals(new int[] {333, 4000, 3}, new int[] {a[0], b[0], c[0]});
        assertEquals(NONE, gotInfo.getNextAnalogPSPInfo(a, b, c));
        // flushPOFInfo empties the POF list, and its count drops to 0.
        gotInfo.flushPOFInfo();
        assertEquals(0, gotInfo.getNumberOfPOFInfo());

        // Record 1 is accepted with a null name and null system information. With both records
        // set, the whole image now builds, and the record count stays 2.
        assertEquals(0, file.setPSIDRSID(1, 0, 7, 310, 4000, 12, 1, null, null, null));
        assertEquals(0, file.getPSIDRSIDImage(null));
        assertEquals(0, file.getNumberOfPSIDRSID(n, null));
        assertEquals(2, n[0]);
    }

    @Test
    void errorPathsReportTheirCodes() {
        SfmexError error = new SfmexError();
        GAITFile_ACCOLC accolc = new GAITFile_ACCOLC();
        // 16 is refused and 15 is accepted. The failure fills error with a permanent error, and
        // the later success resets its code.
        assertEquals(BAD, accolc.setACCOLC(16, error));
        assertEquals(BAD, error.getErrorCode());
        assertEquals(SfmexError.type_E_PermanentError, error.getErrorType());
        assertEquals(NONE, accolc.getACCOLC(a, error));  // a value out of range is not written
        assertEquals(NONE, accolc.getACCOLCImage(error));
        assertEquals(0, accolc.setACCOLC(15, error));
        assertEquals(SfmexError.code_E_NoError, error.getErrorCode());
        // 32768 is refused, while the SID list above accepts 32767.
        assertEquals(BAD, new GAITFile_SID().setSID(32768, null));
        // The MIN takes ten digits, as in singleValueFilesKeepTheirFields, so five digits are
        // refused.
        assertEquals(BAD, new GAITFile_MIN().setMIN(new SfmexString("12345"), null));
        assertEquals(BAD, new GAITFile_ANSI_UI().setData(2, 0, 0, null));  // ESN usage skips 2

        GAITFile_CSL csl = new GAITFile_CSL();
        // Element 0 is refused, and so is the image of element 11.
        assertEquals(ELEM, csl.setCSL(0, 1, 1, error));
        assertEquals(ELEM, error.getErrorCode());
        assertEquals(ELEM, csl.getCSLImage(11, null));
        assertEquals(0, csl.setCSL(1, 4095, 999, null));
        // Only element 1 was set, so element 2 and the whole image report NONE.
        assertEquals(NONE, csl.getCSL(2, a, b, null));
        assertEquals(NONE, csl.getCSLImage(null));

        GAITFile_SESN sesn = new GAITFile_SESN();  // read-only: empty until uploaded
        assertEquals(NONE, sesn.getData(new SfmexBuffer(), null));
        assertEquals(NONE, sesn.getSESNImage(null));
    }
}
