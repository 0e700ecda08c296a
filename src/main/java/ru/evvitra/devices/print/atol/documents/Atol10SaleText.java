/*
 * Prints a sale receipt on an ATOL printer as one non-fiscal text document. The base class header
 * and the receipt content, turned into text elements, go into a NonFiscalDocument, are serialized
 * with the printer's Gson, passed to the driver in parameter 65645 and run by processJson. The
 * driver's reply is read back from the same parameter. Bank slips and order receipts are printed
 * next, and that saved reply is returned.
 */
package ru.evvitra.devices.print.atol.documents;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.TextPrintBuffer;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.DocElement;
import ru.evvitra.devices.print.atol.api.DocElementText;
import ru.evvitra.devices.print.base.FiscalLine;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.TextPosition;

public class Atol10SaleText extends Atol10Document {

    public Atol10SaleText(AtolPrinter atolPrinter, Receipt receipt) {
        super(atolPrinter, receipt);
    }

    @Override
    public Atol10JsonResponse printContent() throws PrintException {
        List<DocElement> header = createAtolHeader();
        List<DocElement> body = createContentLines();

        ru.evvitra.devices.print.atol.api.NonFiscalDocument nonFiscalDocument = new ru.evvitra.devices.print.atol.api.NonFiscalDocument();
        nonFiscalDocument.items.addAll(header);
        nonFiscalDocument.items.addAll(body);
        String json = atolPrinter.gson.toJson(nonFiscalDocument);

        atolPrinter.fptr.setParam(65645, json);
        // A negative result from processJson marks a driver failure, and checkError is called only
        // in that case.
        if(atolPrinter.fptr.processJson() < 0){
            atolPrinter.checkError();
        }

        // The reply is read before the follow-up prints because they can set parameter 65645
        // again, as Atol10UniversalCheck does. Reading it here keeps the returned response tied to
        // this sale document.
        String res = atolPrinter.fptr.getParamString(65645);

        printAllBankSlips();

        // Order receipts are printed by a callback that builds an Atol10UniversalCheck with its
        // short constructor. That means no zero-position filtering and a single print per order
        // receipt.
        printOrderReceipts(atolPrinter.printSettings, () -> new Atol10UniversalCheck(atolPrinter, receipt).printContent());

        return atolPrinter.gson.fromJson(res,Atol10JsonResponse.class);
    }

    public List<DocElement> createContentLines() throws PrintException {
        List<DocElement> items = new ArrayList<>();
        // The buffer's printText is overridden to collect each piece of text as a DocElementText
        // in items. Output routed through printText therefore becomes document elements in emit
        // order instead of being printed directly.
        TextPrintBuffer textLinesBuilder = new TextPrintBuffer(atolPrinter.printerLineLength) {
            @Override
            public void printText(String text, boolean isDoubleWidth) {
                DocElementText textElement = new DocElementText();
                textElement.text = text;
                textElement.doubleWidth = isDoubleWidth;
                items.add(textElement);
            }
        };

        List<? extends PrinterLine> lines = createTextReceiptContentLines(atolPrinter.printerLineLength);
        for (PrinterLine line : lines) {
            // Lines that are neither TextPosition nor FiscalLine are skipped without output.
            if(line instanceof TextPosition){
                textLinesBuilder.printText(
                        ((TextPosition) line).text,
                        ((TextPosition) line).isDoubleWidth
                );
            }else if(line instanceof FiscalLine){
                FiscalLine fiscalLine = (FiscalLine) line;
                // For a fiscal line the key is built from the name, the quantity formatted by
                // NumbersUtils.printCount and the unit price as a double. The value is the already
                // computed total price, so nothing is multiplied here.
                textLinesBuilder.printKeyValue(
                        String.format(MULTIPLE_ITEMS_FORMAT,
                                fiscalLine.name,
                                NumbersUtils.printCount(fiscalLine.quantity),
                                fiscalLine.productPrice.doubleValue()),
                        String.format(CURRENCY_FORMAT, fiscalLine.totalPrice));
            }
        }

        return items;
    }

}
