package com.ru.ingenico.android.arcus2;

/**
 * Result of a transaction as the library understands it, mapped from the numeric codes of each
 * protocol and host by the response code factories. Travels in a Parcel as its ordinal.
 */
public enum ResponseCode {
    UNKNOWN,
    SUCCESS,
    PARTIAL_APPROVE,
    DECLINE,
    ERROR,
    CANCELLED,
    TIMEOUT,
    RETRY,
    IN_PROGRESS,
    OPERATION_NOT_SUPPORTED_BY_PROTOCOL,
    OPERATION_NOT_SUPPORTED_BY_BANK,
    INVALID_COMMAND,
    INVALID_OPERATION,
    INVALID_MESSAGE_FORMAT,
    INVALID_DATA,
    INVALID_AMOUNT,
    INVALID_CURRENCY,
    INVALID_DATE,
    INVALID_EXPIRATION_DATE,
    INVALID_MERCHANT_ID,
    INVALID_TERMINAL_ID,
    INVALID_TRANSACTION_REFERENCE,
    INVALID_CARD,
    INVALID_PIN,
    TRANSACTION_NOT_FOUND,
    DUPLICATE_TRANSACTION,
    TRANSACTION_FORBIDDEN,
    TRANSACTIONS_LIMIT_EXCEEDED,
    AMOUNT_LIMIT_EXCEEDED,
    INSUFFICIENT_FUNDS,
    ACCOUNT_NOT_AVAILABLE,
    CARD_EXPIRED,
    CARD_LOST,
    CARD_BLACKLISTED,
    CARD_DEACTIVATED,
    CARD_RESTRICTED,
    CARD_NOT_SUPPORTED,
    CARD_READ_ERROR,
    CARD_WAIT_TIMEOUT,
    MAGSTRIPE_READ_ERROR,
    MAGSTRIPE_TIMEOUT,
    EMV_CHIP_READ_ERROR,
    TAKE_THE_CARD,
    CARDHOLDER_VERIFICATION_REQUIRED,
    WAIVER_OF_SIGNATURE,
    PIN_ENTRY_REQUIRED,
    PIN_ENTRY_CANCELLED,
    PIN_ENTRY_ERROR,
    PIN_ERROR,
    PIN_LIMIT_EXCEEDED,
    DATA_INPUT_CANCELLED,
    FRAUD,
    CALL_SECURITY,
    CONTACT_BANK,
    SECURITY_ERROR,
    MAC_ERROR,
    CONFIGURATION_ERROR,
    RECONCILIATION_ERROR,
    CLOSE_SHIFT,
    HOST_NOT_AVAILABLE,
    CONNECTION_ERROR,
    CONNECTION_TIMEOUT,
    CONNECTION_INTERRUPTED;

    /**
     * Reverse of {@link #ordinal()}; out-of-range values give UNKNOWN.
     */
    public static ResponseCode getResponseCode(final int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            return UNKNOWN;
        }
        return values()[ordinal];
    }
}
