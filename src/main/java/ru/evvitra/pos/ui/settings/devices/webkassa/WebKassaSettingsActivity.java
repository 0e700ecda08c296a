/*
 * Screen that edits connection settings for a print device and hands them back as JSON to the
 * screen that started it. onCreate injects dependencies and binds views, then setUp reads the
 * DEVICE_SETTINGS extra or builds defaults, and copies four values into text fields. Leaving by
 * the home button or back runs finishWithResult. It copies the fields back, serialises the object
 * with Gson, and returns it under the same extra key with RESULT_OK. The presenter is attached
 * after setUp and detached in onDestroy.
 */
package ru.evvitra.pos.ui.settings.devices.webkassa;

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

import ru.evvitra.devices.print.webkassa.WebKassaSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

public class WebKassaSettingsActivity extends BaseActivity implements WebKassaSettingsActivityMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.api_url_field)
    TextView apiUrlField;

    @BindView(R.id.login_field)
    TextView loginField;

    @BindView(R.id.password_field)
    TextView passwordField;

    @BindView(R.id.kassa_id_field)
    TextView kassaIdField;

    @Inject
    WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView> mPresenter;

    @Inject
    Gson gson;

    /**
     * Created in setUp and reused by finishWithResult, so any properties the form does not show
     * keep their incoming values on the way out.
     */
    private WebKassaSettings webKassaSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webkassa_settings);
        // Injection must come before setUp, which uses gson and mPresenter.
        getActivityComponent().inject(this);
        // Binding must come before setUp, which writes into the bound fields; the unbinder is
        // handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        setUp();
        // Attached only after setUp, so the onViewInitialized call inside setUp reaches the
        // presenter before onAttach does.
        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.webkassa_settings));
        // Without the extra the screen starts from createDefault; a malformed JSON string makes
        // fromJson throw, and the screen does not open.
        String param = getIntent().getStringExtra("DEVICE_SETTINGS");
        if(param != null) {
            webKassaSettings = gson.fromJson(param, WebKassaSettings.class);
        } else {
            webKassaSettings = WebKassaSettings.createDefault(getApplicationContext());
        }

        // A null value shows as an empty field, and getText later returns an empty string. For
        // example, a null login comes back as "" in the result.
        apiUrlField.setText(webKassaSettings.apiUrl);
        loginField.setText(webKassaSettings.login);
        passwordField.setText(webKassaSettings.password);
        kassaIdField.setText(webKassaSettings.kassaId);

        mPresenter.onViewInitialized();
    }

    /**
     * Navigation requests are ignored by this screen.
     */
    @Override
    public void navigateTo(Screen screen, boolean finishCurrent, Bundle params) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item beeps, but only the home item ends the screen; the super call still runs
        // after finish.
        SoundUtils.beep();
        int id = item.getItemId();
        if (id == android.R.id.home) {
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
     * Overwrites the four edited properties on the same object, then finishes. For example, an
     * incoming apiUrl of "a" edited to "b" returns "b", while every other property in the JSON is
     * passed through unchanged.
     */
    public void finishWithResult() {
        webKassaSettings.apiUrl = apiUrlField.getText().toString();
        webKassaSettings.login = loginField.getText().toString();
        webKassaSettings.password = passwordField.getText().toString();
        webKassaSettings.kassaId = kassaIdField.getText().toString();

        Intent returnIntent = new Intent();
        // Uses the same key as the incoming extra, so the caller reads the result the way it wrote
        // the request.
        returnIntent.putExtra("DEVICE_SETTINGS", gson.toJson(webKassaSettings));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Skips super because finishWithResult finishes the activity itself, so leaving by back always
     * returns RESULT_OK with the current field values.
     */
    @Override
    public void onBackPressed() {
        SoundUtils.beep();
        finishWithResult();
    }
}
