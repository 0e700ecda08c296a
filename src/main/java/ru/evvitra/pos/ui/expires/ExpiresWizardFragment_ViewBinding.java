/*
 * Connects ExpiresWizardFragment's widgets and click handlers to its layout. The constructor looks
 * up the list and the OK button by id, stores them in the fragment's fields, and attaches
 * debouncing click listeners that call onButtonOkClick and onButtonCancelClick. unbind reverses
 * all of this and may run only once.
 */
package ru.evvitra.pos.ui.expires;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class ExpiresWizardFragment_ViewBinding implements Unbinder {
  private ExpiresWizardFragment target;

  /**
   * Keeps the OK button view so that unbind can remove its listener.
   */
  private View view7f0a0137;

  private View view7f0a0126;

  public ExpiresWizardFragment_ViewBinding(final ExpiresWizardFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has a different type, so the
    // layout must contain these widgets.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onButtonOkClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", MaterialButton.class);
    view7f0a0137 = view;
    // A debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap triggers the handler once.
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
  public void unbind() {
    ExpiresWizardFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.buttonOk = null;

    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
