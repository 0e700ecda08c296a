/*
 * Connects CheckBalanceCashFragment to its inflated layout. The constructor looks up the
 * calculator, toolbar and money views and wires the cancel and accept buttons to the fragment's
 * click handlers. unbind undoes all of this and may run only once per binding.
 */
package ru.evvitra.pos.ui.shift.balance.cash;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.CalculatorView;

public class CheckBalanceCashFragment_ViewBinding implements Unbinder {
  private CheckBalanceCashFragment target;

  private View buttonCancelView;
  private View buttonAcceptView;

  public CheckBalanceCashFragment_ViewBinding(final CheckBalanceCashFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type raises an error that
    // names the field.
    target.calculatorView = Utils.findRequiredViewAsType(source, R.id.calculator, "field 'calculatorView'", CalculatorView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelView = view;
    // The debouncing listener drops clicks that follow each other too quickly, so rapid taps do
    // not fire the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_accept, "method 'onButtonAcceptClick'");
    buttonAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckBalanceCashFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calculatorView = null;
    target.toolbar = null;
    target.money = null;

    // Removing the listeners releases the anonymous listeners that still hold the fragment, so the
    // views stop referencing it.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonAcceptView.setOnClickListener(null);
    buttonAcceptView = null;
  }
}
