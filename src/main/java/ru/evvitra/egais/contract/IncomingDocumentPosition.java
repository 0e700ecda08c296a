package ru.evvitra.egais.contract;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** A line of an incoming EGAIS document: product, alcohol code, kind code and tare. */
@Getter
@Setter
@NoArgsConstructor
public class IncomingDocumentPosition implements Parcelable {
    private String productFullName;
    private String alcId;
    private String productVCode;
    private double price;
    private double count;
    private double alcVolume;
    private double capacity;
    private boolean marked;

    protected IncomingDocumentPosition(Parcel in) {
        productFullName = in.readString();
        alcId = in.readString();
        productVCode = in.readString();
        price = in.readDouble();
        count = in.readDouble();
        alcVolume = in.readDouble();
        capacity = in.readDouble();
        marked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productFullName);
        dest.writeString(alcId);
        dest.writeString(productVCode);
        dest.writeDouble(price);
        dest.writeDouble(count);
        dest.writeDouble(alcVolume);
        dest.writeDouble(capacity);
        dest.writeInt(marked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IncomingDocumentPosition> CREATOR = new Creator<IncomingDocumentPosition>() {
        @Override
        public IncomingDocumentPosition createFromParcel(Parcel in) {
            return new IncomingDocumentPosition(in);
        }

        @Override
        public IncomingDocumentPosition[] newArray(int size) {
            return new IncomingDocumentPosition[size];
        }
    };
}
