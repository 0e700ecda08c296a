package ru.evvitra.devices.print.obnolor.jpos;

import android.text.TextUtils;

import com.obnolor.fiscalprinter.ObnolorFiscalPrinter;

import java.math.BigDecimal;

import jpos.FiscalPrinterConst;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.IndustryInfo;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.Barcode;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.CheckPackage;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.FiscalString;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.Payments;
import ru.evvitra.devices.print.obnolor.jpos.xml.check.TextString;

/**
 * Registers a CheckPackage (ФФД 1.05) on the fiscal printer: the receipt requisites go as fiscal
 * storage tags, the items and payments as JavaPOS receipt calls. Amounts are sent in hundredths
 * and quantities in millionths.
 */
public class FFD105Documents {
    static final int TAG_CASHIER = 1021;
    static final int TAG_CASHIER_INN = 1203;
    static final int TAG_CUSTOMER_CONTACT = 1008;
    static final int TAG_OPERATION = 1054;
    static final int TAG_TAX_SYSTEM = 1055;
    static final int TAG_CORRECTION_TYPE = 1173;
    static final int TAG_CORRECTION_DATE = 1178;
    static final int TAG_CORRECTION_NUMBER = 1179;
    static final int TAG_PAYMENT_OBJECT = 1212;
    static final int TAG_PAYMENT_METHOD = 1214;
    static final int TAG_INDUSTRY_INFO = 1260;

    /**
     * Leaves any unfinished receipt, opens the shift if it is closed and gives the cashier for the
     * next document. A shift open for more than 24 hours must be closed first.
     */
    public void prepare(ObnolorFiscalPrinter printer, String cashierName, String cashierInn) throws Exception {
        printer.resetPrinter();
        int shiftState = printer.readShiftState();
        if (shiftState == ObnolorFiscalPrinter.SHIFT_EXPIRED) {
            throw new PrintException(PrintExceptionType.ERROR_SHIFT_EXPIRED, "Смена превысила 24 часа");
        }
        if (shiftState == ObnolorFiscalPrinter.SHIFT_CLOSED) {
            writeCashier(printer, cashierName, cashierInn);
            printer.openShift();
        }
        writeCashier(printer, cashierName, cashierInn);
    }

    private void writeCashier(ObnolorFiscalPrinter printer, String cashierName, String cashierInn) throws Exception {
        printer.writeTag(TAG_CASHIER, cashierName);
        if (!TextUtils.isEmpty(cashierInn)) {
            printer.writeTag(TAG_CASHIER_INN, cashierInn);
        }
    }

    /**
     * Prints the receipt. For an electronic receipt the text strings are left out, as nothing is
     * printed on paper but the fiscal part.
     */
    public void processCheck(DocType docType, ObnolorFiscalPrinter printer, CheckPackage cp, boolean electronically) throws Exception {
        int operation = operation(docType);
        if (cp.Parameters.TaxVariant != null) {
            printer.writeTag(TAG_TAX_SYSTEM, String.valueOf(cp.Parameters.TaxVariant));
        }
        String contact = !TextUtils.isEmpty(cp.Parameters.CustomerPhone) ? cp.Parameters.CustomerPhone : cp.Parameters.CustomerEmail;
        if (!TextUtils.isEmpty(contact)) {
            printer.writeTag(TAG_CUSTOMER_CONTACT, contact);
        }
        printer.writeTag(TAG_OPERATION, String.valueOf(operation));
        if (docType.isCorrection()) {
            printer.writeTag(TAG_CORRECTION_TYPE, "0");
            printer.writeTag(TAG_CORRECTION_DATE, cp.Parameters.CorrectionBaseDate);
            printer.writeTag(TAG_CORRECTION_NUMBER, cp.Parameters.CorrectionBaseNumber);
        }
        // money comes in for income and for the return of an expense
        boolean income = operation == 1 || operation == 4;
        printer.setFiscalReceiptType(income ? FiscalPrinterConst.FPTR_RT_SALES : FiscalPrinterConst.FPTR_RT_REFUND);
        printer.beginFiscalReceipt(false);

        long total = 0;
        for (Object line : cp.Positions.FiscalStrings) {
            if (line instanceof FiscalString) {
                FiscalString fs = (FiscalString) line;
                printer.writeTag(TAG_PAYMENT_OBJECT, String.valueOf(fs.SignCalculationObject));
                printer.writeTag(TAG_PAYMENT_METHOD, String.valueOf(fs.SignMethodCalculation));
                if (fs.IndustryInfo != null) {
                    printer.writeTag(TAG_INDUSTRY_INFO, industryInfo(fs.IndustryInfo));
                }
                long sum = toHundredths(fs.SumWithDiscount);
                total += sum;
                printer.printRecItem(fs.Name, sum, fs.Quantity.movePointRight(6).intValue(), vatInfo(fs.Tax),
                        toHundredths(fs.PriceWithDiscount), "");
            } else if (line instanceof TextString && !electronically) {
                printer.printRecMessage(((TextString) line).Text);
            } else if (line instanceof Barcode && !electronically) {
                printer.printRecMessage(((Barcode) line).Barcode);
            }
        }

        Payments p = cp.Payments;
        boolean paid = false;
        paid |= pay(printer, total, p.Cash, "0");
        paid |= pay(printer, total, p.ElectronicPayment, "1");
        paid |= pay(printer, total, p.AdvancePayment, "2");
        paid |= pay(printer, total, p.Credit, "3");
        paid |= pay(printer, total, p.CashProvision, "4");
        if (!paid) {
            printer.printRecTotal(total, 0, "0");
        }
        printer.endFiscalReceipt(false);
    }

    private boolean pay(ObnolorFiscalPrinter printer, long total, BigDecimal amount, String type) throws Exception {
        if (amount == null || amount.signum() <= 0) {
            return false;
        }
        printer.printRecTotal(total, toHundredths(amount), type);
        return true;
    }

    /** Признак расчёта (tag 1054): 1 приход, 2 возврат прихода, 3 расход, 4 возврат расхода. */
    static int operation(DocType docType) {
        switch (docType) {
            case RETURN:
            case SELL_RETURN_CORRECTION:
                return 2;
            case BUY_CORRECTION:
                return 3;
            case BUY_RETURN_CORRECTION:
                return 4;
            default:
                return 1;
        }
    }

    /** Tax rate number of the printer: 1 20%, 2 10%, 3 0%, 4 без НДС, 5 20/120, 6 10/110. */
    static int vatInfo(String tax) throws PrintException {
        if (tax == null) return 4;
        switch (tax) {
            case "20":
                return 1;
            case "10":
                return 2;
            case "0":
                return 3;
            case "none":
                return 4;
            case "20/120":
                return 5;
            case "10/110":
                return 6;
            default:
                throw new PrintException(PrintExceptionType.ETC, "Неверная налоговая ставка");
        }
    }

    private static String industryInfo(IndustryInfo info) {
        return String.format("1262=%s;1263=%s;1264=%s;1265=%s", info.fois, info.date, info.number, info.industryAttribute);
    }

    static long toHundredths(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).longValueExact();
    }
}
