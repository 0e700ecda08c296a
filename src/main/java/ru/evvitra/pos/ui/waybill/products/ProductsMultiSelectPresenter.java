/*
 * Backs the product multi-select sheet. setDataMap must be called before onViewInitialized, which
 * loads the products whose ids are the map's keys and passes them to the view. onButtonOkClick
 * loads each selected product and drops groups. It then replaces the current cart with the
 * remaining products at zero quantity and overwrites each cart line's tax, price and unit from the
 * map. Finally it notifies the cart and posts OnDocumentUpdateEvent on the main thread.
 */
package ru.evvitra.pos.ui.waybill.products;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.model.LastPricesRes;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.waybill.OnDocumentUpdateEvent;

import timber.log.Timber;

public class ProductsMultiSelectPresenter<V extends ProductsMultiSelectMvpView> extends BasePresenter<V>
        implements ProductsMultiSelectMvpPresenter<V> {

    @Inject
    KassaService kassaService;
    @Inject
    NomenclatureRepository nomenclatureRepository;
    @Inject
    SyncService syncService;
    @Inject
    SchedulerFactory schedulerFactory;

    /**
     * Keyed by the id that ReceiptPosition.getProductId returns, and the same keys are passed to
     * getByExtIds. It stays null until setDataMap is called.
     */
    private Map<String, LastPricesRes.Data> dataMap;

    @Inject
    public ProductsMultiSelectPresenter(CompositeDisposable disp) {
        super(disp);
    }

    @Override
    public void onButtonOkClick(Set<String> selectedIds) {
        if (selectedIds == null || selectedIds.isEmpty()) {
            getMvpView().exit();
            return;
        }

        // This chain is not added to the composite disposable, so disposing that does not stop it.
        // flatMap merges the lookups, so the resulting list may follow completion order rather
        // than the set's order.
        Observable.fromIterable(selectedIds)
                .flatMap(id -> nomenclatureRepository.getById(id).toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerFactory.getCartScheduler())
                .filter(i -> !i.isGroup)
                .toList()
                .toObservable()
                .map(list -> {
                    // map each item to a zero count
                    Map<NomenclativeItem, BigDecimal> map = new LinkedHashMap<>();
                    // LinkedHashMap keeps the items going into the cart in list order, each with a
                    // zero quantity.
                    for (NomenclativeItem item : list) {
                        map.put(item, BigDecimal.ZERO);
                    }
                    return map;
                })
                .flatMap(m -> kassaService.clearCurrentCart()
                        .andThen(kassaService.putItemsToCart(m, false)))
                .map(list -> {
                    // apply tax, price and unit from the last prices data
                    for (ReceiptPosition rp : list) {
                        // Lines whose product has no entry in the map keep the tax, price and unit
                        // that putItemsToCart gave them.
                        LastPricesRes.Data data = dataMap.get(rp.getProductId());
                        if (data == null) {
                            continue;
                        }

                        rp.setTaxType(syncService.taxDtoToTax(data.tax));
                        rp.setProductPrice(data.price);
                        rp.setUomId(data.uomId);
                        rp.setUomName(data.uomName);
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(l -> kassaService.notifyCartChanged(null))
                .doOnNext(l -> EventBus.getDefault().post(new OnDocumentUpdateEvent()))
                .subscribe(l -> { }, Timber::e);

        // exit() runs immediately, before the chain above finishes. The cart update and the event
        // arrive later on the main thread.
        getMvpView().exit();

    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // dataMap must be set by now, otherwise keySet() throws a NullPointerException. With an
        // empty map, the repository is queried with an empty list.
        getCompositeDisposable().add(nomenclatureRepository.getByExtIds(new ArrayList<>(dataMap.keySet()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> getMvpView().showList(list),
                        Timber::e
                ));

    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void setDataMap(Map<String, LastPricesRes.Data> map) {
        dataMap = map;
    }
}
