/*
 * Decodes a SETTAGS payload, which is the TLV block after the command type, and copies each
 * recognised tag into transOut, the transaction object held by the base command. The block is
 * parsed once, then each tag is looked up by itself. A tag that is absent or has no data leaves
 * its field as it was, so only tags that are sent overwrite earlier values. Values are stored as
 * hex text, as text with null bytes removed or trimmed, as CP1251 text, as a little-endian short,
 * or as an entry-mode enum chosen by the software variant.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.Transaction;
import com.ru.ingenico.android.arcus2.internal.tlv.IllegalTlvBufferException;
import com.ru.ingenico.android.arcus2.internal.tlv.PrimitiveTag;
import com.ru.ingenico.android.arcus2.internal.tlv.Tag;
import com.ru.ingenico.android.arcus2.internal.tlv.TlvParser;
import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;
import com.ru.ingenico.android.arcus2.internal.util.CurrencyUtil;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Currency;

final class Settags extends Arcus2ProtocolCommand {

    Settags() {
        super(CommandType.SETTAGS);
    }

    @Override
    public void parseCommandData(byte[] data) {
        // Drops the command-type prefix, so the parser sees only the TLV bytes.
        byte[] tlv = Arrays.copyOfRange(data, commandType.length(), data.length);
        final TlvParser parser = new TlvParser(tlv);
        // Registers A1A1 as an extra primitive tag, so the parser handles that tag identifier as a
        // primitive tag in addition to the ones it already knows.
        parser.addExtraTag(new PrimitiveTag("A1A1"));

        // A malformed buffer stops the whole method before any field is set, so no partial tags
        // are applied to transOut.
        try {
            parser.process();
        } catch (IllegalTlvBufferException e) {
            e.printStackTrace();
            return;
        }

        // The amount arrives as raw bytes, is turned into text with hexToString, and then gets a
        // decimal point placed according to the transaction currency.
        final Tag amountTag = parser.getTag(Arcus2TlvTag.TAG_AMOUNT);
        if (amountTag != null && amountTag.getRawData() != null) {
            String amount = TextUtils.hexToString(amountTag.getRawData());
            Currency currency = transOut.getCurrency();
            // When no Currency object is set, the stored currency code is parsed as a decimal
            // integer and looked up, so the dot can still be placed for that currency.
            if (currency == null && transOut.getCurrencyCode() != null) {
                currency = CurrencyUtil.getCurrency(Integer.valueOf(transOut.getCurrencyCode()));
            }
            amount = TextUtils.insertAmountDecimalDot(amount, currency);
            transOut.setAmount(amount);
        }

        final Tag rrnTag = parser.getTag(Arcus2TlvTag.TAG_RRN);
        if (rrnTag != null && rrnTag.getRawData() != null) {
            // Null bytes are skipped before the reference bytes are turned into text, so zero
            // padding does not end up in the string.
            transOut.setTransactionReference(new String(ArrayUtils.skipNullElements(rrnTag.getRawData())));
        }

        final Tag terminalIdTag = parser.getTag(Arcus2TlvTag.TAG_TERMINAL_ID);
        if (terminalIdTag != null && terminalIdTag.getRawData() != null) {
            // The identifier is trimmed twice, once as bytes and once as a String. Values that
            // start with "tms" after trimming are ignored, and the current terminal ID is kept.
            String terminalId = new String(ArrayUtils.trim(terminalIdTag.getRawData())).trim();
            if (!terminalId.startsWith("tms"))
                transOut.setTerminalId(terminalId);
        }

        final Tag aidTag = parser.getTag(Arcus2TlvTag.TAG_AID);
        if (aidTag != null && aidTag.getRawData() != null) {
            // Null bytes are removed before the hex conversion, so zero bytes in the AID do not
            // become hex digits in the string.
            transOut.setAID(TextUtils.hexToString(ArrayUtils.skipNullElements(aidTag.getRawData())));
        }

        final Tag applicationLabelTag = parser.getTag(Arcus2TlvTag.TAG_APPLICATION_LABEL);
        if (applicationLabelTag != null && applicationLabelTag.getRawData() != null) {
            transOut.setApplicationLabel(new String(ArrayUtils.skipNullElements(applicationLabelTag.getRawData())));
        }

        final Tag tvrTag = parser.getTag(Arcus2TlvTag.TAG_TVR);
        if (tvrTag != null && tvrTag.getRawData() != null) {
            transOut.setTVR(TextUtils.hexToString(tvrTag.getRawData()));
        }

        final Tag cardTypeNameTag = parser.getTag(Arcus2TlvTag.TAG_CARD_TYPE_NAME);
        if (cardTypeNameTag != null && cardTypeNameTag.getRawData() != null) {
            try {
                transOut.setCardBrandName(new String(ArrayUtils.skipNullElements(cardTypeNameTag.getRawData()), "CP1251"));
            } catch (UnsupportedEncodingException e) {
                // Without the "CP1251" encoding the name can't be decoded
                transOut.setCardBrandName("UNKNOWN");
            }
        }

        final Tag timeTag = parser.getTag(Arcus2TlvTag.TAG_TIME);
        if (timeTag != null && timeTag.getRawData() != null) {
            transOut.setTransactionTime(TextUtils.hexToString(timeTag.getRawData()));
        }

        final Tag dateTag = parser.getTag(Arcus2TlvTag.TAG_DATE);
        if (dateTag != null && dateTag.getRawData() != null) {
            transOut.setTransactionDate(TextUtils.hexToString(dateTag.getRawData()));
        }

        final Tag panTag = parser.getTag(Arcus2TlvTag.TAG_PAN);
        if (panTag != null && panTag.getRawData() != null) {
            transOut.setMaskedPan(TextUtils.hexToString(panTag.getRawData()));
        }

        final Tag expirationDateTag = parser.getTag(Arcus2TlvTag.TAG_EXPIRATION_DATE);
        if (expirationDateTag != null && expirationDateTag.getRawData() != null) {
            transOut.setCardExpirationDate(TextUtils.hexToString(expirationDateTag.getRawData()));
        }

        final Tag receiptNumberTag = parser.getTag(Arcus2TlvTag.TAG_RECEIPT_NUMBER);
        if (receiptNumberTag != null && receiptNumberTag.getRawData() != null) {
            // Reads the first two bytes as a little-endian signed short. For example, bytes 0x34
            // 0x12 give 0x1234, which is 4660.
            transOut.setReceiptNumber(ByteBuffer.wrap(receiptNumberTag.getRawData()).order(ByteOrder.LITTLE_ENDIAN).getShort());
        }

        final Tag originalAmountTag = parser.getTag(Arcus2TlvTag.TAG_ORIGINAL_AMOUNT);
        if (originalAmountTag != null && originalAmountTag.getRawData() != null) {
            transOut.setOriginalAmount(TextUtils.hexToString(originalAmountTag.getRawData()));
        }

        final Tag entryModeTag = parser.getTag(Arcus2TlvTag.TAG_ENTRY_MODE);
        if (entryModeTag != null && entryModeTag.getRawData() != null) {
            // Entry mode codes differ between the terminal software variants
            if (software == 0) {
                // Masking with 0xFF reads the byte as unsigned (0 to 255). For software variants
                // other than 0 and 1, neither switch runs and the entry mode is left unchanged.
                switch (entryModeTag.getRawData()[0] & 0xFF) {
                    case 0:
                        transOut.setEntryMode(Transaction.EntryMode.NONE);
                        break;
                    case 1:
                        transOut.setEntryMode(Transaction.EntryMode.EMV_CHIP);
                        break;
                    case 2:
                        transOut.setEntryMode(Transaction.EntryMode.EMV_FALLBACK);
                        break;
                    case 3:
                        transOut.setEntryMode(Transaction.EntryMode.MAGNETIC_STRIPE);
                        break;
                    case 4:
                        transOut.setEntryMode(Transaction.EntryMode.MANUAL);
                        break;
                    case 5:
                        transOut.setEntryMode(Transaction.EntryMode.CASH);
                        break;
                    case 6:
                    case 7:
                        transOut.setEntryMode(Transaction.EntryMode.CONTACTLESS);
                        break;
                    case 9:
                        transOut.setEntryMode(Transaction.EntryMode.CONTACTLESS_MIFARE);
                        break;
                    default:
                        transOut.setEntryMode(Transaction.EntryMode.UNKNOWN);
                        break;
                }
            } else if (software == 1) {
                // Codes here follow a different table than variant 0. Code 1 means manual here,
                // but EMV chip above.
                switch (entryModeTag.getRawData()[0] & 0xFF) {
                    case 1:
                        transOut.setEntryMode(Transaction.EntryMode.MANUAL);
                        break;
                    case 2:
                        transOut.setEntryMode(Transaction.EntryMode.MAGNETIC_STRIPE);
                        break;
                    case 5:
                        transOut.setEntryMode(Transaction.EntryMode.EMV_CHIP);
                        break;
                    case 7:
                    // Without the 0xFF mask, byte 0x91 would read as -111 and would never match
                    // 0x91 (145).
                    case 0x91:
                        transOut.setEntryMode(Transaction.EntryMode.CONTACTLESS);
                        break;
                    default:
                        transOut.setEntryMode(Transaction.EntryMode.UNKNOWN);
                        break;
                }
            }
        }

        final Tag cardholderNameTag = parser.getTag(Arcus2TlvTag.TAG_CARDHOLDER_NAME);
        if (cardholderNameTag != null && cardholderNameTag.getRawData() != null) {
            transOut.setCardholderName(new String(ArrayUtils.skipNullElements(cardholderNameTag.getRawData())));
        }

        final Tag authCodeTag = parser.getTag(Arcus2TlvTag.TAG_AUTH_CODE);
        if (authCodeTag != null && authCodeTag.getRawData() != null) {
            // The code is trimmed as bytes. If a source tag is present, its first byte is added to
            // the code as one extra character.
            String authCodeStr = new String(ArrayUtils.trim(authCodeTag.getRawData()));
            final Tag authCodeSourceTag = parser.getTag(Arcus2TlvTag.TAG_AUTH_CODE_SOURCE);
            // Zero means no source. A byte of 0x80 or above is negative as a Java byte, so it
            // fails the check below and nothing is appended.
            byte authCodeSource = 0;
            if (authCodeSourceTag != null && authCodeSourceTag.getRawData() != null) {
                authCodeSource = authCodeSourceTag.getRawData()[0];
            }
            // For example, auth code "123456" with source byte 0x41 becomes "123456A".
            if (authCodeSource > 0) {
                authCodeStr += (char) authCodeSource;
            }
            transOut.setAuthorizationCode(authCodeStr);
        }

        final Tag additionalDataTag = parser.getTag(Arcus2TlvTag.TAG_PAYMENT_ADDITIONAL_DATA);
        if (additionalDataTag != null && additionalDataTag.getRawData() != null) {
            // The trimmed text is stored in the transaction's extra-data bundle under
            // "payment_add_data". It has no dedicated field.
            transOut.getExtraData().putString("payment_add_data", new String(ArrayUtils.trim(additionalDataTag.getRawData())));
        }

        // Each loyalty value below is stored as text with its null bytes skipped. Nothing is
        // parsed as a number.
        final  Tag loyaltyCardNumberTag = parser.getTag(Arcus2TlvTag.TAG_LOYALTY_CARD_NUMBER);
        if (loyaltyCardNumberTag != null && loyaltyCardNumberTag.getRawData() != null) {
            transOut.setLoyaltyCardNumber(new String(ArrayUtils.skipNullElements(loyaltyCardNumberTag.getRawData())));
        }

        final Tag loyaltyBalanceTag = parser.getTag(Arcus2TlvTag.TAG_LOYALTY_BALANCE);
        if (loyaltyBalanceTag != null && loyaltyBalanceTag.getRawData() != null) {
            transOut.setLoyaltyBalance(new String(ArrayUtils.skipNullElements(loyaltyBalanceTag.getRawData())));
        }

        final  Tag loyaltyMaxTag = parser.getTag(Arcus2TlvTag.TAG_LOYALTY_MAX);
        if (loyaltyMaxTag != null && loyaltyMaxTag.getRawData() != null) {
            transOut.setLoyaltyMax(new String(ArrayUtils.skipNullElements(loyaltyMaxTag.getRawData())));
        }

        final  Tag loyaltyMinusTag = parser.getTag(Arcus2TlvTag.TAG_LOYALTY_MINUS);
        if (loyaltyMinusTag != null && loyaltyMinusTag.getRawData() != null) {
            transOut.setLoyaltyMinus(new String(ArrayUtils.skipNullElements(loyaltyMinusTag.getRawData())));
        }

        final  Tag loyaltyPlusTag = parser.getTag(Arcus2TlvTag.TAG_LOYALTY_PLUS);
        if (loyaltyPlusTag != null && loyaltyPlusTag.getRawData() != null) {
            transOut.setLoyaltyPlus(new String(ArrayUtils.skipNullElements(loyaltyPlusTag.getRawData())));
        }

        final  Tag loyaltyTotalTag = parser.getTag(Arcus2TlvTag.TAG_LOYALTY_TOTAL);
        if (loyaltyTotalTag != null && loyaltyTotalTag.getRawData() != null) {
            transOut.setLoyaltyTotal(new String(ArrayUtils.skipNullElements(loyaltyTotalTag.getRawData())));
        }

        final Tag clientInfoTag = parser.getTag(Arcus2TlvTag.TAG_CLIENT_INFO);
        if (clientInfoTag != null && clientInfoTag.getRawData() != null) {
            // Client info and connected cards are kept as hex text of the raw bytes.
            transOut.setClientInfo(TextUtils.hexToString(clientInfoTag.getRawData()));
        }

        final Tag connectedCardsTag = parser.getTag(Arcus2TlvTag.TAG_CONNECTED_CARDS);
        if (connectedCardsTag != null && connectedCardsTag.getRawData() != null) {
            transOut.setConnectedCards(TextUtils.hexToString(connectedCardsTag.getRawData()));
        }

        final Tag cardFlagTag = parser.getTag(Arcus2TlvTag.TAG_CARD_FLAG);
        if (cardFlagTag != null && cardFlagTag.getRawData() != null) {
            // The flag is true only when the first byte equals 1. Any other value, including 2,
            // gives false.
            transOut.setCardFlag(cardFlagTag.getRawData()[0] == 1);
        }
    }
}
