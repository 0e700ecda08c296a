/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager.
 */
package ru.evvitra.pos.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {
  private KeyboardUtils() {
  }

  public static void hideSoftInput(Activity activity) {
    View view = activity.getCurrentFocus();
    // With nothing focused, a new View stands in; it is not attached to a window, so its window
    // token is null.
    if (view == null) {
      view = new View(activity);
    }

    InputMethodManager imm = (InputMethodManager) activity
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static void showSoftInput(final EditText edit, final Context context) {
    // The field is made focusable and given focus first, because showSoftInput works on the view
    // that currently has focus.
    edit.setFocusable(true);
    edit.setFocusableInTouchMode(true);
    edit.requestFocus();
    InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    mgr.showSoftInput(edit, 0);
  }

  public static void toggleSoftInput(final Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_FORCED with this call flips the current state: it shows a hidden keyboard and hides a
    // visible one.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
  }
}
