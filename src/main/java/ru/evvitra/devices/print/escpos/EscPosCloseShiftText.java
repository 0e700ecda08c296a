/*
 * Builds and prints a shift-closing text document as a single cut job. It adds the shared header,
 * then each line of the receipt comment, then the one-piece bank slip text of the first payment,
 * and sends the whole list through printLines.
 */
package ru.evvitra.devices.print.escpos;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.TextPosition;

public class EscPosCloseShiftText extends EscPosDocument {

    public EscPosCloseShiftText(ThermalPrinter tPrinter, Receipt receipt) {
        super(tPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {

        List<PrinterLine> allLines = new ArrayList<>();

        allLines.addAll(createHeader(thermalPrinter.printerLineLength, thermalPrinter.isPrintOrganizationHeader(receipt)));

        // TextUtils.isEmpty also covers a null comment. The comment is split on newlines so that
        // each part becomes its own TextPosition line.
        if (!TextUtils.isEmpty(receipt.getComment())) {
            String[] lines = receipt.getComment().split("\n");
            for (String line : lines) {
                allLines.add(TextPosition.create(line));
            }
        }

        // Only the first payment is read, and any further payments are not printed. Two empty
        // lines separate its slip text from the comment above.
        if (receipt.getPayments() != null && !receipt.getPayments().isEmpty()) {
            Payment payment = receipt.getPayments().get(0);
            if (!TextUtils.isEmpty(payment.getBankSleepOnePiece())) {
                allLines.add(TextPosition.create(""));
                allLines.add(TextPosition.create(""));
                String[] bankSlipTextLines = payment.getBankSleepOnePiece().split("\n");
                for (String bankLine : bankSlipTextLines) {
                    allLines.add(TextPosition.create(bankLine));
                }
            }
        }

        printLines(allLines);

        return new PrintResult();
    }
}
