/*
 * Collects the BER tag constants for TTK messages, split into tags expected from the server side
 * and tags sent by the client side, each wrapping its tag bytes in a BerTag.
 */
package ru.evvitra.devices.pay.sber.ttk;

import ru.evvitra.devices.pay.sber.tlv.BerTag;

public class TTKTags {

    /**
     * Where a tag exists on both sides, the server number is the client number with bit 0x80 set,
     * for example MESSAGE_ID 0x81 against 0x01 and RRN 0x98 against 0x18.
     */
    public static class Server {
        public static BerTag MESSAGE_ID = new BerTag(0x81);
        public static BerTag ECR_NUMBER = new BerTag(0x82);
        public static BerTag ERN = new BerTag(0x83);
        public static BerTag STATUS_ID = new BerTag(0x1f, 0x70);
        public static BerTag STATUS_TEXT = new BerTag(0x1f, 0x71);
        public static BerTag RECEIPT_PDS = new BerTag(0x9c);
        public static BerTag ERROR_CODE = new BerTag(0x9b);
        /**
         * Uses the same two bytes, 0x1f 0x71, as STATUS_TEXT.
         */
        public static BerTag INF_TEXT = new BerTag(0x1f, 0x71);
        public static BerTag APPROVE = new BerTag(0xa1);
        public static BerTag VISUAL_HOST_RESPONSE = new BerTag(0xa0);
        public static BerTag RRN = new BerTag(0x98);
    }

    public static class Client {
        public static BerTag MESSAGE_ID = new BerTag(0x01);
        public static BerTag ECR_NUMBER = new BerTag(0x02);
        public static BerTag ERN = new BerTag(0X03);
        public static BerTag TRANSACTION_AMOUNT = new BerTag(0X04);
        public static BerTag TRANSACTION_MODE = new BerTag(0X08);
        public static BerTag SRV_SUBFUNCTION = new BerTag(0X1a);
        public static BerTag CURRENCY = new BerTag(0X1b);
        public static BerTag RRN = new BerTag(0X18);
    }
}
