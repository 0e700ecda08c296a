// Stand-in for the ESC/POS printer library (com.dantsu.escposprinter), which is not served.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * ESC/POS command bytes written to a DeviceConnection.
 */
public class EscPosPrinterCommands {
    public static final int TEXT_ALIGN_LEFT = 0;
    public static final int TEXT_ALIGN_CENTER = 1;
    public static final int TEXT_ALIGN_RIGHT = 2;

    /** GS ! n: 0x00 normal, 0x10 double width, 0x11 double width and height. */
    public static final byte SIZE_NORMAL = 0x00;
    public static final byte SIZE_WIDE = 0x10;
    public static final byte SIZE_BIG = 0x11;

    private final DeviceConnection printerConnection;
    private final EscPosCharsetEncoding charsetEncoding;

    public EscPosPrinterCommands(DeviceConnection printerConnection, EscPosCharsetEncoding charsetEncoding) {
        this.printerConnection = printerConnection;
        this.charsetEncoding = charsetEncoding != null ? charsetEncoding : new EscPosCharsetEncoding("windows-1252", 16);
    }

    /**
     * Connects, resets the printer (ESC @) and selects the code table.
     */
    public EscPosPrinterCommands connect() throws EscPosConnectionException {
        this.printerConnection.connect();
        this.printerConnection.write(new byte[]{0x1B, 0x40});
        this.printerConnection.write(this.charsetEncoding.getCommand());
        return this;
    }

    public void disconnect() {
        this.printerConnection.disconnect();
    }

    public EscPosPrinterCommands setAlign(int align) {
        this.printerConnection.write(new byte[]{0x1B, 0x61, (byte) align});
        return this;
    }

    public EscPosPrinterCommands setBold(boolean bold) {
        this.printerConnection.write(new byte[]{0x1B, 0x45, (byte) (bold ? 1 : 0)});
        return this;
    }

    public EscPosPrinterCommands setSize(byte size) {
        this.printerConnection.write(new byte[]{0x1D, 0x21, size});
        return this;
    }

    /**
     * Text in the code page chosen at construction; characters it lacks come out as '?'.
     */
    public EscPosPrinterCommands printText(String text) {
        this.printerConnection.write(text.getBytes(Charset.forName(this.charsetEncoding.getName())));
        return this;
    }

    public EscPosPrinterCommands newLine() {
        this.printerConnection.write(new byte[]{0x0A});
        return this;
    }

    /**
     * ESC J n, in steps of at most 255 dots.
     */
    public EscPosPrinterCommands feedPaper(int dots) {
        while (dots > 0) {
            int step = Math.min(dots, 255);
            this.printerConnection.write(new byte[]{0x1B, 0x4A, (byte) step});
            dots -= step;
        }
        return this;
    }

    /** GS V 1: partial cut. */
    public EscPosPrinterCommands cutPaper() {
        this.printerConnection.write(new byte[]{0x1D, 0x56, 0x01});
        return this;
    }

    /**
     * Raster image bytes as made by bitmapToBytes (GS v 0 with its header).
     */
    public EscPosPrinterCommands printImage(byte[] rasterCommand) {
        this.printerConnection.write(rasterCommand);
        return this;
    }

    /**
     * QR code model 2 with the given module size (1-16) and error correction level M:
     * GS ( k functions 165, 167, 169, 180, 181.
     */
    public EscPosPrinterCommands printQRCode(String data, int moduleSize) {
        byte[] bytes = data.getBytes(Charset.forName("UTF-8"));
        int size = Math.max(1, Math.min(16, moduleSize));
        int len = bytes.length + 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00}, 0, 9);
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) size}, 0, 8);
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31}, 0, 8);
        out.write(new byte[]{0x1D, 0x28, 0x6B, (byte) (len & 0xFF), (byte) ((len >> 8) & 0xFF), 0x31, 0x50, 0x30}, 0, 8);
        out.write(bytes, 0, bytes.length);
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30}, 0, 8);
        this.printerConnection.write(out.toByteArray());
        return this;
    }

    public void send(int addWaitingTime) throws EscPosConnectionException {
        this.printerConnection.send(addWaitingTime);
    }
}
