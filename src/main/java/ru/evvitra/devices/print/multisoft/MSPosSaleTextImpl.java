/*
 * Prints a sale as a non-fiscal text document. The header and the text receipt lines are joined
 * into one list and printed inside a single unfiscal receipt, which is then followed by bank slips
 * and order receipts.
 */
package ru.evvitra.devices.print.multisoft;

import android.os.RemoteException;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

public class MSPosSaleTextImpl extends MSPosDocument {
    public MSPosSaleTextImpl(MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, RemoteException {
        openRec(MSPosEnums.RecType.Unfiscal);
        List<TextPosition> list = new ArrayList<>();
        list.addAll(createHeader(printer.printerLineLength, printer.isPrintOrganizationHeader(receipt)));
        list.addAll(createTextReceiptContentLines(printer.printerLineLength));
        printText(list);
        closeRec();

        // Runs after closeRec, so the slips are not part of the text receipt; each order receipt
        // then opens its own universal check document.
        printAllBankSlips();

        printOrderReceipts(printer.printSettings, () -> new MSPosUniversalCheckDocumentImpl(printer, core, receipt).printContent());

        return new PrintResult();
    }
}
