/*
 * Sends a fiscal shift-close request for the receipt's operator. It first queries the shift state
 * and, when the reported value is zero, sends an open-shift request so that the close follows an
 * open shift. The receipt comment and the first payment's bank slip text, when non-empty, are
 * added as postItems after the close document. The driver's JSON reply is parsed into
 * Atol10JsonResponse.
 */
package ru.evvitra.devices.print.atol.documents;

import android.text.TextUtils;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.CloseShift;
import ru.evvitra.devices.print.atol.api.DocElementText;
import ru.evvitra.devices.print.atol.api.OpenShift;
import ru.evvitra.devices.print.atol.api.Operator;

public class Atol10CloseShift extends Atol10Document {
  public Atol10CloseShift(AtolPrinter printer, Receipt receipt) {
    super(printer, receipt);
  }

  @Override
  public Atol10JsonResponse printContent() throws PrintException {
    // запросим состояние смены; если смена закрыта, сначала откроем её
    atolPrinter.fptr.setParam(65587, 14);
    atolPrinter.fptr.queryData();
    // Errors from the state query are checked before its result is read.
    atolPrinter.checkError();
    if ((int) atolPrinter.fptr.getParamInt(65592) == 0) {
      openShift();
    }

    // печатаем
    CloseShift closeShift =
        new CloseShift(
            new Operator(receipt.getWorkmanFioForPrint(), receipt.getWorkmanInn()));

    if (!TextUtils.isEmpty(receipt.getComment())) {
      DocElementText header = new DocElementText();
      // Three leading newlines separate the comment from the report printed above it.
      header.text = "\n\n\n" + receipt.getComment();
      header.doubleHeight = false;
      closeShift.postItems.add(header);
    }

    // Only the first payment's slip text is printed; any other payments are ignored.
    if (receipt.getPayments() != null && !receipt.getPayments().isEmpty()) {
      Payment payment = receipt.getPayments().get(0);
      if (!TextUtils.isEmpty(payment.getBankSleepOnePiece())) {
        DocElementText header = new DocElementText();
        header.text = "\n\n\n" + payment.getBankSleepOnePiece();
        header.doubleHeight = false;
        closeShift.postItems.add(header);
      }
    }

    String params = atolPrinter.gson.toJson(closeShift);
    atolPrinter.fptr.setParam(65645, params);
    if (atolPrinter.fptr.processJson() < 0) {
      atolPrinter.checkError();
    }

    params = atolPrinter.fptr.getParamString(65645);
    return atolPrinter.gson.fromJson(params, Atol10JsonResponse.class);
  }

  /**
   * Sends an OpenShift request with the same operator. Its reply is not read back; only a negative
   * processJson result goes to checkError.
   */
  private void openShift() throws PrintException {
    OpenShift openShift =
        new OpenShift(
            new Operator(receipt.getWorkmanFioForPrint(), receipt.getWorkmanInn()));

    String params = atolPrinter.gson.toJson(openShift);
    atolPrinter.fptr.setParam(65645, params);
    if (atolPrinter.fptr.processJson() < 0) {
      atolPrinter.checkError();
    }
  }
}
