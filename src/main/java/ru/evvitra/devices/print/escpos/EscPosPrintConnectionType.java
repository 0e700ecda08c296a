/*
 * Lists the ways an ESC/POS printer can be reached, each with the label that toString returns.
 */
package ru.evvitra.devices.print.escpos;

import androidx.annotation.NonNull;

public enum EscPosPrintConnectionType {
    USB("USB"),
    BLUETOOTH("Bluetooth"),
    TCP("TCP/IP");

    public final String name;
    EscPosPrintConnectionType(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
