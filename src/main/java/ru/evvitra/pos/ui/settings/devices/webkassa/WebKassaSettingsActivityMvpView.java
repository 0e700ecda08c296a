/*
 * View contract for this settings screen; it adds nothing to MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.webkassa;

import ru.evvitra.pos.ui.base.MvpView;

public interface WebKassaSettingsActivityMvpView extends MvpView {
}
