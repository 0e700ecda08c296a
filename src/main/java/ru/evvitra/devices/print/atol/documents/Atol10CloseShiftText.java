/*
 * Prints the same extra text as a fiscal shift close, but as a non-fiscal document: the header,
 * then the receipt comment, then the first payment's bank slip text, each added only when
 * non-empty. No shift state is queried or changed. The JSON request goes to the driver and the
 * reply is parsed into Atol10JsonResponse.
 */
package ru.evvitra.devices.print.atol.documents;

import android.text.TextUtils;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.DocElementText;
import ru.evvitra.devices.print.atol.api.NonFiscalDocument;

public class Atol10CloseShiftText extends Atol10Document {
  public Atol10CloseShiftText(AtolPrinter printer, Receipt receipt) {
    super(printer, receipt);
  }

  @Override
  public Atol10JsonResponse printContent() throws PrintException {
    // печатаем
    NonFiscalDocument nonFiscalDoc = new NonFiscalDocument();
    nonFiscalDoc.items.addAll(createAtolHeader());

    if (!TextUtils.isEmpty(receipt.getComment())) {
      DocElementText header = new DocElementText();
      // Three leading newlines put blank lines between the header and the comment.
      header.text = "\n\n\n" + receipt.getComment();
      header.doubleHeight = false;
      nonFiscalDoc.items.add(header);
    }

    // A null or empty payment list skips the slip, and payments after the first are never printed.
    if (receipt.getPayments() != null && !receipt.getPayments().isEmpty()) {
      Payment payment = receipt.getPayments().get(0);
      if (!TextUtils.isEmpty(payment.getBankSleepOnePiece())) {
        DocElementText header = new DocElementText();
        header.text = "\n\n\n" + payment.getBankSleepOnePiece();
        header.doubleHeight = false;
        nonFiscalDoc.items.add(header);
      }
    }

    String params = atolPrinter.gson.toJson(nonFiscalDoc);
    atolPrinter.fptr.setParam(65645, params);

    if (atolPrinter.fptr.processJson() < 0) {
      atolPrinter.checkError();
    }

    params = atolPrinter.fptr.getParamString(65645);
    return atolPrinter.gson.fromJson(params, Atol10JsonResponse.class);
  }
}
