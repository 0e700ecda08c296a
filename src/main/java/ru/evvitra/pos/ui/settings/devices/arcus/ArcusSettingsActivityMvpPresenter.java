/*
 * Presenter contract for the Arcus settings screen; it declares nothing beyond MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.arcus;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface ArcusSettingsActivityMvpPresenter<V extends ArcusSettingsActivityMvpView> extends MvpPresenter<V> {

}
