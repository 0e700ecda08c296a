package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.multisoft.drivers.fiscalcore.FiscalCoreService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import ru.atol.drivers10.fptr.settings.SettingsActivity;
import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.events.OnDeviceSettingsChange;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.reg.RegActivity;
import ru.evvitra.pos.ui.reg.link.LinkFragment;
import ru.evvitra.pos.ui.settings.SettingsFragment;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsFragment;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectFragment;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivity;
import standin.backend.BackendServer;

/**
 * App settings and device settings as the user reaches them: start, link, login, then the drawer.
 * Screens are saved under target/screenshots/. The host's own address is 127.0.0.1 here
 * (ShadowLoopbackNetwork), so the LAN scan stays on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLoopbackNetwork.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreensTest {

    private BackendServer server;
    private PreferencesHelper prefs;
    private DeviceRepository devices;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        prefs = App.INSTANCE.getComponent().preferencesHelper();
        prefs.setApiServer(server.url());
        devices = App.INSTANCE.getComponent().deviceRepository();
        ServiceTests.connectEgaisApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appSettingsAreSavedWhereThePreferencesAreRead() {
        AppDriver d = new AppDriver("app-settings");
        MainActivity main = logIn(d);
        openDrawerItem(d, main, NavigationItem.SETTINGS);
        SettingsFragment settings = d.screen(main, SettingsFragment.class);
        d.shot(main, "settings");

        MultiSelectListPreference docTypes = settings.findPreference(main.getString(R.string.pref_key_not_printable_doc_types));
        assertEquals(11, docTypes.getEntryValues().length);
        docTypes.setValues(new HashSet<>(Arrays.asList(DocType.SHIPMENT.name(), DocType.REJECT.name())));
        SwitchPreferenceCompat round = settings.findPreference(main.getString(R.string.pref_key_is_check_round));
        round.performClick();
        choose(settings.findPreference(main.getString(R.string.pref_key_grid_size)), "6");
        choose(settings.findPreference(main.getString(R.string.pref_key_printer_line_length)), "42");
        choose(settings.findPreference(main.getString(R.string.pref_key_scales_dot_offset)), "2");
        choose(settings.findPreference(main.getString(R.string.pref_key_carts_backup_delay)), "60");
        choose(settings.findPreference(main.getString(R.string.pref_key_slips_count)), "two_copies");

        assertTrue(prefs.isDocTypeNotPrintable(DocType.SHIPMENT));
        assertFalse(prefs.isDocTypeNotPrintable(DocType.PRODUCED));
        assertTrue(prefs.isCheckRound());
        assertEquals(6, prefs.getGridSize());
        assertEquals(42, prefs.getPrinterLineLength());
        assertEquals(2, prefs.getScalesDotOffset());
        assertEquals(60, prefs.getCartsBackupDelay());
        assertEquals("two_copies", prefs.getSlipsCount().name());

        SwitchPreferenceCompat landscape = settings.findPreference(main.getString(R.string.pref_key_is_landscape_mode));
        boolean wasLandscape = prefs.isLandscapeMode();
        assertEquals(wasLandscape, landscape.isChecked());
        landscape.performClick();
        assertEquals(!wasLandscape, prefs.isLandscapeMode());
    }

    /** Add a printer through the driver list, set it up, rename, disable, refuse a third, delete. */
    @Test
    public void devicesAreAddedRenamedDisabledAndDeleted() {
        AppDriver d = new AppDriver("devices");
        MainActivity main = logIn(d);
        DevicesSettingsFragment screen = openDevices(d, main);
        RecyclerView printers = screen.getView().findViewById(R.id.printers_list);
        assertTrue(AppDriver.containsText(printers, main.getString(R.string.device_not_added)));
        d.shot(main, "devices-empty");

        d.click(screen.getView(), R.id.add_printer_button);
        DeviceSelectFragment select = childSheet(d, screen, DeviceSelectFragment.class);
        d.shot(select.getDialog(), "driver-select");
        RecyclerView drivers = select.getView().findViewById(R.id.device_drivers_list);
        String escPos = DeviceDriverInfo.PRINTER_ESC_POS.getName(main);
        row(d, drivers, escPos).performClick();
        d.idle();

        // ESC/POS is found on the LAN by a scan; the person enters the address by hand instead
        AlertDialog ask = latestAlert(d);
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EscPosPrintSettingsActivity escPosScreen = d.follow(EscPosPrintSettingsActivity.class);
        d.shot(escPosScreen, "escpos");
        pick(escPosScreen.findViewById(R.id.connection_type_complete_text_view), 2);
        setText(escPosScreen, R.id.ip_field, "127.0.0.1");
        setText(escPosScreen, R.id.port_field, "");
        returnSettings(d, main, escPosScreen);
        Device printer = waitForDevice(d, DeviceType.PRINTER, escPos, dev -> dev.getSettingsJson() != null);
        assertTrue(printer.getSettingsJson(), printer.getSettingsJson().contains("\"ip\":\"127.0.0.1\",\"port\":9100"));
        d.waitUntil("described", () -> AppDriver.containsText(printers, "127.0.0.1:9100"));

        row(d, printers, escPos).findViewById(R.id.device_rename_button).performClick();
        AlertDialog rename = latestAlert(d);
        d.shot(rename, "rename");
        ((EditText) rename.findViewById(R.id.text_field)).setText("Кухня");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDevice(d, DeviceType.PRINTER, "Кухня", dev -> true);

        ((CompoundButton) row(d, printers, "Кухня").findViewById(R.id.device_enabled_switch)).setChecked(false);
        waitForDevice(d, DeviceType.PRINTER, "Кухня", dev -> !dev.isEnabled());

        // a second printer may be added, a third is refused; a fiscal printer may be switched to non-fiscal
        devices.insert(device(DeviceDriverInfo.PRINTER_OBNOLOR, DeviceType.PRINTER, "Obnolor", null)).blockingAwait();
        EventBus.getDefault().post(new OnDeviceSettingsChange());
        d.click(screen.getView(), R.id.add_printer_button);
        d.waitUntil("third printer refused",
                () -> main.getString(R.string.many_devices_error).equals(ShadowToast.getTextOfLatestToast()));

        ((CompoundButton) row(d, printers, "Obnolor").findViewById(R.id.device_fiscal_check)).setChecked(false);
        waitForDevice(d, DeviceType.PRINTER, "Obnolor", dev -> !dev.isFiscal());
        assertEquals(View.GONE, row(d, printers, "Кухня").findViewById(R.id.device_fiscal_check).getVisibility());

        row(d, printers, "Кухня").findViewById(R.id.device_delete_button).performClick();
        d.waitUntil("deleted", () -> devices.getAllByType(DeviceType.PRINTER).blockingGet().size() == 1);
        d.waitUntil("row gone", () -> !AppDriver.containsText(printers, "Кухня"));
        d.shot(main, "devices");
    }

    /** The LAN scan probes the driver's port on the subnet and stores the one host that answers. */
    @Test
    public void lanScanFindsTheTerminalListeningOnLoopback() throws Exception {
        try (ServerSocket terminal = new ServerSocket(27015, 10, InetAddress.getByName("127.0.0.1"))) {
            AppDriver d = new AppDriver("scan");
            MainActivity main = logIn(d);
            DevicesSettingsFragment screen = openDevices(d, main);
            d.click(screen.getView(), R.id.add_terminal_button);
            DeviceSelectFragment select = childSheet(d, screen, DeviceSelectFragment.class);
            String galtatra = DeviceDriverInfo.TERMINAL_GALTATRA.getName(main);
            row(d, select.getView().findViewById(R.id.device_drivers_list), galtatra).performClick();
            d.idle();
            latestAlert(d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Device found = waitForDevice(d, DeviceType.TERMINAL, galtatra, dev -> dev.getSettingsJson() != null);
            assertTrue(found.getSettingsJson(), found.getSettingsJson().contains("\"ip\":\"127.0.0.1\""));
            assertTrue(found.getSettingsJson(), found.getSettingsJson().contains("\"port\":27015"));

            // with nothing answering, the terminal just added is taken away again
            terminal.close();
            d.click(screen.getView(), R.id.add_terminal_button);
            select = childSheet(d, screen, DeviceSelectFragment.class);
            row(d, select.getView().findViewById(R.id.device_drivers_list), galtatra).performClick();
            d.idle();
            latestAlert(d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            d.waitUntil("nothing found", () -> main.getString(R.string.device_not_found_message).equals(ShadowToast.getTextOfLatestToast()));
            d.waitUntil("added terminal removed", () -> devices.getAllByType(DeviceType.TERMINAL).blockingGet().size() == 1);
        }
    }

    /** One settings screen of each driver: it opens with the stored JSON and hands back the edits. */
    @Test
    public void eachDeviceSettingsScreenEditsItsStoredSettings() {
        AppDriver d = new AppDriver("device-settings");
        Case[] cases = {
                new Case(DeviceDriverInfo.PRINTER_OBNOLOR, DeviceType.PRINTER, ObnolorPrintSettingsActivity.class,
                        "{\"connectionType\":\"TCP\",\"ip\":\"127.0.0.1\",\"port\":7778,\"baudRate\":115200}", R.id.ip_field, "127.0.0.1",
                        a -> setText(a, R.id.baud_rate_field, "быстро"), "\"baudRate\":4800"),
                new Case(DeviceDriverInfo.PRINTER_WEB_KASSA, DeviceType.PRINTER, WebKassaSettingsActivity.class,
                        "{\"apiUrl\":\"http://127.0.0.1:1\",\"login\":\"kassir\",\"password\":\"p\",\"kassaId\":\"K-1\"}", R.id.login_field, "kassir",
                        a -> setText(a, R.id.kassa_id_field, "K-2"), "\"kassaId\":\"K-2\""),
                new Case(DeviceDriverInfo.PRINTER_TITAN, DeviceType.PRINTER, TitanSettingsActivity.class,
                        "{\"apiUrl\":\"http://127.0.0.1\",\"port\":8080,\"login\":\"service\"}", R.id.port_field, "8080",
                        a -> setText(a, R.id.port_field, ""), "\"port\":80,"),
                new Case(DeviceDriverInfo.PRINTER_FOCUS_NFE, DeviceType.PRINTER, FocusNfeSettingsActivity.class,
                        "{\"isTestEnvironment\":false,\"modalidadeFrete\":\"9\",\"presencaComprador\":\"1\"}", R.id.modalidade_frete_type, "Sem frete",
                        a -> ((CompoundButton) a.findViewById(R.id.is_test_environment)).setChecked(true), "\"isTestEnvironment\":true"),
                new Case(DeviceDriverInfo.TERMINAL_GALTATRA, DeviceType.TERMINAL, GaltatraSettingsActivity.class,
                        "{\"connectionType\":\"TCP\",\"ip\":\"127.0.0.1\",\"port\":27015,\"terminalId\":\"77\"}", R.id.tid_field, "77",
                        a -> { setText(a, R.id.tid_field, ""); setText(a, R.id.currency_code_field, ""); },
                        "\"currencyCode\":\"643\""),
                new Case(DeviceDriverInfo.TERMINAL_SBER, DeviceType.TERMINAL, SberSettingsActivity.class,
                        "{\"ip\":\"127.0.0.1\",\"port\":8888,\"connectionType\":\"TCP\",\"infTimeout\":90}", R.id.inf_timeout_field, "90",
                        a -> setText(a, R.id.inf_timeout_field, "долго"), "\"infTimeout\":60"),
                new Case(DeviceDriverInfo.TERMINAL_UCS, DeviceType.TERMINAL, UcsSettingsActivity.class,
                        "{\"ip\":\"127.0.0.1\",\"port\":4001,\"terminalId\":5}", R.id.tid_field, "5",
                        a -> setText(a, R.id.tid_field, "1234567890"), "\"terminalId\":1234567890"),
                new Case(DeviceDriverInfo.TERMINAL_INGENICO, DeviceType.TERMINAL, ArcusSettingsActivity.class,
                        "{\"connectionType\":\"TCP\",\"port\":8888}", R.id.port_field, "8888",
                        a -> { setText(a, R.id.port_field, "9000"); ((CompoundButton) a.findViewById(R.id.use_void_advice)).setChecked(true); },
                        "\"port\":9000,\"isUseVoidAdvice\":true"),
                new Case(DeviceDriverInfo.TERMINAL_SUMUP, DeviceType.TERMINAL, SumupSettingsActivity.class,
                        "{\"affiliateKey\":\"A-1\",\"currency\":\"EUR\"}", R.id.key_field, "A-1",
                        a -> setText(a, R.id.key_field, "A-2"), "\"affiliateKey\":\"A-2\""),
                new Case(DeviceDriverInfo.URALPROMBANK_SBP, DeviceType.TERMINAL, UralprombankSbpSettingsActivity.class,
                        "{\"apiUrl\":\"https://127.0.0.1:9443\",\"token\":\"t\",\"merchantId\":\"MA-1\"}", R.id.merchant_id_field, "MA-1",
                        a -> setText(a, R.id.token_field, "t-2"), "\"token\":\"t-2\""),
                new Case(DeviceDriverInfo.PROSEGUR_CASH, DeviceType.TERMINAL, ProsegurSettingsActivity.class,
                        "{\"ip\":\"127.0.0.1\",\"port\":1,\"login\":\"l\",\"password\":\"p\",\"deviceId\":\"D\",\"currency\":\"EUR\"}", R.id.device_id_field, "D",
                        a -> setText(a, R.id.port_field, ""), "\"port\":44332"),
                new Case(DeviceDriverInfo.SCALES_POS2, DeviceType.SCALE, ObnolorScalesSettingsActivity.class,
                        "{\"connectionType\":\"UDP\",\"ip\":\"127.0.0.1\",\"port\":5001}", R.id.port_field, "5001",
                        a -> setText(a, R.id.ip_field, "127.0.0.2"), "\"ip\":\"127.0.0.2\""),
                new Case(DeviceDriverInfo.SCALES_CAS, DeviceType.SCALE, CasScalesSettingsActivity.class,
                        "{\"protocolType\":\"CAS_M_PC\",\"deviceAddress\":\"1027:24577\"}", R.id.usb_device_complete_text_view, "1027:24577",
                        a -> pick(a.findViewById(R.id.protocol_type_complete_text_view), 2), "\"protocolType\":\"CAS_M_STABILIZATION\""),
        };
        for (Case c : cases) {
            devices.insert(device(c.driver, c.type, c.driver.name(), c.json)).blockingAwait();
        }
        devices.insert(device(DeviceDriverInfo.TERMINAL_SMART_SKY, DeviceType.TERMINAL, "SmartSky", null)).blockingAwait();
        MainActivity main = logIn(d);
        DevicesSettingsFragment screen = openDevices(d, main);

        for (Case c : cases) {
            int listId = c.type == DeviceType.PRINTER ? R.id.printers_list : c.type == DeviceType.TERMINAL ? R.id.terminal_list : R.id.scales_list;
            row(d, screen.getView().findViewById(listId), c.driver.name()).performClick();
            Activity settings = d.follow(c.screen);
            d.shot(settings, c.driver.name().toLowerCase());
            assertEquals(c.driver.name(), c.shown, AppDriver.text(settings.getWindow().getDecorView(), c.shownId));
            c.edit.accept(settings);
            returnSettings(d, main, settings);
            waitForDevice(d, c.type, c.driver.name(), dev -> dev.getSettingsJson().contains(c.expected));
        }

        // SmartSky has nothing to set: a row without settings is "not configured"; the row saves
        // empty settings at once, and its screen returns them
        View smartSkyRow = row(d, screen.getView().findViewById(R.id.terminal_list), "SmartSky");
        assertTrue(AppDriver.containsText(smartSkyRow, main.getString(R.string.device_not_configured)));
        smartSkyRow.performClick();
        waitForDevice(d, DeviceType.TERMINAL, "SmartSky", dev -> "{}".equals(dev.getSettingsJson()));
        SmartSkySettingsActivity smartSky = d.launch(SmartSkySettingsActivity.class,
                new Intent(main, SmartSkySettingsActivity.class).putExtra("DEVICE_SETTINGS", "{}"));
        d.shot(smartSky, "smart_sky");
        smartSky.onBackPressed();
        assertEquals("{}", shadowOf(smartSky).getResultIntent().getStringExtra("DEVICE_SETTINGS"));
    }

    /** The Obnolor printer's Bluetooth picker stores the paired device's hardware address. */
    @Test
    public void obnolorBluetoothPickerStoresThePairedDeviceAddress() {
        shadowOf(App.INSTANCE).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice paired = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(paired).setName("Printer");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(paired)));
        devices.insert(device(DeviceDriverInfo.PRINTER_OBNOLOR, DeviceType.PRINTER, "Obnolor BT",
                "{\"connectionType\":\"BLUETOOTH\"}")).blockingAwait();
        AppDriver d = new AppDriver("obnolor-bluetooth");
        MainActivity main = logIn(d);
        DevicesSettingsFragment screen = openDevices(d, main);
        row(d, screen.getView().findViewById(R.id.printers_list), "Obnolor BT").performClick();
        ObnolorPrintSettingsActivity settings = d.follow(ObnolorPrintSettingsActivity.class);
        AutoCompleteTextView picker = settings.findViewById(R.id.bluetooth_device_complete_text_view);
        picker.performClick();
        pick(picker, 0);
        returnSettings(d, main, settings);
        waitForDevice(d, DeviceType.PRINTER, "Obnolor BT", dev -> dev.getSettingsJson().contains("\"deviceAddress\":\"00:11:22:33:44:55\""));
    }

    /** The ATOL driver's connection screen sets the register's address, which the device keeps. */
    @Test
    public void atolConnectionSettingsSetTheRegisterAddress() {
        devices.insert(device(DeviceDriverInfo.PRINTER_ATOL, DeviceType.PRINTER, "АТОЛ",
                "{\"Port\":2,\"IPAddress\":\"127.0.0.2\",\"IPPort\":5555}")).blockingAwait();
        AppDriver d = new AppDriver("atol-settings");
        MainActivity main = logIn(d);
        RecyclerView printers = openDevices(d, main).getView().findViewById(R.id.printers_list);
        row(d, printers, "АТОЛ").performClick();
        SettingsActivity atol = d.follow(SettingsActivity.class);
        d.shot(atol, "atol");
        ((EditText) atol.getWindow().getDecorView().findViewWithTag("IPAddress")).setText("127.0.0.1");
        d.click(atol.getWindow().getDecorView(), android.R.id.button1);
        assertTrue(atol.isFinishing());
        shadowOf(main).receiveResult(atol.getIntent(), shadowOf(atol).getResultCode(), shadowOf(atol).getResultIntent());
        Device stored = waitForDevice(d, DeviceType.PRINTER, "АТОЛ", dev -> dev.getSettingsJson().contains("\"IPAddress\":\"127.0.0.1\""));
        assertTrue(stored.getSettingsJson(), stored.getSettingsJson().contains("\"IPPort\":5555"));
        d.waitUntil("described", () -> AppDriver.containsText(printers, "127.0.0.1:5555"));
    }

    /** MSPOS registration and FN operations go to the fiscal core; the core's state gates them. */
    @Test
    public void msposRegistersTheFiscalCoreAndRefusesASecondRegistration() {
        FiscalCoreService.Core core = msposWithANewCore();
        AppDriver d = new AppDriver("mspos");
        MainActivity main = logIn(d);
        DevicesSettingsFragment screen = openDevices(d, main);
        row(d, screen.getView().findViewById(R.id.printers_list), "MSPOS").performClick();
        MsposSettingsActivity mspos = d.follow(MsposSettingsActivity.class);
        d.shot(mspos, "mspos");
        assertEquals(View.GONE, mspos.findViewById(R.id.button_fn_reset).getVisibility());

        d.click(mspos.getWindow().getDecorView(), R.id.button_reg);
        MsposRegActivity reg = d.follow(MsposRegActivity.class);
        View form = reg.getWindow().getDecorView();
        d.waitUntil("serial read from the core", () -> "0000000001".equals(AppDriver.text(form, R.id.serialField)));
        setText(reg, R.id.regNumField, "0000000001012345");
        setText(reg, R.id.taxIdField, "7701234567");
        setText(reg, R.id.orgNameField, "ООО Пекарня");
        ((CompoundButton) reg.findViewById(R.id.isSimplifiedField)).setChecked(true);
        d.shot(reg, "mspos-reg");
        d.click(form, R.id.button_reg);
        d.waitUntil("registered", () -> reg.isFinishing());
        assertEquals(3, core.FNGetState(null));
        assertEquals("7701234567", core.GetTaxId(null));
        assertEquals(2, core.GetTaxation(null));

        d.click(mspos.getWindow().getDecorView(), R.id.button_reg);
        d.waitUntil("second registration refused",
                () -> "ККТ не готова к регистрации".equals(ShadowToast.getTextOfLatestToast()));

        d.click(mspos.getWindow().getDecorView(), R.id.button_fn_close);
        latestAlert(d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.waitUntil("FN archive closed", () -> core.FNGetState(null) == 7);
    }

    /** A registration correction resubmits the gambling and lottery flags and the OISM host the core holds. */
    @Test
    public void msposCorrectionKeepsTheGamblingAndLotteryFlags() throws Exception {
        FiscalCoreService.Core core = msposWithANewCore();
        AppDriver d = new AppDriver("mspos-correction");
        MainActivity main = logIn(d);
        DevicesSettingsFragment screen = openDevices(d, main);
        row(d, screen.getView().findViewById(R.id.printers_list), "MSPOS").performClick();
        MsposSettingsActivity mspos = d.follow(MsposSettingsActivity.class);

        d.click(mspos.getWindow().getDecorView(), R.id.button_reg);
        MsposRegActivity reg = d.follow(MsposRegActivity.class);
        View form = reg.getWindow().getDecorView();
        d.waitUntil("serial read from the core", () -> "0000000001".equals(AppDriver.text(form, R.id.serialField)));
        setText(reg, R.id.regNumField, "0000000001012345");
        setText(reg, R.id.taxIdField, "7701234567");
        ((CompoundButton) reg.findViewById(R.id.gamblingField)).setChecked(true);
        ((CompoundButton) reg.findViewById(R.id.lotteryField)).setChecked(true);
        setText(reg, R.id.oismHostField, "127.0.0.1");
        d.click(form, R.id.button_reg);
        d.waitUntil("registered", () -> reg.isFinishing());

        d.click(mspos.getWindow().getDecorView(), R.id.button_correct_reg);
        MsposRegActivity correction = d.follow(MsposRegActivity.class);
        View correctionForm = correction.getWindow().getDecorView();
        d.waitUntil("registration read from the core", () -> "7701234567".equals(AppDriver.text(correctionForm, R.id.taxIdField)));
        pick(correction.findViewById(R.id.correctReasonCompleteTextView), 4);
        d.click(correctionForm, R.id.button_reg);
        d.waitUntil("corrected", () -> correction.isFinishing());
        assertEquals(2, core.FNGetRegistrationsMade(null));
        assertEquals("1", core.GetRegistrationParameter(2, 1193, null));
        assertEquals("1", core.GetRegistrationParameter(2, 1126, null));
        assertEquals("127.0.0.1", core.GetOismHost(null));
    }

    // ------------------------------------------------------------------------------ helpers ----

    private static final class Case {
        final DeviceDriverInfo driver;
        final DeviceType type;
        final Class<? extends Activity> screen;
        final String json;
        final int shownId;
        final String shown;
        final Consumer<Activity> edit;
        final String expected;

        Case(DeviceDriverInfo driver, DeviceType type, Class<? extends Activity> screen, String json, int shownId, String shown,
             Consumer<Activity> edit, String expected) {
            this.driver = driver;
            this.type = type;
            this.screen = screen;
            this.json = json;
            this.shownId = shownId;
            this.shown = shown;
            this.edit = edit;
            this.expected = expected;
        }
    }

    /** A stored device, switched off so that no driver starts for it while its screen is used. */
    private static Device device(DeviceDriverInfo driver, DeviceType type, String name, String json) {
        Device device = new Device();
        device.setEnabled(false);
        device.setId(UUID.randomUUID().toString());
        device.setDeviceDriverInfo(driver);
        device.setType(type);
        device.setName(name);
        device.setSettingsJson(json);
        return device;
    }

    private MainActivity logIn(AppDriver d) {
        d.launch(ru.evvitra.pos.ui.splash.SplashActivity.class);
        RegActivity reg = d.follow(RegActivity.class);
        d.click(reg.findViewById(R.id.container), R.id.button_link);
        d.typePin(d.screen(reg, LinkFragment.class).getView(), "1234");
        LoginActivity login = d.follow(LoginActivity.class);
        SearchUsersFragment search = d.screen(login, SearchUsersFragment.class);
        ((EditText) search.getView().findViewById(R.id.search_field)).setText("Петров");
        RecyclerView users = search.getView().findViewById(R.id.recycler_view);
        d.waitUntil("staff found", () -> users.getAdapter().getItemCount() > 0 && users.findViewHolderForAdapterPosition(0) != null);
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.typePin(d.screen(login, AuthUsersFragment.class).getView(), "2222");
        return d.follow(MainActivity.class);
    }

    private static void openDrawerItem(AppDriver d, Activity main, NavigationItem item) {
        RecyclerView list = main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        int position = ((FastAdapter<?>) list.getAdapter()).getPosition(item.getId());
        list.scrollToPosition(position);
        d.waitUntil("drawer row " + item, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        d.idle();
    }

    private DevicesSettingsFragment openDevices(AppDriver d, MainActivity main) {
        openDrawerItem(d, main, NavigationItem.DEVICE_SETTINGS);
        return d.screen(main, DevicesSettingsFragment.class);
    }

    private static void choose(ListPreference preference, String value) {
        assertTrue(Arrays.asList(preference.getEntryValues()).contains(value));
        if (preference.callChangeListener(value)) preference.setValue(value);
    }

    /** A sheet the screen shows from its own child fragment manager. */
    private static <T extends DialogFragment> T childSheet(AppDriver d, Fragment parent, Class<T> cls) {
        Object[] found = new Object[1];
        d.waitUntil(cls.getSimpleName() + " shown", () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return cls.cast(found[0]);
    }

    /** The row of the list that shows this text, once the list has laid it out. */
    private static View row(AppDriver d, RecyclerView list, String text) {
        View[] found = new View[1];
        d.waitUntil("row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.containsText(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static AlertDialog latestAlert(AppDriver d) {
        d.waitUntil("dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The person picks the item at this position from the dropdown. */
    private static void pick(AutoCompleteTextView view, int position) {
        ListView list = new ListView(view.getContext());
        list.setAdapter(view.getAdapter());
        view.getOnItemClickListener().onItemClick(list, null, position, position);
        view.setText(String.valueOf(view.getAdapter().getItem(position)), false);
    }

    /** An MSPOS printer whose fiscal core app is installed, with a new FN and the day closed. */
    private FiscalCoreService.Core msposWithANewCore() {
        FiscalCoreService.Core core = FiscalCoreService.core();
        if (core.GetDayState(null) != FiscalCoreService.DAY_CLOSED) {
            try {
                core.CloseDay("test", null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        core.FNResetDebug(null);
        // the fiscal core app is installed: the driver's bind reaches its stand-in
        ComponentName fiscalCore = new ComponentName("com.multisoft.drivers.fiscalcore", "com.multisoft.fiscalcore");
        shadowOf(App.INSTANCE).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.multisoft.drivers.fiscalcore.IFiscalCore").setPackage(fiscalCore.getPackageName()).setComponent(fiscalCore),
                fiscalCore, Robolectric.setupService(FiscalCoreService.class).onBind(new Intent()));
        devices.insert(Device.createMsposPrinterDefault()).blockingAwait();
        return core;
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Back on the settings screen hands its result to the device screen that opened it. */
    private static void returnSettings(AppDriver d, FragmentActivity main, Activity settings) {
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        d.idle();
    }

    private Device waitForDevice(AppDriver d, DeviceType type, String name, java.util.function.Predicate<Device> condition) {
        Device[] found = new Device[1];
        d.waitUntil(name + " stored", () -> {
            List<Device> list = devices.getAllByType(type).blockingGet();
            for (Device device : list) {
                if (name.equals(device.getName()) && condition.test(device)) {
                    found[0] = device;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return found[0];
    }
}
