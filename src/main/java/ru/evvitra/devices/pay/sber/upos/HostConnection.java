/*
 * Wraps one TCP socket. createSocket connects and keeps the socket's streams, read and write move
 * bytes over those streams, and closeSocket releases them. Failures are logged and returned as
 * false instead of being thrown, and getData returns the bytes from the last read.
 */
package ru.evvitra.devices.pay.sber.upos;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import timber.log.Timber;

public class HostConnection {
    /**
     * Connect timeout and socket read timeout, both in milliseconds.
     */
    public static final int CONNECT_TIMEOUT = 3000;
    public static final int SO_TIMEOUT = 25000;

    private Socket socket;
    private InputStream sin;
    private OutputStream sout;
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public boolean createSocket(String address, int port) {
        Timber.d("createSocket %s:%s", address, port);
        try {
            socket = new Socket();
            socket.setSoTimeout(SO_TIMEOUT);
            socket.connect(new InetSocketAddress(InetAddress.getByName(address), port), CONNECT_TIMEOUT);
            sin = socket.getInputStream();
            sout = socket.getOutputStream();
            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * A blocking read that gets no bytes within SO_TIMEOUT throws, so data becomes empty and the
     * method returns false; end of stream gives -1, the array allocation throws, and the same path
     * follows. With maxDatalen zero each read returns zero, so the loop repeats until timeoutMs
     * passes and then stores an empty array.
     */
    public boolean read(int maxDatalen, long timeoutMs){
        long startTime = System.currentTimeMillis();
        try {
            byte[] buf = new byte[maxDatalen];
            int dataLen;
            do {
                dataLen = sin.read(buf);
            } while ((dataLen == 0) && ((System.currentTimeMillis() - startTime) < timeoutMs));
            this.data = new byte[dataLen];
            if (dataLen>0) System.arraycopy(buf, 0, this.data, 0, dataLen);
        } catch (Exception e) {
            this.data = new byte[0];
            Timber.e(e);
            return false;
        }
        return true;
    }

    public boolean write(byte[] buffer){
        if (sout == null) return false;
        try {
            sout.write(buffer);
            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    public void closeSocket(){
        try {
            if(sin!=null) sin.close();
            if(sout != null) sout.close();
            if(socket!=null) socket.close();
        } catch (Exception e) {
            Timber.e(e);
        }
    }


}
