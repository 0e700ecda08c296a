/*
 * Presenter for the Galtatra settings screen that passes its CompositeDisposable and attach calls
 * to BasePresenter. It receives a Gson by field injection after construction, while the editing
 * itself happens in the activity.
 */
package ru.evvitra.pos.ui.settings.devices.galtatra;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class GaltatraSettingsActivityPresenter<V extends GaltatraSettingsActivityMvpView> extends BasePresenter<V>
        implements GaltatraSettingsActivityMvpPresenter<V> {
    @Inject
    Gson gson;

    @Inject
    public GaltatraSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
