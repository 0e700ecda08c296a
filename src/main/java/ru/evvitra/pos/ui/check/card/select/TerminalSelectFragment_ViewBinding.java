/*
 * ButterKnife binding for TerminalSelectFragment. The constructor finds the cancel button and the
 * terminal list in the inflated view, failing if either id is missing, and wires the button to
 * onButtonCancelClick through a debouncing listener. unbind clears the fields and the listener and
 * may run only once.
 */
package ru.evvitra.pos.ui.check.card.select;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class TerminalSelectFragment_ViewBinding implements Unbinder {
  private TerminalSelectFragment target;

  private View buttonCancelView;

  public TerminalSelectFragment_ViewBinding(final TerminalSelectFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'onButtonCancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    buttonCancelView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap leads to a single
    // cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    target.terminalsList = Utils.findRequiredViewAsType(source, R.id.terminals_list, "field 'terminalsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TerminalSelectFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.terminalsList = null;

    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
