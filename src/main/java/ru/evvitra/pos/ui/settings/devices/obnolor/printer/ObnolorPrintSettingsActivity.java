/*
 * Lets the user edit one ObnolorPrintSettings object and hands it back to the caller as JSON.
 * setUp reads the "DEVICE_SETTINGS" extra, or falls back to createDefault, then fills the views
 * and wires the listeners. The three dropdowns write their choices straight into the settings
 * object. The IP, port and baud rate fields and both checkboxes are copied in only by
 * finishWithResult. The connection type decides which input groups are visible, so
 * updateViewsVisibility runs again whenever it changes, and both Back and the toolbar Up button
 * end in finishWithResult, which returns RESULT_OK with the serialized settings.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.printer;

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
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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
import ru.evvitra.devices.print.obnolor.ObnolorPrintConnectionType;
import ru.evvitra.devices.print.obnolor.ObnolorPrintProtocolType;
import ru.evvitra.devices.print.obnolor.ObnolorPrintSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpView;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

/**
 * Edits a ObnolorPrintSettings received as JSON in the "DEVICE_SETTINGS" extra and returns the
 * edited object as JSON under the same key.
 */
public class ObnolorPrintSettingsActivity extends BaseActivity implements GaltatraSettingsActivityMvpView {

    /**
     * In this file the presenter is attached after setUp and detached in onDestroy, and only
     * onAttach, onDetach and onViewInitialized are called on it.
     */
    @Inject
    GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView> mPresenter;
    /**
     * Parses the incoming settings JSON in setUp and serializes the result in finishWithResult,
     * using the same extra key both ways.
     */
    @Inject
    Gson gson;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ip_field)
    TextView ipField;
    @BindView(R.id.port_field)
    TextView portField;
    @BindView(R.id.baud_rate_field)
    TextView baudRateField;
    @BindView(R.id.fast_connect)
    CheckBox fastConnect;
    @BindView(R.id.without_fn_mode)
    CheckBox withoutFnMode;

    @BindView(R.id.connection_type_complete_text_view)
    AutoCompleteTextView connectionTypeCompleteTextView;

    @BindView(R.id.bluetooth_device_complete_text_view)
    AutoCompleteTextView bluetoothDeviceCompleteTextView;

    @BindView(R.id.protocol_complete_text_view)
    AutoCompleteTextView protocolCompleteTextView;

    /**
     * Container of the Bluetooth address picker, made visible by updateViewsVisibility only for
     * BLUETOOTH.
     */
    @BindView(R.id.bluetooth_device_complete_bound)
    View bluetoothDeviceCompleteBound;

    /**
     * Containers of the IP and port inputs, made visible by updateViewsVisibility only for TCP.
     */
    @BindView(R.id.ip_bound)
    View ipBound;

    @BindView(R.id.port_bound)
    View portBound;

    /**
     * The object being edited; it is assigned in setUp, so every listener and finishWithResult
     * depend on setUp having run first.
     */
    private ObnolorPrintSettings obnolorPrintSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife binds, and the bound views must exist
        // before setUp touches them; injection comes before setUp so gson is ready to parse the
        // extra.
        setContentView(R.layout.activity_obnolor_print_settings);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        setUp();

        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        setTitle("Настройки Obnolor");

        Intent intent = getIntent();
        String payload = intent.getStringExtra("DEVICE_SETTINGS");
        // Without the extra the screen starts from createDefault, so a caller that passes nothing
        // still gets a complete settings object back.
        if (payload != null) {
            obnolorPrintSettings = this.gson.fromJson(payload, ObnolorPrintSettings.class);
        } else {
            obnolorPrintSettings = ObnolorPrintSettings.createDefault();
        }

        // Runs before the listeners are set so the first layout matches the stored connection
        // type; for BLUETOOTH it also puts the saved device address into the picker.
        updateViewsVisibility();

        connectionTypeCompleteTextView.setAdapter(new ArrayAdapter<>(this,
                R.layout.dropdown_menu_popup_item,
                Arrays.asList(ObnolorPrintConnectionType.values())));
        // The false argument sets the text without filtering, so the preset name does not open or
        // narrow the dropdown.
        connectionTypeCompleteTextView.setText(obnolorPrintSettings.connectionType.name, false);
        connectionTypeCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // A negative position has no item behind it, so the click is ignored instead of
            // casting a missing value.
            if (position < 0) {
                return;
            }
            SoundUtils.beep();
            obnolorPrintSettings.connectionType = (ObnolorPrintConnectionType) parent.getItemAtPosition(position);
            // The visible groups must follow the new type, e.g. switching from TCP to USB hides IP
            // and port and shows the baud rate field.
            updateViewsVisibility();
        });

        protocolCompleteTextView.setAdapter(new ArrayAdapter<>(this,
                R.layout.dropdown_menu_popup_item,
                Arrays.asList(ObnolorPrintProtocolType.values())));
        protocolCompleteTextView.setText(obnolorPrintSettings.protocolType.name, false);
        protocolCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) {
                return;
            }
            SoundUtils.beep();
            obnolorPrintSettings.protocolType = (ObnolorPrintProtocolType) parent.getItemAtPosition(position);
        });

        bluetoothDeviceCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) {
                return;
            }
            SoundUtils.beep();
            // The Bluetooth adapter holds bare address strings, so the picked item is stored
            // directly as the device address.
            obnolorPrintSettings.deviceAddress = (String) parent.getItemAtPosition(position);
        });

        // The list is rebuilt on every tap from the devices bonded at that moment, so a newly
        // paired device appears without reopening the screen.
        bluetoothDeviceCompleteTextView.setOnClickListener(v -> {
            SoundUtils.beep();

            final List<String> deviceNames = new ArrayList<>();

            // From API level S, reading bonded devices needs the BLUETOOTH_CONNECT runtime
            // permission; without it the user sees a message and an empty list is installed. Below
            // S no runtime check is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                Timber.e("Bluetooth permission not granted");
                showMessage("Bluetooth permission not granted");
            } else {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // getDefaultAdapter returns null when the hardware has no Bluetooth, and the list
                // then stays empty.
                if (bluetoothAdapter != null) {
                    Set<BluetoothDevice> btDevices = bluetoothAdapter.getBondedDevices();
                    if (btDevices != null) {
                        for (BluetoothDevice device : btDevices) {
                            deviceNames.add(device.getAddress());
                        }
                    }
                }
            }

            bluetoothDeviceCompleteTextView.setAdapter(new ArrayAdapter<>(this,
                    R.layout.dropdown_menu_popup_item,
                    deviceNames));
        });

        ipField.setText(obnolorPrintSettings.ip);
        // Port 0 is shown as an empty field, and finishWithResult parses an empty field with 0 as
        // its default, e.g. 9100 shows as "9100" while 0 shows as "".
        portField.setText(obnolorPrintSettings.port != 0 ? "" + obnolorPrintSettings.port : "");

        fastConnect.setChecked(obnolorPrintSettings.fastConnect);

        withoutFnMode.setChecked(obnolorPrintSettings.isWithoutFnMode);

        baudRateField.setText(String.format("%d", obnolorPrintSettings.baudRate));

        mPresenter.onViewInitialized();
    }

    /**
     * Shows one input group per connection type: TCP shows IP and port, BLUETOOTH shows the device
     * picker, and USB shows the baud rate. A type not handled by the switch leaves visibility as
     * it was.
     */
    private void updateViewsVisibility() {
        switch (obnolorPrintSettings.connectionType) {
            case TCP: {
                ipBound.setVisibility(View.VISIBLE);
                portBound.setVisibility(View.VISIBLE);

                bluetoothDeviceCompleteBound.setVisibility(View.GONE);

                baudRateField.setVisibility(View.GONE);
                break;
            }
            case BLUETOOTH: {
                ipBound.setVisibility(View.GONE);
                portBound.setVisibility(View.GONE);

                bluetoothDeviceCompleteBound.setVisibility(View.VISIBLE);
                // Refills the picker with the stored address each time BLUETOOTH is chosen,
                // without triggering the dropdown filter.
                bluetoothDeviceCompleteTextView.setText(obnolorPrintSettings.deviceAddress, false);

                baudRateField.setVisibility(View.GONE);
                break;
            }
            case USB: {
                ipBound.setVisibility(View.GONE);
                portBound.setVisibility(View.GONE);

                bluetoothDeviceCompleteBound.setVisibility(View.GONE);

                baudRateField.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SoundUtils.beep();
        int i = item.getItemId();
        // Up saves and finishes, and super is still called afterwards with the same item.
        if (i == android.R.id.home) {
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

    /**
     * Copies the text fields and checkboxes into the settings object and returns it as JSON with
     * RESULT_OK. Dropdown choices were already stored by their listeners. Values in hidden groups
     * are copied as well, so switching to USB keeps the previous IP and port.
     */
    public void finishWithResult() {
        // 0 is passed as the default here, matching the empty display that setUp uses for port 0.
        obnolorPrintSettings.port = NumbersUtils.safeStringToInt(portField.getText().toString(), 0);

        obnolorPrintSettings.ip = ipField.getText().length() == 0 ? "" : ipField.getText().toString();

        // The default passed for the baud rate is DEF_OBNOLOR_BAUD_RATE rather than 0.
        obnolorPrintSettings.baudRate = NumbersUtils.safeStringToInt(baudRateField.getText().toString(), ObnolorPrintSettings.DEF_OBNOLOR_BAUD_RATE);

        obnolorPrintSettings.fastConnect = fastConnect.isChecked();

        obnolorPrintSettings.isWithoutFnMode = withoutFnMode.isChecked();

        Intent intent = new Intent();
        intent.putExtra("DEVICE_SETTINGS", gson.toJson(obnolorPrintSettings));

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * super is not called because finishWithResult sets the result and finishes itself; Back
     * therefore returns RESULT_OK with the edited settings rather than cancelling.
     */
    @Override
    public void onBackPressed() {
        SoundUtils.beep();
        finishWithResult();
    }

    /**
     * Navigation requests are ignored on this screen.
     */
    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {

    }
}
