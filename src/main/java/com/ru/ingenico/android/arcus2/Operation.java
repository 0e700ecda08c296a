/*
 * Lists operation kinds, and getOperation maps an int index to the constant at that ordinal.
 */
package com.ru.ingenico.android.arcus2;

/**
 *
 * List of possible operations.
 *
 */
public enum Operation
{
    /**
     * Ordinals serve as the lookup indices for getOperation, so adding, removing or reordering
     * constants changes which operation each index means.
     */
    NONE,
    PURCHASE,
    PURCHASE_PREPAID,
    PREAUTHORIZATION,
    PREAUTHORIZATION_CONFIRMATION,
    REFUND,
    VOID,
    VOID_ADVICE,
    CREDIT,
    CREDIT_VOUCHER,
    CASH_ADVANCE,
    UTILITY_PAYMENT,
    BILLING_PAYMENT,
    TOP_UP,
    FULL_AMOUNT_TOP_UP,
    BALANCE,
    OFFLINE_BALANCE,
    MINI_STATEMENT,
    OFFLINE_MINI_STATEMENT,
    PIN_CHANGE,
    PIN_ENROLLMENT,
    OFFLINE_PIN_UNBLOCK,
    HOST_CONNECTION_TEST,
    DOWNLOAD_PARAMETERS_TMS,
    DOWNLOAD_PARAMETERS_HOST,
    VOID_LAST_TRANSACTION,
    GET_LAST_TRANSACTION,
    GET_LAST_RECEIPT,
    CLOSE_BATCH,
    CLOSE_SHIFT,
    CLOSE_DAY,
    CASHIER_MENU,
    SENIOR_CASHIER_MENU,
    ADMINISTRATIVE_MENU,
    DEVICE_ACTIVATION,
    APPLICATION_INFO,
    UNKNOWN;

    /**
     * Returns operation by it's index
     *
     * @param index index of operation
     * @return operation
     */
    public static Operation getOperation(final int index)
    {
        // There are 37 constants, so 0 gives NONE, 36 gives UNKNOWN itself, and -1 or 37 fall back
        // to UNKNOWN.
        if ((index < 0) || (index >= values().length))
            return UNKNOWN;

        return values()[index];
    }
}
