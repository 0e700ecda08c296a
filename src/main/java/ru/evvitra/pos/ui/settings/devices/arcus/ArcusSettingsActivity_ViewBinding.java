/*
 * Binds the eight view fields of ArcusSettingsActivity to views in its layout and clears them
 * again. The one-argument constructor uses the window's decor view as the root for the lookups.
 * The two-argument constructor performs the lookups and fails if a required id is missing or has
 * the wrong type. unbind sets every field to null so the activity stops holding its views, and it
 * may run only once.
 */
package ru.evvitra.pos.ui.settings.devices.arcus;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ArcusSettingsActivity_ViewBinding implements Unbinder {
  private ArcusSettingsActivity target;

  public ArcusSettingsActivity_ViewBinding(ArcusSettingsActivity target) {
    // Uses the decor view as the root so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ArcusSettingsActivity_ViewBinding(ArcusSettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.portField = Utils.findRequiredViewAsType(source, R.id.port_field, "field 'portField'", TextView.class);
    // portFieldBound is looked up as a plain View, so no type check is done for it.
    target.portFieldBound = Utils.findRequiredView(source, R.id.tcp_settings_bound, "field 'portFieldBound'");
    target.connectionTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.connection_type_complete_text_view, "field 'connectionTypeCompleteTextView'", AutoCompleteTextView.class);
    target.editionTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.edition_type_complete_text_view, "field 'editionTypeCompleteTextView'", AutoCompleteTextView.class);
    target.familyTypeCompleteTextView = Utils.findRequiredViewAsType(source, R.id.family_type_complete_text_view, "field 'familyTypeCompleteTextView'", AutoCompleteTextView.class);
    target.useVoidAdvice = Utils.findRequiredViewAsType(source, R.id.use_void_advice, "field 'useVoidAdvice'", CheckBox.class);
    target.ipField = Utils.findRequiredViewAsType(source, R.id.ip_field, "field 'ipField'", TextView.class);
  }

  @Override
  public void unbind() {
    ArcusSettingsActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.portField = null;
    target.portFieldBound = null;
    target.connectionTypeCompleteTextView = null;
    target.editionTypeCompleteTextView = null;
    target.familyTypeCompleteTextView = null;
    target.useVoidAdvice = null;
    target.ipField = null;
  }
}
