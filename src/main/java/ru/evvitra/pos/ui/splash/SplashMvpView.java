/*
 * Navigation a splash view must offer: open the login, main, block or registration screen, and
 * close itself.
 */
package ru.evvitra.pos.ui.splash;

import ru.evvitra.pos.ui.base.MvpView;

public interface SplashMvpView extends MvpView {
    void startLoginActivity();

    void startMainActivity();

    void startBlockActivity();

    void startRegActivity();

    void finish();
}
