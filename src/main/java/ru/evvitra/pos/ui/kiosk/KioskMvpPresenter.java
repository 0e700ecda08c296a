/*
 * Contract the kiosk fragment holds its presenter to: start and stop hooks, plus
 * @JavascriptInterface methods, which are the ones page script can call through the WebView
 * bridge.
 */
package ru.evvitra.pos.ui.kiosk;

import android.webkit.JavascriptInterface;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface KioskMvpPresenter <V extends KioskMvpView> extends MvpPresenter<V> {

    void onStop();

    void onStart();

    @JavascriptInterface
    void onButtonCancelClick();

    @JavascriptInterface
    void onButtonRepeatClick();

    @JavascriptInterface
    void onButtonBreakClick();

    @JavascriptInterface
    void createOrder(String order, boolean withPay);

    @JavascriptInterface
    void reloadMe();

}
