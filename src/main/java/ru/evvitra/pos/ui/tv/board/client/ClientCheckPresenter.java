/*
 * Keeps the client check view in step with the current sale cart. It renders once when the view is
 * initialized, and again on each check change event and on each successful nomenclature update.
 * Each render shows the sale cart's positions at once, then requests totals asynchronously and
 * passes them to the view on the main thread. Events arrive only between onStart and onStop, which
 * register and unregister with the default EventBus.
 */
package ru.evvitra.pos.ui.tv.board.client;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class ClientCheckPresenter<V extends ClientCheckMvpView> extends BasePresenter<V> implements ClientCheckMvpPresenter<V> {

    private  final Context context;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    KassaService kassaService;

    @Inject
    public ClientCheckPresenter(@ApplicationContext Context context, CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        showCheckDocument();
    }

    /**
     * Must pair with an earlier onStart; with EventBus, unregistering stops both subscribe methods
     * from being called.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus throws if the same object is registered twice, so each onStart must be balanced by
     * an onStop before the next one.
     */
    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEvent(CheckChangeEvent event) {
        showCheckDocument();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent event) {
        // Update states other than SUCCESS leave the check as it is.
        if ( event.state == NomenclatureUpdatedEvent.State.SUCCESS ) showCheckDocument();
    }

    /**
     * Silently does nothing before the view is attached. The position list goes to the view
     * synchronously, while the totals subscription is added to the shared CompositeDisposable, so
     * it can be disposed with the presenter. Calculation errors are logged and no totals are
     * shown.
     */
    private void showCheckDocument() {
        if (!isViewAttached()) {
            return;
        }

        Cart receipt = kassaService.getCartByType(DocType.SALE);
        List<ReceiptPosition> list = receipt.getPositionsList();
        boolean isEmpty = list.isEmpty();

        getMvpView().showCheck(isEmpty, list, true, false);

        getCompositeDisposable().add(

                kassaService.calcTotals()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(totals -> getMvpView().showTotals(totals), Timber::e)

        );
    }
}
