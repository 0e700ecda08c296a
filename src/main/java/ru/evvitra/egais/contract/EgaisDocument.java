package ru.evvitra.egais.contract;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** A sale (or its reversal when revert is set) with its alcohol positions. */
@Getter
@Setter
@NoArgsConstructor
public class EgaisDocument implements Parcelable {
    private String kassaId;
    private boolean revert;
    private String checkId;
    private String shiftId;
    private Date date;
    private List<MarkedPosition> markedPositions = new ArrayList<>();
    private List<NonMarkedPosition> nonMarkedPositions = new ArrayList<>();

    protected EgaisDocument(Parcel in) {
        kassaId = in.readString();
        revert = in.readInt() != 0;
        checkId = in.readString();
        shiftId = in.readString();
        long time = in.readLong();
        date = time == -1 ? null : new Date(time);
        markedPositions = in.createTypedArrayList(MarkedPosition.CREATOR);
        nonMarkedPositions = in.createTypedArrayList(NonMarkedPosition.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kassaId);
        dest.writeInt(revert ? 1 : 0);
        dest.writeString(checkId);
        dest.writeString(shiftId);
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeTypedList(markedPositions);
        dest.writeTypedList(nonMarkedPositions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EgaisDocument> CREATOR = new Creator<EgaisDocument>() {
        @Override
        public EgaisDocument createFromParcel(Parcel in) {
            return new EgaisDocument(in);
        }

        @Override
        public EgaisDocument[] newArray(int size) {
            return new EgaisDocument[size];
        }
    };
}
