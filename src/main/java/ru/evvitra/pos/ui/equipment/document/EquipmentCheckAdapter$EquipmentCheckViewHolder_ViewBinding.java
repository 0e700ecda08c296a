/*
 * Wires the four views of one document row into its view holder by id, and clears them again on
 * unbind. The holder's constructor triggers this class through ButterKnife.bind.
 */
package ru.evvitra.pos.ui.equipment.document;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class EquipmentCheckAdapter$EquipmentCheckViewHolder_ViewBinding implements Unbinder {
  private EquipmentCheckAdapter.EquipmentCheckViewHolder target;

  @UiThread
  public EquipmentCheckAdapter$EquipmentCheckViewHolder_ViewBinding(
      EquipmentCheckAdapter.EquipmentCheckViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the row layout or the view has another type.
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.positionCount = Utils.findRequiredViewAsType(source, R.id.position_count, "field 'positionCount'", TextView.class);
    target.positionTotalPrice = Utils.findRequiredViewAsType(source, R.id.position_total_price, "field 'positionTotalPrice'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentCheckAdapter.EquipmentCheckViewHolder target = this.target;
    // A second unbind fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionName = null;
    target.positionCount = null;
    target.positionTotalPrice = null;
    target.container = null;
  }
}
