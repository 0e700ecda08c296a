/*
 * Prints a sale or return as plain text for non-fiscal use. The receipt body is followed by a cut,
 * then all bank slips, then any order receipts, each printed as a universal text check.
 */
package ru.evvitra.devices.print.obnolor;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

public class ObnolorSaleTextDocumentImpl extends ObnolorDocument{

    public ObnolorSaleTextDocumentImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {
        // Resets the device before any text is sent.
        this.obnolorPrinter.printer.resetPrinter();

        List<TextPosition> textRows = new ArrayList<>();

        textRows.addAll(createHeader(obnolorPrinter.printerLineLength, obnolorPrinter.isPrintOrganizationHeader(receipt)));
        textRows.addAll(createTextReceiptContentLines(obnolorPrinter.printerLineLength));

        printText(textRows);
        cutPaper();

        printAllBankSlips();

        // Order receipts are printed only after the main receipt and the bank slips.
        printOrderReceipts(this.obnolorPrinter.printSettings,
                ()-> new ObnolorUniversalCheckDocumentImpl(this.obnolorPrinter, receipt).printContent());

        return new PrintResult();
    }
}
