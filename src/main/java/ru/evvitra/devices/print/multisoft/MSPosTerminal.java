/*
 * Prints a receipt's bank terminal slips as one unfiscal document: the header, then one text line
 * per payment built from that payment's slip text.
 */
package ru.evvitra.devices.print.multisoft;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

public class MSPosTerminal extends MSPosDocument {

    public MSPosTerminal(final MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException {
        openRec(MSPosEnums.RecType.Unfiscal);
        List<TextPosition> textPositions = new ArrayList<>();
        textPositions.addAll(createHeader(printer.printerLineLength, printer.isPrintOrganizationHeader(receipt)));
        // A receipt with no payments prints only the header. Unlike the sale documents, no order
        // receipts or other slips follow.
        for (Payment payment : receipt.getPayments()) {
            textPositions.add(TextPosition.create(payment.getBankSleepOnePiece()));
        }
        printText(textPositions);

        closeRec();
        return new PrintResult();
    }
}
