/*
 * Binds the nine TextView cells of a transfers row to the holder's fields through ButterKnife, and
 * clears them again on unbind. The constructor looks up each view by id inside the row view and
 * assigns it. unbind nulls every field and the stored target, so it can run only once per binding.
 */
package ru.evvitra.pos.ui.transfers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class TransfersAdapter$TransfersItemViewHolder_ViewBinding implements Unbinder {
  private TransfersAdapter.TransfersItemViewHolder target;

  @UiThread
  public TransfersAdapter$TransfersItemViewHolder_ViewBinding(
      TransfersAdapter.TransfersItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or the view is not a TextView, so the layout must contain all nine ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.uom = Utils.findRequiredViewAsType(source, R.id.uom, "field 'uom'", TextView.class);
    target.startCount = Utils.findRequiredViewAsType(source, R.id.start_count, "field 'startCount'", TextView.class);
    target.produced = Utils.findRequiredViewAsType(source, R.id.produced, "field 'produced'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", TextView.class);
    target.output = Utils.findRequiredViewAsType(source, R.id.output, "field 'output'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale'", TextView.class);
    target.totalReject = Utils.findRequiredViewAsType(source, R.id.total_reject, "field 'totalReject'", TextView.class);
    target.endCount = Utils.findRequiredViewAsType(source, R.id.end_count, "field 'endCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransfersAdapter.TransfersItemViewHolder target = this.target;
    // The first unbind nulls target, so any later call on the same binding ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.uom = null;
    target.startCount = null;
    target.produced = null;
    target.input = null;
    target.output = null;
    target.sale = null;
    target.totalReject = null;
    target.endCount = null;
  }
}
