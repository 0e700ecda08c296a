/*
 * Binds the fragment's view fields by id from the inflated root, and routes the cancel button's
 * clicks to onButtonCancelClick. unbind reverses all of it. The constructor does every lookup at
 * once, and a missing id or a view of the wrong type throws an exception naming the affected
 * field.
 */
package ru.evvitra.pos.ui.marking.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ScannerCheckFragment_ViewBinding implements Unbinder {
  private ScannerCheckFragment target;

  /**
   * Keeps the cancel button so that unbind can remove its listener.
   */
  private View view7f0a0126;

  public ScannerCheckFragment_ViewBinding(final ScannerCheckFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
    target.gsDividerStateImg = Utils.findRequiredViewAsType(source, R.id.gs_divider_state_img, "field 'gsDividerStateImg'", ImageView.class);
    target.checkStateImg = Utils.findRequiredViewAsType(source, R.id.check_state_img, "field 'checkStateImg'", ImageView.class);
    // Looked up without a type cast because the field is declared as a plain View.
    target.checkStatusBound = Utils.findRequiredView(source, R.id.check_status_bound, "field 'checkStatusBound'");
    target.scannerCheckProcessStatus = Utils.findRequiredViewAsType(source, R.id.scanner_check_process_status, "field 'scannerCheckProcessStatus'", TextView.class);
    target.checkStateLabel = Utils.findRequiredViewAsType(source, R.id.check_state_label, "field 'checkStateLabel'", TextView.class);
    target.totalStateLabel = Utils.findRequiredViewAsType(source, R.id.total_state_label, "field 'totalStateLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f0a0126 = view;
    // The debouncing listener filters rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerCheckFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.qrImg = null;
    target.gsDividerStateImg = null;
    target.checkStateImg = null;
    target.checkStatusBound = null;
    target.scannerCheckProcessStatus = null;
    target.checkStateLabel = null;
    target.totalStateLabel = null;

    // Removing the listener stops the button from holding on to the unbound fragment.
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
