package ru.galtatra.communication;

/**
 * A byte channel to the terminal (TCP, Bluetooth SPP, USB). init() reads the configuration, open()
 * connects; read() returns the number of bytes read (0 when none came within the channel's short
 * poll timeout, -1 on failure) and write() the number written.
 */
public interface ICommunication {

    enum DeviceType {
        NONETYPE, USBTYPE, BLUETOOTHTYPE, TCPIPTYPE
    }

    enum ErrorCommunication {
        OK, NO_INIT, ERR_OPEN, ERR_READ, ERR_WRITE
    }

    boolean isInit();

    boolean isOpen();

    boolean init();

    boolean open();

    int read(byte[] data);

    int write(byte[] data);

    boolean close();

    void destroy();

    DeviceType getDeviceType();

    ErrorCommunication getError();

    String getErrorDescription();

    /** Whether the channel's timeouts can be changed. */
    boolean isSupport();

    void isSupport(boolean support);
}
