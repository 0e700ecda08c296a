package ru.evvitra.devices.pay.sber.tlv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses BER-TLV: a tag whose first byte has the low five bits set continues while bit 0x80 is set
 * (1F 70 is one tag); lengths under 0x80 are one byte, otherwise 0x8N is followed by N length
 * bytes, high byte first.
 */
public class BerTlvParser {

    public BerTlvs parse(byte[] buf, int offset, int len) {
        return new BerTlvs(parseList(buf, offset, len));
    }

    private List<BerTlv> parseList(byte[] buf, int offset, int len) {
        final List<BerTlv> list = new ArrayList<>();
        final int end = offset + len;
        if (end > buf.length) {
            throw new IllegalArgumentException("Length " + len + " exceeds the buffer");
        }
        int pos = offset;
        while (pos < end) {
            int tagStart = pos;
            if ((buf[pos++] & 0x1F) == 0x1F) {
                do {
                    checkAvailable(pos, end);
                } while ((buf[pos++] & 0x80) != 0);
            }
            final BerTag tag = new BerTag(buf, tagStart, pos - tagStart);

            checkAvailable(pos, end);
            int valueLen = buf[pos++] & 0xFF;
            if (valueLen > 0x80) {
                final int lenBytes = valueLen & 0x7F;
                if (lenBytes > 3) {
                    throw new IllegalArgumentException("Unsupported length of " + lenBytes + " bytes");
                }
                valueLen = 0;
                for (int i = 0; i < lenBytes; i++) {
                    checkAvailable(pos, end);
                    valueLen = (valueLen << 8) | (buf[pos++] & 0xFF);
                }
            } else if (valueLen == 0x80) {
                throw new IllegalArgumentException("Indefinite length is not supported");
            }
            if (valueLen > end - pos) {
                throw new IllegalArgumentException("Value of tag " + tag + " is truncated");
            }
            final byte[] value = Arrays.copyOfRange(buf, pos, pos + valueLen);
            pos += valueLen;

            list.add(tag.isConstructed() ? constructed(tag, value) : new BerTlv(tag, value));
        }
        return list;
    }

    /**
     * Content that does not parse as TLVs is kept as a primitive value.
     */
    private BerTlv constructed(BerTag tag, byte[] value) {
        try {
            return new BerTlv(tag, value, parseList(value, 0, value.length));
        } catch (IllegalArgumentException e) {
            return new BerTlv(tag, value);
        }
    }

    private static void checkAvailable(int pos, int end) {
        if (pos >= end) {
            throw new IllegalArgumentException("Truncated TLV at offset " + pos);
        }
    }
}
