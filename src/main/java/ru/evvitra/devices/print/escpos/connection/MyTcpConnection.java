/*
 * Connects to a network printer over a plain TCP socket, as a DeviceConnection that the ESC/POS
 * library writes through. connect() opens the socket and exposes its output stream as the
 * connection's stream. disconnect() clears the buffer and closes the stream and the socket, after
 * which connect can be called again.
 */
package ru.evvitra.devices.print.escpos.connection;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import timber.log.Timber;

public class MyTcpConnection extends DeviceConnection {
    private String address;
    private int port;
    private int timeout;
    private Socket socket = null;

    public MyTcpConnection(String ipAddress, int port, int timeout) {
        this.address = ipAddress;
        this.port = port;
        this.timeout = timeout;
    }

    public MyTcpConnection(String ipAddress, int port) {
        this(ipAddress, port, 30);
    }

    @Override
    public boolean isConnected() {
        // All three checks must pass: the socket object exists, its connected flag is set, and the
        // base class check holds.
        return this.socket != null && this.socket.isConnected() && super.isConnected();
    }

    @Override
    public MyTcpConnection connect() throws EscPosConnectionException {
        // Repeated calls reuse the open socket instead of opening a second one.
        if (this.isConnected()) {
            return this;
        }

        try {
            this.socket = new Socket();
            // Reads block for at most 20 seconds, and the connect attempt waits for at most 5
            // seconds.
            this.socket.setSoTimeout(20000);
            this.socket.connect(new InetSocketAddress(InetAddress.getByName(this.address), this.port), 5000);
            this.outputStream = this.socket.getOutputStream();
            // Starts with an empty buffer, so bytes queued before connecting are dropped.
            this.data = new byte[0];
        } catch (IOException e) {
            Timber.e(e);
            // Releases a half-opened socket before reporting the failure, which leaves the object
            // ready for another connect.
            this.disconnect();
            throw new EscPosConnectionException("Unable to connect to TCP device.");
        }

        return this;
    }

    @Override
    public MyTcpConnection disconnect() {
        // The buffer is cleared first, so queued bytes are discarded even if closing fails.
        this.data = new byte[0];

        if (this.outputStream != null) {
            try {
                this.outputStream.close();
                // Nulled only after a successful close. If close throws, the reference stays set
                // and the error is only logged; the same applies to the socket below.
                this.outputStream = null;
            } catch (IOException e) {
                Timber.e(e);
                e.printStackTrace();
            }
        }

        if (this.socket != null) {
            try {
                this.socket.close();
                this.socket = null;
            } catch (IOException e) {
                Timber.e(e);
                e.printStackTrace();
            }
        }

        return this;
    }
}
