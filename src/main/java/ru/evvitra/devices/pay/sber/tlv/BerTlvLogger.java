/*
 * Writes a BER-TLV tree to a supplied logger using "{}" placeholders, one line per node, with
 * children indented four extra spaces.
 */
package ru.evvitra.devices.pay.sber.tlv;

public class BerTlvLogger {

    public static void log(String indent, BerTlvs tlv, IBerTlvLogger logger) {

        // Each top-level element is logged at the same indent.
        for (BerTlv subTlv : tlv.getList()) {
            log(indent, subTlv, logger);
        }
    }

    public static void log(String indent, BerTlv tlv, IBerTlvLogger logger) {
        if (tlv == null) {
            // A null node is written as a line rather than throwing.
            logger.debug("{} is null", indent);
            return;
        }

        if (tlv.isConstructed()) {
            // The usual recursive tree traversal (log is with pre-order)
            logger.debug("{} [{}]", indent, HexUtil.toHexString(tlv.getTag().bytes));
            for (BerTlv subTag : tlv.getValues()) {
                log(indent + "    ", subTag, logger);
            }
        } else {
            // Primitive nodes print the tag and the hex value; constructed nodes print only the
            // tag.
            logger.debug("{} [{}] {}", indent, HexUtil.toHexString(tlv.getTag().bytes), tlv.getHexValue());
        }
    }
}
