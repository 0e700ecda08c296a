package com.alnolix.pclservice;

import android.graphics.Bitmap;

/**
 * Printer and signature requests the terminal makes of the Android side during a transaction.
 */
public interface IPclServiceCallback {

    void shouldFeedPaper(int lines);

    void shouldCutPaper();

    void shouldAddSignature();

    int shouldStartReceipt(byte type);

    int shouldEndReceipt();

    void shouldPrintText(String text, byte font, byte position, byte scaleWidth, byte scaleHeight, byte bold, byte negative);

    void shouldPrintImage(Bitmap image, byte position);

    void shouldDoSignatureCapture(int maxHeight, int maxLength, int customerTimeoutSec, int signTimeoutSec, int sigInDataLen);

    void signatureTimeoutExceeded();

    void shouldPrintRawText(byte[] message, byte font, byte rotate, byte position, byte scaleWidth, byte scaleHeight, byte bold, byte negative);
}
