/*
 * Binds the four view fields of ResourceListAdapter.ViewHolder to views found by id inside a row,
 * and unbind sets them back to null. Each binding object serves one holder, and a second unbind
 * throws.
 */
package ru.evvitra.pos.ui.plan.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ResourceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResourceListAdapter.ViewHolder target;

  @UiThread
  public ResourceListAdapter$ViewHolder_ViewBinding(ResourceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing, ButterKnife throws an IllegalStateException that names the quoted
    // field.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.openImg = Utils.findRequiredView(source, R.id.open_img, "field 'openImg'");
    target.elementName = Utils.findRequiredViewAsType(source, R.id.element_name, "field 'elementName'", TextView.class);
    target.elementCount = Utils.findRequiredViewAsType(source, R.id.element_count, "field 'elementCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ResourceListAdapter.ViewHolder target = this.target;
    // Because target was nulled on the first call, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.openImg = null;
    target.elementName = null;
    target.elementCount = null;
  }
}
