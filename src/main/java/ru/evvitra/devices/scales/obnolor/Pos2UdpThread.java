/*
 * Polls the scales over UDP in a loop and passes each weight to the callback, pausing READ_TIMEOUT
 * between passes until interrupted. It adapts a DatagramSocket to ReadWriteSerialPort and builds a
 * Pos2Utils over it in UDP mode. The socket is opened lazily, and after an error it stays open
 * while the next pass simply retries. interrupt ends the loop and closes the socket.
 */
package ru.evvitra.devices.scales.obnolor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import ru.evvitra.devices.scales.Scales;
import ru.evvitra.devices.utils.DevicesUtils;

import timber.log.Timber;

/**
 * Поток весов по UDP.
 */
public class Pos2UdpThread extends Thread {

    private final static String TAG = "Pos2UdpThread";
    /**
     * Pause in milliseconds after every pass, successful or not.
     */
    private static final int READ_TIMEOUT = 250;

    private final Scales.OnScaleValueCallback callback;
    private InetAddress address;
    private DatagramSocket socket;
    private ObnolorScalesSettings settings;
    /**
     * Time of the last full stack-trace log; 0 means none has been logged yet.
     */
    private long lastErrorLogTime = 0;
    private boolean isRunning = true;
    private Pos2Utils pos2Utils;

    public Pos2UdpThread(Context context, Scales.OnScaleValueCallback callback, ObnolorScalesSettings settings) {
        this.callback = callback;
        this.settings = settings;
    }

    @Override
    public void run() {
        while (isRunning) {
            try {

                if (pos2Utils == null) {
                    // The transport reads socket, address and settings.port when called, so it can
                    // be built before the socket exists.
                    pos2Utils = new Pos2Utils(new ObnolorMProtocolSerial(new ReadWriteSerialPort() {
                        @Override
                        public int read(byte[] buffer, int timeout) throws IOException {
                            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                            // Blocks up to the 500 ms socket timeout and throws on expiry, which
                            // the catch below handles; the timeout argument is not used.
                            socket.receive(packet);
                            System.out.println("<< " + DevicesUtils.bytesToHex(buffer) );
                            // readReply compares this datagram length against LEN+3.
                            return packet.getLength();
                        }

                        @Override
                        public int write(byte[] buffer, int timeout) throws IOException {
                            System.out.println(">> " + DevicesUtils.bytesToHex(buffer));
                            DatagramPacket packet = new DatagramPacket(buffer, buffer.length,
                                    address, settings.port);
                            socket.send(packet);
                            return buffer.length;
                        }
                    }, true));
                }

                if (socket == null) {
                    // Resolved once, together with the socket.
                    address = InetAddress.getByName(settings.ip);
                    socket = new DatagramSocket();
                    socket.setSoTimeout(500);
                }

                // A failed exchange makes getWeight return null, and that null is passed to the
                // callback as it is.
                callback.onNewValue(pos2Utils.getWeight());
            } catch (Exception e) {

                long now = System.currentTimeMillis();
                // A full stack trace is logged at most once per five minutes (300000 ms); in
                // between only the message, or ERROR when it is empty, is logged.
                if (lastErrorLogTime == 0 || (now - lastErrorLogTime) > (1000 * 60 * 5)) {
                    Timber.e(e);
                    lastErrorLogTime = now;
                } else {
                    String s = e.getMessage();
                    if (TextUtils.isEmpty(s)) {
                        s = "ERROR";
                    }
                    Log.e(TAG, s);
                }

            } finally {
                try {
                    // Interrupting this sleep ends the loop even while isRunning is still true.
                    Thread.sleep(READ_TIMEOUT);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    private void closeConnection() {
        if (socket == null) {
            return;
        }

        try {
            socket.close();
        } catch (Exception e) {
            Log.e(TAG, "ERROR", e);
        } finally {
            socket = null;
        }
    }

    @Override
    public void interrupt() {
        // Clearing the flag and closing the socket first makes a blocked receive fail, and
        // super.interrupt then wakes the sleep.
        isRunning = false;
        closeConnection();
        super.interrupt();
    }
}
