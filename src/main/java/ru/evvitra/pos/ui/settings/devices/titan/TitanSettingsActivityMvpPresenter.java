/*
 * Presenter contract for the Titan settings screen; it only fixes the view type and adds nothing
 * to MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.titan;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface TitanSettingsActivityMvpPresenter<V extends TitanSettingsActivityMvpView> extends MvpPresenter<V> {
}
