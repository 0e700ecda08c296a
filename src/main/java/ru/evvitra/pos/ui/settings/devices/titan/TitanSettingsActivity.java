/*
 * Shows a Titan device's settings as editable text and hands them back to the caller as JSON.
 * setUp reads the DEVICE_SETTINGS extra, or builds defaults when it is absent. It fills the five
 * fields and keeps the object in titanSettings. finishWithResult copies the fields back into that
 * same object and returns it under the same extra with RESULT_OK. The back button and the toolbar
 * home arrow both end in finishWithResult. The presenter is attached after the views are set up
 * and detached in onDestroy.
 */
package ru.evvitra.pos.ui.settings.devices.titan;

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
import ru.evvitra.devices.print.titan.TitanSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * TITAN SETTINGS
 *
 */
public class TitanSettingsActivity extends BaseActivity implements TitanSettingsActivityMvpView {

  @Inject
  TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView> mPresenter;

  @Inject
  Gson gson;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.api_url_field) TextView apiUrlField;
  @BindView(R.id.login_field)   TextView loginField;
  @BindView(R.id.password_field) TextView passwordField;
  @BindView(R.id.port_field)      TextView portField;
  @BindView(R.id.second_slip_pause) TextView secondSlipPause;

  /**
   * Loaded in setUp and rewritten in finishWithResult, so any setting with no field on this screen
   * keeps its loaded value in the returned JSON.
   */
  private TitanSettings titanSettings;




  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_titan_settings);

    // Injection must come before setUp, which uses gson, and binding must also come before it,
    // because setUp fills the bound views.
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

    setTitle(getString(R.string.titan_settings));

    // finishWithResult writes back under the same key, so a caller can pass a returned result
    // straight into the next launch.
    String settingsJson = getIntent().getStringExtra("DEVICE_SETTINGS");

    TitanSettings titanSettings;

    if (settingsJson != null) {
      titanSettings = gson.fromJson(settingsJson, TitanSettings.class);
    } else {
      // With no extra there is nothing to edit yet, so editing starts from defaults built with the
      // application context.
      titanSettings = TitanSettings.createDefault(getApplicationContext());
    }

    this.titanSettings = titanSettings;



    apiUrlField.setText(titanSettings.apiUrl);
    loginField.setText(this.titanSettings.login);
    passwordField.setText(this.titanSettings.password);
    // Numbers are shown as their decimal text; for example, a port of 8080 becomes "8080".
    portField.setText(""+this.titanSettings.port);
    secondSlipPause.setText(""+this.titanSettings.secondSlipPause);

    mPresenter.onViewInitialized();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    SoundUtils.beep();
    // Every menu item beeps, but only the home arrow saves and finishes; super still runs
    // afterwards and supplies the return value.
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

  public void finishWithResult() {
    titanSettings.apiUrl = apiUrlField.getText().toString();
    titanSettings.login = loginField.getText().toString();
    titanSettings.password = passwordField.getText().toString();
    // The port text goes to safeStringToInt with TitanSettings.DEFAULT_API_PORT as the fallback,
    // while the pause falls back to 0.
    titanSettings.port = NumbersUtils.safeStringToInt(portField.getText().toString(), TitanSettings.DEFAULT_API_PORT);
    titanSettings.secondSlipPause = NumbersUtils.safeStringToInt(secondSlipPause.getText().toString(), 0);

    // Every exit through this method sets RESULT_OK, whether or not any field changed.
    Intent result = new Intent();
    result.putExtra("DEVICE_SETTINGS", gson.toJson(titanSettings));
    setResult(RESULT_OK, result);
    finish();
  }

  @Override
  public void onBackPressed() {
    // Back saves rather than cancels: super.onBackPressed is never called, and the finish inside
    // finishWithResult closes the screen.
    SoundUtils.beep();
    finishWithResult();
  }

  @Override
  public void navigateTo(Screen screen, boolean isRoot, Bundle params) {
  }
}
