/*
 * Reprints a fiscal document already registered under the receipt's fiscal document number, then
 * adds the receipt comment, cuts the paper and prints bank slips. It returns the driver's reply to
 * the reprint request.
 */
package ru.evvitra.devices.print.atol.documents;

import android.text.TextUtils;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;

public class Atol10DocumentCopy extends Atol10Document {

    public Atol10DocumentCopy(AtolPrinter printer, Receipt receipt) {
        super(printer, receipt);
    }

    @Override
    public Atol10JsonResponse printContent() throws PrintException {
        // передаем номер в соответствующий параметр
        atolPrinter.fptr.setParam(65645, String.format("{ \"type\": \"printFnDocument\", \"fiscalDocumentNumber\": %s }", receipt.getFiscalDocumentId()));
        // вызываем обработку
        if (atolPrinter.fptr.processJson () < 0) {
            atolPrinter.checkError();
        }
        // Read here, before the later steps, because printAllBankSlips reuses the same JSON
        // parameter and would overwrite this reply.
        String json = atolPrinter.fptr.getParamString(65645);

        if (!TextUtils.isEmpty(receipt.getComment())) {
            atolPrinter.fptr.setParam(65538, 0);
            // Two leading newlines separate the comment from the reprinted document.
            atolPrinter.fptr.setParam(65536, "\n\n" + receipt.getComment());
            atolPrinter.fptr.printText();
        }

        cutPaper();

        printAllBankSlips();

        return atolPrinter.gson.fromJson(json, Atol10JsonResponse.class);
    }

}
