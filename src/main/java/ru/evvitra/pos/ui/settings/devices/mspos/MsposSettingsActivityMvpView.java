/*
 * Callbacks the MSPOS presenter uses to open registration or show either confirmation dialog.
 */
package ru.evvitra.pos.ui.settings.devices.mspos;

import ru.evvitra.pos.ui.base.MvpView;

public interface MsposSettingsActivityMvpView extends MvpView {
    void showFnCloseDialog();

    void startRegActivity(boolean isCorrect);

    void showFnResetDialog();
}
