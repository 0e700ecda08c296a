/*
 * Presenter for the settings screen. It passes the injected CompositeDisposable to BasePresenter
 * and adds no behaviour of its own; onAttach only delegates.
 */
package ru.evvitra.pos.ui.settings.devices.prosegur;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class ProsegurSettingsActivityPresenter<V extends ProsegurSettingsActivityMvpView>
        extends BasePresenter<V> implements ProsegurSettingsActivityMvpPresenter<V> {

    /**
     * Set after construction by the members injector, not through the constructor, so it is null
     * while the constructor runs.
     */
    @Inject
    Gson gson;

    @Inject
    public ProsegurSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

}
