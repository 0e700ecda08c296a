/*
 * Looks up each child view of a receipt row and stores it in the matching public field of
 * ReceiptsAdapter.ReceiptViewHolder, then clears those fields again on unbind. The constructor
 * must run before any holder field is read. unbind may run only once: a second call throws because
 * the stored target is already null.
 */
package ru.evvitra.pos.ui.journal.list;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ReceiptsAdapter$ReceiptViewHolder_ViewBinding implements Unbinder {
  private ReceiptsAdapter.ReceiptViewHolder target;

  public ReceiptsAdapter$ReceiptViewHolder_ViewBinding(ReceiptsAdapter.ReceiptViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if the id is missing or the view has
    // another type, so a row layout without one of these views fails at holder creation instead of
    // leaving a null field.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.badgeText = Utils.findRequiredViewAsType(source, R.id.badge_text, "field 'badgeText'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    // badge and userImg are bound as plain View, because the adapter only toggles their
    // visibility.
    target.badge = Utils.findRequiredView(source, R.id.badge, "field 'badge'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.positionsCount = Utils.findRequiredViewAsType(source, R.id.positions_count, "field 'positionsCount'", TextView.class);
    target.workmanFio = Utils.findRequiredViewAsType(source, R.id.workman_fio, "field 'workmanFio'", TextView.class);
    target.totalSumm = Utils.findRequiredViewAsType(source, R.id.total_summ, "field 'totalSumm'", TextView.class);
    target.userImg = Utils.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
  }

  @Override
  public void unbind() {
    ReceiptsAdapter.ReceiptViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a later unbind call hit the check
    // above.
    this.target = null;

    target.number = null;
    target.badgeText = null;
    target.dateView = null;
    target.badge = null;
    target.errorMessage = null;
    target.positionsCount = null;
    target.workmanFio = null;
    target.totalSumm = null;
    target.userImg = null;
    target.container = null;
  }
}
