package ru.evvitra.pos.ui.main;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.base.MvpView;

/**
 * The main shell: the drawer, the dialogs the presenter asks for and the way back to login.
 */
public interface MainMvpView extends MvpView {

    /**
     * Board and client devices show one screen only: the drawer is locked closed.
     */
    void disableDrawer();

    /**
     * Marks the item of the screen that is open, without opening it again.
     */
    void setDrawerCurrentItem(NavigationItem navigationItem);

    /**
     * Asks for the cashier PIN before navigationItem is opened.
     */
    void showPinDialog(NavigationItem navigationItem);

    void showPrinterConnectionLostDialog(Device device);

    void startLoginActivity();
}
