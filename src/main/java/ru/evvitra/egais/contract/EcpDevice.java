package ru.evvitra.egais.contract;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** A signing token (ECP) available to the EGAIS application. */
@Getter
@Setter
@NoArgsConstructor
public class EcpDevice implements Parcelable {
    private String serialNumber;
    private String name;
    private String description;

    protected EcpDevice(Parcel in) {
        serialNumber = in.readString();
        name = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNumber);
        dest.writeString(name);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EcpDevice> CREATOR = new Creator<EcpDevice>() {
        @Override
        public EcpDevice createFromParcel(Parcel in) {
            return new EcpDevice(in);
        }

        @Override
        public EcpDevice[] newArray(int size) {
            return new EcpDevice[size];
        }
    };
}
