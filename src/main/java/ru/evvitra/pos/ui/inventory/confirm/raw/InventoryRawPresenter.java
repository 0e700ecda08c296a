/*
 * Loads the raw materials needed for a set of semis items and shows them, with products already in
 * the receipt preselected. doRequest sends each semis id and quantity to the API. onSuccess maps
 * the returned id-amount pairs, loads matching nomenclature from the local repository, builds
 * display rows and marks those whose id appears in the kassa check list. Both stages work on the
 * io scheduler, deliver on the main thread and route failures to onErrorResponse.
 */
package ru.evvitra.pos.ui.inventory.confirm.raw;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.IdAmountItemDto;
import ru.evvitra.pos.data.remote.model.RawForListReq;
import ru.evvitra.pos.data.remote.model.RawForListRes;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;

import timber.log.Timber;

public class InventoryRawPresenter <V extends InventoryRawMvpView>
        extends BasePresenter<V>
        implements InventoryRawMvpPresenter<V> {

    @Inject
    ApiHelper apiHelper;

    @Inject
    KassaService kassaService;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    /**
     * Starts empty, so a load before setSemisItems sends an empty id list.
     */
    private Set<ProductWithQuantity> semisItems = new HashSet<>();


    @Inject
    public InventoryRawPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        doRequest();
    }

    private void doRequest() {
        final RawForListReq req = new RawForListReq();
        req.nomenclatureIds = new ArrayList<>();
        for (ProductWithQuantity pwq : semisItems) {
            final IdAmountItemDto idAmountItemDto = new IdAmountItemDto();
            idAmountItemDto.id = pwq.getProductId();
            idAmountItemDto.amount = pwq.getQuantity();
            req.nomenclatureIds.add(idAmountItemDto);
        }

        // getMvpView() in the hideLoading method reference is evaluated when this chain is
        // assembled, so the view present now is the one hidden on termination.
        getCompositeDisposable().add(apiHelper.getRawForList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(this::onSuccess,
                        this::onErrorResponse));
    }

    /**
     * Shared by the API call and the repository load, so either failure replaces the list with the
     * error panel.
     */
    private void onErrorResponse(Throwable throwable) {
        Timber.e(throwable);
        getMvpView().hideKeyboard();
        getMvpView().showErrorBadge();
    }

    private void onSuccess(final RawForListRes rawForListRes) {
        // Keyed by product id; if the response repeats an id, the last amount wins.
        final Map<String, BigDecimal> quantityMap = new HashMap<>();
        for (IdAmountItemDto item : rawForListRes.items) {
            quantityMap.put(item.id, item.amount);
        }
        // Receipt ids are read on the calling thread before the repository load starts.
        final List<ReceiptPosition> alreadyInTicket = kassaService.getCheckList();
        final Set<String> selectedIds = new HashSet<>();
        for (ReceiptPosition rp : alreadyInTicket) {
            selectedIds.add(rp.getProductId());
        }

        // Only ids the repository returns become rows, so API ids with no local nomenclature are
        // left out.
        getCompositeDisposable().add(nomenclatureRepository.getByExtIds(new ArrayList<>(quantityMap.keySet()))
                .map(res -> {
                    final List<ProductWithQuantity> items = new ArrayList<>();

                    for (NomenclativeItem ni : res) {
                        // The title is the name, then in parentheses the printed count followed
                        // directly by the unit name with no space, for example Flour (<count>kg).
                        items.add(new ProductWithQuantity(ni.extId,
                                String.format("%s (%s%s)", ni.getName(),
                                        NumbersUtils.printCount(quantityMap.get(ni.extId)),
                                        ni.uomName),
                                quantityMap.get(ni.extId)));
                    }

                    return items;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(res -> {
                            // Matching uses the product id, but the set holds the row objects
                            // themselves, so the view can compare them with its list.
                            final Set<ProductWithQuantity> selected = new HashSet<>();
                            for (ProductWithQuantity pwq : res) {
                                if (selectedIds.contains(pwq.getProductId())) {
                                    selected.add(pwq);
                                }
                            }
                            getMvpView().showList(res, selected);
                        },
                        this::onErrorResponse));
    }



    @Override
    public void setSemisItems(Set<ProductWithQuantity> semisItems) {
        // Copies the set, so later changes to the caller's set do not affect the next request; a
        // null argument throws NullPointerException.
        this.semisItems = new HashSet<>(semisItems);
    }

    @Override
    public void onButtonRepeatClick() {
        // Rebuilds the request from the current semis set and reruns both stages.
        doRequest();
    }
}
