/*
 * Looks up the three views of PromoListFragment in the inflated layout by id and stores them in
 * its fields; unbind clears them again.
 */
package ru.evvitra.pos.ui.promo.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.ClearableEditText;

public class PromoListFragment_ViewBinding implements Unbinder {
  private PromoListFragment target;

  public PromoListFragment_ViewBinding(PromoListFragment target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing from the layout or if, for the two typed
    // lookups, the view has another class.
    target.discountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.discounts_list, "field 'discountsRecyclerView'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", ClearableEditText.class);
    target.emptyPromosStub = Utils.findRequiredView(source, R.id.empty_promos_stub, "field 'emptyPromosStub'");
  }

  @Override
  public void unbind() {
    PromoListFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountsRecyclerView = null;
    target.searchField = null;
    target.emptyPromosStub = null;
  }
}
