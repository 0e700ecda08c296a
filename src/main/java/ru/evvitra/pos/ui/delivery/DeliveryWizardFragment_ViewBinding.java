/*
 * Looks up the fragment's list and OK button by id and stores them in its fields. It attaches
 * debouncing click listeners that call onButtonOkClick and onButtonCancelClick. The required
 * lookups throw when a view is missing, and the message names the field or method involved. The
 * button views are kept so that unbind can clear their listeners.
 */
package ru.evvitra.pos.ui.delivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class DeliveryWizardFragment_ViewBinding implements Unbinder {
  private DeliveryWizardFragment target;

  private View buttonOkView;

  private View buttonCancelView;

  public DeliveryWizardFragment_ViewBinding(final DeliveryWizardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onButtonOkClick'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", MaterialButton.class);
    // The OK view is kept in its own field as well as assigned to the fragment's buttonOk, because
    // unbind nulls the fragment field but still needs the view.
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
  public void unbind() {
    DeliveryWizardFragment target = this.target;
    // A second unbind fails here, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.buttonOk = null;

    // Removing the listeners stops a late click from calling into a fragment whose views have been
    // released.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
