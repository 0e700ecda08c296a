/*
 * Finds the pin entry, keyboard and bound views by id and assigns them to the fragment, failing
 * with the quoted field description if a view is missing or has the wrong type. It routes
 * back-button clicks to onBackButtonClick through a debouncing listener. unbind clears those
 * fields and the listener.
 */
package ru.evvitra.pos.ui.reg.link;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.KeyboardView;
import ru.evvitra.pos.ui.custom.MyPinEntryView;

public class LinkFragment_ViewBinding implements Unbinder {
  private LinkFragment target;

  /**
   * Keeps the back-button view so that unbind can remove its click listener.
   */
  private View view7f0a00eb;

  public LinkFragment_ViewBinding(final LinkFragment target, View source) {
    this.target = target;

    View view;
    target.pinEntry = Utils.findRequiredViewAsType(source, R.id.pin_entry, "field 'pinEntry'", MyPinEntryView.class);
    target.pinKeyboard = Utils.findRequiredViewAsType(source, R.id.pin_keyboard, "field 'pinKeyboard'", KeyboardView.class);
    target.bound = Utils.findRequiredView(source, R.id.bound, "field 'bound'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    view7f0a00eb = view;
    // The debouncing listener ignores a click that arrives right after another one, so a rapid
    // double tap gives one beep and one exit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LinkFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEntry = null;
    target.pinKeyboard = null;
    target.bound = null;

    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
