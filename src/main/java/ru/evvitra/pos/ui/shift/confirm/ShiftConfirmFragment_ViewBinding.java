/*
 * Finds the fragment's views by id, assigns them to its fields and routes the accept and cancel
 * clicks to its handler methods. unbind undoes all of this. The constructor throws if a required
 * id is missing from the layout or has the wrong view type. The two view fields keep references to
 * the buttons only so that their listeners can be removed later.
 */
package ru.evvitra.pos.ui.shift.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class ShiftConfirmFragment_ViewBinding implements Unbinder {
  private ShiftConfirmFragment target;

  private View view7f0a0147;

  private View view7f0a0078;

  public ShiftConfirmFragment_ViewBinding(final ShiftConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.buttonsBound = Utils.findRequiredView(source, R.id.buttons_bound, "field 'buttonsBound'");
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClick'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", MaterialButton.class);
    view7f0a0147 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so the presenter does
    // not get double clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_button, "field 'acceptButton' and method 'onAcceptButtonClick'");
    target.acceptButton = Utils.castView(view, R.id.accept_button, "field 'acceptButton'", MaterialButton.class);
    view7f0a0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptButtonClick();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ShiftConfirmFragment target = this.target;
    // Unbinding is allowed only once; a second call fails here because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonsBound = null;
    target.cancelButton = null;
    target.acceptButton = null;
    target.image = null;
    target.errorTitle = null;
    target.errorMessage = null;

    // The listeners are removed so that the button views no longer reference the fragment through
    // the anonymous listener classes.
    view7f0a0147.setOnClickListener(null);
    view7f0a0147 = null;
    view7f0a0078.setOnClickListener(null);
    view7f0a0078 = null;
  }
}
