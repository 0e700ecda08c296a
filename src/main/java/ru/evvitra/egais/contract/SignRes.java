package ru.evvitra.egais.contract;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** Result of signing: the signature bytes, or an error text when hasError is set. */
@Getter
@Setter
@NoArgsConstructor
public class SignRes implements Parcelable {
    private boolean hasError;
    private String error;
    private byte[] data;

    protected SignRes(Parcel in) {
        hasError = in.readInt() != 0;
        error = in.readString();
        data = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasError ? 1 : 0);
        dest.writeString(error);
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SignRes> CREATOR = new Creator<SignRes>() {
        @Override
        public SignRes createFromParcel(Parcel in) {
            return new SignRes(in);
        }

        @Override
        public SignRes[] newArray(int size) {
            return new SignRes[size];
        }
    };
}
