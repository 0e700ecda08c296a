/*
 * A Terminal backed by a Bluetooth companion whose name and address come from its BluetoothDevice;
 * the constructor's parameter type keeps the casts of the inherited companion valid.
 */
package com.ru.ingenico.android.arcus2;

import android.bluetooth.BluetoothDevice;

import com.alnolix.pclutilities.PclUtilities;

public final class BluetoothTerminal extends Terminal
{

    protected BluetoothTerminal(PclUtilities.BluetoothCompanion companion)
    {
        super(companion);
    }

    @Override
    public String getName()
    {
        return ((PclUtilities.BluetoothCompanion)companion).getBluetoothDevice().getName();
    }

    @Override
    public String getAddress()
    {
        return ((PclUtilities.BluetoothCompanion)companion).getBluetoothDevice().getAddress();
    }

    public BluetoothDevice getBluetoothDevice()
    {
        return ((PclUtilities.BluetoothCompanion)companion).getBluetoothDevice();
    }
}
