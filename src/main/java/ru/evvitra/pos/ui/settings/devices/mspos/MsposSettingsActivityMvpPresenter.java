/*
 * Actions the MSPOS settings view reports to its presenter: four button clicks and the OK choice
 * of two confirmation dialogs.
 */
package ru.evvitra.pos.ui.settings.devices.mspos;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface MsposSettingsActivityMvpPresenter<V extends MsposSettingsActivityMvpView> extends MvpPresenter<V> {
    void onButtonRegClick();

    void onButtonFnCloseClick();

    void onButtonCorrectRegClick();

    void onButtonFnResetClick();

    void onFnCloseDialogOkClick();

    void onFnResetDialogOkClick();
}
