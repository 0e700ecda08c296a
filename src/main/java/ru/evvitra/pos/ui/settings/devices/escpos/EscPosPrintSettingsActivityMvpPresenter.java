/*
 * Presenter contract for the ESC/POS settings screen; it adds nothing to MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.escpos;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface EscPosPrintSettingsActivityMvpPresenter<V extends EscPosPrintSettingsActivityMvpView> extends MvpPresenter<V> {

}
