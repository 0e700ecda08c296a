/*
 * Declares the actions the PIN screen sends to its presenter: set the user, try a PIN and go back.
 * Its scope is one fragment.
 */
package ru.evvitra.pos.ui.login.auth;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface AuthUsersMvpPresenter<V extends AuthUsersMvpView>  extends MvpPresenter<V> {
    void tryLogin(String pin);
    void setUser(final User user);
    void onBackButtonClick();
}
