package com.alnolix.pclservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a PCL transaction: the terminal's status code ("0000" approved), amount in minor units,
 * numeric currency code and authorization number.
 */
public class TransactionOut implements Parcelable {

    private String status;
    private String amount;
    private String currencyCode;
    private String authorizationNumber;

    public TransactionOut() {
    }

    protected TransactionOut(Parcel in) {
        status = in.readString();
        amount = in.readString();
        currencyCode = in.readString();
        authorizationNumber = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getAuthorizationNumber() {
        return authorizationNumber;
    }

    public void setAuthorizationNumber(String authorizationNumber) {
        this.authorizationNumber = authorizationNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(amount);
        dest.writeString(currencyCode);
        dest.writeString(authorizationNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionOut> CREATOR = new Creator<TransactionOut>() {
        @Override
        public TransactionOut createFromParcel(Parcel in) {
            return new TransactionOut(in);
        }

        @Override
        public TransactionOut[] newArray(int size) {
            return new TransactionOut[size];
        }
    };
}
