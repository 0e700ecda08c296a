/*
 * Contract for promotion handling on receipts. It covers recalculating automatic discounts with a
 * callback; applying, clearing and resetting promos on positions; building and removing combo
 * promos in a cart; and computing sales counters. Operations that change state later return an
 * RxJava Completable, while calculations return an Observable of a result object.
 */
package ru.evvitra.pos.service.promo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.PromoComboKey;
import ru.evvitra.pos.service.kassa.AppKassaService;
import ru.evvitra.pos.service.kassa.CalculateAutoDiscountsReq;
import ru.evvitra.pos.service.kassa.KassaService;

public interface PromoService {
    void updateAutoDiscounts(CalculateAutoDiscountsReq calcAutoReq, AppKassaService.UpdateAutoDiscountsCallback callback);

    void resetPromosOverPosition(ReceiptPosition position, Cart cart);

    Completable clearPromo(List<String> selectedPositions);

    Completable applyPromoManual(Promo promo, List<String> selectedPositions, boolean withComplete);

    Completable applyComboPromo(String promoId, NomenclativeItem nomenclativeItem);

    boolean baseCheckPromoOnPosition(Promo promo, ReceiptPosition position);

    Observable<ComboCalcResult> calcCombo(Promo promo, String seedId);

    void removeComboPromoFromCart(Cart cart, PromoComboKey promoKey);

    Observable<SaleCountersCalcResult> calcSalesCounter();

    /**
     * The kassa service is supplied through this setter after construction, not through the
     * constructor.
     */
    void setKassaService(KassaService kassaService);

    boolean containsComboDiscounts(Cart cart, ReceiptPosition receiptPosition);
}
