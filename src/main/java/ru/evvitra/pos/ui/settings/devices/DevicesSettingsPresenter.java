/*
 * Runs the device settings screen. Printers, terminals and scales are read from DeviceRepository
 * on an io thread and handed to the view on the main thread, while the ECP list is read straight
 * from EgaisService. Adding, deleting, renaming, enabling and driver selection write through the
 * repository and then reload the list for the affected device type. A click records the device in
 * lastSettingsReqDevice and opens a driver-specific settings screen; onSettingsResult later saves
 * the returned JSON onto that recorded device, so onDeviceClick must come first. All subscriptions
 * go into the shared CompositeDisposable, and while registered between onStart and onStop the
 * presenter reloads every list on OnDeviceSettingsChange.
 */
package ru.evvitra.pos.ui.settings.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.events.OnDeviceSettingsChange;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivity;

import timber.log.Timber;

/**
 * Presenter for the device lists. It keeps one piece of mutable state, the device whose settings
 * screen was opened last, and every other value comes from injected services.
 */
public class DevicesSettingsPresenter<V extends DevicesSettingsMvpView> extends BasePresenter<V>
        implements DevicesSettingsMvpPresenter<V> {

    private final Context context;

    /**
     * Target of the next onSettingsResult call. It stays null until the first device click, and
     * while it is null settings results are dropped. It is also set for default placeholder
     * devices, even though they return before any screen opens.
     */
    private Device lastSettingsReqDevice = null;

    @Inject
    DeviceRepository deviceRepository;

    @Inject
    PrinterFactory printerFactory;

    @Inject
    PaymentSystemFactory paymentSystemFactory;

    @Inject
    ScalesService scalesService;

    @Inject
    Gson gson;

    @Inject
    EgaisService ecpService;

    @Inject
    public DevicesSettingsPresenter(@ApplicationContext Context context,
                                    CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.context = context;
    }

    @Override
    public void onStop() {
        // Must pair with onStart, because greenrobot EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    /**
     * The event's contents are never read, so a change to any device reloads all four sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnDeviceSettingsChange(OnDeviceSettingsChange event) {
        showList(DeviceType.PRINTER);
        showList(DeviceType.TERMINAL);
        showList(DeviceType.SCALE);
        showList(DeviceType.ECP);
    }

    /**
     * Requests all four lists before calling the base class. The three repository-backed lists
     * arrive later and asynchronously, while the ECP list is shown synchronously right away.
     */
    @Override
    public void onViewInitialized() {
        showList(DeviceType.PRINTER);
        showList(DeviceType.TERMINAL);
        showList(DeviceType.SCALE);
        showList(DeviceType.ECP);

        super.onViewInitialized();
    }

    /**
     * Used for the initial load and for every refresh after a change. ECP takes a synchronous path
     * through EgaisService, and the other types query the repository and emit on the main thread.
     */
    private void showList(final DeviceType type) {
        if (type == DeviceType.ECP) {
            showEcpDevicesList();
            return;
        }

        final Disposable disp = deviceRepository.getAllByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // True when no emitted device is enabled. It only affects the output when the
                    // list is empty, and in that case it is always true, so an empty printer list
                    // yields getEmptyPrinter(true). A non-empty list whose devices are all
                    // disabled also leaves the flag true, but then no placeholder is added.
                    boolean isDeviceTypeMissed = true;

                    if (!list.isEmpty()) {
                        for (final Device item : list) {
                            if (item.isEnabled()) {
                                isDeviceTypeMissed = false;
                                break;
                            }
                        }
                    }

                    // An empty section gets a single placeholder device so the view always has a
                    // row to show. ECP never reaches this switch because of the early return
                    // above.
                    if (list.isEmpty()) {
                        switch (type) {
                            case PRINTER:
                                list.add(0, Device.getEmptyPrinter(isDeviceTypeMissed));
                                break;
                            case TERMINAL:
                                list.add(0, Device.getEmptyTerminal(isDeviceTypeMissed));
                                break;
                            case SCALE:
                                list.add(0, Device.getEmptyScale(isDeviceTypeMissed));
                                break;
                        }
                    }


                    // A single view callback serves every section, and the type argument tells the
                    // view which section to replace.
                    getMvpView().showList(list, type);
                }, throwable -> {
                    // A failed query is only logged, so the view keeps whatever list it showed
                    // before.
                    Timber.e(throwable);
                });
        getCompositeDisposable().add(disp);
    }

    /**
     * Runs synchronously on the caller's thread, with no repository or scheduler involved. When
     * ECP is unavailable the section is hidden and no list is sent.
     */
    private void showEcpDevicesList() {
        if (!ecpService.isEcpAvailable()) {
            getMvpView().setEcpListVisible(false);
        } else {
            getMvpView().setEcpListVisible(true);
            final List<Device> list = ecpService.getDeviceList();

            // An empty list is given the default ECP device, so a visible section is never blank.
            if (list.isEmpty()) {
                list.add(0, Device.createEcpDefault());
            }

            getMvpView().showList(list, DeviceType.ECP);
        }
    }

    @Override
    public void onDeviceClick(final Device device) {
        // Recorded before the default check, so a later onSettingsResult would write to whichever
        // device was clicked last, placeholders included.
        lastSettingsReqDevice = device;

        // Placeholder devices are not stored in the repository and have no settings screen.
        if (device.isDefault())
            return;

        final String settings = device.getSettingsJson();

        Intent intent;
        // Most drivers open their own activity with the stored JSON in the "DEVICE_SETTINGS"
        // extra. Atol builds its intent through AtolPrinter. TERMINAL_SMART_SKY and EXTERNAL_QR
        // have no screen, and any driver not listed here does nothing.
        switch (device.getDeviceDriverInfo()) {
            case PRINTER_ESC_POS:
                intent = new Intent(context, EscPosPrintSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case PRINTER_OBNOLOR:
                intent = new Intent(context, ObnolorPrintSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case PRINTER_ATOL:
                intent = AtolPrinter.getSettingsScreenIntent(context, settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case PRINTER_WEB_KASSA:
                intent = new Intent(context, WebKassaSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case PRINTER_TITAN:
                intent = new Intent(context, TitanSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case PRINTER_FOCUS_NFE:
                intent = new Intent(context, FocusNfeSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case PRINTER_MSPOS:
                intent = new Intent(context, MsposSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case TERMINAL_GALTATRA:
                intent = new Intent(context, GaltatraSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case TERMINAL_SBER:
                intent = new Intent(context, SberSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case TERMINAL_UCS:
                intent = new Intent(context, UcsSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case TERMINAL_INGENICO:
                intent = new Intent(context, ArcusSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case TERMINAL_SUMUP:
                intent = new Intent(context, SumupSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case TERMINAL_SMART_SKY:
                // Saves "{}" straight away through onSettingsResult, which works because
                // lastSettingsReqDevice was set above. Any settings stored earlier are replaced.
                onSettingsResult("{}");
                break;

            case SCALES_POS2:
                intent = new Intent(context, ObnolorScalesSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case SCALES_CAS:
                intent = new Intent(context, CasScalesSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case URALPROMBANK_SBP:
                intent = new Intent(context, UralprombankSbpSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;

            case EXTERNAL_QR:
                // Like TERMINAL_SMART_SKY, this driver has no screen and immediately stores an
                // empty JSON object.
                onSettingsResult("{}");
                break;

            case PROSEGUR_CASH:
                intent = new Intent(context, ProsegurSettingsActivity.class);
                intent.putExtra("DEVICE_SETTINGS", settings);
                getMvpView().showSettingsActivity(device, intent);
                break;
        }
    }

    @Override
    public void onAddPrinterButtonClick() {
        // Counts the printers before offering the driver dialog.
        final Disposable disp = deviceRepository.getAllByType(DeviceType.PRINTER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // At most two printers are allowed. With 0 or 1 stored the dialog opens, and
                    // with 2 the many_devices_error message is shown instead.
                    if (list.size() < 2) {
                        getMvpView().showDriverSelectDialog(DeviceType.PRINTER);
                    } else {
                        getMvpView().showMessage(R.string.many_devices_error);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });

        getCompositeDisposable().add(disp);
    }

    @Override
    public void onAddTerminalButtonClick() {
        // Terminals have no count limit, so the dialog opens without a query.
        getMvpView().showDriverSelectDialog(DeviceType.TERMINAL);
    }

    @Override
    public void onAddScaleButtonClick() {
        final Disposable disp = deviceRepository.getAllByType(DeviceType.SCALE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Only one scale is allowed, so the dialog opens only when none is stored.
                    if (list.isEmpty()) {
                        getMvpView().showDriverSelectDialog(DeviceType.SCALE);
                    } else {
                        getMvpView().showMessage(R.string.many_devices_error);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });

        getCompositeDisposable().add(disp);
    }

    @Override
    public void onDeleteClick(final Device device) {
        // Placeholders only exist in the shown list, so there is nothing to delete.
        if (device.isDefault())
            return;

        final Disposable disp = deviceRepository.delete(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Only the section of the deleted device is reloaded.
                    showList(device.getType());
                }, throwable -> {
                    Timber.e(throwable);
                });

        getCompositeDisposable().add(disp);
    }

    @Override
    public void onMakeEnabledClick(final Device device, final boolean isChecked) {
        // The emitted list is not used. The query only makes the update run after it, on the io
        // thread.
        final Disposable disp = deviceRepository.getAllByType(device.getType())
                .flatMapCompletable(list -> {
                    // The flag is changed in memory for every device, but only non-default devices
                    // are written. The list is reloaded in both cases.
                    device.setEnabled(isChecked);

                    if (device.isDefault())
                        return Completable.complete();

                    return deviceRepository.update(device);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showList(device.getType());
                }, throwable -> {
                    Timber.e(throwable);
                });

        getCompositeDisposable().add(disp);
    }

    @Override
    public void onRenameButtonClick(final Device device) {
        getMvpView().showRenameDeviceDialog(device);
    }

    @Override
    public void onRenameDevice(final Device device, final String name) {
        // Blank or null names are ignored, and so are placeholders, so neither reaches the
        // repository.
        if (TextUtils.isEmpty(name))
            return;

        if (device.isDefault())
            return;

        // The name is set before the write. If the update fails, the Device object still carries
        // the new name in memory.
        device.setName(name);

        final Disposable disp = deviceRepository.update(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showList(device.getType());
                }, throwable -> {
                    Timber.e(throwable);
                });

        getCompositeDisposable().add(disp);
    }

    @Override
    public void onDeviceDriverSelected(final DeviceDriverInfo deviceDriverInfo, final DeviceType type) {
        // Builds the new device in memory: a random UUID as its id, the driver's localized name as
        // its initial name, marked as not default.
        final Device device = new Device();
        device.setId(UUID.randomUUID().toString());
        device.setName(deviceDriverInfo.getName(context));
        device.setDeviceDriverInfo(deviceDriverInfo);
        device.setDefault(false);
        device.setType(type);

        // The stored list is replaced by the new device and then inserted. No count check happens
        // here; the limits apply in the add-button handlers before the driver dialog opens.
        final Disposable disp = deviceRepository.getAllByType(type)
                .map(list -> device)
                .flatMapCompletable(deviceRepository::insert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showList(type);

                    // Devices that can be found on the network first get a scan prompt. Other
                    // devices go straight to their settings screen through onDeviceClick, which
                    // also makes the new device the target of onSettingsResult.
                    if (device.isNetworkScannable()) {
                        getMvpView().showStartScanDialog(device);
                    } else {
                        onDeviceClick(device);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });

        getCompositeDisposable().add(disp);
    }

    @Override
    public void onDetach() {
        // When the screen detaches, the printer, payment and scales services are released so that
        // their next use starts from a fresh state.
        super.onDetach();

        printerFactory.close();
        paymentSystemFactory.reset();
        scalesService.reset();
    }

    @Override
    public void onSettingsResult(final String deviceSetting) {
        if (lastSettingsReqDevice == null)
            return;

        // Settings may hold credentials, so their content is not logged
        Timber.d("Device settings received");

        // The settings are assigned in memory before the write, so the object holds the new JSON
        // even if the update then fails.
        lastSettingsReqDevice.setSettingsJson(deviceSetting);
        final DeviceType savedType = lastSettingsReqDevice.getType();

        final Disposable disp = deviceRepository.update(lastSettingsReqDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The type is taken before the update starts, so the saved device's list is
                    // refreshed even if another device is clicked in the meantime.
                    showList(savedType);
                }, throwable -> {
                    Timber.e(throwable);
                });

        getCompositeDisposable().add(disp);
    }

    @Override
    public void onScanButtonClick(Device device, boolean isAddDevice) {
        // Passes the device and the add flag as serializable extras to the local scan screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEVICE_EXTRA", device);
        bundle.putSerializable("IS_ADD_DEVICE_EXTRA", isAddDevice);
        getMvpView().navigateTo(Screen.DEVICE_LOCAL_SCAN, false, bundle);
    }

    @Override
    public void onScanDialogOkClick(Device device) {
        // OK in the scan prompt means the device was just added, so the scan screen is opened with
        // isAddDevice true.
        onScanButtonClick(device, true);
    }

    @Override
    public void onScanDialogCancelClick(Device device) {
        // Skipping the scan leads to the same settings screen that non-scannable devices open
        // directly.
        onDeviceClick(device);
    }

    @Override
    public void onFiscalModeChange(final Device device, final boolean isChecked) {
        // Unlike delete, rename and enable, there is no isDefault check here, so the update is
        // sent for any device. A successful update does not reload the list.
        device.setFiscal(isChecked);

        final Disposable disp = deviceRepository.update(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                    Timber.e(throwable);
                });

        getCompositeDisposable().add(disp);
    }
}
