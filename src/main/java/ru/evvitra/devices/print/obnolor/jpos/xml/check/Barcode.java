package ru.evvitra.devices.print.obnolor.jpos.xml.check;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/** A barcode printed inside the receipt, e.g. BarcodeType "QR". */
@Root(name = "Barcode")
public class Barcode {
    @Attribute(required = false)
    public String BarcodeType;

    @Attribute(required = false)
    public String Barcode;
}
