/*
 * Shows a form filled from Prosegur device settings that arrive as JSON in the "DEVICE_SETTINGS"
 * intent extra, and returns the edited values as JSON under the same key. onCreate sets the
 * layout, injects the presenter and Gson, binds the views and then runs setUp, which needs both
 * Gson and the bound fields. setUp falls back to default settings when the extra is missing or
 * parses to null. Leaving the screen by the back key or the toolbar up arrow goes through
 * finishWithResult, so the caller always gets RESULT_OK with whatever the fields hold.
 */
package ru.evvitra.pos.ui.settings.devices.prosegur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.devices.pay.prosegur.ProsegurSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Edits the Prosegur cash device settings passed in and returns them as the activity result.
 */
public class ProsegurSettingsActivity extends BaseActivity implements ProsegurSettingsActivityMvpView {

    @Inject
    ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView> mPresenter;
    @Inject
    Gson gson;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.api_url_field)
    TextView apiUrlField;

    @BindView(R.id.port_field)
    TextView portField;

    @BindView(R.id.login_field)
    TextView loginField;

    @BindView(R.id.password_field)
    TextView passwordField;

    @BindView(R.id.device_id_field)
    TextView deviceIdField;

    @BindView(R.id.currency_code_field)
    TextView currencyCodeField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prosegur_settings);

        // Must come before setUp, which parses the extra with the injected Gson.
        getActivityComponent().inject(this);

        // Binding has to follow setContentView, because views are looked up in the window, and
        // come before setUp, which writes into the fields.
        setUnBinder(ButterKnife.bind(this));

        setUp();

        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.prosegur_cash));

        String data = getIntent().getStringExtra("DEVICE_SETTINGS");
        // Gson returns null for a null or empty string, so a missing extra takes the default
        // branch below instead of failing.
        ProsegurSettings deviceSettings = gson.fromJson(data, ProsegurSettings.class);
        if(deviceSettings==null){
            deviceSettings = ProsegurSettings.createDefault();
        }

        apiUrlField.setText(deviceSettings.ip);
        loginField.setText(deviceSettings.login);
        passwordField.setText(deviceSettings.password);
        deviceIdField.setText(deviceSettings.deviceId);
        currencyCodeField.setText(deviceSettings.currency);
        // The int port is turned into text first, because setText(int) would read the number as a
        // string resource id; port 8080 shows as "8080".
        portField.setText(""+deviceSettings.port);

        mPresenter.onViewInitialized();
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SoundUtils.beep();
        // Only the up arrow is handled here; any other item just goes on to the base class, after
        // the beep above.
        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithResult();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void finishWithResult() {
        // A fresh object gets only the six form values, so anything else in the incoming settings
        // is not carried over and keeps the constructor's values.
        ProsegurSettings deviceSettings = new ProsegurSettings();
        deviceSettings.ip = apiUrlField.getText().toString();
        deviceSettings.deviceId = deviceIdField.getText().toString();
        deviceSettings.login = loginField.getText().toString();
        deviceSettings.password = passwordField.getText().toString();
        deviceSettings.currency = currencyCodeField.getText().toString();
        // Text that does not parse as an int, such as "" or "abc", is replaced by the DEFAULT_PORT
        // fallback passed in here.
        deviceSettings.port = NumbersUtils.safeStringToInt(portField.getText().toString(), ProsegurSettings.DEFAULT_PORT);

        Intent resultIntent = new Intent();
        // The same key that setUp reads, so the caller can parse the result the same way it sent
        // the input.
        resultIntent.putExtra("DEVICE_SETTINGS", gson.toJson(deviceSettings));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        SoundUtils.beep();
        // Back never cancels: it returns RESULT_OK with the current field values, just like the up
        // arrow.
        finishWithResult();
    }

}
