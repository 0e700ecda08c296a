/*
 * Connects the fragment to its inflated layout. The constructor looks up three required views into
 * the fragment's fields and puts click listeners on the cancel and accept buttons. It keeps both
 * buttons so that unbind can remove those listeners and clear every reference it set.
 */
package ru.evvitra.pos.ui.shift.cash;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.CalculatorView;

public class CashInOutFragment_ViewBinding implements Unbinder {
  private CashInOutFragment target;

  private View view7f0a0126;

  private View view7f0a0124;

  public CashInOutFragment_ViewBinding(final CashInOutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in the error message.
    target.calculatorView = Utils.findRequiredViewAsType(source, R.id.calculator, "field 'calculatorView'", CalculatorView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moneyFromBuyer = Utils.findRequiredViewAsType(source, R.id.money_from_buyer, "field 'moneyFromBuyer'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f0a0126 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_accept, "method 'onButtonAcceptClick'");
    view7f0a0124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    CashInOutFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calculatorView = null;
    target.toolbar = null;
    target.moneyFromBuyer = null;

    // Removing the listeners stops the buttons from calling into the fragment after unbinding.
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a0124.setOnClickListener(null);
    view7f0a0124 = null;
  }
}
