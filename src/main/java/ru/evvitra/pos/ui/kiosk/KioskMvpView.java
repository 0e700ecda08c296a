/*
 * Calls the presenter makes on the fragment's page: load HTML, report payment status or success.
 */
package ru.evvitra.pos.ui.kiosk;

import ru.evvitra.pos.ui.base.MvpView;

public interface KioskMvpView extends MvpView {

    void showWebView(String body);

    void sendPayStatus(String payStatusJson);

    void sendPaySuccess(String orderJson);

}
