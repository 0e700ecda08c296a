/*
 * View contract for the Arcus settings screen; it declares nothing beyond MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.arcus;

import ru.evvitra.pos.ui.base.MvpView;

public interface ArcusSettingsActivityMvpView extends MvpView {
}
