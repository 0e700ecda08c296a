/*
 * Binds the fragment's views and click handlers from a root view, and clears them again in unbind.
 * The constructor looks up the calculator, count and uom views and the two buttons by id. It
 * routes button clicks to the fragment's cancel and accept methods. The two button views are kept
 * in fields so unbind can remove their listeners later.
 */
package ru.evvitra.pos.ui.equipment.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.CalculatorView;

public class EquipmentEditQuantityFragment_ViewBinding implements Unbinder {
  private EquipmentEditQuantityFragment target;

  private View view7f0a0126;

  private View view7f0a0124;

  public EquipmentEditQuantityFragment_ViewBinding(
      final EquipmentEditQuantityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // string names the field in that error message.
    target.calculatorView = Utils.findRequiredViewAsType(source, R.id.calculator, "field 'calculatorView'", CalculatorView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.uom = Utils.findRequiredViewAsType(source, R.id.uom, "field 'uom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f0a0126 = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_accept, "method 'onButtonAcceptClick'");
    view7f0a0124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentEditQuantityFragment target = this.target;
    // Each binding can be cleared only once; a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calculatorView = null;
    target.count = null;
    target.uom = null;

    // Clearing the listeners drops the buttons' references to the fragment held by the anonymous
    // listeners.
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a0124.setOnClickListener(null);
    view7f0a0124 = null;
  }
}
