/*
 * Binds the fragment's view fields from an inflated layout and undoes that binding. The
 * constructor looks up each id under source, checks its type and writes it into the target's
 * field. It also puts a debouncing click listener on the more-description button that calls
 * onMoreDescButtonClick. unbind clears every field and that listener, and a second call throws.
 */
package ru.evvitra.pos.ui.promo.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class PromoComboFragment_ViewBinding implements Unbinder {
  private PromoComboFragment target;

  private View moreDescButtonView;

  @UiThread
  public PromoComboFragment_ViewBinding(final PromoComboFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.more_desc_button, "field 'moreDescButton' and method 'onMoreDescButtonClick'");
    target.moreDescButton = Utils.castView(view, R.id.more_desc_button, "field 'moreDescButton'", MaterialButton.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    moreDescButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreDescButtonClick();
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.countInfo = Utils.findRequiredViewAsType(source, R.id.count_info, "field 'countInfo'", TextView.class);
    target.forAddingListBound = Utils.findRequiredView(source, R.id.for_adding_list_bound, "field 'forAddingListBound'");
    target.inCartListBound = Utils.findRequiredView(source, R.id.in_cart_list_bound, "field 'inCartListBound'");
    target.inCartList = Utils.findRequiredViewAsType(source, R.id.in_cart_list, "field 'inCartList'", RecyclerView.class);
    target.forAddingList = Utils.findRequiredViewAsType(source, R.id.for_adding_list, "field 'forAddingList'", RecyclerView.class);
    target.giftList = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", RecyclerView.class);
    target.promoDescBound = Utils.findRequiredView(source, R.id.promo_desc_bound, "field 'promoDescBound'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoComboFragment target = this.target;
    // Clearing target first makes unbind single-use: a repeated call hits the
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreDescButton = null;
    target.desc = null;
    target.countInfo = null;
    target.forAddingListBound = null;
    target.inCartListBound = null;
    target.inCartList = null;
    target.forAddingList = null;
    target.giftList = null;
    target.promoDescBound = null;

    moreDescButtonView.setOnClickListener(null);
    moreDescButtonView = null;
  }
}
