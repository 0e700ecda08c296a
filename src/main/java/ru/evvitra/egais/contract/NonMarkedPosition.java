package ru.evvitra.egais.contract;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** Unmarked alcohol (beer, draught) sold by count of tare units. */
@Getter
@Setter
@NoArgsConstructor
public class NonMarkedPosition implements Parcelable {
    private double price;
    private double count;
    private double tareVolume;
    private double alcoholVolume;
    private String productName;
    private int alcoholKindCode;
    private String alcCode;

    protected NonMarkedPosition(Parcel in) {
        price = in.readDouble();
        count = in.readDouble();
        tareVolume = in.readDouble();
        alcoholVolume = in.readDouble();
        productName = in.readString();
        alcoholKindCode = in.readInt();
        alcCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(price);
        dest.writeDouble(count);
        dest.writeDouble(tareVolume);
        dest.writeDouble(alcoholVolume);
        dest.writeString(productName);
        dest.writeInt(alcoholKindCode);
        dest.writeString(alcCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NonMarkedPosition> CREATOR = new Creator<NonMarkedPosition>() {
        @Override
        public NonMarkedPosition createFromParcel(Parcel in) {
            return new NonMarkedPosition(in);
        }

        @Override
        public NonMarkedPosition[] newArray(int size) {
            return new NonMarkedPosition[size];
        }
    };
}
