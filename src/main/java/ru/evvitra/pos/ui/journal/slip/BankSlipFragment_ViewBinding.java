package ru.evvitra.pos.ui.journal.slip;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

/**
 * Binds the toolbar and slip text of fragment_bank_slip and wires the print button.
 */
public class BankSlipFragment_ViewBinding implements Unbinder {
  private BankSlipFragment target;

  private View buttonPrintView;

  public BankSlipFragment_ViewBinding(final BankSlipFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slipTextView = Utils.findRequiredViewAsType(source, R.id.slip_text_view, "field 'slipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_print, "method 'onButtonCancelClick'");
    buttonPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankSlipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.slipTextView = null;

    buttonPrintView.setOnClickListener(null);
    buttonPrintView = null;
  }
}
