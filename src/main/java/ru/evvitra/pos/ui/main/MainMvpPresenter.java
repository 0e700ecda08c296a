package ru.evvitra.pos.ui.main;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.pos.di.PerActivity;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerActivity
public interface MainMvpPresenter<V extends MainMvpView> extends MvpPresenter<V> {

    /**
     * Key presses of the activity, for the keyboard-wedge barcode scanner.
     */
    void onDispatchKeyEvent(int keyCode, int unicodeChar);

    void onDrawerItemClick(NavigationItem navigationItem);

    void closeSession();

    /**
     * A print service reported the printer with deviceId as unreachable.
     */
    void onShowPrinterConnectionLostDialogAction(String deviceId);

    void onShowPrinterConnectionLostDialogSearchClick(Device device);

    void onPinDialogOkClick(NavigationItem navigationItem, String password);
}
