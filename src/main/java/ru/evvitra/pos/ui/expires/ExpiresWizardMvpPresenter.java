/*
 * Presenter contract for the expiry type picker, scoped per fragment, receiving item taps, OK,
 * cancel, start and stop from the view.
 */
package ru.evvitra.pos.ui.expires;

import ru.evvitra.core.data.bo.ExpiresType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ExpiresWizardMvpPresenter<V extends ExpiresWizardMvpView> extends MvpPresenter<V> {
    void onItemClick(ExpiresType item);
    void onButtonOkClick();
    void onButtonCancelClick();
    void onStart();
    void onStop();
}
