/*
 * Commands the presenter sends back to the sign-up screen: per-field errors and navigation.
 */
package ru.evvitra.pos.ui.reg.signup;

import ru.evvitra.pos.ui.base.MvpView;

public interface SignUpMvpView extends MvpView {
    void showFioError(String errorText);

    void showEmailError(String errorText);

    void showPhoneError(String errorText);

    void navigateToMain();

    void navigateToLogin();
}
