/*
 * Binds the settings screen's toolbar and three text fields to layout views by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root view. unbind() nulls every bound field and may be
 * called only once.
 */
package ru.evvitra.pos.ui.settings.devices.uralprombank_sbp;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class UralprombankSbpSettingsActivity_ViewBinding implements Unbinder {
  private UralprombankSbpSettingsActivity target;

  public UralprombankSbpSettingsActivity_ViewBinding(UralprombankSbpSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UralprombankSbpSettingsActivity_ViewBinding(UralprombankSbpSettingsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tokenField = Utils.findRequiredViewAsType(source, R.id.token_field, "field 'tokenField'", TextView.class);
    target.merchantIdField = Utils.findRequiredViewAsType(source, R.id.merchant_id_field, "field 'merchantIdField'", TextView.class);
    target.apiUrlField = Utils.findRequiredViewAsType(source, R.id.api_url_field, "field 'apiUrlField'", TextView.class);
  }

  @Override
  public void unbind() {
    UralprombankSbpSettingsActivity target = this.target;
    // A second unbind() fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tokenField = null;
    target.merchantIdField = null;
    target.apiUrlField = null;
  }
}
