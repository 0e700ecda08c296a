/*
 * View contract for the scales settings screen, with no added methods.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.scales;

import ru.evvitra.pos.ui.base.MvpView;

public interface ObnolorScalesSettingsActivityMvpView extends MvpView {


}
