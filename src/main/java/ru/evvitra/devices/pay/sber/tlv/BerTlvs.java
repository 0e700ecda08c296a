package ru.evvitra.devices.pay.sber.tlv;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for a list of {@link BerTlv}
 */
public class BerTlvs {

    private final List<BerTlv> tlvs;

    /**
     * The list is stored as given and getList returns that same list, so changes made through
     * either reference are visible in the other.
     */
    public BerTlvs(List<BerTlv> tlvs) {
        this.tlvs = tlvs;
    }

    /**
     * @return {@link List} of {@link BerTlv}
     */
    public List<BerTlv> getList() {
        return tlvs;
    }

    /**
     * Find nested (and direct) child {@link BerTlv} with specified {@link BerTag}
     *
     * @param tag {@link BerTag}
     * @return {@link BerTlv}
     */
    public BerTlv find(final BerTag tag) {
        // Searches each top-level TLV in list order and returns the first match; returns null when
        // nothing matches or the list is empty.
        for (BerTlv tlv : tlvs) {
            final BerTlv t = tlv.find(tag);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Find nested {@link BerTlv}s with specified {@link BerTag}
     *
     * @param tag {@link BerTag}
     * @return {@link List<BerTlv>}
     */
    public List<BerTlv> findAll(final BerTag tag) {
        // Never returns null; the result is empty when nothing matches.
        final List<BerTlv> berTlvs = new ArrayList<>();
        for (BerTlv tlv : tlvs) {
            berTlvs.addAll(tlv.findAll(tag));
        }
        return berTlvs;
    }

    @Override
    public String toString() {
        return "BerTlvs{" +
                "tlvs=" + tlvs +
                '}';
    }
}
