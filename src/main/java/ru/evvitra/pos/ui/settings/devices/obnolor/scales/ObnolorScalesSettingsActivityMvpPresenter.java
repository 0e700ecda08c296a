/*
 * Presenter contract for this scales settings screen; it adds nothing to MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.scales;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface ObnolorScalesSettingsActivityMvpPresenter<V extends ObnolorScalesSettingsActivityMvpView> extends MvpPresenter<V> {

}
