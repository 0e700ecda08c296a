package ru.evvitra.devices.pay.sber.tlv;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects elements in order and encodes them with definite lengths (see BerTlvParser).
 */
public class BerTlvBuilder {

    private final List<BerTlv> tlvs = new ArrayList<>();

    public BerTlvBuilder addText(BerTag tag, String text) {
        return addBerTlv(new BerTlv(tag, text.getBytes(BerTlv.TEXT_CHARSET)));
    }

    public BerTlvBuilder addByte(BerTag tag, byte b) {
        return addBerTlv(new BerTlv(tag, new byte[]{b}));
    }

    public BerTlvBuilder addBerTlv(BerTlv tlv) {
        tlvs.add(tlv);
        return this;
    }

    public BerTlvs buildTlvs() {
        return new BerTlvs(new ArrayList<>(tlvs));
    }

    public byte[] buildArray() {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (BerTlv tlv : tlvs) {
            write(out, tlv);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, BerTlv tlv) {
        byte[] value = tlv.getTheValue();
        if (tlv.isConstructed()) {
            final ByteArrayOutputStream nested = new ByteArrayOutputStream();
            for (BerTlv child : tlv.getValues()) {
                write(nested, child);
            }
            value = nested.toByteArray();
        }
        out.write(tlv.getTag().bytes, 0, tlv.getTag().bytes.length);
        final int len = value.length;
        if (len < 0x80) {
            out.write(len);
        } else if (len <= 0xFF) {
            out.write(0x81);
            out.write(len);
        } else if (len <= 0xFFFF) {
            out.write(0x82);
            out.write(len >> 8);
            out.write(len);
        } else {
            out.write(0x83);
            out.write(len >> 16);
            out.write(len >> 8);
            out.write(len);
        }
        out.write(value, 0, len);
    }
}
