/*
 * Wraps and unwraps one transport frame: an id byte, a length byte, the payload and a two-byte
 * CRC, Base64-encoded and enclosed by STX, a protocol marker byte and ETX. createFrame uses the id
 * given at construction. parseFrame checks the envelope, decodes it, and stores the id and body,
 * and isFinalFrame then reads the stored id.
 */
package ru.evvitra.devices.pay.sber.upos;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import mf.org.apache.xerces.impl.dv.util.Base64;

public class UposMsbFrame {
    private byte id;
    private byte[] body;
    private static final byte newProtocol = AsciiCharacters.sharp.getValue();

    public UposMsbFrame() {
    }

    public UposMsbFrame(byte id) {
        this.id = id;
    }

    public byte[] getBody() {
        return body;
    }

    public byte getId() {
        return id;
    }

    // CRC-16 CCITT (полином 0x1021, начальное значение 0xFFFF), младший байт первым
    private byte[] calcCrc(byte[] data) {
        ByteArrayOutputStream crcOutput = new ByteArrayOutputStream();

        int crc = 0xFFFF;
        final int polynomial = 0x1021;

        for (byte b : data) {
            for (int i = 0; i < 8; i++) {
                boolean bit = ((b >> (7 - i) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit) crc ^= polynomial;
            }
        }

        // The shifts push bits above 16 into the int; the mask keeps the 16-bit CRC.
        crc &= 0xffff;

        int crc1_msb = (crc & 0x00FF);
        int crc0_msb = ((crc & 0xFF00) >> 8);

        crcOutput.write(crc1_msb);
        crcOutput.write(crc0_msb);

        return crcOutput.toByteArray();
    }

    public byte[] createFrame(byte[] dataToSend) throws IOException {
        ByteArrayOutputStream byteOutput;
        byteOutput = new ByteArrayOutputStream();
        ByteArrayOutputStream frameOutput = new ByteArrayOutputStream();

        byteOutput.write(id);
        // The length is one byte, so payloads must be at most 255 bytes; write(int) keeps only the
        // low 8 bits.
        byteOutput.write(dataToSend.length);
        byteOutput.write(dataToSend);

        // The CRC covers the id, length and payload and is appended before Base64 encoding.
        byte[] crc = calcCrc(byteOutput.toByteArray());
        byteOutput.write(crc);

        frameOutput.write(AsciiCharacters.stx.getValue());  //beginSymbol
        frameOutput.write(newProtocol);     //newProtocol
        frameOutput.write(Base64.encode(byteOutput.toByteArray()).getBytes());
        frameOutput.write(AsciiCharacters.etx.getValue());  //endSymbol

        return frameOutput.toByteArray();
    }

    private boolean parseUnwrapFrame(byte[] frame) {
        ByteArrayOutputStream crcOutput;
        crcOutput = new ByteArrayOutputStream();

        id = frame[0];
        int frameLen = frame[1] & 0xFF;
        // The decoded frame must be the id, the length, the payload and 2 CRC bytes, so its size
        // is the length plus 4. Otherwise the method returns false with only the id updated.
        if ((frame.length - 4) != frameLen) {
            return false;
        }
        // The CRC input is the id, length and payload, the same span that createFrame covers.
        crcOutput.write(frame, 0, frameLen + 2);
        body = new byte[frameLen];
        System.arraycopy(frame, 2, body, 0, frameLen);

        byte[] crcCalculated = calcCrc(crcOutput.toByteArray());
        return (crcCalculated[0] == frame[frame.length - 2]) && (crcCalculated[1] == frame[frame.length - 1]);
    }

    public boolean parseFrame(byte[] frame) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if ((frame[0] != AsciiCharacters.stx.getValue()) ||
            (frame[1] != newProtocol) ||
            (frame[frame.length - 1] != AsciiCharacters.etx.getValue())) {
            return false;
        }
        // Strips the two leading bytes and the trailing ETX, leaving the Base64 text.
        outputStream.write(frame, 2, frame.length - 3);
        return parseUnwrapFrame(android.util.Base64.decode(outputStream.toByteArray(), android.util.Base64.DEFAULT));
    }

    public boolean isFinalFrame() {
        // Bit 7 of the id marks a frame that is not final: id 0x81 is not final, and 0x01 is.
        return ((id & 0x80) != 0x80);
    }
}
