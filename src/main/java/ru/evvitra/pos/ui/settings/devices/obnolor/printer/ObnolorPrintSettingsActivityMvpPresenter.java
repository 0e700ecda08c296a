/*
 * Presenter contract for this screen; adds nothing beyond MvpPresenter's methods.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.printer;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface ObnolorPrintSettingsActivityMvpPresenter<V extends ObnolorPrintSettingsActivityMvpView> extends MvpPresenter<V> {

}
