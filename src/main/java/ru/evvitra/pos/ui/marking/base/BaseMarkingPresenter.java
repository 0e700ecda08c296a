/*
 * Presenter for a marking screen: it finds the product for a requested or scanned mark, checks the
 * mark, and then either adds the product to the cart or hands the mark back to the tap-connection
 * screen. Loading starts in onViewInitialized. It looks the product up by the GTIN of the
 * requested mark or, failing that, by the given id, and once the product is known it checks the
 * stored mark. Barcode events are handled only between onStart and onStop, and each one starts
 * either that lookup or a fresh check. The accept action works from the last check result held in
 * lastMark, and the setters must run before onViewInitialized to affect the first load and the
 * title.
 */
package ru.evvitra.pos.ui.marking.base;

import android.os.Bundle;
import android.text.TextUtils;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.marking.checkmark.CheckMarkCodeResult;
import ru.evvitra.pos.service.marking.checkmark.CheckMarkUtils;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.tobacco.MarkCode;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class BaseMarkingPresenter<V extends BaseMarkingMvpView> extends BasePresenter<V>
        implements BaseMarkingMvpPresenter<V> {

    /**
     * When true, accepting sends the mark and tap back to the tap-connection screen instead of
     * adding to the cart; it also picks the screen title.
     */
    private boolean isTapMode;
    private Tap tap;
    /**
     * Null until a product lookup succeeds; while it is null, a scanned barcode starts a lookup
     * instead of a mark check.
     */
    private NomenclativeItem nomenclativeItem;
    /**
     * Result of the latest mark check, with the price adjusted for tobacco; accept does nothing
     * while it is null.
     */
    private CheckMarkCodeResult lastMark;
    /**
     * Mark given by the caller, or by the first scan before the product was known; it drives the
     * GTIN lookup and is checked as soon as the product loads.
     */
    private String markFromRequest = null;

    /**
     * Handed unresolved to CheckMarkUtils.parse, which decides whether to call get().
     */
    private Lazy<CrptService> crptServiceLazy;

    /**
     * Fallback lookup key, used only when markFromRequest yields no MarkCode.
     */
    private String nomenclativeId;

    private AddToCartParams addToCartParams;

    @Inject
    public BaseMarkingPresenter(CompositeDisposable compositeDisposable, Lazy<CrptService> crptServiceLazy) {
        super(compositeDisposable);
        this.crptServiceLazy = crptServiceLazy;
    }

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    KassaService kassaService;

    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The spinner stays until a lookup, check or error path calls hideLoading.
        getMvpView().showLoading();
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart, so scans are handled only while the screen is
        // started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setNomenclativeId(String id) {
        nomenclativeId = id;
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    /**
     * Priority 2 lets this subscriber see the scan before lower-priority ones, and cancelling
     * delivery keeps them from receiving it at all.
     */
    @Subscribe(priority = 2)
    public void onBarCodeEvent(BarCodeEvent event) {
        EventBus.getDefault().cancelEventDelivery(event);

        // With no product yet, the scan is treated as the requested mark: it is stored, the
        // product is looked up by its GTIN, and onNomenclativeItemLoaded then checks it.
        if (nomenclativeItem == null) {
            setMarkCode(event.raw);
            loadNomenclativeItem(this::onNomenclativeItemLoaded);
        } else {
            processChecking(event.raw);
        }
    }

    private void processChecking(String raw) {
        // Parsing runs on the io scheduler and its result comes back on the main thread; the
        // disposable is tracked in the presenter's composite disposable.
        getCompositeDisposable().add(CheckMarkUtils.parse(raw, preferencesHelper, crptServiceLazy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .subscribe(this::onMarkChanged, onError())
        );
    }

    /**
     * When the product ties its price to the mark, the price is mrc times
     * tobaccoChangePricePercent / 100, rounded half-up to a whole number; for example, mrc 15001
     * at 95 percent gives 14250.95, which rounds to 14251. Otherwise the product's price in the
     * current price list is returned.
     */
    private BigDecimal calcTobaccoPrice(NomenclativeItem nomenclativeItem, CheckMarkCodeResult markCodeResult) {
        BigDecimal currentPrice = nomenclativeItem.getCurrentPrice(kassaService.getCurrentPriceListId());

        // если у нас цена привязана к цене из марки, то посчитаем ее
        return nomenclativeItem.tobaccoChangePrice ?
                BigDecimal.valueOf(markCodeResult.mrc).multiply(nomenclativeItem.tobaccoChangePricePercent.movePointLeft(2))
                .setScale(0, RoundingMode.HALF_UP) :
                currentPrice;
    }

    private void onMarkChanged(CheckMarkCodeResult checkMarkCodeResult) {
        getMvpView().hideLoading();

        lastMark = checkMarkCodeResult;

        // A null result leaves the view without a new render; the spinner is already hidden.
        if (lastMark == null) return;

        if (lastMark.isTobacco()) {
            // если это просто отсканировали марку, то не трогаем цену
            if (this.nomenclativeItem != null) {
                lastMark.currentPrice = calcTobaccoPrice(this.nomenclativeItem, this.lastMark).doubleValue();

                // An mrc of 0 skips the ceiling check; a price above mrc makes the mark invalid
                // and gives a reason, but still allows adding it to the cart.
                if (lastMark.mrc != 0 && lastMark.currentPrice > lastMark.mrc) {
                    // пытаются продать дороже МРЦ
                    lastMark.valid = false;
                    lastMark.reason = "Цена продажи больше МРЦ";
                    lastMark.canAddToCart = true;
                }
            }
        }

        // Invalid marks are always shown for the user to decide on; valid ones are added at once
        // when the auto-add preference is on and are shown otherwise.
        if (!checkMarkCodeResult.valid) {
            getMvpView().render(BaseMarkingViewState.showInfo(checkMarkCodeResult));
        } else if (preferencesHelper.isAutoAddPositionsWithMark()) {
            onButtonAcceptClick();
        } else {
            getMvpView().render(BaseMarkingViewState.showInfo(checkMarkCodeResult));
        }
    }

    @Override
    public void onMenuItemClick(int itemId) {
        if (itemId == R.id.photo_scan_button) {
            getMvpView().navigateTo(Screen.PHOTO_SCAN, false, null);
        }
    }

    @Override
    public void onButtonAcceptClick() {
        // There is nothing to accept until a check has produced a result.
        if (lastMark == null) return;

        MarkingInfo markingInfo = lastMark.toMarkingInfo();

        // In tap mode the cart is left untouched: the marking info, the tap and, if known, the
        // product's extId go to the tap-connection screen, and this screen closes.
        if (isTapMode) {
            // Вернем в экран подключения тапа
            final Bundle bundle = new Bundle();
            bundle.putSerializable("MARKING_INFO", markingInfo);
            bundle.putSerializable("TAP", tap);

            if (nomenclativeItem != null) {
                bundle.putSerializable("PRODUCT_ID", nomenclativeItem.extId);
            }

            getMvpView().navigateTo(Screen.CONNECT_TAP, false, bundle);
            getMvpView().exit();
            return;
        }

        // One unit, unless a weighed product's mark carries a weight.
        BigDecimal quantity = BigDecimal.ONE;

        // The mark's weight is rounded to three decimals, shifted three places right and divided
        // by the product's getWeightGram to three decimals; for example, weight 0.5 gives 500.000,
        // and a product value of 250 then gives a quantity of 2.000.
        if (nomenclativeItem.isWeight() && lastMark.weight != null) {
            // если в марке есть вес, то рассчитаем количество
            BigDecimal weightGram =
                    lastMark.weight.setScale(3, RoundingMode.HALF_UP).movePointRight(3);
            quantity = weightGram.divide(nomenclativeItem.getWeightGram(), 3, RoundingMode.HALF_UP);
        }

        // The position is priced and tagged inside map, before notifyCartChanged, so the change
        // notice follows the marking info being set.
        kassaService.putItemToCart(nomenclativeItem.id, quantity, true, addToCartParams)
                .map(receiptPosition -> {
                    // Добавление информации по маркировке
                    Timber.d("lastMark=" + lastMark);

                    // The price taken from the mark replaces the list price only for tobacco and
                    // only when it is non-zero.
                    if (lastMark.isTobacco() && lastMark.currentPrice != 0) {
                        // Если все хорошо, то используем цену, рассчитанную по марке
                        receiptPosition.setProductPrice(BigDecimal.valueOf(lastMark.currentPrice));
                    }

                    receiptPosition.setMarkingInfo(markingInfo);

                    // оповестим, что обновился чек
                    kassaService.notifyCartChanged(nomenclativeItem.id);
                    return receiptPosition;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(receiptPosition -> {

                    // A weighed product whose mark had no weight was added as one unit, so the
                    // position editor opens, on the main thread, for the weight to be entered.
                    if (nomenclativeItem.isWeight() && lastMark.weight == null) {
                        // открываем редактирование позиции для ввода веса
                        Bundle bundle = new Bundle();
                        bundle.putString("POSITION_ID_EXTRA", receiptPosition.getUuid());
                        getMvpView().navigateTo(Screen.EDIT_POSITION, false, bundle);
                    }
                }).subscribe(receiptPosition -> { }, e -> Timber.e(e));

        // Exit is requested right after subscribing and does not wait for the cart result; errors
        // from the cart call are only logged.
        getMvpView().exit();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // isTapMode must already be set for the right title to appear.
        getMvpView().setTitle(isTapMode ? "Подключение к крану" : "Сканирование марки");

        loadNomenclativeItem(this::onNomenclativeItemLoaded);
    }

    @Override
    public void setMarkCode(String mark) {
        markFromRequest = mark;
    }

    @Override
    public void setTap(Tap tap) {
        this.tap = tap;
    }

    @Override
    public void setTapMode(boolean isTapMode) {
        this.isTapMode = isTapMode;
    }

    @Override
    public void setAddToCartParams(AddToCartParams addToCartParams) {
        // Null params are replaced with AddToCartParams.empty(), so putItemToCart gets a non-null
        // value once this setter has run.
        this.addToCartParams = addToCartParams == null ? AddToCartParams.empty() : addToCartParams;
    }

    private void loadNomenclativeItem(Consumer<NomenclativeItem> onNomenclativeItemLoaded) {
        // Lookup order: the GTIN of the requested mark when MarkCode.calc yields a code, then the
        // product id, and otherwise straight to scanning.
        MarkCode markCode = MarkCode.calc(markFromRequest);
        if (markCode != null) {
            String barcode = markCode.getGtinCode();

            getCompositeDisposable().add(nomenclatureRepository.searchByBarCode(kassaService.getCurrentPriceListId(), barcode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(nomenclativeItems -> {
                        // No match shows an error naming the barcode; when there are several
                        // matches, the first is used.
                        if (nomenclativeItems.isEmpty()) {
                            getMvpView().hideLoading();
                            getMvpView().render(BaseMarkingViewState.showInfo(CheckMarkCodeResult
                                    .error(String.format("Номенклатурная позиция с штрих-кодом \"%s\" не найдена. Добавьте ее в личном кабинете", barcode))));
                        } else {
                            onNomenclativeItemLoaded.accept(nomenclativeItems.get(0));
                        }
                    }, onError()));
        } else if (nomenclativeId != null) {
            getCompositeDisposable().add(nomenclatureRepository.getById(nomenclativeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNomenclativeItemLoaded, onError()));
        } else {
            getMvpView().hideLoading();
            getMvpView().render(BaseMarkingViewState.scanning());
        }
    }

    /**
     * Shared error handler: it hides the spinner, logs the error and shows a generic retry message
     * as mark info.
     */
    private Consumer<Throwable> onError() {
        return e -> {
            getMvpView().hideLoading();

            Timber.e(e);
            getMvpView().render(BaseMarkingViewState.showInfo(CheckMarkCodeResult.error("Произошла ошибка. Попробуйте повторить сканирование")));
        };
    }

    /**
     * With a requested mark the check starts at once; otherwise the view waits for a scan.
     */
    private void onNomenclativeItemLoaded(NomenclativeItem nomenclativeItem) {
        getMvpView().hideLoading();
        this.nomenclativeItem = nomenclativeItem;
        getMvpView().showProductName(nomenclativeItem.name);

        if (!TextUtils.isEmpty(markFromRequest)) {
            processChecking(markFromRequest);
        } else {
            getMvpView().render(BaseMarkingViewState.scanning());
        }
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }
}
