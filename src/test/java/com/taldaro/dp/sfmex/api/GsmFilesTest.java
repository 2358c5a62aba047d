/*
 * Checks the GSM and USIM file classes by setting values, reading them back and asserting both the
 * results and the returned error codes. Every call reports failure through its return value and
 * the shared error object. Out values come back through one-element arrays, which firsts flattens
 * for whole-group comparisons. readBack writes a list of files through a StandIn handler as a
 * write-image request, then reads them back with an image request into the same list, so the
 * card-layout tests see the files as parsed from raw records. Tests that change the default
 * specification put TS 51.011 back in a finally block, so later tests start from it.
 */
package com.taldaro.dp.sfmex.api;

import static com.taldaro.dp.sfmex.api.SfmexError.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The GSM and USIM files (TS 51.011 / 31.102) from set to get, the file list and the error paths. */
class GsmFilesTest {
    /**
     * Specification ids passed to setSpecification and setDefaultSpecification, and compared with
     * getSpecification.
     */
    static final int GSM = SfmexFile.Specification_E_TS_3GPP_51_011, USIM = SfmexFile.Specification_E_TS_3GPP_31_102;
    /**
     * One error object serves every call of a test. After a failed call it holds that call's code
     * and type, as errorPaths reads them. JUnit's default lifecycle gives each test method a fresh
     * instance.
     */
    final SfmexError err = new SfmexError();

    /**
     * One-element arrays act as out parameters: the callee writes element 0.
     */
    static int[] i1() { return new int[1]; }
    static short[] s1() { return new short[1]; }
    /**
     * Collapses out-parameter cells to their values, so {{1},{0},{1}} becomes {1,0,1} for
     * assertArrayEquals.
     */
    static int[] firsts(int[][] outs) { return java.util.Arrays.stream(outs).mapToInt(x -> x[0]).toArray(); }
    /**
     * Reports the path the file uses now. It follows the specification unless a path was set
     * explicitly.
     */
    static String path(SfmexFile f) {
        SfmexString p = new SfmexString();
        f.getFilePath(p);
        return p.c_str();
    }

    @Test
    void numberFilesKeepNamesAndNumbersByRecord() {
        GsmFile_ADN adn = new GsmFile_ADN();
        assertEquals(0, adn.setSpecification(GSM, err));
        assertEquals("3F007F106F3A", path(adn));
        // Record 2 is deliberately left unset here, so that the iteration below has a gap to skip.
        assertEquals(0, adn.setXDN(1, new SfmexUniString("Anna {home}"), new SfmexString("+4670123456#"), err));
        assertEquals(0, adn.setXDN(3, new SfmexUniString("Юрий"), new SfmexString("112"), err));
        // Reports 3 with only records 1 and 3 set, so the count runs to the highest record number
        // rather than counting set records.
        assertEquals(3, adn.getNofRecords());
        // 32 is the 18-byte alpha identifier plus the 14 fixed bytes of an ADN record.
        assertEquals(32, adn.getRecordSize());
        SfmexUniString name = new SfmexUniString();
        SfmexString number = new SfmexString();
        assertEquals(0, adn.getXDN(3, name, number, err));
        assertEquals("Юрий", name.c_str());
        assertEquals("112", number.c_str());

        int[] rec = i1();
        // Each call moves on from the iterator's position and writes the record number it found
        // into rec.
        assertEquals(0, adn.getNextRecord(rec, name, number));
        assertEquals(1, rec[0]);
        assertEquals("Anna {home}", name.c_str());
        assertEquals("+4670123456#", number.c_str());
        assertEquals(0, adn.getNextRecord(rec, name, number));
        assertEquals(3, rec[0], "an unset record is skipped");
        // At the end the call fails with DataNotFound and leaves rec and the outputs as they were.
        assertEquals(code_E_DataNotFound, adn.getNextRecord(rec, name, number));
        assertEquals(3, rec[0]);
        adn.moveToFirst();
        assertEquals(0, adn.getNextRecord(rec, name, number));
        assertEquals(1, rec[0]);

        // alpha identifier of 18 bytes: 18 GSM characters, or 0x80 and 8 UCS2 characters
        assertEquals(0, adn.setXDN(2, new SfmexUniString("ABCDEFGHIJKLMNOPQR"), new SfmexString("1"), err));
        // 19 GSM characters need 19 bytes, one more than the 18-byte alpha field holds.
        assertEquals(code_E_InvalidData, adn.setXDN(2, new SfmexUniString("ABCDEFGHIJKLMNOPQRS"), new SfmexString("1"), err));
        // In UCS2, 9 characters need the 0x80 byte plus 18 bytes, which is 19 bytes; 8 characters
        // fit in 17.
        assertEquals(code_E_InvalidData, adn.setXDN(2, new SfmexUniString("ЖЖЖЖЖЖЖЖЖ"), new SfmexString("1"), err));
        // The alpha may be null, but 21 digits exceed the number field, so the set is refused.
        assertEquals(code_E_InvalidData, adn.setXDN(2, null, new SfmexString("123456789012345678901"), err));
        // The failed sets left record 2 with the value from the first set, so records 1 to 3 are
        // all present and the image builds.
        assertEquals(0, adn.getXDNImage(err));

        // No path was set explicitly, so the change of specification moves the ADN to its USIM
        // phonebook path.
        adn.setSpecification(USIM, err);
        assertEquals("3F007F105F3A4F3A", path(adn));
        adn.setFilePath(new SfmexString("3F007F105F3A4F3B"));
        adn.setSpecification(GSM, err);
        // An explicit path is kept through later specification changes.
        assertEquals("3F007F105F3A4F3B", path(adn), "a path set stays");
        SfmexFile_MailBoxNumber mbn = new SfmexFile_MailBoxNumber();
        // The default path and the file type come from the subclass, with no specification set.
        assertEquals("3F007F206F17", path(mbn));
        assertEquals(SfmexFile.FileType_E_MailBoxNumber, mbn.getFileType());
        assertEquals(0, mbn.setXDN(1, new SfmexUniString("Voicemail"), new SfmexString("+44121"), err));
        assertEquals(0, mbn.getXDN(1, name, number, err));
        assertEquals("+44121", number.c_str());
    }

    @Test
    void identityAndChargeFilesEncodeTheirValues() {
        GsmFile_IMSI imsi = new GsmFile_IMSI();
        // An IMSI that was never set has nothing to encode.
        assertEquals(code_E_DataNotFound, imsi.getIMSIImage(err));
        assertEquals(0, imsi.setIMSI(new SfmexString("234150123456789"), err));
        SfmexString digits = new SfmexString();
        assertEquals(0, imsi.getIMSI(digits, err));
        assertEquals("234150123456789", digits.c_str());
        // Shorter IMSIs are accepted, and their digit count survives the round trip.
        assertEquals(0, imsi.setIMSI(new SfmexString("31041012"), err));
        assertEquals(0, imsi.getIMSI(digits, err));
        assertEquals("31041012", digits.c_str());
        // 16 digits are one more than an IMSI allows.
        assertEquals(code_E_InvalidData, imsi.setIMSI(new SfmexString("2341501234567890"), err));
        assertEquals(0, imsi.getIMSIImage(err));

        GsmFile_ACC acc = new GsmFile_ACC();
        // Takes one 0/1 flag per access class. Index 0 is class 15 and index 12 reads back as
        // class 2, which matches an order of 15 down to 11 and then 9 down to 0, with no slot for
        // 10.
        assertEquals(0, acc.setAccessCtrlClasses(1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, err));
        int[][] c = new int[15][1];
        assertEquals(0, acc.getAccessCtrlClasses(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], err));
        assertArrayEquals(new int[] {1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0}, firsts(c));
        int[] cls = i1();
        // Returns the single ordinary class that is set: index 12, which is class 2.
        assertEquals(0, acc.getAccessCtrlClass(cls, err));
        assertEquals(2, cls[0]);
        // Setting an ordinary class clears the previous one (index 12) and leaves class 15 at
        // index 0.
        assertEquals(0, acc.setAccessCtrlClass(7, err));
        acc.getAccessCtrlClasses(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], err);
        assertEquals(1, c[0][0], "class 15 stays");
        assertEquals(0, c[12][0], "the ordinary class is replaced");
        // 10 has no flag in the list, so it is refused as an ordinary class.
        assertEquals(code_E_InvalidData, acc.setAccessCtrlClass(10, err));
        // The flags must be 0 or 1, so 2 is refused.
        assertEquals(code_E_InvalidData, acc.setAccessCtrlClasses(2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, err));

        GsmFile_ACM acm = new GsmFile_ACM();
        // Increasing needs a current value to add to.
        assertEquals(code_E_DataNotFound, acm.increaseACM(5, err));
        assertEquals(0, acm.setACM(0xFFFF00, err));
        // 0xFFFF00 plus 0xF0 gives 0xFFFFF0, still within three bytes.
        assertEquals(0, acm.increaseACM(0xF0, err));
        int[] v = i1();
        assertEquals(0, acm.getACM(v, err));
        assertEquals(0xFFFFF0, v[0]);
        // 0xFFFFF0 plus 0x10 is 0x1000000, one past 0xFFFFFF, so the call fails.
        assertEquals(code_E_InvalidData, acm.increaseACM(0x10, err), "past the 3-byte maximum");
        assertEquals(3, acm.getRecordSize());
        GsmFile_HPLMN hplmn = new GsmFile_HPLMN();
        // 81 is out of range for the search period, and 10 is accepted.
        assertEquals(code_E_InvalidData, hplmn.setSearchPeriod(81, err));
        assertEquals(0, hplmn.setSearchPeriod(10, err));
        assertEquals(0, hplmn.getSearchPeriod(v, err));
        assertEquals(10, v[0]);
    }

    @Test
    void serviceTablesHoldServicesByGroup() {
        GsmFile_SST sst = new GsmFile_SST();
        // group 2: services 5 and 7 allocated and activated, 6 allocated only
        assertEquals(0, sst.setServices(1, 1, 1, 0, 1, 1, 0, 0, 2, err));
        // Each service in a group takes two flags, allocated then activated; the last argument of
        // setServices is the group number.
        int[][] s = new int[8][1];
        assertEquals(0, sst.getServices(2, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], err));
        assertArrayEquals(new int[] {1, 1, 1, 0, 1, 1, 0, 0}, firsts(s));
        assertEquals(0, sst.getServices(1, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], err));
        // Group 1 was never written, so it reads back as all zeros instead of failing.
        assertEquals(0, s[0][0], "a group skipped is not allocated");
        // Group 3 lies past the highest group written, so there is nothing to read.
        assertEquals(code_E_DataNotFound, sst.getServices(3, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], err));
        // The pair (0,1) marks a service as activated without being allocated, which is refused.
        assertEquals(code_E_InvalidData, sst.setServices(0, 1, 0, 0, 0, 0, 0, 0, 1, err), "activated but not allocated");
        // Group 0 is not a valid group number; the call without a group encodes every group.
        assertEquals(code_E_InvalidElementNumber, sst.getServicesImage(0, err));
        assertEquals(0, sst.getServicesImage(err));

        GsmFile_UST ust = new GsmFile_UST();
        assertEquals("3F007FFF6F38", path(ust));
        // In the UST the eight flags map one to one onto the group's services and come back
        // unchanged.
        assertEquals(0, ust.setServices(0, 1, 0, 0, 0, 0, 0, 1, 1, err));
        assertEquals(0, ust.getServices(1, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], err));
        assertArrayEquals(new int[] {0, 1, 0, 0, 0, 0, 0, 1}, firsts(s));

        GsmFile_eMLPP emlpp = new GsmFile_eMLPP();
        // Index 7 is paired with index 0. Setting it while index 0 is 0 asks for fast call on a
        // level that is not held.
        assertEquals(code_E_InvalidData, emlpp.setEMLPP(0, 0, 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, err), "fast call on a level not held");
        // With index 0 set to 1, the same fast-call flag is accepted.
        assertEquals(0, emlpp.setEMLPP(1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, err));
        int[][] e = new int[14][1];
        assertEquals(0, emlpp.getEMLPP(e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10], e[11], e[12], e[13], err));
        assertArrayEquals(new int[] {1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0}, firsts(e));
    }

    @Test
    void namesAndMessageParameters() {
        GsmFile_SPN spn = new GsmFile_SPN();
        // The name includes accented and currency characters, and the test expects them back
        // exactly.
        assertEquals(0, spn.setServiceProviderName(1, new SfmexUniString("Téléphone €"), err));
        int[] cond = i1();
        SfmexUniString name = new SfmexUniString();
        assertEquals(0, spn.getServiceProviderName(cond, name, err));
        assertEquals(1, cond[0]);
        assertEquals("Téléphone €", name.c_str());
        // Display condition 4 is out of the accepted range.
        assertEquals(code_E_InvalidData, spn.setServiceProviderName(4, name, err));

        GsmFile_SMSP smsp = new GsmFile_SMSP();
        // Each optional SMS parameter has a presence indicator; the values set for absent
        // parameters are not stored.
        int P = GsmFile_SMSP.parameterIndicator_E_Present, A = GsmFile_SMSP.parameterIndicator_E_Absent;
        assertEquals(0, smsp.setSMSParameters(1, new SfmexUniString("Net"), A, P, A, P, P, null,
                new SfmexString("+447785016005"), 0, 8, 167L, err));
        int[][] i = new int[8][1];
        long[] vp = new long[1];
        SfmexString da = new SfmexString("x"), sca = new SfmexString();
        // da starts as "x" so the test can show that it is cleared when its parameter is absent.
        assertEquals(0, smsp.getSMSParameters(1, name, i[0], i[1], i[2], i[3], i[4], da, sca, i[5], i[6], vp, err));
        // Only the first seven cells are compared: five indicators, then the two byte values. i[7]
        // is never passed.
        assertArrayEquals(new int[] {A, P, A, P, P, 0, 8}, java.util.Arrays.copyOf(firsts(i), 7));
        assertEquals("Net", name.c_str());
        assertEquals("", da.c_str());
        assertEquals("+447785016005", sca.c_str());
        assertEquals(167L, vp[0]);
        // The first indicator marks the destination address present, but the address is empty, so
        // the set fails.
        assertEquals(code_E_InvalidData, smsp.setSMSParameters(2, null, P, A, A, A, A, new SfmexString(""), null, 0, 0, 0, err),
                "a present address needs digits");
        // The only present parameter is the fifth, and 256 does not fit the one-byte validity
        // field that 167 fitted.
        assertEquals(code_E_InvalidData, smsp.setSMSParameters(2, null, A, A, A, A, P, null, null, 0, 0, 256, err));

        GsmFile_ECC ecc = new GsmFile_ECC();
        assertEquals(0, ecc.setSpecification(GSM, err));
        assertEquals(0, ecc.setElement(1, new SfmexString("112"), err));
        assertEquals(0, ecc.setElement(2, new SfmexString("999"), err));
        // The TS 51.011 layout has no room for an alpha identifier or a category, so the richer
        // form is refused.
        assertEquals(code_E_InvalidData, ecc.setElement(3, new SfmexString("911"), new SfmexUniString("Police"), (short) 1, err),
                "TS 51.011 holds codes only");
        // Element 6 is outside the number of codes TS 51.011 allows.
        assertEquals(code_E_InvalidElementNumber, ecc.setElement(6, new SfmexString("911"), err));
        // Under TS 51.011 the file has no records, so the record size is 0.
        assertEquals(0, ecc.getRecordSize());
        // ECC's own setSpecification moves the codes to the records of TS 31.102, and sets the base's
        assertEquals(0, ecc.setSpecification(USIM, err));
        assertEquals(USIM, ecc.getSpecification());
        assertEquals(16, ecc.getRecordSize());
        assertEquals(0, ecc.setElement(3, new SfmexString("911"), new SfmexUniString("Police"), (short) 1, err));
        SfmexString code = new SfmexString();
        short[] cat = s1();
        int[] n = i1();
        // Iteration visits the codes in record order, 1 then 2 then 3.
        assertEquals(0, ecc.getNextRecord(n, code, name, cat));
        assertEquals("112", code.c_str());
        ecc.getNextRecord(n, code, name, cat);
        assertEquals(0, ecc.getNextRecord(n, code, name, cat));
        assertArrayEquals(new Object[] {3, "911", "Police", (short) 1}, new Object[] {n[0], code.c_str(), name.c_str(), cat[0]});
        assertEquals(0, ecc.getECCImage(err));
        // Moving back to TS 51.011 keeps the codes and drops the alpha and category, which then
        // read as empty and 0.
        assertEquals(0, ecc.setSpecification(GSM, err), "without alpha and category");
        assertEquals(0, ecc.getElement(3, code, name, cat, err));
        assertArrayEquals(new Object[] {"911", "", (short) 0}, new Object[] {code.c_str(), name.c_str(), cat[0]});
        ecc.setSpecification(USIM, err);
        assertEquals(0, ecc.setElement(6, new SfmexString("08"), err));
        // A failed move leaves the specification unchanged.
        assertEquals(code_E_InvalidData, ecc.setSpecification(GSM, err), "6 codes don't fit TS 51.011");
        assertEquals(USIM, ecc.getSpecification());
        GsmFile_ECC codes = new GsmFile_ECC();  // the default specification's layout, which a later default doesn't change
        assertEquals(0, codes.setElement(1, new SfmexString("112"), err));
        // Changing the default afterwards does not re-lay an object already created. The finally
        // block restores the TS 51.011 default for other tests.
        codes.setDefaultSpecification(USIM, err);
        try {
            assertEquals(0, codes.getElement(1, code, err));
            assertEquals("112", code.c_str());
            assertEquals(GSM, codes.getSpecification());
        } finally {
            codes.setDefaultSpecification(GSM, err);
        }
    }

    @Test
    void plmnListsEndAtTheDelimiter() {
        GsmFile_PLMNsel sel = new GsmFile_PLMNsel();
        assertEquals(0, sel.setPlmn(1, 234, 15, err));
        assertEquals(0, sel.setPlmn(2, 310, 410, err));
        assertEquals(0, sel.setPlmn(3, 262, 1, err));
        // Marking entry 3 as the end delimiter hides entry 3, even though it was set.
        assertEquals(0, sel.setPlmnEndDelimiter(3, err));
        int[] n = i1(), mcc = i1(), mnc = i1();
        assertEquals(code_E_DataNotFound, sel.getPlmn(3, mcc, mnc, err));
        assertEquals(0, sel.getPlmnEndDelimiter(n, err));
        assertEquals(3, n[0]);
        assertEquals(0, sel.getNextRecord(n, mcc, mnc));
        assertEquals(0, sel.getNextRecord(n, mcc, mnc));
        assertArrayEquals(new int[] {2, 310, 410}, new int[] {n[0], mcc[0], mnc[0]});
        // Iteration stops before the delimiter, after entries 1 and 2.
        assertEquals(code_E_DataNotFound, sel.getNextRecord(n, mcc, mnc));
        assertEquals(0, sel.getPlmnImage(err));
        // An MCC has three digits, so 1000 is refused.
        assertEquals(code_E_InvalidData, sel.setPlmn(4, 1000, 1, err));

        GsmFile_FPLMN fplmn = new GsmFile_FPLMN();
        fplmn.setSpecification(GSM, err);
        // Under TS 51.011 there are 4 entries, so entry 5 is out of range.
        assertEquals(code_E_InvalidElementNumber, fplmn.setPlmn(5, 234, 10, err), "TS 51.011 gives 4 entries");
        fplmn.setSpecification(USIM, err);
        assertEquals("3F007FFF6F7B", path(fplmn));
        // The USIM layout accepts entry 5 at its own path.
        assertEquals(0, fplmn.setPlmn(5, 234, 10, err));
        // No delimiter was ever set, so there is none to report.
        assertEquals(code_E_DataNotFound, fplmn.getPlmnEndDelimiter(n, err));

        GsmFile_OPLMNwAcT op = new GsmFile_OPLMNwAcT();
        assertEquals(0, op.setElement(1, 244, 91, (short) 0xC080, err));
        short[] act = s1();
        assertEquals(0, op.getElement(1, mcc, mnc, act, err));
        // (short) 0xC080 is negative (-16256), so it is masked with 0xFFFF to compare it as
        // 0xC080.
        assertArrayEquals(new int[] {244, 91, 0xC080}, new int[] {mcc[0], mnc[0], act[0] & 0xFFFF});
        assertEquals(0, op.getPLMNwAcTImage(err));
        assertEquals(SfmexFile.FileType_E_OPLMNwAcT, op.getFileType());
    }

    @Test
    void broadcastIdentifiersAndMailboxIndexes() {
        GsmFile_CBMID cbmid = new GsmFile_CBMID();
        assertEquals(0, cbmid.setElement(1, (short) 0x1000, err));
        assertEquals(0, cbmid.setElement(2, (short) 0xA001, err));
        // 0xFFFF is refused as an identifier value.
        assertEquals(code_E_InvalidData, cbmid.setElement(3, (short) 0xFFFF, err), "FFFF marks an unused entry");
        int[] n = i1();
        short[] id = s1(), hi = s1();
        // This first call consumes record 1, so the asserted call returns record 2.
        cbmid.getNextRecord(n, id);
        assertEquals(0, cbmid.getNextRecord(n, id));
        // Masked for the same reason as the access technology above: 0xA001 is negative as a
        // short.
        assertArrayEquals(new int[] {2, 0xA001}, new int[] {n[0], id[0] & 0xFFFF});
        assertEquals(code_E_DataNotFound, cbmid.getNextRecord(n, id));

        GsmFile_CBMIR cbmir = new GsmFile_CBMIR();
        // The low bound of a range must not exceed the high bound, so 50 to 40 is refused.
        assertEquals(code_E_InvalidData, cbmir.setElement(1, (short) 50, (short) 40, err));
        assertEquals(0, cbmir.setElement(1, (short) 40, (short) 50, err));
        assertEquals(0, cbmir.getElement(1, id, hi, err));
        assertArrayEquals(new short[] {40, 50}, new short[] {id[0], hi[0]});

        GsmFile_MBI mbi = new GsmFile_MBI();
        assertEquals(0, mbi.setElement(1, (short) 1, (short) 0, (short) 2, (short) 0, err));
        short[] voice = s1(), fax = s1(), mail = s1(), other = s1();
        assertEquals(0, mbi.getNextRecord(n, voice, fax, mail, other));
        assertArrayEquals(new short[] {1, 0, 2, 0}, new short[] {voice[0], fax[0], mail[0], other[0]});
        // 255 is refused as a mailbox index.
        assertEquals(code_E_InvalidData, mbi.setElement(2, (short) 255, (short) 0, (short) 0, (short) 0, err));
        // Four one-byte indexes make the 4-byte record.
        assertEquals(4, mbi.getRecordSize());
    }

    @Test
    void operatorNamesByLocation() {
        GsmFile_OPL opl = new GsmFile_OPL();
        // A PLMN can be given as digits or as coded bytes. Setting one form fills the other, and
        // getData returns both.
        assertEquals(0, opl.setData(1, new SfmexString("23415"), null, 0, 0xFFFE, 1, err));
        assertEquals(0, opl.setData(2, null, new SfmexString("13F0D0"), 100, 200, 2, err), "310 0D by its coded bytes");
        SfmexString plmn = new SfmexString(), alt = new SfmexString();
        int[] n = i1(), lo = i1(), hi = i1(), rec = i1();
        assertEquals(0, opl.getData(1, plmn, alt, lo, hi, rec, err));
        assertArrayEquals(new Object[] {"23415", "32F451", 0, 0xFFFE, 1}, new Object[] {plmn.c_str(), alt.c_str(), lo[0], hi[0], rec[0]});
        // This first call consumes record 1.
        opl.getNextRecord(n, plmn, alt, lo, hi, rec);
        assertEquals(0, opl.getNextRecord(n, plmn, alt, lo, hi, rec));
        assertArrayEquals(new Object[] {2, "3100D", 100}, new Object[] {n[0], plmn.c_str(), lo[0]});
        // A range whose low end (9) is above its high end (8) is refused.
        assertEquals(code_E_InvalidData, opl.setData(3, new SfmexString("23415"), null, 9, 8, 1, err));

        GsmFile_PNN pnn = new GsmFile_PNN();
        int G = GsmFile_PNN.DataCodingScheme_E_compressed0338, U = GsmFile_PNN.DataCodingScheme_E_ucs2;
        assertEquals(0, pnn.setData(1, G, 1, new SfmexString("Operator One"), U, 0, new SfmexString("Оп1"), err));
        assertEquals(0, pnn.setData(2, U, 0, new SfmexString("Ünïcode"), G, 0, new SfmexString(""), err));
        int[] d1 = i1(), c1 = i1(), d2 = i1(), c2 = i1();
        SfmexString full = new SfmexString(), brief = new SfmexString();
        assertEquals(0, pnn.getData(1, d1, c1, full, d2, c2, brief, err));
        assertArrayEquals(new Object[] {G, 1, "Operator One", U, "Оп1"}, new Object[] {d1[0], c1[0], full.c_str(), d2[0], brief.c_str()});
        assertEquals(0, pnn.getData(2, d1, c1, full, d2, c2, brief, err));
        assertArrayEquals(new Object[] {U, "Ünïcode", ""}, new Object[] {d1[0], full.c_str(), brief.c_str()});
        // The packed GSM scheme cannot encode this character.
        assertEquals(code_E_InvalidData, pnn.setData(3, G, 0, new SfmexString("Ж"), G, 0, null, err), "not in the GSM alphabet");
        // 50 characters do not fit the record, even packed.
        assertEquals(code_E_InvalidData, pnn.setData(3, G, 0, new SfmexString("x".repeat(50)), G, 0, null, err), "longer than the record");
        assertEquals(0, pnn.getPNNImage(err));
    }

    @Test
    void spdiListsServiceProviderPlmns() {
        SfmexSPDIElementList list = new SfmexSPDIElementList();
        list.add(new SfmexSPDIElement(234, 15));
        SfmexSPDIElement e = new SfmexSPDIElement();
        e.setMcc(310);
        e.setMnc(260);
        list.add(e);
        GsmFile_SPDI spdi = new GsmFile_SPDI();
        assertEquals(code_E_DataNotFound, spdi.getSPDIImage(err));
        // set stores the list's elements in order; list.add keeps them in insertion order.
        assertEquals(0, spdi.set(list, err));
        SfmexSPDIElementList back = new SfmexSPDIElementList();
        back.add(new SfmexSPDIElement(1, 1));
        // get replaces what the target list held: the (1,1) element is gone and the count is 2.
        assertEquals(0, spdi.get(back, err));
        assertEquals(2, back.getCount());
        SfmexSPDIElement got = new SfmexSPDIElement();
        assertEquals(0, back.getNext(got));
        assertEquals(0, back.getNext(got));
        assertArrayEquals(new int[] {310, 260}, new int[] {got.getMcc(), got.getMnc()});
        // getNext fails once the list is used up.
        assertEquals(code_E_DataNotFound, back.getNext(got));
        list.add(new SfmexSPDIElement(234, 1000));
        // MNC 1000 is refused, and the earlier contents stay, so the image still builds.
        assertEquals(code_E_InvalidData, spdi.set(list, err));
        assertEquals(0, spdi.getSPDIImage(err));
    }

    @Test
    void fileListAddsReplacesRemovesAndIterates() {
        SfmexFileList list = new SfmexFileList();
        GsmFile_IMSI imsi = new GsmFile_IMSI();
        imsi.setIMSI(new SfmexString("234150000000001"), err);
        GsmFile_HPLMN hplmn = new GsmFile_HPLMN();
        hplmn.setSearchPeriod(5, err);
        assertEquals(0, list.add(imsi, err));
        assertEquals(0, list.add(hplmn, err));
        // Adding a file already in the list fails instead of duplicating it.
        assertEquals(code_E_ItemAlreadyInList, list.add(imsi, err));
        imsi.setIMSI(new SfmexString("234150000000002"), err);
        // addOrReplace swaps in the file's current value, so the count stays 2.
        assertEquals(0, list.addOrReplace(imsi, err));
        assertEquals(2, list.getCount());
        imsi.setIMSI(new SfmexString("999990000000000"), err);  // the list holds a copy

        list.moveToFirst();
        GsmFile_IMSI got = new GsmFile_IMSI();
        // getFile fills the given object from the current file and moves on to the next.
        assertEquals(0, list.getFile(got, err));
        SfmexString digits = new SfmexString();
        got.getIMSI(digits, err);
        assertEquals("234150000000002", digits.c_str());
        // A file of the wrong type is refused without moving on, so the HPLMN can still be read
        // next.
        assertEquals(code_E_InvalidData, list.getFile(new GsmFile_ACMMax(), err), "the current file is an HPLMN");
        GsmFile_HPLMN h = new GsmFile_HPLMN();
        assertEquals(0, list.getFile(h, err));
        // After the last file there is nothing left to return.
        assertEquals(code_E_DataNotFound, list.getFile(h, err));

        assertEquals(0, list.remove(hplmn, err));
        // Removing twice fails the second time, because the file is gone.
        assertEquals(code_E_ItemNotFoundInList, list.remove(hplmn, err));
        assertEquals(1, list.getCount());
    }

    @Test
    void filesReadBackFromTheNtwFollowTheirImage() throws Exception {
        // an ADN of 30-byte records, their alpha identifiers in the UCS2 codings with a base
        String[] alphas = {"81040841961B65", "820204108642"};
        // Each record is 16 alpha bytes, taken from the padded hex by substring(0, 32), plus 14
        // more bytes, for 30 bytes in all.
        SfmexCustomFile raw = cardFile(SfmexCustomFile.TypeOfFile_E_LinearFixed, "3F007F106F3A", java.util.Arrays.stream(alphas)
                .map(a -> (a + "FF".repeat(16)).substring(0, 32) + "038121F3" + "FF".repeat(10)).toArray(String[]::new));
        SfmexCustomFile custom = new SfmexCustomFile(SfmexCustomFile.TypeOfFile_E_Transparent, new SfmexString("3F002F05"));
        // setDataField replaces the whole field, so only the one byte written later remains set.
        custom.setDataField(0, new SfmexBuffer(new byte[] {1, 2, 3}, 3), err);
        custom.setDataField(0, new SfmexBuffer(new byte[] {7}, 1), err);  // a shorter field in its place
        // an EF BDN record ends in its comparison method pointer: X+15 bytes
        SfmexCustomFile barred = cardFile(SfmexCustomFile.TypeOfFile_E_LinearFixed, "3F007F106F4D", "42" + "FF".repeat(17) + "038121F3" + "FF".repeat(11));
        // Parsing the written records decides each file's record size and content, instead of the
        // default layout.
        SfmexFileList files = readBack(raw, custom, barred);
        GsmFile_ADN adn = new GsmFile_ADN();
        assertEquals(0, files.getFile(adn, err));
        // The record size comes from the card's 30-byte records, not from the 32 of a new ADN.
        assertEquals(30, adn.getRecordSize());
        SfmexUniString name = new SfmexUniString();
        SfmexString number = new SfmexString();
        assertEquals(0, adn.getXDN(1, name, number, err));
        assertArrayEquals(new String[] {"AЖ€", "123"}, new String[] {name.c_str(), number.c_str()});
        assertEquals(0, adn.getXDN(2, name, number, err));
        assertEquals("ЖB", name.c_str());
        SfmexBuffer bytes = new SfmexBuffer();
        assertEquals(0, files.getFile(custom, err));
        assertEquals(0, custom.getDataField(0, bytes, err));
        // Three bytes come back: the one written and two bytes of 0xFF where the longer field used
        // to be.
        assertArrayEquals(new byte[] {7, -1, -1}, bytes.getData(), "the bytes of the field replaced are unset");
        GsmFile_BDN bdn = new GsmFile_BDN();
        assertEquals(0, files.getFile(bdn, err));
        assertEquals(0, bdn.getXDN(1, name, number, err));
        // The 33-byte record is 18 alpha bytes plus 15, so the name is read from the first 18
        // bytes.
        assertArrayEquals(new String[] {"B", "123"}, new String[] {name.c_str(), number.c_str()});
    }

    /** Writes the files into a SIM's image in the stand-in and reads them back into a list. */
    SfmexFileList readBack(SfmexFile... raw) throws Exception {
        // The same list goes into both requests and is then overwritten by the read.
        SfmexFileList files = new SfmexFileList();
        for (SfmexFile f : raw) files.add(f, err);
        // try-with-resources closes the StandIn after the handler is closed inside the block.
        try (StandIn ntw = new StandIn(1)) {
            SfmexHandler h = ntw.handler();
            SfmexSubscriberAddress sim = new SfmexSubscriberAddress();
            sim.setAddress(new SfmexString("8900100000000000029"), SfmexSubscriberAddress.addressType_E_Iccid);
            SfmexWriteImageRequest write = new SfmexWriteImageRequest();
            write.setSubscriberAddress(sim);
            write.setFileList(files);
            // The write must succeed before the read, which asks for the files in the list at the
            // same address.
            assertEquals(0, h.execute(write, err));
            SfmexImageRequest read = new SfmexImageRequest();
            read.setSubscriberAddress(sim);
            read.setFileList(files);
            assertEquals(0, h.execute(read, err));
            read.getFileList(files);
            h.close();
        }
        return files;
    }

    /** A file as a card holds it: its records, or the one field of a transparent file, in hex. */
    SfmexCustomFile cardFile(int structure, String path, String... data) {
        // The structure decides how data is stored: a transparent file takes field 0, and a linear
        // fixed file takes records numbered from 1.
        SfmexCustomFile raw = new SfmexCustomFile(structure, new SfmexString(path));
        for (int i = 0; i < data.length; i++) {
            byte[] b = java.util.HexFormat.of().parseHex(data[i]);
            assertEquals(0, raw.setDataField(structure == SfmexCustomFile.TypeOfFile_E_Transparent ? 0 : i + 1, new SfmexBuffer(b, b.length), err));
        }
        return raw;
    }

    @Test
    void usimEccRecordsReadBackInTheCardsSizeUnderTheGsmDefault() throws Exception {
        // Two 14-byte records at the USIM ECC path, read back while the default is still TS
        // 51.011.
        SfmexFileList files = readBack(cardFile(SfmexCustomFile.TypeOfFile_E_LinearFixed, "3F007FFF6FB7",
                "11F2FF506F6C696365FFFFFFFF01", "19F1FFFFFFFFFFFFFFFFFFFFFF1F"));
        GsmFile_ECC ecc = new GsmFile_ECC();
        assertEquals(0, files.getFile(ecc, err));
        // The card's 14-byte records decide the size, not the 16 used when the file is built under
        // TS 31.102.
        assertEquals(14, ecc.getRecordSize());
        SfmexString code = new SfmexString();
        SfmexUniString name = new SfmexUniString();
        short[] cat = s1();
        assertEquals(0, ecc.getElement(1, code, name, cat, err));
        assertArrayEquals(new Object[] {"112", "Police", (short) 1}, new Object[] {code.c_str(), name.c_str(), cat[0]});
        int[] n = i1();
        assertEquals(0, ecc.getNextRecord(n, code, name, cat));
        assertEquals(0, ecc.getNextRecord(n, code, name, cat));
        // Record 2 has an empty alpha and category 31.
        assertArrayEquals(new Object[] {2, "911", "", (short) 31}, new Object[] {n[0], code.c_str(), name.c_str(), cat[0]});
        assertEquals(0, ecc.getECCImage(err));
        assertEquals(0, ecc.setSpecification(USIM, err));
        // Setting the specification the file already has does not re-lay its records.
        assertEquals(14, ecc.getRecordSize(), "the same specification keeps the card's records");
    }

    @Test
    void aFileOnAPathOfItsOwnReadsBackUnderItsSpecification() throws Exception {
        GsmFile_ADN adn = new GsmFile_ADN();
        GsmFile_ECC ecc = new GsmFile_ECC();
        // The default is set through one instance; the finally block restores it.
        adn.setDefaultSpecification(USIM, err);
        try {
            GsmFile_ADN second = new GsmFile_ADN();  // a second phonebook's ADN
            second.setFilePath(new SfmexString("3F007F105F3A4F3B"));
            second.setXDN(1, new SfmexUniString("A"), new SfmexString("123"), err);
            GsmFile_ECC codes = new GsmFile_ECC();
            codes.setFilePath(new SfmexString("3F007FFF7F666FB7"));
            codes.setElement(1, new SfmexString("112"), new SfmexUniString("Police"), (short) 1, err);
            SfmexFileList files = readBack(second, codes);
            assertEquals(0, files.getFile(adn, err));
            // The second phonebook path exists only under TS 31.102, so the file reads back under
            // that specification.
            assertEquals(USIM, adn.getSpecification(), "no path of TS 51.011");
            assertEquals(0, files.getFile(ecc, err));
            SfmexString code = new SfmexString();
            SfmexUniString name = new SfmexUniString();
            short[] cat = s1();
            assertEquals(0, ecc.getElement(1, code, name, cat, err));
            // A file built under TS 31.102 uses 16-byte records, and its alpha and category
            // survive the round trip.
            assertArrayEquals(new Object[] {16, "112", "Police", (short) 1}, new Object[] {ecc.getRecordSize(), code.c_str(), name.c_str(), cat[0]});
        } finally {
            adn.setDefaultSpecification(GSM, err);
        }
    }

    @Test
    void unusedEntriesAtTheEndOfACardsPlmnListAreNoGap() throws Exception {
        // Two 3-byte entries followed by six unused ones.
        SfmexFileList files = readBack(cardFile(SfmexCustomFile.TypeOfFile_E_Transparent, "3F007F206F30", "32F451130014" + "FFFFFF".repeat(6)));
        GsmFile_PLMNsel sel = new GsmFile_PLMNsel();
        assertEquals(0, files.getFile(sel, err));
        int[] n = i1();
        assertEquals(0, sel.getPlmnEndDelimiter(n, err));
        // Trailing unused entries count as the end of the list, which puts the delimiter at 3
        // rather than leaving a gap.
        assertEquals(3, n[0]);
        assertEquals(0, sel.getPlmnImage(err));
    }

    @Test
    void errorPaths() {
        GsmFile_FDN fdn = new GsmFile_FDN();
        // The letter in "12a4" makes the number invalid.
        assertEquals(code_E_InvalidData, fdn.setXDN(1, new SfmexUniString("Bad"), new SfmexString("12a4"), err));
        assertEquals(code_E_InvalidData, err.getErrorCode());
        // Invalid data is reported as a permanent error.
        assertEquals(type_E_PermanentError, err.getErrorType());
        // Record numbers start at 1, and 255 is also out of range.
        assertEquals(code_E_InvalidRecordNumber, fdn.setXDN(0, new SfmexUniString("Zero"), new SfmexString("1"), err));
        assertEquals(code_E_InvalidRecordNumber, fdn.getXDN(255, new SfmexUniString(), new SfmexString(), err));
        assertEquals(code_E_DataNotFound, fdn.getXDN(1, new SfmexUniString(), new SfmexString(), err), "never set");
        assertEquals(code_E_DataNotFound, fdn.getXDNImage(err), "an empty file");
        fdn.setXDN(2, new SfmexUniString("Two"), new SfmexString("2"), err);
        // Encoding one record needs only that record. The whole-file image below fails because
        // record 1 is missing.
        assertEquals(0, fdn.getXDNImage(2, err));
        assertEquals(code_E_DataNotFound, fdn.getXDNImage(err), "record 1 is missing");

        GsmFile_CBMI cbmi = new GsmFile_CBMI();
        int[] mcc = i1(), mnc = i1();
        // Element numbers start at 1.
        assertEquals(code_E_InvalidElementNumber, cbmi.getElement(0, s1(), err));
        assertEquals(code_E_DataNotFound, cbmi.getCBMIImage(1, err));
        GsmFile_PLMNsel sel = new GsmFile_PLMNsel();
        assertEquals(code_E_InvalidElementNumber, sel.getPlmn(0, mcc, mnc, err));
        sel.setPlmn(2, 234, 15, err);
        // A list with a gap at entry 1 cannot be encoded.
        assertEquals(code_E_DataNotFound, sel.getPlmnImage(err), "entry 1 is missing");
        assertEquals(code_E_DataNotFound, new GsmFile_SPN().getServiceProviderNameImage(err));
        assertEquals(code_E_DataNotFound, new GsmFile_ACMMax().getACMMax(mcc, err));
        // There is no element to fill, so the call fails with InvalidData.
        assertEquals(code_E_InvalidData, new SfmexSPDIElementList().getNext(null), "nothing to fill");
        fdn.delete();
        // A deleted file refuses iteration with InvalidData.
        assertEquals(code_E_InvalidData, fdn.getNextRecord(i1(), null, null), "a deleted file");
    }
}
