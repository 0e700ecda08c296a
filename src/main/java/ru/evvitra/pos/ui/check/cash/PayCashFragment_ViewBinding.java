/*
 * Connects PayCashFragment to its inflated layout for ButterKnife. The constructor looks up five
 * views into the fragment's fields and attaches click listeners that call the fragment's cancel
 * and accept handlers. unbind() reverses this by nulling the fields and removing both listeners,
 * and it can run only once. The fragment creates this binding through ButterKnife.bind and keeps
 * the returned Unbinder.
 */
package ru.evvitra.pos.ui.check.cash;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.CalculatorView;

public class PayCashFragment_ViewBinding implements Unbinder {
  private PayCashFragment target;

  /**
   * Holds the cancel button so unbind can remove its listener; view4f4 does the same for the
   * accept button.
   */
  private View view4f6;

  private View view4f4;

  public PayCashFragment_ViewBinding(final PayCashFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.calculatorView = Utils.findRequiredViewAsType(source, R.id.calculator, "field 'calculatorView'", CalculatorView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.moneyFromBuyer = Utils.findRequiredViewAsType(source, R.id.money_from_buyer, "field 'moneyFromBuyer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view4f6 = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so a double
    // tap does not run the cancel handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_accept, "method 'onButtonAcceptClick'");
    view4f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayCashFragment target = this.target;
    // A second call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calculatorView = null;
    target.toolbar = null;
    target.totalPrice = null;
    target.change = null;
    target.moneyFromBuyer = null;

    view4f6.setOnClickListener(null);
    view4f6 = null;
    view4f4.setOnClickListener(null);
    view4f4 = null;
  }
}
