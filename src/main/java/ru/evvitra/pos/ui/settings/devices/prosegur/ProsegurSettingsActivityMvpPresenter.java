/*
 * Presenter type for this settings screen; it adds nothing to MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.prosegur;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface ProsegurSettingsActivityMvpPresenter<V extends ProsegurSettingsActivityMvpView> extends MvpPresenter<V> {

}
