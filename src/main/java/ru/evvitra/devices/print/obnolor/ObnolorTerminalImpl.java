/*
 * Prints the terminal day-end result as text: the header followed by each payment's bank slip,
 * then one cut.
 */
package ru.evvitra.devices.print.obnolor;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

public class ObnolorTerminalImpl extends ObnolorDocument {

    public ObnolorTerminalImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {
        this.obnolorPrinter.printer.resetPrinter();

        List<TextPosition> textRows = new ArrayList<>();

        textRows.addAll(createHeader(obnolorPrinter.printerLineLength, obnolorPrinter.isPrintOrganizationHeader(receipt)));
        // Each payment adds one row from its one-piece bank slip. With no payments, only the
        // header is printed.
        for (Payment payment: receipt.getPayments()) {
            textRows.add(TextPosition.create(payment.getBankSleepOnePiece()));
        }
        printText(textRows);
        cutPaper();

        return new PrintResult();
    }
}
