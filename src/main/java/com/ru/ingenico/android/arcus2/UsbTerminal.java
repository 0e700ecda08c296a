package com.ru.ingenico.android.arcus2;

import android.hardware.usb.UsbDevice;

import com.alnolix.pclutilities.PclUtilities;

/**
 * This implementation of {@link Terminal} holds information (name, address...) of USB connected terminals.
 */
@SuppressWarnings("WeakerAccess")
public final class UsbTerminal extends Terminal {

    /**
     * Instantiates a new {@link UsbTerminal} for the given {@link PclUtilities.UsbCompanion}.
     * @param companion the {@link PclUtilities.UsbCompanion} to use
     */
    UsbTerminal(PclUtilities.UsbCompanion companion) {
        // The companion is passed up to Terminal and is expected to be this UsbCompanion.
        super(companion);
    }

    /*
     * Public API
     */

    @Override
    public String getName() {
        return companion.getName();
    }

    @Override
    public String getAddress() {
        // The address and the name are the same companion value for USB terminals.
        return companion.getName();
    }

    /**
     * Returns the {@link UsbDevice} associated to this terminal.
     *
     * @return the {@link UsbDevice} associated to this terminal
     */
    public UsbDevice getUsbDevice() {
        // The cast relies on companion still being the UsbCompanion given to the constructor.
        return ((PclUtilities.UsbCompanion) companion).getUsbDevice();
    }

}
