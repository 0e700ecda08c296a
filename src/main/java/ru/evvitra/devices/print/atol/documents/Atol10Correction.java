/*
 * Sends a fiscal correction document built from the receipt. The receipt's document type picks the
 * correction kind, and its tax mode and first payment fill the taxation and payment fields.
 * AdditionalInfo supplies the correction base date, the base number and the self or instruction
 * kind. The header goes into preItems, the request is sent as JSON, and the driver's reply is
 * parsed into Atol10JsonResponse.
 */
package ru.evvitra.devices.print.atol.documents;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.Correction;
import ru.evvitra.devices.print.atol.api.CorrectionType;
import ru.evvitra.devices.print.atol.api.Operator;
import ru.evvitra.devices.print.atol.api.PaymentsTypes;

public class Atol10Correction extends Atol10Document {

  public Atol10Correction(AtolPrinter printer, Receipt receipt) {
    super(printer, receipt);
  }

  @Override
  public Atol10JsonResponse printContent() throws PrintException {
    AdditionalInfo ai = receipt.getAdditionalInfo();
    Correction correction =
        new Correction(
            new Operator(receipt.getWorkmanFioForPrint(), receipt.getWorkmanInn()));

    correction.preItems.addAll(createAtolHeader());

    CorrectionType convertedCorrectionType;
    // Only the four correction document types are accepted; any other type throws PrintException
    // before anything is sent to the printer.
    switch (receipt.getDocumentType()) {
      case SELL_CORRECTION:
        convertedCorrectionType = CorrectionType.sellCorrection;
        break;
      case BUY_CORRECTION:
        convertedCorrectionType = CorrectionType.buyCorrection;
        break;
      case SELL_RETURN_CORRECTION:
        convertedCorrectionType = CorrectionType.sellReturnCorrection;
        break;
      case BUY_RETURN_CORRECTION:
        convertedCorrectionType = CorrectionType.buyReturnCorrection;
        break;
      default:
        throw new PrintException(PrintExceptionType.ETC, "Неверный тип корреткировки");
    }
    correction.type = convertedCorrectionType;
    correction.taxationType = convertTaxationMode(receipt.getTaxMode());

    // Only the first payment is used. CASH maps to cash and every other payment type to
    // electronically, so a card payment of 150.00 is sent as electronically with 150.0. A null or
    // empty list throws.
    List<Payment> payments = receipt.getPayments();
    if (payments != null && !payments.isEmpty()) {
      Payment payment = payments.get(0);
      PaymentsTypes convertedPaymentType;
      if (payment.getPaymentType() == PaymentType.CASH) {
        convertedPaymentType = PaymentsTypes.cash;
      } else {
        convertedPaymentType = PaymentsTypes.electronically;
      }
      correction.payments.add(
          new ru.evvitra.devices.print.atol.api.Payment(
              convertedPaymentType, payment.getValue().doubleValue()));
    } else {
      throw new PrintException(PrintExceptionType.ETC, "В чеке коррекции нет оплаты");
    }

    // A missing base date falls back to the current date, formatted as year, month and day
    // separated by dots.
    correction.correctionBaseDate =
        new SimpleDateFormat("yyyy.MM.dd").format(ai.date != null ? ai.date : new Date());
    // An empty or null number is sent as null rather than as an empty string.
    correction.correctionBaseNumber =
        !TextUtils.isEmpty(ai.getNumber()) ? ai.getNumber() : null;
    // Only SELF maps to self; any other value, including null, becomes instruction.
    correction.correctionType =
        ai.correctionSelfType == CorrectionSelfType.SELF
            ? ru.evvitra.devices.print.atol.api.CorrectionSelfType
                .self
            : ru.evvitra.devices.print.atol.api.CorrectionSelfType
                .instruction;

    String params = atolPrinter.gson.toJson(correction);
    atolPrinter.fptr.setParam(65645, params);
    if (atolPrinter.fptr.processJson() < 0) {
      atolPrinter.checkError();
    }

    params = atolPrinter.fptr.getParamString(65645);
    return atolPrinter.gson.fromJson(params, Atol10JsonResponse.class);
  }
}
