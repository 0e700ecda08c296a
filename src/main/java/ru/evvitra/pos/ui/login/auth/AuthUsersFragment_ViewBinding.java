/*
 * Finds the fragment's views by id in the inflated layout, assigns them to its fields, and sends
 * back-button clicks to onBackButtonClick. unbind reverses this by clearing every bound field and
 * the click listener, and it may succeed only once.
 */
package ru.evvitra.pos.ui.login.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.KeyboardView;
import ru.evvitra.pos.ui.custom.MyPinEntryView;

public class AuthUsersFragment_ViewBinding implements Unbinder {
  private AuthUsersFragment target;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view2131362027;

  public AuthUsersFragment_ViewBinding(final AuthUsersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or has another view type;
    // the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.pinEntry = Utils.findRequiredViewAsType(source, R.id.pin_entry, "field 'pinEntry'", MyPinEntryView.class);
    target.pinKeyboard = Utils.findRequiredViewAsType(source, R.id.pin_keyboard, "field 'pinKeyboard'", KeyboardView.class);
    target.bound = Utils.findRequiredView(source, R.id.bound, "field 'bound'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    view2131362027 = view;
    // DebouncingOnClickListener ignores clicks that follow right after a handled one, so fast taps
    // reach onBackButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthUsersFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img = null;
    target.pinEntry = null;
    target.pinKeyboard = null;
    target.bound = null;

    view2131362027.setOnClickListener(null);
    view2131362027 = null;
  }
}
