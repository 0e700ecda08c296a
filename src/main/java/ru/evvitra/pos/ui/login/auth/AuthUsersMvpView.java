/*
 * Declares the three calls the presenter makes back to the PIN screen.
 */
package ru.evvitra.pos.ui.login.auth;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.ui.base.MvpView;

public interface AuthUsersMvpView extends MvpView {
    void clearPin();
    void navigateToMain();
    void showUser(final User user);
}
