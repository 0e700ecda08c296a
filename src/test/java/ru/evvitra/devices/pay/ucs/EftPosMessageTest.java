package ru.evvitra.devices.pay.ucs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/**
 * The terminal's framing: two-character code, ten-digit terminal id, two hex digits of data length,
 * data.
 */
public class EftPosMessageTest {

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void requestsAreFramedWithIdAndHexLength() {
        assertEquals("100000000042" + "0C" + "000000001500", new String(new EftPosMessage.Sale(42, 1500).getMessageBytes(), StandardCharsets.US_ASCII));
        assertEquals("1A0000000042" + "18" + "000000000007000000001500",
                new String(new EftPosMessage.ReversalOfSale(42, 7, 1500).getMessageBytes(), StandardCharsets.US_ASCII));
        assertEquals("210000000042" + "00", new String(new EftPosMessage.FinalizeDayReq(42).getMessageBytes(), StandardCharsets.US_ASCII));
    }

    @Test
    public void answersAreParsedByCodeAndFixedOffsets() throws Exception {
        final EftPosMessage.Error error = (EftPosMessage.Error) EftPosMessage.fromBytes(ascii("5X0000000042" + "09" + "Q1NO CARD"));
        assertEquals("Q1", error.errorCode);
        assertEquals("NO CARD", error.message);

        // Operation type, 44 bytes, the 12-digit reference number, the result code, then ESC-separated lines.
        final char[] filler = new char[44];
        Arrays.fill(filler, '0');
        final String data = "1" + new String(filler) + "400000000001" + "00" + "\u001bОДОБРЕНО\u001bEND";
        final byte[] payload = data.getBytes(java.nio.charset.Charset.forName("cp1251"));
        final byte[] frame = new byte[14 + payload.length];
        System.arraycopy(ascii("600000000042" + String.format("%02X", payload.length)), 0, frame, 0, 14);
        System.arraycopy(payload, 0, frame, 14, payload.length);
        final EftPosMessage.AuthorizationResponse auth = (EftPosMessage.AuthorizationResponse) EftPosMessage.fromBytes(frame);
        assertEquals('1', auth.operationType);
        assertEquals("400000000001", auth.uniqueReferenceNumber);
        assertEquals("00", auth.resCode);
        assertEquals("ОДОБРЕНО", auth.message);

        // An unknown code keeps only its terminal id.
        final EftPosMessage unknown = EftPosMessage.fromBytes(ascii("990000000042" + "01" + "Z"));
        assertTrue(unknown instanceof EftPosMessage.UnknownMessage);
        assertEquals(42, unknown.tid);
    }

    @Test
    public void brokenFramesAreParseErrors() {
        for (String bad : new String[]{
                "5X0000000042" + "09" + "Q1SHORT",      // less data than its length says
                "5X00000000AB" + "02" + "Q1",           // terminal id not a number
                "600000000042" + "03" + "1AB"}) {       // authorization answer shorter than its fields
            try {
                EftPosMessage.fromBytes(ascii(bad));
                fail("accepted " + bad);
            } catch (Exception e) {
                assertEquals("Parse error", e.getMessage());
            }
        }
    }
}
