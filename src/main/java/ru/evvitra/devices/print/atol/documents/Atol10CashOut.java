/*
 * Builds a cash-out document from the receipt's operator and total, sends it to the printer driver
 * as JSON through fptr, and returns the driver's JSON reply parsed into Atol10JsonResponse.
 */
package ru.evvitra.devices.print.atol.documents;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.CashInOut;
import ru.evvitra.devices.print.atol.api.DocTypes;
import ru.evvitra.devices.print.atol.api.Operator;

public class Atol10CashOut extends Atol10Document {

  public Atol10CashOut(AtolPrinter printer, Receipt receipt) {
    super(printer, receipt);
  }

  @Override
  public Atol10JsonResponse printContent() throws PrintException {
    CashInOut cashOut =
        new CashInOut(
            DocTypes.cashOut,
            new Operator(receipt.getWorkmanFioForPrint(), receipt.getWorkmanInn()),
            receipt.getTotalPrice().doubleValue());
    // Header elements from createAtolHeader are placed in preItems, ahead of the cash-out body.
    cashOut.preItems.addAll(createAtolHeader());

    String params = atolPrinter.gson.toJson(cashOut);
    atolPrinter.fptr.setParam(65645, params);

    // A negative processJson result is passed to checkError. The reply is then read from the same
    // parameter id that was set with the request.
    if (atolPrinter.fptr.processJson() < 0) {
      atolPrinter.checkError();
    }

    params = atolPrinter.fptr.getParamString(65645);
    return atolPrinter.gson.fromJson(params, Atol10JsonResponse.class);
  }
}
