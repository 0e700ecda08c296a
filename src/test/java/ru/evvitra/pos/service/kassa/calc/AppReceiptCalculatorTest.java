package ru.evvitra.pos.service.kassa.calc;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.UUID;

import org.junit.Test;

import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.Property;
import ru.evvitra.core.data.bo.promo.property.PercentDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.ReceiptSumDiscountPromotionPropertyDto;

/** Receipt totals: promo discounts, their spread over positions, bonuses, tax and rounding. */
public class AppReceiptCalculatorTest {

    private final AppReceiptCalculator calculator = new AppReceiptCalculator();

    private static ReceiptPosition put(Cart cart, String price, String quantity, TaxNumberType tax) {
        ReceiptPosition p = ReceiptPosition.builder()
                .uuid(UUID.randomUUID().toString())
                .productUuid(UUID.randomUUID().toString())
                .documentType(cart.docType)
                .productPrice(new BigDecimal(price))
                .quantity(new BigDecimal(quantity))
                .taxType(tax)
                .build();
        return cart.putPosition(p);
    }

    private static Promo promo(PromotionType type, double amount) {
        Promo promo = new Promo();
        promo.id = type.name();
        promo.promType = type;
        promo.property = new Property<>();
        if (type == PromotionType.percent_discount) {
            PercentDiscountPromotionPropertyDto dto = new PercentDiscountPromotionPropertyDto();
            dto.amount = amount;
            promo.property.properties = dto;
        } else {
            ReceiptSumDiscountPromotionPropertyDto dto = new ReceiptSumDiscountPromotionPropertyDto();
            dto.amount = amount;
            promo.property.properties = dto;
        }
        return promo;
    }

    @Test
    public void percentThenReceiptDiscountSpreadByPriceAndTotalRoundedDown() {
        Cart cart = new Cart(DocType.SALE);
        ReceiptPosition a = put(cart, "100", "2", TaxNumberType.createDefaultNone());
        ReceiptPosition b = put(cart, "50.55", "1", TaxNumberType.createDefaultNone());
        a.addPromo(promo(PromotionType.percent_discount, 10));
        cart.promos.add(promo(PromotionType.receipt_sum_discount, 20));

        Totals totals = calculator.calculate(CalcContext.builder().cart(cart).docType(DocType.SALE).isRound(true).build());

        // 10% of 200 first; the 20.00 off the receipt is shared 180 : 50.55 as 15.61 + 4.39;
        // 210.55 is rounded down to 210 and the 0.55 is shared again as 0.43 + 0.12.
        assertEquals(new BigDecimal("250.55"), totals.checkTotalWithoutDiscount);
        assertEquals(new BigDecimal("40.00"), totals.checkTotalDiscountMoney);
        assertEquals(new BigDecimal("0.55"), totals.checkTotalRound);
        assertEquals(new BigDecimal("210"), totals.leftToPay);
        assertEquals(new BigDecimal("163.96"), a.getPositionPrice());
        assertEquals(new BigDecimal("35.61"), a.getPositionDiscountSum());
        assertEquals(new BigDecimal("46.04"), b.getPositionPrice());
        assertEquals(new BigDecimal("4.39"), b.getAppliedDiscounts().get("receipt_sum_discount").sum);
    }

    @Test
    public void bonusesWithinCardLimitsSkipTobaccoAndTaxIsTakenFromWhatIsLeft() {
        Cart cart = new Cart(DocType.SALE);
        TaxNumberType vat20 = TaxNumberType.builder().taxValue(20d).isTaxIncluded(true).build();
        ReceiptPosition food = put(cart, "1000", "1", vat20);
        ReceiptPosition tobacco = put(cart, "200", "1", TaxNumberType.createDefaultNone());
        tobacco.setMarkingType(MarkingType.TOBACCO);
        LoyaltyCard card = new LoyaltyCard();
        card.bonusBalance = 250;
        card.maxBonusPercents = 30;
        cart.setLoyaltyCard(card);
        cart.isApplyBonuses = true;
        CalcContext ctx = CalcContext.builder().cart(cart).docType(DocType.SALE).isRound(false).build();

        // Up to 30% of the 1000 that bonuses may pay, capped by the balance of 250.
        Totals totals = calculator.calculate(ctx);
        assertEquals(new BigDecimal("250.00"), totals.checkTotalBonuses);
        assertEquals(new BigDecimal("950.00"), totals.leftToPay);
        assertEquals(new BigDecimal("250.00"), food.getBonusesPart());
        assertEquals(BigDecimal.ZERO, tobacco.getBonusesPart());
        assertEquals(new BigDecimal("125.00"), totals.tax);

        // A minimum share of 30% (300) is more than the balance: no bonuses at all.
        card.minBonusPercents = 30;
        totals = calculator.calculate(ctx);
        assertEquals(BigDecimal.ZERO, totals.checkTotalBonuses);
        assertEquals(new BigDecimal("1200.00"), totals.leftToPay);
    }
}
