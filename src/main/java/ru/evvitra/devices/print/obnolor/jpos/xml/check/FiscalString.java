package ru.evvitra.devices.print.obnolor.jpos.xml.check;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.devices.print.IndustryInfo;

/**
 * One item. Tax is "none", "0", "10", "20", "10/110" or "20/120". SignCalculationObject is the
 * предмет расчёта (tag 1212) and SignMethodCalculation the способ расчёта (tag 1214).
 * receiptPosition and IndustryInfo (tag 1260, for marked goods) are not part of the XML.
 */
@Root(name = "FiscalString")
public class FiscalString {
    @Attribute(required = false)
    public String Name;

    @Attribute(required = false)
    public BigDecimal Quantity;

    @Attribute(required = false)
    public BigDecimal PriceWithDiscount;

    @Attribute(required = false)
    public BigDecimal SumWithDiscount;

    @Attribute(required = false)
    public String Tax;

    @Attribute(required = false)
    public int SignMethodCalculation;

    @Attribute(required = false)
    public int SignCalculationObject;

    public IndustryInfo IndustryInfo;

    public ReceiptPosition receiptPosition;
}
