/*
 * View contract for the Galtatra settings screen; it adds no methods to MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.galtatra;

import ru.evvitra.pos.ui.base.MvpView;

public interface GaltatraSettingsActivityMvpView extends MvpView {
}
