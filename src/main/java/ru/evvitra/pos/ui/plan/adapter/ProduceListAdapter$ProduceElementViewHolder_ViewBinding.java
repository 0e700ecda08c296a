/*
 * Binds the six view fields of ProduceListAdapter.ProduceElementViewHolder to views found by id
 * inside one card view, and clears them again. The constructor fills every field at once, and
 * unbind later sets all of them back to null. Each binding object serves a single holder and can
 * be unbound only once.
 */
package ru.evvitra.pos.ui.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ProduceListAdapter$ProduceElementViewHolder_ViewBinding implements Unbinder {
  private ProduceListAdapter.ProduceElementViewHolder target;

  @UiThread
  public ProduceListAdapter$ProduceElementViewHolder_ViewBinding(
      ProduceListAdapter.ProduceElementViewHolder target, View source) {
    this.target = target;

    // The quoted text names the target field in the IllegalStateException that ButterKnife throws
    // when the id is missing or the view has another type.
    target.badgeImg = Utils.findRequiredViewAsType(source, R.id.badge_img, "field 'badgeImg'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.elementName = Utils.findRequiredViewAsType(source, R.id.element_name, "field 'elementName'", TextView.class);
    target.elementCurrentCount = Utils.findRequiredViewAsType(source, R.id.element_current_count, "field 'elementCurrentCount'", TextView.class);
    target.tagsList = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'tagsList'", RecyclerView.class);
    target.tagsMoreLabel = Utils.findRequiredView(source, R.id.tags_more_label, "field 'tagsMoreLabel'");
  }

  @Override
  public void unbind() {
    ProduceListAdapter.ProduceElementViewHolder target = this.target;
    // A second unbind fails here because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding no longer refers to the holder even
    // while its views are being released.
    this.target = null;

    target.badgeImg = null;
    target.container = null;
    target.elementName = null;
    target.elementCurrentCount = null;
    target.tagsList = null;
    target.tagsMoreLabel = null;
  }
}
