/*
 * Prints bank terminal slips on an ATOL printer as one non-fiscal document. The base class header
 * comes first, followed by one text element for each receipt payment holding that payment's
 * one-piece slip text. The document is sent as JSON in parameter 65645 and run with processJson,
 * and the reply read from that parameter is parsed into an Atol10JsonResponse.
 */
package ru.evvitra.devices.print.atol.documents;

import java.util.List;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.DocElementText;

public class Atol10Terminal extends Atol10Document {

    public Atol10Terminal(AtolPrinter atolPrinter, Receipt receipt) {
        super(atolPrinter, receipt);
    }

    @Override
    public Atol10JsonResponse printContent() throws PrintException {

        ru.evvitra.devices.print.atol.api.NonFiscalDocument nonFiscalDocument = new ru.evvitra.devices.print.atol.api.NonFiscalDocument();
        nonFiscalDocument.items.addAll(createAtolHeader());

        List<Payment> payments = receipt.getPayments();
        // Elements follow the order of the payment list. An empty list produces a document with
        // only the header.
        for (Payment payment : payments) {
            DocElementText textElement = new DocElementText();
            textElement.text = payment.getBankSleepOnePiece();
            nonFiscalDocument.items.add(textElement);
        }

        String docString = atolPrinter.gson.toJson(nonFiscalDocument);

        atolPrinter.fptr.setParam(65645, docString);
        if(atolPrinter.fptr.processJson() < 0){
            atolPrinter.checkError();
        }

        String res = atolPrinter.fptr.getParamString(65645);

        return atolPrinter.gson.fromJson(res,Atol10JsonResponse.class);
    }
}
