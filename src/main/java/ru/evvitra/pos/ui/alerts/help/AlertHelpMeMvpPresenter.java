/*
 * Presenter contract for the help alert: the two button actions on top of the base MvpPresenter
 * lifecycle.
 */
package ru.evvitra.pos.ui.alerts.help;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface AlertHelpMeMvpPresenter<V extends AlertHelpMeMvpView>
        extends MvpPresenter<V> {

    void onButtonCancelClick();

    void onButtonHelpMeClick();

}
