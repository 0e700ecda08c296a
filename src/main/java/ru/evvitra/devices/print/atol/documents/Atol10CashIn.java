/*
 * Builds a cash-in document from the receipt's operator and total, sends it to the printer driver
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

public class Atol10CashIn extends Atol10Document {

  public Atol10CashIn(AtolPrinter printer, Receipt receipt) {
    super(printer, receipt);
  }

  @Override
  public Atol10JsonResponse printContent() throws PrintException {
    CashInOut cashIn =
        new CashInOut(
            DocTypes.cashIn,
            new Operator(receipt.getWorkmanFioForPrint(), receipt.getWorkmanInn()),
            receipt.getTotalPrice().doubleValue());
    // Header elements go into preItems, so they print ahead of the cash-in body.
    cashIn.preItems.addAll(createAtolHeader());

    String params = atolPrinter.gson.toJson(cashIn);
    atolPrinter.fptr.setParam(65645, params);

    // A negative processJson result is handed to checkError. The reply is then read back from the
    // same parameter id that carried the request.
    if (atolPrinter.fptr.processJson() < 0) {
      atolPrinter.checkError();
    }

    params = atolPrinter.fptr.getParamString(65645);
    return atolPrinter.gson.fromJson(params, Atol10JsonResponse.class);
  }
}
