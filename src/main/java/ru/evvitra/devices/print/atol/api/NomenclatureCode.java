/*
 * Product code split into GTIN and serial, with tobacco as the default kind.
 */
package ru.evvitra.devices.print.atol.api;

public class NomenclatureCode {
    public NomenclatureCodeType type = NomenclatureCodeType.tobacco;
    public String gtin;
    public String serial;
}
