/*
 * Presenter contract for the SumUp settings screen, adding nothing to MvpPresenter.
 */
package ru.evvitra.pos.ui.settings.devices.sumup;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface SumupSettingsActivityMvpPresenter<V extends SumupSettingsActivityMvpView>
    extends MvpPresenter<V> {

}
