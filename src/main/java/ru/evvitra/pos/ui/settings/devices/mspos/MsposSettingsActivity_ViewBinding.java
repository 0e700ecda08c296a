/*
 * Binds an MsposSettingsActivity to its layout with ButterKnife. The constructor looks up the
 * toolbar and four buttons by id, stores the toolbar and reset button into the activity's fields,
 * and attaches debounced click listeners that forward to the activity's handler methods. unbind
 * may run only once after construction; it clears the activity references and detaches every
 * listener, so the views stop calling back into the activity.
 */
package ru.evvitra.pos.ui.settings.devices.mspos;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class MsposSettingsActivity_ViewBinding implements Unbinder {
  private MsposSettingsActivity target;

  private View buttonFnResetView;

  /**
   * The register, close and correction buttons are held only here, so unbind can detach their
   * listeners; the activity gets no field for them.
   */
  private View buttonRegView;

  private View buttonFnCloseView;

  private View buttonCorrectRegView;

  public MsposSettingsActivity_ViewBinding(MsposSettingsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MsposSettingsActivity_ViewBinding(final MsposSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.button_fn_reset, "field 'buttonFnReset' and method 'onButtonFnResetClick'");
    target.buttonFnReset = view;
    buttonFnResetView = view;
    // A debouncing listener drops a click arriving right after another, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonFnResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reg, "method 'onButtonRegClick'");
    buttonRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRegClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_fn_close, "method 'onButtonFnCloseClick'");
    buttonFnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonFnCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_correct_reg, "method 'onButtonCorrectRegClick'");
    buttonCorrectRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCorrectRegClick();
      }
    });
  }

  @Override
  public void unbind() {
    MsposSettingsActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buttonFnReset = null;

    buttonFnResetView.setOnClickListener(null);
    buttonFnResetView = null;
    buttonRegView.setOnClickListener(null);
    buttonRegView = null;
    buttonFnCloseView.setOnClickListener(null);
    buttonFnCloseView = null;
    buttonCorrectRegView.setOnClickListener(null);
    buttonCorrectRegView = null;
  }
}
