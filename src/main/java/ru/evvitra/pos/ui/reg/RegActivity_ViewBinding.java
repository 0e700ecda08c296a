/*
 * Binds and releases the activity's two views: the one-argument constructor looks them up under
 * the window's decor view, and the findRequired calls throw when an id is missing or, for
 * devModeView, is not a TextView. unbind nulls both fields and throws if called twice.
 */
package ru.evvitra.pos.ui.reg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(RegActivity target, View source) {
    this.target = target;

    target.devInvisibleButton = Utils.findRequiredView(source, R.id.dev_invisible_button, "field 'devInvisibleButton'");
    target.devModeView = Utils.findRequiredViewAsType(source, R.id.dev_mode_view, "field 'devModeView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devInvisibleButton = null;
    target.devModeView = null;
  }
}
