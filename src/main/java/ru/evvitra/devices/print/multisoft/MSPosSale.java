/*
 * Prints a fiscal sale, return or correction receipt through the fiscal core service, driving it
 * in a fixed order. It checks state, opens a receipt whose type is mapped from the document type,
 * then sends the header, client contact, each item with its tax and tag attributes, an optional
 * correction record, the total and the payments, and closes the receipt before the slip and
 * order-receipt printing steps. Most core calls pass the shared exceptionCallback and are followed
 * by its check(), so a reported error stops the sequence there. Marked items are checked by a
 * polling loop that waits for oismCallback to fill the volatile oismResult.
 */
package ru.evvitra.devices.print.multisoft;

import android.os.RemoteException;
import android.text.TextUtils;

import com.multisoft.drivers.fiscalcore.IFiscalCore;
import com.multisoft.drivers.fiscalcore.IOismResultCallback;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.core.data.bo.enums.SettlementMethod;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.IndustryInfo;
import ru.evvitra.devices.print.MeasurementUnit;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.FiscalLine;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.TextPosition;

import timber.log.Timber;

public class MSPosSale extends MSPosDocument {

    /**
     * A callback that reports this request time with both codes zero is treated as no answer yet
     * and leaves oismResult unset.
     */
    public static final String DEFAULT_OISM_TIME = "01.01.0001 0:00:00";
    /**
     * Receipts whose currency code matches this, ignoring case, get item taxes from getTaxNumKg
     * instead of getTaxNum.
     */
    public static final String KGS_COUNTRY_CODE = "KGS";
    /**
     * ASCII group separator; one leading occurrence is stripped from a mark before it is sent for
     * checking.
     */
    String GS = "\u001d";

    /**
     * Written from the callback and read by the polling loop in printContent, so it is volatile to
     * make the callback's write visible to the loop.
     */
    private volatile OismResult oismResult = null;
    private final IOismResultCallback oismCallback = new IOismResultCallback.Stub() {
        @Override
        public void OismResult(int checkResult, int processingResultCodes, String requestDateTime, String processingMode, String codeType, String oismResponse, String commodityId, String queryResult) {
            // Stores only a real answer: any nonzero code, or a request time other than
            // DEFAULT_OISM_TIME. An all-default reply keeps the loop polling.
            if(checkResult != 0 || processingResultCodes != 0 || !requestDateTime.equals(DEFAULT_OISM_TIME)) {
                oismResult = new OismResult(checkResult, processingResultCodes, requestDateTime, processingMode, codeType, oismResponse, commodityId, queryResult);
                Timber.e(oismResult+"");
            }
        }
    };

    public MSPosSale(final MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, RemoteException {
        checkCheckState();
        // The paper form is forced only for receipts that are not electronic.
        core.ForcePrintForm(!receipt.isElectronically(), exceptionCallback);
        exceptionCallback.check();

        // A code of 0 leaves the device's taxation setting unchanged.
        int code = getTaxationCode(receipt.getTaxMode());
        if(code!=0) {
            core.SetTaxationUsing(code, exceptionCallback);
            exceptionCallback.check();
        }

        openRec(convertDocType());

        // Electronic receipts skip the header and, below, every TextPosition line; only fiscal
        // data reaches the device.
        if(!receipt.isElectronically())
            printText(createHeader(printer.printerLineLength, printer.isPrintOrganizationHeader(receipt)));

        // A phone number takes priority over email, so at most one contact is sent.
        if (!TextUtils.isEmpty(receipt.getClientPhone())) {
            core.SendClientAddress(receipt.getClientPhone(), exceptionCallback);
            exceptionCallback.check();
        } else if(!TextUtils.isEmpty(receipt.getClientEmail())) {
            core.SendClientAddress(receipt.getClientEmail(), exceptionCallback);
            exceptionCallback.check();
        }

        // Body lines mix plain text and fiscal items: text lines go only to paper, while each
        // FiscalLine is registered as an item.
        for (PrinterLine line : createBodyLines(printer.printerLineLength, true, true)) {
            if(line instanceof TextPosition) {
                TextPosition textLine = (TextPosition) line;
                if (!receipt.isElectronically())
                    printText(Collections.singletonList(textLine));
            } else if(line instanceof FiscalLine) {
                final FiscalLine l = (FiscalLine)line;
                if(receipt.getCurrencyCode().equalsIgnoreCase(KGS_COUNTRY_CODE))
                    core.SetItemTaxes(getTaxNumKg(l.taxNumberType), exceptionCallback);
                else
                    core.SetItemTaxes(getTaxNum(l.taxNumberType), exceptionCallback);
                exceptionCallback.check();
                core.SetShowTaxes(true, exceptionCallback);
                exceptionCallback.check();

                // Marking data is sent only when the line has both a marking type and marking
                // info. The industry tags go first, then either the tobacco commodity code or the
                // full FN and OISM check for base marking types.
                if (l.markingType != MarkingType.NONE && l.markingInfo != null) {
                    IndustryInfo info = IndustryInfo.forMarking("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", l.markingInfo.getReqId(), l.markingInfo.getReqTimestamp());
                    if (info != null) {
                        // Child tags and values are paired by index and sent as one composite
                        // under tag 1260. A null IndustryInfo skips this block.
                        int[] tags = new int[]{1263, 1262, 1264, 1265};
                        String[] values = new String[]{info.date, info.fois, info.number, info.industryAttribute};
                        core.SetSTLVTagAttribute(1260, tags, values, exceptionCallback);
                        exceptionCallback.check();
                    }
                    if (l.markingType == MarkingType.TOBACCO) {
                        core.SetTagAttribute(MSPosEnums.Tag.CommodityCode, l.markingInfo.getRaw(), exceptionCallback);
                        exceptionCallback.check();
                    } else if (l.markingType.isBaseMarking()) {
                        String mark = l.markingInfo.getRaw();
                        if (mark.startsWith(GS))
                            mark = mark.replaceFirst(GS, "");
                        core.SendMarkupCodeFnCheck(mark, 0, 0, 0, exceptionCallback);
                        exceptionCallback.check();

                        String quantity = "";
                        String uom = "";
                        String quantityNum = "";
                        String quantityDenom = "";
                        // DRY packing sends the real quantity and its unit code. Any other packing
                        // is sent as one piece with unit 0, plus a fraction when the quantity is
                        // below one.
                        if(l.receiptPosition.getPackingType() == PackingType.DRY) {
                            quantity = NumbersUtils.printCount(l.quantity.doubleValue());
                            uom = MeasurementUnit.convertMeasurementUnit(l.uomName).value + "";
                        } else {
                            quantity = "1";
                            uom = "0";
                            int place = l.quantity.scale();
                            // fractional piece quantity is sent as numerator/denominator
                            if(l.quantity.compareTo(BigDecimal.ONE) < 0 && place > 0) {
                                // Example: 0.25 has scale 2, so the denominator is 10^2 = 100 and
                                // the numerator is the unscaled 25. A quantity of 1 or more, or
                                // one with scale 0, sends no fraction.
                                quantityDenom = BigInteger.TEN.pow(place) + "";
                                quantityNum = l.quantity.unscaledValue() + "";
                            }
                        }
                        // Any document type other than SALE is counted as a return when the status
                        // is chosen.
                        core.SendMarkupCodeOismCheck(0, calcItemEstimatedStatus(l.receiptPosition, receipt.getDocumentType() != DocType.SALE), quantity, uom, quantityNum, quantityDenom, exceptionCallback);
                        exceptionCallback.check();
                        // Cleared so that an answer left from a previous marked item can't end
                        // this wait early.
                        oismResult = null;
                        long timerTime = System.currentTimeMillis();
                        // Polls every 250 ms for up to 20 s. The loop ends early only once the
                        // callback has stored an answer; on timeout the code goes on without one.
                        while(System.currentTimeMillis() - timerTime < 20000) { //ожидаем 20 секунд или ответ
                            core.GetMarkupCodeOismResult(exceptionCallback, oismCallback);
                            exceptionCallback.check();
                            if(oismResult != null)
                                break;
                            try {
                                Thread.sleep(250);
                            } catch (InterruptedException e) {
                                Timber.e(e);
                                // Restores the interrupt flag, then turns the interruption into a
                                // PrintException, which ends printContent at this point.
                                Thread.currentThread().interrupt();
                                throw new PrintException(PrintExceptionType.ETC, "Ошибка: " + e.getMessage());
                            }
                        }
                        // Runs whether or not an answer arrived within the wait.
                        core.SaveMarkupCodeCheckResult(true, exceptionCallback);
                        exceptionCallback.check();
                        // The mark sent here is the one with its leading separator already
                        // removed.
                        core.SetTagAttribute(MSPosEnums.Tag.MarkedCommodityCode, mark, exceptionCallback);
                        exceptionCallback.check();
                    }
                }

                // The three item tags are set right before PrintRecItem. The payment property code
                // comes from mapPaymentMethod, and the unit code uses the same conversion as the
                // DRY branch above.
                core.SetTagAttribute(MSPosEnums.Tag.ItemProperty, printer.getProductTaxData(l, printer.gson).paymentObject.code+"", exceptionCallback);
                core.SetTagAttribute(MSPosEnums.Tag.PaymentProperty, mapPaymentMethod(l.receiptPosition.getSettlementMethod())+"", exceptionCallback);
                core.SetTagAttribute(MSPosEnums.Tag.MeasureUnit, MeasurementUnit.convertMeasurementUnit(l.uomName).value+"", exceptionCallback);

                core.PrintRecItem(printCount(l.quantity), printPrice(l.productPrice), l.name,
                        "",
                        exceptionCallback
                );
                exceptionCallback.check();
            }
        }

        // Correction documents get one correction record before the total. The self type is 0 for
        // SELF and 1 otherwise, and a missing date falls back to the current time.
        if (receipt.getDocumentType().isCorrection()) {
            AdditionalInfo info = receipt.getAdditionalInfo();
            int correctionSelfTypeInt = (info.correctionSelfType == CorrectionSelfType.SELF) ? 0 : 1;
            String correctionDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format((info.date != null) ? info.date : new Date());
            core.AddCorrectionRecItem1_1(correctionSelfTypeInt, correctionDate, info.getNumber(), exceptionCallback);
            exceptionCallback.check();
        }

        core.PrintRecTotal(exceptionCallback);
        exceptionCallback.check();

        // Payments are sent only for a positive total; a zero-total receipt goes straight from the
        // total to closing.
        if(receipt.getTotalPrice().compareTo(BigDecimal.ZERO) > 0) {
            for (Payment payment : receipt.getPayments()) {
                // CASH is sent as pay type 0; every other payment type is sent as 1.
                if (payment.getPaymentType() == PaymentType.CASH) {
                    core.PrintRecItemPay(0, printPrice(payment.getMoney()), "НАЛИЧНЫМИ:", exceptionCallback);
                } else {
                    core.PrintRecItemPay(1, printPrice(payment.getMoney()), "ЭЛЕКТРОННЫМИ:", exceptionCallback);
                }
                exceptionCallback.check();

                // Change is reported as a negative cash payment: change of 50 is sent as -50 under
                // type 0.
                if (payment.getChange().compareTo(BigDecimal.ZERO) > 0) {
                    core.PrintRecItemPay(0, printPrice(payment.getChange().negate()), "СДАЧА:", exceptionCallback);
                    exceptionCallback.check();
                }
            }
        }

        closeRec();

        // These run only after the fiscal receipt is closed. Each order receipt is a separate
        // universal check with all positions and no extra copies.
        printAllBankSlips();
        printEgaisSlip();
        printOrderReceipts(printer.printSettings, () -> new MSPosUniversalCheckDocumentImpl(printer, core, receipt).printContent());

        return new PrintResult();
    }

    /**
     * On sales, PIECE packing gives 1 and any other packing gives 2; on returns, the same cases
     * give 3 and 4.
     */
    private int calcItemEstimatedStatus(ReceiptPosition position, boolean isReturn) {
        if(isReturn) {
            return position.getPackingType() == PackingType.PIECE ? 3 : 4;
        }
        return position.getPackingType() == PackingType.PIECE ? 1 : 2;
    }

    /**
     * Tested in order against each document type; a type that matches none falls back to Sell.
     */
    private int convertDocType() {
        if(receipt.getDocumentType() == DocType.SALE)
            return MSPosEnums.RecType.Sell;
        if(receipt.getDocumentType() == DocType.RETURN)
            return MSPosEnums.RecType.SellRefund;
        if(receipt.getDocumentType() == DocType.SELL_CORRECTION)
            return MSPosEnums.RecType.SellCorrection;
        if(receipt.getDocumentType() == DocType.BUY_CORRECTION)
            return MSPosEnums.RecType.BuyCorrection;
        if(receipt.getDocumentType() == DocType.SELL_RETURN_CORRECTION)
            return MSPosEnums.RecType.SellRefundCorrection;
        if(receipt.getDocumentType() == DocType.BUY_RETURN_CORRECTION)
            return MSPosEnums.RecType.BuyRefundCorrection;
        return MSPosEnums.RecType.Sell;
    }

    /**
     * Each listed settlement method has its own code, and any other method gives 4.
     */
    private int mapPaymentMethod(SettlementMethod method) {
        switch (method) {
            case FULL_PREPAYMENT: return 1;
            case PARTIAL_PREPAYMENT: return 2;
            case ADVANCE_PAYMENT: return 3;
            case PARTIAL_SETTLEMENT: return 5;
            case LEND: return 6;
            case LOAN_PAYMENT: return 7;
            default: return 4;
        }
    }
}
