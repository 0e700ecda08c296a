/*
 * Lists the Bluetooth devices bonded to the default adapter and wraps each one in a
 * MyBluetoothConnection.
 */
package ru.evvitra.devices.print.escpos.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

public class MyBluetoothConnections {
    protected BluetoothAdapter bluetoothAdapter;

    public MyBluetoothConnections() {
        // This is null on hardware without Bluetooth, and getList checks it on every call.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Returns null when there is no adapter or it is switched off, and an empty array when nothing
     * is bonded, so callers must handle both cases. Array order follows the set's iteration order.
     */
    public MyBluetoothConnection[] getList() {
        if (this.bluetoothAdapter == null) return null;

        if (! this.bluetoothAdapter.isEnabled()) return null;

        Set<BluetoothDevice> bluetoothDevicesList = this.bluetoothAdapter.getBondedDevices();
        MyBluetoothConnection[] bluetoothDevices = new MyBluetoothConnection[bluetoothDevicesList.size()];

        if (bluetoothDevicesList.size() > 0) {
            int i = 0;
            for (BluetoothDevice device : bluetoothDevicesList) {
                bluetoothDevices[i++] = new MyBluetoothConnection(device);
            }
        }

        return bluetoothDevices;
    }
}
