/*
 * Prints a receipt in the universal layout. It adds the header, an optional notice that zero
 * positions are omitted, the body lines and additional info. It prints them once, then prints the
 * same line list again copyCount times.
 */
package ru.evvitra.devices.print.escpos;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.R;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.TextPosition;

public class EscPosUniversalCheck extends EscPosDocument {
    /**
     * When true, the body skips empty positions and a notice line is added under the header.
     */
    private final boolean notPrintEmptyPositions;
    /**
     * Number of extra copies after the first print. The two-argument constructor sets 0, so the
     * receipt prints once.
     */
    private final int copyCount;

    public EscPosUniversalCheck(ThermalPrinter tPrinter, Receipt receipt, boolean notPrintEmptyPositions, int copyCount) {
        super(tPrinter, receipt);
        this.notPrintEmptyPositions = notPrintEmptyPositions;
        this.copyCount = copyCount;
    }
    public EscPosUniversalCheck(ThermalPrinter tPrinter, Receipt receipt) {
        super(tPrinter, receipt);
        this.notPrintEmptyPositions = false;
        this.copyCount = 0;
    }

    @Override
    public PrintResult printContent() throws Exception {

        List<PrinterLine> allLines = new ArrayList<>();
        allLines.addAll(createHeader(thermalPrinter.printerLineLength, thermalPrinter.isPrintOrganizationHeader(receipt)));

        if (notPrintEmptyPositions) {
            allLines.add(TextPosition.create(context.getString(R.string.receipt_only_not_zeros_notification)));
        }

        // Body
        allLines.addAll(createUniversalTextReceiptContentLines(notPrintEmptyPositions, thermalPrinter.printerLineLength));

        // Add additional received info to receipt
        allLines.addAll(createAdditionalInfo());

        printLines(allLines);

        // Auto print some copies
        if (copyCount > 0) {
            for (int i = 0; i < copyCount; i++) {
                // Each copy waits 7 seconds first. For example, copyCount 2 prints three times
                // with 14 seconds of pauses. The calling thread is blocked during the waits, and
                // an interruption propagates through printContent's throws clause.
                Thread.sleep(7_000);
                printLines(allLines);
            }
        }

        return new PrintResult();
    }
}
