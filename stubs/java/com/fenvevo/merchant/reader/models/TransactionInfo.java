// Stand-in for the card-reader SDK (com.fenvevo.merchant.reader), which is not served: only the members this app calls.
package com.fenvevo.merchant.reader.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Summary of a finished card transaction, returned under the "tx-info" result extra.
 */
public class TransactionInfo implements Parcelable {
    private final String transactionCode;
    private final String amount;
    private final String currency;
    private final String status;

    public TransactionInfo(String transactionCode, String amount, String currency, String status) {
        this.transactionCode = transactionCode;
        this.amount = amount;
        this.currency = currency;
        this.status = status;
    }

    protected TransactionInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionCode);
        dest.writeString(amount);
        dest.writeString(currency);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel in) {
            return new TransactionInfo(in);
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };
}
