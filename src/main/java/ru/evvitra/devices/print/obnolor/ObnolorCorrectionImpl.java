package ru.evvitra.devices.print.obnolor;

import com.obnolor.fiscalprinter.ObnolorFiscalPrinter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jpos.FiscalPrinterConst;
import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.obnolor.jpos.FFD105Documents;

/**
 * ФФД 1.05 correction receipt: no items, only the sum of the first payment (cash, or electronic
 * for any other kind), the correction kind (self or by instruction) and the base document.
 */
public class ObnolorCorrectionImpl extends ObnolorDocument {

    public ObnolorCorrectionImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {
        ObnolorFiscalPrinter printer = obnolorPrinter.printer;
        int type;
        switch (receipt.getDocumentType()) {
            case SELL_CORRECTION:
                type = FiscalPrinterConst.FPTR_RT_SALES;
                break;
            case SELL_RETURN_CORRECTION:
                type = FiscalPrinterConst.FPTR_RT_REFUND;
                break;
            case BUY_CORRECTION:
                type = FiscalPrinterConst.FPTR_RT_CASH_OUT;
                break;
            case BUY_RETURN_CORRECTION:
                type = FiscalPrinterConst.FPTR_RT_CASH_IN;
                break;
            default:
                throw new PrintException(PrintExceptionType.ETC, "Неверный тип корректировки");
        }
        List<Payment> payments = receipt.getPayments();
        if (payments == null || payments.isEmpty()) {
            throw new PrintException(PrintExceptionType.ETC, "В чеке коррекции нет оплаты");
        }
        Payment payment = payments.get(0);
        long sum = payment.getMoney().setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).longValueExact();
        boolean cash = payment.getPaymentType() == PaymentType.CASH;

        prepare(printer);
        AdditionalInfo info = receipt.getAdditionalInfo();
        printer.writeTag(1173, info.correctionSelfType == CorrectionSelfType.SELF ? "0" : "1");
        printer.writeTag(1178, new SimpleDateFormat("dd.MM.yyyy").format(info.date != null ? info.date : new Date()));
        printer.writeTag(1179, info.getNumber());
        printer.printCorrectionReceipt(type, cash ? sum : 0, cash ? 0 : sum, info.getReason());
        return new PrintResult();
    }

    protected void prepare(ObnolorFiscalPrinter printer) throws Exception {
        new FFD105Documents().prepare(printer, receipt.getWorkmanFioForPrint(), receipt.getWorkmanInn());
    }
}
