/*
 * Scans the local network for a TCP listener on the default port of the device's driver and writes
 * the found host and port into the device's stored settings. The fragment first sets the two
 * flags, attaches, then calls setDevice, which exits at once for drivers without a known port.
 * onViewInitialized runs doInBackground on an IO thread and, by the number of answers, either
 * exits, saves the single hit through onResult, or shows a list whose clicked item also goes to
 * onResult. Cancel, an empty result and scan errors all go through deleteDeviceIfNeedAndExit. All
 * three subscriptions are held in the composite disposable passed to the base class.
 */
package ru.evvitra.pos.ui.settings.devices.scan;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.events.OnDeviceSettingsChange;
import ru.evvitra.devices.pay.galtatra.GaltatraSettings;
import ru.evvitra.devices.pay.prosegur.ProsegurSettings;
import ru.evvitra.devices.pay.sber.SberSettings;
import ru.evvitra.devices.pay.ucs.UcsSettings;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.escpos.EscPosPrintSettings;
import ru.evvitra.devices.print.obnolor.ObnolorPrintSettings;
import ru.evvitra.devices.print.titan.TitanSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.NetworkUtils;

import timber.log.Timber;

public class DeviceLocalScanPresenter <V extends DeviceLocalScanMvpView> extends BasePresenter<V> implements DeviceLocalScanMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;
    @Inject
    DeviceRepository deviceRepository;
    @Inject
    PrinterFactory printerFactory;
    @Inject
    PaymentSystemFactory paymentSystemFactory;

    @Inject
    Gson gson;

    /**
     * Set by setDevice. Its driver picks the port, its id locates the stored copy in onResult, and
     * it is what gets deleted when an added device is abandoned.
     */
    private Device device;
    /**
     * When true, cancel, an empty scan or a scan error deletes the device from the repository
     * before exiting.
     */
    private boolean isAddDevice = false;
    /**
     * When true, saving an address also closes the printer factory and resets the payment system
     * factory.
     */
    private boolean isRestartDrivers = false;

    /**
     * Pool size for the probes, so at most 10 connection attempts are in flight at once.
     */
    private static final int NB_THREADS = 10;
    /**
     * Connect timeout in milliseconds for each probe; it bounds how long one silent host holds a
     * pool thread.
     */
    public static final int SOCKET_TIMEOUT = 750;

    @Inject
    public DeviceLocalScanPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // The scan runs on an IO thread and its result is handled on the main thread.
        getCompositeDisposable().add(Observable.fromCallable(this::doInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> {
                            // The scan can take seconds and the view may be gone by then, in which
                            // case the result is dropped.
                            if (!isViewAttached()) return;
                            // No host answered: report it and leave, deleting the device first if
                            // isAddDevice is set.
                            if (list.size() == 0) {
                                getMvpView().showMessage(R.string.device_not_found_message);
                                deleteDeviceIfNeedAndExit();
                            }
                            else
                            if (list.size() == 1) {
                                // Exactly one answer is saved straight away without asking the
                                // user.
                                onResult(list.get(0));
                            }
                            else {
                                // Two or more answers, in ascending host order, are offered for
                                // the user to pick from.
                                getMvpView().showList(list);
                            }
                        },
                        e -> {
                            if (!isViewAttached()) return;
                            Timber.e(e);
                            // The message carries the text thrown by doInBackground, either the
                            // network-unavailable text or the generic error text.
                            getMvpView().showMessage("Ошибка: " + e.getMessage());
                            deleteDeviceIfNeedAndExit();
                        }
                ));
    }

    private void deleteDeviceIfNeedAndExit() {
        // The delete is asynchronous: exit happens only after it completes and
        // OnDeviceSettingsChange is posted, so subscribers learn of the removal. If the delete
        // fails, catchException is called and this method does not call exit.
        if (isAddDevice) {
            getCompositeDisposable()
                    .add(deviceRepository.delete(device)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {
                                        EventBus.getDefault().post(new OnDeviceSettingsChange());
                                        getMvpView().exit();

                                    },
                                    e -> catchException(e)
                            )
                    );
        }
        else {
            getMvpView().exit();
        }
    }

    /**
     * Saves the chosen host and port into the stored device settings and closes the screen. It
     * reloads the device by id and rewrites its settings JSON on an IO thread; subscribeOn covers
     * both the lookup and the update. Then, on the main thread, it posts OnDeviceSettingsChange,
     * restarts drivers if requested and exits.
     */
    private void onResult(DeviceAddressInfo deviceAddressInfo) {
        getCompositeDisposable()
                .add(deviceRepository.getById(device.getId())
                        .flatMapCompletable(dbDevice -> {
                            String settings = dbDevice.getSettingsJson();
                            switch (dbDevice.getDeviceDriverInfo()) {
                                case PRINTER_ATOL:
                                    if (TextUtils.isEmpty(settings)) {
                                        settings = AtolPrinter.getDefaultSettings();
                                    }
                                    // ATOL settings are edited as a JSON string through
                                    // AtolPrinter's own helpers instead of through Gson.
                                    settings = AtolPrinter.updateTcpSettings(settings, deviceAddressInfo.host, deviceAddressInfo.port);
                                    break;
                                case PRINTER_OBNOLOR:
                                    ObnolorPrintSettings printSettings;
                                    if (TextUtils.isEmpty(settings)) {
                                        printSettings = ObnolorPrintSettings.createTcp(deviceAddressInfo.host, deviceAddressInfo.port);
                                    }
                                    else {
                                        printSettings = gson.fromJson(settings, ObnolorPrintSettings.class);
                                        printSettings.ip = deviceAddressInfo.host;
                                        printSettings.port = deviceAddressInfo.port;
                                    }
                                    settings = gson.toJson(printSettings);
                                    break;
                                case PRINTER_ESC_POS:
                                    EscPosPrintSettings escPosprintSettings;
                                    if (TextUtils.isEmpty(settings)) {
                                        escPosprintSettings = EscPosPrintSettings.createTcp(context, deviceAddressInfo.host, deviceAddressInfo.port);
                                    }
                                    else {
                                        escPosprintSettings = gson.fromJson(settings, EscPosPrintSettings.class);
                                        escPosprintSettings.ip = deviceAddressInfo.host;
                                        escPosprintSettings.port = deviceAddressInfo.port;
                                    }
                                    settings = gson.toJson(escPosprintSettings);
                                    break;
                                case TERMINAL_SBER:
                                    SberSettings sberSettings;
                                    if (TextUtils.isEmpty(settings)) {
                                        sberSettings = new SberSettings(deviceAddressInfo.host, deviceAddressInfo.port);
                                    }
                                    else {
                                        sberSettings = gson.fromJson(settings, SberSettings.class);
                                        sberSettings.ip = deviceAddressInfo.host;
                                        sberSettings.port = deviceAddressInfo.port;
                                    }
                                    settings = gson.toJson(sberSettings);
                                    break;
                                case TERMINAL_UCS:
                                    UcsSettings ucsSettings;
                                    if (TextUtils.isEmpty(settings)) {
                                        ucsSettings = new UcsSettings(deviceAddressInfo.host, deviceAddressInfo.port, 0L);
                                    }
                                    else {
                                        ucsSettings = gson.fromJson(settings, UcsSettings.class);
                                        ucsSettings.ip = deviceAddressInfo.host;
                                        ucsSettings.port = deviceAddressInfo.port;
                                    }
                                    settings = gson.toJson(ucsSettings);
                                    break;
                                case TERMINAL_GALTATRA:
                                    GaltatraSettings galtatraSettings;
                                    if (TextUtils.isEmpty(settings)) {
                                        galtatraSettings = GaltatraSettings.createTcp(deviceAddressInfo.host, deviceAddressInfo.port);
                                    }
                                    else {
                                        galtatraSettings = gson.fromJson(settings, GaltatraSettings.class);
                                        galtatraSettings.ip = deviceAddressInfo.host;
                                        galtatraSettings.port = deviceAddressInfo.port;
                                    }
                                    settings = gson.toJson(galtatraSettings);
                                    break;
                                case PROSEGUR_CASH:
                                    ProsegurSettings prosegurSettings;
                                    if (TextUtils.isEmpty(settings)) {
                                        prosegurSettings = ProsegurSettings.createTcp(deviceAddressInfo.host, deviceAddressInfo.port);
                                    }
                                    else {
                                        prosegurSettings = gson.fromJson(settings, ProsegurSettings.class);
                                        prosegurSettings.ip = deviceAddressInfo.host;
                                        prosegurSettings.port = deviceAddressInfo.port;
                                    }
                                    settings = gson.toJson(prosegurSettings);
                                    break;
                                case PRINTER_TITAN:
                                    TitanSettings titanSettings;
                                    if (TextUtils.isEmpty(settings)) {
                                        titanSettings = TitanSettings.createTcp(context, deviceAddressInfo.host, deviceAddressInfo.port);
                                    }
                                    else {
                                        titanSettings = gson.fromJson(settings, TitanSettings.class);
                                        // Titan keeps the host in apiUrl rather than in an ip
                                        // field.
                                        titanSettings.apiUrl = deviceAddressInfo.host;
                                        titanSettings.port = deviceAddressInfo.port;
                                    }
                                    settings = gson.toJson(titanSettings);
                                    break;
                            }
                            // A driver outside these cases leaves settings unchanged, yet the
                            // record is still written back.
                            dbDevice.setSettingsJson(settings);
                            return deviceRepository.update(dbDevice);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                    EventBus.getDefault().post(new OnDeviceSettingsChange());
                                    // Only when the caller asked for it, the printer factory is
                                    // closed and the payment system factory reset after the new
                                    // address is stored and the event posted.
                                    if (isRestartDrivers) {
                                        printerFactory.close();
                                        paymentSystemFactory.reset();
                                    }
                                    getMvpView().exit();
                                },
                                e -> catchException(e)
                        )
                );
    }

    /**
     * Returns the default TCP port to probe for the device's driver, or -1 for a driver this scan
     * does not handle, which setDevice checks. It reads this.device, so setDevice must assign the
     * field before calling it.
     */
    private int getPort() {
        switch (device.getDeviceDriverInfo()) {
            case PRINTER_ATOL:
                return AtolPrinter.ATOL_DEFAULT_PORT;
            case PRINTER_OBNOLOR:
                return ObnolorPrintSettings.DEF_OBNOLOR_TCP_PORT;
            case PRINTER_ESC_POS:
                return EscPosPrintSettings.DEF_ESC_POS_TCP_PORT;
            case TERMINAL_SBER:
                return SberSettings.SBER_DEFAULT_PORT;
            case TERMINAL_UCS:
                return UcsSettings.UCS_DEFAULT_PORT;
            case TERMINAL_GALTATRA:
                return GaltatraSettings.DEF_GALTATRA_TCP_PORT;
            case PROSEGUR_CASH:
                return ProsegurSettings.DEFAULT_PORT;
            default:
                return -1;
        }
    }

    @Override
    public void onButtonCancelClick() {
        deleteDeviceIfNeedAndExit();
    }

    @Override
    public void setDevice(Device device) {
        this.device = device;
        // The view must already be attached, because an unsupported driver shows a message and
        // exits right here; a null device would throw inside getPort.
        if (getPort() == -1) {
            getMvpView().showMessage("Не поддерживается для данного устройства");
            deleteDeviceIfNeedAndExit();
        }
    }

    @Override
    public void onItemClick(DeviceAddressInfo deviceAddressInfo) {
        onResult(deviceAddressInfo);
    }

    @Override
    public void setIsAddDevice(boolean addDevice) {
        isAddDevice = addDevice;
    }

    @Override
    public void setRestartDrivers(boolean restartDrivers) {
        isRestartDrivers = restartDrivers;
    }

    // Probes every host of the local subnet, except the gateway, on the driver's port
    private List<DeviceAddressInfo> doInBackground() throws Exception {
        Timber.d("Start scanning");

        // A null own address means no usable network, and the scan ends with an error that
        // onViewInitialized shows to the user.
        String address = NetworkUtils.getIpAddress(context);
        String gatewayAddress = NetworkUtils.getGatewayAddress(context);
        if (address == null) {
            Timber.d("Scan canceled");
            throw new Exception("Сеть недоступна");
        }

        String subAddress = address.substring(0, address.lastIndexOf(".") + 1);

        Timber.d(address);
        Timber.d(subAddress);
        Timber.d("Gateway address=" + gatewayAddress);

        List<Callable<DeviceAddressInfo>> pingRunnables = new ArrayList<>();
        for (int i = 1; i < 255; i++) {
            String host = subAddress + i;
            if ((gatewayAddress == null) || !host.equals(gatewayAddress)) {
                pingRunnables.add(pingRunnable(host, getPort()));
            }
        }

        // Probes run 10 at a time. If all 253 hosts stayed silent that would be 26 rounds of 750
        // ms, about 20 seconds, while refused connections return much sooner.
        ExecutorService executor = Executors.newFixedThreadPool(NB_THREADS);
        List<DeviceAddressInfo> result = new ArrayList<>();
        try {
            Timber.d("Waiting for executor to terminate...");
            // invokeAll blocks until every probe has finished and returns futures in submission
            // order, so results stay in ascending host order.
            List<Future<DeviceAddressInfo>> futures = executor.invokeAll(pingRunnables);
            for (Future<DeviceAddressInfo> f : futures) {
                // Each probe catches its own exceptions and returns null, so get() here yields
                // either an address or null.
                DeviceAddressInfo item = f.get();
                if (item != null) {
                    result.add(item);
                }
            }
        }
        catch (Exception e) {
            Timber.e(e);
            throw new Exception("Произошла ошибка");
        }
        finally {
            // The pool is shut down in every case so its threads do not outlive the scan.
            executor.shutdown();
        }
        Timber.d("Scan finished");

        return result;
    }

    /**
     * Builds one probe. A host counts as found when a TCP connection to the port is accepted
     * within SOCKET_TIMEOUT, and the socket is closed right away without sending data.
     */
    private Callable<DeviceAddressInfo> pingRunnable(String host, final int port) {
        return () -> {
            try {
                Socket socket = new Socket();
                SocketAddress socketAddress = new InetSocketAddress(host, port);
                socket.connect(socketAddress, SOCKET_TIMEOUT);
                socket.close();
                return new DeviceAddressInfo(host, port);
            } catch (Exception e) {
                Timber.e(host + " error");
            }
            return null;
        };
    }
}
