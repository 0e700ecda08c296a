/*
 * Prints a receipt in the mode without a fiscal storage, through step-by-step JavaPOS receipt
 * calls instead of a check package. It prepares that mode and prints the header, then sets the
 * receipt type and opens the receipt. Text lines become messages and fiscal lines become items,
 * then totals are printed per payment and the receipt is closed. Bank slips and extra order
 * receipts follow.
 */
package ru.evvitra.devices.print.obnolor;

import java.util.List;

import jpos.FiscalPrinterConst;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.FiscalLine;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.TextPosition;

public class ObnolorDocumentSaleWithoutFnImpl extends ObnolorDocument {

  public ObnolorDocumentSaleWithoutFnImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
    super(obnolorPrinter, receipt);
  }

  @Override
  public PrintResult printContent() throws Exception {
    prepareWithoutFn(obnolorPrinter.printer, true);
    printText(createHeader(obnolorPrinter.printerLineLength, obnolorPrinter.isPrintOrganizationHeader(receipt)));

    // Печать чека
    obnolorPrinter.printer.setFiscalReceiptType(
      receipt.getDocumentType() == DocType.SALE
        ? FiscalPrinterConst.FPTR_RT_SALES
        : FiscalPrinterConst.FPTR_RT_REFUND
    );
    // The receipt type is set above, before the receipt is opened. Only SALE is printed as sales,
    // and every other document type, corrections included, is printed as a refund.
    obnolorPrinter.printer.beginFiscalReceipt(false);

    List<PrinterLine> lines = createBodyLines(obnolorPrinter.printerLineLength, true, true);
    for (PrinterLine line : lines) {
      if (line instanceof TextPosition) {
        TextPosition tp = (TextPosition) line;
        obnolorPrinter.printer.printRecMessage(tp.text);
      } else if (line instanceof FiscalLine) {
        FiscalLine fl = (FiscalLine) line;
        // Money is passed in hundredths and quantity in millionths, with any remaining fraction
        // dropped by intValue. For example, a price of 12.34 becomes 1234 and a quantity of 1.5
        // becomes 1500000. The tax argument is 0 and the unit name is empty.
        obnolorPrinter.printer.printRecItem(
          fl.name,
          fl.totalPrice.movePointRight(2).intValue(),
          fl.quantity.movePointRight(6).intValue(),
          0,
          fl.productPrice.movePointRight(2).intValue(),
          ""
        );
      }
    }

    // With no payments, a single zero total is still printed so the receipt can be closed.
    // Otherwise cash, electronic and counteroffer payments go out with descriptions "0", "1" and
    // "2", and other payment types are skipped.
    if (receipt.getPayments().isEmpty()) {
      obnolorPrinter.printer.printRecTotal(0, 0, "0");
    } else {
      List<Payment> paymentList = receipt.getPayments();
      for (Payment p : paymentList) {
        switch (p.getPaymentType()) {
          case CASH:
            obnolorPrinter.printer.printRecTotal(0, p.getMoney().movePointRight(2).intValue(), "0");
            break;
          case ELECTRON:
            obnolorPrinter.printer.printRecTotal(0, p.getMoney().movePointRight(2).intValue(), "1");
            break;
          case COUNTEROFFER:
            obnolorPrinter.printer.printRecTotal(0, p.getMoney().movePointRight(2).intValue(), "2");
            break;
        }
      }
    }

    obnolorPrinter.printer.endFiscalReceipt(false);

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
}
