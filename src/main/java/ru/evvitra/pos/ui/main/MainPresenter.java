/*
 * Chooses the main view's first screen and routes drawer, key and printer-dialog events to other
 * screens. On init it picks a start screen from the stored device type, and otherwise from the
 * current user's permissions in a fixed priority order. For user screens it schedules a delayed
 * cash-in check on a Handler, and onDetach cancels that check. Drawer clicks go straight to
 * navigateToItem, except for users whose only permission among those checked is the kiosk: they
 * must first pass a PIN dialog, whose OK handler compares the entry with the user's kassa PIN.
 * Printer lookups run on the io scheduler and are tracked in the base presenter's composite
 * disposable.
 */
package ru.evvitra.pos.ui.main;

import android.os.Bundle;
import android.os.Handler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.scanner.ScannerService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V>
    implements MainMvpPresenter<V> {

  @Inject AuthService authService;

  @Inject PreferencesHelper preferencesHelper;

  @Inject KassaService kassaService;

  @Inject DeviceRepository deviceRepository;

  @Inject ScannerService scannerService;

  /**
   * Runs two seconds after a user start screen is chosen, so it reads the user again and checks
   * that the view is still attached, because by then either may have changed. It opens CASH_IN
   * only when that user has cash-in on shift open set.
   */
  final Runnable checkCashInTask =
      () -> {
        User currentUser = authService.getCurrentUser();
        if (isViewAttached() && currentUser != null && currentUser.isCashInOnShiftOpen()) {
          getMvpView().navigateTo(Screen.CASH_IN, false, null);
        }
      };

  /**
   * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
   * presenter, and the cash-in task runs on that thread.
   */
  private final Handler handler = new Handler();

  @Inject
  public MainPresenter(CompositeDisposable compositeDisposable) {
    super(compositeDisposable);
  }

  @Override
  public void onViewInitialized() {
    User currentUser = authService.getCurrentUser();

    MkDeviceType mkDeviceType = preferencesHelper.getMkDeviceType();

    // Board and client devices, as well as the no-user case, skip the cash-in check
    if (mkDeviceType == MkDeviceType.MENU_BOARD) {
      getMvpView().navigateTo(Screen.TV_BOARD, true, null);
      getMvpView().disableDrawer();
      return;
    } else if (mkDeviceType == MkDeviceType.CLIENT) {
      getMvpView().navigateTo(Screen.TV_BOARD, true, null);
      getMvpView().disableDrawer();
      return;
    } else if (mkDeviceType == MkDeviceType.ORDER_BOARD) {
      getMvpView().navigateTo(Screen.ORDER_BOARD, true, null);
      getMvpView().disableDrawer();
      return;
    } else if (currentUser == null) {
      getMvpView().navigateTo(Screen.HELP, true, null);
      getMvpView().setDrawerCurrentItem(NavigationItem.HELP);
      return;
    } else if (authService.checkPermission(NavigationItem.SALES)) {
      getMvpView().navigateTo(Screen.MAIN, true, null);
      getMvpView().setDrawerCurrentItem(NavigationItem.SALES);
    } else if (authService.checkPermission(NavigationItem.PRODUCTION_PLAN)) {
      getMvpView().navigateTo(Screen.PRODUCTION_PLAN, true, null);
      getMvpView().setDrawerCurrentItem(NavigationItem.PRODUCTION_PLAN);
    } else if (authService.checkPermission(NavigationItem.PRODUCED)) {
      // PRODUCED reuses the MAIN screen and tells it which document type to list through the
      // DOC_TYPE_EXTRA key.
      Bundle data = new Bundle();
      data.putSerializable("DOC_TYPE_EXTRA", DocType.PRODUCED);
      getMvpView().navigateTo(Screen.MAIN, true, data);
      getMvpView().setDrawerCurrentItem(NavigationItem.PRODUCED);
    } else if (authService.checkPermission(NavigationItem.KIOSK)) {
      getMvpView().navigateTo(Screen.KIOSK, true, null);
      getMvpView().setDrawerCurrentItem(NavigationItem.KIOSK);
    } else {
      getMvpView().navigateTo(Screen.SHIFT, true, null);
      getMvpView().setDrawerCurrentItem(NavigationItem.SHIFT);
    }

    // Only the user branches reach this line, because the board and no-user branches return early.
    handler.postDelayed(checkCashInTask, 2000);
  }

  @Override
  public void onDetach() {
    // Removing the pending task before the base detach stops it from firing after the view is
    // gone.
    handler.removeCallbacks(checkCashInTask);
    super.onDetach();
  }

  @Override
  public void onDispatchKeyEvent(int keyCode, int unicodeChar) {
    // Every key event is handed to the scanner service, which makes its own decision about the
    // key.
    scannerService.onDispatchKeyEvent(keyCode, unicodeChar);
  }

  @Override
  public void onDrawerItemClick(NavigationItem newItem) {
    // The PIN gate applies only when the user has KIOSK but none of SALES, PRODUCED and
    // PRODUCTION_PLAN. The clicked item goes to the dialog and comes back through
    // onPinDialogOkClick.
    if (authService.checkPermission(NavigationItem.KIOSK)
        && !authService.checkPermission(NavigationItem.SALES)
        && !authService.checkPermission(NavigationItem.PRODUCED)
        && !authService.checkPermission(NavigationItem.PRODUCTION_PLAN)) {
      getMvpView().showPinDialog(newItem);
    } else {
      navigateToItem(newItem);
    }
  }

  /**
   * Maps a drawer item to a screen. Document items all open MAIN and differ only in the DocType
   * stored under DOC_TYPE_EXTRA. INVENTORY, SHIPMENT and EXPIRES pass false as the second
   * navigateTo argument, and the rest pass true. Items without a case fall to default and do
   * nothing.
   */
  private void navigateToItem(NavigationItem navigationItem) {
    switch (navigationItem) {
      case SALES:
        Bundle data = new Bundle();
        data.putSerializable("DOC_TYPE_EXTRA", DocType.SALE);
        getMvpView().navigateTo(Screen.MAIN, true, data);
        break;
      case REQUESTS:
        Bundle data2 = new Bundle();
        data2.putSerializable("DOC_TYPE_EXTRA", DocType.REQUEST);
        getMvpView().navigateTo(Screen.MAIN, true, data2);
        break;
      case RETURN:
        Bundle data3 = new Bundle();
        data3.putSerializable("DOC_TYPE_EXTRA", DocType.RETURN);
        getMvpView().navigateTo(Screen.MAIN, true, data3);
        break;
      case MOVE:
        Bundle data4 = new Bundle();
        data4.putSerializable("DOC_TYPE_EXTRA", DocType.MOVE_GOODS);
        getMvpView().navigateTo(Screen.MAIN, true, data4);
        break;
      case INVENTORY:
        getMvpView().navigateTo(Screen.INVENTORY_WIZARD, false, new Bundle());
        break;
      case ORDER_SCREEN:
        getMvpView().navigateTo(Screen.ORDER_SCREEN, true, new Bundle());
        break;
      case TIME_SHEET:
        getMvpView().navigateTo(Screen.TIME_SHEET, true, new Bundle());
        break;
      case PRODUCED:
        Bundle data5 = new Bundle();
        data5.putSerializable("DOC_TYPE_EXTRA", DocType.PRODUCED);
        getMvpView().navigateTo(Screen.MAIN, true, data5);
        break;
      case SHIFT:
        getMvpView().navigateTo(Screen.SHIFT, true, null);
        break;
      case SHIPMENT:
        getMvpView().navigateTo(Screen.SHIPMENT_PROVIDER_SELECT, false, null);
        break;
      case WAYBILL:
        getMvpView().navigateTo(Screen.WAYBILL, true, null);
        break;
      case HELP:
        getMvpView().navigateTo(Screen.HELP, true, null);
        break;
      case PRODUCTION_PLAN:
        getMvpView().navigateTo(Screen.PRODUCTION_PLAN, true, null);
        break;
      case JOURNAL:
        getMvpView().navigateTo(Screen.JOURNAL, true, null);
        break;
      case SETTINGS:
        getMvpView().navigateTo(Screen.SETTINGS, true, null);
        break;
      case DEVICE_SETTINGS:
        getMvpView().navigateTo(Screen.DEVICES_SETTINGS, true, null);
        break;
      case KIOSK:
        getMvpView().navigateTo(Screen.KIOSK, true, null);
        break;
      case EXPIRES:
        getMvpView().navigateTo(Screen.EXPIRES_WIZARD, false, null);
        break;
      case NOTIFICATIONS:
        getMvpView().navigateTo(Screen.NOTIFICATIONS, true, new Bundle());
        break;
      case TRANSFERS_REPORT:
        getMvpView().navigateTo(Screen.TRANSFERS_REPORT, true, new Bundle());
        break;
      case EQUIPMENT:
        getMvpView().navigateTo(Screen.EQUIPMENT, true, new Bundle());
        break;
      case TAPS_LIST:
        getMvpView().navigateTo(Screen.TAPS_LIST, true, new Bundle());
        break;
      case EXIT:
        // EXIT does not navigate; it ends the session and leaves through the login activity.
        closeSession();
        break;
      case CRPT_DOCUMENTS:
        getMvpView().navigateTo(Screen.CRPT_DOCUMENTS, true, new Bundle());
        break;
      default:
        break;
    }
  }

  @Override
  public void closeSession() {
    authService.closeSession();
    // The session is closed and the carts are cleared before the login activity is started.
    kassaService.clearAllCarts(false).subscribe();
    getMvpView().startLoginActivity();
  }

  @Override
  public void onShowPrinterConnectionLostDialogAction(String deviceId) {
    // Looks the device up by id on the io scheduler and delivers the result on the main thread.
    // The subscription goes into the shared composite, which ties it to the presenter. A failed
    // lookup is only logged, and no dialog appears.
    getCompositeDisposable()
        .add(
            deviceRepository
                .getById(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    device -> {
                      // The result arrives asynchronously, so the view may have detached in the
                      // meantime.
                      if (!isViewAttached()) {
                        return;
                      }
                      getMvpView().showPrinterConnectionLostDialog(device);
                    },
                    e -> Timber.e(e)));
  }

  @Override
  public void onShowPrinterConnectionLostDialogSearchClick(Device device) {
    if (!isViewAttached()) {
      return;
    }
    // Passes the selected device and two boolean flags to the local scan screen under the keys it
    // reads.
    Bundle extras = new Bundle();
    extras.putSerializable("DEVICE_EXTRA", device);
    extras.putSerializable("IS_ADD_DEVICE_EXTRA", false);
    extras.putSerializable("IS_RESTART_DRIVERS_EXTRA", true);

    getMvpView().navigateTo(Screen.DEVICE_LOCAL_SCAN, false, extras);
  }

  @Override
  public void onPinDialogOkClick(NavigationItem navigationItem, String password) {
    User currentUser = authService.getCurrentUser();

    // The comparison ignores case, and a null entry never matches. On a match, the item held since
    // onDrawerItemClick is opened; otherwise a message is shown and nothing navigates.
    if (password != null && password.equalsIgnoreCase(currentUser.getKassaPin())) {
      navigateToItem(navigationItem);
    } else {
      getMvpView().showMessage("Неверныи\u0306 пин-код");
    }
  }
}
