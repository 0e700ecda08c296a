/*
 * Hosts a fragment flow: onCreate inflates the layout, injects dependencies, binds views and
 * attaches the presenter, whose onViewInitialized sets the lobby as root screen through Cicerone,
 * and this activity's navigator carries out those commands only between onResume and onPause.
 * setUp also picks orientation and keyboard mode by screen class, shows a label in dev mode and
 * wires a hidden dev-mode toggle.
 */
package ru.evvitra.pos.ui.reg;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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

public class RegActivity extends BaseActivity implements RegActivityMvpView {

    @Inject
    RegActivityMvpPresenter<RegActivityMvpView> mPresenter;

    @Inject
    Cicerone<Router> cicerone;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    ShiftStorage shiftStorage;

    @BindView(R.id.dev_invisible_button)
    View devInvisibleButton;

    @BindView(R.id.dev_mode_view)
    TextView devModeView;

    /**
     * Shows routed fragments in the R.id.container view, and receives commands only while set on
     * the navigator holder.
     */
    private Navigator navigator = new SupportAppNavigator(this, R.id.container);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reg);

        // Injection must precede onAttach and setUp, which read mPresenter and preferencesHelper;
        // binding follows setContentView so the bound views exist.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void setUp() {
        // Large screens and TVs count as wide and get sensor landscape with pan mode; all others
        // get sensor portrait with resize mode.
        boolean isLarge = getResources().getBoolean(R.bool.isLarge);

        boolean isWide = isLarge || CommonUtils.isTv(this);

        // The Atol Sigma 7 keeps its own orientation
        if (!Build.MANUFACTURER.equalsIgnoreCase("Atol") || !Build.MODEL.equalsIgnoreCase("sigma7")){
            // Orientation is left alone only when both manufacturer and model match, ignoring
            // case.
            setRequestedOrientation(isWide ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        getWindow().setSoftInputMode(isWide ?
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        devModeView.setVisibility(preferencesHelper.isDevMode() ? View.VISIBLE : View.GONE);

        // Ten fast clicks toggle dev mode, wipe the data and close the app
        devInvisibleButton.setOnClickListener(new OnSpeedClickListener(200) {
            @Override
            public void onClick(View v, int clicks) {
                if (clicks == 10) {
                    SoundUtils.beep();
                    // The old flag is read before clearData and its inverse is written after it,
                    // so the new value is stored after the wipe.
                    boolean isDevMode = preferencesHelper.isDevMode();
                    CommonUtils.clearData(getApplicationContext(), preferencesHelper, shiftStorage);
                    preferencesHelper.setDevMode(!isDevMode);
                    CommonUtils.closeApp(RegActivity.this);
                }
            }
        });

        // Runs after views and listeners are set; Cicerone holds the resulting root-screen command
        // until onResume sets the navigator.
        mPresenter.onViewInitialized();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Commands routed while paused wait until onResume attaches the navigator again.
        cicerone.getNavigatorHolder().removeNavigator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cicerone.getNavigatorHolder().setNavigator(navigator);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void navigateTo(final Screen screen, final boolean isRoot, final Bundle params) {
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back handling is left entirely to the presenter's router exit.
        SoundUtils.beep();
        mPresenter.onBackPressed();
    }
}
