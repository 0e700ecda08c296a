/*
 * Connects the fragment's fields and click handlers to the views in its layout. The constructor
 * finds each required view by id, casts it and stores it on the target. OK and Cancel get
 * debouncing click listeners that call the fragment's handlers. unbind nulls the fields and
 * removes the listeners, and it works only once.
 */
package ru.evvitra.pos.ui.check.comment;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class ReceiptCommentFragment_ViewBinding implements Unbinder {
  private ReceiptCommentFragment target;

  private View buttonOkView;

  private View buttonCancelView;

  public ReceiptCommentFragment_ViewBinding(final ReceiptCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onButtonOkClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", MaterialButton.class);
    buttonOkView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
      }
    });
    target.commentField = Utils.findRequiredViewAsType(source, R.id.comment_field, "field 'commentField'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Cancel has no field on the fragment, so only its view is kept here so the listener can be
    // removed later.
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
    ReceiptCommentFragment target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonOk = null;
    target.commentField = null;
    target.toolbar = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
