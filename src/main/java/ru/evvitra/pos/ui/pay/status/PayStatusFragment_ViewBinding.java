/*
 * Connects the payment status fragment's fields and click handlers to views in the inflated
 * layout, and later releases them. The constructor looks up each view by id, assigns it to the
 * matching fragment field and attaches debounced click listeners to the three buttons. unbind
 * undoes all of that and may run only once per binding.
 */
package ru.evvitra.pos.ui.pay.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class PayStatusFragment_ViewBinding implements Unbinder {
  private PayStatusFragment target;

  private View buttonRepeatView;

  private View buttonBreakView;

  private View buttonCancelView;

  public PayStatusFragment_ViewBinding(final PayStatusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change that drops or retypes one of these views fails at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.printStatusText = Utils.findRequiredViewAsType(source, R.id.print_status_text, "field 'printStatusText'", TextView.class);
    target.printSstatusDesc = Utils.findRequiredViewAsType(source, R.id.print_status_desc, "field 'printSstatusDesc'", TextView.class);
    target.printStatusImg = Utils.findRequiredViewAsType(source, R.id.print_status_img, "field 'printStatusImg'", ImageView.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
    target.buttonsBound = Utils.findRequiredView(source, R.id.buttons_bound, "field 'buttonsBound'");
    target.totalsBound = Utils.findRequiredView(source, R.id.totals_bound, "field 'totalsBound'");
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_repeat, "field 'buttonRepeat' and method 'onButtonRepeatClick'");
    target.buttonRepeat = Utils.castView(view, R.id.button_repeat, "field 'buttonRepeat'", MaterialButton.class);
    buttonRepeatView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one, so a double tap does not reach the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRepeatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_break, "field 'buttonBreak' and method 'onButtonBreakClick'");
    target.buttonBreak = Utils.castView(view, R.id.button_break, "field 'buttonBreak'", MaterialButton.class);
    buttonBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonBreakClick();
      }
    });
    // The cancel button has no field on the fragment; only its view is kept here so unbind can
    // remove the listener.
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
    PayStatusFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been cleared to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.printStatusText = null;
    target.printSstatusDesc = null;
    target.printStatusImg = null;
    target.qrImg = null;
    target.buttonsBound = null;
    target.totalsBound = null;
    target.totalPrice = null;
    target.buttonRepeat = null;
    target.buttonBreak = null;

    // Listeners are removed so the views stop holding anonymous classes that reference the
    // fragment.
    buttonRepeatView.setOnClickListener(null);
    buttonRepeatView = null;
    buttonBreakView.setOnClickListener(null);
    buttonBreakView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
