/*
 * Presenter contract for the settings screen that adds nothing beyond MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.sber;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface SberSettingsActivityMvpPresenter<V extends SberSettingsActivityMvpView> extends MvpPresenter<V> {

}
