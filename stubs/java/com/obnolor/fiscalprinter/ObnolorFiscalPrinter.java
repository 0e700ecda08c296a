// Stand-in for the fiscal printer JavaPOS library (com.obnolor.fiscalprinter), which is not served.
package com.obnolor.fiscalprinter;

import jpos.FiscalPrinter;
import jpos.JposException;

/**
 * Wraps a JavaPOS FiscalPrinter control: the standard calls go straight to it, the printer's own
 * operations (fiscal storage tags, shift state, cut, correction receipts) through directIO.
 * Amounts are in hundredths, quantities in millionths.
 */
public class ObnolorFiscalPrinter {
    /** Shift states returned by readShiftState. */
    public static final int SHIFT_CLOSED = 0;
    public static final int SHIFT_EXPIRED = 2;

    private final FiscalPrinter printer;

    public ObnolorFiscalPrinter(FiscalPrinter printer) {
        this.printer = printer;
    }

    public void open(String logicalName) throws JposException {
        printer.open(logicalName);
    }

    public void claim(int timeout) throws JposException {
        printer.claim(timeout);
    }

    public void close() throws JposException {
        printer.close();
    }

    public int getState() {
        return printer.getState();
    }

    public void setDeviceEnabled(boolean enabled) throws JposException {
        printer.setDeviceEnabled(enabled);
    }

    public void resetPrinter() throws JposException {
        printer.resetPrinter();
    }

    public void setFiscalReceiptType(int type) throws JposException {
        printer.setFiscalReceiptType(type);
    }

    public void beginFiscalReceipt(boolean printHeader) throws JposException {
        printer.beginFiscalReceipt(printHeader);
    }

    public void printRecItem(String description, long price, int quantity, int vatInfo, long unitPrice, String unitName) throws JposException {
        printer.printRecItem(description, price, quantity, vatInfo, unitPrice, unitName);
    }

    public void printRecMessage(String message) throws JposException {
        printer.printRecMessage(message);
    }

    public void printRecCash(long amount) throws JposException {
        printer.printRecCash(amount);
    }

    public void printRecTotal(long total, long payment, String description) throws JposException {
        printer.printRecTotal(total, payment, description);
    }

    public void endFiscalReceipt(boolean printHeader) throws JposException {
        printer.endFiscalReceipt(printHeader);
    }

    public void printXReport() throws JposException {
        printer.printXReport();
    }

    public void printZReport() throws JposException {
        printer.printZReport();
    }

    public void beginNonFiscal() throws JposException {
        printer.beginNonFiscal();
    }

    public void printNormal(int station, String data) throws JposException {
        printer.printNormal(station, data);
    }

    public void endNonFiscal() throws JposException {
        printer.endNonFiscal();
    }

    /** Writes a fiscal storage tag for the next document (or the open one). */
    public void writeTag(int tag, String value) throws JposException {
        printer.directIO(FiscalPrinterService.DIO_WRITE_TAG, new int[]{tag}, value);
    }

    public int readShiftState() throws JposException {
        int[] data = new int[1];
        printer.directIO(FiscalPrinterService.DIO_READ_SHIFT_STATE, data, null);
        return data[0];
    }

    /** Opens the shift; the cashier is the one written by tag 1021 before. */
    public void openShift() throws JposException {
        printer.directIO(FiscalPrinterService.DIO_OPEN_SHIFT, new int[0], null);
    }

    public void cutPaper() throws JposException {
        printer.directIO(FiscalPrinterService.DIO_CUT_PAPER, new int[0], null);
    }

    /**
     * Correction receipt without items: type is the receipt type (FPTR_RT_SALES for income,
     * FPTR_RT_REFUND for its return, FPTR_RT_CASH_OUT for expense, FPTR_RT_CASH_IN for its
     * return), sums by payment kind; the base date and number go as tags 1178 and 1179 before.
     */
    public void printCorrectionReceipt(int type, long cash, long electronic, String reason) throws JposException {
        printer.directIO(FiscalPrinterService.DIO_PRINT_CORRECTION, new int[]{type, (int) cash, (int) electronic}, reason);
    }
}
