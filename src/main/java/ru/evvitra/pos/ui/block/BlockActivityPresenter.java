/*
 * Presenter for the screen shown when the server blocks the device. Once the view reports it is
 * initialized, the presenter reads the device code, device name and stored access error from
 * preferences and pushes them to the view. On every resume it posts a DoNeUpdateEvent on the
 * default EventBus for whatever subscribers are registered there.
 */
package ru.evvitra.pos.ui.block;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.events.DoNeUpdateEvent;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.BasePresenter;

/**
 * Блок от сервера
 */
public class BlockActivityPresenter<V extends BlockActivityMvpView> extends BasePresenter<V> implements BlockActivityMvpPresenter<V> {
    @Inject PreferencesHelper preferencesHelper;
    @Inject SyncService syncService;

    @Inject
    public BlockActivityPresenter(CompositeDisposable disposable) {
        super(disposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // The version label is passed as a fixed string literal; the device name is shown in the
        // address slot of the view.
        getMvpView().showAccountInfo(
                "0.9.0.8",
                preferencesHelper.getDeviceCode(),
                preferencesHelper.getDeviceName()
        );

        // The stored error may be null; the view then falls back to default texts.
        getMvpView().showErrorCard(preferencesHelper.getAccessError());
    }

    @Override
    public void onResume() {
        // Posted on each resume, not only the first, so subscribers get one event per time the
        // activity resumes.
        EventBus.getDefault().post(new DoNeUpdateEvent());
    }
}
