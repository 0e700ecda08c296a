package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Input of a transaction: amount, and as needed the RRN of the original transaction (refund,
 * cancel), terminal id, numeric currency code and keyed-in card data (MOTO).
 */
public final class TransactionParams implements Parcelable {

    private static final String AMOUNT = "amount";
    private static final String RRN = "rrn";
    private static final String TERMINAL_ID = "terminalId";
    private static final String CURRENCY_CODE = "currencyCode";
    private static final String PAN = "pan";
    private static final String EXPIRY_DATE = "expiryDate";

    public static final Creator<TransactionParams> CREATOR = new Creator<TransactionParams>() {
        @Override
        public TransactionParams createFromParcel(final Parcel in) {
            return new TransactionParams(in);
        }

        @Override
        public TransactionParams[] newArray(final int size) {
            return new TransactionParams[size];
        }
    };

    private final Bundle bundle;

    public TransactionParams(BigDecimal amount) {
        bundle = new Bundle();
        if (amount != null) {
            bundle.putString(AMOUNT, amount.toPlainString());
        }
    }

    public TransactionParams(BigDecimal amount, String rrn) {
        this(amount);
        bundle.putString(RRN, rrn);
    }

    private TransactionParams(Parcel in) {
        bundle = in.readBundle(TransactionParams.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    /** Null when no amount was given. */
    public BigDecimal getAmount() {
        String amount = bundle.getString(AMOUNT);
        return amount == null ? null : new BigDecimal(amount);
    }

    public String getRrn() {
        return bundle.getString(RRN);
    }

    public String getTerminalId() {
        return bundle.getString(TERMINAL_ID);
    }

    public void setTerminalId(String terminalId) {
        bundle.putString(TERMINAL_ID, terminalId);
    }

    public String getCurrencyCode() {
        return bundle.getString(CURRENCY_CODE);
    }

    public void setCurrencyCode(String currencyCode) {
        bundle.putString(CURRENCY_CODE, currencyCode);
    }

    public String getPan() {
        return bundle.getString(PAN);
    }

    public void setPan(String pan) {
        bundle.putString(PAN, pan);
    }

    public String getExpiryDate() {
        return bundle.getString(EXPIRY_DATE);
    }

    public void setExpiryDate(String expiryDate) {
        bundle.putString(EXPIRY_DATE, expiryDate);
    }
}
