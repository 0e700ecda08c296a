/*
 * Barcode element centered at scale 1 with its text hidden unless changed.
 */
package ru.evvitra.devices.print.atol.api;

public class DocElementBarcode extends DocElement {
    public DocElementType type = DocElementType.barcode;
    public Alignment alignment = Alignment.center;
    public double scale = 1;
    public boolean printText = false;

    public String barcode;
    public BarcodeType barcodeType;

    /**
     * Sets only the content and symbology; the other fields keep the defaults above.
     */
    public DocElementBarcode(String barcode, BarcodeType barcodeType) {
        this.barcode = barcode;
        this.barcodeType = barcodeType;
    }
}
