/*
 * Binds BaseFragmentWithNotification's views with ButterKnife. The constructor finds each view by
 * id in source, assigns it to the fragment's field and attaches debounced listeners that call the
 * fragment's abstract click methods. Clickable views are also kept here, because unbind nulls the
 * fragment's fields but still has to remove their listeners. unbind works once; a second call
 * throws.
 */
package ru.evvitra.pos.ui.base.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class BaseFragmentWithNotification_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private BaseFragmentWithNotification target;

  private View updatingBoundClickable;
  private View printErrorBadgeClickable;
  private View qualityRemarkBadgeClickable;
  private View ratingBadgeClickable;
  private View ordersNotifyBadgeClickable;

  public BaseFragmentWithNotification_ViewBinding(final BaseFragmentWithNotification target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id. The description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.updating_bound, "field 'updatingBound' and method 'onUpdatingBoundClick'");
    target.updatingBound = view;
    updatingBoundClickable = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatingBoundClick();
      }
    });
    target.syncIndicator = Utils.findRequiredView(source, R.id.sync_indicator, "field 'syncIndicator'");
    target.syncProblemIcon = Utils.findRequiredView(source, R.id.sync_problem_icon, "field 'syncProblemIcon'");
    view = Utils.findRequiredView(source, R.id.print_error_badge, "field 'printErrorBadge' and method 'onPrintErrorBadgeClick'");
    target.printErrorBadge = view;
    printErrorBadgeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintErrorBadgeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.quality_remark_badge, "field 'qualityRemarkBadge' and method 'onQualityRemarkBadgeClick'");
    target.qualityRemarkBadge = view;
    qualityRemarkBadgeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQualityRemarkBadgeClick();
      }
    });
    // findRequiredViewAsType also casts the found view and throws if it is not of the given class,
    // here TextView and below ImageView.
    target.qualityRemarkTitle = Utils.findRequiredViewAsType(source, R.id.quality_remark_title, "field 'qualityRemarkTitle'", TextView.class);
    target.printErrorTitle = Utils.findRequiredViewAsType(source, R.id.print_error_title, "field 'printErrorTitle'", TextView.class);
    target.qualityRemarkIcon = Utils.findRequiredViewAsType(source, R.id.quality_remark_icon, "field 'qualityRemarkIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rating_badge, "field 'ratingBadge' and method 'onRatingBadgeClick'");
    target.ratingBadge = view;
    ratingBadgeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingBadgeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.orders_notify_badge, "field 'ordersNotifyBadge' and method 'onOrdersNotifyBadgeClick'");
    target.ordersNotifyBadge = view;
    ordersNotifyBadgeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrdersNotifyBadgeClick();
      }
    });
    target.ratingTitle = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'ratingTitle'", TextView.class);
    target.ordersNotifyBadgeTitle = Utils.findRequiredViewAsType(source, R.id.orders_notify_badge_title, "field 'ordersNotifyBadgeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseFragmentWithNotification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatingBound = null;
    target.syncIndicator = null;
    target.syncProblemIcon = null;
    target.printErrorBadge = null;
    target.qualityRemarkBadge = null;
    target.qualityRemarkTitle = null;
    target.printErrorTitle = null;
    target.qualityRemarkIcon = null;
    target.ratingBadge = null;
    target.ordersNotifyBadge = null;
    target.ratingTitle = null;
    target.ordersNotifyBadgeTitle = null;

    // Listeners are cleared through the saved references because the fragment's fields were nulled
    // above. This drops the anonymous listeners, which hold the fragment.
    updatingBoundClickable.setOnClickListener(null);
    updatingBoundClickable = null;
    printErrorBadgeClickable.setOnClickListener(null);
    printErrorBadgeClickable = null;
    qualityRemarkBadgeClickable.setOnClickListener(null);
    qualityRemarkBadgeClickable = null;
    ratingBadgeClickable.setOnClickListener(null);
    ratingBadgeClickable = null;
    ordersNotifyBadgeClickable.setOnClickListener(null);
    ordersNotifyBadgeClickable = null;
  }
}
