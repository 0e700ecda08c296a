/*
 * Sends a sale, return or correction receipt to the fiscal printer as one structured check
 * package. FFD105Documents is first prepared with the cashier name and tax number, and the header
 * text is printed. Then a CheckPackage is filled with parameters, one entry per body line, payment
 * amounts and, for corrections, the correction basis. Finally processCheck sends it. Bank slips
 * and any extra order receipts are printed after the check, and an empty PrintResult is returned.
 */
package ru.evvitra.devices.print.obnolor;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.SettlementMethod;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.IndustryInfo;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.FiscalLine;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.obnolor.jpos.FFD105Documents;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.CheckPackage;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.FiscalString;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.Parameters;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.Payments;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.Positions;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.TextString;

public class ObnolorDocumentSaleImpl extends ObnolorDocument {

  public ObnolorDocumentSaleImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
    super(obnolorPrinter, receipt);
  }

  @Override
  public PrintResult printContent() throws Exception {
    FFD105Documents d105 = new FFD105Documents();
    d105.prepare(
      obnolorPrinter.printer,
      receipt.getWorkmanFioForPrint(),
      receipt.getWorkmanInn()
    );
    // The header is printed as plain text before the check package is built and sent, so it comes
    // out ahead of the fiscal part.
    printText(createHeader(obnolorPrinter.printerLineLength, obnolorPrinter.isPrintOrganizationHeader(receipt)));

    // Печать чека
    CheckPackage cp = new CheckPackage();
    Parameters parameters = new Parameters();
    cp.Parameters = parameters;
    parameters.CashierName = receipt.getWorkmanFioForPrint();
    parameters.CashierVATIN = receipt.getWorkmanInn();
    parameters.PaymentType = convertDocType();
    // getTaxVariant yields null when the receipt has no tax mode or uses DEFAULT, and then
    // TaxVariant is left unset.
    Integer tv = getTaxVariant();
    if (tv != null) {
      parameters.TaxVariant = tv.longValue();
    }

    // At most one contact goes to the device, and a phone number wins over an email. When neither
    // is present, both fields are cleared explicitly.
    if (!TextUtils.isEmpty(receipt.getClientPhone())) {
      parameters.CustomerPhone = receipt.getClientPhone();
    } else if (!TextUtils.isEmpty(receipt.getClientEmail())) {
      parameters.CustomerEmail = receipt.getClientEmail();
    } else {
      parameters.CustomerPhone = null;
      parameters.CustomerEmail = null;
    }

    Positions positions = new Positions();
    cp.Positions = positions;

    // Both kinds of body line go into the same FiscalStrings list in their original order. Text
    // lines become TextString entries, fiscal lines become FiscalString entries, and any other
    // PrinterLine subtype is skipped.
    List<PrinterLine> lines = createBodyLines(obnolorPrinter.printerLineLength, true, true);
    for (PrinterLine line : lines) {
      if (line instanceof TextPosition) {
        TextPosition tp = (TextPosition) line;
        TextString ts = new TextString();
        ts.Text = tp.text;
        positions.FiscalStrings.add(ts);
      } else if (line instanceof FiscalLine) {
        FiscalLine fl = (FiscalLine) line;
        FiscalString fs = new FiscalString();
        fs.receiptPosition = fl.receiptPosition;
        fs.Name = fl.name;
        fs.Quantity = fl.quantity;
        fs.PriceWithDiscount = fl.productPrice;
        fs.SumWithDiscount = fl.totalPrice;
        fs.Tax = getTax(fl.taxNumberType);
        // Industry info is attached only when marking info exists and the marking type is a base
        // marking. Its request timestamp is formatted with the dd.MM.yyyy pattern.
        if (fl.markingType != MarkingType.NONE
            && fl.markingInfo != null
            && fl.markingType.isBaseMarking()
        ) {
          fs.IndustryInfo = IndustryInfo.forMarking(
            "dd.MM.yyyy",
            fl.markingInfo.getReqId(),
            fl.markingInfo.getReqTimestamp()
          );
        }
        fs.SignCalculationObject = obnolorPrinter.getProductTaxData(fl, obnolorPrinter.gson).paymentObject.code;
        // The settlement method goes through mapPaymentMethod, which throws NullPointerException
        // if the position has no method, because switching on a null enum does so.
        fs.SignMethodCalculation = mapPaymentMethod(fl.receiptPosition.getSettlementMethod());

        positions.FiscalStrings.add(fs);
      }
    }

    Payments payments = new Payments();
    cp.Payments = payments;
    List<Payment> paymentList = receipt.getPayments();
    // Each payment type writes one field, so a second payment of the same type replaces the first
    // rather than adding to it. Cash takes getMoney, while the other types take getValue. Payment
    // types not listed in the switch are ignored.
    for (Payment p : paymentList) {
      switch (p.getPaymentType()) {
        case CASH:
          payments.Cash = p.getMoney();
          break;
        case ELECTRON:
          payments.ElectronicPayment = p.getValue();
          break;
        case ADVANCE:
          payments.AdvancePayment = p.getValue();
          break;
        case CREDIT:
          payments.Credit = p.getValue();
          break;
        case COUNTEROFFER:
          payments.CashProvision = p.getValue();
          break;
      }
    }

    // For corrections, the base date is written as day, month and four-digit year with no
    // separators. The current date is used when the additional info carries none.
    if (receipt.getDocumentType().isCorrection()) {
      AdditionalInfo ai = receipt.getAdditionalInfo();
      SimpleDateFormat sf = new SimpleDateFormat("ddMMyyyy");
      String date = sf.format(ai.date != null ? ai.date : new Date());
      cp.Parameters.CorrectionBaseDate = date;
      cp.Parameters.CorrectionBaseNumber = ai.getNumber();
    }

    d105.processCheck(
      receipt.getDocumentType(),
      obnolorPrinter.printer,
      cp,
      receipt.isElectronically()
    );

    // Печать платёжек
    printAllBankSlips();

    // Печать дополнительного чека
    printOrderReceipts(
      obnolorPrinter.printSettings,
      () -> new ObnolorUniversalCheckDocumentImpl(
        obnolorPrinter,
        receipt
      ).printContent()
    );

    PrintResult result = new PrintResult();
    return result;
  }

  /**
   * Maps the document type to the numeric PaymentType code: SALE 100, RETURN 102, and the four
   * correction kinds 105 to 108. Any other type falls back to 100, the same as a sale.
   */
  private int convertDocType() {
    if (receipt.getDocumentType() == DocType.SALE) {
      return 100;
    } else if (receipt.getDocumentType() == DocType.RETURN) {
      return 102;
    } else if (receipt.getDocumentType() == DocType.SELL_CORRECTION) {
      return 105;
    } else if (receipt.getDocumentType() == DocType.BUY_CORRECTION) {
      return 106;
    } else if (receipt.getDocumentType() == DocType.SELL_RETURN_CORRECTION) {
      return 107;
    } else if (receipt.getDocumentType() == DocType.BUY_RETURN_CORRECTION) {
      return 108;
    }
    return 100;
  }

  /**
   * Maps the settlement methods listed to codes 1, 2, 3, 5, 6 and 7, and every other method to 4.
   * For example, PARTIAL_SETTLEMENT gives 5.
   */
  private int mapPaymentMethod(SettlementMethod sm) {
    switch (sm) {
      case FULL_PREPAYMENT:
        return 1;
      case PARTIAL_PREPAYMENT:
        return 2;
      case ADVANCE_PAYMENT:
        return 3;
      case PARTIAL_SETTLEMENT:
        return 5;
      case LEND:
        return 6;
      case LOAN_PAYMENT:
        return 7;
    }
    return 4;
  }

  /**
   * Turns a tax rate into the device's tax string. A missing type or value gives "none", and zero
   * gives "0". A rate of 18 or 20 gives "20", or "20/120" when tax is included; 10 gives "10", or
   * "10/110" when included. Any other rate, such as 12, throws PrintException.
   */
  public String getTax(TaxNumberType taxNumberType) throws PrintException {
    if (taxNumberType == null) return "none";
    if (taxNumberType.getTaxValue() == null) return "none";
    if (taxNumberType.getTaxValue().doubleValue() == 0.0) return "0";

    if (taxNumberType.isTaxIncluded()) {
      if (taxNumberType.getTaxValue().doubleValue() == 18.0 || taxNumberType.getTaxValue().doubleValue() == 20.0) {
        return "20/120";
      } else if (taxNumberType.getTaxValue().doubleValue() == 10.0) {
        return "10/110";
      }
    } else {
      if (taxNumberType.getTaxValue().doubleValue() == 18.0 || taxNumberType.getTaxValue().doubleValue() == 20.0) {
        return "20";
      } else if (taxNumberType.getTaxValue().doubleValue() == 10.0) {
        return "10";
      }
    }

    throw new PrintException(PrintExceptionType.ETC, "Неверная налоговая ставка");
  }

  /**
   * Returns null for a missing or DEFAULT tax mode and codes 1 to 5 for the listed modes; a mode
   * not listed returns 0. For example, PATENT gives 5.
   */
  private Integer getTaxVariant() {
    if (receipt.getTaxMode() == null) {
      return null;
    }
    int taxVariant = 0;
    switch (receipt.getTaxMode()) {
      case DEFAULT:
        return null;
      case SIMPLIFIED_INCOME:
        taxVariant = 1;
        break;
      case SIMPLIFIED_INCOME_OUTCOME:
        taxVariant = 2;
        break;
      case SINGLE_IMPUTED_INCOME:
        taxVariant = 3;
        break;
      case SINGLE_AGRICULTURE:
        taxVariant = 4;
        break;
      case PATENT:
        taxVariant = 5;
        break;
    }
    return taxVariant;
  }

}
