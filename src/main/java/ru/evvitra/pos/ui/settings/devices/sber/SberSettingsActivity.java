/*
 * Lets the user edit a payment terminal's connection settings and hands them back to the caller.
 * The settings arrive as a JSON string in the "DEVICE_SETTINGS" extra and leave as JSON under the
 * same key with RESULT_OK. onCreate injects the presenter and Gson, binds the views and calls
 * setUp, which parses the settings, fills the fields and wires up the connection-type dropdown. A
 * dropdown choice changes the settings object at once. The text fields are read back only in
 * finishWithResult, which both the toolbar home button and the hardware back button call.
 */
package ru.evvitra.pos.ui.settings.devices.sber;

import android.content.Intent;
import android.hardware.usb.UsbManager;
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

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.devices.UsbDeviceAddress;
import ru.evvitra.devices.pay.sber.SberConnectionType;
import ru.evvitra.devices.pay.sber.SberSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

public class SberSettingsActivity extends BaseActivity implements SberSettingsActivityMvpView {

    @Inject
    SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ip_field)
    TextView ipField;
    @BindView(R.id.port_field)
    TextView portField;
    @BindView(R.id.connection_type_complete_text_view)
    AutoCompleteTextView connectionTypeCompleteTextView;
    @BindView(R.id.ip_bound)
    View ipBound;
    @BindView(R.id.port_bound)
    View portBound;
    @BindView(R.id.usb_mode_comment)
    View usbModeComment;
    @BindView(R.id.inf_timeout_field)
    TextView infTimeoutField;

    private List<UsbDeviceAddress> usbDevices;
    UsbManager usbManager;

    /**
     * Working copy of the settings being edited: connectionType is written as soon as an item is
     * picked, while port, ip and infTimeout are copied from the fields only in finishWithResult.
     */
    private SberSettings sberSettings;

    @Inject
    Gson gson;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sber_settings);

        // Injection must come before setUp, which uses gson and mPresenter.
        getActivityComponent().inject(this);

        // Views must be bound before setUp touches them, and binding needs the layout set just
        // above; the returned unbinder is passed to the base class.
        setUnBinder(ButterKnife.bind(this));

        usbManager = (UsbManager) this.getSystemService(getApplicationContext().USB_SERVICE);

        setUp();
        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp() {

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Настройки терминала Сбербанк");

        String settingsStr = getIntent().getStringExtra("DEVICE_SETTINGS");
        // Gson returns null for a null or empty string, so a missing extra takes the default
        // branch below.
        sberSettings = gson.fromJson(settingsStr, SberSettings.class);
        if(sberSettings == null) {
            sberSettings = SberSettings.createDefault();
        }

        // Runs before the listener is attached so that the first layout matches the stored
        // connection type.
        updateViewsVisibility();

        connectionTypeCompleteTextView.setAdapter(new ArrayAdapter<>(this,
                R.layout.dropdown_menu_popup_item, Arrays.asList(SberConnectionType.values())
        ));
        // Passing false for the filter argument sets the text without filtering, so the dropdown
        // still offers every connection type.
        connectionTypeCompleteTextView.setText(sberSettings.connectionType.name, false);
        connectionTypeCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if(position < 0) return;

            // Включаем звук
            SoundUtils.beep();

            // The adapter was built from SberConnectionType.values(), so every item can be cast
            // back to that enum.
            sberSettings.connectionType = (SberConnectionType) parent.getItemAtPosition(position);
            updateViewsVisibility();
        });

        ipField.setText(sberSettings.ip);
        // A port of 0 counts as unset and shows an empty field, while 9100 would show "9100";
        // finishWithResult passes 0 as the fallback when reading it back.
        portField.setText(sberSettings.port != 0 ? (""+sberSettings.port) : "");
        infTimeoutField.setText(String.format("%d", sberSettings.infTimeout));

        mPresenter.onViewInitialized();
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
     * Shows the IP and port blocks for TCP and the USB note for USB. A connection type matching
     * neither case keeps the current visibility.
     */
    private void updateViewsVisibility() {
        switch (sberSettings.connectionType) {
            case USB:
                // Hide unnecessary fields
                ipBound.setVisibility(View.GONE);
                portBound.setVisibility(View.GONE);

                // Add the comment for the USB connection
                usbModeComment.setVisibility(View.VISIBLE);
                break;

            case TCP:
                // Show the IP and PORT fields for the TCP connection and hide the USB comment
                ipBound.setVisibility(View.VISIBLE);
                portBound.setVisibility(View.VISIBLE);
                usbModeComment.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void navigateTo(Screen screen, boolean isRoot, Bundle params) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Включаем звук
        SoundUtils.beep();

        // Если пользователь нажал на кнопку "Назад" в тулбаре считаем, что он хочет сохранить настроечки.
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The disposables are released and the presenter detached before the base class tears
        // down.
        mCompositeDisposable.dispose();
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * The port is parsed with a fallback argument of 0 and the timeout with 60, and the ip text is
     * stored as typed. The whole object is then serialised back.
     */
    public void finishWithResult() {
        sberSettings.port = NumbersUtils.safeStringToInt(portField.getText().toString(), 0);
        sberSettings.ip = ipField.getText().toString();
        sberSettings.infTimeout = NumbersUtils.safeStringToInt(infTimeoutField.getText().toString(), 60);

        // Return the edited settings to the caller
        Intent intent = new Intent();
        // Uses the same key as the incoming extra, so the caller can reopen this screen with the
        // returned string.
        intent.putExtra("DEVICE_SETTINGS", gson.toJson(sberSettings));
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Hardware back saves instead of cancelling, so this path always finishes with RESULT_OK.
     */
    @Override
    public void onBackPressed() {

        // Включаем звук
        SoundUtils.beep();

        // Если пользователь нажал на кнопку "Назад" в аппартной считаем нужным сохранить введенные данные
        finishWithResult();
    }

}
