/*
 * Contract for computing receipt totals from a CalcContext, plus helpers giving a cart's total and
 * a position's price before discounts.
 */
package ru.evvitra.pos.service.kassa.calc;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.cart.Cart;

public interface ReceiptCalculator {

    Totals calculate(CalcContext ctx);

    BigDecimal getTotalWithoutDiscount(Cart cart);

    BigDecimal calcProductPriceWithoutDiscounts(ReceiptPosition rp, boolean withPriceReplace);

}
