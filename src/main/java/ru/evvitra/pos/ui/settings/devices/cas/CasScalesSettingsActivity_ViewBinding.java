/*
 * Binds the activity's four @BindView fields to views in its layout and clears them on unbind.
 * Each lookup uses ButterKnife's required-view helpers, which throw if the id is missing from the
 * source view or the view has the wrong type, so a layout mismatch fails at bind time rather than
 * later. The description strings name the field in that error.
 */
package ru.evvitra.pos.ui.settings.devices.cas;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class CasScalesSettingsActivity_ViewBinding implements Unbinder {
  private CasScalesSettingsActivity target;

  public CasScalesSettingsActivity_ViewBinding(CasScalesSettingsActivity target) {
    // Looks views up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CasScalesSettingsActivity_ViewBinding(CasScalesSettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.protocolTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.protocol_type_complete_text_view, "field 'protocolTypeCompleteTextView'", AutoCompleteTextView.class);
    target.usbDeviceCompleteTextView = Utils.findRequiredViewAsType(source, R.id.usb_device_complete_text_view, "field 'usbDeviceCompleteTextView'", AutoCompleteTextView.class);
    target.usbDeviceCompleteBound = Utils.findRequiredView(source, R.id.usb_device_complete_bound, "field 'usbDeviceCompleteBound'");
  }

  @Override
  public void unbind() {
    CasScalesSettingsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.toolbar = null;
    target.protocolTypeCompleteTextView = null;
    target.usbDeviceCompleteTextView = null;
    target.usbDeviceCompleteBound = null;
  }
}
