/*
 * Drives the EGAIS status screen from EgaisStatusEvent messages on the default EventBus. Attaching
 * puts the view straight into the processing state. onStart registers and onStop unregisters, so
 * events reach the view only while the fragment is started. Because the subscription is sticky,
 * the last posted status is delivered as soon as the presenter registers, so a sheet opened after
 * the status was posted still shows it. PROCESS, ERROR and SUCCESS map to process, showErrorStatus
 * and exit.
 */
package ru.evvitra.pos.ui.marking.state;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.pos.service.events.EgaisStatusEvent;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class EgaisStatusPresenter<V extends EgaisStatusMvpView> extends BasePresenter<V> implements EgaisStatusMvpPresenter<V> {
    @Inject
    CheckProcessor checkProcessor;

    @Inject
    public EgaisStatusPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // Shows the processing state until the first status event arrives.
        getMvpView().process();
    }

    @Override
    public void onStop() {
        // Pairs with the register in onStart; EventBus keeps a reference to a registered
        // subscriber until it is unregistered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }

    /**
     * MAIN delivery runs this on the UI thread, which is required because every branch touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEgaisStatusEvent(EgaisStatusEvent event) {
        // A status value without a case here leaves the view unchanged.
        switch (event.status) {
            case PROCESS: getMvpView().process();
                break;
            case ERROR: getMvpView().showErrorStatus(event.reason);
                break;
            case SUCCESS: getMvpView().exit();
                break;
        }
    }

    @Override
    public void onButtonCancelClick() {
        Timber.d("onButtonCancelClick");
        // Closes the sheet directly; no status event is involved.
        getMvpView().exit();
    }
}
