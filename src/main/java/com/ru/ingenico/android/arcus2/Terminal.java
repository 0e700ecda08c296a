/*
 * Base class for terminals backed by a PclUtilities companion; subclasses supply the name and
 * address, and the address decides both transport type and identity. isBluetooth asks TextUtils
 * whether the address has Bluetooth hardware form. isUsb is true for any other non-null address.
 * equals and hashCode compare the address alone.
 */
package com.ru.ingenico.android.arcus2;

import com.alnolix.pclutilities.PclUtilities;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;

public abstract class Terminal
{

    PclUtilities.Companion companion;

    Terminal(PclUtilities.Companion companion)
    {
        this.companion = companion;
    }

    public abstract String getName();

    public abstract String getAddress();

    public boolean isActivated()
    {
        return companion.isActivated();
    }

    public boolean isBluetooth()
    {
        return TextUtils.isBluetoothHwAddress(getAddress());
    }

    public boolean isUsb()
    {
        return getAddress() != null && !isBluetooth();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if ((obj == null) || !(obj instanceof Terminal))
        {
            return false;
        }

        // Terminals are equal when their addresses are equal. Two null addresses count as equal.
        String address = getAddress();
        String otherAddress = ((Terminal)obj).getAddress();
        return address == null ? otherAddress == null : address.equals(otherAddress);
    }

    @Override
    public int hashCode()
    {
        String address = getAddress();
        // A null address hashes to 0, which keeps hashCode consistent with equals treating two
        // null addresses as equal.
        return address == null ? 0 : address.hashCode();
    }
}
