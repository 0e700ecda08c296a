/*
 * Binds TimeSheetFragment's annotated fields to views in its layout and connects the accept button
 * to onButtonAcceptClick; unbind undoes both. Every view is required, so both the landscape and
 * the vertical layout must define all these ids, including the two panels.
 */
package ru.evvitra.pos.ui.timesheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.ClearableEditText;

public class TimeSheetFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private TimeSheetFragment target;

  /**
   * Kept apart from target.buttonAccept so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View buttonAcceptView;

  @UiThread
  public TimeSheetFragment_ViewBinding(final TimeSheetFragment target, View source) {
    this.target = target;

    // Lookups run in this order; the first missing id throws and leaves the later fields unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cartList = Utils.findRequiredViewAsType(source, R.id.list, "field 'cartList'", RecyclerView.class);
    target.usersList = Utils.findRequiredViewAsType(source, R.id.users_list, "field 'usersList'", RecyclerView.class);
    target.usersListBound = Utils.findRequiredView(source, R.id.users_list_bound, "field 'usersListBound'");
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", ClearableEditText.class);
    target.panelLeft = Utils.findRequiredView(source, R.id.panel_left, "field 'panelLeft'");
    target.panelRight = Utils.findRequiredView(source, R.id.panel_right, "field 'panelRight'");
    target.cartContentBound = Utils.findRequiredView(source, R.id.cart_content_bound, "field 'cartContentBound'");
    target.emptyTimeSheetStub = Utils.findRequiredView(source, R.id.empty_time_sheet_stub, "field 'emptyTimeSheetStub'");
    // The description names both the field and the click method, for the error message if the id
    // is absent.
    View view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onButtonAcceptClick'");
    target.buttonAccept = view;
    buttonAcceptView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so rapid repeated taps do not each call onButtonAcceptClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.workersCount = Utils.findRequiredViewAsType(source, R.id.workers_count, "field 'workersCount'", TextView.class);
    target.hoursTotal = Utils.findRequiredViewAsType(source, R.id.hours_total, "field 'hoursTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cartList = null;
    target.usersList = null;
    target.usersListBound = null;
    target.searchField = null;
    target.panelLeft = null;
    target.panelRight = null;
    target.cartContentBound = null;
    target.emptyTimeSheetStub = null;
    target.buttonAccept = null;
    target.timeStart = null;
    target.timeEnd = null;
    target.desc = null;
    target.workersCount = null;
    target.hoursTotal = null;

    // The listener is removed through the saved view because target.buttonAccept was already set
    // to null above.
    buttonAcceptView.setOnClickListener(null);
    buttonAcceptView = null;
  }
}
