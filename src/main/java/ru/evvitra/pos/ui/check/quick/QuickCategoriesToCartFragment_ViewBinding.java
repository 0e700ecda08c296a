/*
 * Connects the fragment's recyclerView field and two button click handlers to views in an inflated
 * layout, and unbind undoes that. The constructor looks each view up by id and fails at once if a
 * required one is missing. unbind clears the fragment field and both listeners and may run only
 * once per binding.
 */
package ru.evvitra.pos.ui.check.quick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class QuickCategoriesToCartFragment_ViewBinding implements Unbinder {
  private QuickCategoriesToCartFragment target;

  private View buttonOkView;
  private View buttonCancelView;

  @UiThread
  public QuickCategoriesToCartFragment_ViewBinding(final QuickCategoriesToCartFragment target, View source) {
    this.target = target;

    // The text names the field in the exception thrown when the view with this id is missing or of
    // the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonOkClick'");
    // The button views are kept so unbind can remove their listeners later.
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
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
  @CallSuper
  public void unbind() {
    QuickCategoriesToCartFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners stops the buttons from holding the fragment through the anonymous
    // listener classes.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
