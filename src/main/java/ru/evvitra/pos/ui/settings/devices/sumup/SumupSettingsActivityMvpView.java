/*
 * View contract for the SumUp settings screen, declaring nothing beyond MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.sumup;

import ru.evvitra.pos.ui.base.MvpView;

public interface SumupSettingsActivityMvpView extends MvpView {

}
