package com.ru.ingenico.android.arcus2.internal.tlv;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class TlvUtils {

    /**
     * Gets TLV length from buffer. For instance input buffer: bytes (hex format) [2A ...].
     * Output value will be 0x2A.
     *
     * @param buffer with bytes to read tag length
     * @return TLV tag length
     */
    public static int getTagLength(ByteBuffer buffer) {
        int length = 0;

        if (buffer != null && buffer.hasRemaining()) {
            int firstByte = buffer.get() & 0xFF;
            // Only the 0x81 and 0x82 long forms are decoded, so lengths are at most 65535. Any
            // other first byte is the length itself, so 2A gives 42.
            switch (firstByte) {
                case 0x81:
                    if (buffer.remaining() >= 1) {
                        length = buffer.get() & 0xFF;
                    }
                    break;
                case 0x82:
                    if (buffer.remaining() >= 2) {
                        length = ((buffer.get() & 0xFF) << 8) + (buffer.get() & 0xFF);
                    }
                    break;
                default:
                    length = firstByte;
                    break;
            }
        }
        return length;
    }

    /**
     * Gets TLV length from byte array. For instance input byte array (hex format) [2A ...].
     * Output value will be 0x2A.
     *
     * @param input with bytes to read tag length
     * @return TLV tag length
     */
    public static int getTagLength(byte[] input) {
        int length = 0;

        if (input != null && input.length != 0) {
            switch (input[0]) {
                case (byte) 0x81:
                    if (input.length >= 2) {
                        length = input[1] & 0xFF;
                    }
                    break;
                case (byte) 0x82:
                    if (input.length >= 3) {
                        length = ((input[1] & 0xFF) << 8) + (input[2] & 0xFF);
                    }
                    break;
                default:
                    length = input[0];
                    break;
            }
        }
        return length;
    }

    /**
     * Skips tlv tag label. Input buffer position after this operation will be set on tag length bytes
     *
     * @param buffer with TLV label to ski
     * @return provided buffer with set position on next tag length
     */
    public static ByteBuffer skipLabel(ByteBuffer buffer) {
        if (buffer.hasRemaining()) {
            int b = buffer.get();
            // Same multi-byte label rule as TlvParser.getLabel, but extra tags are not recognised
            // here. Sign extension of b leaves its low five bits unchanged.
            if ((b + 1 & 0x1F) == 0) {
                while (buffer.hasRemaining() && ((b = buffer.get()) & 0x80) != 0) {
                    // nothing to do here
                }
            }
        }
        return buffer;
    }

    /**
     * Skips TLV tag data. Input buffer position after this operation will be set to next tag
     *
     * @param buffer with TLV data to ski
     * @return provided buffer with set position to the next tag
     */
    public static ByteBuffer skipValue(ByteBuffer buffer) {
        if (buffer.hasRemaining()) {
            int valueLength;
            int firstByte = buffer.get() & 0xFF;
            switch (firstByte) {
                case 0x81:
                    if (buffer.hasRemaining()) {
                        valueLength = buffer.get() & 0xFF;
                        break;
                    } else {
                        // A truncated long-form length returns with only its first byte consumed.
                        return buffer;
                    }
                case 0x82:
                    if (buffer.remaining() >= 2) {
                        valueLength = ((buffer.get() & 0xFF) << 8) + (buffer.get() & 0xFF);
                        break;
                    } else {
                        return buffer;
                    }
                default:
                    valueLength = firstByte;
                    break;
            }

            // If the value runs past the end, the position is left just after the length bytes.
            if (buffer.remaining() >= valueLength) {
                // this will move position to next tag (add to current position value length of current tag)
                ((Buffer) buffer).position(buffer.position() + valueLength);
            }
        }
        return buffer;
    }

    /**
     * Moves buffer position to the next tag
     *
     * @param buffer with tlv tag
     * @return provided buffer with set position to the next tag
     * @see #skipLabel(ByteBuffer)
     * @see #skipValue(ByteBuffer)
     */
    public static ByteBuffer skipTag(ByteBuffer buffer) {
        return skipValue(skipLabel(buffer));
    }

    /**
     * Returns byte array with length
     *
     * @param length input length
     * @return byte array for specified length
     */
    public static byte[] getTagLength(int length) {
        // length >> 7 is 0 for 0..127 and 1 for 128..255; everything else uses the three-byte
        // form. For example, 200 gives 81 C8 and 300 gives 82 01 2C. Only the low 16 bits are
        // written, so valid lengths are 0..65535.
        switch (length >> 7) {
            case 0:
                // length == 0..127, length == length encoded
                return new byte[]{(byte) length};
            case 1:
                // length == 128..255, length < 2^8
                return new byte[]{(byte) 0x81, (byte) length};
            default:
                // length < 2^16
                return new byte[]{(byte) 0x82, (byte) ((length & 0xFF00) >> 8), (byte) (length & 0xFF)};
        }
    }

}
