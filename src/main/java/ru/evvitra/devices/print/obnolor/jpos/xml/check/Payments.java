package ru.evvitra.devices.print.obnolor.jpos.xml.check;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import java.math.BigDecimal;

/** Sums paid by kind; null means none of that kind. */
@Root(name = "Payments")
public class Payments {
    @Attribute(required = false)
    public BigDecimal Cash;

    @Attribute(required = false)
    public BigDecimal ElectronicPayment;

    @Attribute(required = false)
    public BigDecimal AdvancePayment;

    @Attribute(required = false)
    public BigDecimal Credit;

    @Attribute(required = false)
    public BigDecimal CashProvision;
}
