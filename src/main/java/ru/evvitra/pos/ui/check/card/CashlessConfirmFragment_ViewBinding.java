package ru.evvitra.pos.ui.check.card;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

/**
 * Binds the toolbar and total of fragment_cashless_confirm and wires the accept and cancel buttons.
 */
public class CashlessConfirmFragment_ViewBinding implements Unbinder {
  private CashlessConfirmFragment target;

  private View buttonAcceptView;

  private View buttonCancelView;

  public CashlessConfirmFragment_ViewBinding(final CashlessConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_accept, "method 'onButtonAcceptClick'");
    buttonAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CashlessConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.totalPrice = null;

    buttonAcceptView.setOnClickListener(null);
    buttonAcceptView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
