/*
 * Opens and caches one EscPosPrinter per factory instance. getInstance picks a DeviceConnection
 * from the settings: the USB or Bluetooth device whose key matches deviceAddress, or a new TCP
 * connection. It then wraps that connection in an EscPosPrinter at 203 dpi, with a print width
 * derived from the characters per line. Later calls return the cached printer and ignore their
 * arguments until close disconnects it and clears both fields.
 */
package ru.evvitra.devices.print.escpos;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.dantsu.escposprinter.EscPosCharsetEncoding;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.dantsu.escposprinter.connection.usb.UsbConnections;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.escpos.connection.MyBluetoothConnection;
import ru.evvitra.devices.print.escpos.connection.MyBluetoothConnections;
import ru.evvitra.devices.print.escpos.connection.MyTcpConnection;

import timber.log.Timber;

public class EscPosPrintConnectionFactory {
    /**
     * While non-null, getInstance returns it unchanged, even when called with different settings.
     */
    private EscPosPrinter printer = null; // singleton
    private DeviceConnection deviceConnection = null; // configurable
    public DeviceConnection getCurrentDeviceConnection() {
        return this.deviceConnection;
    }

    public EscPosPrinter getInstance(Context appCtx, EscPosPrintSettings escPosPrintSettings, int printerLineLength) throws PrintException {
        if (printer == null) {
            // Cleared first, so a failed lookup cannot leave behind a connection from an earlier
            // attempt.
            this.deviceConnection = null;
            switch (escPosPrintSettings.connectionType) {
                case USB: {
                    UsbConnections usbConnections = new UsbConnections(appCtx);
                    UsbConnection[] allUsb = usbConnections.getList();
                    if (allUsb == null || allUsb.length == 0) {
                        throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "USB устройство не найдено");
                    }
                    for (UsbConnection usb : allUsb) {
                        UsbDevice usbDevice = usb.getDevice();
                        // The key is the decimal vendor and product ids, for example "4070:33054",
                        // compared case-sensitively. createUsb writes deviceAddress in the same
                        // format. The first match wins.
                        String addr = String.format("%s:%s", usbDevice.getVendorId(), usbDevice.getProductId());
                        if (escPosPrintSettings.deviceAddress.equals(addr)) {
                            this.deviceConnection = usb;
                            break;
                        }
                    }
                    break;
                }
                case BLUETOOTH: {
                    MyBluetoothConnections bluetooth = new MyBluetoothConnections();
                    MyBluetoothConnection[] btConnections = bluetooth.getList();
                    if (btConnections == null || btConnections.length == 0) {
                        throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "BT устройство не найдено");
                    }

                    for (MyBluetoothConnection btConnection : btConnections) {
                        BluetoothDevice bluetoothDevice = btConnection.getDevice();
                        // The key is "name:address" of the paired device, compared ignoring case.
                        // The first match wins.
                        String addr = String.format("%s:%s", bluetoothDevice.getName(), bluetoothDevice.getAddress());
                        if (addr.equalsIgnoreCase(escPosPrintSettings.deviceAddress)) {
                            this.deviceConnection = btConnection;
                            break;
                        }
                    }
                    break;
                }
                case TCP: {
                    // Building the TCP connection needs no lookup. Connection failures surface as
                    // EscPosConnectionException when the printer is built below.
                    this.deviceConnection = new MyTcpConnection(escPosPrintSettings.ip, escPosPrintSettings.port);
                    break;
                }
                default: throw new IllegalStateException("escPosPrintSettings.connectionType unknown");
            }

            // Reached when a non-empty USB or Bluetooth list holds no device with the configured
            // key.
            if (this.deviceConnection == null) {
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "USB устройство не найдено");
            }

            try {
                // Print width in mm derived from the number of chars per line
                float PrintWidthMm = printerLineLength * 1.6f;

                printer = new EscPosPrinter(
                        new EscPosPrinterCommands(deviceConnection,
                                new EscPosCharsetEncoding(escPosPrintSettings.charsetType.charsetName, escPosPrintSettings.codePage)),
                        203, PrintWidthMm, printerLineLength);

            } catch (EscPosConnectionException exception) {
                Timber.e(exception);
                // The connection is disconnected and dropped, and printer stays null, so the next
                // call repeats the whole lookup.
                if (deviceConnection != null) {
                    deviceConnection.disconnect();
                    deviceConnection = null;
                }
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Init error");
            }
        }

        return printer;
    }

    /**
     * Both fields are cleared, so the next getInstance call builds a new connection from whatever
     * settings it receives.
     */
    public void close() {
        if (printer != null) {
            printer.disconnectPrinter();
            printer = null;
        }
        this.deviceConnection = null;
    }
}
