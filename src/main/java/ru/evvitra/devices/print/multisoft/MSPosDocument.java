/*
 * Base class for documents printed on the fiscal core: subclasses implement printContent, and
 * print wraps it so remote failures become PrintException. It supplies shared steps that
 * subclasses chain together. openRec discards any unfinished receipt, opens the shift if needed
 * and opens a new receipt. closeRec finishes the receipt and may open the cash drawer. Tax-rate
 * mappings, number formatting, plain text output, slips and cash pay-in or pay-out documents are
 * built on these steps. Core calls take the printer's shared exceptionCallback and are usually
 * followed by its check().
 */
package ru.evvitra.devices.print.multisoft;

import android.os.RemoteException;
import android.text.TextUtils;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.enums.TaxMode;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.TextPrintBuffer;
import ru.evvitra.devices.print.base.PrintableDocument;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.QrCodePosition;
import ru.evvitra.devices.print.base.TextAlignment;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.obnolor.jpos.TextLine;

import timber.log.Timber;

public abstract class MSPosDocument extends PrintableDocument {

    protected MSPOSPrinter printer;
    protected IFiscalCore core;
    /**
     * Taken from the printer, so all documents of one printer share it. It is passed to each core
     * call, and check() is invoked right after to act on what the call reported.
     */
    protected final ExceptionCallback exceptionCallback;

    public MSPosDocument(MSPOSPrinter printer, IFiscalCore core, Receipt receipt){
        super(printer.context, receipt);
        this.exceptionCallback = printer.getExceptionCallback();
        this.printer = printer;
        this.core = core;
    }

    /**
     * Maps the receipt's tax mode to a core taxation code and returns 0 for any mode without one,
     * which printContent in the correction subclass treats as leaving taxation unchanged.
     */
    protected int getTaxationCode(TaxMode taxMode){
        switch (receipt.getTaxMode()){
            case COMMON:
                return MSPosEnums.TaxCode.Common;

            case SIMPLIFIED_INCOME:
                return MSPosEnums.TaxCode.Simplified;

            case SIMPLIFIED_INCOME_OUTCOME:
                return MSPosEnums.TaxCode.SimplifiedWithExpense;

            case SINGLE_IMPUTED_INCOME:
                return MSPosEnums.TaxCode.ENVD;

            case SINGLE_AGRICULTURE:
                return MSPosEnums.TaxCode.CommonAgricultural;

            case PATENT:
                return  MSPosEnums.TaxCode.Patent;

            default:
                return 0;

        }
    }

    // maps a tax rate to the fiscal core's tax number
    public int getTaxNum(TaxNumberType taxNumberType) throws PrintException {

        // A null rate or null value means no VAT, and zero maps to the 0% code. Values are
        // compared via doubleValue, so 20 and 20.00 take the same branch, and 18 maps to the same
        // code as 20. Included tax selects _20_120 or _10_110, otherwise _20 or _10. Unmatched
        // values such as 5 reach the PrintException at the end.
        if (taxNumberType == null) {
            return MSPosEnums.TaxNum._NO;
        }

        if (taxNumberType.getTaxValue() == null) {
            return MSPosEnums.TaxNum._NO;
        }
        else if (taxNumberType.getTaxValue().doubleValue() == 0) {
            return MSPosEnums.TaxNum._0;
        }
        else if (taxNumberType.isTaxIncluded()) {
            if (taxNumberType.getTaxValue().doubleValue() == 18 || taxNumberType.getTaxValue().doubleValue() == 20) {
                return MSPosEnums.TaxNum._20_120;
            }
            else if (taxNumberType.getTaxValue().doubleValue() == 10) {
                return MSPosEnums.TaxNum._10_110;
            }
        }
        else {
            if (taxNumberType.getTaxValue().doubleValue() == 18 || taxNumberType.getTaxValue().doubleValue() == 20) {
                return MSPosEnums.TaxNum._20;
            }
            else if (taxNumberType.getTaxValue().doubleValue() == 10) {
                return MSPosEnums.TaxNum._10;
            }
        }

        throw new PrintException(PrintExceptionType.ETC, "Неверная налоговая ставка");
    }
   /**
    * An alternative mapping onto TaxNumKg codes: a null rate or value gives VAT0. With tax
    * included, 3, 2, 1 and 0 map to SALES3 through SALES0; otherwise 20, 12 and 0 map to VAT20,
    * VAT12 and VAT0. Anything else, such as 10 included, throws.
    */
   public int getTaxNumKg(TaxNumberType taxNumberType) throws PrintException {

        if (taxNumberType == null) {
            return MSPosEnums.TaxNumKg.VAT0;
        }

        if (taxNumberType.getTaxValue() == null) {
            return MSPosEnums.TaxNumKg.VAT0;
        }
        else if (taxNumberType.isTaxIncluded()) {
            if (taxNumberType.getTaxValue().doubleValue() == 3) {
                return MSPosEnums.TaxNumKg.SALES3;
            }
            else if (taxNumberType.getTaxValue().doubleValue() == 2) {
                return MSPosEnums.TaxNumKg.SALES2;
            }
            else if (taxNumberType.getTaxValue().doubleValue() == 1) {
                return MSPosEnums.TaxNumKg.SALES1;
            }
            else if (taxNumberType.getTaxValue().doubleValue() == 0) {
                return MSPosEnums.TaxNumKg.SALES0;
            }
        }
        else {
            if (taxNumberType.getTaxValue().doubleValue() == 20) {
                return MSPosEnums.TaxNumKg.VAT20;
            }
            else if (taxNumberType.getTaxValue().doubleValue() == 12) {
                return MSPosEnums.TaxNumKg.VAT12;
            }
            else if (taxNumberType.getTaxValue().doubleValue() == 0) {
                return MSPosEnums.TaxNumKg.VAT0;
            }
        }

        throw new PrintException(PrintExceptionType.ETC, "Неверная налоговая ставка");
    }


    /**
     * Formats with the inherited COUNT_FORMAT and replaces every comma with a dot, so a locale
     * that yields "0,5" still sends "0.5" to the core.
     */
    protected String printCount(BigDecimal count){
        return COUNT_FORMAT.format(count).replace(",", ".");
    }

    /**
     * Same as printCount but with PRICE_FORMAT; for example, a formatted "99,90" is sent as
     * "99.90".
     */
    protected String printPrice(BigDecimal value){
        return PRICE_FORMAT.format(value).replace(",", ".");
    }

    /**
     * Lays the texts out through a TextPrintBuffer sized to the printer line length, whose
     * printText override only collects lines. Each collected line is then sent to the core with
     * flag 0, while centering is left to the buffer's printCenterText. Entries with null text are
     * skipped, and each text is split on newlines first.
     */
    public void printText(List<TextPosition> texts) throws PrintException {

        try {
            final List<TextLine> res = new ArrayList<>();
            TextPrintBuffer buffer = new TextPrintBuffer(printer.printerLineLength) {
                @Override
                public void printText(String text, boolean isDoubleWidth) {
                    res.add(new TextLine(text, isDoubleWidth));
                }
            };

            for (TextPosition textPosition : texts) {
                if (textPosition.text == null) {
                    continue;
                }

                String[] lines = textPosition.text.split("\n");
                for (String line : lines) {
                    if (textPosition.textAlignment == TextAlignment.center) {
                        buffer.printCenterText(line, textPosition.isDoubleWidth);
                    }
                    else {
                        buffer.printText(line, textPosition.isDoubleWidth);
                    }
                }
            }

            for(TextLine textLine : res){
                core.PrintLine(0, textLine.text, exceptionCallback);
                exceptionCallback.check();
            }
        } catch (RemoteException exc){
            // Remote failures are logged and rethrown as an ETC PrintException carrying the remote
            // message.
            Timber.e(exc);
            throw new PrintException(PrintExceptionType.ETC, exc.getMessage());
        }
    }

    /**
     * Entry point for callers; converts a RemoteException from printContent into an ETC
     * PrintException.
     */
    public PrintResult print() throws PrintException{

        try {
            return printContent();
        } catch (RemoteException exc){
            throw new PrintException(PrintExceptionType.ETC, exc.getMessage());
        }
    }

    public abstract PrintResult printContent() throws PrintException, RemoteException;


    /**
     * Appends one dash per character of the printer line length, giving 32 dashes for a
     * 32-character line and an empty string for length 0.
     */
    protected String createDivider(){
        StringBuilder dividerBuilder = new StringBuilder();
        for(int i=0; i<printer.printerLineLength; i++){
            dividerBuilder.append("-");
        }
        return dividerBuilder.toString();
    }

    /**
     * Null or empty text prints nothing. Otherwise each newline-separated line is sent with the
     * given flags and checked before the next one.
     */
    private void printText(int printFlags, String text) throws PrintException, RemoteException {
        if(TextUtils.isEmpty(text)){
            return;
        }

        for (String line : text.split("\n")) {
            core.PrintLine(printFlags, line, exceptionCallback);
            exceptionCallback.check();
        }
    }

    @Override
    protected boolean isMayDoubleWidth() {
        return false;
    }

    /**
     * Prints the slips chosen by the slip-count setting inside one non-fiscal receipt. Any failure
     * is only logged, so the caller is not affected. If it happens after openRec, the receipt
     * stays open until the next openRec discards it.
     */
    void printAllBankSlips() {
        try {
            List<String> slips = getBankSlips(printer.printSettings.slipsCountType);
            if (slips.isEmpty()) {
                return;
            }

            // non-fiscal document
            openRec(MSPosEnums.RecType.Unfiscal);

            for (String slip : slips) {
                printText(0, slip);
            }

            closeRec();
        } catch(Exception exc) {
            Timber.e(exc);
        }
    }

    /**
     * Runs only when the receipt has an Egais sign and prints the slip as a separate non-fiscal
     * receipt. Centered text positions use print flag 1 and others use 0, while QR positions go to
     * PrintQRCode. Errors are logged, not thrown.
     */
    void printEgaisSlip(){
        if(TextUtils.isEmpty(receipt.getEgaisSign())){
            return;
        }
        try {
            openRec(MSPosEnums.RecType.Unfiscal);
            printText(0, "\n");

            for (PrinterLine slipUnit : createEgaisSlip(printer.printerLineLength)) {
                if (slipUnit instanceof TextPosition) {
                    TextPosition textPosition = (TextPosition) slipUnit;
                    printText(textPosition.textAlignment == TextAlignment.center ? 1 : 0,
                            textPosition.text);
                }
                else if (slipUnit instanceof QrCodePosition) {
                    QrCodePosition qrCodePosition = (QrCodePosition) slipUnit;
                    core.PrintQRCode(qrCodePosition.text, 1, exceptionCallback);
                    exceptionCallback.check();
                }
            }
            closeRec();
        }catch (Exception e){
            Timber.e(e);
        }
    }

    /**
     * Steps run in this order: any unfinished receipt is voided, the shift is opened if it is not
     * open, and the cashier name and tax id are set. Only then is a receipt of the requested type
     * opened. Remote failures become an ETC PrintException.
     */
    protected void openRec(int recType) throws PrintException {
        try{
            checkCheckState();
            checkShiftState();

            core.SetUserName(receipt.getWorkmanFioForPrint(), exceptionCallback);
            exceptionCallback.check();

            core.SetCashierTaxId(receipt.getWorkmanInn(), exceptionCallback);
            exceptionCallback.check();

            core.OpenRec(recType, exceptionCallback);
            exceptionCallback.check();

        }catch (RemoteException exc){
            throw new PrintException(PrintExceptionType.ETC, exc.getMessage());
        }
    }

    /**
     * Cash pay-in: a PayIn receipt with one item of quantity "1" for the receipt total, then the
     * total and a cash payment of the same amount. closeRec opens the drawer only if the receipt's
     * payments also include CASH.
     */
    protected void payIn() throws PrintException {
        try{
            openRec(MSPosEnums.RecType.PayIn);
            core.PrintRecItem("1", printPrice(receipt.getTotalPrice()), "ВНЕСЕНИЕ", "", exceptionCallback);
            core.PrintRecTotal(exceptionCallback);
            exceptionCallback.check();

            core.PrintRecItemPay(0, printPrice(receipt.getTotalPrice()), "НАЛИЧНЫМИ:", exceptionCallback);
            exceptionCallback.check();

            closeRec();
        }catch (RemoteException exc){
            throw new PrintException(PrintExceptionType.ETC, exc.getMessage());
        }
    }

    /**
     * Works like payIn, but with a PayOut receipt and the withdrawal label.
     */
    protected void payOut() throws PrintException {
        try{
            openRec(MSPosEnums.RecType.PayOut);
            core.PrintRecItem("1", printPrice(receipt.getTotalPrice()), "ИЗЪЯТИЕ", "", exceptionCallback);
            core.PrintRecTotal(exceptionCallback);
            exceptionCallback.check();

            core.PrintRecItemPay(0, printPrice(receipt.getTotalPrice()), "НАЛИЧНЫМИ:", exceptionCallback);
            exceptionCallback.check();

            closeRec();
        }catch (RemoteException exc){
            throw new PrintException(PrintExceptionType.ETC, exc.getMessage());
        }
    }

    /**
     * Opens the shift under the cashier's name whenever the core reports any day state other than
     * DayOpen.
     */
    protected void checkShiftState() throws PrintException {
        try{
            int dayState = core.GetDayState(exceptionCallback);
            exceptionCallback.check();

            if(dayState != MSPosEnums.DayState.DayOpen){
                core.OpenDay(receipt.getWorkmanFioForPrint(), exceptionCallback);
                exceptionCallback.check();
            }
        }catch (RemoteException exc){
            throw new PrintException(PrintExceptionType.ETC, exc.getMessage());
        }
    }

    /**
     * Any receipt state other than Closed is voided, discarding whatever unfinished document the
     * core holds so that OpenRec can start a new one.
     */
    protected void checkCheckState() throws PrintException {
        try{
            int recState = core.GetRecState(exceptionCallback);
            exceptionCallback.check();

            if(recState != MSPosEnums.RecState.Closed) {

                core.RecVoid(exceptionCallback);
                exceptionCallback.check();
            }
        }catch (RemoteException exc){
            throw new PrintException(PrintExceptionType.ETC, exc.getMessage());
        }
    }

    protected String closeRec() throws PrintException {
        try{
            // The type is read before CloseRec, so the drawer decision refers to the receipt being
            // closed.
            int recType = core.GetRecType(exceptionCallback);
            core.CloseRec(exceptionCallback);
            exceptionCallback.check();

            // open the cash drawer after cash-related documents
            if(recType == MSPosEnums.RecType.PayIn ||
               recType == MSPosEnums.RecType.PayOut ||
               recType == MSPosEnums.RecType.Sell ||
               recType == MSPosEnums.RecType.SellRefund){
                // The drawer opens only for PayIn, PayOut, Sell and SellRefund receipts whose
                // payments include CASH. A drawer failure is logged and does not undo or fail the
                // receipt that has already closed.
                try {
                    Collection<Payment> payments = receipt.getPayments();
                    if (payments != null
                            && payments.stream().anyMatch(p -> p.getPaymentType() == PaymentType.CASH)) {
                        core.OpenDrawer(exceptionCallback);
                    }
                }catch (Exception e){
                    Timber.e(e);
                }
            }

        }catch (RemoteException exc){
            throw new PrintException(PrintExceptionType.ETC, exc.getMessage());
        }
        // Always returns an empty string; callers get no receipt data from it.
        return "";
    }
}
