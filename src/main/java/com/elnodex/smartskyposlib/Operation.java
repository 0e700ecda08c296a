package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An operation a terminal offers: its type code ("00" payment, "10" pre-authorization, "20"
 * refund, "71" cancel, "42" QR payment...), its name, its currencies and whether it may be keyed in
 * (MOTO).
 */
public final class Operation implements Parcelable {

    private static final String TYPE = "type";
    private static final String NAME = "name";
    private static final String CURRENCIES = "currencies";
    private static final String ENABLE_MOTO = "enableMoto";

    public static final Creator<Operation> CREATOR = new Creator<Operation>() {
        @Override
        public Operation createFromParcel(final Parcel in) {
            return new Operation(in);
        }

        @Override
        public Operation[] newArray(final int size) {
            return new Operation[size];
        }
    };

    private final Bundle bundle;

    public Operation() {
        bundle = new Bundle();
    }

    private Operation(Parcel in) {
        bundle = in.readBundle(Operation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public String getType() {
        return bundle.getString(TYPE);
    }

    public void setType(String type) {
        bundle.putString(TYPE, type);
    }

    public String getName() {
        return bundle.getString(NAME);
    }

    public void setName(String name) {
        bundle.putString(NAME, name);
    }

    public ArrayList<Currency> getCurrencies() {
        return bundle.getParcelableArrayList(CURRENCIES);
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        bundle.putParcelableArrayList(CURRENCIES, currencies);
    }

    public Boolean getEnableMoto() {
        return bundle.getBoolean(ENABLE_MOTO, false);
    }

    public void setEnableMoto(boolean enableMoto) {
        bundle.putBoolean(ENABLE_MOTO, enableMoto);
    }
}
