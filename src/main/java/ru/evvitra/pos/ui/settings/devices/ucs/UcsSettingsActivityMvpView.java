package ru.evvitra.pos.ui.settings.devices.ucs;

import ru.evvitra.pos.ui.base.MvpView;

/**
 * View contract for the UCS screen; it adds nothing to MvpView.
 */
public interface UcsSettingsActivityMvpView extends MvpView {

}
