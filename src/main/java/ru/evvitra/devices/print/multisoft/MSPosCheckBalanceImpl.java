/*
 * Prints the balance-check report as a non-fiscal receipt. It compares the amounts entered by the
 * cashier with the amounts held by the register, showing the difference between them. All lines
 * are built first, and only then is an unfiscal receipt opened, printed and closed. The values
 * come from the CheckBalance attached to the receipt's additional info.
 */
package ru.evvitra.devices.print.multisoft;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.CheckBalance;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

public class MSPosCheckBalanceImpl extends MSPosDocument {

    public MSPosCheckBalanceImpl(MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException {
        List<TextPosition> texts = new ArrayList<>();
        // The header uses the configured line width and prints the organization block only when
        // the printer reports it is wanted for this receipt.
        texts.addAll(createHeader(printer.printerLineLength, printer.isPrintOrganizationHeader(receipt)));

        CheckBalance checkBalance = receipt.getAdditionalInfo().checkBalance;
        texts.add(TextPosition.create("Наличные:"));
        // Each keyValue call lays out a label and a formatted price within printerLineLength,
        // adding the lines it produces.
        texts.addAll(TextPosition.keyValue(" - указано кассиром:", NumbersUtils.printPrice(checkBalance.userCash), printer.printerLineLength, false));
        texts.addAll(TextPosition.keyValue(" - по ФР:", NumbersUtils.printPrice(checkBalance.systemCash), printer.printerLineLength, false));
        texts.addAll(TextPosition.keyValue(" - расхождение:", NumbersUtils.printPrice(checkBalance.diffCash), printer.printerLineLength, false));

        // With an integrated terminal, only the register's cashless amount and a note are printed,
        // and the totals block is skipped. Without one, both the cashless and the totals sections
        // get cashier, register and difference lines.
        if (checkBalance.isTerminalIntegration) {
            texts.add(TextPosition.create("По карте:"));
            texts.addAll(TextPosition.keyValue(" - по ФР:", NumbersUtils.printPrice(checkBalance.systemCashless), printer.printerLineLength, false));
            texts.add(TextPosition.create("   (используется инт. терминал)"));
        } else {
            texts.add(TextPosition.create("По карте:"));
            texts.addAll(TextPosition.keyValue(" - указано кассиром:", NumbersUtils.printPrice(checkBalance.userCashless), printer.printerLineLength, false));
            texts.addAll(TextPosition.keyValue(" - по ФР:", NumbersUtils.printPrice(checkBalance.systemCashless), printer.printerLineLength, false));
            texts.addAll(TextPosition.keyValue(" - расхождение:", NumbersUtils.printPrice(checkBalance.diffCashless), printer.printerLineLength, false));

            texts.add(TextPosition.create("Итого:"));
            texts.addAll(TextPosition.keyValue(" - указано кассиром:", NumbersUtils.printPrice(checkBalance.userTotal), printer.printerLineLength, false));
            texts.addAll(TextPosition.keyValue(" - по ФР:", NumbersUtils.printPrice(checkBalance.systemTotal), printer.printerLineLength, false));
            texts.addAll(TextPosition.keyValue(" - расхождение:", NumbersUtils.printPrice(checkBalance.diffTotal), printer.printerLineLength, false));
        }

        // The receipt is opened only after every line is built, so reading the figures happens
        // before anything is sent to the register.
        openRec(MSPosEnums.RecType.Unfiscal);

        printText(texts);

        // Closing finishes the non-fiscal receipt; the result carries no fiscal data.
        closeRec();

        return new PrintResult();
    }
}
