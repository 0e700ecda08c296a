/*
 * Polls a scale for one weight reading over a synchronous USB serial link. getWeight first calls
 * requestCommand, which writes 0x05 and waits for a one-byte answer. It then writes 0x11 and reads
 * until 15 bytes have come in or 5000 ms have passed. The status byte at index 2 and the six
 * characters at indexes 4 to 9 of that reply become a ScaleWeight. Failures surface as
 * IOException, or as NumberFormatException when the weight text is not a number.
 */
package ru.evvitra.devices.scales.cas;

import com.felhr.usbserial.UsbSerialDevice;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import ru.evvitra.devices.scales.ScaleWeight;
import ru.evvitra.devices.utils.DevicesUtils;

public class CASPacketBuffer {
    /**
     * Length of one reply; the receive buffer is allocated to exactly this size.
     */
    public static final int PACKET_SIZE = 15;

    public static final int RES_TIMEOUT = 5000;

    private boolean isDebug;

    public CASPacketBuffer(
            boolean isDebug) {
        this.isDebug = isDebug;
    }

    public ScaleWeight getWeight(UsbSerialDevice usbSerialDevice) throws IOException {
        requestCommand(usbSerialDevice);

        final byte[] witCmd = new byte[]{0x11};

        if (isDebug) {
            System.out.println(">>> " + DevicesUtils.bytesToHex(witCmd));
        }

        // Sent only after requestCommand returns normally, because that method throws when no
        // usable answer byte arrives.
        usbSerialDevice.syncWrite(witCmd, 1000);

        final ByteBuffer byteBuffer = ByteBuffer.allocate(PACKET_SIZE);
        // The loop stops once 5000 ms have passed since the start time.
        final long resStartTime = System.currentTimeMillis();
        int totalRead = 0;
        do {
            final byte[] readBuffer = new byte[32];
            final int read = usbSerialDevice.syncRead(readBuffer, 1000);
            if (read > 0) {
                // Bytes beyond the first 15 are not stored.
                byteBuffer.put(readBuffer, 0, Math.min(read, byteBuffer.remaining()));
                // totalRead counts every byte received, including ones that did not fit. For
                // example, reads of 10 and then 8 bytes store 15 but count 18, which ends the
                // loop.
                totalRead += read;
            }
        } while (totalRead < PACKET_SIZE
                & System.currentTimeMillis() - resStartTime < RES_TIMEOUT);

        // array() returns the whole 15-byte backing array, with zeros in any tail that was not
        // filled.
        final byte[] packBytes = byteBuffer.array();
        if (isDebug) {
            System.out.println("<<< " + new String(packBytes));
            System.out.println("<<< " + DevicesUtils.bytesToHex(packBytes));
        }

        // Checked after the debug dump, so a short reply is still printed.
        if (totalRead < PACKET_SIZE) {
            throw new IOException("Res is not correct");
        }

        final byte statusByte = packBytes[2];
        final boolean isStable = statusByte == ('s') || statusByte == ('S');

        final String strWeight = new String(Arrays.copyOfRange(packBytes, 4, 10));

        // Here a weight that is not a number throws NumberFormatException to the caller, whereas
        // the passive buffer drops such packets.
        double value = Double.parseDouble(strWeight.trim());

        return new ScaleWeight(
                isStable,
                value);
    }

    /**
     * Makes two attempts (i = 1 and 2), each writing 0x05 and reading one byte with a 1000 ms
     * timeout. A received byte from 0 to 127 is returned; no byte, or a negative one (0x80 to
     * 0xFF), moves on to the next attempt. After both attempts fail, the method throws.
     */
    private int requestCommand(UsbSerialDevice usbSerialDevice) throws IOException {
        final byte[] reqCommand = new byte[]{0x05};
        final byte[] response = new byte[1];

        for (int i = 1; i < 3; i++) {
            usbSerialDevice.syncWrite(reqCommand, 1000);

            if (isDebug) {
                System.out.println(">>> " + DevicesUtils.bytesToHex(reqCommand));
            }

            final int ackRead = usbSerialDevice.syncRead(response, 1000);

            if (isDebug) {
                System.out.println("<<< " + DevicesUtils.bytesToHex(response));
            }

            if (ackRead > 0 && response[0] > -1) {
                return response[0];
            }
        }

        throw new IOException("enq ack error");
    }

}
