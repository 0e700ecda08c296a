/*
 * Login view contract, through which the presenter pushes version and device info.
 */
package ru.evvitra.pos.ui.login;

import ru.evvitra.pos.ui.base.MvpView;

public interface LoginActivityMvpView extends MvpView {
    void showAccountInfo(String appVersion, String deviceCode, String deviceName);
}
