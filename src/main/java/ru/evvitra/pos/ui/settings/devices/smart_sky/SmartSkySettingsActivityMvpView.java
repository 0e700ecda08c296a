/*
 * View contract for the SmartSky settings screen, declaring nothing beyond MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.smart_sky;

import ru.evvitra.pos.ui.base.MvpView;

public interface SmartSkySettingsActivityMvpView extends MvpView {

}
