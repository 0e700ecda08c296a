/*
 * Connects the fragment's annotated fields and click handlers to views in an inflated layout, and
 * undoes that on unbind. The constructor looks up the list, the checkbox and both buttons, failing
 * if a required view is missing or has the wrong type. It also sets debounced listeners that call
 * onButtonOkClick and onButtonCancelClick. unbind clears the fragment's fields and the listeners
 * and may be called only once.
 */
package ru.evvitra.pos.ui.orders.settings;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class OrderSettingsFragment_ViewBinding implements Unbinder {
  private OrderSettingsFragment target;

  /**
   * Holds the OK button so unbind can remove its listener.
   */
  private View view7f090076;

  /**
   * Holds the Cancel button for the same reason.
   */
  private View view7f090067;

  public OrderSettingsFragment_ViewBinding(final OrderSettingsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.isAssemblyCheckbox = Utils.findRequiredViewAsType(source, R.id.is_assembly_checkbox, "field 'isAssemblyCheckbox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonOkClick'");
    view7f090076 = view;
    // The debouncing listener ignores further clicks that arrive while an earlier click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSettingsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.isAssemblyCheckbox = null;

    // Removing the listeners stops the buttons from calling the fragment after unbinding.
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
