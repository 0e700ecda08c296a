/*
 * Prints any receipt as plain text: header, content lines and additional info, then a cut. The
 * same rows are then reprinted and cut once for each extra copy.
 */
package ru.evvitra.devices.print.obnolor;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.R;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

public class ObnolorUniversalCheckDocumentImpl extends ObnolorDocument{
    /**
     * When true, a notice row is added and the content builder skips zero positions.
     */
    private final boolean notPrintEmptyPositions;
    /**
     * Number of copies printed after the first one. Zero or a negative value prints just one.
     */
    private final int copyCount;

    public ObnolorUniversalCheckDocumentImpl(ObnolorPrinter obnolorPrinter, Receipt receipt, boolean notPrintEmptyPositions, int copyCount) {
        super(obnolorPrinter, receipt);
        this.notPrintEmptyPositions = notPrintEmptyPositions;
        this.copyCount = copyCount;
    }

    public ObnolorUniversalCheckDocumentImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
        this.notPrintEmptyPositions = false;
        this.copyCount = 0;
    }

    @Override
    public PrintResult printContent() throws Exception {
        this.obnolorPrinter.printer.resetPrinter();

        List<TextPosition> textPositions = new ArrayList<>(createHeader(obnolorPrinter.printerLineLength,
                obnolorPrinter.isPrintOrganizationHeader(receipt)));
        if(notPrintEmptyPositions) {
            // The notice comes right after the header so the reader sees that zero rows were left
            // out.
            textPositions.add(TextPosition.create(context.getString(R.string.receipt_only_not_zeros_notification)));
        }
        textPositions.addAll(createUniversalTextReceiptContentLines(notPrintEmptyPositions, obnolorPrinter.printerLineLength));
        textPositions.addAll(createAdditionalInfo());

        printText(textPositions);
        cutPaper();

        if(copyCount > 0) {
            // Example: copyCount 1 gives the first print plus one loop pass, so two identical cut
            // receipts.
            for (int i = 0; i < copyCount; i++) {
                printText(textPositions);
                cutPaper();
            }
        }

        return new PrintResult();
    }
}
