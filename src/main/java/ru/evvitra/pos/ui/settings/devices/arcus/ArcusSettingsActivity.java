/*
 * Edits an ArcusSettings object and hands it back to the caller as JSON. The settings arrive in
 * the DEVICE_SETTINGS intent extra, and defaults are created when that extra is absent. setUp
 * copies the settings into the check box, the three drop-downs and the port field. Each widget
 * listener writes its change straight back into the arcusSettings field. Nothing leaves the screen
 * until finishWithResult reads the port text, serializes the object with the injected Gson and
 * returns it under the same key with RESULT_OK, both from the toolbar home button and from Back.
 */
package ru.evvitra.pos.ui.settings.devices.arcus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.Arrays;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.devices.pay.arcus.ArcusConnectionType;
import ru.evvitra.devices.pay.arcus.ArcusEditionType;
import ru.evvitra.devices.pay.arcus.ArcusFamilyType;
import ru.evvitra.devices.pay.arcus.ArcusSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.NetworkUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class ArcusSettingsActivity extends BaseActivity implements  ArcusSettingsActivityMvpView {

    @Inject
    ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView> mPresenter;

    @Inject
    Gson gson;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.use_void_advice)
    CheckBox useVoidAdvice;

    @BindView(R.id.port_field)
    TextView portField;

    @BindView(R.id.tcp_settings_bound)
    View portFieldBound;

    @BindView(R.id.ip_field)
    TextView ipField;

    @BindView(R.id.connection_type_complete_text_view)
    AutoCompleteTextView connectionTypeCompleteTextView;

    @BindView(R.id.edition_type_complete_text_view)
    AutoCompleteTextView editionTypeCompleteTextView;

    @BindView(R.id.family_type_complete_text_view)
    AutoCompleteTextView familyTypeCompleteTextView;

    private ArcusSettings arcusSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arcus_settings);
        // Order matters here: the layout must be set before ButterKnife binds views, and injection
        // must come before setUp because setUp uses gson and mPresenter.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setUp();
        // The presenter is attached only after setUp, so the onViewInitialized call inside setUp
        // runs before onAttach.
        mPresenter.onAttach(ArcusSettingsActivity.this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.arcus_terminal_settings_title));


        // This key matches the one finishWithResult writes, so the caller can pass the returned
        // JSON back in unchanged on a later visit.
        String arcusSettingsJson = getIntent().getStringExtra("DEVICE_SETTINGS");

        if (arcusSettingsJson != null) {
            this.arcusSettings = gson.fromJson(arcusSettingsJson, ArcusSettings.class);
        } else {
            // A missing extra falls back to a default-constructed ArcusSettings; a malformed JSON
            // string is not caught here, so Gson's parse exception propagates out of setUp.
            this.arcusSettings = new ArcusSettings();
        }

        useVoidAdvice.setChecked(arcusSettings.isUseVoidAdvice);
        // Listener changes touch only the in-memory object; they reach the caller only when the
        // activity finishes with a result.
        useVoidAdvice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SoundUtils.beep();
            arcusSettings.isUseVoidAdvice = isChecked;
        });

        updatePortViewVisibility();

        connectionTypeCompleteTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, Arrays.asList(ArcusConnectionType.values())));
        // Passing false as the filter argument shows the saved value without making the drop-down
        // filter its list.
        connectionTypeCompleteTextView.setText(arcusSettings.connectionType.name, false);
        connectionTypeCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // Guards against a negative position before it is used to fetch an item from the
            // adapter.
            if (position < 0) return;
            SoundUtils.beep();
            // The adapter holds the enum constants themselves, so the clicked item can be cast
            // back to ArcusConnectionType; port visibility is then recomputed because only TCP
            // uses the port.
            arcusSettings.connectionType = (ArcusConnectionType) parent.getItemAtPosition(position);
            updatePortViewVisibility();
        });


        editionTypeCompleteTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, Arrays.asList(ArcusEditionType.values())));
        editionTypeCompleteTextView.setText(arcusSettings.softwareEdition.name, false);
        editionTypeCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) return;
            SoundUtils.beep();
            arcusSettings.softwareEdition = (ArcusEditionType) parent.getItemAtPosition(position);
        });

        familyTypeCompleteTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, Arrays.asList(ArcusFamilyType.values())));
        familyTypeCompleteTextView.setText(arcusSettings.softwareFamily.name, false);
        familyTypeCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) return;
            SoundUtils.beep();
            arcusSettings.softwareFamily = (ArcusFamilyType) parent.getItemAtPosition(position);
        });

        // A stored port of 0 is shown as an empty field instead of "0"; any other value is shown
        // as its decimal text.
        portField.setText(arcusSettings.port != 0 ? arcusSettings.port + "" : "");
        // Shows this device's own IP address from NetworkUtils, not a stored setting;
        // finishWithResult never reads this field back.
        ipField.setText(NetworkUtils.getIpAddress(this));

        mPresenter.onViewInitialized();
    }

    private void updatePortViewVisibility() {
        // Only TCP shows the port section; GONE, unlike INVISIBLE, also removes it from the layout
        // for every other connection type.
        portFieldBound.setVisibility(arcusSettings.connectionType == ArcusConnectionType.TCP ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Beeps for every menu item, but only the home button finishes the screen; super is still
        // called for all items.
        SoundUtils.beep();
        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithResult();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity's own teardown runs.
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
        // Reads the port only at the moment of leaving, with DEF_ARCUS_TCP_PORT passed to
        // safeStringToInt as the fallback; the port is stored even when the connection type is not
        // TCP and its field is hidden.
        arcusSettings.port = NumbersUtils.safeStringToInt(portField.getText().toString(), ArcusSettings.DEF_ARCUS_TCP_PORT);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("DEVICE_SETTINGS", gson.toJson(arcusSettings));
        // RESULT_OK is set on every exit path, so the caller cannot tell an untouched screen from
        // an edited one.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle data) {

    }

    @Override
    public void onBackPressed() {
        SoundUtils.beep();
        // super.onBackPressed is not called; finishWithResult ends the activity itself, so Back
        // also returns the edited settings.
        finishWithResult();
    }
}
