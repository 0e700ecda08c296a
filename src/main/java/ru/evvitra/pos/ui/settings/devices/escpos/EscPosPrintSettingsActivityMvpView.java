/*
 * View contract for the ESC/POS settings screen; it adds nothing to MvpView.
 */
package ru.evvitra.pos.ui.settings.devices.escpos;

import ru.evvitra.pos.ui.base.MvpView;

public interface EscPosPrintSettingsActivityMvpView extends MvpView {

}
