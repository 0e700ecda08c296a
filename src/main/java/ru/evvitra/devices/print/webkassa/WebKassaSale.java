/*
 * Registers a sale or refund check with the WebKassa API and then fetches its printable form. Each
 * receipt position becomes a position item with unit price, discount, tax and a unit code found by
 * name, and each payment becomes a cash or non-cash payment item. Rounding, bonuses and any gap
 * between the receipt total and the summed positions are sent as check-wide modifiers, so the sent
 * total matches the receipt. On success the reply's check number becomes the fiscal document id.
 */
package ru.evvitra.devices.print.webkassa;

import android.text.TextUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.webkassa.api.WebKassaPrinter;
import ru.evvitra.devices.print.webkassa.api.model.CheckReq;
import ru.evvitra.devices.print.webkassa.api.model.CheckRes;
import ru.evvitra.devices.print.webkassa.api.model.OperationType;
import ru.evvitra.devices.print.webkassa.api.model.PaymentItem;
import ru.evvitra.devices.print.webkassa.api.model.PositiontItem;
import ru.evvitra.devices.print.webkassa.api.model.RefUnitItem;
import ru.evvitra.devices.print.webkassa.api.model.RoundType;
import ru.evvitra.devices.print.webkassa.api.model.TaxType;
import ru.evvitra.devices.print.webkassa.api.model.TickerModifierType;
import ru.evvitra.devices.print.webkassa.api.model.TicketModifierItem;

public class WebKassaSale extends WebKassaDocument {
    public WebKassaSale(WebKassaPrinter webKassaPrinter, Receipt receipt) {
        super(webKassaPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, IOException {

        CheckReq checkReq = new CheckReq(webKassaPrinter.webKassaSettings.kassaId);
        // Only SALE sends Sell; any other document type is sent as SellRefund.
        checkReq.operationType = receipt.getDocumentType() == DocType.SALE ? OperationType.Sell : OperationType.SellRefund;
        checkReq.positions = new ArrayList<>();
        double totalPosPrice = 0;
        for (ReceiptPosition position : receipt.getPositions()) {
            PositiontItem positiontItem = new PositiontItem();
            checkReq.positions.add(positiontItem);
            positiontItem.count = position.getQuantity().doubleValue();
            // Unit price is the undiscounted position sum over quantity, rounded half up to 2
            // decimals, so quantity must be non-zero or divide throws ArithmeticException. For
            // 10.00 over 3 units the price is 3.33, 3 times 3.33 gives 9.99, and the 0.01 left
            // over reaches the final markup below.
            positiontItem.price = position.getPositionPriceWithoutDiscounts()
                    .divide(position.getQuantity(), 2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            positiontItem.discount = position.getPositionDiscountSum().doubleValue();
            // Running double sum of each position's total after its own discount; it is rounded to
            // 2 decimals only when compared with the receipt total.
            totalPosPrice += positiontItem.price * positiontItem.count - positiontItem.discount;

            // Each position starts untaxed and switches to nds only when its tax type has a
            // non-null tax value.
            positiontItem.taxPercent = null;
            positiontItem.tax = 0;
            positiontItem.taxType = TaxType.none;

            if (position.getTaxType() != null) {
                Double taxValue = position.getTaxType().getTaxValue();
                if (taxValue != null) {
                    // intValue truncates, so a value of 12.5 is sent as 12.
                    positiontItem.taxPercent = taxValue.intValue();
                    positiontItem.tax = position.getPositionTax().doubleValue();
                    positiontItem.taxType = TaxType.nds;
                }
            }

            String itemName = position.getName();
            // Modifier names are appended in brackets, separated by commas: Coffee with Milk and
            // Sugar becomes Coffee(Milk,Sugar).
            if (position.getModifiers() != null && !position.getModifiers().isEmpty()) {
                itemName += "(";
                int index = 0;
                for (Modifier modifier : position.getModifiers()) {
                    itemName += modifier.getName() + (index < position.getModifiers().size() - 1 ? "," : "");
                    index++;
                }
                itemName += ")";
            }

            positiontItem.positionName = itemName;
            // Every position is sent with code "1", no markup and no storno or deleted flags.
            positiontItem.positionCode = "1";
            positiontItem.markup = 0;
            positiontItem.isStorno = false;
            positiontItem.markupDeleted = false;
            positiontItem.discountDeleted = false;

            // Throws when neither the unit name nor any fallback unit is found, which stops the
            // whole check before it is sent.
            RefUnitItem uom = getUomByName(position.getUomName());

            positiontItem.unitCode = uom.code;

            //Маркировка
            if (position.getMarkingType() != null && position.getMarkingType() != MarkingType.NONE) {
                switch (position.getMarkingType()) {
                    case TOBACCO:
                    case ALCOHOL:
                        break;
                }
            }

        }

        checkReq.payments = new ArrayList<>();
        for (Payment payment : receipt.getPayments()) {
            PaymentItem pi = new PaymentItem();
            pi.sum = payment.getMoney().doubleValue();
            // Cash maps to payment type 0 and every other payment type to 1.
            if (payment.getPaymentType() == PaymentType.CASH) {
                pi.paymentType = 0;
                // Change is set only from cash payments with positive change; with several, the
                // last one wins, and zero change leaves the field unset.
                if (payment.getChange().compareTo(BigDecimal.ZERO) > 0) {
                    checkReq.change = payment.getChange().doubleValue();
                }
            } else {
                pi.paymentType = 1;
            }
            checkReq.payments.add(pi);
        }
        // Rounding mode is none; the receipt's rounding amount is sent as a discount modifier
        // instead.
        checkReq.roundType = RoundType.none;
        // The receipt id is the external check number, and the same id fetches the printable form
        // once the check is accepted.
        checkReq.externalCheckNumber = receipt.getId();
        // Email is sent only when non-empty.
        if (!TextUtils.isEmpty(receipt.getClientEmail())) {
            checkReq.customerEmail = receipt.getClientEmail();
        }
        checkReq.ticketModifiers = new ArrayList<>();

        // Positive rounding and bonus totals each add a discount modifier; zero or negative ones
        // add nothing.
        if (receipt.getTotalRound().compareTo(BigDecimal.ZERO) > 0) {
            TicketModifierItem item = new TicketModifierItem();
            item.text = "Округление";
            item.sum = receipt.getTotalRound().doubleValue();
            item.type = TickerModifierType.discount;
            checkReq.ticketModifiers.add(item);
        }

        if (receipt.getTotalBonuses().compareTo(BigDecimal.ZERO) > 0) {
            TicketModifierItem item = new TicketModifierItem();
            item.text = "Бонусами";
            item.sum = receipt.getTotalBonuses().doubleValue();
            item.type = TickerModifierType.discount;
            checkReq.ticketModifiers.add(item);
        }
        //Разница между итогом чека и суммой позиций уходит в скидку или наценку
        double resultModificatorSum = receipt.getTotalPrice()
                .subtract(
                        new BigDecimal(totalPosPrice)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .subtract(receipt.getTotalRound())
                                .subtract(receipt.getTotalBonuses())
                )
                .doubleValue();
        // Any remaining gap becomes one markup or discount. Example: total 95.00, positions
        // 100.00, rounding 2.00 and no bonuses give 95 - (100 - 2) = -3, a discount of 3.00; a
        // positive gap gives a markup, and a gap of exactly zero sends no modifier.
        if (resultModificatorSum != 0) {
            TicketModifierItem item = new TicketModifierItem();
            item.sum = Math.abs(resultModificatorSum);
            item.type = resultModificatorSum > 0 ? TickerModifierType.markup : TickerModifierType.discount;
            item.text = resultModificatorSum > 0 ? "Наценка" : "Скидка";
            checkReq.ticketModifiers.add(item);
        }
        Response<CheckRes> response = webKassaPrinter.webKassaApi.check(checkReq).execute();
        if (!response.isSuccessful()) {
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка связи: " + response.code());
        } else {
            CheckRes checkRes = response.body();
            webKassaPrinter.checkError(checkRes);
            PrintResult printResult = new PrintResult();
            // The fiscal id is the check number from the reply; printReceipt returns null on
            // failure, so the form can be absent even though the check went through.
            printResult.fiscalDocumentId = checkRes.checkNumber;
            printResult.printableForm = printReceipt(receipt.getId(), false);

            return printResult;
        }
    }
}
