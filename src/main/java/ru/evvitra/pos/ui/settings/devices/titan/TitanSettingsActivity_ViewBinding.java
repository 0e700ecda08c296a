/*
 * Binds the Titan settings activity's toolbar and five text fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root. unbind may run only once: it forgets the
 * target first, so a second call throws IllegalStateException.
 */
package ru.evvitra.pos.ui.settings.devices.titan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class TitanSettingsActivity_ViewBinding implements Unbinder {
  private TitanSettingsActivity target;

  public TitanSettingsActivity_ViewBinding(TitanSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TitanSettingsActivity_ViewBinding(TitanSettingsActivity target, View source) {
    this.target = target;

    // Each lookup is required, and its description string names the field in the error raised when
    // the id is missing or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.apiUrlField = Utils.findRequiredViewAsType(source, R.id.api_url_field, "field 'apiUrlField'", TextView.class);
    target.loginField = Utils.findRequiredViewAsType(source, R.id.login_field, "field 'loginField'", TextView.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.password_field, "field 'passwordField'", TextView.class);
    target.portField = Utils.findRequiredViewAsType(source, R.id.port_field, "field 'portField'", TextView.class);
    target.secondSlipPause = Utils.findRequiredViewAsType(source, R.id.second_slip_pause, "field 'secondSlipPause'", TextView.class);
  }

  @Override
  public void unbind() {
    TitanSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.apiUrlField = null;
    target.loginField = null;
    target.passwordField = null;
    target.portField = null;
    target.secondSlipPause = null;
  }
}
