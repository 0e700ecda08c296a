/*
 * Binds ShiftActionFragment's view fields to views found by id in the inflated layout and attaches
 * the three click handlers; unbind reverses all of it. It keeps its own references to the
 * clickable views so that unbind can still clear their listeners after nulling the fragment's
 * fields.
 */
package ru.evvitra.pos.ui.shift.action;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class ShiftActionFragment_ViewBinding implements Unbinder {
  private ShiftActionFragment target;

  private View closeShiftButtonView;

  private View cashInView;

  private View cashOutView;

  @UiThread
  public ShiftActionFragment_ViewBinding(final ShiftActionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type. Every bound id must therefore exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shiftCloseTime = Utils.findRequiredViewAsType(source, R.id.shift_close_time, "field 'shiftCloseTime'", TextView.class);
    target.shiftOpenTime = Utils.findRequiredViewAsType(source, R.id.shift_open_time, "field 'shiftOpenTime'", TextView.class);
    // The close button needs both a field and a click listener. It is looked up once as a plain
    // View, then cast, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.close_shift_button, "field 'closeShiftButton' and method 'onCloseShiftButtonClick'");
    target.closeShiftButton = Utils.castView(view, R.id.close_shift_button, "field 'closeShiftButton'", MaterialButton.class);
    closeShiftButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseShiftButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_in, "field 'cashIn' and method 'onCashInCashOutButtonsClick'");
    target.cashIn = view;
    cashInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the fragment reads its id to tell cash in from cash out.
        target.onCashInCashOutButtonsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_out, "field 'cashOut' and method 'onCashInCashOutButtonsClick'");
    target.cashOut = view;
    cashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashInCashOutButtonsClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftActionFragment target = this.target;
    // Clearing target first marks this binding as used, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.shiftCloseTime = null;
    target.shiftOpenTime = null;
    target.closeShiftButton = null;
    target.cashIn = null;
    target.cashOut = null;

    // Removing the listeners drops the anonymous classes' references to the fragment. This lets
    // the fragment be collected after its view is gone.
    closeShiftButtonView.setOnClickListener(null);
    closeShiftButtonView = null;
    cashInView.setOnClickListener(null);
    cashInView = null;
    cashOutView.setOnClickListener(null);
    cashOutView = null;
  }
}
