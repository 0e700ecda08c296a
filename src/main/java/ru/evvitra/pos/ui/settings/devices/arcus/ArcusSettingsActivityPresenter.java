/*
 * Presenter for the Arcus settings screen with no behaviour of its own. It passes the
 * CompositeDisposable to BasePresenter and receives Gson by field injection after it is
 * constructed.
 */
package ru.evvitra.pos.ui.settings.devices.arcus;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class ArcusSettingsActivityPresenter<V extends ArcusSettingsActivityMvpView> extends BasePresenter<V>
        implements ArcusSettingsActivityMvpPresenter<V> {

    @Inject
    Gson gson;

    @Inject
    public ArcusSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
