/*
 * Presenter contract for this settings screen; it adds nothing to MvpPresenter beyond tying it to
 * its view type.
 */
package ru.evvitra.pos.ui.settings.devices.webkassa;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface WebKassaSettingsActivityMvpPresenter<V extends WebKassaSettingsActivityMvpView> extends MvpPresenter<V> {

}
