// Stand-in for usb-serial-for-android (com.github.mik3y:usb-serial-for-android), which is not served: only the members this app calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import ru.evvitra.standin.usb.SerialLine;

/**
 * A CDC-ACM device with one port, carried by the stand-in SerialLine plugged under the device's
 * name. Line parameters are accepted and have no effect on the wire.
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port;

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
        this.port = new Port();
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    private class Port implements UsbSerialPort {
        private SerialLine line;

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (line != null) {
                throw new IOException("Already open");
            }
            line = SerialLine.open(device.getDeviceName());
        }

        @Override
        public void close() throws IOException {
            if (line == null) {
                throw new IOException("Already closed");
            }
            line.close();
            line = null;
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            return opened().read(dest, timeoutMillis);
        }

        @Override
        public int write(byte[] src, int timeoutMillis) throws IOException {
            opened().write(src);
            return src.length;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            opened();
        }

        private SerialLine opened() throws IOException {
            if (line == null) {
                throw new IOException("Port not open");
            }
            return line;
        }
    }
}
