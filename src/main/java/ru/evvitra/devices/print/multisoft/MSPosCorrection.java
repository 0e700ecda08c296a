/*
 * Prints a correction receipt on the fiscal core. It applies the receipt's taxation system and
 * opens a correction document through the inherited openRec. It then derives the correction kind
 * and the payment amounts from the receipt, and passes them to FNMakeCorrectionRec with the
 * reason, date and number from the additional info. closeRec finishes the document.
 */
package ru.evvitra.devices.print.multisoft;

import android.os.RemoteException;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;

public class MSPosCorrection extends MSPosDocument {

    public MSPosCorrection(MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, RemoteException {

        int taxCode = getTaxationCode(receipt.getTaxMode());
        // getTaxationCode returns 0 for tax modes it does not map; in that case the core's
        // taxation setting is left as it is.
        if(taxCode != 0) {
            core.SetTaxationUsing(taxCode, exceptionCallback);
            exceptionCallback.check();
        }

        // correction receipt
        openRec(MSPosEnums.RecType.CorrectionRec);

        AdditionalInfo additionalInfo = receipt.getAdditionalInfo();

        int recType = 0;

        // The receipt is already open here, so an unsupported document type or a missing payment
        // throws while it is still open. The next openRec discards it through checkCheckState.
        switch (receipt.getDocumentType()){
            case SELL_CORRECTION:
                recType = 1;
                break;
            case BUY_CORRECTION:
                recType = 3;
                break;
            case SELL_RETURN_CORRECTION:
                recType = 2;
                break;
            case BUY_RETURN_CORRECTION:
                recType = 4;
                break;
            default:
                throw new PrintException(PrintExceptionType.ETC, "Неверный тип корреткировки");
        }

        List<Payment> payments = receipt.getPayments();
        if (payments == null || payments.isEmpty()) {
            throw new PrintException(PrintExceptionType.ETC, "В чеке коррекции нет оплаты");
        }

        BigDecimal payCash = BigDecimal.ZERO;
        BigDecimal payCard = BigDecimal.ZERO;
        BigDecimal payCedit = BigDecimal.ZERO;
        BigDecimal payBOffset = BigDecimal.ZERO;
        BigDecimal payOther = BigDecimal.ZERO;

        // Only the first payment is used: CASH fills the cash amount, any other type fills the
        // card amount, and the other three amounts stay zero. For example, payments CASH 100 then
        // CARD 50 send cash 100 and card 0.
        Payment payment = payments.get(0);
        if (payment.getPaymentType() == PaymentType.CASH){
            payCash = payment.getMoney();
        }else{
            payCard = payment.getMoney();
        }

        // Gives 0 only for CorrectionSelfType.SELF; any other value, including null, gives 1.
        int selfType = additionalInfo.correctionSelfType == CorrectionSelfType.SELF
                ? 0 : 1;

        core.FNMakeCorrectionRec(
                recType,
                printPrice(payCash),
                printPrice(payCard),
                printPrice(payCedit),
                printPrice(payBOffset),
                printPrice(payOther),
                5,
                selfType,
                additionalInfo.getReason(),
                new SimpleDateFormat("yyyy.MM.dd").format(additionalInfo.date != null ? additionalInfo.date : new Date()),
                additionalInfo.getNumber(),
                exceptionCallback);

        closeRec();

        return new PrintResult();
    }
}
