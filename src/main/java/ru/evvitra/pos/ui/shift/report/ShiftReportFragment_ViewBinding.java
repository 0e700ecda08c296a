/*
 * Binds ShiftReportFragment's views with ButterKnife. The constructor looks up the toolbar, report
 * text and next button in the source view and routes the button's clicks to onToNextButtonClick
 * through a debouncing listener. unbind clears all of this and may run only once.
 */
package ru.evvitra.pos.ui.shift.report;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ShiftReportFragment_ViewBinding implements Unbinder {
  private ShiftReportFragment target;

  /**
   * Keeps the button apart from the target so unbind can still remove its listener after the
   * target's fields are cleared.
   */
  private View view7f0a0678;

  public ShiftReportFragment_ViewBinding(final ShiftReportFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reportTextView = Utils.findRequiredViewAsType(source, R.id.report, "field 'reportTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_next_button, "field 'toNextButton' and method 'onToNextButtonClick'");
    target.toNextButton = view;
    view7f0a0678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShiftReportFragment target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.reportTextView = null;
    target.toNextButton = null;

    view7f0a0678.setOnClickListener(null);
    view7f0a0678 = null;
  }
}
