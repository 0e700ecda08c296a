package com.alnolix.pclservice;

/**
 * Barcode symbologies of the terminal's barcode reader with the ids the reader reports.
 */
public enum Symbologies {
    ICBarCode_Unknown(-1),
    ICBarCode_EAN13(1),
    ICBarCode_EAN8(2),
    ICBarCode_UPCA(3),
    ICBarCode_UPCE(4),
    ICBarCode_Code39(5),
    ICBarCode_Code128(6),
    ICBarCode_Interleaved2of5(7),
    ICBarCode_PDF417(8),
    ICBarCode_QRCode(9),
    ICBarCode_DataMatrix(10);

    private final int id;

    Symbologies(int id) {
        this.id = id;
    }

    public int toInt() {
        return id;
    }
}
