/*
 * View type for this settings screen; it adds nothing to MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.prosegur;

import ru.evvitra.pos.ui.base.MvpView;

public interface ProsegurSettingsActivityMvpView extends MvpView {

}
