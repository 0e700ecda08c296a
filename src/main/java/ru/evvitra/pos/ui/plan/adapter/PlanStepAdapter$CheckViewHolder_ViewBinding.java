/*
 * Binds the four views of a PlanStepAdapter.CheckViewHolder card and clears them again. The
 * constructor looks up each view by id under the source view and writes it into the holder's
 * public field. unbind nulls those fields and the stored target.
 */
package ru.evvitra.pos.ui.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class PlanStepAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private PlanStepAdapter.CheckViewHolder target;

  @UiThread
  public PlanStepAdapter$CheckViewHolder_ViewBinding(PlanStepAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if an id is missing or the view has
    // another type, so the inflated layout must contain all four ids.
    target.stepTitle = Utils.findRequiredViewAsType(source, R.id.step_title, "field 'stepTitle'", TextView.class);
    target.stepNumber = Utils.findRequiredViewAsType(source, R.id.step_number, "field 'stepNumber'", TextView.class);
    target.stepTime = Utils.findRequiredViewAsType(source, R.id.step_time, "field 'stepTime'", TextView.class);
    target.badgeImg = Utils.findRequiredViewAsType(source, R.id.badge_img, "field 'badgeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanStepAdapter.CheckViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepTitle = null;
    target.stepNumber = null;
    target.stepTime = null;
    target.badgeImg = null;
  }
}
