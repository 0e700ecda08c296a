/*
 * Presenter contract for this settings screen; it adds nothing to MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.cas;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface CasScalesSettingsActivityMvpPresenter<V extends CasScalesSettingsActivityMvpView>
        extends MvpPresenter<V> {
}
