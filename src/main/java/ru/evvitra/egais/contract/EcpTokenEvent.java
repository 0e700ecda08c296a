package ru.evvitra.egais.contract;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** A change of the signing tokens (ECP) plugged into the EGAIS application's device. */
@Getter
@Setter
@NoArgsConstructor
public class EcpTokenEvent implements Parcelable {
    /** One of the EcpEventType names. */
    private String event;

    protected EcpTokenEvent(Parcel in) {
        event = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EcpTokenEvent> CREATOR = new Creator<EcpTokenEvent>() {
        @Override
        public EcpTokenEvent createFromParcel(Parcel in) {
            return new EcpTokenEvent(in);
        }

        @Override
        public EcpTokenEvent[] newArray(int size) {
            return new EcpTokenEvent[size];
        }
    };
}
