package ru.evvitra.pos.ui.settings.devices.uralprombank_sbp;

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

import ru.evvitra.devices.pay.uralprombank_sbp.UralprombankSbpSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Edits the Uralprombank SBP settings (API address, token, merchant id) received as JSON in the
 * "DEVICE_SETTINGS" extra and returns them, edited, under the same key.
 */
public class UralprombankSbpSettingsActivity extends BaseActivity implements UralprombankSbpSettingsActivityMvpView {

    @Inject
    UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView> mPresenter;
    @Inject
    Gson gson;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.token_field)
    TextView tokenField;

    @BindView(R.id.merchant_id_field)
    TextView merchantIdField;

    @BindView(R.id.api_url_field)
    TextView apiUrlField;

    private UralprombankSbpSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uralprombank_sbp_settings);

        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        setUp();

        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.uralprombank_sbp_settings_title));

        settings = gson.fromJson(getIntent().getStringExtra("DEVICE_SETTINGS"), UralprombankSbpSettings.class);
        if (settings == null) {
            settings = UralprombankSbpSettings.createDefault();
        }

        apiUrlField.setText(settings.apiUrl);
        tokenField.setText(settings.token);
        merchantIdField.setText(settings.merchantId);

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

    /**
     * Back and Up both return RESULT_OK with the fields as typed; the driver's createDesc decides
     * later whether the device counts as configured.
     */
    public void finishWithResult() {
        settings.apiUrl = apiUrlField.getText().toString();
        settings.token = tokenField.getText().toString();
        settings.merchantId = merchantIdField.getText().toString();

        Intent resultIntent = new Intent();
        resultIntent.putExtra("DEVICE_SETTINGS", gson.toJson(settings));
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
