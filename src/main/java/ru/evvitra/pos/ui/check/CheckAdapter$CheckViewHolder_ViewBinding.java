/*
 * Binds the views of one check row to the public fields of CheckAdapter.CheckViewHolder and later
 * clears them. The constructor looks up nine views in the row by resource id, and unbind() nulls
 * the same nine fields, so adding a bound field means changing both places.
 */
package ru.evvitra.pos.ui.check;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class CheckAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which marks that the bindings were cleared.
   */
  private CheckAdapter.CheckViewHolder target;

  public CheckAdapter$CheckViewHolder_ViewBinding(CheckAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the layout, and the quoted field name is
    // what its error message reports.
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.promoBadge = Utils.findRequiredView(source, R.id.promo_badge, "field 'promoBadge'");
    target.positionCount = Utils.findRequiredViewAsType(source, R.id.position_count, "field 'positionCount'", TextView.class);
    target.positionTotalPrice = Utils.findRequiredViewAsType(source, R.id.position_total_price, "field 'positionTotalPrice'", TextView.class);
    target.positionDiscountPercent = Utils.findRequiredViewAsType(source, R.id.position_discount_percent, "field 'positionDiscountPercent'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.giftBadge = Utils.findRequiredView(source, R.id.gift_badge, "field 'giftBadge'");
    target.positionModifiersList = Utils.findRequiredViewAsType(source, R.id.position_modifiers_list, "field 'positionModifiersList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind() throw instead of silently running
    // again.
    CheckAdapter.CheckViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionName = null;
    target.container = null;
    target.promoBadge = null;
    target.positionCount = null;
    target.positionTotalPrice = null;
    target.positionDiscountPercent = null;
    target.checkbox = null;
    target.giftBadge = null;
    target.positionModifiersList = null;
  }
}
