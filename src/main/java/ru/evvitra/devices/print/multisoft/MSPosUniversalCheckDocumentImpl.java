/*
 * Prints a receipt as a plain unfiscal text check. Its lines (header, optional notice, content
 * lines, additional info) are built once into one list and sent as a single document, then
 * reprinted copyCount more times.
 */
package ru.evvitra.devices.print.multisoft;

import android.os.RemoteException;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.R;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

public class MSPosUniversalCheckDocumentImpl extends MSPosDocument {
    /**
     * Passed to createUniversalTextReceiptContentLines, and when true it also adds a notice line
     * after the header.
     */
    private final boolean notPrintEmptyPositions;
    /**
     * Number of extra copies after the first print; 0 prints the document once.
     */
    private final int copyCount;

    public MSPosUniversalCheckDocumentImpl(MSPOSPrinter printer, IFiscalCore core, Receipt receipt, boolean notPrintEmptyPositions, int copyCount) {
        super(printer, core, receipt);
        this.notPrintEmptyPositions = notPrintEmptyPositions;
        this.copyCount = copyCount;
    }

    /**
     * Uses all positions and no extra copies; the sale documents build order receipts this way.
     */
    public MSPosUniversalCheckDocumentImpl(MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
        this.notPrintEmptyPositions = false;
        this.copyCount = 0;
    }

    @Override
    public PrintResult printContent() throws PrintException, RemoteException {
        List<TextPosition> mainPrinterLines = new ArrayList<>(createHeader(printer.printerLineLength, printer.isPrintOrganizationHeader(receipt)));
        if (notPrintEmptyPositions)
            mainPrinterLines.add(TextPosition.create(context.getString(R.string.receipt_only_not_zeros_notification)));
        mainPrinterLines.addAll(createUniversalTextReceiptContentLines(notPrintEmptyPositions, printer.printerLineLength));
        mainPrinterLines.addAll(createAdditionalInfo());

        openRec(MSPosEnums.RecType.Unfiscal);
        printText(mainPrinterLines);
        closeRec();

        // Example: copyCount 2 prints three identical documents, each in its own unfiscal receipt,
        // reusing the same line list.
        if (copyCount > 0) {
            for (int i = 0; i < copyCount; ++i) {
                openRec(MSPosEnums.RecType.Unfiscal);
                printText(mainPrinterLines);
                closeRec();
            }
        }

        return new PrintResult();
    }
}
