package ru.evvitra.devices.print.obnolor;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.CheckBalance;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

/**
 * Cash and card balance comparison as a text document. CHECK_BALANCE receipts carry checkBalance
 * in their additional info.
 */
public class ObnolorCloseCheckBalanceImpl extends ObnolorDocument {

    public ObnolorCloseCheckBalanceImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {
        obnolorPrinter.printer.resetPrinter();
        int width = obnolorPrinter.printerLineLength;
        List<TextPosition> texts = new ArrayList<>(createHeader(width, obnolorPrinter.isPrintOrganizationHeader(receipt)));
        CheckBalance checkBalance = receipt.getAdditionalInfo().checkBalance;
        texts.add(TextPosition.create("Наличные:"));
        texts.addAll(TextPosition.keyValue(" - указано кассиром:", NumbersUtils.printPrice(checkBalance.userCash), width, false));
        texts.addAll(TextPosition.keyValue(" - по ФР:", NumbersUtils.printPrice(checkBalance.systemCash), width, false));
        texts.addAll(TextPosition.keyValue(" - расхождение:", NumbersUtils.printPrice(checkBalance.diffCash), width, false));
        texts.add(TextPosition.create("По карте:"));
        if (checkBalance.isTerminalIntegration) {
            texts.addAll(TextPosition.keyValue(" - по ФР:", NumbersUtils.printPrice(checkBalance.systemCashless), width, false));
            texts.add(TextPosition.create("   (используется инт. терминал)"));
        } else {
            texts.addAll(TextPosition.keyValue(" - указано кассиром:", NumbersUtils.printPrice(checkBalance.userCashless), width, false));
            texts.addAll(TextPosition.keyValue(" - по ФР:", NumbersUtils.printPrice(checkBalance.systemCashless), width, false));
            texts.addAll(TextPosition.keyValue(" - расхождение:", NumbersUtils.printPrice(checkBalance.diffCashless), width, false));
            texts.add(TextPosition.create("Итого:"));
            texts.addAll(TextPosition.keyValue(" - указано кассиром:", NumbersUtils.printPrice(checkBalance.userTotal), width, false));
            texts.addAll(TextPosition.keyValue(" - по ФР:", NumbersUtils.printPrice(checkBalance.systemTotal), width, false));
            texts.addAll(TextPosition.keyValue(" - расхождение:", NumbersUtils.printPrice(checkBalance.diffTotal), width, false));
        }
        printText(texts);
        cutPaper();
        return new PrintResult();
    }
}
