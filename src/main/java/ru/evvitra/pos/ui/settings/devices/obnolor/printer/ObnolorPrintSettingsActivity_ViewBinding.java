/*
 * ButterKnife binding for the settings activity. The constructor looks up each view by id under
 * the given root, which is the window's decor view by default, and stores it in the activity's
 * matching field; unbind sets them all back to null. findRequiredView and findRequiredViewAsType
 * throw when an id is missing or a view has the wrong class, and the quoted field name goes into
 * that error message.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.printer;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ObnolorPrintSettingsActivity_ViewBinding implements Unbinder {
  private ObnolorPrintSettingsActivity target;

  public ObnolorPrintSettingsActivity_ViewBinding(ObnolorPrintSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All twelve view fields are bound here, so a layout that lacks any of these ids fails at bind
   * time instead of later with a null view.
   */
  public ObnolorPrintSettingsActivity_ViewBinding(ObnolorPrintSettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ipField = Utils.findRequiredViewAsType(source, R.id.ip_field, "field 'ipField'", TextView.class);
    target.portField = Utils.findRequiredViewAsType(source, R.id.port_field, "field 'portField'", TextView.class);
    target.baudRateField = Utils.findRequiredViewAsType(source, R.id.baud_rate_field, "field 'baudRateField'", TextView.class);
    target.fastConnect = Utils.findRequiredViewAsType(source, R.id.fast_connect, "field 'fastConnect'", CheckBox.class);
    target.withoutFnMode = Utils.findRequiredViewAsType(source, R.id.without_fn_mode, "field 'withoutFnMode'", CheckBox.class);
    target.connectionTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.connection_type_complete_text_view, "field 'connectionTypeCompleteTextView'", AutoCompleteTextView.class);
    target.bluetoothDeviceCompleteTextView = Utils.findRequiredViewAsType(source, R.id.bluetooth_device_complete_text_view, "field 'bluetoothDeviceCompleteTextView'", AutoCompleteTextView.class);
    target.protocolCompleteTextView = Utils.findRequiredViewAsType(source, R.id.protocol_complete_text_view, "field 'protocolCompleteTextView'", AutoCompleteTextView.class);
    target.bluetoothDeviceCompleteBound = Utils.findRequiredView(source, R.id.bluetooth_device_complete_bound, "field 'bluetoothDeviceCompleteBound'");
    target.ipBound = Utils.findRequiredView(source, R.id.ip_bound, "field 'ipBound'");
    target.portBound = Utils.findRequiredView(source, R.id.port_bound, "field 'portBound'");
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are, so a second unbind throws IllegalStateException
    // instead of doing nothing.
    ObnolorPrintSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that reads them has to run
    // before unbind.
    target.toolbar = null;
    target.ipField = null;
    target.portField = null;
    target.baudRateField = null;
    target.fastConnect = null;
    target.withoutFnMode = null;
    target.connectionTypeCompleteTextView = null;
    target.bluetoothDeviceCompleteTextView = null;
    target.protocolCompleteTextView = null;
    target.bluetoothDeviceCompleteBound = null;
    target.ipBound = null;
    target.portBound = null;
  }
}
