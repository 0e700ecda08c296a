/*
 * Finds the fragment's views in an inflated layout, stores them in its fields and wires the cancel
 * button to onButtonCancelClick; unbind reverses all of this. The constructor throws if a required
 * id is missing or has the wrong type. unbind can succeed only once, because the first call sets
 * target to null.
 */
package ru.evvitra.pos.ui.plan.reason;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class PlanRejectReasonFragment_ViewBinding implements Unbinder {
  private PlanRejectReasonFragment target;

  /**
   * Kept so unbind can remove the click listener, since the cancel button has no field on the
   * fragment.
   */
  private View buttonCancelView;

  public PlanRejectReasonFragment_ViewBinding(final PlanRejectReasonFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listRecyclerView'", RecyclerView.class);
    target.applyToAllToday = Utils.findRequiredViewAsType(source, R.id.apply_to_all_today, "field 'applyToAllToday'", CheckBox.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'buttonOk'", MaterialButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlanRejectReasonFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listRecyclerView = null;
    target.applyToAllToday = null;
    target.buttonOk = null;

    // Removing the listener drops the anonymous listener's reference to the fragment it captured.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
