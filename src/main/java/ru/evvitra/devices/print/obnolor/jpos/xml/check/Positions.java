package ru.evvitra.devices.print.obnolor.jpos.xml.check;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Root;

/**
 * Fiscal strings, text strings and barcodes of the receipt in printing order.
 */
@Root(name = "Positions")
public class Positions {
    @ElementListUnion({
            @ElementList(entry = "FiscalString", type = FiscalString.class, inline = true, required = false),
            @ElementList(entry = "TextString", type = TextString.class, inline = true, required = false),
            @ElementList(entry = "Barcode", type = Barcode.class, inline = true, required = false)
    })
    public List<Object> FiscalStrings = new ArrayList<>();
}
