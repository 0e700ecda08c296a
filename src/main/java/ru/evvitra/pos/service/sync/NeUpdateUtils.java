/*
 * Reports this terminal's configuration and status to the server, and applies configuration that
 * the server sends back. createNeUpdateReq gathers stored devices, preference values, network and
 * memory readings and the last print error into one NeUpdateReq. checkParams goes the other way:
 * it writes each non-null setting to preferences, replaces the device table with the received
 * list, and then closes the printer factory and resets the payment system factory. Both methods
 * block the calling thread on repository calls.
 */
package ru.evvitra.pos.service.sync;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.pos.BuildConfig;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.DeviceParams;
import ru.evvitra.pos.data.remote.model.DeviceStatus;
import ru.evvitra.pos.data.remote.model.NeUpdateReq;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.NetworkUtils;
import ru.evvitra.pos.utils.TimeUtils;

public class NeUpdateUtils {

    /**
     * currentVersion and status.appVersion both carry the same VERSION_NAME value.
     */
    public static NeUpdateReq createNeUpdateReq(Context appContext, PreferencesHelper preferencesHelper, DeviceRepository deviceRepository, PrintService printService) {

        NeUpdateReq neUpdateReq = new NeUpdateReq();
        neUpdateReq.currentVersion = BuildConfig.VERSION_NAME;

        DeviceParams params = new DeviceParams();
        neUpdateReq.params = params;

        // blockingGet waits on the current thread, and a repository error is thrown from here.
        List<Device> oldDevicesList = deviceRepository.getAll().blockingGet();
        params.devices = new ArrayList<>();

        // Copies the same seven fields that checkParams maps back into Device, so a field added on
        // one side needs the matching change on the other.
        for (Device source : oldDevicesList) {
            DeviceParams.DeviceDto dto = new DeviceParams.DeviceDto();
            dto.id = source.getId();
            dto.name = source.getName();
            dto.type = source.getType();
            dto.isEnabled = source.isEnabled();
            dto.isFiscal = source.isFiscal();
            dto.settingsJson = source.getSettingsJson();
            dto.deviceDriverInfo = source.getDeviceDriverInfo();
            params.devices.add(dto);
        }

        params.isLandscapeMode = preferencesHelper.isLandscapeMode();
        params.printerLineLength = preferencesHelper.getPrinterLineLength();
        params.gridSize = preferencesHelper.getGridSize();
        params.gridHeight = preferencesHelper.getGridHeight();
        params.apiServer = preferencesHelper.getApiServer();

        DeviceStatus status = new DeviceStatus();
        neUpdateReq.status = status;

        status.time = TimeUtils.getNowMillis();
        status.timeString = TimeUtils.getNow().toString();
        status.isCheckRound = preferencesHelper.isCheckRound();
        status.wifiName = NetworkUtils.getWifiName(appContext);
        status.ipAddress = NetworkUtils.getIpAddress(appContext);
        // The level gets a unit suffix: a reading of -60 is sent as "-60dBm".
        status.wifiLevel = NetworkUtils.getWifiLevel(appContext) + "dBm";
        status.availableInternalMemorySize = CommonUtils.getAvailableInternalMemorySize();
        status.availableExternalMemorySize = CommonUtils.getAvailableExternalMemorySize();
        status.androidVersion = Build.VERSION.RELEASE;
        status.appVersion = BuildConfig.VERSION_NAME;

        PrintException lastPrintError = printService.getLastPrintException();
        // No recorded print error is sent as an empty string, not null.
        if (lastPrintError == null) {
            status.lastPrintError = "";
        } else {
            // Joins doc type title, numero sign, receipt number and message: title "Sale", number
            // 12 and message "No paper" give "Sale №12: No paper".
            status.lastPrintError = String
                    .format("%s \u2116%s: %s",
                            lastPrintError.receiptDocTypeTitle,
                            lastPrintError.receiptNumber,
                            lastPrintError.getMessage());
        }

        DeviceContext currentDeviceContext = preferencesHelper.getCurrentDeviceContext();
        // timeZone stays unset when no device context is stored.
        if (currentDeviceContext != null) {
            status.timeZone = currentDeviceContext.timezone;
        }

        return neUpdateReq;
    }

    public static void checkParams(DeviceParams params,
                                   PreferencesHelper preferencesHelper,
                                   DeviceRepository deviceRepository,
                                   PrinterFactory printerFactory,
                                   PaymentSystemFactory paymentSystemFactory) {
        // A null params leaves preferences, devices and factories untouched.
        if (params == null) {
            return;
        }

        // Each null setting means "keep the current value", so the server can send only the fields
        // it changes.
        if (params.isLandscapeMode != null) {
            preferencesHelper.setIsLandscapeMode(params.isLandscapeMode);
        }

        if (params.apiServer != null) {
            preferencesHelper.setApiServer(params.apiServer);
        }

        if (params.gridSize != null) {
            preferencesHelper.setGridSize(params.gridSize);
        }

        if (params.gridHeight != null) {
            preferencesHelper.setGridHeight(params.gridHeight);
        }

        if (params.printerLineLength != null) {
            preferencesHelper.setPrinterLineLength(params.printerLineLength);
        }

        List<DeviceParams.DeviceDto> newDevicesList = params.devices;
        // A null or empty list clears every stored device.
        if (newDevicesList == null || newDevicesList.isEmpty()) {
            deviceRepository.deleteAll().blockingAwait();
        } else {
            List<Device> list = new ArrayList<>();
            // The whole new list is built before anything is deleted.
            for (DeviceParams.DeviceDto newDevice : newDevicesList) {
                Device device = new Device();
                device.setId(newDevice.id);
                device.setName(newDevice.name);
                device.setType(newDevice.type);
                device.setEnabled(newDevice.isEnabled);
                device.setFiscal(newDevice.isFiscal);
                device.setSettingsJson(newDevice.settingsJson);
                device.setDeviceDriverInfo(newDevice.deviceDriverInfo);
                list.add(device);
            }
            // Replaces rather than merges: a device missing from the received list is removed,
            // even if its id existed before.
            deviceRepository.deleteAll().blockingAwait();
            deviceRepository.insert(list).blockingAwait();
        }

        // Runs in both branches, after the device table has been rewritten.
        printerFactory.close();
        paymentSystemFactory.reset();
    }

}
