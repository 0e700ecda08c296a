/*
 * Shows and edits one scales settings object for a settings screen. onCreate runs in a fixed
 * order: inject dependencies, bind views, run setUp, then attach the presenter. setUp parses the
 * incoming settings or falls back to defaults, fills both dropdowns and the IP and port fields,
 * and shows or hides the IP and port rows for the connection type. A dropdown pick writes straight
 * into the held settings object. The IP and port text is copied back only in finishWithResult,
 * which is reached from both the toolbar home button and the back button.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.scales;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.Arrays;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.devices.scales.obnolor.ObnolorScalesConnectionType;
import ru.evvitra.devices.scales.obnolor.ObnolorScalesProtocolType;
import ru.evvitra.devices.scales.obnolor.ObnolorScalesSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Edits Obnolor scales settings received as JSON in the "DEVICE_SETTINGS" extra. Leaving the screen
 * always returns the edited settings as JSON under the same key, with RESULT_OK.
 */
public class ObnolorScalesSettingsActivity
        extends BaseActivity
        implements ObnolorScalesSettingsActivityMvpView {

    @Inject
    Gson gson;

    @Inject
    ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ip_field)
    TextView ipField;

    @BindView(R.id.port_field)
    TextView portField;

    @BindView(R.id.connection_type_complete_text_view)
    AutoCompleteTextView connectionTypeCompleteTextView;

    @BindView(R.id.protocol_complete_text_view)
    AutoCompleteTextView protocolCompleteTextView;

    @BindView(R.id.ip_bound)
    View ipBound;

    @BindView(R.id.port_bound)
    View portBound;

    /**
     * Shared state for the screen: the dropdown listeners change it as soon as an item is picked,
     * but the IP and port fields are copied into it only when the screen finishes.
     */
    private ObnolorScalesSettings obnolorScalesSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obnolor_scales_settings);
        // Injection must come before setUp, because setUp reads gson and mPresenter.
        getActivityComponent().inject(this);
        // Binding must also come before setUp, which reads every bound view.
        setUnBinder(ButterKnife.bind(this));
        setUp();
        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(getString(R.string.obnolor_scales_settings_title));

        String scalesSettingsString = getIntent().getStringExtra("DEVICE_SETTINGS");
        // A missing extra gives default settings instead of a null object, so every later read of
        // obnolorScalesSettings can skip null checks.
        obnolorScalesSettings = scalesSettingsString != null
                ? gson.fromJson(scalesSettingsString, ObnolorScalesSettings.class)
                : ObnolorScalesSettings.createDefault();

        // Sets the initial visibility from the loaded connection type, before any listener exists.
        updateViewsVisibility();

        protocolCompleteTextView.setAdapter(new ArrayAdapter<>(ObnolorScalesSettingsActivity.this, R.layout.dropdown_menu_popup_item,
                Arrays.asList(ObnolorScalesProtocolType.values())));

        // Passing false to setText fills in the current value without filtering the list or
        // opening the dropdown.
        protocolCompleteTextView.setText(obnolorScalesSettings.protocolType.name, false);
        protocolCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores a negative position so a pick with no matching item cannot overwrite the
            // stored protocol.
            if (position < 0) return;
            SoundUtils.beep();
            obnolorScalesSettings.protocolType = (ObnolorScalesProtocolType) parent.getItemAtPosition(position);
        });

        connectionTypeCompleteTextView.setAdapter(new ArrayAdapter<>(ObnolorScalesSettingsActivity.this, R.layout.dropdown_menu_popup_item,
                Arrays.asList(ObnolorScalesConnectionType.values())));

        connectionTypeCompleteTextView.setText(obnolorScalesSettings.connectionType.name, false);
        connectionTypeCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) return;
            SoundUtils.beep();
            obnolorScalesSettings.connectionType = (ObnolorScalesConnectionType) parent.getItemAtPosition(position);
            // Runs the visibility check again after each pick, so choosing USB hides the IP and
            // port rows and choosing UDP shows them.
            updateViewsVisibility();
        });

        ipField.setText(obnolorScalesSettings.ip);
        // A port of 0 is shown as an empty field; on finish an empty field is parsed with 0 as the
        // fallback, so 0 survives the round trip.
        portField.setText(obnolorScalesSettings.port != 0 ? "" + obnolorScalesSettings.port : "");

        mPresenter.onViewInitialized();
    }

    /**
     * Only USB and UDP change anything; for any other connection type the rows keep their current
     * visibility.
     */
    private void updateViewsVisibility() {
        switch (obnolorScalesSettings.connectionType) {
            case USB:
                ipBound.setVisibility(View.GONE);
                portBound.setVisibility(View.GONE);
            break;

            case UDP:
                ipBound.setVisibility(View.VISIBLE);
                portBound.setVisibility(View.VISIBLE);
            break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The beep plays for every menu item, not only the home arrow.
        SoundUtils.beep();
        if (item.getItemId() == android.R.id.home) {
            // The home arrow enabled in setUp leaves the screen the same way the back button does.
            finishWithResult();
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
        // Text that does not parse is stored as port 0, the fallback passed here.
        obnolorScalesSettings.port = NumbersUtils.safeStringToInt(portField.getText().toString(), 0);
        obnolorScalesSettings.ip    = ipField.getText().length() == 0 ? "" : ipField.getText().toString();

        // Return intent
        Intent returnIntent = new Intent();
        // The result uses the same extra key that setUp reads, so the caller can pass the returned
        // JSON straight back in.
        returnIntent.putExtra("DEVICE_SETTINGS", gson.toJson(obnolorScalesSettings));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        SoundUtils.beep();
        // super.onBackPressed is not called; finishWithResult calls finish itself after setting
        // the result.
        finishWithResult();
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
        // Not used
    }

}
