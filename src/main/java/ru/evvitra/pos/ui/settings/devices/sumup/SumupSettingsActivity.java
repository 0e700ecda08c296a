/*
 * Settings screen for a SumUp payment device: it reads a JSON settings string from the launching
 * intent, lets the user edit the affiliate key and currency, and returns the edited settings as
 * JSON under the same extra key on leaving. The buttons hand login, logout, clearing stored device
 * settings and opening payment settings to SumupUtils. onCreate injects dependencies and binds
 * views before setUp because setUp needs them, attaches the presenter after setUp, and onDestroy
 * detaches it.
 */
package ru.evvitra.pos.ui.settings.devices.sumup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import javax.inject.Inject;

import ru.evvitra.devices.pay.sumup.SumupCurrency;
import ru.evvitra.devices.pay.sumup.SumupSettings;
import ru.evvitra.devices.pay.sumup.SumupUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

public class SumupSettingsActivity extends BaseActivity implements SumupSettingsActivityMvpView {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView> mPresenter;
    @Inject
    Gson gson;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.key_field) TextView keyField;
    @BindView(R.id.button_login) Button buttonLogin;
    @BindView(R.id.button_logout) Button buttonLogout;
    @BindView(R.id.button_device_settings_clear) Button buttonDeviceSettingsClear;
    @BindView(R.id.currency_text_view) AutoCompleteTextView currencyTextView;

    /**
     * Working copy of the settings: the currency listener and updateSettingsObject edit it in
     * place, and it is serialized on exit.
     */
    private SumupSettings sumupSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sumup_settings);

        // Fills mPresenter and gson, both used by setUp, so it has to come first.
        getActivityComponent().inject(this);

        // Must run before setUp, which reads toolbar, keyField and currencyTextView; the unbinder
        // is handed to the base class.
        setUnBinder(ButterKnife.bind(this));

        setUp();
        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        this.setTitle(getString(R.string.activity_sumup_settings));

        String settings = getIntent().getStringExtra("DEVICE_SETTINGS");
        // A missing extra gives Gson a null string, so it returns null and the code below falls
        // back to defaults.
        sumupSettings = gson.fromJson(settings, SumupSettings.class);

        if (sumupSettings == null) {
            sumupSettings = SumupSettings.createDefault();
        }

        keyField.setText(sumupSettings.affiliateKey);
        currencyTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, Arrays.asList(SumupCurrency.values())));
        // Passing false sets the text without filtering, so the dropdown does not open for the
        // preset value.
        currencyTextView.setText(sumupSettings.currency.name(), false);
        currencyTextView.setOnItemClickListener((parent, view, position, id) -> {
            // Skips a negative position before the cast; the cast holds because the adapter holds
            // only SumupCurrency values.
            if (position < 0) return;
            SoundUtils.beep();
            sumupSettings.currency = (SumupCurrency) parent.getItemAtPosition(position);
        });

        mPresenter.onViewInitialized();
    }

    @OnClick(R.id.button_login)
    public void onButtonLoginClick() {
        // Copies the typed key into sumupSettings first, so the login screen gets the current text
        // and not the value loaded at start.
        updateSettingsObject();
        SumupUtils.getInstance(getApplicationContext()).openLoginActivity(this, sumupSettings);
    }

    @OnClick(R.id.button_logout)
    public void onButtonLogoutClick() {
        SumupUtils.getInstance(getApplicationContext()).logout(this);
    }

    @OnClick(R.id.button_device_settings_clear)
    public void onButtonDeviceSettingsClearClick() {
        SumupUtils.getInstance(getApplicationContext()).clearDevicesSettings(this);
        showMessage(R.string.common_success_message);
    }

    @OnClick(R.id.button_device_settings)
    public void onButtonDeviceSettingsClick() {
        SumupUtils.getInstance(getApplicationContext()).openPaymentSettingsActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void navigateTo(Screen screen, boolean clearStackHistory, Bundle extras) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SoundUtils.beep();
        switch (item.getItemId()) {
            // The up arrow saves and finishes just like back, and the call still goes on to super
            // afterwards.
            case android.R.id.home: {
                finishWithResult();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposes the activity's own container, then detaches the presenter before the base class
        // tears down.
        mCompositeDisposable.dispose();
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Only the key is read back here, because the dropdown listener has already written the
     * currency.
     */
    private void updateSettingsObject() {
        this.sumupSettings.affiliateKey = keyField.getText().toString();
    }

    /**
     * Writes the settings under the same DEVICE_SETTINGS key that setUp reads, so the caller gets
     * them back in the same form; RESULT_OK is set even when nothing changed.
     */
    public void finishWithResult()
    {
        updateSettingsObject();

        Intent resultData = new Intent();
        resultData.putExtra("DEVICE_SETTINGS", gson.toJson(sumupSettings));

        setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back returns the edited settings instead of cancelling.
        SoundUtils.beep();
        finishWithResult();
    }
}
