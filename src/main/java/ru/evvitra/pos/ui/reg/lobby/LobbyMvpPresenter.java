/*
 * Actions the lobby view forwards to its presenter, one per kind of control; onSocialButtonClick
 * receives the clicked view's resource id.
 */
package ru.evvitra.pos.ui.reg.lobby;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface LobbyMvpPresenter<V extends LobbyMvpView> extends MvpPresenter<V> {

    void onButtonLinkClick();

    void onButtonSignUpClick();

    void onSocialButtonClick(int buttonViewId);

    void onSupportPhoneClick();
}
