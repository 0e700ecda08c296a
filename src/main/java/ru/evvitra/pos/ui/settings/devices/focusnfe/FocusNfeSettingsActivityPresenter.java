/*
 * Presenter for the Focus NFe settings screen that only passes its CompositeDisposable and attach
 * calls through to BasePresenter, while all editing happens in the activity.
 */
package ru.evvitra.pos.ui.settings.devices.focusnfe;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class FocusNfeSettingsActivityPresenter
        <V extends FocusNfeSettingsActivityMvpView> extends BasePresenter<V>
        implements FocusNfeSettingsActivityMvpPresenter<V> {
    @Inject
    public FocusNfeSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
