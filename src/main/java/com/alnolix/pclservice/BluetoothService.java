package com.alnolix.pclservice;

import android.app.Service;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alnolix.pclutilities.PclUtilities;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Link layer of the PCL service. One link thread (Bluetooth, serial port or USB, chosen by the
 * activated companion) talks to the terminal; while it is connected, IpThread serves the local PCL
 * port and IpTxThread writes what the terminal sends back to that port. mUpdateHandler joins them:
 * bytes from the local client (4919) go to the link, bytes from the link (4944) are queued for the
 * local client, and 4920 reports that the local client went away.
 */
public abstract class BluetoothService extends Service {

    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    static final Object mBtSocketLock = new Object();
    static final Object mIpOutStreamLock = new Object();

    static final int MSG_IP_DATA = 4919;
    static final int MSG_IP_CLOSED = 4920;
    static final int MSG_LINK_DATA = 4944;

    static final String ACTION_PCL_STATE = "com.alnolix.pclservice.intent.action.STATE_CHANGED";

    PclUtilities mPclUtil;
    BluetoothAdapter mBtAdapter;
    volatile String mBtRemoteAddress;
    volatile boolean mBtConnected;

    volatile CountDownLatch mLatch;
    volatile IpThread mIpThread;
    volatile IpTxThread mIpTxThread;
    final BlockingQueue<byte[]> IpTxQueue = new LinkedBlockingQueue<>();

    private BluetoothThread mBtThread;
    private SerialPortThread mSerialPortThread;
    private UsbThread mUsbThread;

    final Handler mUpdateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            byte[] data = (byte[]) msg.obj;
            switch (msg.what) {
                case MSG_IP_DATA:
                    writeToLink(data, msg.arg1);
                    break;
                case MSG_LINK_DATA:
                    IpTxQueue.offer(Arrays.copyOf(data, msg.arg1));
                    break;
                case MSG_IP_CLOSED:
                    PclService.PclLog.d("PCLSERVICELIB_2.04.00", "Local PCL client disconnected");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Hardware address of the activated companion when it is a Bluetooth terminal, else null.
     */
    String getBluetoothAddress() {
        String companion = mPclUtil != null ? mPclUtil.getActivatedCompanion() : null;
        return TextUtils.isBluetoothHwAddress(companion) ? companion : null;
    }

    /**
     * True while a link thread runs its local port threads, i.e. the terminal is reachable.
     */
    boolean isLinkUp() {
        IpTxThread txThread = mIpTxThread;
        return txThread != null && txThread.isAlive() && txThread.running;
    }

    /**
     * Starts the link thread that fits the activated companion: a Bluetooth address, a serial port
     * the companion names, or else a USB terminal.
     */
    void startLink(String packageName, String fileName) {
        stopLink();
        mPclUtil = new PclUtilities(this, packageName, fileName);
        String companion = mPclUtil.getActivatedCompanion();
        if (TextUtils.isBluetoothHwAddress(companion)) {
            mBtAdapter = BluetoothAdapter.getDefaultAdapter();
            mBtThread = new BluetoothThread(this);
            mBtThread.start();
            return;
        }
        if (!companion.isEmpty()) {
            for (String serialPort : mPclUtil.getSerialPortDevices()) {
                if (companion.startsWith(serialPort)) {
                    mSerialPortThread = new SerialPortThread(this);
                    mSerialPortThread.start();
                    return;
                }
            }
        }
        mUsbThread = new UsbThread(this);
        mUsbThread.start();
    }

    void stopLink() {
        if (mBtThread != null) {
            mBtThread.cancel();
            mBtThread = null;
        }
        if (mSerialPortThread != null) {
            mSerialPortThread.cancel();
            mSerialPortThread = null;
        }
        if (mUsbThread != null) {
            mUsbThread.cancel();
            mUsbThread = null;
        }
    }

    private void writeToLink(byte[] data, int length) {
        if (mBtThread != null) {
            mBtThread.write(data, length);
        } else if (mSerialPortThread != null) {
            mSerialPortThread.write(data, length);
        } else if (mUsbThread != null) {
            mUsbThread.write(data, length);
        }
    }

    /**
     * Writes what the terminal sent to the local PCL client, in arrival order. Its lifetime is the
     * link's: it reports the channel CONNECTED when it starts and DISCONNECTED when cancelled.
     */
    class IpTxThread extends Thread {
        private final BlockingQueue<byte[]> queue;
        volatile boolean running = true;

        IpTxThread(BlockingQueue<byte[]> queue) {
            this.queue = queue;
        }

        @Override
        public void run() {
            queue.clear();
            mLatch.countDown();
            sendBroadcast(new Intent(ACTION_PCL_STATE).putExtra("state", "CONNECTED"));
            while (running) {
                try {
                    byte[] data = queue.take();
                    IpThread ipThread = mIpThread;
                    if (ipThread != null) {
                        ipThread.write(data, data.length);
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
            sendBroadcast(new Intent(ACTION_PCL_STATE).putExtra("state", "DISCONNECTED"));
        }

        void cancel() {
            running = false;
            interrupt();
        }
    }
}
