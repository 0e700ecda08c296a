/*
 * Loads the categories of the default price list for the wizard's categories page and passes them
 * to the view. Loading starts only when the view reports that it is initialized. The query runs on
 * the io scheduler and its result is delivered on the Android main thread. The subscription is
 * kept in the CompositeDisposable handed to the constructor.
 */
package ru.evvitra.pos.ui.inventory.wizard.categories;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.BasePresenter;

public class InventoryCategoriesPresenter<V extends InventoryCategoriesMvpView> extends BasePresenter<V> implements InventoryCategoriesMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    SchedulerFactory schedulerFactory;

    @Inject
    public InventoryCategoriesPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Delivery is switched to the main thread because showList touches the RecyclerView
        // adapter. Errors go to catchException instead of the view.
        getCompositeDisposable().add(nomenclatureRepository.getCategories(NomenclativeItem.DEFAULT_PRICE_LIST_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> getMvpView().showList(res),
                        this::catchException)
        );
    }

}
