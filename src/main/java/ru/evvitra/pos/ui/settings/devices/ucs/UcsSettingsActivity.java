/*
 * Edits a UCS payment terminal's IP, port and terminal id and returns them to the caller as JSON
 * under DEVICE_SETTINGS. setUp parses the incoming extra, falling back to defaults when there is
 * none, and fills the three fields. finishWithResult builds a fresh UcsSettings from those fields
 * alone and returns it with RESULT_OK. The back button and the toolbar home arrow both lead there.
 */
package ru.evvitra.pos.ui.settings.devices.ucs;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.devices.pay.ucs.UcsSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * UCS SETTINGS
 *
 */
public class UcsSettingsActivity extends BaseActivity implements UcsSettingsActivityMvpView {

  @Inject
  UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView> mPresenter;

  @Inject
  Gson gson;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.port_field) TextView portField;
  @BindView(R.id.ip_field) TextView ipField;
  @BindView(R.id.tid_field) TextView tidField;



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ucs_settings);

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

    setTitle("Настройки терминала UCS");

    String settingsJson = getIntent().getStringExtra("DEVICE_SETTINGS");
    // Gson returns null for a null string, so a missing extra reaches the default branch below.
    UcsSettings ucsSettings = gson.fromJson(settingsJson, UcsSettings.class);

    if (ucsSettings == null) {
      ucsSettings = UcsSettings.createDefault();
    }

    ipField.setText(ucsSettings.ip);
    // Port 0 is shown as an empty field, and an empty field is saved with 0 as its fallback, so a
    // port of 0 comes back as 0.
    portField.setText(ucsSettings.port!=0? ""+ucsSettings.port:"");
    // The %d format needs an integral terminalId; for example, 12345 is shown as "12345".
    tidField.setText(String.format("%d", ucsSettings.terminalId));

    mPresenter.onViewInitialized();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    SoundUtils.beep();
    switch (menuItem.getItemId()) {
      case android.R.id.home:
        finishWithResult();
        break;
    }
    return super.onOptionsItemSelected(menuItem);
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
    // This is a new object rather than the loaded one, so any setting with no field on this screen
    // takes UcsSettings' own initial value.
    UcsSettings ucsSettings = new UcsSettings();
    ucsSettings.port = NumbersUtils.safeStringToInt(portField.getText().toString(), 0);
    ucsSettings.ip = ipField.getText().toString();
    ucsSettings.terminalId = NumbersUtils.safeStringToInt(tidField.getText().toString(), 0);

    Intent result = new Intent();
    result.putExtra("DEVICE_SETTINGS", gson.toJson(ucsSettings));
    setResult(RESULT_OK, result);
    finish();
  }

  @Override
  public void onBackPressed() {
    // Back saves rather than cancels: super.onBackPressed is skipped, and finishWithResult calls
    // finish.
    SoundUtils.beep();
    finishWithResult();
  }

  @Override
  public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
  }
}
