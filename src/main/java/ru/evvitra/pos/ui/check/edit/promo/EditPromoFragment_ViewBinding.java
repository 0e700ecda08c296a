/*
 * ButterKnife binding that finds the RecyclerView with id discounts_list in the inflated view,
 * stores it in the fragment, and clears it again on unbind.
 */
package ru.evvitra.pos.ui.check.edit.promo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class EditPromoFragment_ViewBinding implements Unbinder {
  private EditPromoFragment target;

  public EditPromoFragment_ViewBinding(EditPromoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if that view is absent or has another type.
    target.discountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.discounts_list, "field 'discountsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditPromoFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountsRecyclerView = null;
  }
}
