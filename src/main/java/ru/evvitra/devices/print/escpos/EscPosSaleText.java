/*
 * Prints a sale receipt as several jobs in order. First comes the logo, then the header and
 * receipt body as one cut document, then every bank slip. Last come the order receipts, each
 * printed as the logo followed by an EscPosUniversalCheck of the same receipt.
 */
package ru.evvitra.devices.print.escpos;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.PrinterLine;

public class EscPosSaleText extends EscPosDocument {

    public EscPosSaleText(ThermalPrinter tPrinter, Receipt receipt) {
        super(tPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {

        List<PrinterLine> allLines = new ArrayList<>();
        // Header
        allLines.addAll(createHeader(thermalPrinter.printerLineLength, thermalPrinter.isPrintOrganizationHeader(receipt)));

        // Body
        allLines.addAll(createTextReceiptContentLines(thermalPrinter.printerLineLength));
        // The logo is a separate job, so printing it before printLines puts it above the text on
        // paper, even though the lines are built first.
        printLogo(thermalPrinter.appContext, thermalPrinter.escPosPrinter);

        printLines(allLines);

        printAllBankSlips();

        // printOrderReceipts decides from the print settings how often this runs. The two-argument
        // constructor prints all positions once, with no extra copies.
        printOrderReceipts(thermalPrinter.printSettings, () -> {
            printLogo(thermalPrinter.appContext, thermalPrinter.escPosPrinter);
            new EscPosUniversalCheck(thermalPrinter, receipt).printContent();

        });

        return new PrintResult();
    }
}
