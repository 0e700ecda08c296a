// Stand-in for android_serialport_api.lib.SerialPort (serial port library shipped with the PCL
// utilities, not served). A device node such as /dev/ttyS1 is opened as a file; a network serial
// port named "socket://host:port" (the URL form serial-over-TCP adapters use) is opened as a TCP
// connection.
package android_serialport_api.lib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SerialPort {

    public static final String SOCKET_PREFIX = "socket://";

    private Socket socket;
    private final InputStream inputStream;
    private final OutputStream outputStream;

    public SerialPort(String device) throws IOException {
        if (device.startsWith(SOCKET_PREFIX)) {
            String address = device.substring(SOCKET_PREFIX.length());
            int colon = address.lastIndexOf(':');
            socket = new Socket();
            socket.connect(new InetSocketAddress(address.substring(0, colon),
                    Integer.parseInt(address.substring(colon + 1))), 5000);
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } else {
            File file = new File(device);
            inputStream = new FileInputStream(file);
            outputStream = new FileOutputStream(file);
        }
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            } else {
                inputStream.close();
                outputStream.close();
            }
        } catch (IOException ignored) {
        }
    }
}
