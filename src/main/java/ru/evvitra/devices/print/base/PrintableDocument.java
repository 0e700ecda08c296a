/*
 * Builds the printable lines of a receipt for a given printer width: header, item body, totals and
 * taxes, payments, comment, bank slips and an EGAIS slip. Every builder reads the same Context
 * (for string resources) and Receipt held by the instance, and returns a list of TextPosition,
 * FiscalLine or QrCodePosition lines that it does not print itself. Shared helpers such as
 * createDivider, createModifiersLine, addPositionDiscount and TextPosition.keyValue are reused
 * across builders, so a change to one alters every layout that calls it. Order labels are printed
 * through a DoOrderReceiptPrint callback supplied by the caller, and subclasses can override
 * isMayDoubleWidth to change how the total is sized.
 */
package ru.evvitra.devices.print.base;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.SlipsCountType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.devices.R;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintSettings;

import timber.log.Timber;

public abstract class PrintableDocument {
    /**
     * Date part shared by the header and delivery lines; the time is printed separately with
     * timeFormatter or a pattern taken from resources.
     */
    public static final DateTimeFormatter dateFormat = DateTimeFormat.forPattern("dd.MM.yyyy");
    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm");
    /**
     * Quantity with at least two and at most three decimals: 2 prints as 2.00, 1.5 as 1.50, 0.125
     * as 0.125.
     */
    public static final DecimalFormat COUNT_FORMAT_TRAILING_ZEROS = new DecimalFormat("0.00#");
    /**
     * Quantity with up to three decimals and no trailing zeros: 2 prints as 2, 1.5 as 1.5.
     */
    public static final DecimalFormat COUNT_FORMAT = new DecimalFormat("0.###");
    /**
     * Price with up to two decimals and no trailing zeros: 10 prints as 10, 9.9 as 9.9.
     */
    public static final DecimalFormat PRICE_FORMAT = new DecimalFormat("0.##");
    /**
     * Name, count and unit price, with the price always shown to two decimals through
     * String.format, so the decimal separator follows the default locale, e.g. Tea 2 x 45.00.
     */
    public static final String MULTIPLE_ITEMS_FORMAT = "%s %s x %1.2f";

    /**
     * Таймаут ожидания прихода кодов маркировки.
     */
    public static final int MAX_MARKING_TIMEOUT_MILLIS = 20_000;

    /**
     * Used only to resolve string resources for labels.
     */
    protected final Context context;
    /**
     * Source of all printed data; not final, so a subclass may point it at another receipt after
     * construction.
     */
    protected Receipt receipt;

    public PrintableDocument(Context context, Receipt receipt) {
        this.context = context;
        this.receipt = receipt;
    }

    /**
     * Runs printMethod once per configured order label copy, but only for sales that carry an
     * order number; with orderReceiptsCount of zero or less nothing is printed.
     */
    protected void printOrderReceipts(PrintSettings printerSettings, DoOrderReceiptPrint printMethod) {
        // Ярлычки заказа печатаются только для продаж
        if (receipt.getDocumentType() != DocType.SALE) return;
        // Если нет номера - значит нет заказа
        if (TextUtils.isEmpty(receipt.getOrderNum())) return;

        // The try wraps the whole loop, so the first failing copy stops the remaining copies and
        // the error is only logged, never passed to the caller.
        try {
            for (int i = 0;i<printerSettings.orderReceiptsCount;i++)
                printMethod.doPrint();

        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Callback that prints one order label; it may throw, and printOrderReceipts handles the
     * failure.
     */
    public interface DoOrderReceiptPrint {
        void doPrint() throws Exception;
    }

    /**
     * Returns printerWidth dashes, e.g. 5 gives -----; zero or a negative width gives an empty
     * string.
     */
    public String createDivider(int printerWidth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < printerWidth; i++) {
            line.append("-");
        }
        return line.toString();
    }

    /**
     * Collects the non-empty bank slip texts of all payments, in payment order, and returns as
     * many copies as the slip setting asks for; a null or none setting, or no payments, gives an
     * empty list.
     */
    protected List<String> getBankSlips(SlipsCountType receiptSlipsCountType) {
        if (receiptSlipsCountType == null || receiptSlipsCountType == SlipsCountType.none)
            return Collections.emptyList();
        if (receipt.getPayments() == null || receipt.getPayments().isEmpty())
            return Collections.emptyList();
        List<String> slips = new ArrayList<>();
        for (Payment p : receipt.getPayments()) {
            // Payments without a slip list are skipped, and null or empty slip texts are dropped,
            // so an empty result is returned early when nothing printable remains.
            if (p.getBankSleeps() == null) continue;
            for (String s : p.getBankSleeps()) {
                if (TextUtils.isEmpty(s)) continue;
                slips.add(s);
            }
        }
        if (slips.isEmpty()) return slips;
        List<String> result = new ArrayList<>();
        // With slips [A, B]: one_copy gives [A], two_copies gives [A, B], as_bank gives [A, B];
        // with only [A], two_copies gives [A, A]. Any setting not listed here yields an empty
        // list.
        switch (receiptSlipsCountType) {
            case one_copy:
                result.add(slips.get(0));
                break;
            case two_copies:
                result.addAll(slips);
                if (slips.size() == 1) result.add(slips.get(0));
                break;
            case as_bank:
                result.addAll(slips);
        }
        return result;
    }

    /**
     * Returns location and production lines for the document types that have them; an empty list
     * when the receipt has no additional info or its type is not one of the cases below.
     */
    public List<TextPosition> createAdditionalInfo() {
        ArrayList<TextPosition> result = new ArrayList<>();
        if (receipt.getAdditionalInfo() == null) return result;

        switch (receipt.getDocumentType()) {
            case MOVE_GOODS:
            case SHIPMENT:
                Store storeFrom = receipt.getAdditionalInfo().warehouseFrom;
                Store storeTo = receipt.getAdditionalInfo().warehouseTo;
                // The from and to stores are each optional and each printed as label: name
                // (address).
                if (storeFrom != null) {
                    result.add(TextPosition.create(String.format("%s: %s (%s)",
                            context.getString(R.string.receipt_from_place), storeFrom.name, storeFrom.address)));
                }
                if (storeTo != null) {
                    result.add(TextPosition.create(String.format("%s: %s (%s)",
                            context.getString(R.string.receipt_to_place), storeTo.name, storeTo.address)));
                }
                if (receipt.getAdditionalInfo().provider != null) {
                    result.add(TextPosition.create(String.format("%s: %s",
                            context.getString(R.string.receipt_to_place), receipt.getAdditionalInfo().provider.name)));
                }
                break;
            case PRODUCED:
                if (!TextUtils.isEmpty(receipt.getAdditionalInfo().getPlanStepName())) {
                    result.add(TextPosition.create(
                            String.format("%s: %s ",
                                    context.getString(R.string.receipt_produce_step),
                                    receipt.getAdditionalInfo().getPlanStepName())));
                }
        }

        return result;
    }


    /**
     * Стандартная универсальная печать текстовой позиции на разной ширине
     *
     * @param skipZero   если true - пропускем позиции с нулевым кол-вом
     * @param lineLength максимальная длина строки
     * @return список строк
     */
    public List<TextPosition> createUniversalTextReceiptContentLines(boolean skipZero, int lineLength) {
        List<TextPosition> lines = new ArrayList<>();
        // Each position becomes a name/quantity row, e.g. Tea on the left and 2.00 pcs on the
        // right, followed by its modifier lines.
        for (ReceiptPosition rp : receipt.getPositions()) {
            // Пропускаем нулевые
            if (skipZero && rp.getQuantity().compareTo(BigDecimal.ZERO) == 0) continue;
            lines.addAll(TextPosition.keyValue(
                    rp.getName(), COUNT_FORMAT_TRAILING_ZEROS.format(rp.getQuantity()) + " " + rp.getUomName(),
                    lineLength, false));
            lines.addAll(createModifiersLine(rp));
        }

        BigDecimal price = receipt.getTotalPrice();
        // The total may be printed double width, in which case keyValue lays it out in half of
        // lineLength.
        lines.addAll(TextPosition.keyValue(context.getString(R.string.receipt_total_price),
                formatCurrency(price), lineLength, isMayDoubleWidth()));
        createCommentBlock(lines);
        return lines;
    }

    /**
     * Appends to the caller's list in place: an empty line, the comment and another empty line,
     * and nothing when the comment is null or empty.
     */
    public void createCommentBlock(List<TextPosition> lines) {
        if (!TextUtils.isEmpty(receipt.getComment())) {
            lines.add(TextPosition.create(""));
            lines.add(TextPosition.create(receipt.getComment()));
            lines.add(TextPosition.create(""));
        }
    }

    /**
     * All currency text in this class goes through NumbersUtils.printPrice.
     */
    private String formatCurrency(BigDecimal amount) {
        return NumbersUtils.printPrice(amount);
    }

    /**
     * Same as the three-argument form with the number and date printed together on one keyValue
     * row.
     */
    protected List<TextPosition> createHeader(int PRINTER_WIDTH, boolean isPrintOrganizationHeader) {
        return createHeader(PRINTER_WIDTH, isPrintOrganizationHeader, true);
    }

    /**
     * Without isPrintOrganizationHeader the organisation block is left out entirely. A non-empty
     * header override replaces the whole block with one left-aligned line.
     */
    protected List<TextPosition> createHeader(int PRINTER_WIDTH, boolean isPrintOrganizationHeader, boolean isDoubleLineNumDate) {
        // Позиции
        List<TextPosition> positionList = new ArrayList<>();
        // Печатаем шапку документа
        // Организация и офис
        if (isPrintOrganizationHeader) {
            if (!TextUtils.isEmpty(receipt.getHeaderOverride())){
                positionList.add(TextPosition.create(receipt.getHeaderOverride(), TextAlignment.left, false));
            }else {
                // Default organisation block, all centered: name, INN line, organisation address,
                // a full-width divider and the store address.
                positionList.add(TextPosition.create(receipt.getOrganisationName(), TextAlignment.center, false));
                positionList.add(TextPosition.create(String.format("%s %s",
                        context.getString(R.string.receipt_inn), receipt.getOrganisationInn()),
                        TextAlignment.center, false));
                positionList.add(TextPosition.create(receipt.getOrganisationAddress(), TextAlignment.center, false));
                positionList.add(TextPosition.create(createDivider(PRINTER_WIDTH), TextAlignment.center, false));
                positionList.add(TextPosition.create(receipt.getStoreAddress(), TextAlignment.center, false));
            }
        }
        // тип документа
        positionList.add(TextPosition.create(receipt.getDocTypeTitle(), TextAlignment.center, false));

        // Номер заказа

        if (!TextUtils.isEmpty(receipt.getOrderNum())) {
            // Order number row is centered, double width, bold and very big so it stands out on
            // the slip.
            TextPosition orderRow = TextPosition.create(String.format("%s #%s", context.getString(R.string.receipt_order_label),
                    receipt.getOrderNum()), TextAlignment.center, true);
            orderRow.isBold = true;
            orderRow.isVeryBig = true;
            positionList.add(orderRow);
        }

        // Печатаем клиента, дату и адрес доставки, комментарий к доставке
        if (receipt.getAdditionalInfo() != null) {
            if (receipt.getAdditionalInfo().getLoyaltyCard() != null) {
                LoyaltyCard card = receipt.getAdditionalInfo().getLoyaltyCard();
                String userNameAndPhone;
                // When name and phone are the same string, it is printed once instead of twice.
                if (card.name != null && card.name.equals(card.phone)) {
                    userNameAndPhone = card.name;
                } else {
                    // Missing parts become empty strings around the single space, so a card with
                    // only a phone yields a leading space before clearString is applied.
                    userNameAndPhone = (!TextUtils.isEmpty(card.name) ? card.name : "")
                            + " " + (!TextUtils.isEmpty(card.phone) ? card.phone : "");
                }
                positionList.add(TextPosition.create(String.format("%s: %s", context.getString(R.string.receipt_client),
                        ru.evvitra.core.TextUtils.clearString(userNameAndPhone)
                )));
            }
            DeliveryInfo di = receipt.getAdditionalInfo().deliveryInfo;
            if (di != null) {
                if (di.deliveryDateTime != null) {
                    // The delivery time is shown in the receipt's own fixed offset, taken as whole
                    // hours, not the device zone.
                    DateTime dt = new DateTime(di.deliveryDateTime)
                            .withZone(DateTimeZone.forOffsetHours(receipt.getTimezone()));

                    positionList.add(TextPosition.create(String.format("%s: %s", context.getString(R.string.item_title_delivery_wizard),
                            dateFormat.print(dt) + " " + timeFormatter.print(dt))
                    ));
                }
                if (!TextUtils.isEmpty(di.address)) {
                    positionList.add(TextPosition.create(di.address));
                }
                if (!TextUtils.isEmpty(di.comment)) {
                    positionList.add(TextPosition.create(di.comment));
                }
            }
        }

        // Document date uses the same hour offset as the delivery time, with the time pattern read
        // from resources.
        DateTime dt = new DateTime(receipt.getDate().getTime())
                .withZone(DateTimeZone.forOffsetHours(receipt.getTimezone()));
        DateTimeFormatter fmt = DateTimeFormat.forPattern(context.getString(R.string.receipt_time_format));
        String docDate = String.format("%s %s", dateFormat.print(dt), fmt.print(dt));
        // номер документа и время
        if (isDoubleLineNumDate) {
            positionList.addAll(TextPosition.keyValue(String.format("%s #%s", context.getString(R.string.receipt_number_label),
                    receipt.getNumber()), docDate, PRINTER_WIDTH, false));
        } else {
            positionList.add(TextPosition.create(docDate, TextAlignment.center, false));
        }
        return positionList;
    }

    /**
     * Builds the EGAIS block framed by dividers: organisation name, INN/KPP, cash register and
     * shift, receipt number and date, a QR code of the check URL, the URL again as text, and the
     * signature. The list mixes TextPosition and QrCodePosition, so the printer code must handle
     * both.
     */
    protected List<PrinterLine> createEgaisSlip(final int PRINTER_WIDTH) {
        List<PrinterLine> positionList = new ArrayList<>();
        DateTimeFormatter df = DateTimeFormat.forPattern("dd.MM.yy HH:mm");
        positionList.add(TextPosition.create(
                createDivider(PRINTER_WIDTH), TextAlignment.center, false));
        positionList.add(TextPosition.create(""));
        positionList.add(TextPosition.create(receipt.getEgaisOrgName(), TextAlignment.center, false));
        positionList.addAll(TextPosition.keyValue("ИНН: " + receipt.getEgaisInn(),
                "КПП: " + receipt.getEgaisKpp(), PRINTER_WIDTH, false));
        positionList.addAll(TextPosition.keyValue("КАССА: 0",
                "СМЕНА: " + receipt.getShiftNum(), PRINTER_WIDTH, false));
        // This date is printed from the raw timestamp without the receipt's hour offset, unlike
        // the header.
        positionList.addAll(TextPosition.keyValue("ЧЕК: " + receipt.getNumber(),
                "ДАТА: " + df.print(receipt.getDate().getTime()), PRINTER_WIDTH, false));

        // The URL is placed as a QrCodePosition so the printer renders it as an image, not as
        // text.
        positionList.add(new QrCodePosition((receipt.getEgaisCheckUrl())));
        // после QR кода повторяем ссылку текстом
        positionList.add(TextPosition.create(receipt.getEgaisCheckUrl()));
        positionList.add(TextPosition.create(""));

        positionList.add(TextPosition.create(receipt.getEgaisSign()));
        positionList.add(TextPosition.create(""));
        positionList.add(TextPosition.create(
                createDivider(PRINTER_WIDTH), TextAlignment.center, false));
        return positionList;
    }

    /**
     * withPositionDiscounts - печатать ли скидку под каждой позицией
     * isFiscal - позиции делятся так, чтобы цена на количество давала стоимость позиции
     */
    public List<PrinterLine> createBodyLines(final int PRINTER_WIDTH, boolean withPositionDiscounts, boolean isFiscal) {
        List<PrinterLine> bodyLines = new ArrayList<>();
        for (ReceiptPosition rp : receipt.getPositions()) {
            // Не печатаем позиции с 0 количеством
            BigDecimal count = rp.getQuantity();
            // Zero and negative quantities are skipped, which also keeps the fiscal branch from
            // dividing by zero.
            if (count.compareTo(BigDecimal.ZERO) <= 0) continue;

            // Non-fiscal lines carry undiscounted unit and position prices plus the discount sum,
            // so the discount can be printed separately.
            if (!isFiscal) {
                bodyLines.add(new FiscalLine(rp, rp.getUomName(), rp.getProductPriceWithoutDiscounts(), count,
                        rp.getPositionPriceWithoutDiscounts(), rp.getPositionDiscountSum(), rp.getProductType()));
            } else {
                // Получаем полную стоимость деленную на количество
                BigDecimal price = rp.getPositionPrice();
                // Example: a position of 10.00 for 3 units gives a unit price of 3.33, 3.33 x 3 =
                // 9.99 and a balance of 0.01.
                BigDecimal unitPrice = price.divide(count, 2, BigDecimal.ROUND_HALF_UP);

                // И остаток рассчитываем как полную стоимость минус пересчитанная из новой цены и количества
                BigDecimal balance = price
                        .subtract(unitPrice.multiply(count).setScale(2, BigDecimal.ROUND_HALF_UP));

                // Если остаток не 0 - значит стоимость изменилась
                if (balance.compareTo(BigDecimal.ZERO) != 0) {
                    Timber.d("Надо делить позицию. Остаток=" + balance);
                    // The balance in cents gives how many units move to a second line: balance
                    // 0.01 gives newCount 1 and oldCount 2. Those units cost a cent more when the
                    // balance is positive and a cent less when negative, e.g. 20.00 for 3 gives
                    // 6.67 x 3 = 20.01, balance -0.01, so one unit at 6.66.
                    BigDecimal newCount = balance.movePointRight(2).abs();
                    BigDecimal oldCount = count.subtract(newCount);

                    // Остаток раскладываем по копейке на newCount единиц второй строки
                    BigDecimal price1 = balance.compareTo(BigDecimal.ZERO) > 0 ? unitPrice.add(BigDecimal.valueOf(0.01)) :
                            unitPrice.subtract(BigDecimal.valueOf(0.01));

                    // Continuing 10.00 for 3: the first line is 2 x 3.33 = 6.66, the second 1 x
                    // 3.34 = 3.34, adding back to exactly 10.00.
                    BigDecimal positionNewPrice = newCount.multiply(price1).setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal positionOldPrice = oldCount.multiply(unitPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                    // The position discount goes only on the second line, so it is counted once
                    // across the split.
                    bodyLines.add(new FiscalLine(rp, rp.getUomName(), unitPrice, oldCount, positionOldPrice,
                            BigDecimal.ZERO, rp.getProductType()));
                    bodyLines.add(new FiscalLine(rp, rp.getUomName(), price1, newCount, positionNewPrice,
                            rp.getPositionDiscountSum(), rp.getProductType()));

                } else {
                    // When the unit price times the count gives the position price exactly, one
                    // line is enough.
                    bodyLines.add(new FiscalLine(rp, rp.getUomName(),
                            unitPrice,
                            count, price, rp.getPositionDiscountSum(),
                            rp.getProductType()));
                }
            }
            // Modifiers and the optional discount row follow the position lines, so they are
            // printed under the item they belong to.
            bodyLines.addAll(createModifiersLine(rp));

            if (withPositionDiscounts) {
                addPositionDiscount(bodyLines, PRINTER_WIDTH, rp);
            }
        }

        // Non-fiscal bodies end the items with a divider; fiscal bodies instead show the total
        // before discounts.
        if (!isFiscal)
            bodyLines.add(TextPosition.create(
                    createDivider(PRINTER_WIDTH), TextAlignment.center, false));
        else
            bodyLines.addAll(TextPosition.keyValue(context.getString(R.string.receipt_summ),
                    NumbersUtils.printPrice(receipt.getTotalPriceWithoutDiscount()), PRINTER_WIDTH, false));

        // Discount, bonuses and rounding are each printed only when greater than zero, so a
        // negative rounding is not shown.
        if (receipt.getTotalDiscount().compareTo(BigDecimal.ZERO) > 0) {
            bodyLines.addAll(TextPosition.keyValue(context.getString(R.string.receipt_total_discount),
                    NumbersUtils.printPrice(receipt.getTotalDiscount()), PRINTER_WIDTH, false));
        }
        if (receipt.getTotalBonuses().compareTo(BigDecimal.ZERO) > 0) {
            bodyLines.addAll(TextPosition.keyValue(context.getString(R.string.receipt_total_bonuses),
                    NumbersUtils.printPrice(receipt.getTotalBonuses()), PRINTER_WIDTH, false));
        }
        if (receipt.getTotalRound().compareTo(BigDecimal.ZERO) > 0) {
            bodyLines.addAll(TextPosition.keyValue(context.getString(R.string.receipt_total_round),
                    NumbersUtils.printPrice(receipt.getTotalRound()), PRINTER_WIDTH, false));
        }

        // Печатаем суммы и налоги только для нефискальных
        if (!isFiscal) {
            // Net sum is total price minus total tax, printed before the grouped tax lines.
            bodyLines.addAll(TextPosition.keyValue(context.getString(R.string.receipt_summ),
                    NumbersUtils.printPrice(receipt.getTotalPrice().subtract(receipt.getTotalTax())), PRINTER_WIDTH, false));

            // Печатаем налоги. Группируем, суммируем
            Map<TaxNumberType, BigDecimal> mapTaxes = new HashMap<>();
            // Tax is summed per tax type, skipping positions with no tax type or with tax of zero
            // or less.
            for (ReceiptPosition rp : receipt.getPositions()) {
                if (rp.getPositionTax().compareTo(BigDecimal.ZERO) > 0 && rp.getTaxType() != null) {
                    BigDecimal tax = mapTaxes.get(rp.getTaxType());
                    if (tax == null) tax = BigDecimal.ZERO;
                    tax = tax.add(rp.getPositionTax());
                    mapTaxes.put(rp.getTaxType(), tax);
                }
            }
            // Taxes come from a HashMap, so the order of the tax lines is not fixed.
            for (Map.Entry<TaxNumberType, BigDecimal> e : mapTaxes.entrySet()) {
                bodyLines.addAll(TextPosition.keyValue(e.getKey().getName(),
                        formatCurrency(e.getValue()), PRINTER_WIDTH, false));
            }
        }
        return bodyLines;
    }

    /**
     * Adds an indented discount row under the position only when its discount sum is greater than
     * zero.
     */
    private void addPositionDiscount(List<PrinterLine> bodyLines, final int PRINTER_WIDTH, ReceiptPosition rp) {
        if (rp.getPositionDiscountSum().compareTo(BigDecimal.ZERO) > 0) {
            bodyLines.addAll(TextPosition.keyValue("  " + context.getString(R.string.receipt_discount),
                    NumbersUtils.printPrice(rp.getPositionDiscountSum()), PRINTER_WIDTH, false));
        }

    }

    /**
     * Модификаторы
     *
     * @return список модификаторов
     */
    private List<TextPosition> createModifiersLine(ReceiptPosition rp) {
        // Each modifier becomes a line indented by two spaces, e.g. Syrup *2; no modifiers gives
        // an empty list.
        List<TextPosition> modifiersList = new ArrayList<>();
        if (rp.getModifiers() != null && !rp.getModifiers().isEmpty()) {
            for (Modifier m : rp.getModifiers()) {
                // The count is appended only when the quantity is above 1, so a single modifier
                // prints just its name.
                String modifierQuantityLine = m.getQuantity() > 1 ? String.format(" *%s", NumbersUtils.printCount(m.getQuantity())) : "";
                modifiersList.add(TextPosition.create("  " + m.getName() + modifierQuantityLine));
            }
        }
        return modifiersList;
    }

    /**
     * Renders the non-fiscal body as plain text rows, then the total, each payment with any
     * change, the comment and a closing divider.
     */
    public List<TextPosition> createTextReceiptContentLines(final int PRINTER_WIDTH) throws PrintException {
        List<TextPosition> positions = new ArrayList<>();
        List<PrinterLine> data = createBodyLines(PRINTER_WIDTH, true, false);
        for (PrinterLine printerLine : data) {
            // Текстовую строку печатаем как есть
            if (printerLine instanceof TextPosition) {
                // Text lines are copied with their text only, so alignment, width and bold from
                // the body are dropped here.
                positions.add(TextPosition.create(((TextPosition) printerLine).text));
            } else {
                // Fiscal lines become name, count and unit price on the left and the line total on
                // the right; any other line type is skipped.
                if (printerLine instanceof FiscalLine) {
                    FiscalLine fl = ((FiscalLine) printerLine);
                    positions.addAll(TextPosition.keyValue(String.format(MULTIPLE_ITEMS_FORMAT,
                            fl.name, NumbersUtils.printCount(fl.quantity), fl.productPrice.doubleValue()),
                            formatCurrency(fl.totalPrice), PRINTER_WIDTH, false));
                }
            }
        }

        positions.addAll(TextPosition.keyValue(
                context.getString(R.string.receipt_total_price), formatCurrency(receipt.getTotalPrice()), PRINTER_WIDTH, isMayDoubleWidth()));

        // Change is printed under a payment only when it is greater than zero.
        for (Payment p : receipt.getPayments()) {
            positions.addAll(
                    TextPosition.keyValue(p.getPaymentTypeName(), formatCurrency(p.getMoney()), PRINTER_WIDTH, false));
            if (p.getChange().compareTo(BigDecimal.ZERO) > 0) {
                positions.addAll(TextPosition.keyValue(context.getString(R.string.receipt_change),
                        formatCurrency(p.getChange()), PRINTER_WIDTH, false));
            }
        }
        positions.add(TextPosition.create(receipt.getComment()));
        positions.add(TextPosition.create(createDivider(PRINTER_WIDTH), TextAlignment.center, false));

        return positions;
    }

    // Можно ли печатать итоговую сумму двойной шириной
    protected boolean isMayDoubleWidth() {
        // Default allows a double-width total; a subclass returns false so the total row uses the
        // full printer width at normal size.
        return true;
    }
}
