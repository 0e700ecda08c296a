/*
 * View contract for this settings screen; it declares nothing beyond MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.cas;

import ru.evvitra.pos.ui.base.MvpView;

public interface CasScalesSettingsActivityMvpView extends MvpView {
}
