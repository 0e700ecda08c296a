package ru.evvitra.pos.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.OnScreenshotEvent;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.alerts.help.AlertHelpMeFragment;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.utils.SoundUtils;
import ru.galtatra.connector.lib.PosExchange;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;
import ru.terrakok.cicerone.android.support.SupportAppScreen;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

import timber.log.Timber;

/**
 * Main shell of a session: the screens of the drawer go into R.id.container through Cicerone,
 * bottom sheets open as dialogs. It also receives the broadcasts of the services (screenshot,
 * order sound, help-me alert, messages, lost printer) and passes key presses to the scanner.
 */
public class MainActivity extends BaseActivity implements MainMvpView {

    public static final String TAKE_SCREENSHOT_ACTION = "TAKE_SCREENSHOT_ACTION";
    public static final String PLAY_ORDER_SOUND_ACTION = "PLAY_ORDER_SOUND_ACTION";
    public static final String SHOW_MESSAGE_ACTION = "SHOW_MESSAGE_ACTION";
    public static final String SHOW_PRINTER_CONNECTION_LOST_DIALOG_ACTION = "SHOW_PRINTER_CONNECTION_LOST_DIALOG_ACTION";

    @Inject
    MainMvpPresenter<MainMvpView> mPresenter;

    @Inject
    Cicerone<Router> cicerone;

    @Inject
    AuthService authService;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    MyNavigator appNavigator;

    private Drawer drawer;

    private final SupportAppNavigator fragmentNavigator = new SupportAppNavigator(this, R.id.container);

    /**
     * Screens whose fragment is a dialog (the bottom sheets) are shown over the current screen;
     * every other command goes to the fragment container.
     */
    private final Navigator navigator = commands -> {
        for (Command command : commands) {
            if (command instanceof Forward && ((Forward) command).getScreen() instanceof SupportAppScreen) {
                SupportAppScreen screen = (SupportAppScreen) ((Forward) command).getScreen();
                Fragment fragment = screen.getFragment();
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).show(getSupportFragmentManager(), screen.getScreenKey());
                    continue;
                }
            }
            fragmentNavigator.applyCommands(new Command[]{command});
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case TAKE_SCREENSHOT_ACTION:
                    takeScreenshot();
                    break;
                case PLAY_ORDER_SOUND_ACTION:
                    SoundUtils.playSound(intent.getIntExtra("SOUND_INDEX", 0) == 0 ? SoundUtils.SoundType.ORDER_1 : SoundUtils.SoundType.ORDER_2);
                    break;
                case AlertHelpMeFragment.ALERT_HELP_ME_ACTION:
                    Bundle args = new Bundle();
                    args.putString(AlertHelpMeFragment.ALERT_HELP_ME_TITLE_EXTRA, getString(R.string.fn_alert_title));
                    args.putString(AlertHelpMeFragment.ALERT_HELP_ME_TEXT_EXTRA, preferencesHelper.getLastFnWarningsText());
                    navigateTo(Screen.ALERT_HELP_ME, false, args);
                    break;
                case SHOW_MESSAGE_ACTION:
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle(intent.getStringExtra("TITLE_EXTRA"))
                            .setMessage(intent.getStringExtra("MESSAGE_EXTRA"))
                            .setPositiveButton(R.string.action_ok, null)
                            .show();
                    break;
                case SHOW_PRINTER_CONNECTION_LOST_DIALOG_ACTION:
                    mPresenter.onShowPrinterConnectionLostDialogAction(intent.getStringExtra("DEVICE_ID_EXTRA"));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActivityComponent().inject(this);
        // The Galtatra terminal's cashier dialogs are shown over the screens of this activity.
        PosExchange.SetParameter(PosExchange.ParameterId.FRAGMENT_MANAGER, getSupportFragmentManager());

        IntentFilter filter = new IntentFilter();
        filter.addAction(TAKE_SCREENSHOT_ACTION);
        filter.addAction(PLAY_ORDER_SOUND_ACTION);
        filter.addAction(AlertHelpMeFragment.ALERT_HELP_ME_ACTION);
        filter.addAction(SHOW_MESSAGE_ACTION);
        filter.addAction(SHOW_PRINTER_CONNECTION_LOST_DIALOG_ACTION);
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(false)
                .addDrawerItems(buildDrawerItems().toArray(new IDrawerItem[0]))
                .addStickyDrawerItems(item(NavigationItem.HELP), item(NavigationItem.EXIT))
                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                    NavigationItem navigationItem = NavigationItem.fromId(drawerItem.getIdentifier());
                    if (navigationItem != null) {
                        SoundUtils.beep();
                        mPresenter.onDrawerItemClick(navigationItem);
                    }
                    return false;
                })
                .build();
        mPresenter.onViewInitialized();
    }

    /**
     * SHIFT first, then the main, accounting and settings lists, each item only when the role
     * allows it and, for landscape-only items, in landscape mode.
     */
    private List<IDrawerItem> buildDrawerItems() {
        List<IDrawerItem> items = new ArrayList<>();
        items.add(item(NavigationItem.SHIFT));
        addAllowed(items, NavigationItem.getMainNavigationItems());
        addSection(items, R.string.drawer_section_accounting, NavigationItem.geAccountingNavigationItems());
        addSection(items, R.string.drawer_section_settings, NavigationItem.getSettingsNavigationItems());
        return items;
    }

    private void addSection(List<IDrawerItem> items, int titleResId, List<NavigationItem> sectionItems) {
        List<IDrawerItem> allowed = new ArrayList<>();
        addAllowed(allowed, sectionItems);
        if (allowed.isEmpty()) return;
        items.add(new SectionDrawerItem().withName(titleResId));
        items.addAll(allowed);
    }

    private void addAllowed(List<IDrawerItem> items, List<NavigationItem> navigationItems) {
        boolean landscape = preferencesHelper.isLandscapeMode();
        for (NavigationItem navigationItem : navigationItems) {
            if (navigationItem.isLandscapeOnly() && !landscape) continue;
            if (authService.checkPermission(navigationItem)) {
                items.add(item(navigationItem));
            }
        }
    }

    private PrimaryDrawerItem item(NavigationItem navigationItem) {
        PrimaryDrawerItem item = new PrimaryDrawerItem()
                .withIdentifier(navigationItem.getId())
                .withName(navigationItem.getNameResId())
                .withIcon(navigationItem.getIconResId());
        // Most items have an empty description: it is left out so the name stays centred.
        if (!getString(navigationItem.getDescriptionResId()).isEmpty()) {
            item.withDescription(navigationItem.getDescriptionResId());
        }
        return item;
    }

    @Override
    protected void onResume() {
        super.onResume();
        cicerone.getNavigatorHolder().setNavigator(navigator);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cicerone.getNavigatorHolder().removeNavigator();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            mPresenter.onDispatchKeyEvent(event.getKeyCode(), event.getUnicodeChar());
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
        appNavigator.navigateTo(screen, isRoot, params);
    }

    /**
     * The screen's toolbar becomes the action bar and gets the drawer button.
     */
    @Override
    public void setToolbar(Toolbar toolbar, boolean enable) {
        super.setToolbar(toolbar, enable);
        if (drawer != null) {
            drawer.setToolbar(this, toolbar, true);
        }
    }

    @Override
    public void disableDrawer() {
        drawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void setDrawerCurrentItem(NavigationItem navigationItem) {
        drawer.setSelection(navigationItem.getId(), false);
    }

    @Override
    public void showPinDialog(NavigationItem navigationItem) {
        EditText pinField = new EditText(this);
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle(R.string.pin_dialog_title)
                .setView(pinField)
                .setPositiveButton(R.string.action_ok, (dialog, which) ->
                        mPresenter.onPinDialogOkClick(navigationItem, pinField.getText().toString()))
                .setNegativeButton(R.string.cancel_action, null)
                .show();
    }

    @Override
    public void showPrinterConnectionLostDialog(Device device) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.printer_connection_lost_title)
                .setMessage(getString(R.string.printer_connection_lost_text, device.getName()))
                .setPositiveButton(R.string.printer_connection_lost_search, (dialog, which) ->
                        mPresenter.onShowPrinterConnectionLostDialogSearchClick(device))
                .setNegativeButton(R.string.action_ok, null)
                .show();
    }

    @Override
    public void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finishAffinity();
    }

    /**
     * Saves the window as a picture and hands the file to the sync service, which uploads it.
     */
    private void takeScreenshot() {
        View root = getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(getCacheDir(), "screenshot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            Timber.e(e);
            return;
        } finally {
            bitmap.recycle();
        }
        EventBus.getDefault().post(new OnScreenshotEvent(file));
    }
}
