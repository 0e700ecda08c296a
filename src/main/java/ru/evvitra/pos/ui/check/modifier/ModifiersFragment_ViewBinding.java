package ru.evvitra.pos.ui.check.modifier;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

/**
 * Binds the content column and its scroll view of fragment_modifiers.
 */
public class ModifiersFragment_ViewBinding implements Unbinder {
  private ModifiersFragment target;

  public ModifiersFragment_ViewBinding(final ModifiersFragment target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ModifiersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.nestedScrollView = null;
  }
}
