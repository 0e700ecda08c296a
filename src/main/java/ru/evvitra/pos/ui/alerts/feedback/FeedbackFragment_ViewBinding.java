/*
 * Wires a FeedbackFragment to its inflated layout. ButterKnife.bind in onCreateView creates this
 * object, which looks up the four views and the two buttons and points their clicks at the
 * fragment's handlers. unbind undoes all of it and may run only once.
 */
package ru.evvitra.pos.ui.alerts.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.evvitra.pos.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View buttonCancelView;

  private View buttonHelpMeView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must agree.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneField = Utils.findRequiredViewAsType(source, R.id.phone_field, "field 'phoneField'", EditText.class);
    target.phoneBound = Utils.findRequiredViewAsType(source, R.id.phone_bound, "field 'phoneBound'", TextInputLayout.class);
    target.commentField = Utils.findRequiredViewAsType(source, R.id.comment_field, "field 'commentField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help_me, "method 'onButtonHelpMeClick'");
    buttonHelpMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonHelpMeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail on the check above instead of touching
    // fields that are already null.
    this.target = null;

    target.toolbar = null;
    target.phoneField = null;
    target.phoneBound = null;
    target.commentField = null;

    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonHelpMeView.setOnClickListener(null);
    buttonHelpMeView = null;
  }
}
