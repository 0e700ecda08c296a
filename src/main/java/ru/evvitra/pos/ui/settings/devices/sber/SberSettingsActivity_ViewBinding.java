/*
 * Connects the activity's annotated view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * run before binding. Each lookup is required: a missing id throws an exception naming the field.
 * unbind nulls every field and may be called only once.
 */
package ru.evvitra.pos.ui.settings.devices.sber;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class SberSettingsActivity_ViewBinding implements Unbinder {
  private SberSettingsActivity target;

  public SberSettingsActivity_ViewBinding(SberSettingsActivity target) {
    // Uses the window's decor view as the search root, so the views must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public SberSettingsActivity_ViewBinding(SberSettingsActivity target, View source) {
    this.target = target;

    // Typed lookups also check the view's class, and the quoted field name is used in the error
    // message if the id is missing or the type differs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ipField = Utils.findRequiredViewAsType(source, R.id.ip_field, "field 'ipField'", TextView.class);
    target.portField = Utils.findRequiredViewAsType(source, R.id.port_field, "field 'portField'", TextView.class);
    target.connectionTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.connection_type_complete_text_view, "field 'connectionTypeCompleteTextView'", AutoCompleteTextView.class);
    // These three are plain View fields, so they are looked up without a type check.
    target.ipBound = Utils.findRequiredView(source, R.id.ip_bound, "field 'ipBound'");
    target.portBound = Utils.findRequiredView(source, R.id.port_bound, "field 'portBound'");
    target.usbModeComment = Utils.findRequiredView(source, R.id.usb_mode_comment, "field 'usbModeComment'");
    target.infTimeoutField = Utils.findRequiredViewAsType(source, R.id.inf_timeout_field, "field 'infTimeoutField'", TextView.class);
  }

  @Override
  public void unbind() {
    SberSettingsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be collected after the activity drops them; accessing
    // them after this point gives null.
    target.toolbar = null;
    target.ipField = null;
    target.portField = null;
    target.connectionTypeCompleteTextView = null;
    target.ipBound = null;
    target.portBound = null;
    target.usbModeComment = null;
    target.infTimeoutField = null;
  }
}
