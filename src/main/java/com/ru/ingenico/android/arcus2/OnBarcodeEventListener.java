/*
 * Receives barcode reads, with the symbology as an enum, or as an int in the deprecated overload,
 * and reader closure.
 */
package com.ru.ingenico.android.arcus2;

import com.alnolix.pclservice.Symbologies;

public interface OnBarcodeEventListener
{

    void onBarcodeDataRead(final byte[] barcodeData, final Symbologies type);

    void onBarcodeReaderClosed();

    @Deprecated
    void onBarcodeDataRead(byte[] barcodeData, int typeId);
}
