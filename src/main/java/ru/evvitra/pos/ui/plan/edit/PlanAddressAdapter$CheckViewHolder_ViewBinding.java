/*
 * Binds the views of one plan address row to a PlanAddressAdapter.CheckViewHolder in the
 * ButterKnife way. The constructor looks up each view id in the row and stores the view in the
 * holder's public fields, and unbind later sets them all back to null. One binding object serves
 * one holder.
 */
package ru.evvitra.pos.ui.plan.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class PlanAddressAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private PlanAddressAdapter.CheckViewHolder target;

  public PlanAddressAdapter$CheckViewHolder_ViewBinding(PlanAddressAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.remainders = Utils.findRequiredViewAsType(source, R.id.remainders, "field 'remainders'", TextView.class);
    target.saleAverage = Utils.findRequiredViewAsType(source, R.id.sale_average, "field 'saleAverage'", TextView.class);
    target.saleToday = Utils.findRequiredViewAsType(source, R.id.sale_today, "field 'saleToday'", TextView.class);
    target.wMinus1 = Utils.findRequiredViewAsType(source, R.id.w_minus_1, "field 'wMinus1'", TextView.class);
    target.wMinus2 = Utils.findRequiredViewAsType(source, R.id.w_minus_2, "field 'wMinus2'", TextView.class);
    target.wMinus3 = Utils.findRequiredViewAsType(source, R.id.w_minus_3, "field 'wMinus3'", TextView.class);
    target.recommendation = Utils.findRequiredViewAsType(source, R.id.recommendation, "field 'recommendation'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // container and selectedStroke are kept as plain View, so no type check is made for them.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.selectedStroke = Utils.findRequiredView(source, R.id.selected_stroke, "field 'selectedStroke'");
  }

  @Override
  public void unbind() {
    PlanAddressAdapter.CheckViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img = null;
    target.remainders = null;
    target.saleAverage = null;
    target.saleToday = null;
    target.wMinus1 = null;
    target.wMinus2 = null;
    target.wMinus3 = null;
    target.recommendation = null;
    target.count = null;
    target.container = null;
    target.selectedStroke = null;
  }
}
