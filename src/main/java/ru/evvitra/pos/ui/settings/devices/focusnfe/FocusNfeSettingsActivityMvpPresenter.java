/*
 * Presenter contract for the Focus NFe settings screen; it adds nothing to MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.focusnfe;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface FocusNfeSettingsActivityMvpPresenter
        <V extends FocusNfeSettingsActivityMvpView> extends MvpPresenter<V> {
}
