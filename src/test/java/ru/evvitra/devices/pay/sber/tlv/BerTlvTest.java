package ru.evvitra.devices.pay.sber.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import ru.evvitra.devices.pay.sber.ttk.TTKMessage;
import ru.evvitra.devices.pay.sber.ttk.TTKMessageType;
import ru.evvitra.devices.pay.sber.ttk.TTKProtocolException;
import ru.evvitra.devices.pay.sber.ttk.TTKTags;

public class BerTlvTest {

    private static byte[] bytes(int... values) {
        final byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return b;
    }

    @Test
    public void ttk2FrameHasLengthHeaderAndTlvs() {
        final TTKMessage message = new TTKMessage(TTKMessageType.TTK2);
        message.setBerTlvs(new BerTlvBuilder()
                .addText(TTKTags.Client.MESSAGE_ID, "PUR")
                .addByte(TTKTags.Client.TRANSACTION_MODE, (byte) 128)
                .buildTlvs());
        assertArrayEquals(bytes(0x00, 0x0A, 0x96, 0xF2, 0x01, 0x03, 'P', 'U', 'R', 0x08, 0x01, 0x80), message.toBytes());
    }

    @Test
    public void parsesTwoByteTagsLongLengthsAndNestedTlvs() throws Exception {
        final byte[] text = new byte[200];
        java.util.Arrays.fill(text, (byte) 'A');
        final byte[] body = new BerTlvBuilder()
                .addText(TTKTags.Server.STATUS_ID, "007")
                .addBerTlv(new BerTlv(TTKTags.Server.RECEIPT_PDS, text))
                .buildArray();
        assertArrayEquals(bytes(0x1F, 0x70, 0x03), java.util.Arrays.copyOf(body, 3));
        assertArrayEquals(bytes(0x9C, 0x81, 0xC8), java.util.Arrays.copyOfRange(body, 6, 9));

        final byte[] frame = new byte[body.length + 2];
        frame[0] = (byte) 0x97;
        frame[1] = (byte) 0xF2;
        System.arraycopy(body, 0, frame, 2, body.length);
        final TTKMessage message = new TTKMessage(TTKMessageType.TTK2);
        message.parse(frame, frame.length);
        assertEquals("007", message.berTlvs.find(TTKTags.Server.STATUS_ID).getTextValue());
        assertEquals(200, message.berTlvs.find(TTKTags.Server.RECEIPT_PDS).getTheValue().length);

        // A constructed tag whose content is TLVs is searched into; one holding plain text ("Y"
        // under A1, as the terminal sends it) stays a value.
        final BerTlvs nested = new BerTlvParser().parse(bytes(0xE1, 0x05, 0x98, 0x03, '1', '2', '3', 0xA1, 0x01, 'Y'), 0, 10);
        assertTrue(nested.getList().get(0).isConstructed());
        assertEquals("123", nested.find(TTKTags.Server.RRN).getTextValue());
        assertFalse(nested.find(TTKTags.Server.APPROVE).isConstructed());
        assertEquals("Y", nested.find(TTKTags.Server.APPROVE).getTextValue());
        assertNull(nested.find(TTKTags.Server.ERROR_CODE));
    }

    @Test
    public void rejectsWrongHeaderSizeAndTruncatedValues() {
        final TTKMessage message = new TTKMessage(TTKMessageType.TTK2);
        for (byte[] bad : new byte[][]{
                bytes(0x96, 0xF2, 0x81, 0x01, 'X'),        // request header in an answer
                bytes(0x97, 0xF2, 0x81, 0x05, 'X'),        // value shorter than its length
                bytes(0x97, 0xF2, 0x1F)}) {                // tag cut in the middle
            try {
                message.parse(bad, bad.length);
                fail("accepted " + HexUtil.toHexString(bad));
            } catch (TTKProtocolException expected) {
            }
        }
        try {
            message.parse(bytes(0x97, 0xF2), 3);
            fail("accepted a size mismatch");
        } catch (TTKProtocolException expected) {
        }
    }
}
