// Stand-in for com.alnolix.pclutilities.PclUtilities (PCL utilities library, not served). It keeps
// the activated companion (the terminal the PCL service links to) in the pairing file named by the
// caller, lists paired Bluetooth terminals, terminals on USB (vendor 0x0B00) and serial ports, and
// opens the serial or USB CDC port of a companion.
package com.alnolix.pclutilities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import android_serialport_api.lib.SerialPort;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PclUtilities {

    private static final int TERMINAL_USB_VENDOR_ID = 0x0B00;
    private static final String[] SERIAL_DEVICE_PREFIXES = {"ttyS", "ttyUSB", "ttyACM", "ttyHS", "ttyMT"};

    private final Context context;
    private final File pairingFile;

    public PclUtilities(Context context, String packageName, String fileName) {
        this.context = context;
        this.pairingFile = new File(context.getFilesDir(), fileName);
    }

    /** Name of the activated companion, "" when none is. */
    public String getActivatedCompanion() {
        try {
            return pairingFile.exists()
                    ? new String(Files.readAllBytes(pairingFile.toPath()), StandardCharsets.UTF_8).trim() : "";
        } catch (IOException e) {
            return "";
        }
    }

    private boolean activate(String name) {
        if (name == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(pairingFile)) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Activates the Bluetooth terminal with this hardware address. */
    public boolean ActivateCompanion(String address) {
        return activate(address);
    }

    public boolean activateUsbCompanion(String name) {
        return activate(name);
    }

    /** Paired Bluetooth devices, null without a Bluetooth adapter. */
    public Set<BluetoothCompanion> GetPairedCompanions() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || adapter.getBondedDevices() == null) {
            return null;
        }
        Set<BluetoothCompanion> result = new HashSet<>();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            result.add(new BluetoothCompanion(device));
        }
        return result;
    }

    public static boolean isIngenicoUsbDevice(UsbDevice device) {
        return device != null && device.getVendorId() == TERMINAL_USB_VENDOR_ID;
    }

    public Set<UsbDevice> getUsbDevices() {
        Set<UsbDevice> result = new HashSet<>();
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager != null && manager.getDeviceList() != null) {
            for (UsbDevice device : manager.getDeviceList().values()) {
                if (isIngenicoUsbDevice(device)) {
                    result.add(device);
                }
            }
        }
        return result;
    }

    public Set<UsbCompanion> getUsbCompanions() {
        Set<UsbCompanion> result = new HashSet<>();
        for (UsbDevice device : getUsbDevices()) {
            result.add(new UsbCompanion(device, null));
        }
        return result;
    }

    /** Null when the device is not a terminal. */
    public UsbCompanion getUsbCompanion(UsbDevice device) {
        return isIngenicoUsbDevice(device) ? new UsbCompanion(device, null) : null;
    }

    /** CDC serial port over the bulk endpoints of the device's data interface, null if it has none. */
    public UsbSerialPort getUsbSerialPort(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        in = endpoint;
                    } else {
                        out = endpoint;
                    }
                }
            }
            if (in != null && out != null) {
                return new CdcPort(usbInterface, in, out);
            }
        }
        return null;
    }

    /**
     * Serial device nodes present in /dev, and the activated companion when it names a network
     * serial port ("socket://host:port").
     */
    public String[] getSerialPortDevices() {
        List<String> result = new ArrayList<>();
        File[] nodes = new File("/dev").listFiles();
        if (nodes != null) {
            for (File node : nodes) {
                for (String prefix : SERIAL_DEVICE_PREFIXES) {
                    if (node.getName().startsWith(prefix)) {
                        result.add(node.getAbsolutePath());
                    }
                }
            }
        }
        String activated = getActivatedCompanion();
        if (activated.startsWith(SerialPort.SOCKET_PREFIX)) {
            result.add(activated);
        }
        return result.toArray(new String[0]);
    }

    public SerialPortCompanion getSerialPortCompanion(String device) {
        return device == null ? null : new SerialPortCompanion(device);
    }

    public abstract class Companion {
        public abstract String getName();

        public boolean isActivated() {
            return getName() != null && getName().equals(getActivatedCompanion());
        }
    }

    public class BluetoothCompanion extends Companion {
        private final BluetoothDevice device;

        public BluetoothCompanion(BluetoothDevice device) {
            this.device = device;
        }

        public BluetoothDevice getBluetoothDevice() {
            return device;
        }

        @Override
        public String getName() {
            return device.getAddress();
        }
    }

    public class UsbCompanion extends Companion {
        private final UsbDevice usbDevice;

        /** function: the terminal function to use over USB ("LLT" for the loader); null for PCL. */
        public UsbCompanion(UsbDevice usbDevice, String function) {
            this.usbDevice = usbDevice;
        }

        public UsbDevice getUsbDevice() {
            return usbDevice;
        }

        /** The device's serial number, or its device name when it has none. */
        @Override
        public String getName() {
            String serial = null;
            try {
                serial = usbDevice.getSerialNumber();
            } catch (SecurityException ignored) {
            }
            return serial != null ? serial : usbDevice.getDeviceName();
        }

        public boolean activate() {
            return activateUsbCompanion(getName());
        }
    }

    public class SerialPortCompanion extends Companion {
        private final String device;

        SerialPortCompanion(String device) {
            this.device = device;
        }

        @Override
        public String getName() {
            return device;
        }

        /** The opened port, null if it can't be opened. */
        public SerialPort getSerialPortDevice() {
            try {
                return new SerialPort(device);
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }

        @Override
        public String toString() {
            return device;
        }
    }

    private static final class CdcPort implements UsbSerialPort {
        private final UsbInterface usbInterface;
        private final UsbEndpoint in;
        private final UsbEndpoint out;
        private UsbDeviceConnection connection;

        CdcPort(UsbInterface usbInterface, UsbEndpoint in, UsbEndpoint out) {
            this.usbInterface = usbInterface;
            this.in = in;
            this.out = out;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (!connection.claimInterface(usbInterface, true)) {
                throw new IOException("Could not claim the data interface");
            }
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            if (connection != null) {
                connection.releaseInterface(usbInterface);
                connection = null;
            }
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            if (connection == null) {
                throw new IOException("Port closed");
            }
            int n = connection.bulkTransfer(in, dest, dest.length, timeoutMillis);
            return Math.max(n, 0);
        }

        @Override
        public int write(byte[] src, int timeoutMillis) throws IOException {
            if (connection == null) {
                throw new IOException("Port closed");
            }
            int n = connection.bulkTransfer(out, src, src.length, timeoutMillis);
            if (n < 0) {
                throw new IOException("Write failed");
            }
            return n;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) {
            // CDC line coding is left at the terminal's default.
        }
    }
}
