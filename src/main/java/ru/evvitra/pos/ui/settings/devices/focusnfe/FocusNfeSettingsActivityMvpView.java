/*
 * View contract for the Focus NFe settings screen; it adds no methods to MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.focusnfe;

import ru.evvitra.pos.ui.base.MvpView;

public interface FocusNfeSettingsActivityMvpView extends MvpView {
}
