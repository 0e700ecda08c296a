package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a reconciliation (day close): code 0 when done, the message otherwise, the report slip
 * and the RRN of the reconciliation.
 */
public class ReconciliationResult implements Parcelable {

    private static final String CODE = "code";
    private static final String MESSAGE = "message";
    private static final String RRN = "rrn";
    private static final String SLIP = "slip";

    public static final Creator<ReconciliationResult> CREATOR = new Creator<ReconciliationResult>() {
        @Override
        public ReconciliationResult createFromParcel(final Parcel in) {
            return new ReconciliationResult(in);
        }

        @Override
        public ReconciliationResult[] newArray(final int size) {
            return new ReconciliationResult[size];
        }
    };

    private final Bundle bundle;

    public ReconciliationResult() {
        bundle = new Bundle();
    }

    protected ReconciliationResult(Parcel in) {
        bundle = in.readBundle(ReconciliationResult.class.getClassLoader());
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

    public String getRrn() {
        return bundle.getString(RRN);
    }

    public void setRrn(String rrn) {
        bundle.putString(RRN, rrn);
    }

    public String getSlip() {
        return bundle.getString(SLIP);
    }

    public void setSlip(String slip) {
        bundle.putString(SLIP, slip);
    }
}
