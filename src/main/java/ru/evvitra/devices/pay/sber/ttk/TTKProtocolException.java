/*
 * Checked exception thrown when a TTK message fails its size, header or TLV parsing checks.
 */
package ru.evvitra.devices.pay.sber.ttk;

public class TTKProtocolException extends Exception{
    public TTKProtocolException(String message) {
        super(message);
    }
}
