/*
 * Plain result holder that Printer.print returns; every field starts as null or false until it is
 * set.
 */
package ru.evvitra.devices.print;

import java.util.List;

import ru.evvitra.devices.print.base.PrinterLine;

public class PrintResult {
    public List<PrinterLine> printableForm;
    public String fnWarningsText;
    public String fiscalDocumentId;
    public boolean isTcp;
    public boolean needContinuePrint;
}
