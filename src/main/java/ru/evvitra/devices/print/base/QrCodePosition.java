/*
 * Carries the text that a printer renders as a QR code.
 */
package ru.evvitra.devices.print.base;

public class QrCodePosition implements PrinterLine {
    public String text;

    public QrCodePosition(String text) {
        this.text = text;
    }
}
