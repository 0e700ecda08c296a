package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The terminals the payment service serves, each with its operations.
 */
public final class TerminalData implements Parcelable {

    private static final String TERMINALS = "terminals";

    public static final Creator<TerminalData> CREATOR = new Creator<TerminalData>() {
        @Override
        public TerminalData createFromParcel(final Parcel in) {
            return new TerminalData(in);
        }

        @Override
        public TerminalData[] newArray(final int size) {
            return new TerminalData[size];
        }
    };

    private final Bundle bundle;

    public TerminalData() {
        bundle = new Bundle();
    }

    private TerminalData(Parcel in) {
        bundle = in.readBundle(TerminalData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public ArrayList<Terminal> getTerminals() {
        return bundle.getParcelableArrayList(TERMINALS);
    }

    public void setTerminals(ArrayList<Terminal> terminals) {
        bundle.putParcelableArrayList(TERMINALS, terminals);
    }
}
