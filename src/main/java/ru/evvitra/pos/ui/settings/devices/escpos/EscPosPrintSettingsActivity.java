/*
 * Lets the user edit the settings of an ESC/POS receipt printer and hands them back to the caller
 * as JSON. The settings arrive as a DEVICE_SETTINGS JSON extra, or a default set is created when
 * there is none. They live in one EscPosPrintSettings object that every dropdown and checkbox
 * listener changes in place. The connection type decides which inputs are visible. Paired
 * Bluetooth devices and attached USB devices are listed on a background thread and rescanned on
 * device connect or disconnect events while the screen is resumed. Leaving with up or back reads
 * the text fields into the object and returns it with RESULT_OK.
 */
package ru.evvitra.pos.ui.settings.devices.escpos;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.devices.UsbDeviceAddress;
import ru.evvitra.devices.print.escpos.EscPosPrintCharsetType;
import ru.evvitra.devices.print.escpos.EscPosPrintConnectionType;
import ru.evvitra.devices.print.escpos.EscPosPrintSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.events.DeviceConnectedEvent;
import ru.evvitra.pos.service.events.DeviceDisconnectedEvent;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

public class EscPosPrintSettingsActivity extends BaseActivity implements EscPosPrintSettingsActivityMvpView {

    @Inject
    Gson gson;

    @Inject
    EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ip_field)
    TextView ipField;

    @BindView(R.id.port_field)
    TextView portField;

    @BindView(R.id.code_page_field)
    TextView codePageField;

    @BindView(R.id.connection_type_complete_text_view)
    AutoCompleteTextView connectionTypeCompleteTextView;

    @BindView(R.id.charset_type_complete_text_view)
    AutoCompleteTextView charsetTypeCompleteTextView;

    @BindView(R.id.bluetooth_device_complete_text_view)
    AutoCompleteTextView bluetoothDeviceCompleteTextView;

    @BindView(R.id.bluetooth_device_complete_bound)
    View bluetoothDeviceCompleteBound;

    @BindView(R.id.use_blank_lines_for_paper_feed)
    CheckBox useBlankLinesForPaperFeed;

    @BindView(R.id.usb_device_complete_text_view)
    AutoCompleteTextView usbDeviceCompleteTextView;

    @BindView(R.id.usb_device_complete_bound)
    View usbDeviceCompleteBound;

    @BindView(R.id.ip_bound)
    View ipBound;

    @BindView(R.id.port_bound)
    View portBound;

    /**
     * The one settings object being edited: created in setUp, changed by the listeners and by
     * finishWithResult, then turned back into JSON on exit.
     */
    private EscPosPrintSettings escPosPrintSettings;

    UsbManager usbManager;

    /**
     * Results of the latest scan; both lists are replaced together, and only when that scan is
     * still the newest.
     */
    private List<UsbDeviceAddress> usbDevices;
    private List<String> btDevicesList;
    /**
     * Null when the device has no Bluetooth adapter, and then the Bluetooth list stays empty.
     */
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Holds the scan subscriptions so that onDestroy can dispose any scan still running.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Numbers each scan; a scan whose number is no longer current drops its results, so
     * overlapping scans from quick device events cannot install stale lists.
     */
    private final AtomicInteger mScanCount = new AtomicInteger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esc_pos_print_settings);
        // Injection and view binding must both run before setUp, which uses gson and the bound
        // views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        setUp();

        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.termal_printer_settings));

        // Same key that finishWithResult writes, so the caller can pass a previous result straight
        // back in.
        String settingsPrinterJson = getIntent().getStringExtra("DEVICE_SETTINGS");
        escPosPrintSettings = (settingsPrinterJson != null)?
                gson.fromJson(settingsPrinterJson, EscPosPrintSettings.class): EscPosPrintSettings.createDefault(getApplicationContext());

        useBlankLinesForPaperFeed.setChecked(escPosPrintSettings.isUseBlankLinesForPaperFeed);
        useBlankLinesForPaperFeed.setOnCheckedChangeListener((b, isCheked) -> {
            SoundUtils.beep();
            escPosPrintSettings.isUseBlankLinesForPaperFeed = isCheked;
        });

        updateViewsVisibility();

        connectionTypeCompleteTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item,
                Arrays.asList(EscPosPrintConnectionType.values())));
        connectionTypeCompleteTextView.setText(escPosPrintSettings.connectionType.name, false);
        // Changing the type clears deviceAddress, since an address for one transport is no use for
        // another; updateViewsVisibility then shows that empty address in the dropdown that
        // becomes visible.
        connectionTypeCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // A negative position names no list item, so the click is ignored.
            if (position < 0) return;

            SoundUtils.beep();
            escPosPrintSettings.connectionType = (EscPosPrintConnectionType) parent.getItemAtPosition(position);
            escPosPrintSettings.deviceAddress = "";
            updateViewsVisibility();
        });

        charsetTypeCompleteTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item,
                Arrays.asList(EscPosPrintCharsetType.values())));
        charsetTypeCompleteTextView.setText(escPosPrintSettings.charsetType.name, false);
        charsetTypeCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) return;

            SoundUtils.beep();
            escPosPrintSettings.charsetType = (EscPosPrintCharsetType) parent.getItemAtPosition(position);
            // Picking a charset resets the code page to that charset's default; a default of 0
            // leaves the field empty.
            escPosPrintSettings.codePage = escPosPrintSettings.charsetType.defaultCodePage;
            codePageField.setText(escPosPrintSettings.codePage != 0? "" + escPosPrintSettings.codePage : "");
            updateViewsVisibility();
        });

        usbDeviceCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) return;

            SoundUtils.beep();
            UsbDeviceAddress device = (UsbDeviceAddress) parent.getItemAtPosition(position);
            // Stored as vendorId:productId; for example, vendor 1208 and product 514 give
            // "1208:514". The product name is not kept.
            escPosPrintSettings.deviceAddress = String.format("%s:%s", device.vendorId, device.productId);
        });

        bluetoothDeviceCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0) return;

            SoundUtils.beep();
            // The entry is the whole name:address string built during the scan.
            escPosPrintSettings.deviceAddress = (String) parent.getItemAtPosition(position);
        });

        ipField.setText(escPosPrintSettings.ip);
        // A zero port or code page is shown as an empty field instead of 0.
        portField.setText(escPosPrintSettings.port != 0? "" + escPosPrintSettings.port : "");
        codePageField.setText(escPosPrintSettings.codePage != 0? "" + escPosPrintSettings.codePage : "");

        // The first scan runs at the end of setup; later scans come from device events.
        updateDevicesLists();

        mPresenter.onViewInitialized();
    }

    private void updateDevicesLists() {
        final int scan = mScanCount.incrementAndGet();
        // Each scan fills its own local lists, so a slow scan changes no field until it is known
        // to be the newest.
        final List<String> btList = new ArrayList<>();
        final List<UsbDeviceAddress> usbList = new ArrayList<>();
        mCompositeDisposable.add(Completable.fromAction(() -> {
            // From Android 12 (API S), reading bonded devices needs BLUETOOTH_CONNECT; without it
            // the Bluetooth list stays empty, but USB devices are still collected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                Timber.e("Bluetooth permission not granted");
            } else if (mBluetoothAdapter != null) {
                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                if (pairedDevices != null) {
                    for (BluetoothDevice device : pairedDevices) {
                        btList.add(String.format("%s:%s", device.getName(), device.getAddress()));
                    }
                }
            }

            for (final UsbDevice device : usbManager.getDeviceList().values()) {
                usbList.add(new UsbDeviceAddress(device.getVendorId(), device.getProductId(), device.getProductName()));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> showLoading())
                .doAfterTerminate(this::hideLoading)
                .subscribe(() -> {
                    // A later call has already raised the counter, so these results are out of
                    // date and are discarded.
                    if (scan != mScanCount.get()) return;
                    usbDevices = usbList;
                    btDevicesList = btList;
                    // New adapters replace the dropdown contents; the text already shown in the
                    // fields stays as it is.
                    usbDeviceCompleteTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, usbDevices));
                    bluetoothDeviceCompleteTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item,
                            btDevicesList));
                },
                        e -> {
                            // Errors are only logged, and the previous lists stay in place.
                            hideLoading();
                            Timber.e(e);
                        }));
    }

    private void updateViewsVisibility() {
        // Shows only the inputs the chosen type uses: a device dropdown for USB or Bluetooth, IP
        // and port for TCP. For USB and Bluetooth the stored deviceAddress is written into the
        // dropdown with filtering off, so no suggestion popup opens.
        switch (escPosPrintSettings.connectionType) {
            case USB:
                ipBound.setVisibility(View.GONE);
                portBound.setVisibility(View.GONE);
                bluetoothDeviceCompleteBound.setVisibility(View.GONE);
                usbDeviceCompleteBound.setVisibility(View.VISIBLE);
                usbDeviceCompleteTextView.setText(escPosPrintSettings.deviceAddress, false);
                break;
            case BLUETOOTH:
                ipBound.setVisibility(View.GONE);
                portBound.setVisibility(View.GONE);
                usbDeviceCompleteBound.setVisibility(View.GONE);
                bluetoothDeviceCompleteBound.setVisibility(View.VISIBLE);
                bluetoothDeviceCompleteTextView.setText(escPosPrintSettings.deviceAddress, false);
                break;
            case TCP:
                ipBound.setVisibility(View.VISIBLE);
                portBound.setVisibility(View.VISIBLE);
                usbDeviceCompleteBound.setVisibility(View.GONE);
                bluetoothDeviceCompleteBound.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Beeps for any menu item, but only the home item saves and closes.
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
        // Disposing first keeps pending scan results from reaching views that are being torn down.
        mCompositeDisposable.dispose();
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscriptions last only from onResume to onPause, so device events while paused trigger
        // no rescan.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onDeviceDisconnectedEvent(DeviceDisconnectedEvent event) {
        updateDevicesLists();
    }

    @Subscribe
    public void onDeviceConnectedEvent(DeviceConnectedEvent event) {
        updateDevicesLists();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void navigateTo(Screen screen, boolean finish, Bundle bundle) {

    }

    /**
     * The text fields are read only here, not on each keystroke. Port and code page go through
     * NumbersUtils.safeStringToInt, with the TCP default port and the CP1252 default code page as
     * second arguments. An empty IP is stored as an empty string.
     */
    public void finishWithResult()
    {
        escPosPrintSettings.port = NumbersUtils.safeStringToInt(portField.getText().toString(), EscPosPrintSettings.DEF_ESC_POS_TCP_PORT);
        escPosPrintSettings.codePage = NumbersUtils.safeStringToInt(codePageField.getText().toString(), EscPosPrintCharsetType.CP1252.defaultCodePage);
        escPosPrintSettings.ip = ipField.getText().length() == 0 ? "" : ipField.getText().toString();

        Intent returnIntent = new Intent();
        // Returned under the same DEVICE_SETTINGS key that setUp reads.
        returnIntent.putExtra("DEVICE_SETTINGS", gson.toJson(escPosPrintSettings));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        SoundUtils.beep();
        finishWithResult();
    }
}
