/*
 * Adapts the PaxGLComm USB-host channel to USBCommunication's open, read, write and destroy calls.
 * The constructor binds an ICommUsbHost to the device. open connects it once init is set and the
 * UsbManager grants permission. read and write pass bytes straight through, turning any exception
 * into -1 plus an error code. Only destroy disconnects and drops the channel.
 */
package ru.galtatra.communication.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.pax.gl.commhelper.IComm;
import com.pax.gl.commhelper.ICommUsbHost;
import com.pax.gl.commhelper.exception.CommException;
import com.pax.gl.commhelper.impl.PaxGLComm;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.utils.Utils;

/**
 * Описание для терминалов PAX
 */
public class USBPax extends USBCommunication {
    /**
     * All I/O goes through this channel. After destroy nulls it, read and write fail inside their
     * catch-all and return -1.
     */
    private IComm mCommLeastT;
    public USBPax(Context mContext, UsbDevice mUsbDevice) {
        super("USB Pax ");
        mDeviceType = ICommunication.DeviceType.USBTYPE;
        mCommLeastT = null;
        this.mUsbDevice = mUsbDevice;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        PendingIntent.getBroadcast(mContext, 0, new Intent(
                "com.android.example.USB_PERMISSION"), 0);
        PaxGLComm paxGLComm = PaxGLComm.getInstance(mContext);
        ICommUsbHost commUsbHost = paxGLComm.createUsbHost();
        commUsbHost.setUsbDevice(mUsbDevice, null, 0);
        mCommLeastT = commUsbHost;
        Utils.d(logName + "Create USB " + mCommLeastT);
    }

    // Открыть соединение с USB устройством
    @Override
    public boolean open() {
        Utils.d(logName + "open");
        ErrorCommunication communicationError = ErrorCommunication.ERR_OPEN;
        // Order of checks: without init nothing is tried and the method returns false; a link that
        // is already open returns true without reconnecting.
        if (!init) {
            communicationError = ErrorCommunication.NO_INIT;
        } else if (open) {
            Utils.d(logName + "already open");
            open = true;
            communicationError = ErrorCommunication.OK;
        } else if (mUsbManager.hasPermission(mUsbDevice) && !open) {
            try {
                mCommLeastT.setRecvTimeout(100);
                mCommLeastT.setSendTimeout(100);
                mCommLeastT.connect();
                open = true;
                communicationError = ErrorCommunication.OK;
            } catch (CommException e) {
                // A failed connect leaves open false, and the method returns false; the error
                // field is not set on this path.
                Utils.e( e.getMessage());
            }
        }
        if (communicationError != ErrorCommunication.OK) {
            Utils.d(logName + "open error");
        }
        return open;
    }

    // Закрыть соединение с USB устройством
    @Override
    public boolean close() {
        Utils.d(logName + "close");
        // Returns true without disconnecting, so the link stays connected until destroy.
        return true;
    }

    // Отправить на USB устройство массив байт
    @Override
    public int write(byte[] buffer) {
        // A null or empty buffer returns 0 without sending. On success the full array length is
        // reported, because send is given the whole array.
        int writeCount = 0;
        if (buffer != null && buffer.length > 0) {
            try {
                int bufferLen = buffer.length;
                mCommLeastT.send(buffer);
                writeCount = bufferLen;
            } catch (Exception e) {
                writeCount = -1;
                error = ErrorCommunication.ERR_WRITE;
            }
        }
        return writeCount;
    }

    // Получить с USB устройства массив байт
    @Override
    public int read(byte[] buffer) {
        int readCount = 0;
        if (buffer != null && buffer.length > 0) {
            try {
                // Requests at most buffer.length bytes and copies the reply to the start of
                // buffer. Returns the reply length, or 0 when nothing arrives.
                byte[] outBuffer = mCommLeastT.recv(buffer.length);
                if( outBuffer != null && outBuffer.length > 0) {
                    System.arraycopy(outBuffer, 0, buffer, 0, outBuffer.length);
                    readCount = outBuffer.length;
                }
            } catch (Exception e) {
                readCount = -1;
                error = ErrorCommunication.ERR_READ;
            }
        }
        return readCount;
    }

    // Освободить ресурсы
    @Override
    public void destroy() {
        Utils.d(logName + "destroy");
        if (mCommLeastT != null) {
            try {
                mCommLeastT.disconnect();
                Utils.d(logName + "disconnected");
            } catch (CommException e) {
                Utils.d(logName + "disconnect: " + e.getMessage());
            }
            finally {
                // The channel is cleared even if disconnect throws, so a second destroy skips the
                // disconnect.
                mCommLeastT = null;
            }
        }
        mOutEndpoint = null;
        mInEndpoint = null;
        mUsbManager = null;
        open = false;
    }
}
