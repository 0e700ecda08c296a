/*
 * Loads sales counters from the promo service, pushes them to the view, and applies a chosen combo
 * promotion. The list is calculated once the view is initialized, and again on each check change
 * event received between onStart and onStop. The work runs on the io scheduler and delivers on the
 * main thread. Its subscription is held in the base presenter's composite disposable, and errors
 * are only logged.
 */
package ru.evvitra.pos.ui.promo.counter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class SalesCounterPresenter<V extends SalesCounterMvpView> extends BasePresenter<V> implements SalesCounterMvpPresenter<V> {

    @Inject
    PromoService promoService;

    private final Context context;
    private LoyaltyCard loyaltyCard;

    @Inject
    public SalesCounterPresenter(@ApplicationContext Context context, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.context = context;
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }


    private void showSalesCounter() {
        getCompositeDisposable().add(promoService.calcSalesCounter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // Only the gifts part of the result reaches the view.
                    getMvpView().showSalesCounterList(r.gifts);
                }, Timber::e)
        );
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        showSalesCounter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEventEvent(CheckChangeEvent ev) {
        // Events that arrive after the view has detached are dropped, so no recalculation starts
        // without a view.
        if (!isViewAttached()) return;
        showSalesCounter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        // Needs a matching onStop, because registering the same subscriber twice makes EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(SalesCounterItem item) {
        // The view is asked to exit at once, without waiting for the promo to finish applying.
        promoService.applyComboPromo(item.promoId, item.nomenclativeItem).subscribe(() -> {}, Timber::e);
        getMvpView().exitParent();
    }


}
