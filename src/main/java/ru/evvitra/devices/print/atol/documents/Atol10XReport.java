/*
 * Prints an X report on an ATOL printer. It builds an XReport task whose Operator carries the
 * receipt worker's printable name and INN, serializes it with the printer's Gson and passes it to
 * the driver through processJson. The driver's reply is parsed from the same parameter into an
 * Atol10JsonResponse. The receipt supplies only the operator data.
 */
package ru.evvitra.devices.print.atol.documents;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.Operator;
import ru.evvitra.devices.print.atol.api.XReport;

public class Atol10XReport extends Atol10Document {

    public Atol10XReport(AtolPrinter atolPrinter, Receipt receipt) {
        super(atolPrinter, receipt);
    }

    @Override
    public Atol10JsonResponse printContent() throws PrintException {
        ru.evvitra.devices.print.atol.api.XReport xReport = new XReport(new Operator(
                receipt.getWorkmanFioForPrint(),
                receipt.getWorkmanInn()
        ));
        String xReportString = atolPrinter.gson.toJson(xReport);

        atolPrinter.fptr.setParam(65645, xReportString); // JSON task data parameter
        // A negative processJson result triggers checkError. Otherwise the reply is read back from
        // parameter 65645 below.
        if(atolPrinter.fptr.processJson() < 0){
            atolPrinter.checkError();
        }
        String res = atolPrinter.fptr.getParamString(65645);

        return atolPrinter.gson.fromJson(res,Atol10JsonResponse.class);
    }
}
