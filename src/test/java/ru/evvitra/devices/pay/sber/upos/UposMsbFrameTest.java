package ru.evvitra.devices.pay.sber.upos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UposMsbFrameTest {

    @Test
    public void frameIsBase64OfIdLengthDataAndCrc() throws Exception {
        // CRC-16/CCITT of 02 01 41 is 0xC928, sent low byte first.
        final byte[] frame = new UposMsbFrame((byte) 0x02).createFrame(new byte[]{'A'});
        assertEquals(0x02, frame[0]);
        assertEquals('#', frame[1]);
        assertEquals(0x03, frame[frame.length - 1]);
        assertArrayEquals(new byte[]{0x02, 0x01, 'A', 0x28, (byte) 0xC9},
                java.util.Base64.getDecoder().decode(new String(frame, 2, frame.length - 3)));

        final UposMsbFrame parsed = new UposMsbFrame();
        assertTrue(parsed.parseFrame(frame));
        assertTrue(parsed.isFinalFrame());
        assertArrayEquals(new byte[]{'A'}, parsed.getBody());

        final byte[] damaged = frame.clone();
        damaged[4] = damaged[4] == 'A' ? (byte) 'B' : (byte) 'A';
        assertFalse(new UposMsbFrame().parseFrame(damaged));
    }

    @Test
    public void messageHeaderIsLittleEndian() throws Exception {
        final UposMessage message = new UposMessage(UposCommand.Response, 0x01020304L);
        message.setMessageBody(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) 0xA5, 0x02, '0', '0'});
        final byte[] bytes = message.createMessage(null);
        assertArrayEquals(new byte[]{0x00, 0x06, 0x00, 0x04, 0x03, 0x02, 0x01}, java.util.Arrays.copyOf(bytes, 7));

        final UposMessage parsed = new UposMessage(UposCommand.GetReady, 0);
        assertTrue(parsed.parseMessage(bytes));
        assertEquals(UposCommand.Response, parsed.getCommand());
        assertEquals(0x01020304L, parsed.getMessageId());
        assertTrue(UposCommandProcess.isResponseWithTags(parsed.getMessageBody()));
        assertFalse(parsed.parseMessage(java.util.Arrays.copyOf(bytes, bytes.length - 1)));
    }
}
