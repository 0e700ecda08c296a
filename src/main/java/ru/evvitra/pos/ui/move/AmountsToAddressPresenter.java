/*
 * Loads the move amounts per address from the production plan service, reloads them every time the
 * plan service publishes, and tracks one selected address. OK with a selection clears the cart,
 * sets the store to that address, looks up the nomenclature for its keys, and puts those items
 * into the cart with their quantities before closing. Move all sets the document type to
 * MOVE_GOODS, runs the plan service's move over a copy of every address, then navigates to the
 * shift screen. data and selectedItem are shared between these callbacks.
 */
package ru.evvitra.pos.ui.move;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class AmountsToAddressPresenter<V extends AmountsToAddressMvpView> extends BasePresenter<V> implements AmountsToAddressMvpPresenter<V> {

    @Inject
    ProductionPlanService productionPlanService;

    @Inject
    StoreRepository storeRepository;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    KassaService kassaService;

    @Inject
    SchedulerFactory schedulerFactory;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Each successful load replaces this list. It starts empty, so move all does nothing before
     * the first load.
     */
    private List<AmountToAddressInfo> data = new ArrayList<>();

    /**
     * Null means nothing is selected. onItemClick toggles it by address id.
     */
    private AmountToAddressInfo selectedItem;

    @Inject
    public AmountsToAddressPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonOkClick() {
        if (selectedItem == null) {
            getMvpView().showMessage(R.string.warehouse_not_specified_message);
            return;
        }

        // The click-time selection is captured so the mapping lambda further down reads the same
        // item even if the field changes later.
        final AmountToAddressInfo item = selectedItem;
        Store store = new Store();
        store.id = selectedItem.address.id;
        store.name = selectedItem.address.name;
        store.address = selectedItem.address.address;

        // The cart is cleared and the store set before anything else. Observable.just emits only
        // after both completables finish.
        getCompositeDisposable().add(
                kassaService.clearCurrentCart()
                .andThen(kassaService.setStore(store))
                .andThen(Observable.just(selectedItem))
                .flatMapIterable(i -> i.nomenclativeCountsMap.keySet())
                .toList()
                .toObservable()
                .flatMap(extIds -> nomenclatureRepository.getByExtIds(extIds))
                .map(nomenclativeItems -> {
                    Map<NomenclativeItem, BigDecimal> nomenclativeQuantityMap = new LinkedHashMap<>();

                    for (NomenclativeItem nomenclativeItem : nomenclativeItems){
                        // Items the repository returns whose extId has no quantity are skipped.
                        // The LinkedHashMap keeps the repository's order. For example, counts
                        // {A:2, B:1} and a result of A and C give {A:2}.
                        BigDecimal quantity = item.nomenclativeCountsMap.get(nomenclativeItem.extId);
                        if (quantity == null)
                            continue;

                        nomenclativeQuantityMap.put(nomenclativeItem, quantity);
                    }

                    return nomenclativeQuantityMap;
                })
                .flatMap(nomenclativeItemBigDecimalMap -> kassaService.putItemsToCart(nomenclativeItemBigDecimalMap, false))
                .doOnNext(cart -> kassaService.notifyCartChanged(null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nomenclativeItemBigDecimalMap -> {
                    getMvpView().exit();
                }, throwable -> catchException(throwable))
        );
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // Loads once right away, then again each time the plan publishes a change.
        initByPlan();

        getCompositeDisposable().add(productionPlanService.getPlanPublishSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(planContext -> {
            initByPlan();
        }, throwable -> catchException(throwable)));
    }

    private void initByPlan() {
        getCompositeDisposable().add(productionPlanService.getMoveAmounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(addresses -> {
                    if (addresses.isEmpty()) {
                        Timber.e("plan is empty");
                        getMvpView().exit();
                        return false;
                    }

                    data = addresses;
                    getMvpView().showList(data);
                    return true;
                }).subscribe(plan -> {
                }, throwable -> {
                    // A failed load opens the error dialog. Its repeat button runs this load again
                    // and its cancel button closes the screen.
                    Timber.e(throwable);
                    getMvpView().showRequestReportErrorDialog();
                })
        );
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onItemClick(AmountToAddressInfo amountToAddressInfo) {
        // Tapping the selected address again clears the selection. Addresses are compared by id
        // with equals, not by reference.
        if (selectedItem != null && selectedItem.address.id.equals(amountToAddressInfo.address.id))
            selectedItem = null;
        else
            selectedItem = amountToAddressInfo;

        getMvpView().setSelectedItem(selectedItem);
    }

    @Override
    public void onMenuItemClick(int itemId) {
        // Only the move-all item is handled; other ids are ignored.
        switch (itemId){
            case R.id.move_all_button:
                if (data.isEmpty())
                    return;

                getMvpView().showMoveAllDialog();
                break;
        }
    }

    @Override
    public void onMoveAllDialogOkClick() {
        // The move gets its own copy of the list.
        ArrayList<AmountToAddressInfo> addrs = new ArrayList<>(data);
        // This subscription is not added to the composite disposable, so it can finish after the
        // view detaches. The isViewAttached checks in both callbacks handle that case.
        kassaService.setDocType(DocType.MOVE_GOODS)
                .andThen(productionPlanService.createMoveObservable(kassaService, addrs, 0))
                .subscribeOn(schedulerFactory.getCartScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .subscribe(totals -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().hideLoading();
                    getMvpView().showMessage(R.string.common_success_message);

                    // On success the app moves to the shift screen, and this sheet then dismisses
                    // itself.
                    getMvpView().navigateTo(Screen.SHIFT, true, new Bundle());

                    getMvpView().exit();
                }, throwable -> {
                    Timber.e(throwable);

                    if (!isViewAttached())
                        return;

                    getMvpView().hideLoading();
                    getMvpView().showMessage(R.string.some_error);
                });
    }

    @Override
    public void onRequestReportErrorDialogRepeatClick() {
        // Repeat simply runs the plan load again.
        initByPlan();
    }

    @Override
    public void onRequestReportErrorDialogCancelClick() {
        getMvpView().exit();
    }


}
