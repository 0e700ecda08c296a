/*
 * Binds the hours fragment's views from its inflated layout. It looks up the picker into
 * hourPicker and attaches debounced click listeners to the accept and cancel buttons, which call
 * the fragment's click handlers. unbind undoes all of this by clearing the field and both
 * listeners, and a binding can be unbound only once.
 */
package ru.evvitra.pos.ui.timesheet.hour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import ru.evvitra.pos.R;

public class TimeSheetHoursFragment_ViewBinding implements Unbinder {
  private TimeSheetHoursFragment target;

  /**
   * Kept so unbind can remove the accept button's listener; view2131362086 does the same for
   * cancel.
   */
  private View view2131362084;

  private View view2131362086;

  public TimeSheetHoursFragment_ViewBinding(final TimeSheetHoursFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks hour_picker, button_accept or button_cancel,
    // so the fragment's layout must contain all three ids.
    target.hourPicker = Utils.findRequiredViewAsType(source, R.id.hour_picker, "field 'hourPicker'", SingleDateAndTimePicker.class);
    view = Utils.findRequiredView(source, R.id.button_accept, "method 'onButtonAcceptClick'");
    view2131362084 = view;
    // A debouncing listener, so a quick burst of taps does not turn into repeated
    // onButtonAcceptClick calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view2131362086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimeSheetHoursFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourPicker = null;

    view2131362084.setOnClickListener(null);
    view2131362084 = null;
    view2131362086.setOnClickListener(null);
    view2131362086 = null;
  }
}
