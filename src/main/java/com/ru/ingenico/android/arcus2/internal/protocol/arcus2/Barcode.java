package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.UnsupportedEncodingException;

/**
 * Barcode text the terminal sends for the transaction (WRBARCODE:). Arcus2 collects the text of
 * each one through toString and stores it as the "barcode" extra at ENDTR.
 */
final class Barcode extends Arcus2ProtocolCommand {

    private String barcode = "";

    Barcode() {
        super(CommandType.WRITE_BARCODE);
    }

    @Override
    public void parseCommandData(byte[] data) {
        try {
            barcode = new String(data, commandType.length(), data.length - commandType.length(), "CP1251");
        } catch (UnsupportedEncodingException e) {
            barcode = new String(data, commandType.length(), data.length - commandType.length());
        }
    }

    @Override
    public String toString() {
        return barcode;
    }
}
