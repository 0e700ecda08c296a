/*
 * Connects the fragment's annotated fields and click handlers to the views of its inflated layout.
 * The constructor looks up each view by id, assigns it to the fragment and installs a listener
 * that calls the matching handler; unbind reverses all of this. The four clickable views are kept
 * here so their listeners can still be removed after the fragment's fields are cleared.
 */
package ru.evvitra.pos.ui.check.mixed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.CalculatorView;

public class PayMixedFragment_ViewBinding implements Unbinder {
  private PayMixedFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View view2131362143;

  private View view2131362146;

  private View view2131362086;

  private View view2131362084;

  public PayMixedFragment_ViewBinding(final PayMixedFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method if the layout lacks the
    // id or the view has a different type.
    target.calculatorView = Utils.findRequiredViewAsType(source, R.id.calculator, "field 'calculatorView'", CalculatorView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.moneyFromBuyer = Utils.findRequiredViewAsType(source, R.id.money_from_buyer, "field 'moneyFromBuyer'", TextView.class);
    target.cashlessFromBuyer = Utils.findRequiredViewAsType(source, R.id.cashless_from_buyer, "field 'cashlessFromBuyer'", TextView.class);
    // cash_bound is both stored as a field and given a click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.cash_bound, "field 'cashBound' and method 'onCashBoundClick'");
    target.cashBound = view;
    view2131362143 = view;
    // Debouncing listeners ignore further clicks on any debounced view until the main thread runs
    // the re-enable posted by the first, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashBoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashless_bound, "field 'cashlessBound' and method 'onCashlessBoundClick'");
    target.cashlessBound = view;
    view2131362146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashlessBoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view2131362086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_accept, "method 'onButtonAcceptClick'");
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayMixedFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calculatorView = null;
    target.totalPrice = null;
    target.change = null;
    target.moneyFromBuyer = null;
    target.cashlessFromBuyer = null;
    target.cashBound = null;
    target.cashlessBound = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment held through
    // target.
    view2131362143.setOnClickListener(null);
    view2131362143 = null;
    view2131362146.setOnClickListener(null);
    view2131362146 = null;
    view2131362086.setOnClickListener(null);
    view2131362086 = null;
    view2131362084.setOnClickListener(null);
    view2131362084 = null;
  }
}
