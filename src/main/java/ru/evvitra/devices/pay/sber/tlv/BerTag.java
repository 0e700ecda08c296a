/*
 * Holds the raw bytes of a BER-TLV tag and compares tags by byte content, so equal tags match as
 * map keys; toString marks constructed tags with "+ " and primitive ones with "- " before the hex
 * bytes.
 */
package ru.evvitra.devices.pay.sber.tlv;

import java.util.Arrays;

/**
 * Class represent a Tag, value of a Ber-Tlv object.
 */
public class BerTag {

    public final byte[] bytes;

    public BerTag(byte[] bytes, int off, int len) {
        final byte[] copy = new byte[len];
        // The slice is copied, so later writes to the source buffer leave the tag unchanged.
        System.arraycopy(bytes, off, copy, 0, len);
        this.bytes = copy;
    }

    public BerTag(int b1, int b2) {
        // Each int keeps only its low 8 bits after the byte cast.
        this.bytes = new byte[]{(byte) b1, (byte) b2};
    }

    public BerTag(int b1, int b2, int b3) {
        this.bytes = new byte[]{(byte) b1, (byte) b2, (byte) b3};
    }

    public BerTag(int b1) {
        this.bytes = new byte[]{(byte) b1};
    }

    /**
     * The bit which has the mask "0b00100000" is set for constructed tags.
     */
    public boolean isConstructed() {
        // For example 0x6F has this bit set and is constructed, while 0x5A does not.
        return (bytes[0] & 0b00100000) != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BerTag berTag = (BerTag) o;

        return Arrays.equals(bytes, berTag.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public String toString() {
        return (this.isConstructed() ? "+ " : "- ")
                + HexUtil.toHexString(bytes, 0, bytes.length);
    }
}
