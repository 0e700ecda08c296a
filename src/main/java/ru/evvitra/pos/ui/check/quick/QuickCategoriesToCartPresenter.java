/*
 * Gives the view its category list when the view is ready and, on OK, expands each chosen category
 * into its non-group items and adds them all to the cart in one call. Cancel, and a null or empty
 * selection, just close the view. The cart work runs asynchronously, and the view is closed right
 * after the chain is started, not after it finishes.
 */
package ru.evvitra.pos.ui.check.quick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;

public class QuickCategoriesToCartPresenter<V extends QuickCategoriesToCartMvpView> extends BasePresenter<V>
        implements QuickCategoriesToCartMvpPresenter<V> {

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    KassaService kassaService;

    @Inject
    SchedulerFactory schedulerFactory;

    @Inject
    public QuickCategoriesToCartPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // Passes "-1" and true as given, with a page size of 15 items.
        getMvpView().showList(nomenclatureRepository.getCategories("-1", true), 15);
    }

    @Override
    public void onButtonOkClick(Set<String> idsList) {
        if (idsList == null || idsList.isEmpty()) {
            getMvpView().exit();
            return;
        }

        // Each id is resolved with blockingFirst on the io scheduler, so the first result for one
        // id is awaited before the next. The lists are then joined on the cart scheduler and group
        // entries are dropped.
        Observable.fromIterable(idsList)
                .map(id -> nomenclatureRepository
                        .getByGroupIdObservable("-1", id, false).blockingFirst())
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerFactory.getCartScheduler())
                .collectInto(new ArrayList<NomenclativeItem>(), List::addAll)
                .toObservable()
                .flatMapIterable(list -> list)
                .filter(item -> !item.isGroup)
                .toList()
                .toObservable()
                .map(list -> {
                    // LinkedHashMap keeps item order and maps each item to BigDecimal.ZERO, and
                    // items that are equal by equals collapse into one key. Example: ids {a, b}
                    // giving [x, y] and [z] produce {x=0, y=0, z=0}.
                    final Map<NomenclativeItem, BigDecimal> itemsMap = new LinkedHashMap<>();

                    for(NomenclativeItem item : list){
                        itemsMap.put(item, BigDecimal.ZERO);
                    }

                    return itemsMap;
                })
                .flatMap(itemsMap -> kassaService.putItemsToCart(itemsMap, false))
                .doOnNext(cartItems -> kassaService.notifyCartChanged(null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

        getMvpView().exit();
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }
}
