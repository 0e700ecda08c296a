/*
 * Loads a Galtatra payment-terminal settings object from the intent, or uses defaults, shows it in
 * dropdowns and text fields, and returns the edited object as JSON with RESULT_OK when the user
 * leaves through home or Back. Picks from the dropdowns update the settings object at once, and a
 * connection-type pick re-runs updateViewsVisibility. The four text fields are read back only in
 * finishWithResult, which replaces blanks with fallbacks. The Bluetooth dropdown is refilled from
 * the paired devices on each tap.
 */
package ru.evvitra.pos.ui.settings.devices.galtatra;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.devices.pay.galtatra.GaltatraConnectionType;
import ru.evvitra.devices.pay.galtatra.GaltatraSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

/**
 * Edits the GaltatraSettings passed as JSON under "DEVICE_SETTINGS". Which fields are shown depends
 * on the connection type.
 */
public class GaltatraSettingsActivity extends BaseActivity implements GaltatraSettingsActivityMvpView {

    @Inject
    GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView> mPresenter;

    @Inject
    Gson gson;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.connection_type_complete_text_view)
    AutoCompleteTextView connectionTypeCompleteTextView;
    @BindView(R.id.bluetooth_device_complete_bound)
    View bluetoothDeviceCompleteBound;
    @BindView(R.id.bluetooth_device_complete_text_view)
    AutoCompleteTextView bluetoothDeviceCompleteTextView;
    @BindView(R.id.port_bound)
    View portBound;
    @BindView(R.id.port_field)
    TextView portField;
    @BindView(R.id.ip_bound)
    View ipBound;
    @BindView(R.id.ip_field)
    TextView ipField;
    @BindView(R.id.tid_field)
    TextView tidField;
    @BindView(R.id.currency_code_field)
    TextView currencyCodeField;

    /**
     * Working copy of the settings; set in setUp, then changed by the listeners and by
     * finishWithResult.
     */
    private GaltatraSettings galtatraSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galtatra_settings);
        // Injection comes before setUp, which needs gson to decode the extra.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        setUp();
        mPresenter.onAttach(GaltatraSettingsActivity.this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.galtatra_terminal_settings_title));

        String settings = getIntent().getStringExtra("DEVICE_SETTINGS");
        if (settings != null)
            galtatraSettings = gson.fromJson(settings, GaltatraSettings.class);
        else
            galtatraSettings = GaltatraSettings.createDefault();

        // This reads connectionType, so it must run after the settings are loaded; it runs before
        // the listeners are attached, so the right groups are hidden from the start.
        updateViewsVisibility();

        connectionTypeCompleteTextView.setAdapter(new ArrayAdapter<>(GaltatraSettingsActivity.this,
                R.layout.dropdown_menu_popup_item, Arrays.asList(GaltatraConnectionType.values())));
        // Passing false keeps the list unfiltered and the popup closed while showing the stored
        // type's name.
        connectionTypeCompleteTextView.setText(galtatraSettings.connectionType.name, false);

        connectionTypeCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0)
                return;

            SoundUtils.beep();
            galtatraSettings.connectionType = (GaltatraConnectionType) parent.getItemAtPosition(position);
            // Visibility is re-applied at once; for example, choosing TCP shows the IP and port
            // groups and hides the Bluetooth one.
            updateViewsVisibility();
        });

        bluetoothDeviceCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0)
                return;

            SoundUtils.beep();
            // The picked entry is a device name from the list built on click, and that string is
            // what gets stored in deviceAddress.
            galtatraSettings.deviceAddress = (String) parent.getItemAtPosition(position);
        });

        bluetoothDeviceCompleteTextView.setOnClickListener(view -> {
            SoundUtils.beep();
            List<String> pairedDevices = new ArrayList<>();
            // From Android 12 (API level S) listing bonded devices needs the BLUETOOTH_CONNECT
            // runtime permission; without it the user sees a message and the list stays empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && ContextCompat.checkSelfPermission(GaltatraSettingsActivity.this,
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                Timber.e("Bluetooth permission not granted");
                showMessage("Bluetooth permission not granted");
            } else {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // getDefaultAdapter returns null on hardware without Bluetooth, which also leaves
                // the list empty.
                if (bluetoothAdapter != null) {
                    Set<BluetoothDevice> pairedDevicesSet = bluetoothAdapter.getBondedDevices();
                    if (pairedDevicesSet != null) {
                        for (BluetoothDevice device : pairedDevicesSet) {
                            // A device without a name can't be picked by name.
                            if (device.getName() != null) pairedDevices.add(device.getName());
                        }
                    }
                }
            }
            // A new adapter is set on every tap, so pairings made since the last tap appear; when
            // permission is denied, this sets an empty list.
            bluetoothDeviceCompleteTextView.setAdapter(new ArrayAdapter<>(GaltatraSettingsActivity.this,
                    R.layout.dropdown_menu_popup_item, pairedDevices));
        });

        ipField.setText(galtatraSettings.ip);
        // Port 0 is shown as a blank field, and finishWithResult parses with 0 as its fallback,
        // matching that display.
        portField.setText(galtatraSettings.port != 0 ? "" + galtatraSettings.port : "");
        tidField.setText(galtatraSettings.terminalId);
        currencyCodeField.setText(galtatraSettings.currencyCode);

        mPresenter.onViewInitialized();
    }

    private void updateViewsVisibility() {
        // Each case sets all three groups, so the result does not depend on the type shown before;
        // a constant with no case here leaves visibility unchanged.
        switch (galtatraSettings.connectionType){
            case USB:{
                ipBound.setVisibility(View.GONE);
                portBound.setVisibility(View.GONE);
                bluetoothDeviceCompleteBound.setVisibility(View.GONE);
                break;
            }
            case BLUETOOTH:{
                ipBound.setVisibility(View.GONE);
                portBound.setVisibility(View.GONE);
                bluetoothDeviceCompleteBound.setVisibility(View.VISIBLE);
                // The stored device string is shown again, unfiltered, whenever Bluetooth becomes
                // the active type.
                bluetoothDeviceCompleteTextView.setText(galtatraSettings.deviceAddress, false);
                break;
            }
            case TCP:{
                ipBound.setVisibility(View.VISIBLE);
                portBound.setVisibility(View.VISIBLE);
                bluetoothDeviceCompleteBound.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SoundUtils.beep();
        // Every menu item beeps, but only home saves and closes, and super still runs afterwards.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void finishWithResult() {
        // The port text is parsed with 0 passed as the fallback value, the same 0 that setUp shows
        // as a blank field.
        galtatraSettings.port = NumbersUtils.safeStringToInt(portField.getText().toString(), 0);
        // Blank fields get fixed fallbacks: the IP becomes "", the terminal id "0" and the
        // currency DEFAULT_CURRENCY. Any other text is stored as typed, with no format check.
        galtatraSettings.ip = ipField.getText().length() == 0 ? "" : ipField.getText().toString();
        galtatraSettings.terminalId = tidField.getText().length() == 0 ? "0" : tidField.getText().toString();
        galtatraSettings.currencyCode = currencyCodeField.getText().length() == 0 ? GaltatraSettings.DEFAULT_CURRENCY : currencyCodeField.getText().toString();

        Intent returnIntent = new Intent();
        returnIntent.putExtra("DEVICE_SETTINGS", gson.toJson(galtatraSettings));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips super and saves through finishWithResult, so leaving by Back still returns
        // the edits.
        SoundUtils.beep();
        finishWithResult();
    }

    @Override
    public void navigateTo(Screen screenName, boolean isRoot, Bundle params) {
    }
}
