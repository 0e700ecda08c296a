/*
 * Prints a universal text receipt on an ATOL printer as a non-fiscal document. It holds the
 * header, an optional notice that zero positions are left out, the content lines and the
 * additional info lines. The JSON is built once, sent through parameter 65645 and processJson,
 * then sent again unchanged copyCount more times. The reply from the last run is parsed and
 * returned.
 */
package ru.evvitra.devices.print.atol.documents;

import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.R;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Alignment;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.DocElementText;
import ru.evvitra.devices.print.base.TextPosition;

public class Atol10UniversalCheck extends Atol10Document {

    /**
     * When true, the zero-position notice is printed and the content builder is asked to filter
     * positions. copyCount is the number of extra prints after the first.
     */
    private final boolean notPrintEmptyPositions;
    private final int copyCount;

    public Atol10UniversalCheck(AtolPrinter atolPrinter, Receipt receipt, boolean notPrintEmptyPositions, int copyCount) {
        super(atolPrinter, receipt);
        this.notPrintEmptyPositions = notPrintEmptyPositions;
        this.copyCount = copyCount;
    }

    /**
     * Used for order receipts in Atol10SaleText: no notice, no filtering and copyCount 0, so the
     * document prints exactly once.
     */
    public Atol10UniversalCheck(AtolPrinter atolPrinter, Receipt receipt) {
        super(atolPrinter, receipt);
        this.notPrintEmptyPositions = false;
        this.copyCount = 0;
    }

    @Override
    public Atol10JsonResponse printContent() throws PrintException {
        ru.evvitra.devices.print.atol.api.NonFiscalDocument nonFiscalDocument = new ru.evvitra.devices.print.atol.api.NonFiscalDocument();
        nonFiscalDocument.items.addAll(createAtolHeader());

        if(notPrintEmptyPositions)
            nonFiscalDocument.items.add(DocElementText.create(Alignment.left, context.getString(R.string.receipt_only_not_zeros_notification)));

        for (TextPosition textPosition : createUniversalTextReceiptContentLines(notPrintEmptyPositions, atolPrinter.printerLineLength)) {
            DocElementText textElement = DocElementText.create(Alignment.left, textPosition.text);
            // Content lines keep their double-width flag, while the additional info lines below
            // copy only their text.
            textElement.doubleWidth = textPosition.isDoubleWidth;
            nonFiscalDocument.items.add(textElement);
        }

        List<TextPosition> additionalLines = createAdditionalInfo();
        for (TextPosition line : additionalLines) {
            DocElementText textElement = DocElementText.create(Alignment.left, line.text);
            nonFiscalDocument.items.add(textElement);
        }


        String docString = atolPrinter.gson.toJson(nonFiscalDocument);

        atolPrinter.fptr.setParam(65645, docString);
        if(atolPrinter.fptr.processJson() < 0){
            atolPrinter.checkError();
        }

        String res = atolPrinter.fptr.getParamString(65645);

        // Each copy resends the identical JSON and overwrites res. With copyCount 2 the document
        // prints three times and the third reply is returned. A zero or negative copyCount skips
        // the loop.
        if(copyCount > 0) {
            for (int i = 0; i < copyCount; i++) {
                atolPrinter.fptr.setParam(65645, docString);
                if(atolPrinter.fptr.processJson() < 0){
                    atolPrinter.checkError();
                }
                res = atolPrinter.fptr.getParamString(65645);
            }
        }

        return atolPrinter.gson.fromJson(res,Atol10JsonResponse.class);
    }
}
