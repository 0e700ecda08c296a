/*
 * Defines the TLV tag constants of the Arcus2 protocol as shared static fields and gathers them
 * into one array. Each constant is a PrimitiveTag built from its tag code, which is written as a
 * string of hex digits. The class is package-private and cannot be instantiated. Other classes in
 * this package therefore refer to these fields directly instead of building tags from strings each
 * time.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.internal.tlv.PrimitiveTag;
import com.ru.ingenico.android.arcus2.internal.tlv.Tag;

/**
 * Holds constants only; callers reach each tag through its static field rather than through an
 * instance.
 */
final class Arcus2TlvTag {

    // --------------------- коды --------------------

    public static final PrimitiveTag TAG_AMOUNT = new PrimitiveTag("9F02");
    public static final PrimitiveTag TAG_ORIGINAL_AMOUNT = new PrimitiveTag("1F07");
    public static final PrimitiveTag TAG_RECEIPT_NUMBER = new PrimitiveTag("1F06");
    public static final PrimitiveTag TAG_TERMINAL_ID = new PrimitiveTag("9F1C");
    public static final PrimitiveTag TAG_RRN = new PrimitiveTag("1F03");
    public static final PrimitiveTag TAG_AUTH_CODE = new PrimitiveTag("89");
    public static final PrimitiveTag TAG_AUTH_CODE_SOURCE = new PrimitiveTag("1F2D");
    public static final PrimitiveTag TAG_COMMISSION = new PrimitiveTag("1F49");
    public static final PrimitiveTag TAG_COMMISSION_FLAG = new PrimitiveTag("1F68");
    public static final PrimitiveTag TAG_DISCOUNT_FLAG = new PrimitiveTag("1F69");
    public static final PrimitiveTag TAG_COMMISSION_AMOUNT = new PrimitiveTag("1F56");
    public static final PrimitiveTag TAG_AID = new PrimitiveTag("4F");
    public static final PrimitiveTag TAG_APPLICATION_LABEL = new PrimitiveTag("50");
    public static final PrimitiveTag TAG_TVR = new PrimitiveTag("95");
    public static final PrimitiveTag TAG_CARD_TYPE_NAME = new PrimitiveTag("1F26");
    public static final PrimitiveTag TAG_TIME = new PrimitiveTag("1F08");
    public static final PrimitiveTag TAG_DATE = new PrimitiveTag("1F09");
    public static final PrimitiveTag TAG_PAN = new PrimitiveTag("5A");
    public static final PrimitiveTag TAG_EXPIRATION_DATE = new PrimitiveTag("5F24");
    public static final PrimitiveTag TAG_TRACK1 = new PrimitiveTag("1F70");
    public static final PrimitiveTag TAG_MERCHANT = new PrimitiveTag("1F47");
    public static final PrimitiveTag TAG_ENC_DATA = new PrimitiveTag("A1A1");
    public static final PrimitiveTag TAG_CARDHOLDER_NAME = new PrimitiveTag("5F20");
    public static final PrimitiveTag TAG_PIN_ENTERED_FLAG = new PrimitiveTag("1F61");
    public static final PrimitiveTag TAG_ENTRY_MODE = new PrimitiveTag("9F39");
    /**
     * First six-digit code in the list; the four-digit DF75 comes next, and the six-digit group
     * continues below it.
     */
    public static final PrimitiveTag TAG_PAYMENT_ADDITIONAL_DATA = new PrimitiveTag("1F801E");
    public static final PrimitiveTag TAG_LOYALTY_CARD_NUMBER = new PrimitiveTag("DF75");
    /**
     * From here to the end, every code starts with 1F82, except TAG_ORIGINAL_OPER_TYPE, which
     * starts with 1F83; the order of the codes is not sorted.
     */
    public static final PrimitiveTag TAG_LOYALTY_BALANCE = new PrimitiveTag("1F8252");
    public static final PrimitiveTag TAG_LOYALTY_MINUS = new PrimitiveTag("1F8253");
    public static final PrimitiveTag TAG_LOYALTY_PLUS = new PrimitiveTag("1F8254");
    public static final PrimitiveTag TAG_LOYALTY_MAX = new PrimitiveTag("1F8255");
    public static final PrimitiveTag TAG_LOYALTY_TOTAL = new PrimitiveTag("1F8256");
    public static final PrimitiveTag TAG_CLIENT_INFO = new PrimitiveTag("1F8257");
    public static final PrimitiveTag TAG_CONNECTED_CARDS = new PrimitiveTag("1F8258");
    public static final PrimitiveTag TAG_CARD_FLAG = new PrimitiveTag("1F8260");
    public static final PrimitiveTag TAG_CARD_TYPE_LIMITATION = new PrimitiveTag("1F825B");
    public static final PrimitiveTag TAG_NOL_C_C_REMOVING = new PrimitiveTag("1F8250");
    public static final PrimitiveTag TAG_ORIGINAL_OPER_TYPE = new PrimitiveTag("1F832A");
    public static final PrimitiveTag TAG_REQUESTED_DISCOUNT = new PrimitiveTag("1F8251");

    /**
     * Lists all 39 constants above exactly once, in declaration order, typed as the general Tag. A
     * new constant must also be added here by hand, or any code that walks this array will not see
     * it.
     */
    public static final Tag[] TAGS =
            {TAG_AMOUNT, TAG_ORIGINAL_AMOUNT, TAG_RECEIPT_NUMBER, TAG_TERMINAL_ID, TAG_RRN, TAG_AUTH_CODE,
                    TAG_AUTH_CODE_SOURCE, TAG_COMMISSION, TAG_COMMISSION_FLAG, TAG_DISCOUNT_FLAG, TAG_COMMISSION_AMOUNT,
                    TAG_AID, TAG_APPLICATION_LABEL, TAG_TVR, TAG_CARD_TYPE_NAME, TAG_TIME, TAG_DATE, TAG_PAN,
                    TAG_EXPIRATION_DATE, TAG_TRACK1, TAG_MERCHANT, TAG_ENC_DATA, TAG_CARDHOLDER_NAME, TAG_PIN_ENTERED_FLAG,
                    TAG_ENTRY_MODE, TAG_PAYMENT_ADDITIONAL_DATA, TAG_LOYALTY_CARD_NUMBER, TAG_LOYALTY_BALANCE,
                    TAG_LOYALTY_MINUS, TAG_LOYALTY_PLUS, TAG_LOYALTY_MAX, TAG_LOYALTY_TOTAL, TAG_CLIENT_INFO,
                    TAG_CONNECTED_CARDS, TAG_CARD_FLAG, TAG_CARD_TYPE_LIMITATION, TAG_NOL_C_C_REMOVING,
                    TAG_ORIGINAL_OPER_TYPE, TAG_REQUESTED_DISCOUNT};

    /**
     * The private constructor stops instantiation, since the class exists only for its static
     * fields.
     */
    private Arcus2TlvTag() {

    }
}
