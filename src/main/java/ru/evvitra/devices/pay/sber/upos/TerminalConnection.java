/*
 * Splits a request into framed blocks and sends them to the first matching USB serial payment
 * terminal, then collects the terminal's framed answer into one response. initializeTerminal must
 * run first: it opens the serial link and registers a receive callback that appends every incoming
 * byte to the shared queue. Both sendRequest and receiveResponse drain that queue through read(),
 * so the queue is the only path from the callback to the protocol code. Callers set the request,
 * then call sendRequest, receiveResponse and getResponse in that order.
 */
package ru.evvitra.devices.pay.sber.upos;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.felhr.usbserial.UsbSerialDevice;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Queue;

import timber.log.Timber;

public class TerminalConnection implements Closeable {

    /**
     * Longest wait for a single read() call, in milliseconds; it also bounds each acknowledgement
     * wait in sendRequest.
     */
    private final static int READ_WRITE_TIMEOUT = 1000; // 1 Секунда

    /**
     * Used by receiveStx and receiveEtx after a NAK has been sent, replacing both the STX and the
     * ETX timeouts.
     */
    private final static int repeatTimeout = 2500; // время ожидания повторного кадра
    /**
     * Total time receiveEtx keeps gathering bytes of a first-attempt frame before it gives up and
     * returns what it has.
     */
    private final static int etxTimeout = 1500;
    /**
     * The first STX wait of a response may last up to 140 s, because receiveStx keeps polling in
     * one-second reads until this limit.
     */
    private final static int operationTimeout = 140000;

    /**
     * Request bytes per frame; for example, a 400-byte request goes out as frames of 180, 180 and
     * 40 bytes.
     */
    private final static int maxFrameLen = 180;

    /**
     * Filled by the serial callback thread and drained only by read(), which is why a concurrent
     * queue is used.
     */
    Queue<Byte> bytes = new ConcurrentLinkedQueue<>();

    private final static String recvHeader = "<";
    private final static String sendHeader = ">";

    /**
     * Holds a private copy made by setRequest; sendRequest slices frames out of it.
     */
    private byte[] request;
    /**
     * Assigned only when receiveResponse accepts a final frame, and holds the bodies of all
     * accepted frames joined in order.
     */
    private byte[] response;

    UsbManager usbManager;
    UsbSerialDevice serial;
    /**
     * read() refuses to run while this is set; the receive callback clears it on every delivery.
     */
    private boolean isHasError = false;

    /**
     * Конструктор
     *
     * @param usbManager - usbManager
     */
    public TerminalConnection(UsbManager usbManager) {
        this.usbManager = usbManager;
    }

    /**
     * Returns the internal array itself, so callers that log it see exactly the bytes that will be
     * framed.
     */
    public byte[] getRequest() {
        return request;
    }

    public void setRequest(byte[] request) {
        // Copying keeps later changes to the caller's array from altering frames that are sent
        // afterwards.
        this.request = Arrays.copyOf(request, request.length);
    }

    /**
     * Returns the first attached device whose vendor id equals one of two values or whose
     * manufacturer name contains one of two substrings in any case, or null if none matches. The
     * iteration order of the device map decides which one wins when several match.
     */
    private UsbDevice getFirstSupportedDevice() {
        ArrayList<UsbDevice> arrayList = new ArrayList<>(usbManager.getDeviceList().values());
        for (UsbDevice device : arrayList) {
            // TextUtils.isEmpty also covers a null manufacturer name before toLowerCase is called.
            if (device.getVendorId() == 1947 || device.getVendorId() == 2816
                    || (!TextUtils.isEmpty(device.getManufacturerName()) &&
                    (device.getManufacturerName().toLowerCase().contains("pax") ||
                    device.getManufacturerName().toLowerCase().contains("verifone")))) {
                return device;
            }
        }
        return null;
    }

    /**
     * Returns false when no device matches, the device cannot be opened or the serial port fails
     * to open. On success the port runs at 115200 baud with 8 data bits, no parity, 1 stop bit and
     * no flow control.
     */
    public boolean initializeTerminal() throws Exception  {
        Timber.d("initializeTerminal()");
        // Получаем список USB-устройств и ищем нужное
        UsbDevice device = getFirstSupportedDevice();
        if (device == null) {
            Timber.d("device == null");
            return false;
        }

        // Drops any earlier serial port first, so this method can be called again on the same
        // object to reconnect.
        close();
        UsbDeviceConnection connection = usbManager.openDevice(device);
        if (connection == null) {
            Timber.d("connection == null");
            return false;
        }

        // Открываем соединение
        serial = UsbSerialDevice.createUsbSerialDevice(device, connection);
        serial.debug(false);
        // On failure the raw connection is closed and serial is cleared, so a later close() has
        // nothing left to release.
        if (!serial.open()) {
            Timber.d("serial.open() failed");
            connection.close();
            serial = null;
            return false;
        }
        serial.setBaudRate(115200);
        serial.setDataBits(8);
        serial.setParity(0);
        serial.setStopBits(1);
        serial.setFlowControl(0);

        // Задаем асинхронный обработчик полученных данных
        bytes.clear();
        // Bytes left over from an earlier session are discarded first. The callback then queues
        // each received chunk byte by byte in arrival order.
        serial.read(data -> {
            if (data.length > 0) {
                Timber.d(UposUtils.getDataHex(recvHeader, data));

                for (byte b: data) {
                    bytes.add(b);
                }
            }
            isHasError = false;
        });


        return true;
    }

    /**
     * Polls every 20 ms until at least one byte is queued or the timeout passes, then takes up to
     * size bytes. With five bytes queued, read(1, …) returns one byte and leaves four; on timeout
     * it returns an empty array.
     */
    private byte[] read(int size, int timeout) throws Exception {
        if (isHasError) {
            throw new IOException("Ошибка подключения");
        }
        long startTime = System.currentTimeMillis();
        while (bytes.size() <= 0) {
            if (System.currentTimeMillis() - startTime > timeout) {
                break;
            }
            Thread.sleep(20);
        }
        // The callback only adds bytes and this method is the only consumer, so the count taken
        // here can still be polled without getting null.
        size = Math.min(bytes.size(), size);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = bytes.poll();
        }
        return data;
    }

    @Override
    public void close() {
        // Errors are only logged, and serial is set to null, so close() may run several times,
        // including from try-with-resources after an explicit close.
        Timber.e("Close terminal");
        try {
            if (serial != null) {
                serial.close();
                serial = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A final frame must be acknowledged with EOT, and an intermediate frame with either BEL or
     * ACK.
     */
    private boolean checkResponseSymbol(byte id, boolean finalFrame, byte symbol) {
        return finalFrame && (symbol == AsciiCharacters.eot.getValue()) // Конец передачи
                || !finalFrame && (symbol == AsciiCharacters.bel.getValue()) // Сигнал тревоги
                || !finalFrame && (symbol == AsciiCharacters.ack.getValue());  // Подтверждение получения
    }

    /**
     * Writes each frame and then waits up to one second for a one-byte acknowledgement. It returns
     * false at the first missing or unexpected reply, without retransmitting.
     */
    public boolean sendRequest() throws Exception {
        boolean finalFrame = false;
        int sendLen;
        // Ceiling division: a 180-byte request makes 1 frame, 181 bytes make 2, and an empty
        // request still makes one empty frame.
        int numberFrames = request.length > maxFrameLen ? (request.length + maxFrameLen - 1) / maxFrameLen : 1;

        for (int i = 0; i < numberFrames; i++) {
            // Intermediate frames carry the index with the high bit set and the final frame
            // carries the bare index; with three frames the ids are 0x80, 0x81 and 0x02.
            byte frameId = (byte) (0x80 | i);
            if (i == (numberFrames - 1)) {
                // последний кадр
                frameId = (byte) (i);
                // The last frame takes the remainder; for 400 bytes that is 400 − 2·180 = 40.
                sendLen = request.length - i * maxFrameLen;
                finalFrame = true;
            } else {
                sendLen = maxFrameLen;
            }

            byte[] dataBlock = new byte[sendLen];
            System.arraycopy(request, i * maxFrameLen, dataBlock, 0, sendLen);

            UposMsbFrame frame = new UposMsbFrame(frameId);
            byte[] sendBytes = frame.createFrame(dataBlock);
            Timber.d(UposUtils.getDataHex(sendHeader, sendBytes));

            serial.write(sendBytes);

            // читаем подтверждение в течение 1 сек
            byte[] buff = read(1, READ_WRITE_TIMEOUT);
            if (buff.length == 0 || !checkResponseSymbol(frameId, finalFrame, buff[0]))
                return false;
        }

        return true;
    }


    /**
     * Reads one byte at a time and discards everything that is not STX. It returns STX, or 0 once
     * the time limit has passed.
     */
    private byte receiveStx(boolean repeat) throws Exception {
        long startTime = System.currentTimeMillis();
        int timeout = (repeat) ? repeatTimeout : operationTimeout;
        do {
            byte[] buff = read(1, READ_WRITE_TIMEOUT);
            if (buff.length == 1) {
                if (buff[0] == AsciiCharacters.stx.getValue()) {
                    // STX получен
                    return buff[0];
                }
            }
            // операция не должна ожидать более операционного таймаута
            if (System.currentTimeMillis() - startTime > timeout) {
                // The limit is checked only after a read, so the wait can overrun by up to one
                // read timeout.
                return 0;
            }
        } while (true);
    }

    /**
     * Collects bytes until a read chunk ends in ETX or the time limit passes. The collected bytes
     * are returned either way, and the caller tells the two cases apart by the last byte.
     */
    private byte[] receiveEtx(boolean repeat) throws Exception {
        long startTime = System.currentTimeMillis();
        byte[] buff;
        ByteArrayOutputStream dataBlock = new ByteArrayOutputStream();

        int timeout = (repeat) ? repeatTimeout : etxTimeout;
        while (true) {
            buff = read(4096, READ_WRITE_TIMEOUT);
            dataBlock.write(buff);

            // проверка таймаута получения пакета
            if (System.currentTimeMillis() - startTime > timeout) {
                Timber.d("receiveEtx timeout");
                // время ожидания исчерпано
                return dataBlock.toByteArray();
            }

            // ETX is recognised only as the last byte of a chunk.
            if (buff.length > 0 && buff[buff.length - 1] == AsciiCharacters.etx.getValue()) {
                // конец пакета
                return dataBlock.toByteArray();
            }
        }
    }

    /**
     * For example, id 0x81 gives BEL, 0x80 gives ACK and any final frame gives EOT.
     */
    private byte getAckSymbol(byte frameId, boolean finalFrame) {
        boolean odd;
        byte statusByte;
        // Masking matters here: byte 0x81 is −127 and −127 % 2 is −1, while 129 % 2 is 1.
        odd = ((frameId & 0xFF) % 2) == 1;
        if (finalFrame) {
            statusByte = AsciiCharacters.eot.getValue();
        } else if (odd) {
            statusByte = AsciiCharacters.bel.getValue();
        } else {
            statusByte = AsciiCharacters.ack.getValue();
        }
        return statusByte;
    }

    /**
     * Loops frame by frame: wait for STX, gather the frame up to ETX, check it, then acknowledge
     * it or send NAK. Bodies of accepted frames are appended until the final frame. It returns
     * false only when no STX arrives in time.
     */
    public boolean receiveResponse() throws Exception {
        boolean repeat = false;
        byte[] etxBuff;
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();

        while (true) {
            // ожидание STX
            byte stx = receiveStx(repeat);
            // receiveStx returns 0 on timeout, so this test catches that case.
            if (stx != AsciiCharacters.stx.getValue()) {
                // проблемы получения данных
                return false;
            }

            // Получаем пакет ответа
            answer.reset();
            // The STX was consumed by receiveStx, so it is written back first and parseFrame
            // receives the whole frame.
            answer.write(stx);

            etxBuff = receiveEtx(repeat);

            // A frame that did not end in ETX is not parsed; a NAK asks the terminal to send it
            // again.
            if (etxBuff.length > 0 && etxBuff[etxBuff.length - 1] == AsciiCharacters.etx.getValue()) {
                // конец кадра
                answer.write(etxBuff);
            } else {
                // конец пакета не вернулся
                // повторный запрос пакета
                byte[] nakData = new byte[]{AsciiCharacters.nak.getValue()};
                serial.write(nakData);
                Timber.d(UposUtils.getDataHex(">", nakData));

                // Once set, this stays set for the rest of the call, so every later STX and ETX
                // wait uses the 2.5 s limit.
                repeat = true;
                continue;
            }

            UposMsbFrame frame = new UposMsbFrame();
            // parseFrame's result decides between acknowledging the frame and rejecting it with
            // NAK.
            boolean isLrcValid = frame.parseFrame(answer.toByteArray());

            if (isLrcValid) {
                // The acknowledgement symbol depends on the frame's own id and final flag, and
                // mirrors what sendRequest expects from the terminal.
                byte statusByte = getAckSymbol(frame.getId(), frame.isFinalFrame());
                byte[] ackData = new byte[]{statusByte};
                serial.write(ackData);
                Timber.d(UposUtils.getDataHex(">", ackData));

                // передаем кадр в буфер ответа
                body.write(frame.getBody());

                // проверка, что все данные получены
                if (frame.isFinalFrame()) {
                    // This is the only place the response is replaced; on a false return,
                    // getResponse still returns the earlier value.
                    response = body.toByteArray();

                    return true;
                }
            } else {
                // ошибка формата пакета
                // повторный запрос пакета
                byte[] nakData = new byte[]{AsciiCharacters.nak.getValue()};
                serial.write(nakData);

                repeat = true;
                continue;
            }
        }
    }

    public byte[] getResponse() {
        return response;
    }
}
