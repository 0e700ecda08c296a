package ru.evvitra.egais.contract;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Answer to a sent sale: on success the check URL and signature to print with the organisation
 * the EGAIS application is registered to; otherwise the reason.
 */
@Getter
@Setter
@NoArgsConstructor
public class EgaisResponse implements Parcelable {
    private boolean success;
    private String reason;
    private String url;
    private String sign;
    private String printInn;
    private String printKpp;
    private String printOrgName;

    protected EgaisResponse(Parcel in) {
        success = in.readInt() != 0;
        reason = in.readString();
        url = in.readString();
        sign = in.readString();
        printInn = in.readString();
        printKpp = in.readString();
        printOrgName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(success ? 1 : 0);
        dest.writeString(reason);
        dest.writeString(url);
        dest.writeString(sign);
        dest.writeString(printInn);
        dest.writeString(printKpp);
        dest.writeString(printOrgName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EgaisResponse> CREATOR = new Creator<EgaisResponse>() {
        @Override
        public EgaisResponse createFromParcel(Parcel in) {
            return new EgaisResponse(in);
        }

        @Override
        public EgaisResponse[] newArray(int size) {
            return new EgaisResponse[size];
        }
    };
}
