/*
 * Declares the cash-register operations of the point of sale. These include building and editing
 * carts per document type, parking carts as pending and restoring them, computing totals and auto
 * discounts, and attaching customer, delivery and loyalty data. It also covers running, stopping
 * or reverting receipt processing with payment parameters. Mutating operations return RxJava
 * Completable or Observable results for callers to subscribe to. Two PublishSubject buses carry
 * events: auto-discount recalculation requests and grid item changes.
 */
package ru.evvitra.pos.service.kassa;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.cart.CorrectionParams;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.egais.contract.EgaisIncomingDocument;
import ru.evvitra.pos.service.events.GridItemChange;

public interface KassaService {

    /**
     * A PublishSubject delivers only items emitted after a subscriber joins, so a listener must
     * subscribe before requests are posted or it will miss them.
     */
    PublishSubject<CalculateAutoDiscountsReq> getCalculateAutoDiscountsBus();

    Cart getCartByType(DocType type);

    CartStorage getCartStorage();

    void onGridItemAddWithEdit(DocType type, NomenclativeItem item, AddToCartParams addToCartParams);

    void onGridItemAdd(DocType type, NomenclativeItem item, AddToCartParams addToCartParams);

    Completable createDocumentFromEgais(EgaisIncomingDocument document);

    Observable<Integer> getAllPendingDocsCount();

    Completable removePositions(List<String> ids);

    Completable putCurrentCartToPending();

    Completable clearCartByDocType(DocType type);

    Completable cashOut(BigDecimal value);

    Completable cashIn(BigDecimal value);

    Completable backupCarts();

    Completable restoreCartToCurrent(Cart cart);

    Completable restoreCartsFromBackup();

    /**
     * The four-argument calcTotals takes the cart and document type explicitly, and the other
     * overloads take no cart. The flags choose whether auto discounts are recalculated and whether
     * rounding is skipped, and the shorter forms fix whichever flags they omit.
     */
    Observable<Totals> calcTotals();

    Observable<Totals> calcTotals(boolean updateAutodiscounts);

    Observable<Totals> calcTotals(boolean updateAutodiscounts, boolean withoutRound);

    Observable<Totals> calcTotals(Cart cart, DocType docType, boolean updateAutodiscounts, boolean withoutRound);

    /**
     * needClearPending decides whether parked pending carts are cleared together with the active
     * ones.
     */
    Completable clearAllCarts(boolean needClearPending);

    Completable clearCurrentCart();

    Completable terminalFinalizeDay();

    Completable xReport();

    /**
     * Вставить товары и услуги из плана
     *
     * @param element элемент плана
     */
    Observable<Receipt> producePlanElement(PlanElement element, String reason, PlanStep step, boolean planedByList);

    Completable setEmailOrPhone(String phone, String email);

    Completable setWorkmanComment(String comment);

    Completable setLoyaltyCard(LoyaltyCard loyaltyCard, boolean isApplyBonuses, boolean isSendSmsReceipt);

    Completable setDocType(DocType docType);

    Completable setStore(Store store);

    Observable<List<LoyaltyCard>> getLoyaltyCard();

    Observable<ReceiptPosition> putItemToCart(String productId, BigDecimal quantity, boolean isNew, AddToCartParams addToCartParams);

    /**
     * Items arrive as map keys with their quantities, so one call cannot carry the same item
     * twice.
     */
    Observable<List<ReceiptPosition>> putItemsToCart(Map<NomenclativeItem, BigDecimal> nomenclativeItemBigDecimalMap, boolean isCreateNewPosition);

    DocType getCurrentDocType();

    Observable<ReceiptPosition> getPositionById(String positionId);

    Observable<ReceiptPosition> getPositionByProductId(String productId, boolean isExtId);

    Completable changeCount(String id, BigDecimal count);

    Completable changeModifiers(String id, Collection<Modifier> modifiers);

    Completable changeTap(String id, String tap, MarkingInfo markingInfo);

    Completable correction(CorrectionParams params);

    BigDecimal getTotalWithoutDiscount();

    long getLastCartUpdateTime();

    void notifyCartChanged(String productUuid);

    Completable setManualApplyBonuses(BigDecimal value);

    Cart getCurrentCart();

    BigDecimal getNomenclativeItemCount(String id);

    Completable setReceiptParent(Receipt receipt);

    /**
     * Sets are passed, so a repeated id has the same effect as a single one.
     */
    Completable setHighlightedCategoriesIds(Set<String> highlightedCategoriesIds);

    Completable setHighlightedProductsIds(Set<String> highlightedProductsIds);

    Observable<Totals> waybill(AdditionalInfo additionalInfo);

    Completable setDeliveryInfo(DeliveryInfo deliveryInfo);

    Completable setDeliveryType(DeliveryType deliveryType);

    Completable closeShift(boolean manual);

    /**
     * Удалить корзину из хранилища
     *
     * @param cart
     * @return Completable
     */
    Completable removeCartFromPending(Cart cart);

    /**
     * Проверка на наличие нулевых позиции в чеке(корзине)
     *
     * @return Completable в случае нулевой позиции возвращается ошибка, иначе завершается успехом
     */
    Completable checkZeroPositions();

    /**
     * Проверка на достаточность баланса. Если требуемое значение больше рассчитанного значения баланса,
     * то возвращается ошибка, иначе всё ок
     *
     * @param required требуемое значение
     * @param balance  баланс
     * @return Completable в случае недостаточности возвращается ошибка, иначе завершается успехом
     */
    Completable checkBalance(BigDecimal required, BigDecimal balance);

    /**
     * The startProcessing overloads range from a document type alone up to a receipt, a payment
     * list, and flags for background running and forced printing.
     */
    Observable<Totals> startProcessing(DocType docType, Receipt receipt, List<PayParams> payParamsList, boolean inBackground, boolean forcePrint);

    Observable<Totals> startProcessing(DocType docType, Receipt receipt, List<PayParams> payParamsList);

    Observable<Totals> startProcessing(DocType docType);

    Observable<Totals> startProcessing(DocType docType, List<PayParams> payParamsList);

    /**
     * Выполнить логику остановки текущей обработки и записи факта в журнал
     *
     * @param reason причина остановки
     */
    Completable stopProcessing(String receiptId, String reason);

    Completable revert(Receipt receipt, PaymentSystem paymentSystem);

    Completable printCopy(Receipt receipt);

    List<ReceiptPosition> getCheckList();

    List<Cart> getPengingReceiptsByDocType(DocType type);

    List<ReceiptPosition> getPositionsByType(NomenclativeType type, boolean returnForce);

    /**
     * Like the auto-discount bus, this subject replays nothing to late subscribers.
     */
    PublishSubject<GridItemChange> getGridItemChangeEventBus();

    String getCurrentPriceListId();
}
