/*
 * Prints a shift close as plain text for a non-fiscal device or a receipt forced to be non-fiscal.
 * It opens an unfiscal receipt and prints the header, the comment and the first payment's bank
 * slip. No day-close command is sent to the core, so the register's shift state is unchanged.
 */
package ru.evvitra.devices.print.multisoft;

import android.text.TextUtils;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

public class MSPosCloseShiftText extends MSPosDocument {

    public MSPosCloseShiftText(MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException {
        // Unlike the balance report, the receipt is opened before the lines are built.
        openRec(MSPosEnums.RecType.Unfiscal);

        List<TextPosition> texts = new ArrayList<>();

        // The text variant prints the header, which the fiscal shift close omits.
        texts.addAll(createHeader(printer.printerLineLength, printer.isPrintOrganizationHeader(receipt)));

        if (!TextUtils.isEmpty(receipt.getComment()))
            texts.add(TextPosition.create(receipt.getComment()));

        if (receipt.getPayments() != null && !receipt.getPayments().isEmpty()) {
            // Only the first payment is used; the newlines leave blank lines above its slip text.
            Payment payment = receipt.getPayments().get(0);
            if (!TextUtils.isEmpty(payment.getBankSleepOnePiece())) {
                texts.add(TextPosition.create("\n\n\n" + payment.getBankSleepOnePiece()));
            }
        }

        printText(texts);

        closeRec();

        return new PrintResult();
    }
}
