package com.taldaro.dp.sfmex.api;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** OTA requests: commands, lists and addresses, then the jobs against the NTW stand-in. */
class RequestsTest {

    static SfmexCommand command(String headerHex, String dataHex) {
        SfmexCommand c = new SfmexCommand();
        SfmexString header = new SfmexString(headerHex), data = new SfmexString(dataHex);
        header.convertHexToBin();
        data.convertHexToBin();
        c.setCommand(header);
        c.setCommandData(data);
        return c;
    }

    static String text(java.util.function.Consumer<SfmexString> getter) {
        SfmexString s = new SfmexString();
        getter.accept(s);
        return s.c_str();
    }

    @Test
    void commandTypeComesFromTheInstructionAndValidityFromTheData() {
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
        for (String[] c : invalid) {
            assertEquals(0, command(c[0], c[1]).isValid(err), c[0]);
            assertEquals(SfmexError.code_E_InvalidData, err.getErrorCode());
            assertTrue(err.getErrorDescription().c_str().contains(c[2]), err.getErrorDescription().c_str());
        }
        assertEquals(SfmexCommand.type_E_Unknown, command("A0FF000000", "").getCommandType());
        assertEquals(0, new SfmexCommand().isValid(null));
    }

    @Test
    void jamCommandNeedsAKnownTypeAndDataWhereTheTypeCarriesSome() {
        SfmexError err = new SfmexError();
        SfmexJamCommand install = new SfmexJamCommand();
        install.setType(SfmexJamCommand.type_E_Install);
        assertEquals(0, install.isValid(err));
        assertTrue(err.getErrorDescription().c_str().contains("Install needs data"));
        install.setData(new byte[] {(byte) 0xA0, 0, 0, 0, 1, 9}, (short) 5);
        install.setP3((byte) 5);
        assertEquals(1, install.isValid(err));
        install.setP3((byte) 6);
        assertEquals(0, install.isValid(err));

        SfmexJamCommand status = new SfmexJamCommand();
        status.setType(SfmexJamCommand.type_E_GetStatus);
        assertEquals(1, status.isValid(null));
        status.setType(0x40);
        assertEquals(0, status.isValid(err));
        assertEquals(SfmexError.code_E_InvalidData, err.getErrorCode());
    }

    @Test
    void requestsRefuseEmptyOrInvalidListsAndBadSettings() {
        SfmexError err = new SfmexError();
        SfmexFileDownloadRequest files = new SfmexFileDownloadRequest();
        assertEquals(SfmexError.code_E_InvalidData, files.setFileList(new SfmexFileList(), err));
        assertEquals(SfmexError.code_E_InvalidData, files.setFileList(null, err));
        assertEquals(SfmexError.code_E_InvalidData, files.setSpecification(7, 0xFF, err));
        assertEquals(0, files.setSpecification(SfmexFile.Specification_E_TS_3GPP_31_102, 0xFF, err));
        assertEquals(SfmexError.code_E_InvalidData,
                new SfmexFileUploadRequest(SfmexFileUploadRequest.uploadType_E_ReadWithoutUpdatingDatabase)
                        .setSpecification(0, 1, err));

        SfmexCommandList list = new SfmexCommandList();
        SfmexCommand select = command("A0A4000002", "3F00");
        assertEquals(0, list.add(select, err));
        assertEquals(0, list.add(command("A0D6000002", "01"), err));
        select.delete();  // the list keeps its own copy
        assertEquals(2, list.getCount());
        SfmexCommandDownloadRequest cmds = new SfmexCommandDownloadRequest();
        assertEquals(SfmexError.code_E_InvalidData, cmds.setCommandList(list, err));
        assertTrue(err.getErrorDescription().c_str().startsWith("command 2: "), err.getErrorDescription().c_str());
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
        assertEquals(SfmexError.code_E_InvalidData, ids.add(0, err));
        assertEquals(SfmexError.code_E_ItemNotFoundInList, ids.remove(18, err));
        assertEquals(0, ids.remove(17, err));
        assertEquals(0, ids.getCount());

        SfmexExternalIdList ext = new SfmexExternalIdList();
        assertEquals(0, ext.add(new SfmexString("order-1"), err));
        assertEquals(0, ext.add(new SfmexString("order-2"), err));
        assertEquals(SfmexError.code_E_ItemAlreadyInList, ext.add(new SfmexString("order-1"), err));
        assertEquals(SfmexError.code_E_InvalidData, ext.add(new SfmexString(""), err));
        assertEquals(0, ext.remove(new SfmexString("order-1"), err));
        assertEquals(1, ext.getCount());
        ext.flush();
        assertEquals(0, ext.getCount());
    }

    @Test
    void subscriberAddressCopiesAreIndependent() {
        SfmexSubscriberAddress a = new SfmexSubscriberAddress();
        a.setImsi(new SfmexString("240991234567890"));
        SfmexSubscriberAddress copy = new SfmexSubscriberAddress(a);
        a.setDestinationAddress(new SfmexString("46701234567"));
        a.setAddress(new SfmexString("8946000000000000001"), 7);  // not a type: ignored
        int[] type = new int[1];
        copy.getAddressType(type);
        assertEquals(SfmexSubscriberAddress.addressType_E_Imsi, type[0]);
        assertEquals("240991234567890", text(copy::getAddress));
        a.getAddressType(type);
        assertEquals(SfmexSubscriberAddress.addressType_E_DestinationAddress, type[0]);
        assertEquals("46701234567", text(a::getAddress));
    }
}
