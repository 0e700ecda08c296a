/*
 * Builds the text of a shift report. createReport loads the current shift's successful receipts
 * from ReceiptRepository and groups them by document type, skipping repeats. It then writes totals
 * from ShiftStorage, followed by per-document, tax and delivery sections, through a
 * TextPrintBuffer whose printText appends to a StringBuilder. For screen output, AuthService
 * permissions replace revenue figures with "***" and amounts carry the currency symbol; printed
 * output shows every value as a plain price. The report is built in a map step subscribed on the
 * computation scheduler.
 */
package ru.evvitra.pos.service.shift;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.print.TextPrintBuffer;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AdditionalSlugs;
import ru.evvitra.pos.service.auth.AuthService;

@Singleton
public class AppShiftHelper implements ShiftHelper {
    /**
     * Placeholder printed instead of a value the user may not see.
     */
    private static final String EMPTY = "***";
    /**
     * Application context, used for string resources and document type names.
     */
    private Context context;

    /**
     * The four injected fields are set by field injection after the constructor runs; the
     * constructor itself stores only the context.
     */
    @Inject
    ReceiptRepository receiptRepository;
    @Inject AuthService authService;
    @Inject ShiftStorage shiftStorage;
    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    public AppShiftHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public long getShiftOpenDate() {
        return shiftStorage.getWorkShiftStartTime();
    }

    /**
     * Screen output uses the currency symbol format from preferences; otherwise
     * NumbersUtils.printPrice is used.
     */
    private String formatCurrency(boolean screenPrint, double value) {
        if (screenPrint) {
            return NumbersUtils.formatCurrency(preferencesHelper.getCurrencySymbolFormat(), value);
        }

        return NumbersUtils.printPrice(value);
    }

    /**
     * width sets the TextPrintBuffer line width, and screePrint switches both number formatting
     * and permission masking. The query result is mapped to a single report string.
     */
    @Override
    public Observable<String> createReport(final int width, final boolean screePrint) {
        return receiptRepository.getSuccessfulByShift(shiftStorage.getWorkShift())
                .toObservable()
                .map(receipts -> {
                    // Receipts grouped by document type; repeat receipts enter no section of the
                    // report.
                    Map<DocType, List<Receipt>> docReceipts = new HashMap<>();
                    for (Receipt receipt : receipts) {
                        if (receipt.isRepeat())
                            continue;

                        List<Receipt> rc = docReceipts.get(receipt.getDocumentType());
                        if (rc != null) {
                            rc.add(receipt);
                            continue;
                        }

                        rc = new ArrayList<>();
                        rc.add(receipt);
                        docReceipts.put(receipt.getDocumentType(), rc);
                    }

                    // Masking applies only to screen output, so for printing both flags stay true.
                    // showRevenueTypes can be true only when showRevenue is.
                    boolean showRevenue = true;
                    if (screePrint && !authService.checkPermission(AdditionalSlugs.REVENUE_SLUG))
                        showRevenue = false;

                    boolean showRevenueTypes = showRevenue;
                    if (showRevenue && screePrint && !authService.checkPermission(AdditionalSlugs.REVENUE_PAY_TYPE_SLUG))
                        showRevenueTypes = false;

                    StringBuilder s = new StringBuilder();
                    // Overriding printText sends every line into s with a trailing newline; the
                    // important flag is ignored.
                    TextPrintBuffer printBuffer = new TextPrintBuffer(width) {
                        @Override
                        public void printText(String text, boolean important) {
                            s.append(text).append("\n");
                        }
                    };

                    // выручка
                    double revenueBonuses = shiftStorage.getRevenueBy(PaymentType.COUNTEROFFER);
                    // Card and cash figures combine per-type revenue with the separately stored
                    // card and cash payments and refunds added below; bonuses come only from the
                    // per-type value.
                    double revenueCard = shiftStorage.getRevenueBy(PaymentType.ELECTRON);
                    double revenueCash = shiftStorage.getRevenueBy(PaymentType.CASH);
                    // возвраты
                    double refundBonuses = shiftStorage.getRefundBy(PaymentType.COUNTEROFFER);
                    double refundCard = shiftStorage.getRefundBy(PaymentType.ELECTRON);
                    double refundCash = shiftStorage.getRefundBy(PaymentType.CASH);

                    refundCard += shiftStorage.getCardRefund();
                    refundCash += shiftStorage.getCashRefund();

                    revenueCard += shiftStorage.getCardPayments();
                    revenueCash += shiftStorage.getCashPayments();

                    // Gross revenue before refunds, e.g. cash 1000 + card 500 + bonuses 0 = 1500.
                    double totalWithoutRefund = revenueCash + revenueCard + revenueBonuses;

                    // The check count is hidden together with revenue.
                    printBuffer.printKeyValue(context.getString(R.string.close_ws_checkcount),
                            showRevenue ? String.format("%s", shiftStorage.getCheckCount()) : EMPTY);

                    // Zero when the total or the check count is not positive, which avoids
                    // dividing by zero; 1500 over 3 checks gives 500.
                    double avgTrans = (totalWithoutRefund <= 0 || shiftStorage.getCheckCount() <= 0) ? 0 :
                            totalWithoutRefund / shiftStorage.getCheckCount();

                    printBuffer.printKeyValue(context.getString(R.string.close_ws_avg_price), formatCurrency(screePrint, avgTrans));

                    // Blank line written directly to s, outside the buffer.
                    s.append("\n");
                    // кол-во недобитых чеков и сумма
                    printBuffer.printKeyValue(context.getString(R.string.bad_checks_count),
                            String.format("%s", shiftStorage.getBadChecksCount()));
                    printBuffer.printKeyValue(context.getString(R.string.bad_checks_total),
                            formatCurrency(screePrint, shiftStorage.getBadChecksTotals()));

                    // Cash in the box is hidden together with the payment-type breakdown.
                    printBuffer.printKeyValue(context.getString(R.string.close_ws_cash_total),
                            showRevenueTypes ? formatCurrency(screePrint, shiftStorage.getMoneyInCashbox()) : EMPTY);

                    // Document-type amounts from storage are printed without masking.
                    printBuffer.printKeyValue(DocType.PRODUCED.getName(context), formatCurrency(screePrint, shiftStorage.getProduction()));
                    printBuffer.printKeyValue(DocType.MOVE_GOODS.getName(context), formatCurrency(screePrint, shiftStorage.getMove()));
                    printBuffer.printKeyValue(DocType.SHIPMENT.getName(context), formatCurrency(screePrint, shiftStorage.getShipment()));
                    printBuffer.printKeyValue(DocType.EXPIRES.getName(context), formatCurrency(screePrint, shiftStorage.getExpires()));
                    printBuffer.printKeyValue(DocType.REJECT.getName(context), formatCurrency(screePrint, shiftStorage.getRejects()));
                    printBuffer.printKeyValue(DocType.GRADING.getName(context), formatCurrency(screePrint, shiftStorage.getGradings()));
                    printBuffer.printKeyValue(DocType.INVENTORY_GOODS.getName(context), formatCurrency(screePrint, shiftStorage.getGoodsInventory()));

                    printBuffer.printKeyValue(context.getString(R.string.close_ws_cashput), formatCurrency(screePrint, shiftStorage.getMoneyAdd()));
                    printBuffer.printKeyValue(context.getString(R.string.close_ws_cashout), formatCurrency(screePrint, shiftStorage.getMoneyOut()));

                    // Refund total followed by its split, using the same labels as the revenue
                    // breakdown; the bonus line appears only when bonus refunds are positive.
                    printBuffer.printKeyValue(context.getString(R.string.close_ws_refund), formatCurrency(screePrint, refundCash + refundCard + refundBonuses));

                    printBuffer.printKeyValue(context.getString(R.string.close_total_with_cash), formatCurrency(screePrint, refundCash));
                    printBuffer.printKeyValue(context.getString(R.string.close_total_with_card), formatCurrency(screePrint, refundCard));
                    if (refundBonuses > 0)
                        // только если есть бонусы
                        printBuffer.printKeyValue(context.getString(R.string.close_total_with_bonuses), formatCurrency(screePrint, refundBonuses));

                    // Выручка без учёта возвратов
                    printBuffer.printKeyValue(context.getString(R.string.close_ws_profit_total), showRevenue ? formatCurrency(screePrint, totalWithoutRefund) : EMPTY);
                    printBuffer.printKeyValue(context.getString(R.string.close_total_with_cash), showRevenueTypes ? formatCurrency(screePrint, revenueCash) : EMPTY);
                    printBuffer.printKeyValue(context.getString(R.string.close_total_with_card), showRevenueTypes ? formatCurrency(screePrint, revenueCard) : EMPTY);
                    if (revenueBonuses > 0) {
                        printBuffer.printKeyValue(context.getString(R.string.close_total_with_bonuses), showRevenueTypes ? formatCurrency(screePrint, revenueBonuses) : EMPTY);
                    }

                    // Net of refunds: cash 1000, card 500, refunds cash 100 and card 50 give 1350,
                    // cash 900, card 450.
                    printBuffer.printKeyValue(context.getString(R.string.close_ws_profit_total) + " (-" + context.getString(R.string.close_ws_refund) + ")",
                            showRevenue ? formatCurrency(screePrint, totalWithoutRefund - refundCard - refundCash - refundBonuses) : EMPTY);
                    printBuffer.printKeyValue(context.getString(R.string.close_total_with_cash), showRevenueTypes ? formatCurrency(screePrint, (revenueCash - refundCash)) : EMPTY);
                    printBuffer.printKeyValue(context.getString(R.string.close_total_with_card), showRevenueTypes ? formatCurrency(screePrint, (revenueCard - refundCard)) : EMPTY);

                    // The net bonus line depends on revenueBonuses, not on refundBonuses.
                    if (revenueBonuses > 0) {
                        printBuffer.printKeyValue(context.getString(R.string.close_total_with_bonuses), showRevenueTypes ? formatCurrency(screePrint, (revenueBonuses - refundBonuses)) : EMPTY);
                    }

                    // tax
                    printTaxReport(docReceipts, printBuffer, screePrint);

                    // Sections print in this fixed order; MOVE_GOODS and SHIPMENT are grouped by
                    // destination, the rest by item only.
                    printReportByDocType(docReceipts, printBuffer, DocType.PRODUCED);
                    printReportByDocType(docReceipts, printBuffer, DocType.EXPIRES);
                    printReportByDocType(docReceipts, printBuffer, DocType.RETURN);
                    printFromToReport(docReceipts, printBuffer, DocType.MOVE_GOODS);
                    printFromToReport(docReceipts, printBuffer, DocType.SHIPMENT);
                    printReportByDocType(docReceipts, printBuffer, DocType.REJECT);
                    printReportByDocType(docReceipts, printBuffer, DocType.GRADING);

                    // доставка
                    printDeliveryReport(docReceipts, printBuffer, showRevenue, showRevenueTypes, screePrint);

                    return s.toString();
                }).subscribeOn(Schedulers.computation());
    }

    /**
     * Receipts of every document type are flattened, and only those marked as delivery count. Sums
     * are kept per delivery type name as a (cash, card) pair, where any payment type other than
     * CASH goes to card. Nothing, not even the header, is printed when no delivery receipt exists.
     */
    private void printDeliveryReport(Map<DocType, List<Receipt>> docReceipts,
                                     TextPrintBuffer printBuffer, boolean showSum, boolean showRevenueTypes, boolean screenPrint) {
        // получим инфу о доставке
        List<Receipt> receipts = new ArrayList<>();
        for (List<Receipt> list : docReceipts.values()) {
            receipts.addAll(list);
        }

        if (receipts.isEmpty())
            return;
        // все доставки
        Map<String, Map.Entry<BigDecimal, BigDecimal>> deliveries = new HashMap<>();
        for (Receipt receipt : receipts) {
            if (!receipt.isDelivery())
                continue;
            // внутри типа доставки
            DeliveryType dd = receipt.getAdditionalInfo().getDeliveryType();
            Map.Entry<BigDecimal, BigDecimal> sum;
            BigDecimal cash = BigDecimal.ZERO;
            BigDecimal card = BigDecimal.ZERO;

            for (Payment payment : receipt.getPayments()) {
                if (payment.getPaymentType() == PaymentType.CASH) {
                    cash = cash.add(payment.getValue());
                } else {
                    card = card.add(payment.getValue());
                }
            }

            // Keyed by the type's name, so types sharing a name are merged.
            sum = deliveries.get(dd.name);
            if (sum == null) {
                sum = new AbstractMap.SimpleEntry<>(cash, card);
            } else {
                // The entry is replaced by a new one holding the summed cash and card.
                sum = new AbstractMap.SimpleEntry<>(sum.getKey().add(cash), sum.getValue().add(card));
            }
            deliveries.put(dd.name, sum);
        }

        if (deliveries.isEmpty())
            return;

        printBuffer.printText("");
        printBuffer.printCenterText(context.getString(R.string.item_title_delivery_wizard));
        // HashMap iteration, so delivery types print in no fixed order.
        for (Map.Entry<String, Map.Entry<BigDecimal, BigDecimal>> entry : deliveries.entrySet()) {
            printBuffer.printText(entry.getKey());
            // Rounded half-up to 2 decimals before conversion, e.g. 10.005 → 10.01; the total is
            // cash plus card.
            double cash = entry.getValue().getKey().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double card = entry.getValue().getValue().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            printBuffer.printKeyValue(context.getString(R.string.close_ws_profit_total),
                    showSum ? formatCurrency(screenPrint,  cash + card) : EMPTY);
            printBuffer.printKeyValue(context.getString(R.string.close_total_with_cash),
                    showRevenueTypes ? formatCurrency(screenPrint, cash) : EMPTY);
            printBuffer.printKeyValue(context.getString(R.string.close_total_with_card),
                    showRevenueTypes ?  formatCurrency(screenPrint, card) : EMPTY);
            printBuffer.printText("");
        }
    }

    /**
     * Sums quantities per position name across all receipts of the type. The case-insensitive
     * TreeMap merges names that differ only in case under the first spelling seen (Bread 2 + bread
     * 1 → Bread 3) and prints them alphabetically. The header prints even when every receipt has
     * null positions.
     */
    private void printReportByDocType(Map<DocType, List<Receipt>> docReceipts, TextPrintBuffer printBuffer, DocType docType) {
        List<Receipt> rcDoc = docReceipts.get(docType);
        if (rcDoc != null && !rcDoc.isEmpty()) {
            printBuffer.printText("");
            printBuffer.printCenterText(docType.getName(context));
            Map<String, BigDecimal> items = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Receipt receipt : rcDoc) {
                if (receipt.getPositions() == null)
                    continue;

                for (ReceiptPosition rp : receipt.getPositions()) {
                    BigDecimal qAll = items.get(rp.getName());
                    if (qAll == null) {
                        qAll = BigDecimal.ZERO;
                    }

                    qAll = qAll.add(rp.getQuantity());
                    items.put(rp.getName(), qAll);
                }
            }
            for (Map.Entry<String, BigDecimal> lst : items.entrySet()) {
                printBuffer.printKeyValue(lst.getKey(), NumbersUtils.printCount(lst.getValue()));
            }
        }
    }

    /**
     * Groups receipts by destination: the provider name for SHIPMENT, the target warehouse address
     * otherwise. Receipts without additional info or without that destination are skipped, but the
     * header is printed before grouping. Each destination lists summed quantities per item name.
     */
    private void printFromToReport(Map<DocType, List<Receipt>> docReceipts, TextPrintBuffer printBuffer, DocType docType) {
        List<Receipt> rcDoc = docReceipts.get(docType);
        if (rcDoc != null && !rcDoc.isEmpty()) {
            printBuffer.printText("");
            printBuffer.printCenterText(docType.getName(context));
            // отчет по получателям, откуда куда
            Map<String, List<Receipt>> warehouses = new HashMap<>();
            for (Receipt receipt : rcDoc) {
                if (receipt.getAdditionalInfo() == null)
                    continue;

                String to;
                if (docType == DocType.SHIPMENT) {
                    if (receipt.getAdditionalInfo().provider == null)
                        continue;

                    to = receipt.getAdditionalInfo().provider.name;
                } else {
                    if (receipt.getAdditionalInfo().warehouseTo == null)
                        continue;

                    to = receipt.getAdditionalInfo().warehouseTo.address;
                }
                List<Receipt> rcs = warehouses.get(to);
                if (rcs == null) {
                    rcs = new ArrayList<>();
                    warehouses.put(to, rcs);
                }
                rcs.add(receipt);
            }

            for (Map.Entry<String, List<Receipt>> entry : warehouses.entrySet()) {
                printBuffer.printCenterText(entry.getKey());
                // Unlike printReportByDocType, this map is case-sensitive and unordered.
                Map<String, BigDecimal> items = new HashMap<>();
                for (Receipt receipt : entry.getValue()) {
                    if (receipt.getPositions() == null)
                        continue;

                    for (ReceiptPosition rp : receipt.getPositions()) {
                        BigDecimal qAll = items.get(rp.getName());
                        if (qAll == null) {
                            qAll = BigDecimal.ZERO;
                        }

                        qAll = qAll.add(rp.getQuantity());
                        items.put(rp.getName(), qAll);
                    }
                }
                for (Map.Entry<String, BigDecimal> lst : items.entrySet()) {
                    printBuffer.printKeyValue(lst.getKey(), NumbersUtils.printCount(lst.getValue()));
                }
            }
        }
    }

    /**
     * Net tax per tax type over SALE and RETURN receipts: sale tax is added and return tax
     * subtracted, so a sale with 20 and a return with 5 give 15. The result can be negative. Only
     * positions with a positive tax and a tax type count.
     */
    private void printTaxReport(Map<DocType, List<Receipt>> docReceipts, TextPrintBuffer printBuffer, boolean screenPrint) {
        List<Receipt> rcTx = new ArrayList<>();
        List<Receipt> rcDoc = docReceipts.get(DocType.SALE);
        if (rcDoc != null) {
            rcTx.addAll(rcDoc);
        }
        rcDoc = docReceipts.get(DocType.RETURN);
        if (rcDoc != null) {
            rcTx.addAll(rcDoc);
        }

        if (rcTx.isEmpty())
            return;

        Map<TaxNumberType, BigDecimal> taxes = new HashMap<>();
        for (Receipt receipt : rcTx) {
            if (receipt.getPositions() == null)
                continue;

            // все по налогам
            for (ReceiptPosition rp : receipt.getPositions()) {
                if (rp.getPositionTax().compareTo(BigDecimal.ZERO) > 0 && rp.getTaxType() != null) {
                    BigDecimal sumTax = taxes.get(rp.getTaxType());
                    if (sumTax == null)
                        sumTax = BigDecimal.ZERO;

                    if (receipt.getDocumentType() == DocType.SALE) {
                        taxes.put(rp.getTaxType(), sumTax.add(rp.getPositionTax()));
                    } else {
                        taxes.put(rp.getTaxType(), sumTax.subtract(rp.getPositionTax()));
                    }
                }
            }
        }

        // With no taxed positions, no section is printed.
        if (taxes.isEmpty())
            return;

        printBuffer.printText("");
        printBuffer.printCenterText(context.getString(R.string.receipt_total_tax));
        // Tax types print in HashMap order.
        for (Map.Entry<TaxNumberType, BigDecimal> e : taxes.entrySet()) {
            printBuffer.printKeyValue(e.getKey().getName(),
                    formatCurrency(screenPrint, e.getValue().doubleValue()), false);
        }
    }
}
