/*
 * View contract for the settings screen that adds nothing beyond MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.sber;

import ru.evvitra.pos.ui.base.MvpView;

public interface SberSettingsActivityMvpView extends MvpView {

}
