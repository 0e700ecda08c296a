/*
 * Prints a non-fiscal reconciliation slip from the receipt's checkBalance figures. An anonymous
 * TextPrintBuffer, sized to the printer's line length, turns its text output into DocElementText
 * items collected in a list instead of printing them. The header from createAtolHeader and the
 * collected lines are then joined into a NonFiscalDocument. That document is sent to the driver as
 * JSON, and the reply is parsed into Atol10JsonResponse.
 */
package ru.evvitra.devices.print.atol.documents;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.CheckBalance;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.TextPrintBuffer;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.DocElement;
import ru.evvitra.devices.print.atol.api.DocElementText;
import ru.evvitra.devices.print.atol.api.NonFiscalDocument;

public class Atol10CheckBalance extends Atol10Document {

  public Atol10CheckBalance(AtolPrinter printer, Receipt receipt) {
    super(printer, receipt);
  }

  @Override
  public Atol10JsonResponse printContent() throws PrintException {
    // Without checkBalance data nothing is sent to the printer; the method fails at once with a
    // PrintException.
    CheckBalance balance = receipt.getAdditionalInfo().checkBalance;
    if (balance == null) {
      throw new PrintException(PrintExceptionType.ETC, "Ошибка печати чека сверки итогов");
    }
    List<DocElement> contentLines = new ArrayList<>();
    // Overriding printText captures each line, with its doubleHeight flag, into contentLines. This
    // lets the content be placed after the header, which is built later.
    TextPrintBuffer buf =
        new TextPrintBuffer(atolPrinter.printerLineLength) {
          @Override
          public void printText(String text, boolean doubleHeight) {
            DocElementText item = new DocElementText();
            item.text = text;
            item.doubleHeight = doubleHeight;
            contentLines.add(item);
          }
        };

    // The cash block is always printed: the cashier's figure, the system figure and their
    // difference, each formatted by NumbersUtils.printPrice.
    buf.printText("Наличные:");
    buf.printKeyValue(" - указано кассиром:", NumbersUtils.printPrice(balance.userCash));
    buf.printKeyValue(" - по ФР:", NumbersUtils.printPrice(balance.systemCash));
    buf.printKeyValue(" - расхождение:", NumbersUtils.printPrice(balance.diffCash));

    // With terminal integration, only the system card amount and a note line are printed. The
    // cashier's card figure, the card difference and the whole totals block are left out.
    if (balance.isTerminalIntegration) {
      buf.printText("По карте:");
      buf.printKeyValue(" - по ФР:", NumbersUtils.printPrice(balance.systemCashless));
      buf.printText("   (используется инт. терминал)");
    } else {
      buf.printText("По карте:");
      buf.printKeyValue(" - указано кассиром:", NumbersUtils.printPrice(balance.userCashless));
      buf.printKeyValue(" - по ФР:", NumbersUtils.printPrice(balance.systemCashless));
      buf.printKeyValue(" - расхождение:", NumbersUtils.printPrice(balance.diffCashless));

      buf.printText("Итого:");
      buf.printKeyValue(" - указано кассиром:", NumbersUtils.printPrice(balance.userTotal));
      buf.printKeyValue(" - по ФР:", NumbersUtils.printPrice(balance.systemTotal));
      buf.printKeyValue(" - расхождение:", NumbersUtils.printPrice(balance.diffTotal));
    }

    // The header is created after the content but added to items first, so it prints above the
    // reconciliation lines.
    List<DocElement> elements = createAtolHeader();

    NonFiscalDocument nonFiscalDoc = new NonFiscalDocument();
    nonFiscalDoc.items.addAll(elements);
    nonFiscalDoc.items.addAll(contentLines);

    String params = atolPrinter.gson.toJson(nonFiscalDoc);
    atolPrinter.fptr.setParam(65645, params);

    if (atolPrinter.fptr.processJson() < 0) {
      atolPrinter.checkError();
    }

    params = atolPrinter.fptr.getParamString(65645);
    return atolPrinter.gson.fromJson(params, Atol10JsonResponse.class);
  }
}
