/*
 * Hosts the login screen: it shows the app version and device details, runs router navigation into
 * its container, and hides two ten-tap targets that wipe the app's data. onCreate sets the layout,
 * injects dependencies, binds views, attaches the presenter and runs setUp, in that order. setUp
 * ends by telling the presenter the view is ready, and the presenter answers through
 * showAccountInfo. The Cicerone navigator is attached only between onResume and onPause, so router
 * commands reach this activity only while it is resumed.
 */
package ru.evvitra.pos.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.ui.custom.OnSpeedClickListener;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;

public class LoginActivity extends BaseActivity implements LoginActivityMvpView {
    public final static String IS_AUTO_LOGIN_EXTRA = "IS_AUTO_LOGIN";

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.account_info)
    TextView accountInfo;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.invisible_item)
    View invisibleItem;

    @BindView(R.id.dev_invisible_button)
    View devInvisibleButton;

    @BindView(R.id.dev_mode_view)
    TextView devModeView;

    /**
     * Built when the field is initialised, with this activity and the container id, so screens
     * opened through the router are placed in R.id.container.
     */
    private Navigator navigator = new SupportAppNavigator(this, R.id.container);

    @Inject
    LoginActivityMvpPresenter<LoginActivityMvpView> mPresenter;

    @Inject
    Cicerone<Router> cicerone;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    ShiftStorage shiftStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must run before onAttach and setUp, which use mPresenter and preferencesHelper; if it
        // ran later, those calls would hit null fields.
        getActivityComponent().inject(this);

        // Views must be bound before setUp attaches listeners to them; the returned unbinder is
        // handed to setUnBinder.
        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    public void showAccountInfo(String appVersion, String deviceCode, String deviceName) {
        // Each line reads as the localized label, a colon and the value, e.g. the version label
        // followed by ": " and appVersion.
        this.version.setText(String.format("%s: %s", getString(R.string.app_version), appVersion));
        this.accountInfo.setText(String.format("%s: %s", getString(R.string.device_code), deviceCode));
        this.address.setText(deviceName);
    }

    @Override
    protected void setUp() {
        // The listener gets 200 and reports a running clickCount; the wipe fires only when the
        // count is exactly 10, so further clicks do not repeat it.
        invisibleItem.setOnClickListener(new OnSpeedClickListener(200) {
            @Override
            public void onClick(View v, int clickCount) {
                if(clickCount == 10) {
                    SoundUtils.beep();
                    // Clears stored preferences and shift data before closing, so the next launch
                    // starts without them.
                    CommonUtils.clearData(getApplicationContext(), preferencesHelper, shiftStorage);
                    CommonUtils.closeApp(LoginActivity.this);
                }
            }
        });

        // The dev-mode label is shown or hidden once, from the flag stored at the time setUp runs.
        devModeView.setVisibility(preferencesHelper.isDevMode() ? View.VISIBLE : View.GONE);

        devInvisibleButton.setOnClickListener(new OnSpeedClickListener(200) {
            @Override
            public void onClick(View v, int clickCount) {
                if(clickCount == 10) {
                    SoundUtils.beep();
                    // The flag is read before clearData and written back inverted after it, so the
                    // toggle survives the wipe; e.g. true before the taps gives false after.
                    boolean oldValue = preferencesHelper.isDevMode();
                    CommonUtils.clearData(getApplicationContext(), preferencesHelper, shiftStorage);
                    preferencesHelper.setDevMode(!oldValue);
                    CommonUtils.closeApp(LoginActivity.this);
                }
            }
        });
        // Must come after the listeners are set; the presenter then pushes version and device
        // details into the bound text views.
        mPresenter.onViewInitialized();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching here stops router commands from acting on a paused activity.
        cicerone.getNavigatorHolder().removeNavigator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the same navigator instance on every resume.
        cicerone.getNavigatorHolder().setNavigator(navigator);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity itself is torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {

    }
}
