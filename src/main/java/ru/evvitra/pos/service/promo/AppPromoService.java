/*
 * Keeps the promotions on the current sale cart in step with the promos that are valid right now,
 * and performs manual promo actions on that cart. Once setKassaService attaches the kassa service,
 * debounced recalculation requests run updateAutoDiscounts on the cart scheduler. That pass
 * filters the stored promos, plus any promo carried by the loyalty card, drops stale per-position
 * and cart-level promos and combos, then adds the best automatic promo of each kind to every
 * position. Combo and sales-counter instances live in the cart's appliedCombo map under a
 * PromoComboKey, whose seedId ties gift positions and member positions to one applied instance.
 * Every cart-touching method reads the cart through kassaService, so that service must be attached
 * before any of them is called.
 */
package ru.evvitra.pos.service.promo;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionLimitType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.PromoComboKey;
import ru.evvitra.core.data.bo.promo.property.BonusPercentsUpPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.ComboPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PercentDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PriceReplacePromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PromotionNomenclatureDto;
import ru.evvitra.core.data.bo.promo.property.SalesCounterGiftNomenclatureDto;
import ru.evvitra.core.data.bo.promo.property.SalesCounterPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.TargetActionType;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.events.GridItemChange;
import ru.evvitra.pos.service.events.IOEvent;
import ru.evvitra.pos.service.events.PromoStatusEvent;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.AppKassaService;
import ru.evvitra.pos.service.kassa.CalculateAutoDiscountsReq;
import ru.evvitra.pos.service.kassa.DiscountUtils;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.promo.counter.SalesCounterItem;
import ru.evvitra.pos.utils.TimeUtils;
import ru.smotrenovna.video.contract.EventType;

import timber.log.Timber;

/**
 * One shared instance. kassaService is not a constructor argument, so every cart-touching method
 * depends on setKassaService having run first.
 */
@Singleton
public class AppPromoService implements PromoService {

    private final Context context;
    private PreferencesHelper preferencesHelper;
    private SchedulerFactory schedulerFactory;
    private NomenclatureRepository nomenclatureRepository;
    private PromoRepository promoRepository;
    private AuthService authService;
    /**
     * Left null by the constructor. It is assigned only in setKassaService, which also starts the
     * recalculation subscription.
     */
    private KassaService kassaService;

    /**
     * Only stores its dependencies. No subscription exists and no cart is read until
     * setKassaService is called.
     */
    @Inject
    public AppPromoService(
            @ApplicationContext Context context,
            PreferencesHelper preferencesHelper,
            SchedulerFactory schedulerFactory,
            NomenclatureRepository nomenclatureRepository,
            PromoRepository promoRepository,
            AuthService authService
    ) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.schedulerFactory = schedulerFactory;
        this.nomenclatureRepository = nomenclatureRepository;
        this.promoRepository = promoRepository;
        this.authService = authService;
    }

    /**
     * Runs one full automatic recalculation of the current cart. The order is: filter valid
     * promos, refresh the cart-level sum discount, drop sales-counter gifts that no longer belong
     * to the card, drop gift combos that have lost their gift, rebuild or drop other combos,
     * remove stale promos, then add the best promo per position. The callback gets true when any
     * step changed the cart.
     */
    @Override
    public void updateAutoDiscounts(
            CalculateAutoDiscountsReq req,
            AppKassaService.UpdateAutoDiscountsCallback callback
    ) {
        // Only the DEVICE device type recalculates. Any other type returns here, the cart stays
        // untouched, and the callback is never invoked.
        if (preferencesHelper.getMkDeviceType() != MkDeviceType.DEVICE) {
            return;
        }

        // Discounts are computed only for SALE documents. Other document types return without
        // calling the callback.
        if (kassaService.getCurrentDocType() != DocType.SALE) {
            return;
        }

        Cart currentCart = kassaService.getCurrentCart();

        // The repository result is read blocking on the calling thread. It is copied into a
        // mutable list so that the loyalty card's own promo can be appended below.
        List<Promo> allActualPromos = new ArrayList<>(
                promoRepository.getAll().blockingGet()
        );

        // A promo attached to the loyalty card takes part in the same filtering as the stored
        // promos. It is added only when both the card and its promo are present.
        if (currentCart.getLoyaltyCard() != null && currentCart.getLoyaltyCard().getPromo() != null) {
            allActualPromos.add(currentCart.getLoyaltyCard().getPromo());
        }

        User user = authService.getCurrentUser();
        int timezoneOffsetHours = preferencesHelper.getCurrentDeviceContext().timezone;
        // The time is taken in the device's fixed UTC offset, in hours. For example, an offset of
        // 3 yields the current time at UTC+3, which the validity checks then use.
        DateTime now = TimeUtils.getNowWithTz(DateTimeZone.forOffsetHours(timezoneOffsetHours));

        // The candidates are narrowed using the current user, the cart total before discounts, the
        // current time, the offset and the loyalty card. The result is the single source of "valid
        // now" for the rest of the pass.
        List<Promo> situablePromos = DiscountUtils.getActualPromos(
                allActualPromos,
                user,
                kassaService.getTotalWithoutDiscount(),
                now,
                timezoneOffsetHours,
                currentCart.getLoyaltyCard()
        );

        // Snapshot taken before the auto-only stripping below. Combo, sales-counter and manually
        // applied promos must still count as valid when the stale checks, combo checks and sales
        // counters run.
        List<Promo> allSituablePromos = new ArrayList<>(situablePromos);


        // удаляем все акции, которые не авто или не поддерживаемого для автоприменения типа
        Iterator<Promo> allActualPromoIterator = situablePromos.iterator();
        // After this loop, situablePromos holds only auto-call promos of the four kinds this pass
        // can add by itself: percent, receipt sum, price replace and bonus percents up.
        while (allActualPromoIterator.hasNext()) {
            Promo p = allActualPromoIterator.next();
            if (p.promCallType != PromotionCallType.auto) {
                allActualPromoIterator.remove();
            } else {
                if (p.promType != PromotionType.percent_discount && p.promType != PromotionType.receipt_sum_discount && p.promType != PromotionType.price_replace && p.promType != PromotionType.bonus_percents_up) {
                    allActualPromoIterator.remove();
                }
            }
        }

        // The flag is accumulated with |=, which does not short-circuit. Every later step
        // therefore still runs after an earlier one has already reported a change.
        boolean changed = false;

        // The cart-level sum discount is handled first because it does not depend on positions or
        // combos.
        changed |= applyCheckSumDiscount(currentCart, situablePromos);

        // Sales-counter gifts tied to another or an absent card are removed before the combo
        // checks below look at gift positions.
        changed |= checkSalesCounters(currentCart, now);

        // The list is fetched once and reused by both loops below.
        List<ReceiptPosition> positionsList = currentCart.getPositionsList();

        // проверим все позиции с комбинаций на присутствие гифтов
        for (ReceiptPosition p : positionsList) {
            // Only positions that belong to a combo are affected. A gift-targeted combo whose gift
            // position has gone is dissolved here.
            changed |= checkGiftExists(currentCart, positionsList, p);
        }

        // Combos are rebuilt or dropped before per-position promos are checked. Positions moved
        // into a discount, new-price or bonus combo are then skipped by containsComboDiscounts in
        // every apply step.
        changed |= checkAppliedCombos(currentCart, now, allSituablePromos);

        // Stale promos are checked against allSituablePromos, not the auto-only list. A manually
        // applied promo therefore survives as long as it is still valid.
        changed |= checkAppliedPromos(currentCart, now, allSituablePromos);

        // For each position the order is: sales counters, then price replace, percent discount and
        // bonus up. Each kind is applied independently, so one position can end up with several
        // kinds at once.
        for (ReceiptPosition p : positionsList) {
            changed |= applySalesCounters(
                    allSituablePromos,
                    p,
                    currentCart
            );

            changed |= applyPriceReplace(
                    currentCart,
                    situablePromos,
                    p
            );

            changed |= applyPercentsPromo(
                    currentCart,
                    situablePromos,
                    p
            );

            changed |= applyBonusUpPromo(
                    currentCart,
                    situablePromos,
                    p
            );

        }

        // Runs on every pass, whether or not the cart changed, so the started-combo count is
        // always republished.
        calcAndNotifyStartedCombos(allSituablePromos);

        // The callback is optional. When given, it is told only whether this pass changed
        // anything.
        if (callback != null) {
            callback.action(changed);
        }

    }

    /**
     * Применение повышения бонуса на позиции
     */
    private boolean applyBonusUpPromo(
            Cart currentCart,
            List<Promo> situablePromos,
            ReceiptPosition p
    ) {
        // A position inside a non-gift combo takes the combo's effect instead, so no bonus-up
        // promo is added to it.
        if (containsComboDiscounts(currentCart, p)) {
            return false;
        }

        boolean changed = false;

        List<Promo> allBonusUpPromos = new ArrayList<>();
        for (Promo p2 : situablePromos) {
            if (p2.promType == PromotionType.bonus_percents_up) {
                allBonusUpPromos.add(p2);
            }
        }

        // Among the bonus-up promos that match the position, the one with the largest amount wins.
        // For example, amounts 5 and 10 both match, so 10 is chosen.
        Optional<Promo> maxBonusUp = allBonusUpPromos.stream()
                .filter(promo -> baseCheckPromoOnPosition(promo, p))
                .sorted((o1, o2) -> Double.compare(o2.getAmount(), o1.getAmount()))
                .findFirst();

        if (maxBonusUp.isPresent()) {
            Promo bonusUpPromo = maxBonusUp.get();
            List<Promo> appliedPromos = p.getPromosByType(PromotionType.bonus_percents_up);
            // When the position already has a bonus-up promo, only its first one is compared. The
            // candidate is added only when its amount is strictly larger, so an equal amount (10
            // against 10) reports no change.
            if (appliedPromos.isEmpty()) {
                // повышение бонуса на позицию еще не было вообще
                p.addPromo(bonusUpPromo);
                changed = true;
            } else {
                // оставляем только максимальное повышение
                Promo appliedBonusPromo = appliedPromos.get(0);
                if (bonusUpPromo.getAmount() > appliedBonusPromo.getAmount()) {
                    p.addPromo(bonusUpPromo);
                    changed = true;
                }
            }
        }

        return changed;
    }

    /**
     * Применение скидки на товар на позицию
     */
    private boolean applyPercentsPromo(
            Cart currentCart,
            List<Promo> situablePromos,
            ReceiptPosition p
    ) {
        // Same combo exclusion as for bonus up: positions in discount, new-price or bonus combos
        // get no percent discount.
        if (containsComboDiscounts(currentCart, p)) {
            return false;
        }

        boolean changed = false;

        List<Promo> allPercentPromos = new ArrayList<>();
        for (Promo p2 : situablePromos) {
            if (p2.promType == PromotionType.percent_discount) {
                allPercentPromos.add(p2);
            }
        }

        // Picks the matching percent promo with the highest amount. For example, matching 10% and
        // 15% promos give 15%.
        Optional<Promo> maxPromoDiscount = allPercentPromos.stream()
                .filter(promo -> baseCheckPromoOnPosition(promo, p))
                .sorted((o1, o2) -> Double.compare(o2.getAmount(), o1.getAmount()))
                .findFirst();

        if (maxPromoDiscount.isPresent()) {
            Promo percent = maxPromoDiscount.get();
            List<Promo> appliedPromos = p.getPromosByType(PromotionType.percent_discount);
            // A candidate that does not beat the amount already on the position leaves the
            // position as it is and reports no change.
            if (appliedPromos.isEmpty()) {
                // скидка на позицию еще не было вообще
                p.addPromo(percent);
                changed = true;
            } else {
                // оставляем только максимальную скидку
                Promo appliedPercentPromo = appliedPromos.get(0);
                if (percent.getAmount() > appliedPercentPromo.getAmount()) {
                    p.addPromo(percent);
                    changed = true;
                }
            }
        }

        return changed;
    }

    /**
     * Применение счетчиков продаж на позицию
     */
    private boolean applySalesCounters(
            List<Promo> allSituablePromos,
            ReceiptPosition p,
            Cart currentCart
    ) {
        // Unlike the other apply steps, every matching sales-counter promo is added, not only the
        // best one. There is no combo exclusion here.
        boolean changed = false;

        LoyaltyCard loyaltyCard = currentCart.getLoyaltyCard();
        // Sales counters belong to a loyalty client, so without a card nothing is added.
        if (loyaltyCard == null) {
            return false;
        }

        for (Promo promo : allSituablePromos) {
            if (promo.promType == PromotionType.sales_counter) {
                if (baseCheckPromoOnPosition(promo, p)) {
                    List<Promo> prevSalesPromo = p.getPromosByType(PromotionType.sales_counter);

                    p.addPromo(promo);

                    List<Promo> newSalesPromo = p.getPromosByType(PromotionType.sales_counter);

                    // The change is detected by comparing the position's sales-counter list before
                    // and after addPromo. Re-adding a promo that leaves the list equal reports no
                    // change.
                    changed |= !prevSalesPromo.equals(newSalesPromo);

                }
            }

        }

        return changed;
    }

    /**
     * Применение замены цены на товар на позицию
     */
    private boolean applyPriceReplace(
            Cart currentCart,
            List<Promo> situablePromos,
            ReceiptPosition p
    ) {
        // Positions in non-gift combos keep their combo price and are not price-replaced.
        if (containsComboDiscounts(currentCart, p)) {
            return false;
        }

        boolean changed = false;

        List<Promo> allPriceReplacePromos = new ArrayList<>();
        for (Promo p2 : situablePromos) {
            if (p2.promType == PromotionType.price_replace) {
                allPriceReplacePromos.add(p2);
            }
        }

        // Gift positions never get a replaced price. When no price-replace promos are valid, the
        // stream below is skipped.
        if (p.isGift() || allPriceReplacePromos.isEmpty()) {
            return false;
        }

        // The filter ensures the promo lists this product, so the comparator's nomenclatures
        // lookup finds an entry. The lowest target price wins; for example, promos offering 90 and
        // 80 give 80.
        Optional<Promo> minReplacePromo = allPriceReplacePromos.stream()
                .filter(promo -> checkReplacePriceDiscountPromoOnPosition(promo, p))
                .sorted((o1, o2) -> {
                    PriceReplacePromotionPropertyDto properties = (PriceReplacePromotionPropertyDto) o1.property.properties;
                    double targetPrice = properties.nomenclatures.get(p.getProductId()).price;
                    PriceReplacePromotionPropertyDto properties1 = (PriceReplacePromotionPropertyDto) o2.property.properties;
                    double targetPrice1 = properties1.nomenclatures.get(p.getProductId()).price;
                    return Double.compare(targetPrice, targetPrice1);
                })
                .findFirst();

        if (minReplacePromo.isPresent()) {
            Promo promo = minReplacePromo.get();

            List<Promo> prevReplacePromo = p.getPromosByType(PromotionType.price_replace);

            p.addPromo(promo);

            // A change is reported only when the position had no price-replace promo before, or
            // when its first one has a different id from the winner.
            if (prevReplacePromo.isEmpty() || !prevReplacePromo.get(0).id.equals(promo.id)) {
                changed = true;
            }

        }

        return changed;
    }

    /**
     * Проверим все позиции на наличие подарков, если подарка не оказалось,
     * нужно удалить всю комбинацию
     */
    private boolean checkGiftExists(
            Cart currentCart,
            List<ReceiptPosition> allPositions,
            ReceiptPosition currentPosition
    ) {
        // Positions outside any combo have nothing to check.
        PromoComboKey partOfCombo = currentPosition.getPartOfCombo();
        if (partOfCombo == null) {
            return false;
        }

        boolean changed = false;

        // The position's combo key is expected to be registered in appliedCombo, because the promo
        // is dereferenced directly below.
        Promo promo = currentCart.appliedCombo.get(partOfCombo);

        // Only gift-targeted combos need a gift position. The gift must carry a key with the same
        // seedId; when none exists, the whole combo instance is dissolved.
        if (promo.getTargetActionType() == TargetActionType.gift) {

            Optional<ReceiptPosition> gift = allPositions.stream()
                    .filter(position -> position.isGift())
                    .filter(position -> position.getGiftForCombo().seedId.equals(partOfCombo.seedId)).findFirst();

            if (!gift.isPresent()) {
                removeComboPromoFromCart(currentCart, partOfCombo);
                changed = true;
            }

        }

        return changed;

    }

    /**
     * Dissolves one applied combo instance. Matching is done by seedId alone, so it catches every
     * gift and member position of that instance, whichever key object they hold.
     */
    @Override
    public void removeComboPromoFromCart(Cart currentCart, PromoComboKey key) {

        Iterator<ReceiptPosition> iterator = currentCart.getPositionsList().iterator();
        while (iterator.hasNext()) {
            ReceiptPosition position = iterator.next();

            // Gift positions of the instance are removed from the cart entirely. Member positions
            // stay in the cart and only lose their combo link, so they become free positions
            // again.
            if (position.isGift() && position.getGiftForCombo().seedId.equals(key.seedId)) {
                // удалим все подарки участвующие в такой комбинации
                currentCart.removePosition(position.getUuid());
            } else if (position.getPartOfCombo() != null && position.getPartOfCombo().seedId.equals(key.seedId)) {
                // сбросим участие комбинаций на всех позициях
                position.setPartOfCombo(null);
            }

        }

        // и удалим сам выбор комбинации
        currentCart.appliedCombo.remove(key);

    }

    /**
     * Undoes the combo containing a position before that position's promos are reset. This happens
     * only for combos targeting bonus_up or discount; gift and new_price combos are kept.
     */
    @Override
    public void resetPromosOverPosition(
            ReceiptPosition receiptPosition,
            Cart currentCart
    ) {

        if (receiptPosition.getPartOfCombo() != null) {
            Promo promo = currentCart.getPromoByPromoComboKey(receiptPosition.getPartOfCombo());
            if (promo != null && promo.promType == PromotionType.combo) {
                ComboPromotionPropertyDto properties = promo.getComboProperty();
                if (properties.targetAction == TargetActionType.bonus_up || properties.targetAction == TargetActionType.discount) {
                    // сбросим комбинацию, в которой участвует позиция
                    removeComboPromoFromCart(currentCart, receiptPosition.getPartOfCombo());
                }

            }
        }

    }

    /**
     * Keeps at most one receipt-sum discount on the cart: the one with the largest amount among
     * the valid auto candidates. It returns true only when the cart's promo collection reports
     * that the add succeeded.
     */
    private boolean applyCheckSumDiscount(
            Cart currentCart,
            List<Promo> situablePromos
    ) {
        Optional<Promo> maxPromoDiscount = situablePromos.stream()
                .filter(promo -> promo.promType == PromotionType.receipt_sum_discount)
                .sorted((o1, o2) -> Double.compare(o2.getAmount(), o1.getAmount()))
                .findFirst();

        if (maxPromoDiscount.isPresent()) {
            Promo promo = maxPromoDiscount.get();
            Promo cartReceiptSumDiscount = currentCart.getPromoByType(PromotionType.receipt_sum_discount);
            // The empty case simply adds the best candidate. For example, with candidates of 5 and
            // 7 and none on the cart, 7 is added.
            if (cartReceiptSumDiscount == null) {
                // скидки нет на чеке
                if (currentCart.promos.add(promo)) {
                    return true;
                }
            } else {
                // оставляем только максимальную скидку на чек
                if (promo.getAmount() > cartReceiptSumDiscount.getAmount()) {
                    // Only a strictly larger amount is added, and it replaces the smaller cart
                    // discount.
                    currentCart.promos.remove(cartReceiptSumDiscount);
                    if (currentCart.promos.add(promo)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Removes promos that are no longer valid from every position and from the cart itself.
     * Validity is judged against allSituablePromos, which includes manual and non-auto promos that
     * are still valid.
     */
    private boolean checkAppliedPromos(
            Cart currentCart,
            DateTime now,
            List<Promo> allSituablePromos
    ) {

        boolean changed = false;

        List<ReceiptPosition> positions = currentCart.getPositionsList();
        // Ids are compared rather than promo objects, so a promo reloaded from the repository
        // still matches the copy stored on a position.
        Set<String> allSituablePromosIds = allSituablePromos.stream().map(promo -> promo.id).collect(Collectors.toSet());
        for (ReceiptPosition position : positions) {

            // проверка повышения бонуса
            List<Promo> bonusUpPromosOnPosition = position.getPromosByType(PromotionType.bonus_percents_up);
            // Only the first bonus-up promo is checked, but removePromosByType clears every promo
            // of that type. It also goes when the position has since joined a non-gift combo.
            if (!bonusUpPromosOnPosition.isEmpty()) {
                Promo bonusUpPromoFromCart = bonusUpPromosOnPosition.get(0);
                if (!allSituablePromosIds.contains(bonusUpPromoFromCart.id)
                        || !DiscountUtils.checkClient(bonusUpPromoFromCart, currentCart.getLoyaltyCard(), now)
                        || !baseCheckPromoOnPosition(bonusUpPromoFromCart, position)
                        || containsComboDiscounts(currentCart, position)
                        ) {
                    // просроченная. удалить у позиции!
                    position.removePromosByType(PromotionType.bonus_percents_up);
                    changed = true;
                }
            }

            // проверка позиции на просроченное участие на товар
            List<Promo> percentPromosOnPosition = position.getPromosByType(PromotionType.percent_discount);
            if (!percentPromosOnPosition.isEmpty()) {
                Promo percentPromoOnPosition = percentPromosOnPosition.get(0);
                // A percent promo is dropped if it left the valid set, fails the client check for
                // the current card and time, no longer matches the position, or the position is
                // now in a non-gift combo.
                if (!allSituablePromosIds.contains(percentPromoOnPosition.id)
                        || !DiscountUtils.checkClient(percentPromoOnPosition, currentCart.getLoyaltyCard(), now)
                        || !baseCheckPromoOnPosition(percentPromoOnPosition, position)
                        || containsComboDiscounts(currentCart, position)
                        ) {
                    // просроченная. удалить у позиции!
                    position.removePromosByType(PromotionType.percent_discount);
                    changed = true;
                }
            }

            // проверка позиции на просроченное участие на замену цены
            List<Promo> priceReplacePromosOnPosition = position.getPromosByType(PromotionType.price_replace);
            if (!priceReplacePromosOnPosition.isEmpty()) {
                Promo priceReplacePromoOnPosition = priceReplacePromosOnPosition.get(0);
                // Price replace uses its own matching rule, the product list and combination
                // matrix only, instead of the limit-type check used for the other kinds.
                if (!allSituablePromosIds.contains(priceReplacePromoOnPosition.id)
                        || !DiscountUtils.checkClient(priceReplacePromoOnPosition, currentCart.getLoyaltyCard(), now)
                        || !checkReplacePriceDiscountPromoOnPosition(priceReplacePromoOnPosition, position)
                        || containsComboDiscounts(currentCart, position)
                        ) {
                    // просроченная. удалить у позиции!
                    position.removePromosByType(PromotionType.price_replace);
                    changed = true;
                }
            }

            // проверка позиции на просроченное участие на счетчик продаж
            List<Promo> salesPromos = position.getPromosByType(PromotionType.sales_counter);
            // Each sales-counter promo is judged on its own and removed by id. No client-time
            // check is applied to them; a missing loyalty card alone is enough to drop them all.
            for (Promo promoFromPos : salesPromos) {
                if (currentCart.getLoyaltyCard() == null
                        || !allSituablePromosIds.contains(promoFromPos.id)
                        || !baseCheckPromoOnPosition(promoFromPos, position)) {
                    position.removePromoById(promoFromPos.id);
                    changed = true;
                }
            }

        }

        // проверка просроченных скидок на чек
        Iterator<Promo> cartPromoIterator = currentCart.promos.iterator();
        // The iterator's own remove is used so the cart collection can be changed while it is
        // being walked. This also drops manual receipt-sum discounts that are no longer valid.
        while (cartPromoIterator.hasNext()) {
            Promo cartPromo = cartPromoIterator.next();
            if (!allSituablePromosIds.contains(cartPromo.id)
                    || !DiscountUtils.checkClient(cartPromo, currentCart.getLoyaltyCard(), now)) {
                cartPromoIterator.remove();
                changed = true;
            }
        }

        return changed;
    }

    /**
     * Reconciles sales-counter gifts with the current loyalty card. A gift claimed under one card
     * must not remain after the card is cleared or replaced. Only the gift removals set the
     * returned flag.
     */
    private boolean checkSalesCounters(
            Cart currentCart,
            DateTime now
    ) {
        boolean changed = false;

        Iterator<ReceiptPosition> positionIterator = currentCart.getPositionsList().iterator();
        while (positionIterator.hasNext()) {
            ReceiptPosition position = positionIterator.next();
            // Only gifts whose sales-counter key is still registered are checked. The key's
            // clientId is compared with the card number, so switching from one card to another
            // removes the earlier client's gifts.
            if (position.isGift()
                    && position.getGiftForCombo().isSalesCounter
                    && currentCart.appliedCombo.get(position.getGiftForCombo()) != null
                    && (
                        currentCart.getLoyaltyCard() == null
                        || !currentCart.getLoyaltyCard().cardNumber.equals(position.getGiftForCombo().clientId)
                        )
                    ) {
                // подарок на счетчик продаж, но клиента нет или он другой
                currentCart.removePosition(position.getUuid());

                changed = true;
            }
        }

        // Second sweep: a sales-counter entry in appliedCombo is kept only while some gift
        // position refers to the same promo id. Entries whose gifts were all removed are dropped
        // here.
        List<ReceiptPosition> positions = currentCart.getPositionsList();
        Iterator<Map.Entry<PromoComboKey, Promo>> iterator = currentCart.appliedCombo.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<PromoComboKey, Promo> entry = iterator.next();
            if (!entry.getKey().isSalesCounter) {
                continue;
            }

            Promo promo = entry.getValue();
            boolean found = false;
            for (ReceiptPosition position : positions) {
                if (position.isGift()
                        && position.getGiftForCombo().isSalesCounter
                        && position.getGiftForCombo().promoId.equals(promo.id)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                iterator.remove();
            }

        }

        return changed;
    }

    /**
     * Re-evaluates every applied non-sales-counter combo. A combo short of required items tries to
     * pull free cart positions into it; if it cannot be completed, the whole instance is
     * dissolved.
     */
    private boolean checkAppliedCombos(
            Cart currentCart,
            DateTime now,
            List<Promo> allSituablePromos
    ) {

        boolean changed = false;

        // The entries are copied first, because removeComboPromoFromCart and the position
        // splitting below change appliedCombo and the cart while the loop runs.
        List<Map.Entry<PromoComboKey, Promo>> entries = new ArrayList<>(currentCart.appliedCombo.entrySet());
        for (Map.Entry<PromoComboKey, Promo> entry : entries) {

            PromoComboKey key = entry.getKey();

            // Sales-counter entries are handled by checkSalesCounters, not here.
            if (key.isSalesCounter) {
                continue;
            }

            Promo promo = entry.getValue();

            if (promo.promType == PromotionType.combo) {
                // A combo that no longer passes the client check for the current card and time is
                // dissolved at once.
                if (!DiscountUtils.checkClient(promo, currentCart.getLoyaltyCard(), now)) {
                    // если истек комбо - просто удаляем
                    removeComboPromoFromCart(currentCart, key);
                    changed = true;
                    continue;
                }

                ComboPromotionPropertyDto properties = (ComboPromotionPropertyDto) promo.property.properties;
                // A combo without required products has nothing to gather, so it is left as is and
                // does not count as a change.
                if (properties.nomenclaturesRequired == null || properties.nomenclaturesRequired.isEmpty()) {
                    continue;
                }

                // Passing the instance's seedId makes appliedCount cover positions already in this
                // instance, while inCartCount covers free positions. The call blocks until the
                // product lookup has finished.
                ComboCalcResult comboCalcResult = calcCombo(promo, key.seedId).blockingFirst();

                // An instance with nothing missing is skipped without setting the change flag.
                if (comboCalcResult.notApplied.isEmpty()) {
                    // если все применилось, то переходим к следующему
                    continue;
                }

                boolean superCombo = true;

                // For each missing product, free positions with an allowed modifier set are
                // collected. If their combined quantity covers the shortfall, quantities are moved
                // into the combo.
                for (PromoComboProductItem notAppliedItem : comboCalcResult.notApplied) {
                    double notAppliedCount = notAppliedItem.count;
                    Set<ReceiptPosition> allValidPositions =
                            findFreePositionsByProductAndCombination(
                                    notAppliedItem.nomenclativeItem.extId,
                                    notAppliedItem.promotionNom.combinationMatrix
                            );

                    double sum = allValidPositions.stream().mapToDouble(value -> value.getQuantity().doubleValue()).sum();

                    // For example, 2 units are needed but the free positions hold 1.5 in total, so
                    // the instance cannot be completed and it is dissolved below.
                    if (sum < notAppliedCount) {
                        // достаточное кол-во данного товара нельзя добавить из позиций
                        superCombo = false;
                        break;
                    }

                    for (ReceiptPosition position : allValidPositions) {
                        if (notAppliedCount == 0) {
                            break;
                        }

                        // Takes the smaller of the position's quantity and what is still needed.
                        // For example, needing 3 from a position of 2 takes 2 and removes that
                        // position; the remaining 1 from a position of 5 leaves 4 there.
                        double countToTransfer = position.getQuantity().doubleValue() >= notAppliedCount ? notAppliedCount : position.getQuantity().doubleValue();

                        if (countToTransfer >= position.getQuantity().doubleValue()) {
                            // количество равно - удаляем позицию
                            currentCart.removePosition(position.getUuid());
                        } else {
                            currentCart.changePositionQuantity(position.getUuid(), position.getQuantity().subtract(BigDecimal.valueOf(countToTransfer)));
                        }

                        // The moved quantity becomes a new position with a fresh uuid, tagged with
                        // this combo key. Its promos, modifiers and discounts are put into new
                        // collections, so the two halves of a split do not share containers.
                        currentCart.putPosition(
                                position.toBuilder()
                                        .quantity(BigDecimal.valueOf(countToTransfer))
                                        .uuid(UUID.randomUUID().toString())
                                        .partOfCombo(key)
                                        .promos(new HashSet<>(position.getPromos()))
                                        .modifiers(new ArrayList<>(position.getModifiers()))
                                        .appliedDiscounts(new HashMap<>(position.getAppliedDiscounts()))
                                        .build()
                        );

                        notAppliedCount -= countToTransfer;
                    }

                    // The remainder is compared exactly, as a double, against zero.
                    if (notAppliedCount != 0) {
                        // если не смогли добавить одну из позиций то не все добавилось
                        superCombo = false;
                    }

                }

                // Dissolving only detaches member positions. Quantities already split off for
                // earlier products stay as separate free positions.
                if (!superCombo) {
                    // так и не смогли применить все товары. всю комбинацию сбрасываем
                    removeComboPromoFromCart(currentCart, key);
                }

            } else {
                // не комбо пропускаем
                continue;
            }

            // Reached for every combo that needed work, whether it was completed or dissolved, so
            // either outcome counts as a change.
            changed = true;
        }

        return changed;
    }

    /**
     * Counts the valid combos with required products that already have at least one required item
     * among the free cart positions, then publishes the count.
     */
    private void calcAndNotifyStartedCombos(List<Promo> allSituablePromos) {
        // найдем все комбо, участие которых может принять касса для подсчета количества начатых комбо
        int startedCount = 0;
        for (Promo onePromo : allSituablePromos) {
            if (onePromo.promType !=  PromotionType.combo) {
                continue;
            }

            ComboPromotionPropertyDto props = onePromo.getComboProperty();
            if (props.nomenclaturesRequired != null && !props.nomenclaturesRequired.isEmpty()) {
                // With a null seedId, only positions outside every combo are counted. A combo
                // whose items are all already taken into instances therefore does not count as
                // started.
                ComboCalcResult t = calcCombo(onePromo, null).blockingFirst();
                if (t.inCartList.size() > 0) {
                    startedCount++;
                }
            }
        }

        // оповестим о количестве начатых комбинаций
        EventBus.getDefault().postSticky(
                new PromoStatusEvent(startedCount)
        );

    }

    /**
     * True only when the position belongs to a registered combo of type combo whose target action
     * is not gift. A null target action counts as non-gift here. Such positions are kept out of
     * the per-position discount promos.
     */
    @Override
    public boolean containsComboDiscounts(Cart currentCart, ReceiptPosition p) {
        if (p == null) {
            return false;
        }

        if (p.getPartOfCombo() == null) {
            return false;
        }

        Promo comboPromo = currentCart.appliedCombo.get(p.getPartOfCombo());
        if (comboPromo == null) {
            return false;
        }

        if (comboPromo.promType != PromotionType.combo) {
            return false;
        }

        ComboPromotionPropertyDto properties = comboPromo.getComboProperty();

        return !(properties.targetAction == TargetActionType.gift);
    }

    /**
     * Decides whether a sales-counter, percent-discount or bonus-up promo applies to a position.
     * Any other property type throws, so price-replace and combo promos must not be passed here.
     */
    @Override
    public boolean baseCheckPromoOnPosition(Promo promo, ReceiptPosition p) {
        // Gift positions never take part in position-level promos.
        if (p.isGift()) {
            return false;
        }

        PromotionLimitType limitType;
        Set<String> categories;
        Map<String, PromotionNomenclatureDto> nomenclatures;

        if (promo.property.properties instanceof SalesCounterPromotionPropertyDto) {
            SalesCounterPromotionPropertyDto properties = (SalesCounterPromotionPropertyDto) promo.property.properties;
            limitType = properties.type;
            categories = properties.categories;
            nomenclatures = properties.nomenclatures;
        } else if (promo.property.properties instanceof PercentDiscountPromotionPropertyDto) {
            PercentDiscountPromotionPropertyDto properties = (PercentDiscountPromotionPropertyDto) promo.property.properties;
            limitType = properties.type;
            categories = properties.categories;
            nomenclatures = properties.nomenclatures;
        } else if (promo.property.properties instanceof BonusPercentsUpPromotionPropertyDto) {
            BonusPercentsUpPromotionPropertyDto properties = (BonusPercentsUpPromotionPropertyDto) promo.property.properties;
            limitType = properties.type;
            categories = properties.categories;
            nomenclatures = properties.nomenclatures;
        } else {
            throw new IllegalStateException("Promo is not SalesCounter, PercentDiscount, PercentsUpPromotion");
        }

        // Tobacco-marked positions are excluded from all three kinds. This check comes after the
        // type dispatch, so an unsupported promo still throws even for tobacco.
        if (p.getMarkingType() != null && p.getMarkingType() == MarkingType.TOBACCO) {
            return false;
        }

        if (limitType == PromotionLimitType.no_limit) {
            return true;
        } else if (limitType == PromotionLimitType.categories) {
            // A categories limit matches on the product's category id only, without looking at
            // modifiers.
            return categories.contains(p.getProductCategoryId());
        } else if (limitType == PromotionLimitType.nomenclatures) {
            PromotionNomenclatureDto promotionNomenclatureDto = nomenclatures.get(p.getProductId());
            if (promotionNomenclatureDto == null) {
                return false;
            }
            // When a combination matrix is given, the position's exact modifier set must be one of
            // its entries. For example, the matrix {{a},{a,b}} accepts the set {a,b} but rejects
            // {b}.
            if (promotionNomenclatureDto.combinationMatrix != null && !promotionNomenclatureDto.combinationMatrix.isEmpty()) {
                Set<String> positionModifiersIds = p.getCurrentCombination();
                return promotionNomenclatureDto.combinationMatrix.contains(positionModifiersIds);
            } else {
                return true;
            }
        }

        // Reached only for a limit type other than the three handled above, which never matches.
        return false;
    }

    /**
     * Price-replace matching looks only at the promo's product list and optional combination
     * matrix. There is no limit-type check and no tobacco exclusion, unlike
     * baseCheckPromoOnPosition.
     */
    private boolean checkReplacePriceDiscountPromoOnPosition(Promo promo, ReceiptPosition p) {
        if (p.isGift()) {
            return false;
        }

        // Any promo without price-replace properties throws, so only price_replace promos may be
        // passed here.
        if (promo.property.properties instanceof PriceReplacePromotionPropertyDto) {
            PriceReplacePromotionPropertyDto properties = (PriceReplacePromotionPropertyDto) promo.property.properties;
            PromotionNomenclatureDto promotionNomenclatureDto = properties.nomenclatures.get(p.getProductId());
            if (promotionNomenclatureDto == null) {
                return false;
            }
            if (promotionNomenclatureDto.combinationMatrix != null && !promotionNomenclatureDto.combinationMatrix.isEmpty()) {
                Set<String> positionModifiersIds = p.getCurrentCombination();
                return promotionNomenclatureDto.combinationMatrix.contains(positionModifiersIds);
            } else {
                return true;
            }
        } else {
            throw new IllegalStateException("Promo is not PriceReplaceDiscount");
        }

    }

    /**
     * Attaches the kassa service and starts automatic recalculation. Requests from its bus are
     * debounced: a burst of requests arriving less than 250 ms apart leads to one run, using the
     * last request, once the bus has been quiet for 250 ms.
     */
    @Override
    public void setKassaService(KassaService kassaService) {
        this.kassaService = kassaService;

        // Both subscription and delivery use the cart scheduler, so recalculation runs where the
        // manual promo actions below also run.
        this.kassaService.getCalculateAutoDiscountsBus().debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(schedulerFactory.getCartScheduler())
                .subscribeOn(schedulerFactory.getCartScheduler())
                .subscribe(calculateAutoDiscountsReq -> {
                    // Exceptions are caught inside the handler, so one failing pass is only logged
                    // and does not end the subscription.
                    try {

                        updateAutoDiscounts(calculateAutoDiscountsReq, new AppKassaService.UpdateAutoDiscountsCallback() {
                            @Override
                            public void action(boolean changed) {
                                // Only a real change triggers the receipt-change event and a grid
                                // refresh. The null in GridItemChange is passed through as is.
                                if (changed) {
                                    EventBus.getDefault().post(new CheckChangeEvent());
                                    kassaService.getGridItemChangeEventBus().onNext(
                                            new GridItemChange(null)
                                    );
                                }
                            }
                        });

                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                });

    }

    /**
     * Sums quantities of non-gift positions, keyed by product id and exact modifier set. With a
     * seedId, positions of that instance go to appliedCount and free ones to inCartCount. For
     * example, 2 free units, 1 in the instance and 1 in another instance give inCart 2 and applied
     * 1.
     */
    public Map<CartCountsKey, CartCountsKey.Value> calculateCartCountsMap(String seedId) {
        List<ReceiptPosition> allPositions = kassaService.getCurrentCart().getPositionsList();

        // посчитаем количества товаров в корзине по товару и комбинации модификаторов
        Map<CartCountsKey, CartCountsKey.Value> m = new HashMap<>();
        for (ReceiptPosition position : allPositions) {
            if (position.isGift()) {
                continue;
            }

            // Positions with different modifier sets land under different keys, so the combination
            // matrix checks in calcCombo can pick the allowed sets.
            Set<String> positionModifiersIds = position.getCurrentCombination();
            CartCountsKey key = new CartCountsKey(position.getProductId(), positionModifiersIds);

            CartCountsKey.Value counts;
            if (m.containsKey(key)) {
                counts = m.get(key);
            } else {
                counts = new CartCountsKey.Value();
            }

            double value = position.getQuantity().doubleValue();
            // Positions belonging to other combo instances are ignored in both modes. Without a
            // seedId, nothing is counted as applied.
            if (seedId != null) {
                if (position.getPartOfCombo() != null) {
                    if (position.getPartOfCombo().seedId.equals(seedId)) {
                        counts.appliedCount += value;
                    }
                } else {
                    counts.inCartCount += value;
                }
            } else {
                if (position.getPartOfCombo() == null) {
                    counts.inCartCount += value;
                }
            }

            m.put(key, counts);
        }
        return m;
    }

    /**
     * Finds the free positions a combo may take over: not gifts, not already in any combo, and
     * with a matching product id.
     */
    public Set<ReceiptPosition> findFreePositionsByProductAndCombination(String productExtId, Set<Set<String>> nomenclatureCombinationMatrix) {
        List<ReceiptPosition> allPositions = kassaService.getCurrentCart().getPositionsList();

        // без участия в комбо и подарков
        Set<ReceiptPosition> allValidPositions = new HashSet<>();
        for (ReceiptPosition pos : allPositions) {
            if (pos.isGift()) {
                continue;
            }
            if (pos.getPartOfCombo() != null) {
                continue;
            }
            if (!pos.getProductId().equals(productExtId)) {
                continue;
            }
            // With a matrix given, a position with no modifiers is never taken, even if the matrix
            // could list an empty set. Without a matrix, every free position of the product
            // qualifies.
            if (nomenclatureCombinationMatrix != null && !nomenclatureCombinationMatrix.isEmpty()) {
                Set<String> positionModifiersIds = pos.getCurrentCombination();
                if (!positionModifiersIds.isEmpty() && nomenclatureCombinationMatrix.contains(positionModifiersIds)) {
                    allValidPositions.add(pos);
                }
            } else {
                allValidPositions.add(pos);
            }
        }
        return allValidPositions;
    }


    /**
     * Builds the combo's progress report: which required products are present, what is still
     * missing from the cart, and what is not yet applied to the given instance, plus the gift or
     * effect entries. An invalid or non-combo promo throws at call time, not through the
     * Observable.
     */
    @Override
    public Observable<ComboCalcResult> calcCombo(Promo promo, String seedId) {
        if (promo == null || promo.property == null || promo.property.properties == null) {
            throw new IllegalStateException("Promo is not correct");
        }

        if (!(promo.property.properties instanceof ComboPromotionPropertyDto)) {
            throw new IllegalStateException("Promo is not combo");
        }

        return getNomenclaturesByPromo(promo, true)
                .map(new Function<Optional<HashMap<String, NomenclativeItem>>, ComboCalcResult>() {
                    @Override
                    public ComboCalcResult apply(Optional<HashMap<String, NomenclativeItem>> nomenclativeMap) throws Exception {
                        ComboCalcResult result = new ComboCalcResult();

                        // When any product of the combo is missing from the price list, the result
                        // only says so and every list stays empty.
                        if (!nomenclativeMap.isPresent()) {
                            result.isConsumesInPriceList = false;
                            return result;
                        } else {
                            result.isConsumesInPriceList = true;
                        }

                        HashMap<String, NomenclativeItem> nomenclativeItemHashMap = nomenclativeMap.get();

                        Map<CartCountsKey, CartCountsKey.Value> cartCountsMap = calculateCartCountsMap(seedId);

                        ComboPromotionPropertyDto properties = (ComboPromotionPropertyDto) promo.property.properties;
                        Map<String, PromotionNomenclatureDto> nomenclaturesRequired = properties.nomenclaturesRequired;

                        result.promo = promo;

                        // For each required product, counts are summed over every cart key for
                        // that product whose modifier set the matrix allows, or over all of its
                        // keys when there is no matrix.
                        if (nomenclaturesRequired != null) {
                            int successInCart = 0;
                            int successApplied = 0;

                            Iterator<Map.Entry<String, PromotionNomenclatureDto>> requiredIterator = nomenclaturesRequired.entrySet().iterator();
                            while (requiredIterator.hasNext()) {
                                Map.Entry<String, PromotionNomenclatureDto> promotionNomenclatureDtoEntry = requiredIterator.next();
                                PromotionNomenclatureDto promotionNomenclatureDto = promotionNomenclatureDtoEntry.getValue();

                                String productId = promotionNomenclatureDtoEntry.getKey();
                                double itemsInCartCount = 0;
                                double itemsAppliedCount = 0;

                                Iterator<Map.Entry<CartCountsKey, CartCountsKey.Value>> iterator = cartCountsMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<CartCountsKey, CartCountsKey.Value> value = iterator.next();
                                    CartCountsKey key = value.getKey();

                                    if (key.nomId.equals(productId)) {

                                        if (promotionNomenclatureDto.combinationMatrix != null && !promotionNomenclatureDto.combinationMatrix.isEmpty()) {
                                            Set<String> positionModifiersIds = key.modifiers;
                                            // The cart entry's exact modifier set must be one of
                                            // the combination matrix entries.
                                            if (promotionNomenclatureDto.combinationMatrix.contains(positionModifiersIds)) {
                                                itemsInCartCount += value.getValue().inCartCount;
                                                itemsAppliedCount += value.getValue().appliedCount;
                                            }
                                        } else {
                                            itemsInCartCount += value.getValue().inCartCount;
                                            itemsAppliedCount += value.getValue().appliedCount;
                                        }

                                    }

                                }

                                NomenclativeItem nomenclativeItem = nomenclativeItemHashMap.get(productId);
                                // Example: a required amount of 2 with 1 free unit and 0 applied
                                // gives an inCart item with count 1, a forAdding item of 1 and a
                                // notApplied item of 2.
                                if (itemsInCartCount > 0) {
                                    result.inCartList.add(new PromoComboProductItem(promotionNomenclatureDto, nomenclativeItem, itemsInCartCount, promotionNomenclatureDto.amount));
                                }

                                if (itemsInCartCount >= promotionNomenclatureDto.amount) {
                                    successInCart++;
                                }

                                if (itemsInCartCount < promotionNomenclatureDto.amount) {
                                    result.forAddingList.add(new PromoComboProductItem(promotionNomenclatureDto, nomenclativeItem, promotionNomenclatureDto.amount - itemsInCartCount, 0));
                                }

                                // если применилось не полное количество товара
                                if (itemsAppliedCount < promotionNomenclatureDto.amount) {
                                    result.notApplied.add(new PromoComboProductItem(promotionNomenclatureDto, nomenclativeItem, promotionNomenclatureDto.amount - itemsAppliedCount, 0));
                                } else {
                                    successApplied++;
                                }

                            }

                            result.successInCartCount = successInCart;
                            result.successAppliedCount = successApplied;

                            // A positive requiredAmount means only that many distinct required
                            // products need to be satisfied. For example, with 4 required
                            // products, requiredAmount 2 and 1 already applied, only 1 notApplied
                            // entry is kept.
                            if (properties.requiredAmount > 0) {
                                Map<String, PromoComboProductItem> inCartListMap = result.inCartList.stream()
                                        .collect(Collectors.toMap(
                                                promoComboProductItem -> promoComboProductItem.nomenclativeItem.id,
                                                promoComboProductItem -> promoComboProductItem
                                        ));

                                int notAppliedEnough = properties.requiredAmount - result.successAppliedCount;

                                if (result.notApplied.size() > notAppliedEnough) {
                                    // оставляем только нужное количество не примененных товаров:
                                    // сначала уже находящиеся в чеке, затем более дорогие

                                    List<PromoComboProductItem> items = new ArrayList<>(result.notApplied);
                                    // Ordering: products present in the cart come before absent
                                    // ones. Among present ones, those whose full amount is in the
                                    // cart come first, then the higher unit price.
                                    Collections.sort(items, (o1, o2) -> {
                                        PromoComboProductItem inCartItem1 = inCartListMap.get(o1.nomenclativeItem.id);
                                        PromoComboProductItem inCartItem2 = inCartListMap.get(o2.nomenclativeItem.id);

                                        if (inCartItem1 != null && inCartItem2 != null) {
                                            boolean app1 = inCartItem1.count >= inCartItem1.requiredCount;
                                            boolean app2 = inCartItem2.count >= inCartItem2.requiredCount;

                                            int compare = Boolean.compare(app2, app1);

                                            if (compare == 0) {
                                                return o2.nomenclativeItem.price.compareTo(o1.nomenclativeItem.price);
                                            } else {
                                                return compare;
                                            }
                                        } else {
                                            return Boolean.compare(inCartItem2 != null, inCartItem1 != null);
                                        }
                                    });

                                    result.notApplied.clear();
                                    result.notApplied.addAll(
                                            items.subList(0, notAppliedEnough)
                                    );
                                }

                                // если в корзине уже достаточно обязательных товаров, добавлять больше нечего
                                if (result.successInCartCount >= properties.requiredAmount) {
                                    result.forAddingList.clear();
                                }
                            }

                        }

                        // A missing target action is treated as gift and written back into the
                        // promo's properties object, so later reads of the same promo see gift as
                        // well.
                        if (properties.targetAction == null) {
                            properties.targetAction = TargetActionType.gift;
                        }
                        switch (properties.targetAction) {
                            case gift:
                                Map<String, PromotionNomenclatureDto> nomenclaturesWithDiscount = properties.nomenclaturesWithDiscount;
                                if (nomenclaturesWithDiscount == null) {
                                    break;
                                }
                                // One gift entry per discounted product. Its id joins the promo id
                                // and the product's ext id, which keeps it unique for each promo
                                // and product.
                                for (Map.Entry<String, PromotionNomenclatureDto> promotionNomenclatureDtoEntry : nomenclaturesWithDiscount.entrySet()) {
                                    NomenclativeItem nomenclativeItem = nomenclativeItemHashMap.get(promotionNomenclatureDtoEntry.getKey());
                                    GiftItem giftItem = new GiftItem();
                                    giftItem.id = promo.id + nomenclativeItem.extId;
                                    giftItem.title = nomenclativeItem.name;
                                    giftItem.nomenclativeItem = nomenclativeItem;
                                    giftItem.promotionNom = promotionNomenclatureDtoEntry.getValue();
                                    giftItem.targetAction = properties.targetAction;
                                    result.giftList.add(giftItem);
                                }
                                break;
                            // Non-gift targets produce a single entry with a fixed title, carrying
                            // the promo id and the action, without any product.
                            case discount:
                                result.giftList.add(GiftItem.createSimple(promo.id, properties.targetAction, "Скидка на товары в наборе"));
                                break;
                            case new_price:
                                result.giftList.add(GiftItem.createSimple(promo.id, properties.targetAction, "Замена цены в наборе"));
                                break;
                            case bonus_up:
                                result.giftList.add(GiftItem.createSimple(promo.id, properties.targetAction, "Изменение бонусов"));
                                break;
                        }

                        return result;
                    }
                });
    }

    /**
     * Reports, for the current loyalty client, how many gifts each sales-counter promo has earned
     * and how many remain to claim. The work is deferred until subscription; without a card the
     * result is empty.
     */
    @Override
    public Observable<SaleCountersCalcResult> calcSalesCounter() {
        return Observable.fromCallable(new Callable<SaleCountersCalcResult>() {
            @Override
            public SaleCountersCalcResult call() throws Exception {
                SaleCountersCalcResult result = new SaleCountersCalcResult();

                Cart currentCart = kassaService.getCurrentCart();
                LoyaltyCard loyaltyCard = currentCart.getLoyaltyCard();
                if (loyaltyCard == null) {
                    return result;
                }

                List<Promo> allActualPromos = new ArrayList<>(
                        promoRepository.getAll().blockingGet()
                );

                // Validity filtering is not applied here: every stored sales-counter promo is
                // considered.
                List<Promo> validPromos = allActualPromos.stream().filter(promo -> promo.promType == PromotionType.sales_counter).collect(Collectors.toList());

                Map<String, Double> promoCountsMap = new HashMap<>();
                Map<String, Double> productCountsMap = new HashMap<>();

                List<ReceiptPosition> positionsList = currentCart.getPositionsList();
                for (ReceiptPosition position : positionsList) {
                    // Gift quantities already in the cart are summed twice, once per promo id and
                    // once per product id. These sums are used to subtract claimed gifts and to
                    // show in-cart counts.
                    if (position.isGift() && position.getGiftForCombo().isSalesCounter) {

                        double value = position.getQuantity().doubleValue();
                        Double aDouble = promoCountsMap.get(position.getGiftForCombo().promoId);

                        double toSave;
                        if (aDouble == null) {
                            toSave = value;
                        } else {
                            toSave = aDouble + value;
                        }

                        promoCountsMap.put(position.getGiftForCombo().promoId, toSave);

                        Double productCount = productCountsMap.get(position.getProductId());

                        Double toSaveProductCount;
                        if (productCount == null) {
                            toSaveProductCount = value;
                        } else {
                            toSaveProductCount = productCount + value;
                        }

                        productCountsMap.put(position.getProductId(), toSaveProductCount);

                    }
                }

                for (Promo promo : validPromos) {
                    SalesCounterPromotionPropertyDto properties = (SalesCounterPromotionPropertyDto) promo.property.properties;
                    SalesCounterGiftNomenclatureDto nomenclatureDto = properties.giftNomenclature;
                    if (nomenclatureDto == null || nomenclatureDto.nomenclatures == null || nomenclatureDto.nomenclatures.isEmpty()) {
                        continue;
                    }

                    // Lookup without the combo all-or-nothing rule, so promos are still shown when
                    // some gift products are missing. Those products are skipped below.
                    Optional<HashMap<String, NomenclativeItem>> nomenclatureMapOptional = getNomenclaturesByPromo(promo, false).blockingFirst();
                    if (!nomenclatureMapOptional.isPresent()) {
                        continue;
                    }

                    HashMap<String, NomenclativeItem> nomenclativeItemHashMap = nomenclatureMapOptional.get();

                    double salesCount;
                    if (loyaltyCard.promoCounters != null && loyaltyCard.promoCounters.containsKey(promo.id)) {
                        salesCount = loyaltyCard.promoCounters.get(promo.id).doubleValue();
                    } else {
                        salesCount = 0;
                    }

                    for (Map.Entry<String, PromotionNomenclatureDto> integerNomenclativeItemEntry : nomenclatureDto.nomenclatures.entrySet()) {
                        NomenclativeItem nomenclativeItem = nomenclativeItemHashMap.get(integerNomenclativeItemEntry.getKey());
                        if (nomenclativeItem == null) {
                            continue;
                        }

                        // Gifts earned equals the integer part of sales divided by needCount. For
                        // example, 23 sales with needCount 10 give 2. With 1 gift already in the
                        // cart, giftCount becomes 1 and canAddToCart is true because 1 < 2.
                        int giftCount = (int) (salesCount / properties.needCount);

                        double countFromCart;
                        // The in-cart gift count is per promo, so every gift product of one promo
                        // shares the same remaining allowance.
                        if (promoCountsMap.containsKey(promo.id)) {
                            countFromCart = promoCountsMap.get(promo.id);
                        } else {
                            countFromCart = 0;
                        }

                        SalesCounterItem item = new SalesCounterItem();
                        item.salesCounter = salesCount;
                        item.giftCount = giftCount - (int) countFromCart;
                        item.needCount = properties.needCount;
                        if (productCountsMap.containsKey(integerNomenclativeItemEntry.getKey())) {
                            double productCount = productCountsMap.get(integerNomenclativeItemEntry.getKey());
                            item.inCartCount = productCount;
                        } else {
                            item.inCartCount = 0;
                        }
                        item.canAddToCart = countFromCart < giftCount;
                        item.nomenclativeItem = nomenclativeItem;
                        item.promoId = promo.id;

                        result.gifts.add(item);
                    }

                }

                return result;
            }
        });
    }

    /**
     * Starts one new instance of a combo or sales-counter promo with a fresh random seedId. Gift
     * targets add the chosen product as a forced new gift position. Other targets only register
     * the instance; free positions are pulled in by the next recalculation through
     * checkAppliedCombos.
     */
    @Override
    public Completable applyComboPromo(String promoId, NomenclativeItem currentProduct) {
        return promoRepository.getById(promoId)
                .flatMapCompletable(promo -> {
                    PromoComboKey comboKey;
                    TargetActionType targetAction;
                    if (promo.promType == PromotionType.combo) {
                        ComboPromotionPropertyDto properties = (ComboPromotionPropertyDto) promo.property.properties;
                        comboKey = new PromoComboKey(promo.id, UUID.randomUUID().toString());
                        targetAction = properties.targetAction;
                    } else if (promo.promType == PromotionType.sales_counter) {
                        // A sales-counter instance records the card number as clientId, which
                        // checkSalesCounters later compares with the current card.
                        comboKey = new PromoComboKey(promo.id, UUID.randomUUID().toString());
                        comboKey.isSalesCounter = true;
                        if (kassaService.getCurrentCart().getLoyaltyCard() != null) {
                            comboKey.clientId = kassaService.getCurrentCart().getLoyaltyCard().cardNumber;
                        }
                        targetAction = TargetActionType.gift;
                    } else {
                        // Other promo types are only logged and complete normally.
                        Timber.e("Promo is not combo and not sales counter");
                        return Completable.complete();
                    }

                    switch (targetAction) {
                        case gift:
                            AddToCartParams params = new AddToCartParams();
                            params.giftForCombo = comboKey;
                            params.combo = promo;
                            params.isForceAddNewPosition = true;
                            kassaService.onGridItemAdd(kassaService.getCurrentDocType(), currentProduct, params);
                            break;
                        case discount:
                        case new_price:
                        case bonus_up:
                            kassaService.getCurrentCart().appliedCombo.put(comboKey, promo);
                            kassaService.notifyCartChanged(null);
                            break;
                    }

                    return Completable.complete();

                })

                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the price-list items for every product a combo or sales-counter promo refers to, keyed
     * by ext id, on the io scheduler. For combos, a count mismatch between ids and returned items
     * yields an empty Optional.
     */
    private Observable<Optional<HashMap<String, NomenclativeItem>>> getNomenclaturesByPromo(Promo promo, boolean isForCombo) {
        if (promo == null || promo.property == null || promo.property.properties == null) {
            throw new IllegalStateException("Promo is not correct");
        }

        // соберем все ИД товаров с кофигурации и с промо
        Set<String> productExtIds = new HashSet<>();
        if (promo.promType == PromotionType.combo) {
            ComboPromotionPropertyDto properties = (ComboPromotionPropertyDto) promo.property.properties;
            Map<String, PromotionNomenclatureDto> nomenclaturesRequired = properties.nomenclaturesRequired;
            if (nomenclaturesRequired != null) {
                productExtIds.addAll(nomenclaturesRequired.keySet());
            }

            Map<String, PromotionNomenclatureDto> nomenclaturesWithDiscount = properties.nomenclaturesWithDiscount;
            if (nomenclaturesWithDiscount != null) {
                productExtIds.addAll(nomenclaturesWithDiscount.keySet());
            }
        } else if (promo.promType == PromotionType.sales_counter) {
            SalesCounterPromotionPropertyDto properties = (SalesCounterPromotionPropertyDto) promo.property.properties;

            if (properties.giftNomenclature != null) {
                productExtIds.addAll(properties.giftNomenclature.nomenclatures.keySet());
            }

            if (properties.nomenclatures != null) {
                productExtIds.addAll(properties.nomenclatures.keySet());
            }

        }

        // Other promo types, or promos listing no products, give an empty map at once without
        // touching the repository.
        if (productExtIds.isEmpty()) {
            return Observable.just(
                    Optional.of(new HashMap<>())
            );
        }

        return nomenclatureRepository.getByExtIds(new ArrayList<>(productExtIds))
                .<Optional<HashMap<String, NomenclativeItem>>>map(nomenclativeItems -> {
                    // Only the count is compared. For example, 5 requested ids with 4 returned
                    // items makes the whole combo unavailable.
                    if (isForCombo) {
                        if (nomenclativeItems.size() != productExtIds.size()) {
                            return Optional.empty();
                        }
                    }

                    HashMap<String, NomenclativeItem> nomenclativeItemHashMap = new HashMap<>();
                    for (NomenclativeItem nomenclativeItem : nomenclativeItems) {
                        nomenclativeItemHashMap.put(
                                nomenclativeItem.extId,
                                nomenclativeItem
                        );
                    }

                    return Optional.of(nomenclativeItemHashMap);

                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Applies a chosen promo to the selected positions, or to all positions when none are
     * selected, on the cart scheduler. Each position that receives the promo gets its own
     * manual-discount event.
     */
    @Override
    public Completable applyPromoManual(
            Promo promo,
            List<String> selectedPositions,
            boolean isAuto
    ) {
        return Completable.fromAction(() -> {
            // A null promo ends the action before the cart is touched, and no change notification
            // is sent.
            if (promo == null) {
                return;
            }

            Cart currentCart = kassaService.getCurrentCart();

            Collection<ReceiptPosition> positions;
            if (selectedPositions != null && !selectedPositions.isEmpty()) {
                positions = currentCart.getPositionsByIdsList(selectedPositions);
            } else {
                positions = currentCart.getPositionsList();
            }

            // Percent and bonus-up promos are added only to positions that pass the usual matching
            // and are not inside a non-gift combo.
            if (promo.promType == PromotionType.percent_discount) {

                for (ReceiptPosition position : positions) {
                    if (!baseCheckPromoOnPosition(promo, position)) {
                        continue;
                    }
                    if (containsComboDiscounts(currentCart, position)) {
                        continue;
                    }
                    position.addPromo(promo);
                    EventBus.getDefault().post(
                            IOEvent.builder(currentCart.getCorrelationId())
                                    .eventType(EventType.KASSA_POSITION_ADD_DISCOUNT_MANUAL)
                                    .discountId(promo.id)
                                    .discountName(promo.name)
                                    .receiptPosition(position)
                                    .build()
                    );
                }

            } else if (promo.promType == PromotionType.receipt_sum_discount) {

                // Unlike the automatic path, a manual receipt-sum discount replaces the current
                // one whatever its amount, and the selection is ignored.
                Promo receiptSumDiscount = currentCart.getPromoByType(PromotionType.receipt_sum_discount);
                if (receiptSumDiscount != null) {
                    currentCart.promos.remove(receiptSumDiscount);
                }
                currentCart.promos.add(promo);
                EventBus.getDefault().post(
                        IOEvent.builder(currentCart.getCorrelationId())
                                .eventType(EventType.KASSA_POSITION_ADD_DISCOUNT_MANUAL)
                                .discountId(promo.id)
                                .discountName(promo.name)
                                .build()
                );

            } else if (promo.promType == PromotionType.bonus_percents_up) {

                for (ReceiptPosition position : positions) {
                    if (!baseCheckPromoOnPosition(promo, position)) {
                        continue;
                    }
                    if (containsComboDiscounts(currentCart, position)) {
                        continue;
                    }
                    position.addPromo(promo);
                    EventBus.getDefault().post(
                            IOEvent.builder(currentCart.getCorrelationId())
                                    .eventType(EventType.KASSA_POSITION_ADD_DISCOUNT_MANUAL)
                                    .discountId(promo.id)
                                    .discountName(promo.name)
                                    .receiptPosition(position)
                                    .build()
                    );
                }

            } else if (promo.promType == PromotionType.price_replace) {

                // Price replace checks the combo exclusion before matching. Both checks must pass,
                // so their order does not change which positions receive the promo.
                for (ReceiptPosition position : positions) {
                    if (containsComboDiscounts(currentCart, position)) {
                        continue;
                    }
                    if (!checkReplacePriceDiscountPromoOnPosition(promo, position)) {
                        continue;
                    }
                    position.addPromo(promo);
                    EventBus.getDefault().post(
                            IOEvent.builder(currentCart.getCorrelationId())
                                    .eventType(EventType.KASSA_POSITION_ADD_DISCOUNT_MANUAL)
                                    .discountId(promo.id)
                                    .discountName(promo.name)
                                    .receiptPosition(position)
                                    .build()
                    );
                }

            }

            // Sent even when the promo type matched none of the branches above.
            kassaService.notifyCartChanged(null);
        }).subscribeOn(schedulerFactory.getCartScheduler());
    }

    /**
     * Removes promos from the selected positions, or from everything when there is no selection. A
     * full clear also empties the cart-level promos and every applied combo.
     */
    @Override
    public Completable clearPromo(List<String> selectedPositions) {
        return Completable.fromAction(() -> {

            Cart currentCart = kassaService.getCurrentCart();
            if (selectedPositions == null || selectedPositions.isEmpty()) {
                // сносим глобальные для корзины
                currentCart.promos.clear();
                currentCart.appliedCombo.clear();

                EventBus.getDefault().post(
                        IOEvent.builder(currentCart.getCorrelationId())
                                .eventType(EventType.KASSA_POSITION_REMOVE_DISCOUNTS)
                                .build()
                );
            }

            Collection<ReceiptPosition> positions;
            if (selectedPositions != null && !selectedPositions.isEmpty()) {
                positions = currentCart.getPositionsByIdsList(selectedPositions);
            } else {
                positions = currentCart.getPositionsList();
            }

            // Gifts are removed outright. Member positions are detached from their combos. With a
            // selection, the appliedCombo map is left as is.
            for (ReceiptPosition position : positions) {
                position.clearPromos();
                if (position.isGift()) {
                    currentCart.removePosition(position.getUuid());
                }
                if (position.getPartOfCombo() != null) {
                    // просто снимем участие с комбинации
                    position.setPartOfCombo(null);
                }

                // Per-position removal events are posted only for a selection. A full clear posts
                // the single cart-level event above instead.
                if (selectedPositions != null && !selectedPositions.isEmpty()) {
                    EventBus.getDefault().post(
                            IOEvent.builder(currentCart.getCorrelationId())
                                    .eventType(EventType.KASSA_POSITION_REMOVE_DISCOUNTS)
                                    .receiptPosition(position)
                                    .build()
                    );
                }
            }

            // The cart-changed notification is sent after both kinds of clear.
            kassaService.notifyCartChanged(null);

        }).subscribeOn(schedulerFactory.getCartScheduler());

    }

}
