/*
 * View operations the link presenter drives after a link attempt.
 */
package ru.evvitra.pos.ui.reg.link;

import ru.evvitra.pos.ui.base.MvpView;

public interface LinkMvpView extends MvpView {
    void clearPin();

    void navigateToMain();

    void navigateToLogin();
}
