/*
 * Connects SumupSettingsActivity to its layout through ButterKnife: the constructor looks up each
 * required view, casts it into the activity's field, and wires four buttons to the activity's
 * click methods with debouncing listeners. unbind reverses this by clearing the fields and
 * removing the listeners, and it works only once.
 */
package ru.evvitra.pos.ui.settings.devices.sumup;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class SumupSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; null after unbind marks the bindings as cleared.
   */
  private SumupSettingsActivity target;

  private View buttonLoginView;

  private View buttonLogoutView;

  private View buttonDeviceSettingsClearView;

  private View buttonDeviceSettingsView;

  public SumupSettingsActivity_ViewBinding(SumupSettingsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SumupSettingsActivity_ViewBinding(final SumupSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, and the description string names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.keyField = Utils.findRequiredViewAsType(source, R.id.key_field, "field 'keyField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onButtonLoginClick'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // starts login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_logout, "field 'buttonLogout' and method 'onButtonLogoutClick'");
    target.buttonLogout = Utils.castView(view, R.id.button_logout, "field 'buttonLogout'", Button.class);
    buttonLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_device_settings_clear, "field 'buttonDeviceSettingsClear' and method 'onButtonDeviceSettingsClearClick'");
    target.buttonDeviceSettingsClear = Utils.castView(view, R.id.button_device_settings_clear, "field 'buttonDeviceSettingsClear'", Button.class);
    buttonDeviceSettingsClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDeviceSettingsClearClick();
      }
    });
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencyTextView'", AutoCompleteTextView.class);
    // This button has no field in the activity; only the view is kept here so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.button_device_settings, "method 'onButtonDeviceSettingsClick'");
    buttonDeviceSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDeviceSettingsClick();
      }
    });
  }

  @Override
  public void unbind() {
    SumupSettingsActivity target = this.target;
    // A second unbind fails fast, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.keyField = null;
    target.buttonLogin = null;
    target.buttonLogout = null;
    target.buttonDeviceSettingsClear = null;
    target.currencyTextView = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    buttonLogoutView.setOnClickListener(null);
    buttonLogoutView = null;
    buttonDeviceSettingsClearView.setOnClickListener(null);
    buttonDeviceSettingsClearView = null;
    buttonDeviceSettingsView.setOnClickListener(null);
    buttonDeviceSettingsView = null;
  }
}
