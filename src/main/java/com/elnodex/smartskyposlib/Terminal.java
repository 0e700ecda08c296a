package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * This class holds all necessary information about the terminal.
 */
public final class Terminal implements Parcelable {

    /**
     * Stores the terminal identifier.
     */
    private static final String TERMINAL_ID = "terminalId";

    /**
     * Stores the terminal name.
     */
    private static final String TERMINAL_NAME = "terminalName";

    /**
     * Stores the list of operations accessible for the terminal
     */
    private static final String OPERATIONS = "operations";

    /**
     * An object of the internal CREATOR class that generates Terminal.
     */
    public static final Creator<Terminal> CREATOR = new Creator<Terminal>() {
        @Override
        public Terminal createFromParcel(final Parcel in) {
            return new Terminal(in);
        }

        @Override
        public Terminal[] newArray(final int size) {
            return new Terminal[size];
        }
    };

    /**
     * An object which contains all necessary data about the terminal.
     */
    private final Bundle bundle;

    /**
     * Constructor, in fact, initializes a new bundle for storing terminal essential information.
     */
    public Terminal() {
        bundle = new Bundle();
    }

    private Terminal(Parcel in) {
        // The class loader is needed so the Operation objects in the stored list can be rebuilt
        // when the bundle is read.
        bundle = in.readBundle(Terminal.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens this object in to a Parcel.
     * 
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or
     *            PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The terminal's whole state, including the operations list, is written as one Bundle. Its
        // layout must match the Parcel constructor.
        dest.writeBundle(bundle);
    }

    /**
     * Returns the terminal identifier.
     *
     * @return textual representation of the terminal identifier
     */
    public final String getTerminalId() {
        // Returns null if the identifier was never set.
        return bundle.getString(TERMINAL_ID);
    }

    /**
     * Sets the terminal identifier.
     *
     * @param terminalIdentifier  textual representation of the terminal identifier
     */
    public final void setTerminalId(String terminalIdentifier) {
        bundle.putString(TERMINAL_ID, terminalIdentifier);
    }

    /**
     * Returns the terminal name.
     *
     * @return textual representation of the terminal name
     */
    public final String getTerminalName() {
        return bundle.getString(TERMINAL_NAME);
    }

    /**
     * Sets the terminal name.
     *
     * @param terminalName the textual representation of the terminal name
     */
    public final void setTerminalName(String terminalName) {
        bundle.putString(TERMINAL_NAME, terminalName);
    }

    /**
     * Returns the list of operations accessible for the terminal
     *
     * @return the list of operations accessible for the terminal
     */
    public ArrayList<Operation> getOperations() {
        // Returns null if no list was ever stored. Reading the list needs the Operation class to
        // be reachable through the bundle's class loader.
        return bundle.getParcelableArrayList(OPERATIONS);
    }

    /**
     * Sets the list of operations accessible for the terminal
     *
     * @param operations the list of operations accessible for the terminal
     */
    public void setOperations(ArrayList<Operation> operations) {
        // The list is turned into parcel data only when writeToParcel runs. A null list is stored
        // as a null value under the key.
        bundle.putParcelableArrayList(OPERATIONS, operations);
    }
}
