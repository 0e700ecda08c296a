/*
 * Computes a receipt's totals for a cart and writes per-position prices, tax, discounts, bonus and
 * rounding parts back onto each ReceiptPosition. calculate runs fixed phases: a base pass, promo
 * discounts, loyalty bonus spending, rounding, and a final per-position recompute that sums tax
 * and discount figures. calcPosition is the shared step each phase reruns. It rebuilds a
 * position's prices from the state the phases leave on it: the applied-discount map keyed by promo
 * id, bonusesPart and roundPart. spreadOverCart splits a receipt-level amount across positions in
 * proportion to their current price, through a SpreadCallback.
 */
package ru.evvitra.pos.service.kassa.calc;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.evvitra.core.data.bo.CombinationMatrix;
import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.calculator.MoneyCalculator;
import ru.evvitra.core.data.bo.calculator.PercentCalculator;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.cart.PromoInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.property.ComboPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PercentDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PriceReplacePromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PromotionNomenclatureDto;
import ru.evvitra.core.data.bo.promo.property.ReceiptSumDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.TargetActionType;

@Singleton
public class AppReceiptCalculator implements ReceiptCalculator {


    @Inject
    public AppReceiptCalculator() {
    }

    /**
     * Sums the unit price times quantity for every position. It ignores manual prices, and the
     * null context in the public overload means no gift or promo price is ever substituted.
     */
    @Override
    public BigDecimal getTotalWithoutDiscount(Cart cart) {
        BigDecimal total = BigDecimal.ZERO;

        for (ReceiptPosition position : cart.getPositionsList()) {
            total = total.add(MoneyCalculator.multiply(calcProductPriceWithoutDiscounts(position, false), position.getQuantity()));
        }

        return total;
    }


    /**
     * Resets each position's per-run state and computes its undiscounted figures. Later phases
     * read positionTotalWithoutRound and positionPrice as set here.
     */
    private void baseCalc(Totals totals, CalcContext calcContext) {
        //Базовый расчет
        for (ReceiptPosition receiptPosition : calcContext.cart.getPositionsList()) {
            // Clearing round, bonus and discount state first keeps values from an earlier
            // calculate call from leaking into this run.
            receiptPosition.setRoundPart(BigDecimal.ZERO);
            receiptPosition.setBonusesPart(BigDecimal.ZERO);
            receiptPosition.getAppliedDiscounts().clear();
            calcPosition(receiptPosition, calcContext);
            totals.checkTotalPrice = totals.checkTotalPrice.add(receiptPosition.getPositionPrice());
            totals.checkTotalWithoutDiscount = totals.checkTotalWithoutDiscount.add(receiptPosition.getPositionPriceWithoutDiscounts());
            totals.checkTotalDiscountMoney = totals.checkTotalDiscountMoney.add(receiptPosition.getPositionDiscountSum());
        }
        totals.checkTotalDiscountPercents = PercentCalculator.calcPart(totals.checkTotalWithoutDiscount, totals.checkTotalDiscountMoney);
    }

    /**
     * Recomputes one position from scratch using its stored discounts, bonusesPart and roundPart.
     * It is safe to call repeatedly, because each call overwrites the same fields and the in-price
     * entry goes back under the same promo id.
     */
    private void calcPosition(ReceiptPosition receiptPosition, CalcContext calcContext) {
        BigDecimal priceFull;

        // A manual price is taken as the whole position amount, so it is not multiplied by
        // quantity, and no promo-price entry is recorded for it.
        if (receiptPosition.getManualPositionPrice() != null) {
            priceFull = receiptPosition.getManualPositionPrice();
        } else {
            //Расчет позиции
            priceFull = calcProductPriceWithoutDiscounts(receiptPosition, true, calcContext);
            priceFull = MoneyCalculator.multiply(priceFull, receiptPosition.getQuantity());

            // The unit price without any replacement is kept separately, so the gap to the
            // replaced price can be reported as a discount.
            BigDecimal priceWithoutDiscounts = calcProductPriceWithoutDiscounts(receiptPosition, false, calcContext);
            receiptPosition.setProductPriceWithoutDiscounts(priceWithoutDiscounts);
            BigDecimal positionPriceWithoutDiscounts = MoneyCalculator.multiply(priceWithoutDiscounts, receiptPosition.getQuantity());
            // A replaced price only counts as a discount when it is lower. For example, a unit
            // price of 100 replaced by 80 with quantity 2 gives a spend of 40.
            if (priceFull.compareTo(positionPriceWithoutDiscounts) < 0) {
                BigDecimal spend = positionPriceWithoutDiscounts.subtract(priceFull);
                //Внутри комбо приоритет у комбо
                Promo promo = null;
                // Promo choice: a gift uses its combo's promo. A combo member uses its combo promo
                // only when that promo's target is new_price. Any other position uses its first
                // price_replace promo.
                if (receiptPosition.isGift()) {
                    promo = calcContext.cart.getPromoByPromoComboKey(receiptPosition.getGiftForCombo());
                }
                else if (receiptPosition.getPartOfCombo() != null) {
                    promo = calcContext.cart.getPromoByPromoComboKey(receiptPosition.getPartOfCombo());
                    if (promo.getTargetActionType() != TargetActionType.new_price) {
                        promo = null;
                    }
                } else {
                    List<Promo> priceReplacePromo = receiptPosition.getPromosByType(PromotionType.price_replace);
                    if (!priceReplacePromo.isEmpty()) {
                        promo = priceReplacePromo.get(0);
                    }
                }
                // The last constructor argument marks the entry as already in the price, so the
                // loop below adds it back to the undiscounted price instead of subtracting it
                // again.
                if (promo != null) {
                    receiptPosition.getAppliedDiscounts().put(promo.id, new PromoInfo(calcContext.cart, promo,
                            spend, true));
                }
            }
        }

        receiptPosition.setPositionPriceWithoutDiscounts(priceFull);

        // Bonuses come off before discounts. Percent discounts computed later take this value,
        // stored as positionTotalWithoutRound, as their base.
        BigDecimal positionLeftToPay = priceFull.subtract(receiptPosition.getBonusesPart());

        receiptPosition.setPositionTotalWithoutRound(positionLeftToPay);
        BigDecimal innerDiscounts = BigDecimal.ZERO;
        // Entries not yet in the price, such as percent or receipt-sum shares, reduce what is left
        // to pay. In-price entries only collect the gap to restore the list price. Zero-sum
        // entries change neither.
        for (PromoInfo info : receiptPosition.getAppliedDiscounts().values()) {
            if (info.isAlreadyInPrice) {
                innerDiscounts = innerDiscounts.add(info.sum);
            } else {
                positionLeftToPay = positionLeftToPay.subtract(info.sum);
            }
        }

        // Restores the pre-replacement amount. For example, 80 after replacement plus 20 of
        // in-price discount reports 100 without discounts.
        receiptPosition.setPositionPriceWithoutDiscounts(receiptPosition.getPositionPriceWithoutDiscounts().add(innerDiscounts));

        // Rounding is taken off after discounts and before tax is applied, so tax is computed on
        // the rounded amount.
        receiptPosition.setPositionPrice(calcTaxTotalPrice(receiptPosition, positionLeftToPay.subtract(receiptPosition.getRoundPart())));

        // Сумма скидки считается без учета округления и налога
        BigDecimal discountSum = priceFull.subtract(positionLeftToPay.add(receiptPosition.getBonusesPart())).add(innerDiscounts);
        // The discount sum equals the subtracted discount entries plus the in-price amount,
        // excluding bonuses and rounding. For example, a replaced price of 80 (list 100) with an 8
        // percent-discount entry gives leftToPay 72 and a sum of 80 − 72 + 20 = 28.
        receiptPosition.setPositionDiscountSum(discountSum);

        if (discountSum.compareTo(BigDecimal.ZERO) == 0) {
            receiptPosition.setPositionDiscountPercents(BigDecimal.ZERO);
        } else {
            // The percentage is derived by PercentCalculator.calcPart from the list amount
            // (priceFull plus inner discounts) and the discount sum. A zero sum skips the call and
            // stores zero.
            receiptPosition.setPositionDiscountPercents(PercentCalculator.calcPart(priceFull.add(innerDiscounts), discountSum));
        }
    }

    /**
     * Рассчитать общую итоговую стоимость позиции, после всех скидок и налога
     */
    public static BigDecimal calcTaxTotalPrice(ReceiptPosition receiptPosition, BigDecimal priceWithDiscounts) {


        // Without a tax type, the position's tax field is left unchanged and the price passes
        // through.
        if (receiptPosition.getTaxType() == null) {
            return priceWithDiscounts;
        }

        // A missing or zero rate sets the tax to zero and leaves the price as it is.
        if (receiptPosition.getTaxType().getTaxValue() == null || receiptPosition.getTaxType().getTaxValue().doubleValue() == 0.0) {
            receiptPosition.setPositionTax(BigDecimal.ZERO);
            return priceWithDiscounts;
        }

        //Если цена введена руками, налог собираем так что бы сумма сошлась с итоговой ценой
        if (receiptPosition.getManualPositionPrice() != null || receiptPosition.getTaxType().isTaxIncluded()) {
            BigDecimal taxPercentage = BigDecimal.valueOf(receiptPosition.getTaxType().getTaxValue().doubleValue());
            // Tax is extracted from a gross amount as price × rate / (100 + rate), to two places
            // half-up. For example, 120.00 at 20 gives 120 × 20 / 120 = 20.00. The returned price
            // stays unchanged.
            receiptPosition.setPositionTax(MoneyCalculator.round(priceWithDiscounts.multiply(taxPercentage).divide(taxPercentage.add(BigDecimal.valueOf(100)), 2, BigDecimal.ROUND_HALF_UP)));
        } else {
            //Налог начисляется сверх цены
            receiptPosition.setPositionTax(MoneyCalculator.calcPercent(priceWithDiscounts, BigDecimal.valueOf(receiptPosition.getTaxType().getTaxValue().doubleValue())));
            //Налог прибавляется к цене только для документа ENTER
            if (receiptPosition.getDocumentType() != null && receiptPosition.getDocumentType() == DocType.ENTER) {
                // Only ENTER documents get the separately computed tax added to the returned
                // price. For other document types, tax is recorded but the price is returned
                // unchanged.
                priceWithDiscounts = priceWithDiscounts.add(receiptPosition.getPositionTax());
            }
        }

        return priceWithDiscounts;
    }


    /**
     * Цена подарка или цена по акции для позиции, если она есть
     */
    private BigDecimal getGiftProductPrice(ReceiptPosition receiptPosition, CalcContext calcContext) {

        // Returns the override unit price from gifts, combos or price_replace promos, or null when
        // none applies. Null makes the caller fall back to the product's own price.
        if (receiptPosition.isGift()) {
            // A gift from a sales-counter combo is free.
            if (receiptPosition.getGiftForCombo().isSalesCounter) {
                return BigDecimal.ZERO;
            }

            // A gift whose product is not listed among the combo's discounted nomenclatures falls
            // through and returns null.
            PromotionNomenclatureDto dto = calcContext.cart.getPromoByPromoComboKey(receiptPosition.getGiftForCombo()).getComboProperty().nomenclaturesWithDiscount.get(receiptPosition.getProductId());

            if (dto != null) {
                return new BigDecimal(dto.price);
            }
        } else {
            //Проверяем на лицо скидки на позицию
            if (receiptPosition.getPartOfCombo() != null) {
                ComboPromotionPropertyDto comboProperty = calcContext.cart.getPromoByPromoComboKey(receiptPosition.getPartOfCombo()).getComboProperty();
                // A combo member gets a fixed price only when the combo's target action is
                // new_price. Other combo targets are handled as discounts in discountCalc.
                if (comboProperty.targetAction == TargetActionType.new_price) {
                    PromotionNomenclatureDto dto = comboProperty.nomenclaturesRequired.get(receiptPosition.getProductId());
                    if (dto != null) {
                        return new BigDecimal(dto.price);
                    }
                }
            } else {
                // Outside combos, only the first price_replace promo is used, looked up by the
                // position's product id.
                List<Promo> priceReplacePromo = receiptPosition.getPromosByType(PromotionType.price_replace);
                if (!priceReplacePromo.isEmpty()) {
                    PriceReplacePromotionPropertyDto property = (PriceReplacePromotionPropertyDto) priceReplacePromo.get(0).property.properties;
                    double price = property.nomenclatures.get(receiptPosition.getProductId()).price;
                    return new BigDecimal(price);
                }
            }
        }
        return null;
    }

    /**
     * With a null context no gift price is looked up, so through this entry point withPriceReplace
     * has no effect.
     */
    @Override
    public BigDecimal calcProductPriceWithoutDiscounts(ReceiptPosition receiptPosition, boolean withPriceReplace) {
        return calcProductPriceWithoutDiscounts(receiptPosition, withPriceReplace, null);
    }

    /**
     * Расчет стоимости продукта с учетом модификаторов
     */
    private BigDecimal calcProductPriceWithoutDiscounts(ReceiptPosition receiptPosition, boolean withPriceReplace, CalcContext calcContext) {
        BigDecimal giftPrice = null;
        if (withPriceReplace && calcContext != null) {
            giftPrice = getGiftProductPrice(receiptPosition, calcContext);
        }

        // A gift or promo price replaces the product price as the base.
        BigDecimal positionBasePrice = BigDecimal.ZERO.add(giftPrice != null ? giftPrice : receiptPosition.getProductPrice());

        // Without a modifier list, the base price is the whole unit price.
        if (receiptPosition.getModifiers() == null) {
            return positionBasePrice;
        }

        Set<Modifier> modifiersWithCombos = new HashSet<>();
        BigDecimal modifiersSumPrice = BigDecimal.ZERO;

        // Non-combination modifiers always add price × quantity. Combination modifiers are only
        // collected here and priced through the matrix below.
        for (Modifier modifier : receiptPosition.getModifiers()) {
            if (modifier.isCombination()) {
                modifiersWithCombos.add(modifier);
            } else {
                modifiersSumPrice = modifiersSumPrice.add(BigDecimal.valueOf(modifier.getPrice() * modifier.getQuantity()));
            }
        }

        // When a gift price applies, or there is nothing to match, the combination modifiers add
        // nothing to the price.
        if (giftPrice != null || modifiersWithCombos.isEmpty() || receiptPosition.getCombinationMatrix() == null) {
            return positionBasePrice.add(modifiersSumPrice);
        }

        Set<String> combinationIds = new HashSet<>();

        for (Modifier modifier : modifiersWithCombos) {
            combinationIds.add(modifier.getId());
        }

        CombinationMatrix combinationForModifiers = null;

        // The set of combination modifier ids must equal an entry's ids exactly. A subset or
        // superset does not match.
        for (CombinationMatrix combination : receiptPosition.getCombinationMatrix()) {
            if (combination.ids.equals(combinationIds)) {
                combinationForModifiers = combination;
                break;
            }
        }

        // With no matching entry, the combination modifiers are again left unpriced.
        if (combinationForModifiers == null) {
            return positionBasePrice.add(modifiersSumPrice);
        }

        BigDecimal combinationForModifiersPrice;

        // The combination price comes from the position's price list. The key "-1" is used when
        // the position has none, and defaultPrice when the list is absent or has no entry.
        if (combinationForModifiers.priceLists == null || combinationForModifiers.priceLists.isEmpty()) {
            combinationForModifiersPrice = combinationForModifiers.defaultPrice;
        } else {
            combinationForModifiersPrice = combinationForModifiers.priceLists.get(receiptPosition.getPriceListId() != null ? receiptPosition.getPriceListId() : "-1");
            if (combinationForModifiersPrice == null) {
                combinationForModifiersPrice = combinationForModifiers.defaultPrice;
            }
        }

        // Цена комбинации заменяет базовую цену позиции
        return combinationForModifiersPrice.add(modifiersSumPrice);

    }

    /**
     * Splits an amount across positions in proportion to positionPrice and reports each share
     * through the callback. A position can receive two calls (its share plus the remainder), so
     * callbacks accumulate instead of overwrite.
     */
    private void spreadOverCart(List<ReceiptPosition> positions, BigDecimal amount, SpreadCallback callback) {
        BigDecimal left = BigDecimal.ZERO.add(amount);
        // A zero or negative amount is never spread, so a zero amount never reaches the division
        // below. A non-zero amount needs a non-zero price sum, or the divide throws
        // ArithmeticException.
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }


        BigDecimal totalPrice = BigDecimal.ZERO;
        for (ReceiptPosition receiptPosition : positions) {
            totalPrice = totalPrice.add(receiptPosition.getPositionPrice());
        }


        for (ReceiptPosition receiptPosition : positions) {
            // The share percent is computed with DECIMAL32 precision and each share is rounded to
            // cents half-up. For example, 10.00 over three positions of 10 gives 33.33333% and
            // 3.33 each, leaving 0.01.
            BigDecimal percent = BigDecimal.valueOf(100.0).multiply(receiptPosition.getPositionPrice()).divide(totalPrice, MathContext.DECIMAL32);
            BigDecimal positionSpend = amount.multiply(percent.movePointLeft(2)).setScale(2, RoundingMode.HALF_UP);

            callback.onSpreadPart(receiptPosition, positionSpend);

            left = left.subtract(positionSpend);
        }

        // A positive remainder goes to the first position whose price can absorb it. If no
        // position is large enough, it is not assigned.
        if (left.compareTo(BigDecimal.ZERO) > 0) {
            for (ReceiptPosition position : positions) {
                if (position.getPositionPrice().compareTo(left) < 0) {
                    continue;
                }

                callback.onSpreadPart(position, left);

                break;
            }
        } else if (left.compareTo(BigDecimal.ZERO) < 0) {
            // Overshoot from rounding shares up is taken back from the first position as a
            // negative part.
            callback.onSpreadPart(positions.get(0), left);
        }
    }


    /**
     * Rounds the receipt total down and spreads the difference as per-position roundPart.
     * calcPosition subtracts it in the final recompute.
     */
    private void roundCalc(Totals totals, CalcContext calcContext) {
        //Округление
        if (!calcContext.isRound || totals.checkTotalPrice.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }

        BigDecimal priceWithoutRound = totals.checkTotalPrice;
        totals.checkTotalPrice = MoneyCalculator.roundDown(totals.checkTotalPrice);
        totals.checkTotalRound = priceWithoutRound.subtract(totals.checkTotalPrice);

        // Round parts are added to the zero set in baseCalc. The callback adds rather than sets so
        // a remainder call is accumulated.
        spreadOverCart(calcContext.cart.getPositionsList(), totals.checkTotalRound, (position, amount) -> position.setRoundPart(position.getRoundPart().add(amount)));
    }

    /**
     * Applies only the first percent_discount promo of a position. A property of any other type is
     * ignored.
     */
    private void applyPercentsDiscounts(ReceiptPosition receiptPosition, Totals totals, CalcContext calcContext) {
        //Скидки позиции в процентах
        List<Promo> percentsPossibleDiscounts = receiptPosition.getPromosByType(PromotionType.percent_discount);
        if (percentsPossibleDiscounts.isEmpty()) {
            return;
        }
        Promo promo = percentsPossibleDiscounts.get(0);

        if ((promo.property.properties instanceof PercentDiscountPromotionPropertyDto)) {

            PercentDiscountPromotionPropertyDto property = (PercentDiscountPromotionPropertyDto) promo.property.properties;
            BigDecimal percent = BigDecimal.valueOf(property.amount);
            // The discount is a percent of positionTotalWithoutRound, which excludes other
            // discounts, so percent and combo discounts use the same base and do not compound.
            BigDecimal discountSum = MoneyCalculator.calcPart(receiptPosition.getPositionTotalWithoutRound(), percent);


            // Stored as not in the price, so calcPosition subtracts it from what is left to pay.
            receiptPosition.getAppliedDiscounts().put(promo.id, new PromoInfo(calcContext.cart, promo, discountSum, false));
            totals.checkTotalPrice = totals.checkTotalPrice.subtract(discountSum);

            // Recomputing refreshes positionPrice, which the receipt-sum spread later uses as its
            // weight.
            calcPosition(receiptPosition, calcContext);
        }
    }

    /**
     * Records the first bonus_percents_up promo with a zero sum, carrying the promo amount for
     * later use. The price is unchanged, so no recompute is needed.
     */
    private void applyBonusesUpPromos(ReceiptPosition receiptPosition, Totals totals, CalcContext calcContext) {
        List<Promo> bonusUpPromotions = receiptPosition.getPromosByType(PromotionType.bonus_percents_up);
        if (bonusUpPromotions.isEmpty()) {
            return;
        }
        Promo promo = bonusUpPromotions.get(0);
        receiptPosition.getAppliedDiscounts().put(promo.id, new PromoInfo(calcContext.cart, promo, BigDecimal.ZERO, true, promo.getAmount(), false));
    }

    /**
     * Applies a combo's percent discount to a required member. Members not listed in
     * nomenclaturesRequired and combos with other targets are skipped.
     */
    private void applyPercentsComboDiscounts(ReceiptPosition receiptPosition, Totals totals, CalcContext calcContext) {
        //Скидки позиции в комбо
        if (receiptPosition.getPartOfCombo() == null) {
            return;
        }
        Promo partOfComboPromo = calcContext.cart.getPromoByPromoComboKey(receiptPosition.getPartOfCombo());

        if (partOfComboPromo.getTargetActionType() != TargetActionType.discount) {
            return;
        }

        ComboPromotionPropertyDto comboPromotionPropertyDto = (ComboPromotionPropertyDto) partOfComboPromo.property.properties;
        PromotionNomenclatureDto promotionNomenclatureDto = comboPromotionPropertyDto.nomenclaturesRequired.get(receiptPosition.getProductId());
        if (promotionNomenclatureDto == null) {
            return;
        }
        BigDecimal percent = new BigDecimal(promotionNomenclatureDto.discount);
        // Takes the same base as applyPercentsDiscounts. The entry is keyed by the combo promo's
        // id, so the promo appears once per position.
        BigDecimal discountSum = MoneyCalculator.calcPart(receiptPosition.getPositionTotalWithoutRound(), percent);
        receiptPosition.getAppliedDiscounts().put(partOfComboPromo.id, new PromoInfo(calcContext.cart, partOfComboPromo, discountSum, false));
        totals.checkTotalPrice = totals.checkTotalPrice.subtract(discountSum);

        calcPosition(receiptPosition, calcContext);
    }

    /**
     * Records a combo's bonus_up value for a required member with a zero sum, so prices and totals
     * are unchanged.
     */
    private void applyBonusesComboDiscounts(ReceiptPosition receiptPosition, Totals totals, CalcContext calcContext) {
        //Скидки позиции в комбо
        if (receiptPosition.getPartOfCombo() == null) {
            return;
        }
        Promo partOfComboPromo = calcContext.cart.getPromoByPromoComboKey(receiptPosition.getPartOfCombo());

        if (partOfComboPromo.getTargetActionType() != TargetActionType.bonus_up) {
            return;
        }

        ComboPromotionPropertyDto comboPromotionPropertyDto = (ComboPromotionPropertyDto) partOfComboPromo.property.properties;
        PromotionNomenclatureDto promotionNomenclatureDto = comboPromotionPropertyDto.nomenclaturesRequired.get(receiptPosition.getProductId());
        if (promotionNomenclatureDto == null) {
            return;
        }
        receiptPosition.getAppliedDiscounts().put(partOfComboPromo.id, new PromoInfo(calcContext.cart, partOfComboPromo, BigDecimal.ZERO, true, promotionNomenclatureDto.bonusUp, false));
        calcPosition(receiptPosition, calcContext);
    }

    /**
     * Marks sales-counter promos on the position with zero-sum entries. For a gift, only a
     * sales-counter combo's promo is recorded, and only when its type is sales_counter.
     */
    private void applySalesCounterComboDiscounts(ReceiptPosition receiptPosition, Totals totals, CalcContext calcContext) {
        if (receiptPosition.isGift()) {
            if (receiptPosition.getGiftForCombo().isSalesCounter) {
                Promo promoByPromoComboKey = calcContext.cart.getPromoByPromoComboKey(receiptPosition.getGiftForCombo());
                if (promoByPromoComboKey.promType != PromotionType.sales_counter) {
                    return;
                }
                receiptPosition.getAppliedDiscounts().put(promoByPromoComboKey.id, new PromoInfo(calcContext.cart, promoByPromoComboKey, BigDecimal.ZERO, true));
            }
        } else {
            // Unlike the other apply methods, this records every sales_counter promo on the
            // position, not just the first.
            List<Promo> salesCounterPromo = receiptPosition.getPromosByType(PromotionType.sales_counter);
            for (Promo promo : salesCounterPromo) {
                PromoInfo info = new PromoInfo(calcContext.cart, promo, BigDecimal.ZERO, true, 0.0d, true);
                receiptPosition.getAppliedDiscounts().put(promo.id, info);
            }
        }
    }

    /**
     * Applies per-position promos, then spreads one receipt-level sum discount. Each apply step
     * subtracts its discount from checkTotalPrice, which caps the receipt discount.
     */
    private void discountCalc(Totals totals, CalcContext calcContext) {
        //Расчет скидок
        for (ReceiptPosition receiptPosition : calcContext.cart.getPositionsList()) {

            // Order matters: percent discounts recompute the position before the later steps add
            // their entries.
            applyPercentsDiscounts(receiptPosition, totals, calcContext);
            applyBonusesUpPromos(receiptPosition, totals, calcContext);
            applyPercentsComboDiscounts(receiptPosition, totals, calcContext);
            applyBonusesComboDiscounts(receiptPosition, totals, calcContext);
            applySalesCounterComboDiscounts(receiptPosition, totals, calcContext);
        }

        // Only one receipt_sum_discount promo, as returned by the cart, is applied.
        Promo receiptSumDiscount = calcContext.cart.getPromoByType(PromotionType.receipt_sum_discount);
        if (receiptSumDiscount == null) {
            return;
        }

        ReceiptSumDiscountPromotionPropertyDto property = (ReceiptSumDiscountPromotionPropertyDto) receiptSumDiscount.property.properties;
        BigDecimal entireReceiptDiscount = BigDecimal.valueOf(property.amount);

        // The fixed amount is capped at the current total. For example, a 500 discount on a 300
        // receipt spreads only 300.
        if (entireReceiptDiscount.compareTo(totals.checkTotalPrice) > 0) {
            entireReceiptDiscount = totals.checkTotalPrice;
        }

        spreadOverCart(calcContext.cart.getPositionsList(), entireReceiptDiscount, (receiptPosition, amount) -> {
            // Merges with an existing share for the same promo, because a position can receive
            // both its proportional share and the remainder.
            PromoInfo prevPromoDiscount = receiptPosition.getAppliedDiscounts().get(receiptSumDiscount.id);
            if (prevPromoDiscount != null) {
                amount = prevPromoDiscount.sum.add(amount);
            }
            receiptPosition.getAppliedDiscounts().put(receiptSumDiscount.id, new PromoInfo(calcContext.cart, receiptSumDiscount, amount, false));
        });

        totals.checkTotalPrice = totals.checkTotalPrice.subtract(entireReceiptDiscount);

        // Every position is recomputed so the spread shares reduce positionPrice.
        for (ReceiptPosition receiptPosition : calcContext.cart.getPositionsList()) {
            calcPosition(receiptPosition, calcContext);
        }
    }

    /**
     * Spends loyalty-card bonuses on eligible positions within the card's percent limits and
     * balance, then spreads the spend as per-position bonusesPart.
     */
    private void loyaltyBonusesCalc(Totals totals, CalcContext calcContext) {

        LoyaltyCard loyaltyCard = calcContext.cart.getLoyaltyCard();
        // Nothing is spent without a card, with bonuses switched off, or with a zero balance or
        // zero maximum percent.
        if (loyaltyCard == null || !calcContext.cart.isApplyBonuses || loyaltyCard.getBonusBalance() <= 0 || loyaltyCard.getMaxBonusPercents() <= 0) {
            return;
        }

        List<ReceiptPosition> positionsList = calcContext.cart.getPositionsList();

        // Positions outside a non-empty spend-category list, and tobacco-marked positions, are
        // dropped from this list before the eligible sum is taken. An empty category list allows
        // every category.
        for (Iterator<ReceiptPosition> iterator = positionsList.iterator(); iterator.hasNext(); ) {
            ReceiptPosition position = iterator.next();
            if (loyaltyCard.getCategoryToSpendBonuses() != null && !loyaltyCard.getCategoryToSpendBonuses().isEmpty() && !loyaltyCard.getCategoryToSpendBonuses().contains(position.getProductCategoryId())) {
                iterator.remove();
            } else if (position.getMarkingType() != null && position.getMarkingType() == MarkingType.TOBACCO) {
                iterator.remove();
            }
        }

        BigDecimal allAvailableForBonusesPriceForSpending = BigDecimal.ZERO;

        for (ReceiptPosition receiptPosition : positionsList) {
            allAvailableForBonusesPriceForSpending = allAvailableForBonusesPriceForSpending.add(receiptPosition.getPositionPrice());
        }

        // The cap is the eligible sum times the maximum percent, to cents. For example, 1000.00 at
        // 30 gives 300.00.
        BigDecimal spendBonusesMaxLimit = allAvailableForBonusesPriceForSpending.multiply(BigDecimal.valueOf(loyaltyCard.getMaxBonusPercents()).movePointLeft(2)).setScale(2, RoundingMode.HALF_DOWN);
        BigDecimal loyaltyCardBalance = BigDecimal.valueOf(loyaltyCard.getBonusBalance()).setScale(2, RoundingMode.HALF_DOWN);
        BigDecimal spendBonusesMinLimit = BigDecimal.ZERO;

        // A minimum percent of 100 or more requires spending the full eligible sum.
        if (loyaltyCard.getMinBonusPercents() > 0 && allAvailableForBonusesPriceForSpending.compareTo(BigDecimal.ZERO) > 0) {

            if (loyaltyCard.getMinBonusPercents() >= 100) {
                spendBonusesMinLimit = allAvailableForBonusesPriceForSpending;
            } else {

                spendBonusesMinLimit = PercentCalculator.calcPercent(allAvailableForBonusesPriceForSpending, BigDecimal.valueOf(loyaltyCard.getMinBonusPercents())).setScale(2, RoundingMode.HALF_DOWN);
            }
        }

        BigDecimal availableBonusesToSpently = spendBonusesMaxLimit;
        // Spending is the lower of the percent cap and the card balance. For example, a cap of
        // 300.00 with a balance of 200 allows 200.00.
        if (loyaltyCardBalance.compareTo(availableBonusesToSpently) <= 0) {
            availableBonusesToSpently = loyaltyCardBalance;
        }

        // A manual amount is used only within [minimum, allowed]. Otherwise it is ignored and the
        // automatic amount stands. With the example above, 150 is taken and 250 is ignored.
        if (calcContext.cart.manualSpendBonuses.compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal manualSpendBonusesLimit = calcContext.cart.manualSpendBonuses;
            if (manualSpendBonusesLimit.compareTo(spendBonusesMinLimit) >= 0 && manualSpendBonusesLimit.compareTo(availableBonusesToSpently) <= 0) {
                availableBonusesToSpently = manualSpendBonusesLimit;
            }
        }

        //Если все равно не хватает до минимальной суммы - бонусы жечь нельзя
        if (availableBonusesToSpently.compareTo(spendBonusesMinLimit) < 0) {
            return;
        }

        // Spending never exceeds the eligible sum, so the spread amount is the smaller of the two.
        if (availableBonusesToSpently.compareTo(allAvailableForBonusesPriceForSpending) <= 0) {
            allAvailableForBonusesPriceForSpending = availableBonusesToSpently;
        }

        spreadOverCart(positionsList, allAvailableForBonusesPriceForSpending, (receiptPosition, amount) -> receiptPosition.setBonusesPart(receiptPosition.getBonusesPart().add(amount)));

        // The spent bonuses are reported separately and reduce the amount left to pay.
        totals.checkTotalBonuses = allAvailableForBonusesPriceForSpending;
        totals.checkTotalPrice = totals.checkTotalPrice.subtract(allAvailableForBonusesPriceForSpending);

        // The recompute runs over the cart's positions, so bonusesPart now lowers each position's
        // positionTotalWithoutRound and left-to-pay amount.
        for (ReceiptPosition receiptPosition : calcContext.cart.getPositionsList()) {
            calcPosition(receiptPosition, calcContext);
        }
    }

    /**
     * Synchronized because positions are mutated across phases. Concurrent runs on this singleton
     * would interleave those writes.
     */
    @Override
    public synchronized Totals calculate(CalcContext calcContext) {

        Totals totals = new Totals();

        // The phase order is fixed: discounts read base prices, bonuses are spread by discounted
        // prices, and rounding applies to the total after bonuses.
        baseCalc(totals, calcContext);
        discountCalc(totals, calcContext);
        loyaltyBonusesCalc(totals, calcContext);
        roundCalc(totals, calcContext);

        // checkTotalPrice keeps the running value from the phases. The other sums are rebuilt from
        // positions, now including round parts.
        totals.checkTotalWithoutDiscount = BigDecimal.ZERO;
        totals.checkTotalDiscountMoney = BigDecimal.ZERO;
        for (ReceiptPosition receiptPosition : calcContext.cart.getPositionsList()) {
            // Tax is summed only here, after the round parts are in place, so it reflects the
            // final position prices.
            calcPosition(receiptPosition, calcContext);
            totals.tax = totals.tax.add(receiptPosition.getPositionTax());
            totals.checkTotalWithoutDiscount = totals.checkTotalWithoutDiscount.add(receiptPosition.getPositionPriceWithoutDiscounts());
            totals.checkTotalDiscountMoney = totals.checkTotalDiscountMoney.add(receiptPosition.getPositionDiscountSum());
        }
        totals.checkTotalDiscountPercents = PercentCalculator.calcPart(totals.checkTotalWithoutDiscount, totals.checkTotalDiscountMoney);
        // The amount to pay equals the total after discounts, bonuses and rounding.
        totals.leftToPay = totals.checkTotalPrice;

        return totals;
    }

    /**
     * Receives one position's share from spreadOverCart. The same position can receive more than
     * one part, so implementations add to existing values.
     */
    public interface SpreadCallback {
        void onSpreadPart(ReceiptPosition receiptPosition, BigDecimal part);
    }
}
