/*
 * Binds CheckFragment's view fields and click handlers to views found in an inflated layout, on
 * top of what the base class binding does. The constructor looks up each view by id and fails if a
 * required view is absent. Views that have click handlers are kept in private fields so that
 * unbind can remove their listeners. unbind clears the fragment's fields, drops the listeners and
 * then lets the base class clear its own.
 */
package ru.evvitra.pos.ui.check;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment_ViewBinding;

public class CheckFragment_ViewBinding extends BaseCheckFragment_ViewBinding {
  private CheckFragment target;

  private View addDiscountView;

  private View addClientButtonView;

  private View buttonClientResetView;

  private View clientBoundView;

  /**
   * super runs first, so the base-class views are bound before this class adds its own.
   */
  public CheckFragment_ViewBinding(final CheckFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.payCardButton = Utils.findRequiredViewAsType(source, R.id.pay_card_button, "field 'payCardButton'", MaterialButton.class);
    target.payCashButton = Utils.findRequiredViewAsType(source, R.id.pay_cash_button, "field 'payCashButton'", MaterialButton.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'acceptButton'", MaterialButton.class);
    target.onlyNotEmptiesBadge = Utils.findRequiredView(source, R.id.warning_check_badge, "field 'onlyNotEmptiesBadge'");
    target.onlyNotEmptiesBadgeText = Utils.findRequiredViewAsType(source, R.id.warning_check_badge_text, "field 'onlyNotEmptiesBadgeText'", TextView.class);
    target.revenue = Utils.findRequiredViewAsType(source, R.id.revenue, "field 'revenue'", TextView.class);
    target.revenuePrognosis = Utils.findRequiredViewAsType(source, R.id.revenue_prognosis, "field 'revenuePrognosis'", TextView.class);
    target.revenuePlan = Utils.findRequiredViewAsType(source, R.id.revenue_plan, "field 'revenuePlan'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    // add_discount and add_client_button are each stored on the fragment and given a click
    // handler, so one lookup serves both the field and the method.
    view = Utils.findRequiredView(source, R.id.add_discount, "field 'addDiscount' and method 'onAddDiscountClick'");
    target.addDiscount = view;
    addDiscountView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before it calls the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDiscountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_client_button, "field 'addClientButton' and method 'onAddClientButtonClick'");
    target.addClientButton = view;
    addClientButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClientButtonClick();
      }
    });
    target.promoCount = Utils.findRequiredViewAsType(source, R.id.promo_count, "field 'promoCount'", TextView.class);
    // button_client_reset and client_bound have no fragment field; each view is kept here only so
    // that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.button_client_reset, "method 'onButtonClientResetClick'");
    buttonClientResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClientResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.client_bound, "method 'onClientBoundClick'");
    clientBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientBoundClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payCardButton = null;
    target.payCashButton = null;
    target.acceptButton = null;
    target.onlyNotEmptiesBadge = null;
    target.onlyNotEmptiesBadgeText = null;
    target.revenue = null;
    target.revenuePrognosis = null;
    target.revenuePlan = null;
    target.rating = null;
    target.addDiscount = null;
    target.addClientButton = null;
    target.promoCount = null;

    // Listeners are removed so that the views stop holding the anonymous handlers, which reference
    // the fragment.
    addDiscountView.setOnClickListener(null);
    addDiscountView = null;
    addClientButtonView.setOnClickListener(null);
    addClientButtonView = null;
    buttonClientResetView.setOnClickListener(null);
    buttonClientResetView = null;
    clientBoundView.setOnClickListener(null);
    clientBoundView = null;

    super.unbind();
  }
}
