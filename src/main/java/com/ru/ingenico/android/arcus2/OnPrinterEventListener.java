/*
 * Callbacks that render receipt output: plain or styled text, bitmaps and raw bytes, with paper
 * feed, cutting and signature events, plus receipt start and end notifications. The nested types
 * give alignment, size multipliers and integer receipt kind codes. onStartReceipt returns an int
 * to its caller.
 */
package com.ru.ingenico.android.arcus2;

import android.graphics.Bitmap;

import com.alnolix.pclservice.Fonts;

public interface OnPrinterEventListener
{
    int onStartReceipt(int receiptType);

    void onEndReceipt();

    void onPrintText(String text);

    void onPrintText(String text, Fonts font, Alignment alignment, ScaleFactor widthFactor, ScaleFactor heightFactor, boolean italic, boolean underline);

    void onPrintImage(Bitmap image, Alignment alignment);

    void onPrintRawText(byte[] text, byte format, Fonts font, Alignment alignment, ScaleFactor widthFactor, ScaleFactor heightFactor, boolean italic, boolean underline);

    void onFeedPaper(int lineCount);

    void onCutPaper();

    void onAddSignature();

    void onSignatureCapture(int receipt, int address, Fonts font, int neededWidth, int neededHeight);

    void onSignatureTimeoutExpired();

    enum Alignment
    {
        CENTER,
        RIGHT,
        LEFT
    }

    enum ScaleFactor
    {
        X1,
        X2,
        X4;

        /**
         * Maps a numeric multiplier to its constant. Any value other than 1, 2 or 4, such as 0, 3
         * or a negative, falls back to X1 instead of failing.
         */
        public static ScaleFactor getScaleFactor(int newFactor)
        {
            switch (newFactor)
            {
                case 1:
                    return X1;
                case 2:
                    return X2;
                case 4:
                    return X4;
                default:
                    return X1;
            }
        }
    }

    /**
     * Integer receipt kind codes from 0 to 3, with -1 for a kind that is not known.
     */
    class ReceiptType
    {
        /**
         * Receipt for merchant
         */
        public static final int MERCHANT = 0;

        /**
         * Receipt for customer
         */
        public static final int CUSTOMER = 1;

        /**
         * General receipt
         */
        public static final int GENERAL = 2;

        /**
         * Fiscal receipt
         */
        public static final int FISCAL = 3;

        /**
         * Unknown receipt type
         */
        public static final int UNKNOWN = -1;

        private ReceiptType() {
            // non instantiable class
        }
    }
}
