/*
 * Closes the shift on a fiscal register. It first checks the receipt and shift state, then prints
 * the receipt comment and the first payment's bank slip on a non-fiscal receipt. It then enables
 * automatic payout on day close and closes the day under the cashier's name. A check follows each
 * core call, so an error stops the steps after it.
 */
package ru.evvitra.devices.print.multisoft;

import android.os.RemoteException;
import android.text.TextUtils;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

public class MSPosCloseShift extends MSPosDocument {

    public MSPosCloseShift(MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, RemoteException {

        // Both state checks run before anything is printed, so a failure here leaves nothing
        // opened on the register.
        checkCheckState();
        checkShiftState();

        List<TextPosition> texts = new ArrayList<>();
        if (!TextUtils.isEmpty(receipt.getComment()))
            texts.add(TextPosition.create(receipt.getComment()));

        if (receipt.getPayments() != null && !receipt.getPayments().isEmpty()) {
            // Only the first payment's bank slip is printed; any further payments are ignored.
            Payment payment = receipt.getPayments().get(0);
            if (!TextUtils.isEmpty(payment.getBankSleepOnePiece())) {
                // The three leading newlines put blank lines between the comment and the slip
                // text.
                texts.add(TextPosition.create("\n\n\n" + payment.getBankSleepOnePiece()));
            }
        }

        openRec(MSPosEnums.RecType.Unfiscal);

        printText(texts);

        closeRec();

        // включаем автоматическую выплату при закрытии смены
        core.SetDayCloseAutoPayOut(true, exceptionCallback);
        exceptionCallback.check();

        // CloseDay runs only after the non-fiscal receipt is closed; MSPOSPrinter then reads the
        // warning flags for this close.
        core.CloseDay(receipt.getWorkmanFioForPrint(), exceptionCallback);
        exceptionCallback.check();

        return new PrintResult();
    }
}
