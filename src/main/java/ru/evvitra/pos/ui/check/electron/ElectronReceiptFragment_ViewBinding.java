/*
 * Binds the fragment's layout views and click handlers, and undoes both. The constructor looks up
 * three required views into the fragment's fields. It attaches debouncing listeners to the cancel
 * and accept buttons that call the fragment's handlers. The two buttons are kept so unbind can
 * remove their listeners, and unbind may run only once.
 */
package ru.evvitra.pos.ui.check.electron;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ElectronReceiptFragment_ViewBinding implements Unbinder {
  private ElectronReceiptFragment target;

  private View view7f0a0126;

  private View view7f0a0124;

  public ElectronReceiptFragment_ViewBinding(final ElectronReceiptFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, and the quoted text
    // names the field in the message.
    target.phoneField = Utils.findRequiredViewAsType(source, R.id.phone_field, "field 'phoneField'", TextView.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.email_field, "field 'emailField'", TextView.class);
    target.printReceiptOnPaper = Utils.findRequiredViewAsType(source, R.id.print_receipt_on_paper, "field 'printReceiptOnPaper'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f0a0126 = view;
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
    ElectronReceiptFragment target = this.target;
    // target was nulled on the first unbind, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneField = null;
    target.emailField = null;
    target.printReceiptOnPaper = null;

    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a0124.setOnClickListener(null);
    view7f0a0124 = null;
  }
}
