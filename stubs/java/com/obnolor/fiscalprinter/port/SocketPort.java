// Stand-in for the fiscal printer JavaPOS library (com.obnolor.fiscalprinter), which is not served.
package com.obnolor.fiscalprinter.port;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/** TCP link; the port name is "host:port". */
public class SocketPort implements PrinterPort {
    private Socket socket;

    @Override
    public void open(String portName, int timeoutMs) throws IOException {
        int colon = portName.lastIndexOf(':');
        if (colon < 0) {
            throw new IOException("Неверный адрес: " + portName);
        }
        socket = new Socket();
        socket.setSoTimeout(timeoutMs);
        socket.connect(new InetSocketAddress(portName.substring(0, colon), Integer.parseInt(portName.substring(colon + 1))), timeoutMs);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    @Override
    public void close() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
    }
}
