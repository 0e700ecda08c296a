/*
 * Stands in for a slip printer: each written buffer is logged after cp866 decoding with NUL
 * characters removed, and open always succeeds.
 */
package ru.evvitra.devices.pay.sber.upos;

import java.io.IOException;

import timber.log.Timber;

public class PrinterEmulation {

    public void write(byte[] trnResponse) throws IOException {
        Timber.d(new String(trnResponse, "cp866").replaceAll("\0", ""));
    }

    public void close() throws IOException {}

    public boolean open(boolean printSlips) throws IOException {
        return true;
    }
}
