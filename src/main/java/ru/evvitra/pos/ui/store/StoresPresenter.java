/*
 * Holds the chosen target store and drives the store picker view. When the view is ready, it loads
 * every store except the device's current one, plus the check totals, on io threads, and delivers
 * both to the view on the main thread. Both subscriptions are kept in the composite disposable. A
 * row tap toggles the selection. OK with a selection sets that store on the cash service, starts
 * MOVE_GOODS processing, and closes the view at once.
 */
package ru.evvitra.pos.ui.store;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class StoresPresenter<V extends StoresMvpView> extends BasePresenter<V>
        implements StoresMvpPresenter<V> {

    @Inject
    StoreRepository storeRepository;

    @Inject
    KassaService kassaService;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * The store the user picked; null means no store is chosen.
     */
    private Store selectedStore;

    @Inject
    public StoresPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onButtonOkClick() {
        // Without a selection, a message is shown and the sheet stays open.
        if (selectedStore == null) {
            getMvpView().showMessage(R.string.warehouse_not_specified_message);
            return;
        }
        // This chain is not added to the composite disposable, and exit runs right after
        // subscribing, so the sheet closes without waiting for it; errors are only logged.
        kassaService.setStore(selectedStore)
                .andThen(kassaService.startProcessing(DocType.MOVE_GOODS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                }, Timber::e);
        getMvpView().exit();
    }

    @Override
    public void onStoreClick(Store store) {
        // Tapping toggles the selection. With none chosen, tapping A selects A. With A chosen,
        // tapping B selects B, and tapping A again clears it.
        if (selectedStore == null || !selectedStore.getId().equals(store.getId())) {
            selectedStore = store;
        } else {
            selectedStore = null;
        }

        getMvpView().setSelectedItem(selectedStore);

    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        final DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        // Without a device store id, nothing loads, so the list stays empty and no total is shown.
        if (deviceContext == null || deviceContext.storeId == null) {
            Timber.e("deviceContext == null || deviceContext.storeId == null");
            return;
        }

        // Flattens all stores, drops the device's own store and collects the rest into one list;
        // for example, ids 1, 2, 3 with storeId 2 give [1, 3].
        getCompositeDisposable().add(
                storeRepository.getAll()
                        .toObservable()
                        .flatMapIterable(x -> x)
                        .filter(w -> !w.getId().equals(deviceContext.storeId))
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showStores, e -> catchException(e)));
        getCompositeDisposable().add(
                kassaService.calcTotals()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showTotals, e -> catchException(e))
        );

    }

    private void showTotals(Totals totals) {
        getMvpView().showTotalPrice(totals.checkTotalPrice);
    }

    private void showStores(List<Store> stores) {
        getMvpView().showStoresList(stores);
    }
}
