/*
 * Binds the UCS settings activity's toolbar, IP, port and terminal id views by id, and clears them
 * on unbind. The one-argument constructor searches the window's decor view. unbind nulls its
 * target before clearing the fields, so a second call throws IllegalStateException.
 */
package ru.evvitra.pos.ui.settings.devices.ucs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class UcsSettingsActivity_ViewBinding implements Unbinder {
  private UcsSettingsActivity target;

  public UcsSettingsActivity_ViewBinding(UcsSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UcsSettingsActivity_ViewBinding(UcsSettingsActivity target, View source) {
    this.target = target;

    // The description strings name the field in the error raised when a required view is absent or
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ipField = Utils.findRequiredViewAsType(source, R.id.ip_field, "field 'ipField'", TextView.class);
    target.portField = Utils.findRequiredViewAsType(source, R.id.port_field, "field 'portField'", TextView.class);
    target.tidField = Utils.findRequiredViewAsType(source, R.id.tid_field, "field 'tidField'", TextView.class);
  }

  @Override
  public void unbind() {
    UcsSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ipField = null;
    target.portField = null;
    target.tidField = null;
  }
}
