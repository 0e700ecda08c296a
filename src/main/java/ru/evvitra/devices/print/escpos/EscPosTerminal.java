/*
 * Prints the header followed by the one-piece bank slip text of each payment that has one, as a
 * single cut document.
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

public class EscPosTerminal extends EscPosDocument {

    public EscPosTerminal(ThermalPrinter printer, Receipt receipt) {
        super(printer, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {

        List<PrinterLine> allLines = new ArrayList<>();
        allLines.addAll(createHeader(thermalPrinter.printerLineLength, thermalPrinter.isPrintOrganizationHeader(receipt)));

        // Unlike the shift-closing document, which reads only the first payment, every payment's
        // slip is printed here in list order, each after one empty line.
        for (Payment payment : receipt.getPayments()) {
            if (!TextUtils.isEmpty(payment.getBankSleepOnePiece())) {
                allLines.add(TextPosition.create(""));
                // Each slip line becomes its own left-aligned TextPosition.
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
