/*
 * Finds the nomenclature item for a tobacco mark, works out its sale price, and adds one unit to
 * the cart with the mark's GTIN, serial and raw code attached. setMarkCode and setNomenclativeId
 * must run before onViewInitialized. That call loads the item by the mark's GTIN or by id, then
 * shows either the mark details or a scanning prompt. While started, barcode events from EventBus
 * replace lastCode and recompute the price. With the auto-add preference on, a resolved mark goes
 * straight to the cart and the view closes.
 */
package ru.evvitra.pos.ui.marking.tobacco;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.tobacco.MarkCode;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class TobaccoMarkingPresenter<V extends TobaccoMarkingMvpView> extends BasePresenter<V> implements TobaccoMarkingMvpPresenter<V> {

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    KassaService kassaService;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Stays null until a load succeeds, and scan events are dropped until then.
     */
    private NomenclativeItem nomenclativeItem;
    /**
     * Holds the parsed mark. While it is null, accept does nothing.
     */
    private MarkCode lastCode;
    /**
     * Sale price from the latest calcAndShowMark, written onto the receipt position on accept.
     */
    private BigDecimal price;
    private String nomenclativeId;

    @Inject
    public TobaccoMarkingPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setNomenclativeId(String nomenclativeId) {
        this.nomenclativeId = nomenclativeId;
    }

    @Override
    public void onStart() {
        // Must pair with the unregister in onStop, since EventBus throws when an already
        // registered subscriber registers again.
        EventBus.getDefault().register(this);
    }

    // Перехватываем событие сканирования, чтобы оно не дошло до подписчиков с меньшим приоритетом
    @Subscribe(priority = 2)
    public void onBarCodeEvent(final BarCodeEvent rawCode) {
        // Delivery is cancelled before the null check, so lower-priority subscribers never see the
        // scan, even when it is then ignored here.
        EventBus.getDefault().cancelEventDelivery(rawCode);
        if (nomenclativeItem == null) {
            return;
        }

        (new Handler(Looper.getMainLooper())).post(() -> {
            try {
                lastCode = new MarkCode(rawCode.raw);
                calcAndShowMark();
            } catch (Exception e) {
                // A code that fails to parse clears lastCode, so accept stays inert until a valid
                // scan.
                lastCode = null;
                Timber.e(e);
                getMvpView().render(TobaccoMarkingViewState.error("Неверный штрихкод. Попробуйте повторить сканирование."));
            }
        });
    }

    private void calcAndShowMark() {
        // BigDecimal.valueOf takes the double's shortest decimal string, so an MRC of 150 becomes
        // 150.0, not a long binary expansion.
        final BigDecimal mrc =  BigDecimal.valueOf(lastCode.getMrc().doubleValue());
        price = nomenclativeItem.getCurrentPrice(kassaService.getCurrentPriceListId());
        if (nomenclativeItem.tobaccoChangePrice) {
            // The percentage is shifted two places and applied to the MRC, then rounded to whole
            // units half-up. For example, MRC 149 at 95 gives 149 × 0.95 = 141.55, which becomes
            // 142. At 90 it gives 134.1, which becomes 134.
            price = mrc.multiply(nomenclativeItem.tobaccoChangePricePercent.movePointLeft(2)).setScale(0, RoundingMode.HALF_UP);
        }

        // With auto-add, the details are never rendered. Accept adds the item and closes the view
        // at once.
        if (preferencesHelper.isAutoAddPositionsWithMark()) {
            onButtonAcceptClick();
        } else {
            getMvpView().render(TobaccoMarkingViewState.showInfo(mrc, price, lastCode.getGtinCode(), lastCode.getSerialCode()));
        }
    }

    @Override
    public void onMenuItemClick(int id) {
        if (id == R.id.photo_scan_button) {
            getMvpView().navigateTo(Screen.PHOTO_SCAN, false, null);
        }
    }

    @Override
    public void onButtonAcceptClick() {
        if (lastCode == null) {
            return;
        }
        // One unit of the loaded item, keyed by the item itself.
        final Map<NomenclativeItem, BigDecimal> items = new HashMap<>();
        items.put(nomenclativeItem, BigDecimal.ONE);
        kassaService
                .putItemsToCart(items, true)
                .doOnNext(r -> {
                    final ReceiptPosition p = r.get(0);
                    final MarkingInfo markingInfo = new MarkingInfo();
                    markingInfo.setGtin(lastCode.getGtinCode());
                    markingInfo.setSerial(lastCode.getSerialCode());
                    markingInfo.setRaw(lastCode.getRaw());
                    p.setMarkingInfo(markingInfo);
                    p.setProductPrice(price);
                    kassaService.notifyCartChanged(nomenclativeItem.id);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> { }, e -> Timber.e(e));
        // exit runs right after subscribing, without waiting for the cart update to finish.
        getMvpView().exit();
    }

    @Override
    public void setMarkCode(final String mark) {
        // A null or empty mark clears lastCode. A parse failure is only logged and leaves any
        // earlier value in place.
        if (TextUtils.isEmpty(mark)) {
            lastCode = null;
            return;
        }
        try {
            lastCode = new MarkCode(mark);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Loading starts here, after the fragment has passed both inputs, and the result goes to
        // onNomenclativeItemLoaded.
        loadNomenclativeItem(this::onNomenclativeItemLoaded);
    }

    private void loadNomenclativeItem(Consumer<NomenclativeItem> onNomenclativeItemLoaded) {
        // With a mark, the item is searched by GTIN in the current price list and the first match
        // is used. Otherwise it is fetched by nomenclativeId. Both queries run on the io scheduler
        // and are delivered on the main thread.
        if (lastCode != null) {
            final String gtinCode = lastCode.getGtinCode();
            getCompositeDisposable().add(nomenclatureRepository
                    .searchByBarCode(kassaService.getCurrentPriceListId(), gtinCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                                if (list.isEmpty()) {
                                    // An empty search shows an error that quotes the GTIN, and
                                    // nomenclativeItem stays null so later scans are ignored.
                                    getMvpView().render(TobaccoMarkingViewState.error(String.format("Номенклатурная позиция с штрих-кодом \"%s\" не найдена. Добавьте ее в личном кабинете", gtinCode)));
                                } else {
                                    onNomenclativeItemLoaded.accept(list.get(0));
                                }
                            },
                            onError()
                    )
            );
        } else {
            getCompositeDisposable().add(nomenclatureRepository
                    .getById(nomenclativeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            onNomenclativeItemLoaded,
                            onError()
                    )
            );
        }
    }

    /**
     * Shared by both lookups: any failure is logged and shows a generic retry message.
     */
    private Consumer<Throwable> onError() {
        return e -> {
            Timber.e(e);
            getMvpView().render(TobaccoMarkingViewState.error("Произошла ошибка. Попробуйте повторить сканирование"));
        };
    }

    private void onNomenclativeItemLoaded(final NomenclativeItem item) {
        // Stores the item for pricing and the cart. With a mark known, it computes the price at
        // once. Otherwise it prompts for a scan.
        nomenclativeItem = item;
        getMvpView().showProductName(item.name);
        if (lastCode != null) {
            calcAndShowMark();
        } else {
            getMvpView().render(TobaccoMarkingViewState.scanning());
        }
    }

    @Override
    public void onButtonCancelClick() {
        // Cancel closes the view without touching the cart.
        getMvpView().exit();
    }
}
