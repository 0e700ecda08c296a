package ru.evvitra.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.ForbiddenErrorRes;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.block.BlockActivity;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.main.MainMvpView;
import ru.evvitra.pos.ui.main.MainPresenter;
import ru.evvitra.pos.ui.main.MainPresenter_Factory;
import ru.evvitra.pos.ui.reg.RegActivity;
import ru.evvitra.pos.ui.splash.SplashActivity;

/**
 * The rules the start rests on: where the launcher sends the device, which screen a session
 * opens on, and the cashier PIN that kiosk-only users must enter before using the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    private final ApplicationComponent component = App.INSTANCE.getComponent();
    private final PreferencesHelper prefs = component.preferencesHelper();
    private final AuthService auth = component.authService();

    private String splashTarget() {
        new AppDriver("routing").launch(SplashActivity.class);
        return shadowOf(App.INSTANCE).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashRoutesBlockedUnlinkedNoSessionAndSession() {
        assertEquals(RegActivity.class.getName(), splashTarget());
        prefs.setApiToken("api-token");
        assertEquals(LoginActivity.class.getName(), splashTarget());
        auth.startUserSession(user("u-1", "1111"));
        assertEquals(MainActivity.class.getName(), splashTarget());
        prefs.setAccessError(ForbiddenErrorRes.createDefault());
        assertEquals(BlockActivity.class.getName(), splashTarget());
    }

    @Test
    public void firstScreenFollowsDeviceTypeAndPermissions() {
        assertEquals("HELP root, HELP", start(null));
        assertEquals("MAIN root null, SALES", start(user("u", "1", "tablet_sales")));
        assertEquals("PRODUCTION_PLAN root, PRODUCTION_PLAN", start(user("u", "1", "tablet_production_plan")));
        assertEquals("MAIN root PRODUCED, PRODUCED", start(user("u", "1", "tablet_produced")));
        assertEquals("KIOSK root, KIOSK", start(user("u", "1", "tablet_kiosk")));
        assertEquals("SHIFT root, SHIFT", start(user("u", "1", "tablet_journal")));
        prefs.setMkDeviceType(MkDeviceType.MENU_BOARD);
        assertEquals("TV_BOARD root, drawer off", start(user("u", "1", "tablet_sales")));
    }

    @Test
    public void kioskOnlyUserEntersCashierPinBeforeDrawerNavigation() {
        RecordingView view = new RecordingView();
        MainPresenter<MainMvpView> presenter = presenter(view, user("k", "4321", "tablet_kiosk"));
        presenter.onDrawerItemClick(NavigationItem.JOURNAL);
        assertEquals("pin JOURNAL", view.last());
        presenter.onPinDialogOkClick(NavigationItem.JOURNAL, "0000");
        assertTrue(view.last().startsWith("message Неверн"));
        presenter.onPinDialogOkClick(NavigationItem.JOURNAL, "4321");
        assertEquals("JOURNAL root", view.last());

        presenter = presenter(view, user("k", "4321", "tablet_kiosk", "tablet_sales", "tablet_journal"));
        presenter.onDrawerItemClick(NavigationItem.JOURNAL);
        assertEquals("JOURNAL root", view.last());
    }

    private String start(User user) {
        RecordingView view = new RecordingView();
        presenter(view, user).onViewInitialized();
        return String.join(", ", view.events);
    }

    private MainPresenter<MainMvpView> presenter(RecordingView view, User user) {
        auth.closeSession();
        if (user != null) auth.startUserSession(user);
        MainPresenter<MainMvpView> presenter = MainPresenter_Factory.<MainMvpView>create(CompositeDisposable::new,
                () -> auth, () -> prefs, component::kassaService, component::deviceRepository, component::scannerService).get();
        presenter.onAttach(view);
        return presenter;
    }

    private static User user(String id, String pin, String... slugs) {
        User user = new User();
        user.setId(id);
        user.setName("Кассир " + id);
        user.setKassaPin(pin);
        user.setRoleSlugs(slugs.length == 0 ? Collections.emptyList() : Arrays.asList(slugs));
        return user;
    }

    /** Writes down what the presenter asks of the main screen. */
    private static class RecordingView implements MainMvpView {
        final List<String> events = new ArrayList<>();

        String last() {
            return events.get(events.size() - 1);
        }

        @Override
        public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
            Object docType = params != null ? params.getSerializable("DOC_TYPE_EXTRA") : null;
            events.add(screen + (isRoot ? " root" : "") + (screen == Screen.MAIN ? " " + (docType == DocType.SALE ? null : docType) : ""));
        }

        @Override
        public void disableDrawer() {
            events.add("drawer off");
        }

        @Override
        public void setDrawerCurrentItem(NavigationItem navigationItem) {
            events.add(navigationItem.name());
        }

        @Override
        public void showPinDialog(NavigationItem navigationItem) {
            events.add("pin " + navigationItem);
        }

        @Override
        public void showPrinterConnectionLostDialog(Device device) {
            events.add("printer lost " + device.getName());
        }

        @Override
        public void startLoginActivity() {
            events.add("login");
        }

        @Override
        public void showMessage(String message) {
            events.add("message " + message);
        }

        @Override
        public void showMessage(int resId) {
            events.add("message " + App.INSTANCE.getString(resId));
        }

        @Override
        public void onError(int resId) {
            showMessage(resId);
        }

        @Override
        public void onError(String message) {
            showMessage(message);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void openActivityOnTokenExpire() {
        }

        @Override
        public boolean isNetworkConnected() {
            return true;
        }

        @Override
        public void hideKeyboard() {
        }

        @Override
        public void setToolbar(Toolbar toolbar, boolean enable) {
        }
    }
}
