package ru.evvitra.devices.print.obnolor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

/**
 * Shift close on a device that is not fiscal: the header, the receipt comment and the slip of
 * the first payment as text.
 */
public class ObnolorCloseShiftTextImpl extends ObnolorDocument {

    public ObnolorCloseShiftTextImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {
        obnolorPrinter.printer.resetPrinter();
        List<TextPosition> lines = new ArrayList<>(createHeader(obnolorPrinter.printerLineLength, obnolorPrinter.isPrintOrganizationHeader(receipt)));
        lines.addAll(commentAndSlip());
        printText(lines);
        cutPaper();
        return new PrintResult();
    }

    /** The comment, then the first payment's bank slip after blank lines. */
    List<TextPosition> commentAndSlip() {
        List<TextPosition> lines = new ArrayList<>();
        if (!TextUtils.isEmpty(receipt.getComment())) {
            lines.add(TextPosition.create(receipt.getComment()));
        }
        if (receipt.getPayments() != null && !receipt.getPayments().isEmpty()) {
            Payment payment = receipt.getPayments().get(0);
            if (!TextUtils.isEmpty(payment.getBankSleepOnePiece())) {
                lines.add(TextPosition.create("\n\n" + payment.getBankSleepOnePiece()));
            }
        }
        return lines;
    }
}
