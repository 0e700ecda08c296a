/*
 * ButterKnife binding for the time-sheet fragment. The constructor looks up both pickers and the
 * accept and cancel buttons in the inflated view, stores the pickers in the fragment fields and
 * attaches click listeners that call the fragment's handlers. unbind reverses all of it once,
 * clearing the fields and listeners.
 */
package ru.evvitra.pos.ui.timesheet.time;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import ru.evvitra.pos.R;

public class TimeSheetTimeFragment_ViewBinding implements Unbinder {
  private TimeSheetTimeFragment target;

  /**
   * The button views are kept only so unbind can remove their listeners.
   */
  private View view7f0a0124;

  private View view7f0a0126;

  public TimeSheetTimeFragment_ViewBinding(final TimeSheetTimeFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the view id is missing from the layout or is not a
    // SingleDateAndTimePicker.
    target.hourPickerStart = Utils.findRequiredViewAsType(source, R.id.hour_picker_start, "field 'hourPickerStart'", SingleDateAndTimePicker.class);
    target.hourPickerEnd = Utils.findRequiredViewAsType(source, R.id.hour_picker_end, "field 'hourPickerEnd'", SingleDateAndTimePicker.class);
    view = Utils.findRequiredView(source, R.id.button_accept, "method 'onButtonAcceptClick'");
    view7f0a0124 = view;
    // Debouncing listener drops repeated taps that arrive before the first click is handled, so
    // accept is not posted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimeSheetTimeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourPickerStart = null;
    target.hourPickerEnd = null;

    view7f0a0124.setOnClickListener(null);
    view7f0a0124 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
