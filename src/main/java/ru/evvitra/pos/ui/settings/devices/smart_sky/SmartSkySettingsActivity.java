package ru.evvitra.pos.ui.settings.devices.smart_sky;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import javax.inject.Inject;

import ru.evvitra.devices.pay.smart_sky.SmartSkySettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Settings screen of the SmartSky terminal. SmartSkySettings has no fields, so the screen only
 * shows that the terminal needs no setup and returns the settings JSON under "DEVICE_SETTINGS".
 */
public class SmartSkySettingsActivity extends BaseActivity implements SmartSkySettingsActivityMvpView {

    @Inject
    SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView> mPresenter;
    @Inject
    Gson gson;

    private SmartSkySettings smartSkySettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_sky_settings);

        getActivityComponent().inject(this);

        setUp();

        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.smart_sky_settings_title));

        smartSkySettings = gson.fromJson(getIntent().getStringExtra("DEVICE_SETTINGS"), SmartSkySettings.class);
        if (smartSkySettings == null) {
            smartSkySettings = SmartSkySettings.createDefault();
        }

        mPresenter.onViewInitialized();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SoundUtils.beep();
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    public void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("DEVICE_SETTINGS", gson.toJson(smartSkySettings));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        SoundUtils.beep();
        finishWithResult();
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
    }
}
