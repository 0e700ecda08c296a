/*
 * Presenter contract for the SmartSky settings screen, adding nothing to MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.smart_sky;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface SmartSkySettingsActivityMvpPresenter<V extends SmartSkySettingsActivityMvpView>
    extends MvpPresenter<V> {

}
