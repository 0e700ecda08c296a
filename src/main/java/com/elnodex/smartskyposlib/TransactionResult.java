package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a transaction: code 0 when the service carried it out (the host's verdict is in rc,
 * "00" approved), otherwise an error code with its message (301 cancelled); the RRN, the transaction
 * type code and the slip text.
 */
public class TransactionResult implements Parcelable {

    private static final String CODE = "code";
    private static final String MESSAGE = "message";
    private static final String RC = "rc";
    private static final String RRN = "rrn";
    private static final String TYPE = "type";
    private static final String SLIP = "slip";

    public static final Creator<TransactionResult> CREATOR = new Creator<TransactionResult>() {
        @Override
        public TransactionResult createFromParcel(final Parcel in) {
            return new TransactionResult(in);
        }

        @Override
        public TransactionResult[] newArray(final int size) {
            return new TransactionResult[size];
        }
    };

    private final Bundle bundle;

    public TransactionResult() {
        bundle = new Bundle();
    }

    protected TransactionResult(Parcel in) {
        bundle = in.readBundle(TransactionResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public int getCode() {
        return bundle.getInt(CODE);
    }

    public void setCode(int code) {
        bundle.putInt(CODE, code);
    }

    public String getMessage() {
        return bundle.getString(MESSAGE);
    }

    public void setMessage(String message) {
        bundle.putString(MESSAGE, message);
    }

    public String getRc() {
        return bundle.getString(RC);
    }

    public void setRc(String rc) {
        bundle.putString(RC, rc);
    }

    public String getRrn() {
        return bundle.getString(RRN);
    }

    public void setRrn(String rrn) {
        bundle.putString(RRN, rrn);
    }

    public String getType() {
        return bundle.getString(TYPE);
    }

    public void setType(String type) {
        bundle.putString(TYPE, type);
    }

    public String getSlip() {
        return bundle.getString(SLIP);
    }

    public void setSlip(String slip) {
        bundle.putString(SLIP, slip);
    }
}
