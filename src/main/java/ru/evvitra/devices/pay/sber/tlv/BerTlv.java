package ru.evvitra.devices.pay.sber.tlv;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * One BER-TLV element: a tag with either raw bytes or, for a constructed tag whose content parses
 * as TLVs, the nested elements. The raw bytes are kept in both cases.
 */
public class BerTlv {

    /**
     * Text values use the terminal's code page; ASCII ids like "PUR" read the same in it.
     */
    static final Charset TEXT_CHARSET = Charset.forName("IBM866");

    private final BerTag tag;
    private final byte[] value;
    private final List<BerTlv> values;

    public BerTlv(BerTag tag, byte[] value) {
        this.tag = tag;
        this.value = value;
        this.values = null;
    }

    public BerTlv(BerTag tag, byte[] value, List<BerTlv> values) {
        this.tag = tag;
        this.value = value;
        this.values = values;
    }

    public BerTag getTag() {
        return tag;
    }

    /**
     * True only when nested elements were parsed; a constructed tag holding plain bytes (the
     * terminal sends "Y" under A1) counts as primitive.
     */
    public boolean isConstructed() {
        return values != null;
    }

    public List<BerTlv> getValues() {
        return values;
    }

    public byte[] getTheValue() {
        return value;
    }

    public String getHexValue() {
        return HexUtil.toHexString(value);
    }

    public String getTextValue() {
        return new String(value, TEXT_CHARSET);
    }

    /**
     * This element itself when its tag matches, else the first match among nested elements.
     */
    public BerTlv find(BerTag tag) {
        if (this.tag.equals(tag)) {
            return this;
        }
        if (values != null) {
            for (BerTlv tlv : values) {
                final BerTlv found = tlv.find(tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public List<BerTlv> findAll(BerTag tag) {
        final List<BerTlv> result = new ArrayList<>();
        if (this.tag.equals(tag)) {
            result.add(this);
        }
        if (values != null) {
            for (BerTlv tlv : values) {
                result.addAll(tlv.findAll(tag));
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "BerTlv{tag=" + tag + ", " + (values != null ? "values=" + values : "value=" + getHexValue()) + '}';
    }
}
