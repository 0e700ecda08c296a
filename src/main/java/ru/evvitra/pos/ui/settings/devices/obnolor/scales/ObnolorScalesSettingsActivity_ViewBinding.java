/*
 * ButterKnife binding for the activity, created when the activity calls ButterKnife.bind in
 * onCreate. The constructor looks up each annotated id under the source view and assigns the
 * result into the activity's package-private fields, casting typed views to their declared class.
 * unbind clears every field and the stored target, so the activity cannot use its views
 * afterwards. A second unbind call throws instead of quietly doing nothing.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.scales;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ObnolorScalesSettingsActivity_ViewBinding implements Unbinder {
  private ObnolorScalesSettingsActivity target;

  public ObnolorScalesSettingsActivity_ViewBinding(ObnolorScalesSettingsActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ObnolorScalesSettingsActivity_ViewBinding(ObnolorScalesSettingsActivity target, View source) {
    this.target = target;

    // Each required lookup fails straight away if the id is absent or of the wrong type, rather
    // than leaving a null field for later code to hit.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ipField = Utils.findRequiredViewAsType(source, R.id.ip_field, "field 'ipField'", TextView.class);
    target.portField = Utils.findRequiredViewAsType(source, R.id.port_field, "field 'portField'", TextView.class);
    target.connectionTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.connection_type_complete_text_view, "field 'connectionTypeCompleteTextView'", AutoCompleteTextView.class);
    target.protocolCompleteTextView = Utils.findRequiredViewAsType(source, R.id.protocol_complete_text_view, "field 'protocolCompleteTextView'", AutoCompleteTextView.class);
    // The two row containers are bound as plain View with no cast, because only their visibility
    // is changed.
    target.ipBound = Utils.findRequiredView(source, R.id.ip_bound, "field 'ipBound'");
    target.portBound = Utils.findRequiredView(source, R.id.port_bound, "field 'portBound'");
  }

  @Override
  public void unbind() {
    ObnolorScalesSettingsActivity target = this.target;
    // A null target means unbind has already run; the exception signals a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding keeps no reference to the activity.
    this.target = null;

    target.toolbar = null;
    target.ipField = null;
    target.portField = null;
    target.connectionTypeCompleteTextView = null;
    target.protocolCompleteTextView = null;
    target.ipBound = null;
    target.portBound = null;
  }
}
