/*
 * Binds the activity's seven view fields by id and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must be set before binding, as
 * onCreate does. The lookups fill the toolbar and the six text fields read by setUp and
 * finishWithResult.
 */
package ru.evvitra.pos.ui.settings.devices.prosegur;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ProsegurSettingsActivity_ViewBinding implements Unbinder {
  private ProsegurSettingsActivity target;

  public ProsegurSettingsActivity_ViewBinding(ProsegurSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProsegurSettingsActivity_ViewBinding(ProsegurSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type, and the quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.apiUrlField = Utils.findRequiredViewAsType(source, R.id.api_url_field, "field 'apiUrlField'", TextView.class);
    target.portField = Utils.findRequiredViewAsType(source, R.id.port_field, "field 'portField'", TextView.class);
    target.loginField = Utils.findRequiredViewAsType(source, R.id.login_field, "field 'loginField'", TextView.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.password_field, "field 'passwordField'", TextView.class);
    target.deviceIdField = Utils.findRequiredViewAsType(source, R.id.device_id_field, "field 'deviceIdField'", TextView.class);
    target.currencyCodeField = Utils.findRequiredViewAsType(source, R.id.currency_code_field, "field 'currencyCodeField'", TextView.class);
  }

  @Override
  public void unbind() {
    ProsegurSettingsActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so any later use of a
    // field after unbind finds null.
    target.toolbar = null;
    target.apiUrlField = null;
    target.portField = null;
    target.loginField = null;
    target.passwordField = null;
    target.deviceIdField = null;
    target.currencyCodeField = null;
  }
}
