/*
 * ButterKnife binding for PlanFilterFragment. The constructor finds the list and both buttons in
 * the inflated view and connects the buttons to the fragment's click methods. unbind undoes all of
 * this and can run only once.
 */
package ru.evvitra.pos.ui.plan.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class PlanFilterFragment_ViewBinding implements Unbinder {
  private PlanFilterFragment target;

  /**
   * Kept so that unbind can clear the OK button's listener.
   */
  private View view7f0a0137;

  /**
   * Kept so that unbind can clear the Cancel button's listener.
   */
  private View view7f0a0126;

  @UiThread
  public PlanFilterFragment_ViewBinding(final PlanFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, and its error message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonOkClick'");
    view7f0a0137 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap calls onButtonOkClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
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
  @CallSuper
  public void unbind() {
    PlanFilterFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of running
    // the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clearing the listeners means the button views no longer reference the fragment through their
    // anonymous listener objects.
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
