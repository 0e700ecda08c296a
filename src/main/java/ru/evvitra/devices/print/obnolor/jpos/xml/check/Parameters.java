package ru.evvitra.devices.print.obnolor.jpos.xml.check;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Receipt parameters. PaymentType is the operation: 100 sale, 102 return, 105-108 the sell, buy,
 * sell return and buy return corrections. TaxVariant: 0 общая, 1 УСН доход, 2 УСН доход минус
 * расход, 3 ЕНВД, 4 ЕСХН, 5 патент; null leaves the device's own. Correction base date is
 * ddMMyyyy.
 */
@Root(name = "Parameters")
public class Parameters {
    @Attribute(required = false)
    public String CashierName;

    @Attribute(required = false)
    public String CashierVATIN;

    @Attribute(required = false)
    public int PaymentType;

    @Attribute(required = false)
    public Long TaxVariant;

    @Attribute(required = false)
    public String CustomerPhone;

    @Attribute(required = false)
    public String CustomerEmail;

    @Attribute(required = false)
    public String CorrectionBaseDate;

    @Attribute(required = false)
    public String CorrectionBaseNumber;
}
