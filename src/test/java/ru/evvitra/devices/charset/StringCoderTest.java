package ru.evvitra.devices.charset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringCoderTest {

    /** A terminal's slip comes in IBM866 and is printed in the code page the printer is set to. */
    @Test
    public void slipTextGoesFromTerminalCodePageToPrinterCodePage() throws Exception {
        byte[] slip = {(byte) 0x8E, (byte) 0xA4, (byte) 0xAE, (byte) 0xA1, (byte) 0xE0, (byte) 0xA5, (byte) 0xAD, (byte) 0xAE};
        String text = StringCoder.decode(slip, "IBM866");
        assertEquals("Одобрено", text);
        assertArrayEquals(new byte[]{(byte) 0xCE, (byte) 0xE4, (byte) 0xEE, (byte) 0xE1, (byte) 0xF0, (byte) 0xE5, (byte) 0xED, (byte) 0xEE},
                StringCoder.encode(text, "CP1251"));
    }
}
