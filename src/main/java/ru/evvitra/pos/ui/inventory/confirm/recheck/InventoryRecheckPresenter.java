/*
 * Decides which counted products need a recheck and reports the choice to the wizard. doRequest
 * asks the server for the remainders of every product in the kassa service's check list. onSuccess
 * then works on an IO thread, keeps the products whose counted quantity differs from the server
 * amount by at least MAX_DIFF_PERCENT, and sorts them by quantity, largest first. The result goes
 * to the view and, through sendListToParent, to the wizard; an empty result skips straight to the
 * next page.
 */
package ru.evvitra.pos.ui.inventory.confirm.recheck;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.InventoryCheckType;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.IdAmountItemDto;
import ru.evvitra.pos.data.remote.model.RemaindersForListReq;
import ru.evvitra.pos.data.remote.model.RemaindersForListRes;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;

import timber.log.Timber;

public class InventoryRecheckPresenter<V extends InventoryRecheckMvpView>
        extends BasePresenter<V>
        implements InventoryRecheckMvpPresenter<V> {
    /**
     * Percent of the server amount; the comparison is inclusive, so a difference of exactly 2% is
     * flagged.
     */
    public static final double MAX_DIFF_PERCENT = 2.0d;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    KassaService kassaService;

    @Inject
    AuthService authService;

    @Inject
    ApiHelper apiHelper;

    private Set<ProductWithQuantity> selectedRecheckItems = new HashSet<>();
    /**
     * While true, the wizard receives an empty set whatever selectedRecheckItems holds; unchecking
     * sends the stored selection again.
     */
    private boolean isnWithoutRecheck = false;

    @Inject
    public InventoryRecheckPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        doRequest();
    }

    private void doRequest() {
        RemaindersForListReq remaindersForListReq = new RemaindersForListReq();
        remaindersForListReq.nomenclatureIds = new ArrayList<>();
        for (ReceiptPosition position : kassaService.getCheckList()) {
            remaindersForListReq.nomenclatureIds.add(position.getProductId());
        }
        // this.getMvpView()::hideLoading evaluates getMvpView() when the chain is built, binding
        // the current view. hideLoading then runs on the main thread after either success or
        // error.
        getCompositeDisposable().add(apiHelper.getRemaindersForList(remaindersForListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(this.getMvpView()::hideLoading)
                .subscribe(this::onSuccess, this::onErrorResponse));
    }

    /**
     * The same handler covers both the network call and the local computation in onSuccess.
     */
    private void onErrorResponse(Throwable ex) {
        Timber.e(ex);
        getMvpView().hideKeyboard();
        getMvpView().showErrorBadge();
    }

    private void onSuccess(RemaindersForListRes remaindersForListRes) {
        // Read on the calling thread before the work moves to IO; the callable uses only this
        // captured value.
        InventoryCheckType inventoryCheck = authService.getCurrentUser().getInventoryCheck();
        getCompositeDisposable().add(Observable.fromCallable(() -> {
            Map<Object, BigDecimal> serverMap = new HashMap<>();
            for (IdAmountItemDto idAmountItemDto : remaindersForListRes.items) {
                // A null amount counts as zero.
                serverMap.put(idAmountItemDto.id, idAmountItemDto.amount != null ? idAmountItemDto.amount : BigDecimal.ZERO);
            }
            List<ProductWithQuantity> list = new ArrayList<>();
            for (ReceiptPosition position : kassaService.getCheckList()) {
                // Products the server did not return are skipped, not flagged.
                if (!serverMap.containsKey(position.getProductId())) {
                    continue;
                }
                double localRemaings = position.getQuantity().doubleValue();
                double remainingFromServer = serverMap.get(position.getProductId()).doubleValue();
                // Example: counted 98 against server 100 gives |100 - 98| * 100 / 100 = 2.0, which
                // reaches the threshold and is flagged; counted 99 gives 1.0 and is not.
                final double diffPercentage = Math.abs((remainingFromServer - localRemaings) * 100 / remainingFromServer);
                if (diffPercentage >= MAX_DIFF_PERCENT) {
                    list.add(new ProductWithQuantity(position.getProductId(),
                            String.format("%s (%s%s)", position.getName(),
                                    NumbersUtils.printCount(position.getQuantity()), position.getUomName()), position.getQuantity()));
                }
            }
            // Largest counted quantity first, so the TOP cut below keeps the ten largest counts.
            Collections.sort(list, (o1, o2) -> o2.getQuantity().compareTo(o1.getQuantity()));
            // For TOP users the list is cut to its first ten entries; with fewer than ten, nothing
            // is removed.
            if (inventoryCheck == InventoryCheckType.TOP && list.size() >= 10) {
                return list.subList(0, 10);
            }
            return list;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(this.getMvpView()::hideLoading)
                .subscribe(res -> {
                    // The stored selection is replaced and sent to the wizard before deciding
                    // whether to show the list or advance.
                    selectedRecheckItems = new HashSet<>(res);
                    sendListToParent();
                    if (res != null && !res.isEmpty()) {
                        getMvpView().showList(res);
                    } else {
                        getMvpView().doNextPage();
                    }
                }, this::onErrorResponse));
    }

    private void sendListToParent() {
        // если включено - всегда выбраны пустые элементы
        getMvpView().sendList(isnWithoutRecheck ? new HashSet<ProductWithQuantity>() : selectedRecheckItems);
    }

    @Override
    public void onButtonRepeatClick() {
        doRequest();
    }

    @Override
    public void onWithoutRecheckCheckboxCheckedChanged(boolean isChecked) {
        isnWithoutRecheck = isChecked;
        sendListToParent();
    }
}
