/*
 * Builds and caches one Printer per configured printer device, keyed by driver type, from the
 * device table and printing preferences. init runs lazily on each lookup and does nothing while
 * the cache has entries. close shuts every printer and empties the cache, so the next lookup
 * rebuilds from current settings. getInstance hands out the printers with fiscal ones first, and
 * getInstanceByDeviceType returns one by driver.
 */
package ru.evvitra.pos.service.print;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.devices.print.PrintSettings;
import ru.evvitra.devices.print.Printer;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.empty.EmptyPrinter;
import ru.evvitra.devices.print.escpos.EscPosPrintSettings;
import ru.evvitra.devices.print.escpos.ThermalPrinter;
import ru.evvitra.devices.print.focusnfe.FocusNfeSettings;
import ru.evvitra.devices.print.focusnfe.api.FocusNfePrinter;
import ru.evvitra.devices.print.multisoft.MSPOSPrinter;
import ru.evvitra.devices.print.obnolor.ObnolorPrintSettings;
import ru.evvitra.devices.print.obnolor.ObnolorPrinter;
import ru.evvitra.devices.print.titan.TitanSettings;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.devices.print.webkassa.WebKassaSettings;
import ru.evvitra.devices.print.webkassa.api.WebKassaPrinter;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.di.NoAuthHttpClient;

@Singleton
public class AppPrinterFactory implements PrinterFactory {

    /**
     * Filled by init. Holds one entry under a null key when no printer device exists.
     */
    private Map<DeviceDriverInfo, Printer> printerMap;
    private PreferencesHelper preferencesHelper;
    private Context context;
    private DeviceRepository deviceRepository;
    private Gson gson;
    private final OkHttpClient okHttpClient;


    @Inject
    public AppPrinterFactory(@ApplicationContext Context context,
                             PreferencesHelper preferencesHelper,
                             DeviceRepository deviceRepository,
                             Gson gson,
                             @NoAuthHttpClient OkHttpClient okHttpClient) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.deviceRepository = deviceRepository;
        this.gson = gson;
        this.okHttpClient = okHttpClient;
        this.printerMap = new HashMap<>();
    }

    /**
     * The shared PrintSettings is read from preferences only when the cache is rebuilt, so
     * preference changes apply after close.
     */
    private void init() {
        if (!printerMap.isEmpty()) {
            return;
        }

        PrintSettings printSettings = new PrintSettings(
                preferencesHelper.getPrinterLineLength(),
                preferencesHelper.getEmptyLinesCount(),
                preferencesHelper.getSlipsCount(),
                preferencesHelper.getOrderReceiptsCount(),
                preferencesHelper.isKeepUserHeaderAndFooter());

        List<Device> printers = deviceRepository.getAllByType(DeviceType.PRINTER, true).blockingGet();

        // HashMap accepts a null key, so the placeholder is stored there. A lookup by any real
        // driver type then returns null.
        if (printers.isEmpty()) {
            Printer printer = new EmptyPrinter(new Device(), printSettings);
            printerMap.put(null, printer);
            return;
        }
        for (Device device : printers) {
            Printer printer;
            switch (device.getDeviceDriverInfo()) {
                case PRINTER_ATOL:
                    printer = new AtolPrinter(context, device, printSettings);
                    break;
                case PRINTER_MSPOS:
                    printer = new MSPOSPrinter(context, gson, device, printSettings);
                    break;
                case PRINTER_ESC_POS:
                    EscPosPrintSettings escPosPrintSettings =
                            gson.fromJson(device.getSettingsJson(), EscPosPrintSettings.class);
                    printer = new ThermalPrinter(context, device, escPosPrintSettings, printSettings);
                    break;
                case PRINTER_WEB_KASSA:
                    WebKassaSettings webKassaSettings =
                            gson.fromJson(device.getSettingsJson(), WebKassaSettings.class);
                    printer = new WebKassaPrinter(context, device, webKassaSettings, printSettings, okHttpClient);
                    break;
                case PRINTER_TITAN:
                    TitanSettings titanSettings =
                            gson.fromJson(device.getSettingsJson(), TitanSettings.class);
                    printer = new TitanPrinter(context, device, titanSettings, printSettings);
                    break;
                case PRINTER_FOCUS_NFE:
                    FocusNfeSettings focusNfeSettings =
                            gson.fromJson(device.getSettingsJson(), FocusNfeSettings.class);
                    printer = new FocusNfePrinter(context, device, focusNfeSettings, printSettings);
                    break;
                // Any other driver type is treated as Obnolor.
                default:
                    ObnolorPrintSettings settings = gson.fromJson(device.getSettingsJson(), ObnolorPrintSettings.class);
                    printer = new ObnolorPrinter(context, gson, device, settings, printSettings);
            }
            // Keyed by driver type: a later device with the same driver replaces an earlier one in
            // the map.
            printerMap.put(device.getDeviceDriverInfo(), printer);
        }
    }

    @Override
    public Printer getInstanceByDeviceType(DeviceDriverInfo deviceDriverInfo) {
        init();
        return printerMap.get(deviceDriverInfo);
    }

    @Override
    public List<Printer> getInstance() {
        init();
        // Boolean.compare with the arguments swapped puts fiscal printers first. Among equal flags
        // the sort keeps HashMap iteration order, which is not defined.
        ArrayList<Printer> printersList = new ArrayList<>(printerMap.values());
        //  Приоритет у фискальных.
        Collections.sort(printersList, (p1, p2) -> Boolean.compare(p2.device.isFiscal(), p1.device.isFiscal()));
        return printersList;
    }

    @Override
    public void close() {
        // Each printer is closed before the map is cleared, so the next lookup builds new printers
        // rather than reusing closed ones.
        for (Printer printer : printerMap.values()) {
            printer.close();
        }
        printerMap.clear();
    }
}
