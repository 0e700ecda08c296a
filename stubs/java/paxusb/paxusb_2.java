// Stand-in for paxusb.paxusb_2 (PAX USB library, not served): connects to a terminal over USB host
// (UsbBulkChannel of the PAX GLComm stand-in), reads and writes its bulk endpoints and reports
// connections and received data to the debug handler (message 1 with the text).
package paxusb;

import android.app.PendingIntent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;

import com.pax.gl.commhelper.impl.UsbBulkChannel;

import java.io.IOException;

public class paxusb_2 {

    private static final String VERSION = "2.0";
    private static final int READ_TIMEOUT_MS = 100;
    private static final int WRITE_TIMEOUT_MS = 1000;

    private final UsbManager manager;
    private final UsbBulkChannel channel = new UsbBulkChannel();
    private Handler debug;

    public paxusb_2(UsbManager manager) {
        this.manager = manager;
    }

    public void set_debug(Handler handler) {
        this.debug = handler;
    }

    public String getver() {
        return VERSION;
    }

    /** 0 when the request was made, -1 without a device. */
    public int requestPermission(UsbDevice device, PendingIntent intent) {
        if (device == null) return -1;
        manager.requestPermission(device, intent);
        return 0;
    }

    /** 0 when connected, -1 without permission or a bulk interface. */
    public int connect(UsbDevice device) {
        try {
            channel.open(manager, device, 0);
            debug("paxusb: connected " + device.getDeviceName() + "\n");
            return 0;
        } catch (IOException e) {
            debug("paxusb: " + e.getMessage() + "\n");
            return -1;
        }
    }

    public int disconnect() {
        channel.close();
        return 0;
    }

    /** Bytes read (0 when none came), -1 when not connected. */
    public int read(byte[] buffer, int length) {
        try {
            int n = channel.read(buffer, length, READ_TIMEOUT_MS);
            if (n > 0) {
                debug("paxusb: read " + n + " [" + new String(buffer, 0, n, java.nio.charset.StandardCharsets.ISO_8859_1) + "]\n");
            }
            return n;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Bytes written, -1 when not connected or on failure. */
    public int write(byte[] buffer, int length) {
        try {
            return channel.write(buffer, length, WRITE_TIMEOUT_MS);
        } catch (IOException e) {
            return -1;
        }
    }

    private void debug(String text) {
        if (debug != null) {
            debug.sendMessage(Message.obtain(debug, 1, text));
        }
    }
}
