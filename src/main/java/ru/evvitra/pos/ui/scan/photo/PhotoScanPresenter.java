/*
 * Presenter that turns a scan into a BarCodeEvent on the default EventBus and then tells the view
 * to exit. Cancel just exits. The lifecycle overrides only call through to BasePresenter.
 */
package ru.evvitra.pos.ui.scan.photo;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.ui.base.BasePresenter;

public class PhotoScanPresenter<V extends PhotoScanMvpView> extends BasePresenter<V>
        implements PhotoScanMvpPresenter<V> {

    @Inject
    public PhotoScanPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onScanResult(String data) {
        // The event is posted before exit, so the scanned text is sent out even though the sheet
        // then closes.
        EventBus.getDefault().post(new BarCodeEvent(data));
        getMvpView().exit();
    }

    @Override
    public void onButtonCancelClick() {
        // Calls getMvpView(), so it must be called while a view is attached.
        getMvpView().exit();
    }
}
