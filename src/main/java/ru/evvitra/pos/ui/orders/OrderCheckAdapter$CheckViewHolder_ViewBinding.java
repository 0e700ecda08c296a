/*
 * Connects an OrderCheckAdapter.CheckViewHolder to the views of its row. The constructor looks up
 * each required view by id in the source view and stores it in the holder's matching field, and
 * unbind sets those same fields back to null.
 */
package ru.evvitra.pos.ui.orders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class OrderCheckAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private OrderCheckAdapter.CheckViewHolder target;

  public OrderCheckAdapter$CheckViewHolder_ViewBinding(OrderCheckAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source; the quoted field text is used
    // only in that error message.
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.cookingBadge = Utils.findRequiredView(source, R.id.cooking_badge, "field 'cookingBadge'");
    target.positionCount = Utils.findRequiredViewAsType(source, R.id.position_count, "field 'positionCount'", TextView.class);
    target.positionModifiersList = Utils.findRequiredViewAsType(source, R.id.position_modifiers_list, "field 'positionModifiersList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCheckAdapter.CheckViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionName = null;
    target.container = null;
    target.cookingBadge = null;
    target.positionCount = null;
    target.positionModifiersList = null;
  }
}
