package ru.evvitra.devices.print.atol.api;

/**
 * Symbol kind for DocElementBarcode; only EAN8 and EAN13 have a fixed length.
 */
public enum BarcodeType {
    EAN8,   //8 цифр
    EAN13,  //13 или 12 цифр
    CODE39, //Произвольная длина
    QR,     //Произвольная длина
    AZTEC //Произвольная длина
}
