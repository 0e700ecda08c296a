/*
 * Presenter contract for the Galtatra settings screen, with nothing beyond MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.galtatra;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface GaltatraSettingsActivityMvpPresenter<V extends GaltatraSettingsActivityMvpView> extends MvpPresenter<V> {

}
