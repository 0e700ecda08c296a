/*
 * Shows a settings screen for a CAS scale's protocol type and USB device address, and hands the
 * edited settings back to the caller. The settings arrive as JSON in the launching intent's
 * "DEVICE_SETTINGS" extra and go back as JSON under the same key with RESULT_OK. onCreate injects
 * dependencies and binds views, then setUp fills both dropdowns, whose click listeners write
 * straight into the held CasScalesSettings. The USB device list is read off the main thread and is
 * read again on each device connect or disconnect event that arrives while the screen is resumed.
 * Both the back key and the toolbar's up button return the result.
 */
package ru.evvitra.pos.ui.settings.devices.cas;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.devices.UsbDeviceAddress;
import ru.evvitra.devices.scales.cas.CasScalesProtocolType;
import ru.evvitra.devices.scales.cas.CasScalesSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.events.DeviceConnectedEvent;
import ru.evvitra.pos.service.events.DeviceDisconnectedEvent;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

public class CasScalesSettingsActivity extends BaseActivity implements CasScalesSettingsActivityMvpView {

    /**
     * Holds the USB-list subscriptions so that onDestroy can dispose them and a late result no
     * longer reaches the views.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    @Inject
    CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView> mPresenter;
    @Inject
    Gson gson;
    UsbManager usbManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.protocol_type_complete_text_view)
    AutoCompleteTextView protocolTypeCompleteTextView;
    @BindView(R.id.usb_device_complete_text_view)
    AutoCompleteTextView usbDeviceCompleteTextView;
    @BindView(R.id.usb_device_complete_bound)
    View usbDeviceCompleteBound;

    /**
     * Holds the list delivered by the latest updateDevicesLists run; each refresh replaces it.
     */
    private List<UsbDeviceAddress> usbDevices;
    /**
     * Settings being edited: setUp creates them, the dropdown listeners change them and
     * finishWithResult serializes them.
     */
    private CasScalesSettings casScalesSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_scales_settings);

        // Injection and view binding must come before setUp, because setUp reads gson, mPresenter
        // and the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        this.usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        setUp();
        mPresenter.onAttach(CasScalesSettingsActivity.this);
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(getString(R.string.cas_scales_settings_title));

        final String serializedCasScalesSettings = getIntent().getStringExtra("DEVICE_SETTINGS");
        // Without the extra the screen starts from CasScalesSettings.createDefault(); otherwise
        // Gson parses the JSON, and malformed JSON makes fromJson throw.
        casScalesSettings = serializedCasScalesSettings != null ? gson.fromJson(serializedCasScalesSettings, CasScalesSettings.class) : CasScalesSettings.createDefault();

        // Offers every protocol enum constant; each row's text comes from the constant's toString.
        protocolTypeCompleteTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, Arrays.asList(CasScalesProtocolType.values())));
        // Passing false shows the saved protocol name without filtering the list or opening the
        // popup.
        protocolTypeCompleteTextView.setText(casScalesSettings.protocolType.name, false);
        protocolTypeCompleteTextView.setOnItemClickListener((l, v, position, id) ->  {
            // A negative position means no real item, so such clicks leave the settings unchanged.
            if (position < 0) {
                return;
            }
            SoundUtils.beep();
            // Only the in-memory settings change; nothing is returned until the screen closes.
            casScalesSettings.protocolType = (CasScalesProtocolType)l.getItemAtPosition(position);
        });

        usbDeviceCompleteTextView.setOnItemClickListener((l, v, position, id) ->  {
            if (position < 0) {
                return;
            }
            SoundUtils.beep();
            final UsbDeviceAddress usbDeviceAddress = (UsbDeviceAddress)l.getItemAtPosition(position);
            // Stores the address as "vendor:product"; for example, vendor 1234 and product 5678
            // give "1234:5678".
            casScalesSettings.deviceAddress = String.format("%s:%s", usbDeviceAddress.vendorId, usbDeviceAddress.productId);
        });
        // Shows the saved address text at once; this field gets its adapter only when the
        // asynchronous device load finishes.
        usbDeviceCompleteTextView.setText(casScalesSettings.deviceAddress, false);

        updateDevicesLists();

        mPresenter.onViewInitialized();
    }

    private void updateDevicesLists() {
        // Lists attached devices on the io scheduler and delivers them on the main thread, where
        // the adapter is set; loading shows on subscribe and hides after success or error.
        mCompositeDisposable.add(
                Single.fromCallable(() -> {
                    final List<UsbDeviceAddress> devices = new ArrayList<>();
                    for (UsbDevice usbDevice: usbManager.getDeviceList().values()) {
                        // Creates one entry per attached device from its vendor id, product id and
                        // product name; with no devices the list is empty.
                        devices.add(new UsbDeviceAddress(usbDevice.getVendorId(), usbDevice.getProductId(), usbDevice.getProductName()));
                    }
                    return devices;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> showLoading())
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(
                                devices -> {
                                    usbDevices = devices;
                                    // Each refresh builds a new adapter, so the dropdown always
                                    // shows the latest enumeration.
                                    usbDeviceCompleteTextView.setAdapter(new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, usbDevices));
                                },
                                throwable -> {
                                    hideLoading();
                                    // A failed enumeration is only logged, and the dropdown keeps
                                    // its previous adapter.
                                    Timber.e(throwable);
                                }
                        ));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        SoundUtils.beep();
        // The up button returns the edited settings, just as the back key does.
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a pending device load from touching views during teardown.
        mCompositeDisposable.dispose();
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits device events to the resumed screen
        // and keeps the calls paired; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onDeviceDisconnectedEvent(DeviceDisconnectedEvent event) {
        // A device was removed, so enumerate again to drop it from the dropdown.
        updateDevicesLists();
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onDeviceConnectedEvent(DeviceConnectedEvent event) {
        // A device was attached, so enumerate again to offer it in the dropdown.
        updateDevicesLists();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void navigateTo(Screen screen, boolean setRoot, Bundle bundle) {}

    public void finishWithResult() {
        final Intent intent = new Intent();
        // Uses the same key the screen read from, so the caller can parse the result like its
        // input.
        intent.putExtra("DEVICE_SETTINGS", gson.toJson(casScalesSettings));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        SoundUtils.beep();
        finishWithResult();
    }
}
