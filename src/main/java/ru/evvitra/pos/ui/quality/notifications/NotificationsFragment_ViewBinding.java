/*
 * Connects the notifications fragment to its inflated layout. The constructor finds each required
 * view by id, casts it, stores it in the fragment's fields and installs debouncing click listeners
 * that call the fragment's handlers. unbind() reverses this by clearing the fields and removing
 * the three listeners, and it may be called only once.
 */
package ru.evvitra.pos.ui.quality.notifications;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.piasy.biv.view.BigImageView;

import ru.evvitra.pos.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  /**
   * The three clickable views are kept here because the refresh and cancel buttons have no
   * fragment field, and unbind() still needs all three to remove their listeners.
   */
  private View dateFieldView;

  private View refreshButtonView;

  private View buttonCancelView;

  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted description, if the id is missing from the
    // layout, so a layout edit that drops one of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyStubBound = Utils.findRequiredView(source, R.id.empty_stub_bound, "field 'emptyStubBound'");
    view = Utils.findRequiredView(source, R.id.date_field, "field 'dateField' and method 'onDateFieldClick'");
    target.dateField = Utils.castView(view, R.id.date_field, "field 'dateField'", EditText.class);
    dateFieldView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // onDateFieldClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateFieldClick();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.mBigImage = Utils.findRequiredViewAsType(source, R.id.mBigImage, "field 'mBigImage'", BigImageView.class);
    target.bound = Utils.findRequiredViewAsType(source, R.id.bound, "field 'bound'", ViewGroup.class);
    target.mBigImageBound = Utils.findRequiredViewAsType(source, R.id.mBigImageBound, "field 'mBigImageBound'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefreshButtonClick'");
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyStubBound = null;
    target.dateField = null;
    target.list = null;
    target.mBigImage = null;
    target.bound = null;
    target.mBigImageBound = null;

    dateFieldView.setOnClickListener(null);
    dateFieldView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
