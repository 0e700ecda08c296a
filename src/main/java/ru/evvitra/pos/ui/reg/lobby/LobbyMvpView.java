/*
 * Callbacks the presenter uses to drive the lobby screen: showing the support phone and opening
 * WhatsApp, Viber, Telegram or the dialer.
 */
package ru.evvitra.pos.ui.reg.lobby;

import ru.evvitra.pos.ui.base.MvpView;

public interface LobbyMvpView extends MvpView {

    void showSupportPhone(String supportPhone);

    void startWhatsApp(String contact);

    void startViberApp(String phone);

    void startTelegramApp(String phone);

    void navigateToDial(String phone);

}
