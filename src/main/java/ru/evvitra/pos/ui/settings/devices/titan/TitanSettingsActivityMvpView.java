/*
 * View contract for the Titan settings screen; it adds no methods to MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.titan;

import ru.evvitra.pos.ui.base.MvpView;

public interface TitanSettingsActivityMvpView extends MvpView {

}
