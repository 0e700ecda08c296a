package ru.evvitra.egais.contract;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A document the EGAIS application received for the shop (type WAYBILL, REMAINDERS or WRITEOFF
 * among others) with its partner and positions.
 */
@Getter
@Setter
@NoArgsConstructor
public class EgaisIncomingDocument implements Parcelable {
    private String documentId;
    private String type;
    private Date docDate;
    private String partnerFullName;
    private String partnerAddress;
    private String partnerINN;
    private String partnerKPP;
    private String reason;
    private List<IncomingDocumentPosition> positions = new ArrayList<>();

    protected EgaisIncomingDocument(Parcel in) {
        documentId = in.readString();
        type = in.readString();
        long time = in.readLong();
        docDate = time == -1 ? null : new Date(time);
        partnerFullName = in.readString();
        partnerAddress = in.readString();
        partnerINN = in.readString();
        partnerKPP = in.readString();
        reason = in.readString();
        positions = in.createTypedArrayList(IncomingDocumentPosition.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(documentId);
        dest.writeString(type);
        dest.writeLong(docDate == null ? -1 : docDate.getTime());
        dest.writeString(partnerFullName);
        dest.writeString(partnerAddress);
        dest.writeString(partnerINN);
        dest.writeString(partnerKPP);
        dest.writeString(reason);
        dest.writeTypedList(positions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EgaisIncomingDocument> CREATOR = new Creator<EgaisIncomingDocument>() {
        @Override
        public EgaisIncomingDocument createFromParcel(Parcel in) {
            return new EgaisIncomingDocument(in);
        }

        @Override
        public EgaisIncomingDocument[] newArray(int size) {
            return new EgaisIncomingDocument[size];
        }
    };
}
