/*
 * View contract for this settings screen; it adds nothing to MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.uralprombank_sbp;

import ru.evvitra.pos.ui.base.MvpView;

public interface UralprombankSbpSettingsActivityMvpView extends MvpView {

}
