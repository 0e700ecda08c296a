package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.events.DoNeUpdateEvent;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.alerts.feedback.FeedbackFragment;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeFragment;
import ru.evvitra.pos.ui.block.BlockActivity;
import ru.evvitra.pos.ui.help.HelpFragment;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment;
import ru.evvitra.pos.ui.login.recent.RecentUsersFragment;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.obnovka.AppUpdateActivity;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivity;
import ru.evvitra.pos.ui.reg.RegActivity;
import ru.evvitra.pos.ui.reg.link.LinkFragment;
import ru.evvitra.pos.ui.reg.lobby.LobbyFragment;
import ru.evvitra.pos.ui.reg.signup.SignUpFragment;
import ru.evvitra.pos.ui.splash.SplashActivity;
import standin.backend.BackendServer;

/**
 * The start as Android runs it: the real App from the manifest, then the launcher SplashActivity,
 * against the back-end stand-in on loopback. Every screen reached is saved under
 * target/screenshots/. Run with: mvn -B test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class StartTest {

    private BackendServer server;
    private PreferencesHelper prefs;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        prefs = App.INSTANCE.getComponent().preferencesHelper();
        prefs.setApiServer(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        // Each test runs a new App in this JVM where a device would start a new process: the
        // default bus goes with it, so an earlier App's services don't take the next test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Splash, registration lobby, then the link screen. */
    private LinkFragment openLink(AppDriver d) {
        SplashActivity splash = d.launch(SplashActivity.class);
        assertTrue(splash.isFinishing());
        RegActivity reg = d.follow(RegActivity.class);
        d.screen(reg, LobbyFragment.class);
        d.shot(reg, "lobby");
        d.click(reg.findViewById(R.id.container), R.id.button_link);
        LinkFragment link = d.screen(reg, LinkFragment.class);
        d.shot(reg, "link");
        return link;
    }

    /** Splash, registration lobby, link by the device PIN, then login. */
    private LoginActivity linkDevice(AppDriver d, String devicePin) {
        d.typePin(openLink(d).getView(), devicePin);
        return d.follow(LoginActivity.class);
    }

    /** Finds the staff member by name on the login screen and enters the PIN. */
    private AuthUsersFragment pickUser(AppDriver d, LoginActivity login, String name) {
        SearchUsersFragment search = d.screen(login, SearchUsersFragment.class);
        ((EditText) search.getView().findViewById(R.id.search_field)).setText(name);
        RecyclerView list = search.getView().findViewById(R.id.recycler_view);
        d.waitUntil("staff found", () -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        d.shot(login, "search");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return d.screen(login, AuthUsersFragment.class);
    }

    private MainActivity logIn(AppDriver d, String name, String pin) {
        LoginActivity login = linkDevice(d, "1234");
        AuthUsersFragment auth = pickUser(d, login, name);
        d.typePin(auth.getView(), pin);
        return d.follow(MainActivity.class);
    }

    @Test
    public void newDeviceLinksByPinAndLandsOnLogin() {
        AppDriver d = new AppDriver("link");
        LoginActivity login = linkDevice(d, "1234");
        d.screen(login, SearchUsersFragment.class);
        d.shot(login, "login");
        assertEquals("dev-1", prefs.getDeviceCode());
        assertTrue(AppDriver.text(login.getWindow().getDecorView(), R.id.account_info).contains("dev-1"));
    }

    @Test
    public void linkWithAWrongPinShowsTheServersRefusal() {
        AppDriver d = new AppDriver("link-refused");
        d.typePin(openLink(d).getView(), "0000");
        d.waitUntil("refusal shown", () -> "Неверный PIN-код".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signUpRegistersDeviceAndOpensMain() {
        AppDriver d = new AppDriver("signup");
        RegActivity reg = d.launch(SplashActivity.class) != null ? d.follow(RegActivity.class) : null;
        d.screen(reg, LobbyFragment.class);
        d.click(reg.findViewById(R.id.container), R.id.button_sign_up);
        View form = d.screen(reg, SignUpFragment.class).getView();
        ((EditText) form.findViewById(R.id.fio_field)).setText("Смирнова Мария");
        ((EditText) form.findViewById(R.id.phone_field)).setText("9161234567");
        ((EditText) form.findViewById(R.id.email_field)).setText("maria@example.org");
        d.shot(reg, "signup");
        d.click(form, R.id.button_reg);
        MainActivity main = d.follow(MainActivity.class);
        d.shot(main, "main");
        assertTrue(server.json("staff").contains("maria@example.org"));
    }

    @Test
    public void loginRefusesWrongPinThenOpensFirstScreenOfTheRole() {
        AppDriver d = new AppDriver("login");
        LoginActivity login = linkDevice(d, "1234");
        AuthUsersFragment auth = pickUser(d, login, "Иван");
        d.typePin(auth.getView(), "0000");
        d.waitUntil("wrong PIN refused", () -> login.getString(R.string.invalid_pin_message).equals(ShadowToast.getTextOfLatestToast()));
        d.shot(login, "pin-refused");
        assertEquals("", AppDriver.text(auth.getView(), R.id.pin_entry));
        d.typePin(auth.getView(), "1111");
        MainActivity main = d.follow(MainActivity.class);
        // The cashier's role has sales only: the sale screen opens, the drawer offers sales, the
        // shift and the items without a permission check.
        d.waitUntil("sale screen", () -> currentScreen(main) != null && currentScreen(main).getClass().getSimpleName().endsWith("SaleFragment"));
        d.shot(main, "sale");
        assertEquals(Arrays.asList(NavigationItem.SHIFT, NavigationItem.NOTIFICATIONS, NavigationItem.SALES,
                NavigationItem.EXPIRES, NavigationItem.INVENTORY), drawerItems(main));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndExitReturnsToLogin() {
        AppDriver d = new AppDriver("drawer");
        MainActivity main = logIn(d, "Петров", "2222");
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        drawer.openDrawer(GravityCompat.START, false);
        d.waitUntil("drawer open", () -> drawer.isDrawerOpen(GravityCompat.START));
        d.shot(main, "drawer");
        List<NavigationItem> items = drawerItems(main);
        assertTrue(items.containsAll(Arrays.asList(NavigationItem.SHIFT, NavigationItem.JOURNAL, NavigationItem.SETTINGS, NavigationItem.DEVICE_SETTINGS)));
        for (NavigationItem item : items) {
            Object before = currentScreen(main);
            clickDrawerItem(d, main, item);
            d.waitUntil(item + " opened", () -> currentScreen(main) != before || openSheet(main) != null);
            DialogFragment sheet = openSheet(main);
            if (sheet != null) {
                d.shot(sheet.getDialog(), item.name().toLowerCase());
                sheet.dismiss();
                d.idle();
            } else {
                d.shot(main, item.name().toLowerCase());
            }
        }
        clickDrawerItem(d, main, NavigationItem.EXIT);
        LoginActivity login = d.follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(null, App.INSTANCE.getComponent().authService().getCurrentUser());
        // The staff member who just worked is offered first.
        RecentUsersFragment recent = d.screen(login, RecentUsersFragment.class);
        d.waitUntil("recent staff", () -> AppDriver.containsText(recent.getView(), "Петров"));
        d.shot(login, "login");
    }

    @Test
    public void forbiddenAnswerOpensBlockScreenUntilTheServerAnswersWell() {
        AppDriver d = new AppDriver("block");
        linkDevice(d, "5678");
        BlockActivity block = d.follow(BlockActivity.class);
        d.shot(block, "blocked");
        assertEquals("Касса заблокирована", AppDriver.text(block.getWindow().getDecorView(), R.id.title));
        // Coming back to the screen asks the server again; while it still refuses, the block stays.
        d.resume(block);
        for (int i = 0; i < 40; i++) d.step();
        Intent next;
        while ((next = org.robolectric.Shadows.shadowOf(d.app).getNextStartedActivity()) != null) {
            assertEquals(BlockActivity.class.getName(), next.getComponent().getClassName());
        }
        server.device("dev-2").remove("blocked");
        d.resume(block);
        d.follow(SplashActivity.class);
        assertFalse(App.INSTANCE.getComponent().authService().isBlocked());
    }

    @Test
    public void blockingUpdateOpensTheUpdatePrompt() {
        AppDriver d = new AppDriver("update");
        logIn(d, "Иван", "1111");
        server.state().add("version_update", JsonParser.parseString(
                "{\"importance\":\"BLOCK\",\"version\":{\"id\":2,\"version\":\"0.9.1.0\",\"download_url\":\"https://store.example/app\"}}"));
        EventBus.getDefault().post(new DoNeUpdateEvent());
        AppUpdateActivity update = d.follow(AppUpdateActivity.class);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        d.shot(dialog, "update");
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.cancel_button).getVisibility());
        assertEquals("0.9.1.0", AppDriver.text(dialog.getWindow().getDecorView(), R.id.version));
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    @Test
    public void onboardingShowsFourPagesThenCloses() {
        AppDriver d = new AppDriver("onboarding");
        OnBoardingActivity onboarding = d.launch(OnBoardingActivity.class);
        ViewPager pager = onboarding.findViewById(R.id.pager);
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pager.getCurrentItem());
            d.shot(onboarding, "page" + (page + 1));
            d.click(onboarding.getWindow().getDecorView(), R.id.nextStepButton);
        }
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void helpShowsDeviceInfoAndSendsLogs() {
        AppDriver d = new AppDriver("help");
        MainActivity main = logIn(d, "Иван", "1111");
        clickDrawerItem(d, main, NavigationItem.HELP);
        HelpFragment help = d.screen(main, HelpFragment.class);
        View view = help.getView();
        d.waitUntil("device info", () -> AppDriver.text(view, R.id.info_field).contains(main.getString(R.string.help_android_version)));
        RecyclerView files = view.findViewById(R.id.files_list);
        d.waitUntil("log files listed", () -> files.getAdapter().getItemCount() > 0);
        d.shot(main, "help");
        assertEquals("dev-1", AppDriver.text(view, R.id.device_code_field));
        d.click(view, R.id.send_logs_button);
        d.waitUntil("logs uploaded", () -> server.state().getAsJsonArray("uploads").size() > 0);
    }

    @Test
    public void fnAlertLeadsToFeedbackThatReachesSupport() {
        AppDriver d = new AppDriver("alerts");
        MainActivity main = logIn(d, "Иван", "1111");
        prefs.setLastFnWarningsText("Ресурс ФН заканчивается");
        main.sendBroadcast(new Intent(AlertHelpMeFragment.ALERT_HELP_ME_ACTION).setPackage(main.getPackageName()));
        AlertHelpMeFragment alert = d.sheet(main, AlertHelpMeFragment.class);
        assertTrue(AppDriver.containsText(alert.getView(), "Ресурс ФН заканчивается"));
        d.shot(alert.getDialog(), "fn-alert");
        d.click(alert.getView(), R.id.button_help_me);
        FeedbackFragment feedback = d.sheet(main, FeedbackFragment.class);
        ((EditText) feedback.getView().findViewById(R.id.phone_field)).setText("+79001112233");
        d.shot(feedback.getDialog(), "feedback");
        d.click(feedback.getView(), R.id.button_help_me);
        d.waitUntil("request received", () -> server.state().getAsJsonArray("help_me").size() > 0);
        JsonObject sent = server.state().getAsJsonArray("help_me").get(0).getAsJsonObject();
        assertTrue(sent.toString().contains("Ресурс ФН заканчивается"));
        assertTrue(sent.toString().contains("+79001112233"));
    }

    @Test
    public void mainScreenTakesScreenshotsWarnsOfALostPrinterAndReadsTheScanner() {
        AppDriver d = new AppDriver("main");
        MainActivity main = logIn(d, "Иван", "1111");
        // The server asks for a picture of the screen: it is taken and uploaded.
        main.sendBroadcast(new Intent(MainActivity.TAKE_SCREENSHOT_ACTION).setPackage(main.getPackageName()));
        d.waitUntil("screenshot uploaded", () -> server.json("uploads").contains("save-screenshots"));
        // The print service lost a printer: the cashier is told which one.
        Device printer = new Device();
        printer.setId("printer-1");
        printer.setName("Принтер на кассе");
        printer.setType(DeviceType.PRINTER);
        printer.setDeviceDriverInfo(DeviceDriverInfo.PRINTER_ESC_POS);
        printer.setSettingsJson("{}");
        App.INSTANCE.getComponent().deviceRepository().insert(printer).blockingAwait();
        main.sendBroadcast(new Intent(MainActivity.SHOW_PRINTER_CONNECTION_LOST_DIALOG_ACTION)
                .putExtra("DEVICE_ID_EXTRA", "printer-1").setPackage(main.getPackageName()));
        d.waitUntil("printer dialog", () -> ShadowDialog.getLatestDialog() != null
                && AppDriver.containsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Принтер на кассе"));
        d.shot(ShadowDialog.getLatestDialog(), "printer-lost");
        ShadowDialog.getLatestDialog().dismiss();
        // A keyboard-wedge scanner types the code and Enter: the product goes into the receipt.
        d.waitUntil("catalogue synced", () -> prefs.getLastSuccessSyncTime() > 0);
        for (char c : "4600000000017".toCharArray()) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        d.waitUntil("scanned product in the receipt", () -> App.INSTANCE.getComponent().kassaService().getCurrentCart()
                .getPositionsList().stream().anyMatch(p -> "Латте".equals(p.getName())));
    }

    // -------------------------------------------------------------------- drawer helpers ----

    private static Fragment currentScreen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static DialogFragment openSheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView drawerList(Activity main) {
        return main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
    }

    /** The navigation items of the drawer's list, in order (sections and footer left out). */
    private static List<NavigationItem> drawerItems(Activity main) {
        FastAdapter<?> adapter = (FastAdapter<?>) drawerList(main).getAdapter();
        List<NavigationItem> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NavigationItem item = NavigationItem.fromId(((IDrawerItem<?, ?>) adapter.getItem(i)).getIdentifier());
            if (item != null && ((IDrawerItem<?, ?>) adapter.getItem(i)).isSelectable()) items.add(item);
        }
        return items;
    }

    private static void clickDrawerItem(AppDriver d, Activity main, NavigationItem item) {
        String title = main.getString(item.getNameResId());
        RecyclerView list = drawerList(main);
        FastAdapter<?> adapter = (FastAdapter<?>) list.getAdapter();
        int position = adapter.getPosition(item.getId());
        if (position >= 0) {
            list.scrollToPosition(position);
            d.waitUntil("drawer row " + title, () -> list.findViewHolderForAdapterPosition(position) != null);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else {
            ViewGroup footer = main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_sticky_footer);
            for (int i = 0; i < footer.getChildCount(); i++) {
                if (AppDriver.containsText(footer.getChildAt(i), title)) footer.getChildAt(i).performClick();
            }
        }
        d.idle();
    }
}
