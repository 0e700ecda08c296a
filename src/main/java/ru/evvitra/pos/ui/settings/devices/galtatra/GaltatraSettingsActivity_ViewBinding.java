/*
 * Binds the Galtatra settings activity's view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so it has to run after
 * the layout is set; the two-argument form searches any given root. Every lookup is required, so a
 * layout missing one of these ids fails at bind time with an error naming the field.
 */
package ru.evvitra.pos.ui.settings.devices.galtatra;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class GaltatraSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private GaltatraSettingsActivity target;

  public GaltatraSettingsActivity_ViewBinding(GaltatraSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GaltatraSettingsActivity_ViewBinding(GaltatraSettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ipField = Utils.findRequiredViewAsType(source, R.id.ip_field, "field 'ipField'", TextView.class);
    target.portField = Utils.findRequiredViewAsType(source, R.id.port_field, "field 'portField'", TextView.class);
    target.tidField = Utils.findRequiredViewAsType(source, R.id.tid_field, "field 'tidField'", TextView.class);
    target.currencyCodeField = Utils.findRequiredViewAsType(source, R.id.currency_code_field, "field 'currencyCodeField'", TextView.class);
    target.connectionTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.connection_type_complete_text_view, "field 'connectionTypeCompleteTextView'", AutoCompleteTextView.class);
    target.bluetoothDeviceCompleteTextView = Utils.findRequiredViewAsType(source, R.id.bluetooth_device_complete_text_view, "field 'bluetoothDeviceCompleteTextView'", AutoCompleteTextView.class);
    // These three views are bound as plain View, with no type cast, unlike the fields above.
    target.bluetoothDeviceCompleteBound = Utils.findRequiredView(source, R.id.bluetooth_device_complete_bound, "field 'bluetoothDeviceCompleteBound'");
    target.ipBound = Utils.findRequiredView(source, R.id.ip_bound, "field 'ipBound'");
    target.portBound = Utils.findRequiredView(source, R.id.port_bound, "field 'portBound'");
  }

  @Override
  public void unbind() {
    GaltatraSettingsActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so any later unbind hits the
    // check above.
    this.target = null;

    target.toolbar = null;
    target.ipField = null;
    target.portField = null;
    target.tidField = null;
    target.currencyCodeField = null;
    target.connectionTypeCompleteTextView = null;
    target.bluetoothDeviceCompleteTextView = null;
    target.bluetoothDeviceCompleteBound = null;
    target.ipBound = null;
    target.portBound = null;
  }
}
