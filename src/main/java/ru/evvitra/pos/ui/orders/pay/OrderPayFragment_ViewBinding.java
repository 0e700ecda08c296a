/*
 * Binds the two pay buttons of OrderPayFragment on top of the views bound by the base class, and
 * clears them again on unbind.
 */
package ru.evvitra.pos.ui.orders.pay;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.check.base.BaseCheckFragment_ViewBinding;

public class OrderPayFragment_ViewBinding extends BaseCheckFragment_ViewBinding {
  private OrderPayFragment target;

  public OrderPayFragment_ViewBinding(OrderPayFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks the id or the view is not a MaterialButton.
    target.payCardButton = Utils.findRequiredViewAsType(source, R.id.pay_card_button, "field 'payCardButton'", MaterialButton.class);
    target.payCashButton = Utils.findRequiredViewAsType(source, R.id.pay_cash_button, "field 'payCashButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    OrderPayFragment target = this.target;
    // A second unbind throws because the first one cleared target. This class's fields are nulled
    // before the base class clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payCardButton = null;
    target.payCashButton = null;

    super.unbind();
  }
}
