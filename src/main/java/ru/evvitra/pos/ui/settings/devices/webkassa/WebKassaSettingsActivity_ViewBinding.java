/*
 * Binds the settings screen's toolbar and four text fields to layout views by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root view. unbind() nulls every bound field and may be
 * called only once.
 */
package ru.evvitra.pos.ui.settings.devices.webkassa;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class WebKassaSettingsActivity_ViewBinding implements Unbinder {
  private WebKassaSettingsActivity target;

  public WebKassaSettingsActivity_ViewBinding(WebKassaSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebKassaSettingsActivity_ViewBinding(WebKassaSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.apiUrlField = Utils.findRequiredViewAsType(source, R.id.api_url_field, "field 'apiUrlField'", TextView.class);
    target.loginField = Utils.findRequiredViewAsType(source, R.id.login_field, "field 'loginField'", TextView.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.password_field, "field 'passwordField'", TextView.class);
    target.kassaIdField = Utils.findRequiredViewAsType(source, R.id.kassa_id_field, "field 'kassaIdField'", TextView.class);
  }

  @Override
  public void unbind() {
    WebKassaSettingsActivity target = this.target;
    // A second unbind() fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.apiUrlField = null;
    target.loginField = null;
    target.passwordField = null;
    target.kassaIdField = null;
  }
}
