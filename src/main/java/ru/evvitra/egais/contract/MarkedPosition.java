package ru.evvitra.egais.contract;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** A bottle sold with its excise mark (barCode is the scanned mark). */
@Getter
@Setter
@NoArgsConstructor
public class MarkedPosition implements Parcelable {
    private double price;
    private String productName;
    private String barCode;

    protected MarkedPosition(Parcel in) {
        price = in.readDouble();
        productName = in.readString();
        barCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(price);
        dest.writeString(productName);
        dest.writeString(barCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MarkedPosition> CREATOR = new Creator<MarkedPosition>() {
        @Override
        public MarkedPosition createFromParcel(Parcel in) {
            return new MarkedPosition(in);
        }

        @Override
        public MarkedPosition[] newArray(int size) {
            return new MarkedPosition[size];
        }
    };
}
