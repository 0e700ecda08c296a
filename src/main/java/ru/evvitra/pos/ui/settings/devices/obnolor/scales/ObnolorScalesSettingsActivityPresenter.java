/*
 * Presenter for the scales settings screen. Dagger constructs it with a CompositeDisposable, which
 * is passed to BasePresenter, and field-injects a Gson afterwards. onAttach only delegates to the
 * base class, so attaching adds no behaviour of its own.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.scales;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class ObnolorScalesSettingsActivityPresenter<V extends ObnolorScalesSettingsActivityMvpView>
        extends BasePresenter<V>
        implements ObnolorScalesSettingsActivityMvpPresenter<V> {

    /**
     * Package-private so the generated members injector can assign it; it is still null while the
     * constructor runs.
     */
    @Inject
    Gson gson;

    @Inject
    public ObnolorScalesSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
