package com.alnolix.pclservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request of a PCL transaction: operation letter ("C" debit, "D" credit...), amount in minor units
 * and numeric currency code.
 */
public class TransactionIn implements Parcelable {

    private String operation;
    private String amount;
    private String currencyCode;

    public TransactionIn() {
    }

    protected TransactionIn(Parcel in) {
        operation = in.readString();
        amount = in.readString();
        currencyCode = in.readString();
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operation);
        dest.writeString(amount);
        dest.writeString(currencyCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionIn> CREATOR = new Creator<TransactionIn>() {
        @Override
        public TransactionIn createFromParcel(Parcel in) {
            return new TransactionIn(in);
        }

        @Override
        public TransactionIn[] newArray(int size) {
            return new TransactionIn[size];
        }
    };
}
