package com.alnolix.pclservice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * PCL service: bound with the package name and pairing file of the caller, it links to the
 * activated terminal (see {@link BluetoothService}) and runs terminal commands over the local PCL
 * port 127.0.0.1:5184 that IpThread bridges to the link.
 *
 * <p>Command frame: a 4-byte big-endian length, then the command name (modified UTF-8, as
 * DataOutputStream writes it) and its arguments (int 4 bytes, String as UTF, byte[] and int[] with
 * a 4-byte count). Reply frame: a 4-byte length, a status byte (0 done) and the command's data.
 * Transaction replies end with the receipt text, which is handed to the registered callbacks.
 */
public class PclService extends BluetoothService implements IPclService {

    private static final String TAG = "PCLSERVICELIB_2.04.00";
    private static final String LIBRARY_VERSION = "2.04.00";
    static final int PCL_PORT = 5184;
    private static final int CONNECT_TIMEOUT_MS = 2000;
    private static final int REPLY_TIMEOUT_MS = 90000;

    private final LocalBinder binder = new LocalBinder();
    private final List<IPclServiceCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Object commandLock = new Object();

    /**
     * Log of the PCL service; quiet unless enabled by the ENABLE_LOG extra or enableDebugLog.
     */
    public static final class PclLog {
        static volatile boolean enabled = false;

        private PclLog() {
        }

        public static void d(String tag, String message, Object... args) {
            if (enabled) Log.d(tag, args.length > 0 ? String.format(message, args) : message);
        }

        public static void i(String tag, String message, Object... args) {
            if (enabled) Log.i(tag, args.length > 0 ? String.format(message, args) : message);
        }

        public static void w(String tag, String message, Object... args) {
            if (enabled) Log.w(tag, args.length > 0 ? String.format(message, args) : message);
        }

        public static void e(String tag, String message, Object... args) {
            Log.e(tag, args.length > 0 ? String.format(message, args) : message);
        }
    }

    public class LocalBinder extends Binder {
        public PclService getService() {
            return PclService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        PclLog.enabled = intent.getBooleanExtra("ENABLE_LOG", PclLog.enabled);
        String packageName = intent.getStringExtra("PACKAGE_NAME");
        String fileName = intent.getStringExtra("FILE_NAME");
        startLink(packageName != null ? packageName : getPackageName(),
                fileName != null ? fileName : "pairing_addr.txt");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        stopLink();
        return false;
    }

    @Override
    public void onDestroy() {
        stopLink();
        super.onDestroy();
    }

    public void registerCallback(IPclServiceCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCallback(IPclServiceCallback callback) {
        callbacks.remove(callback);
    }

    public void enableDebugLog(boolean enable) {
        PclLog.enabled = enable;
    }

    public String getAddonVersion() {
        return LIBRARY_VERSION;
    }

    @Override
    public boolean serverStatus(byte[] status) {
        status[0] = (byte) (isLinkUp() ? 0x10 : 0x00);
        return true;
    }

    // ------------------------------------------------------------------ transactions

    public boolean doTransaction(TransactionIn transIn, TransactionOut transOut) {
        DataInputStream reply = call("doTransaction", transIn.getOperation(), transIn.getAmount(), transIn.getCurrencyCode());
        return reply != null && readTransactionOut(reply, transOut, null, null);
    }

    @Override
    public boolean doTransactionEx(TransactionIn transIn, TransactionOut transOut, int appNumber,
                                   byte[] in, int inSize, byte[] out, long[] outSize) {
        byte[] request = new byte[inSize];
        System.arraycopy(in, 0, request, 0, inSize);
        DataInputStream reply = call("doTransactionEx", transIn.getOperation(), transIn.getAmount(),
                transIn.getCurrencyCode(), appNumber, request);
        return reply != null && readTransactionOut(reply, transOut, out, outSize);
    }

    private boolean readTransactionOut(DataInputStream reply, TransactionOut transOut, byte[] out, long[] outSize) {
        try {
            boolean done = reply.readByte() == 0;
            transOut.setStatus(readString(reply));
            transOut.setAmount(readString(reply));
            transOut.setCurrencyCode(readString(reply));
            transOut.setAuthorizationNumber(readString(reply));
            byte[] extended = readBytes(reply);
            if (out != null) {
                int n = (int) Math.min(Math.min(extended.length, out.length), outSize[0]);
                System.arraycopy(extended, 0, out, 0, n);
                outSize[0] = n;
            }
            deliverReceipt(readString(reply));
            return done;
        } catch (IOException e) {
            PclLog.e(TAG, "Bad transaction reply: " + e);
            return false;
        }
    }

    private void deliverReceipt(String receipt) {
        if (receipt == null || receipt.isEmpty()) return;
        for (IPclServiceCallback callback : callbacks) {
            callback.shouldStartReceipt((byte) 1);
            for (String line : receipt.split("\n", -1)) {
                callback.shouldPrintText(line, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
            }
            callback.shouldEndReceipt();
        }
    }

    // ------------------------------------------------------------------ terminal

    public boolean getTerminalInfo(byte[] serialNumber, byte[] productNumber) {
        return data("getTerminalInfo", serialNumber, productNumber);
    }

    public boolean getFullSerialNumber(byte[] serialNumber) {
        return data("getFullSerialNumber", serialNumber);
    }

    public boolean getSPMCIVersion(byte[] version) {
        return data("getSPMCIVersion", version);
    }

    public boolean getTerminalTime(byte[] dateTime) {
        return data("getTerminalTime", dateTime);
    }

    /** Sets the terminal clock to this device's time, as "yyyyMMddHHmmss". */
    public boolean setTerminalTime(byte[] status) {
        return status("setTerminalTime", status,
                new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date()));
    }

    public boolean getBatteryLevel(int[] level) {
        DataInputStream reply = call("getBatteryLevel");
        try {
            if (reply == null || reply.readByte() != 0) return false;
            level[0] = reply.readInt();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Fetches the terminal's component list into the app's file of this name. */
    public boolean getTerminalComponents(String fileName) {
        DataInputStream reply = call("getTerminalComponents");
        try {
            if (reply == null || reply.readByte() != 0) return false;
            byte[] content = readBytes(reply);
            try (java.io.FileOutputStream file = openFileOutput(fileName, MODE_PRIVATE)) {
                file.write(content);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean doUpdate(byte[] status) {
        return status("doUpdate", status);
    }

    public boolean resetTerminal(int resetType) {
        byte[] status = new byte[1];
        return status("resetTerminal", status, resetType) && status[0] == 0;
    }

    public boolean setBacklightLock(int lock, byte[] status) {
        return status("setBacklightLock", status, lock);
    }

    public boolean launchM2OSShortcut(byte[] shortcut) {
        byte[] status = new byte[1];
        return status("launchM2OSShortcut", status, shortcut) && status[0] == 0;
    }

    public boolean inputSimul(byte[] keys) {
        byte[] status = new byte[1];
        return status("inputSimul", status, keys) && status[0] == 0;
    }

    public boolean tmsReadParam(String[] ipAddress, String[] port, String[] identifier, String[] sslProfiles,
                                String[] currentSslProfile, byte[] status) {
        DataInputStream reply = call("tmsReadParam");
        try {
            if (reply == null) return false;
            status[0] = reply.readByte();
            ipAddress[0] = readString(reply);
            port[0] = readString(reply);
            identifier[0] = readString(reply);
            currentSslProfile[0] = readString(reply);
            int profiles = reply.readInt();
            for (int i = 0; i < profiles && i < sslProfiles.length; i++) sslProfiles[i] = readString(reply);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean tmsWriteParam(String ipAddress, String port, String identifier, String sslProfile, byte[] status) {
        return status("tmsWriteParam", status, ipAddress, port, identifier, sslProfile);
    }

    /** nBytesWritten[0] gets the number of bytes the terminal took. */
    public boolean sendMessage(byte[] message, int[] nBytesWritten) {
        DataInputStream reply = call("sendMessage", message);
        try {
            if (reply == null || reply.readByte() != 0) return false;
            nBytesWritten[0] = reply.readInt();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean receiveMessage(byte[] buffer, int[] nBytesRead) {
        DataInputStream reply = call("receiveMessage", buffer.length);
        try {
            if (reply == null || reply.readByte() != 0) return false;
            byte[] message = readBytes(reply);
            int n = Math.min(message.length, buffer.length);
            System.arraycopy(message, 0, buffer, 0, n);
            nBytesRead[0] = n;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean flushMessages() {
        byte[] status = new byte[1];
        return status("flushMessages", status) && status[0] == 0;
    }

    /**
     * Asks the terminal's PCL stack to open a bridged channel on this port; the result is one of
     * the DYNAMIC_BRIDGE_* codes of the Arcus2 service (-3 when there is no link).
     */
    public int addDynamicBridge(int port, int direction) {
        return bridge(port, direction, 0);
    }

    public int addDynamicBridgeLocal(int port, int direction) {
        return bridge(port, direction, 1);
    }

    private int bridge(int port, int direction, int local) {
        DataInputStream reply = call("addDynamicBridge", port, direction, local);
        try {
            return reply == null ? -3 : reply.readByte();
        } catch (IOException e) {
            return -4;
        }
    }

    // ------------------------------------------------------------------ signature

    public boolean setSignatureCaptureResult(int result) {
        byte[] status = new byte[1];
        return status("setSignatureCaptureResult", status, result) && status[0] == 0;
    }

    public boolean submitSignatureWithImage(Bitmap signature) {
        byte[] status = new byte[1];
        return status("submitSignatureWithImage", status, png(signature)) && status[0] == 0;
    }

    // ------------------------------------------------------------------ barcode reader

    public boolean openBarcode(byte[] status) {
        return status("openBarcode", status);
    }

    public boolean openBarcodeWithInactivityTo(int timeout, byte[] status) {
        return status("openBarcodeWithInactivityTo", status, timeout);
    }

    public boolean closeBarcode(byte[] status) {
        return status("closeBarcode", status);
    }

    public boolean bcrEnableSymbologies(int[] symbologies, int count, byte[] status) {
        return status("bcrEnableSymbologies", status, java.util.Arrays.copyOf(symbologies, count));
    }

    public boolean bcrDisableSymbologies(int[] symbologies, int count, byte[] status) {
        return status("bcrDisableSymbologies", status, java.util.Arrays.copyOf(symbologies, count));
    }

    public boolean bcrEnableTrigger(int enable, byte[] status) {
        return status("bcrEnableTrigger", status, enable);
    }

    public boolean bcrGetFirmwareVersion(byte[] version) {
        return data("bcrGetFirmwareVersion", version);
    }

    public boolean bcrGetSettingsVersion(byte[] version) {
        return data("bcrGetSettingsVersion", version);
    }

    public boolean bcrSetBeep(int frequency, int length, byte[] status) {
        return status("bcrSetBeep", status, frequency, length);
    }

    public boolean bcrSetGoodScanBeep(int mode, byte[] status) {
        return status("bcrSetGoodScanBeep", status, mode);
    }

    public boolean bcrSetImagerMode(int mode, byte[] status) {
        return status("bcrSetImagerMode", status, mode);
    }

    public boolean bcrSetLightingMode(int mode, byte[] status) {
        return status("bcrSetLightingMode", status, mode);
    }

    public boolean bcrSetNonVolatileMode(int enable, byte[] status) {
        return status("bcrSetNonVolatileMode", status, enable);
    }

    public boolean bcrSetReaderMode(int mode, byte[] status) {
        return status("bcrSetReaderMode", status, mode);
    }

    public boolean bcrSetSettingsVersion(byte[] version, byte[] status) {
        return status("bcrSetSettingsVersion", status, version);
    }

    public boolean bcrSoftReset(byte[] status) {
        return status("bcrSoftReset", status);
    }

    public boolean bcrStartScan(byte[] status) {
        return status("bcrStartScan", status);
    }

    public boolean bcrStopScan(byte[] status) {
        return status("bcrStopScan", status);
    }

    /** Name of the symbology with this id, null when the terminal can't tell. */
    public String bcrSymbologyToText(int id) {
        DataInputStream reply = call("bcrSymbologyToText", id);
        try {
            return reply != null && reply.readByte() == 0 ? readString(reply) : null;
        } catch (IOException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ printer

    public boolean openPrinter(byte[] status) {
        return status("openPrinter", status);
    }

    public boolean closePrinter(byte[] status) {
        return status("closePrinter", status);
    }

    /** status[0] gets the printer state (0 ready, 32 paper out, 64 no connection...). */
    public boolean getPrinterStatus(byte[] status) {
        return status("getPrinterStatus", status);
    }

    public boolean isPrinterConnected(byte[] status) {
        return status("isPrinterConnected", status);
    }

    public boolean isPrinterBatteryLow(byte[] status) {
        return status("isPrinterBatteryLow", status);
    }

    public boolean printText(String text, byte[] status) {
        return status("printText", status, text);
    }

    public boolean setPrinterFont(int font, byte[] status) {
        return status("setPrinterFont", status, font);
    }

    public boolean printBitmap(byte[] bitmap, int size, byte[] status) {
        return status("printBitmap", status, java.util.Arrays.copyOf(bitmap, size));
    }

    public boolean printBitmapObject(Bitmap bitmap, byte[] status) {
        return status("printBitmap", status, png(bitmap));
    }

    public boolean storeLogo(String name, int type, byte[] logo, int size, byte[] status) {
        return status("storeLogo", status, name, type, java.util.Arrays.copyOf(logo, size));
    }

    public boolean printLogo(String name, byte[] status) {
        return status("printLogo", status, name);
    }

    // ------------------------------------------------------------------ command channel

    /** status[0] gets the reply status; false when the terminal could not be reached. */
    private boolean status(String name, byte[] status, Object... args) {
        DataInputStream reply = call(name, args);
        try {
            if (reply == null) return false;
            status[0] = reply.readByte();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Fills each target array with the next data field of a done reply. */
    private boolean data(String name, byte[]... targets) {
        DataInputStream reply = call(name);
        try {
            if (reply == null || reply.readByte() != 0) return false;
            for (byte[] target : targets) {
                byte[] value = readBytes(reply);
                System.arraycopy(value, 0, target, 0, Math.min(value.length, target.length));
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sends one command frame through the local PCL port and returns the reply frame, or null
     * without a link or on an I/O failure.
     */
    private DataInputStream call(String name, Object... args) {
        if (!isLinkUp()) {
            return null;
        }
        synchronized (commandLock) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", PCL_PORT), CONNECT_TIMEOUT_MS);
                socket.setSoTimeout(REPLY_TIMEOUT_MS);
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                byte[] frame = encode(name, args);
                out.writeInt(frame.length);
                out.write(frame);
                out.flush();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] reply = new byte[in.readInt()];
                in.readFully(reply);
                return new DataInputStream(new java.io.ByteArrayInputStream(reply));
            } catch (IOException e) {
                PclLog.w(TAG, "Command " + name + " failed: " + e);
                return null;
            }
        }
    }

    private static byte[] encode(String name, Object... args) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeUTF(name);
        for (Object arg : args) {
            if (arg instanceof Integer) {
                out.writeInt((Integer) arg);
            } else if (arg instanceof byte[]) {
                out.writeInt(((byte[]) arg).length);
                out.write((byte[]) arg);
            } else if (arg instanceof int[]) {
                out.writeInt(((int[]) arg).length);
                for (int value : (int[]) arg) out.writeInt(value);
            } else {
                out.writeUTF(arg != null ? arg.toString() : "");
            }
        }
        return buffer.toByteArray();
    }

    private static String readString(DataInputStream in) throws IOException {
        return in.readUTF();
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] value = new byte[in.readInt()];
        in.readFully(value);
        return value;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap != null) bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
