/*
 * Loads the semi-finished positions from KassaService off the main thread, turns each into a
 * ProductWithQuantity labeled with name, quantity and unit, and passes the whole list to the view
 * on the main thread. The subscription is kept in the CompositeDisposable given to the
 * constructor, and any error goes to catchException instead of the view.
 */
package ru.evvitra.pos.ui.inventory.confirm.semis;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;

public class InventorySemisPresenter<V extends InventorySemisMvpView> extends BasePresenter<V> implements InventorySemisMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    @Inject
    public InventorySemisPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // fromCallable defers the service call until subscription, which runs on the io scheduler;
        // toList gathers all items so the view gets one list, empty when there are none. If
        // printCount gives 2 for an item named Dough with unit kg, the label is Dough (2kg), with
        // no space before the unit.
        getCompositeDisposable().add(Observable.fromCallable(() -> kassaService.getPositionsByType(NomenclativeType.semis, false))
                .flatMapIterable(items -> items)
                .map(item -> new ProductWithQuantity(
                        item.getProductId(),
                        String.format("%s (%s%s)",
                                item.getName(),
                                NumbersUtils.printCount(item.getQuantity()),
                                item.getUomName()),
                        item.getQuantity()
                ))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> getMvpView().showList(list), this::catchException));
    }
}
