/*
 * Binds the views of a ClientCheckSubView layout into that view's fields and later clears them.
 * The constructor looks up each id under the source view and assigns it to the matching field.
 * unbind nulls every field it assigned and drops the target reference, so each binder unbinds once
 * and a second call throws.
 */
package ru.evvitra.pos.ui.tv.board.client;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ClientCheckSubView_ViewBinding implements Unbinder {
  private ClientCheckSubView target;

  /**
   * Uses the target itself as the root for every lookup, for the case where the target view holds
   * the layout.
   */
  public ClientCheckSubView_ViewBinding(ClientCheckSubView target) {
    this(target, target);
  }

  /**
   * Every lookup is required: a missing id, or a view of the wrong class for the typed ones, fails
   * here instead of leaving a null field. The Bound fields are plain View, while the value fields
   * are typed as TextView.
   */
  public ClientCheckSubView_ViewBinding(ClientCheckSubView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.totalPriceWithoutDiscount = Utils.findRequiredViewAsType(source, R.id.total_price_without_discount, "field 'totalPriceWithoutDiscount'", TextView.class);
    target.totalDiscount = Utils.findRequiredViewAsType(source, R.id.total_discount, "field 'totalDiscount'", TextView.class);
    target.totalDiscountBound = Utils.findRequiredView(source, R.id.total_discount_bound, "field 'totalDiscountBound'");
    target.totalBonusesBound = Utils.findRequiredView(source, R.id.total_bonuses_bound, "field 'totalBonusesBound'");
    target.totalRoundBound = Utils.findRequiredView(source, R.id.total_round_bound, "field 'totalRoundBound'");
    target.totalPriceWithoutDiscountBound = Utils.findRequiredView(source, R.id.total_price_without_discount_bound, "field 'totalPriceWithoutDiscountBound'");
    target.totalPriceLabel = Utils.findRequiredViewAsType(source, R.id.total_price_label, "field 'totalPriceLabel'", TextView.class);
    target.totalDiscountPercent = Utils.findRequiredViewAsType(source, R.id.total_discount_percent, "field 'totalDiscountPercent'", TextView.class);
    target.totalRound = Utils.findRequiredViewAsType(source, R.id.total_round, "field 'totalRound'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.totalBonuses = Utils.findRequiredViewAsType(source, R.id.total_bonuses, "field 'totalBonuses'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientCheckSubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the check above and throws instead
    // of running twice.
    this.target = null;

    target.recyclerView = null;
    target.totalPriceWithoutDiscount = null;
    target.totalDiscount = null;
    target.totalDiscountBound = null;
    target.totalBonusesBound = null;
    target.totalRoundBound = null;
    target.totalPriceWithoutDiscountBound = null;
    target.totalPriceLabel = null;
    target.totalDiscountPercent = null;
    target.totalRound = null;
    target.totalPrice = null;
    target.totalBonuses = null;
  }
}
