package ru.evvitra.pos.ui.settings.devices.ucs;

import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * Presenter contract for the UCS screen; V fixes which view it attaches to.
 */
public interface UcsSettingsActivityMvpPresenter<V extends UcsSettingsActivityMvpView> extends MvpPresenter<V> {
}
