/*
 * Tests file classes that turn typed values into card file contents. These are the CPHS
 * information, CSP, ONS and NSAF files, SfmexCustomFile in transparent, linear fixed and cyclic
 * forms, and the MMS connectivity and user preference files built from TLV lists. Most tests set
 * values, read them back through the getters and ask for the file's image. The image fails while a
 * value it needs is unset, and a value out of range is refused when it is set.
 * onsOfACardInTheUcs2CodingWithABase instead reads an ONS file from given card contents, using
 * GsmFilesTest's helpers.
 */
package com.taldaro.dp.sfmex.api;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** CPHS and operator files, custom files and MMS files, from set to get through their images. */
class CphsMmsFilesTest {
    /**
     * JUnit creates a new test instance for each test method, so each test starts with its own
     * error object.
     */
    private final SfmexError err = new SfmexError();

    /**
     * Gives a fresh one-element array to use as an out-parameter for a single int.
     */
    private static int[] one() { return new int[1]; }

    /**
     * Each int is cast to a byte, so values from 128 to 255 can be written as they appear, such as
     * 0xFF.
     */
    private static SfmexBuffer buf(int... b) {
        byte[] d = new byte[b.length];
        for (int i = 0; i < b.length; i++) d[i] = (byte) b[i];
        return new SfmexBuffer(d, d.length);
    }

    @Test
    void cphsInfoWithCspAndOns() {
        SfmexFile_CPHS cphs = new SfmexFile_CPHS();
        assertEquals(0, cphs.setCPHSPhase(2, err));
        // Sets ten service flags, which are read back below in the same order.
        assertEquals(0, cphs.setCPHServices(1, 1, 0, 0, 1, 0, 1, 1, 0, 0, err));
        int[][] s = {one(), one(), one(), one(), one(), one(), one(), one(), one(), one()};
        int[] phase = one();
        assertEquals(0, cphs.getCPHSPhase(phase, err));
        assertEquals(0, cphs.getCPHServices(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], err));
        assertEquals(2, phase[0]);
        // Flattens the ten one-element arrays into one array so that all the flags are compared at
        // once.
        assertArrayEquals(new int[] {1, 1, 0, 0, 1, 0, 1, 1, 0, 0}, java.util.Arrays.stream(s).mapToInt(a -> a[0]).toArray());
        assertEquals(0, cphs.getCPHSImage(err));
        assertEquals("3F007F206F16", path(cphs));

        SfmexFile_CSP csp = new SfmexFile_CSP();
        assertEquals(0, csp.setCustomerServiceProfile(0x01, 0x80, 1, err));   // call offering: CFU
        assertEquals(0, csp.setCustomerServiceProfile(0xC0, 0x01, 1, err));
        assertEquals(0, csp.setCustomerServiceProfile(0x01, 0x40, 1, err));
        assertEquals(0, csp.setCustomerServiceProfile(0x01, 0x80, 0, err));   // cleared again
        int[] g = one(), b = one();
        // Entries are numbered in the order their groups were first set. Group 0x01 stays entry 1,
        // and its mask holds 0x40, the only bit still set after 0x80 was set and then cleared.
        assertEquals(0, csp.getCustomerServiceProfile(1, g, b, err));
        assertArrayEquals(new int[] {0x01, 0x40}, new int[] {g[0], b[0]});
        assertEquals(0, csp.getCustomerServiceProfile(2, g, b, err));
        assertArrayEquals(new int[] {0xC0, 0x01}, new int[] {g[0], b[0]});
        // Only two groups were set, so there is no entry 3 and its image reports DataNotFound.
        assertEquals(SfmexError.code_E_DataNotFound, csp.getCustomerServiceProfileImage(3, err));
        assertEquals(0, csp.getCustomerServiceProfileImage(err));

        SfmexFile_ONS ons = new SfmexFile_ONS();
        assertEquals(0, ons.setOperatorNameString(new SfmexUniString("Tel@ Ω"), err));
        SfmexUniString name = new SfmexUniString();
        assertEquals(0, ons.getOperatorNameString(name, err));
        assertEquals("Tel@ Ω", name.c_str());
        assertEquals(0, ons.setOperatorNameString(new SfmexUniString("Связь ÿ"), err));  // UCS2, ending in 00FF
        assertEquals(0, ons.getOperatorNameString(name, err));
        assertEquals("Связь ÿ", name.c_str());
        assertEquals(0, ons.getOperatorNameStringImage(err));

        SfmexFile_NSAF nsaf = new SfmexFile_NSAF();
        int[] f0 = one(), f1 = one(), f2 = one(), f3 = one();
        // Before setNSAF, the getter has nothing to return and reports DataNotFound.
        assertEquals(SfmexError.code_E_DataNotFound, nsaf.getNSAF(f0, f1, f2, f3, err));
        assertEquals(0, nsaf.setNSAF(1, 0, 1, 1, err));
        assertEquals(0, nsaf.getNSAF(f0, f1, f2, f3, err));
        assertArrayEquals(new int[] {1, 0, 1, 1}, new int[] {f0[0], f1[0], f2[0], f3[0]});
    }

    @Test
    void onsOfACardInTheUcs2CodingWithABase() throws Exception {
        GsmFilesTest gsm = new GsmFilesTest();
        // readBack gives a file list that holds an ONS file with the given path and contents, and
        // getFile loads that file into ons.
        SfmexFileList files = gsm.readBack(gsm.cardFile(SfmexCustomFile.TypeOfFile_E_Transparent, "3F007F206F14", "8102089641FFFF"));
        SfmexFile_ONS ons = new SfmexFile_ONS();
        assertEquals(0, files.getFile(ons, err));
        SfmexUniString name = new SfmexUniString();
        assertEquals(0, ons.getOperatorNameString(name, err));
        assertEquals("ЖA", name.c_str());
    }

    /**
     * Returns a file's path as its hex text.
     */
    private static String path(SfmexFile f) {
        SfmexString p = new SfmexString();
        f.getFilePath(p);
        return p.c_str();
    }

    @Test
    void customFileOfEachStructure() {
        SfmexCustomFile t = new SfmexCustomFile(SfmexCustomFile.TypeOfFile_E_Transparent, new SfmexString("3F007F106F99"));
        // No data field has been set yet, so the image fails with OffsetNotSet.
        assertEquals(SfmexError.code_E_OffsetNotSet, t.getDataFieldImage(err));
        assertEquals(0, t.setDataField(4, buf(7, 8), err));
        assertEquals(0, t.setDataField(0, buf(1, 2, 3), err));
        assertEquals(SfmexError.code_E_InvalidOffset, t.setDataField(5, buf(9), err));  // overlaps the field at 4
        assertEquals(SfmexError.code_E_InvalidOffset, t.setDataField(0, buf(1, 2, 3, 4, 5), err));  // the field at 0 stays
        SfmexBuffer v = new SfmexBuffer();
        int[] place = one();
        // getNextDataField returns fields in offset order, so the field at 0 comes first even
        // though it was set second, and place receives its offset.
        assertEquals(0, t.getNextDataField(place, v));
        assertEquals(0, place[0]);
        assertArrayEquals(new byte[] {1, 2, 3}, v.getData());
        assertEquals(0, t.getNextDataField(place, v));
        assertEquals(4, place[0]);
        // After the last field, getNextDataField returns DataNotFound.
        assertEquals(SfmexError.code_E_DataNotFound, t.getNextDataField(place, v));
        assertEquals(0, t.getDataFieldImage(err));

        // The same checks run for both record-based structures.
        for (int type : new int[] {SfmexCustomFile.TypeOfFile_E_LinearFixed, SfmexCustomFile.TypeOfFile_E_Cyclic}) {
            SfmexCustomFile r = new SfmexCustomFile(type, new SfmexString("3F007F106F98"));
            assertEquals(0, r.setDataField(1, buf(1, 2, 3), err));
            assertEquals(0, r.setDataField(3, buf(4), err));
            // Four bytes exceed the three-byte record length.
            assertEquals(SfmexError.code_E_SizeMissMatch, r.setDataField(2, buf(1, 2, 3, 4), err));
            // Record numbers start at 1, so record 0 is refused.
            assertEquals(SfmexError.code_E_InvalidRecordNumber, r.setDataField(0, buf(1), err));
            assertEquals(0, r.getDataField(3, v, err));
            // The record length comes from the first record set, which is three bytes. Record 3
            // was set with one byte and reads back padded with 0xFF, which shows as -1 in a Java
            // byte.
            assertArrayEquals(new byte[] {4, -1, -1}, v.getData());
            // The record count follows the highest record set, which is 3, even though record 2 is
            // unset.
            assertEquals(3, r.getNofRecords());
            r.moveToFirst();
            assertEquals(0, r.getNextDataField(place, v));
            assertEquals(0, r.getNextDataField(place, v));
            assertEquals(3, place[0]);                                    // record 2 was never set
            assertEquals(0, r.getDataFieldImage(3, 0, err));
            // Both the image of record 3 and the whole file's image are built.
            assertEquals(0, r.getDataFieldImage(err));
        }
    }

    @Test
    void mmsConnectivityWithGatewayAndInterfaces() {
        SfmexMMSRelayServer relay = new SfmexMMSRelayServer();
        relay.setAddress(new SfmexString("http://mms.example.net"));
        SfmexMMSAuthInformation auth = new SfmexMMSAuthInformation();
        auth.setType(SfmexMMSAuthInformation.AuthenticationType_E_PAP);
        auth.setUser(new SfmexString("mms"));
        auth.setPassword(new SfmexString("secret"));
        SfmexMMSGatewayInformation gw = new SfmexMMSGatewayInformation();
        gw.setHost(new SfmexString("10.0.0.1"));
        gw.setPort(new SfmexString("9201"));
        gw.setType(SfmexMMSGatewayInformation.TypeOfAddress_E_IPv4);
        gw.setService(SfmexMMSGatewayInformation.Service_E_CO_WSP);
        gw.setAuthInfo(auth);
        SfmexMMSInterfaceTLVList ifs = new SfmexMMSInterfaceTLVList();
        // Two interfaces are added. The CSD interface gets a dialled number and a speed of 9600,
        // and the GPRS interface gets an access point name and auto bauding.
        for (int bearer : new int[] {SfmexMMSInterfaceTLV.Bearer_E_GSM_GPRS, SfmexMMSInterfaceTLV.Bearer_E_GSM_CSD}) {
            SfmexMMSInterfaceTLV i = new SfmexMMSInterfaceTLV();
            i.setBearer(bearer);
            i.setAddress(new SfmexString(bearer == SfmexMMSInterfaceTLV.Bearer_E_GSM_CSD ? "+4917012345" : "mms.apn"));
            i.setSpeed(bearer == SfmexMMSInterfaceTLV.Bearer_E_GSM_CSD ? 9600 : SfmexMMSInterfaceTLV.Speed_E_AUTO_BAUDING);
            i.setAuthInfo(auth);
            assertEquals(0, ifs.add(i));
        }
        SfmexMMSCPTLV cp = new SfmexMMSCPTLV();
        cp.setRelayServer(relay);
        cp.setGatewayInfo(gw);
        cp.setInterfaces(ifs);
        SfmexMMSCPTLVList list = new SfmexMMSCPTLVList();
        list.add(cp);

        GsmFile_MMSICP file = new GsmFile_MMSICP();
        // setMMSICP checks the values when it is given the list, and the image can be built once
        // it succeeds.
        assertEquals(0, file.setMMSICP(list, err));
        assertEquals(0, file.getMMSICPImage(err));
        SfmexMMSCPTLVList back = new SfmexMMSCPTLVList();
        assertEquals(0, file.getMMSICP(back, err));
        assertEquals(1, back.size());
        SfmexMMSCPTLV got = new SfmexMMSCPTLV();
        assertEquals(0, back.getNext(got));
        // The list holds one entry, so a second getNext reports DataNotFound.
        assertEquals(SfmexError.code_E_DataNotFound, back.getNext(got));

        SfmexString s = new SfmexString();
        SfmexMMSRelayServer r = new SfmexMMSRelayServer();
        got.getRelayServer(r);
        r.getAddress(s);
        assertEquals("http://mms.example.net", s.c_str());
        SfmexMMSGatewayInformation g = new SfmexMMSGatewayInformation();
        assertEquals(0, got.getGatewayInfo(g));
        g.getPort(s);
        assertEquals("9201", s.c_str());
        assertEquals(SfmexMMSGatewayInformation.Service_E_CO_WSP, g.getService());
        SfmexMMSAuthInformation a = new SfmexMMSAuthInformation();
        assertEquals(0, g.getAuthInfo(a));
        a.getPassword(s);
        assertEquals("secret", s.c_str());
        assertEquals(SfmexMMSAuthInformation.AuthenticationType_E_PAP, a.getType());

        SfmexMMSInterfaceTLVList gotIfs = new SfmexMMSInterfaceTLVList();
        got.getInterfaces(gotIfs);
        assertEquals(2, gotIfs.size());
        SfmexMMSInterfaceTLV i = new SfmexMMSInterfaceTLV();
        // Interfaces come back in the order they were added, GPRS first and then CSD.
        gotIfs.getNext(i);
        assertEquals(SfmexMMSInterfaceTLV.Speed_E_AUTO_BAUDING, i.getSpeed());
        gotIfs.getNext(i);
        assertEquals(SfmexMMSInterfaceTLV.Bearer_E_GSM_CSD, i.getBearer());
        assertEquals(9600, i.getSpeed());
        i.getAddress(s);
        assertEquals("+4917012345", s.c_str());
        i.getAuthInfo(a);
        a.getUser(s);
        assertEquals("mms", s.c_str());

        // a value out of its range is refused when the file is set
        i.setCallType(12);
        // flush empties the list, so it then holds only the changed interface.
        gotIfs.flush();
        gotIfs.add(i);
        got.setInterfaces(gotIfs);
        list.flush();
        list.add(got);
        GsmFile_MMSUCP user = new GsmFile_MMSUCP();
        // The user file is set with the same setMMSICP call and refuses the out-of-range value.
        // Because nothing was stored, its image reports DataNotFound.
        assertEquals(SfmexError.code_E_InvalidData, user.setMMSICP(list, err));
        assertEquals(SfmexError.code_E_DataNotFound, user.getMMSICPImage(err));
    }

    @Test
    void mmsUserPreferences() {
        SfmexMMSUPTLVList list = new SfmexMMSUPTLVList();
        SfmexMMSUPTLV up = new SfmexMMSUPTLV();
        up.setUserProfileName(new SfmexString("Work"));
        up.setSenderVisibility(SfmexMMSUPTLV.SenderVisibility_E_HIDE);
        up.setDeliveryReport(SfmexMMSUPTLV.YesOrNo_E_YES);
        up.setPriority(SfmexMMSUPTLV.Priority_E_HIGH);
        // Each time value is set with its time type, relative or absolute, and the pair is read
        // back with the same type.
        up.setTimeOfExpiry(604800, SfmexMMSUPTLV.TimeType_E_RELATIVE_TIME);
        up.setEarliestDeliveryTime(1700000000L, SfmexMMSUPTLV.TimeType_E_ABSOLUTE_TIME);
        list.add(up);
        SfmexMMSUPTLV plain = new SfmexMMSUPTLV();
        // The second profile sets only its read reply.
        plain.setReadReply(SfmexMMSUPTLV.YesOrNo_E_NO);
        list.add(plain);

        GsmFile_MMSUP file = new GsmFile_MMSUP();
        assertEquals(0, file.setSpecification(SfmexFile.Specification_E_TS_3GPP_51_011, err));
        assertEquals("3F007F206FD1", path(file));  // under DF GSM in TS 51.011, under ADF USIM in TS 31.102
        assertEquals(0, file.setSpecification(SfmexFile.Specification_E_TS_3GPP_31_102, err));
        assertEquals("3F007FFF6FD1", path(file));
        assertEquals(0, file.setMMSUP(list, err));
        // Each TLV in the list becomes one record, so the two profiles give two records.
        assertEquals(2, file.getNofRecords());
        SfmexMMSUPTLVList back = new SfmexMMSUPTLVList();
        assertEquals(0, file.getMMSUP(back, err));
        SfmexMMSUPTLV got = new SfmexMMSUPTLV();
        assertEquals(0, back.getNext(got));
        SfmexString name = new SfmexString();
        got.getUserProfileName(name);
        assertEquals("Work", name.c_str());
        assertEquals(SfmexMMSUPTLV.Priority_E_HIGH, got.getPriority());
        // A value never set on the first profile reads back as UNKNOWN.
        assertEquals(SfmexMMSUPTLV.YesOrNo_E_UNKNOWN, got.getReadReply());
        long[] t = new long[1];
        int[] type = one();
        got.getTimeOfExpiry(t, type);
        assertEquals(604800, t[0]);
        assertEquals(SfmexMMSUPTLV.TimeType_E_RELATIVE_TIME, type[0]);
        got.getEarliestDeliveryTime(t, type);
        assertEquals(1700000000L, t[0]);
        assertEquals(0, back.getNext(got));
        assertEquals(SfmexMMSUPTLV.YesOrNo_E_NO, got.getReadReply());
        assertEquals(0, file.getMMSUPImage(err));

        // 7 is out of range for the priority, so setMMSUP refuses the whole list.
        up.setPriority(7);
        list.flush();
        list.add(up);
        assertEquals(SfmexError.code_E_InvalidData, file.setMMSUP(list, err));
    }

    @Test
    void errorPaths() {
        SfmexCustomFile r = new SfmexCustomFile(SfmexCustomFile.TypeOfFile_E_LinearFixed, new SfmexString("3F007F106F98"));
        assertEquals(0, r.setDataField(2, buf(1, 2), err));
        SfmexBuffer v = new SfmexBuffer();
        // Only record 2 was set, so record 1 reports RecordNumberNotSet, and the same code is
        // written into err.
        assertEquals(SfmexError.code_E_RecordNumberNotSet, r.getDataField(1, v, err));
        assertEquals(SfmexError.code_E_RecordNumberNotSet, err.getErrorCode());
        assertEquals(SfmexError.code_E_RecordNumberNotSet, r.getDataFieldImage(1, 0, err));
        assertEquals(SfmexError.code_E_InvalidFilePath,
                new SfmexCustomFile(SfmexCustomFile.TypeOfFile_E_Transparent, new SfmexString("7F10")).getDataFieldImage(err));

        SfmexFile_CSP csp = new SfmexFile_CSP();
        // 0x42 is refused as a group code, and the error is marked permanent.
        assertEquals(SfmexError.code_E_InvalidData, csp.setCustomerServiceProfile(0x42, 0x80, 1, err));
        assertEquals(SfmexError.type_E_PermanentError, err.getErrorType());
        // With nothing set the image reports DataNotFound, and entry 0 is refused with
        // InvalidElementNumber because entries start at 1.
        assertEquals(SfmexError.code_E_DataNotFound, csp.getCustomerServiceProfileImage(err));
        assertEquals(SfmexError.code_E_InvalidElementNumber, csp.getCustomerServiceProfileImage(0, err));

        SfmexFile_CPHS cphs = new SfmexFile_CPHS();
        // A first flag of 0 is refused, so no services are stored and their image reports
        // DataNotFound.
        assertEquals(SfmexError.code_E_InvalidData, cphs.setCPHServices(0, 1, 0, 0, 0, 0, 0, 0, 0, 0, err));
        assertEquals(SfmexError.code_E_DataNotFound, cphs.getCPHSServicesImage(err));

        SfmexMMSCPTLV cp = new SfmexMMSCPTLV();
        // A TLV with no gateway, and a gateway with no authentication information, each report
        // DataNotFound.
        assertEquals(SfmexError.code_E_DataNotFound, cp.getGatewayInfo(new SfmexMMSGatewayInformation()));
        assertEquals(SfmexError.code_E_DataNotFound, new SfmexMMSGatewayInformation().getAuthInfo(new SfmexMMSAuthInformation()));
        SfmexMMSCPTLVList list = new SfmexMMSCPTLVList();
        list.add(cp);
        assertEquals(SfmexError.code_E_InvalidData, new GsmFile_MMSICP().setMMSICP(list, err));  // no relay, no interface
    }
}
