/*
 * Wires the views of one timesheet row to its holder: the constructor looks up each required view
 * in the inflated row by id and stores it in the matching holder field, and unbind sets those
 * fields back to null. Construction has to come before unbind, and unbind can run only once for
 * each binding.
 */
package ru.evvitra.pos.ui.timesheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class TimeSheetAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, and that is how a second unbind is detected.
   */
  private TimeSheetAdapter.ItemViewHolder target;

  @UiThread
  public TimeSheetAdapter$ItemViewHolder_ViewBinding(TimeSheetAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type, so the row layout must contain all ten ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.timeBound = Utils.findRequiredView(source, R.id.time_bound, "field 'timeBound'");
    target.roleName = Utils.findRequiredViewAsType(source, R.id.role_name, "field 'roleName'", TextView.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    target.addHoursButton = Utils.findRequiredView(source, R.id.add_hours_button, "field 'addHoursButton'");
    target.subtractHoursButton = Utils.findRequiredView(source, R.id.subtract_hours_button, "field 'subtractHoursButton'");
    target.hoursButton = Utils.findRequiredViewAsType(source, R.id.hours_button, "field 'hoursButton'", MaterialButton.class);
    target.clockButton = Utils.findRequiredView(source, R.id.clock_button, "field 'clockButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSheetAdapter.ItemViewHolder target = this.target;
    // The field is read and then nulled, so a repeated unbind throws instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.timeBound = null;
    target.roleName = null;
    target.timeStart = null;
    target.timeEnd = null;
    target.deleteButton = null;
    target.addHoursButton = null;
    target.subtractHoursButton = null;
    target.hoursButton = null;
    target.clockButton = null;
  }
}
