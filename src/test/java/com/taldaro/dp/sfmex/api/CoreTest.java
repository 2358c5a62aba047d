/*
 * Tests the native value types that requests and files are built from. These are SfmexString and
 * SfmexUniString conversions between text, hex and character sets, SfmexBuffer lengths and
 * appends, and how SfmexError is filled on failure and reset on success. The character-set test
 * changes a process-wide default and restores it in a finally block, so later tests run with the
 * default they started with. The last test checks that bad hex, text no set can hold, and deleted
 * objects give error codes or empty values, while the object keeps its old text.
 */
package com.taldaro.dp.sfmex.api;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Text, bytes and errors: the native core every other class stands on. */
class CoreTest {

    @Test
    void textRoundTripsThroughHexAndCharacterSets() {
        SfmexString hex = new SfmexString("41420A");
        // convertHexToBin replaces the hex text with its bytes, so "41420A" becomes A, B and a
        // newline, and getAsHex turns the bytes back into the same hex.
        assertEquals(0, hex.convertHexToBin());
        assertEquals("AB\n", hex.c_str());
        assertEquals("41420A", hex.getAsHex());
        assertEquals("Kö€", new SfmexString("Kö€").toString());
        assertEquals("Fuß²", new SfmexString("Fuß²").c_str());  // in ISO 8859-1 DF B2, which is also UTF-8

        SfmexUniString ucs2 = new SfmexUniString(SfmexString.CharacterSet_E_csUCS2,
                SfmexString.CharacterEncoding_E_ceNONE, SfmexString.EncodingToMobile_E_emUCS2, "Grüße €");
        // length counts bytes, and UCS2 takes two bytes per character, so the seven characters
        // give 14.
        assertEquals(14, ucs2.length());
        assertEquals("0047007200FC", ucs2.getAsHex().substring(0, 12));
        assertEquals("Grüße €", ucs2.c_str());
        SfmexUniString fromHex = new SfmexUniString(SfmexString.CharacterSet_E_csUCS2,
                SfmexString.CharacterEncoding_E_ceNONE, SfmexString.EncodingToMobile_E_emUCS2, ucs2.getAsHex());
        assertEquals(0, fromHex.convertHexToBin());  // the hex text of a UCS2 string back to its bytes
        assertEquals("Grüße €", fromHex.c_str());

        SfmexUniString gsm = new SfmexUniString(SfmexString.CharacterSet_E_csGSM0338,
                SfmexString.CharacterEncoding_E_ceNONE, SfmexString.EncodingToMobile_E_emGSM0338, "@£{Δ");
        // In GSM 03.38 the brace needs the escape byte 1B followed by 28. The four characters
        // therefore give five bytes.
        assertEquals("00011B2810", gsm.getAsHex());
        assertEquals("@£{Δ", gsm.c_str());

        SfmexUniString fromBytes = new SfmexUniString(SfmexString.CharacterSet_E_csUCS2,
                SfmexString.CharacterEncoding_E_ceNONE, SfmexString.EncodingToMobile_E_emUCS2,
                new byte[] {0, 0x41, 0x04, 0x10});
        // The four bytes are read as two UCS2 units, 0041 and 0410.
        assertEquals("AА", fromBytes.c_str());
        assertEquals(new SfmexUniString(ucs2).c_str(), ucs2.c_str());
    }

    @Test
    void defaultCharacterSetIsProcessWideAndChecked() {
        SfmexUniString any = new SfmexUniString();
        // The old default is saved first because the setting is process-wide and must be put back
        // for other tests.
        int before = any.getDefaultCharSet();
        try {
            assertEquals(0, any.setDefaultCharSet(SfmexString.CharacterSet_E_csISO8859_5));
            // A string built without a character set takes the current default, so it holds one
            // byte per character, as the three-byte hex shows.
            SfmexUniString cyrillic = new SfmexUniString("Жук");
            assertEquals(SfmexString.CharacterSet_E_csISO8859_5, cyrillic.getCharSet());
            assertEquals("B6E3DA", cyrillic.getAsHex());
            assertEquals("Жук", cyrillic.c_str());
            // text the set can't hold is kept as UCS2, and the string says so
            SfmexUniString mixed = new SfmexUniString("Ж€");
            assertEquals(SfmexString.CharacterSet_E_csUCS2, mixed.getCharSet());
            assertEquals("Ж€", mixed.c_str());
            // A value that is not a character set is refused with InvalidData.
            assertEquals(SfmexError.code_E_InvalidData, any.setDefaultCharSet(99));
        } finally {
            any.setDefaultCharSet(before);
        }
    }

    @Test
    void bufferSetsAppendsAndReads() {
        // The length 2 makes the buffer use only the first two of the three bytes.
        SfmexBuffer buffer = new SfmexBuffer(new byte[] {1, 2, 3}, 2);
        assertEquals(2, buffer.getLength());
        buffer.append(new SfmexBuffer(new byte[] {9}, 1));
        assertArrayEquals(new byte[] {1, 2, 9}, buffer.getData());
        SfmexError error = new SfmexError();
        // setData with a length of 1 keeps only the first byte of the array given.
        assertEquals(0, buffer.setData(new byte[] {7, 8}, 1, error));
        assertArrayEquals(new byte[] {7}, new SfmexBuffer(buffer).getData());
        assertEquals(0, new SfmexBuffer().getLength());
        // isEmpty returns an int, 1 for empty, not a boolean.
        assertEquals(1, new SfmexBuffer().isEmpty());
    }

    @Test
    void failingCallFillsTheErrorAndSuccessResetsIt() {
        SfmexBuffer buffer = new SfmexBuffer();
        SfmexError error = new SfmexError();
        // The length 5 asks for more bytes than the two-byte array holds, so the call fails and
        // the buffer keeps its old length of 0.
        assertEquals(SfmexError.code_E_SizeMissMatch, buffer.setData(new byte[2], 5, error));
        assertEquals(SfmexError.code_E_SizeMissMatch, error.getErrorCode());
        assertEquals(SfmexError.type_E_PermanentError, error.getErrorType());
        SfmexString description = new SfmexString();
        error.getErrorDescription(description);
        assertFalse(description.c_str().isEmpty());
        // The out-parameter form and the returning form of getErrorDescription give the same text.
        assertEquals(description.c_str(), error.getErrorDescription().c_str());
        assertEquals(0, buffer.getLength(), "a failed setData leaves the buffer as it was");

        assertEquals(0, buffer.setData(new byte[2], 2, error));
        assertEquals(SfmexError.code_E_NoError, error.getErrorCode());
        assertEquals(SfmexError.type_E_Ok, error.getErrorType());
        // After a success the description is null. Code that prints it must handle null, as check
        // in the example does by reading it only on failure.
        assertNull(error.getErrorDescription());
    }

    @Test
    void badHexAndDeletedObjectsFailWithoutCrashing() {
        SfmexString bad = new SfmexString("4G");
        // "G" is not a hex digit, so the conversion fails and the text is left as it was.
        assertEquals(SfmexError.code_E_ConversionError, bad.convertHexToBin());
        assertEquals("4G", bad.c_str());
        // An odd number of hex digits cannot form whole bytes, so the conversion fails.
        assertEquals(SfmexError.code_E_ConversionError, new SfmexString("414").convertHexToBin());
        // text that neither the string's set nor UCS2 holds is refused, and the string keeps its text
        SfmexUniString cyrillic = new SfmexUniString(SfmexString.CharacterSet_E_csISO8859_5,
                SfmexString.CharacterEncoding_E_ceNONE, SfmexString.EncodingToMobile_E_emUCS2, "Жук");
        // The surrogate pair is the part that neither set can hold.
        assertEquals(SfmexError.code_E_ConversionError, cyrillic.copy("Ж\uD83D\uDE00"));
        assertEquals("Жук", cyrillic.c_str());

        SfmexString gone = new SfmexString("x");
        // After delete, every getter returns an empty value and a setter returns InvalidData.
        gone.delete();
        assertEquals("", gone.c_str());
        assertEquals(0, gone.length());
        assertEquals("", gone.getAsHex());
        assertEquals(SfmexError.code_E_InvalidData, gone.copy("y"));

        SfmexBuffer buffer = new SfmexBuffer();
        buffer.delete();
        SfmexError error = new SfmexError();
        assertEquals(SfmexError.code_E_InvalidData, buffer.setData(new byte[1], 1, error));
        assertEquals(SfmexError.code_E_InvalidData, error.getErrorCode());
        assertEquals(0, buffer.getData().length);
        // A deleted error object reports code 0 and a null description.
        error.delete();
        assertEquals(0, error.getErrorCode());
        assertNull(error.getErrorDescription());
    }
}
