/*
 * Finds the calculator, count and unit label views in the inflated layout and assigns them to the
 * fragment's fields; unbind clears all three again.
 */
package ru.evvitra.pos.ui.check.edit.quantity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.CalculatorView;

public class EditQuantityFragment_ViewBinding implements Unbinder {
  private EditQuantityFragment target;

  public EditQuantityFragment_ViewBinding(EditQuantityFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the given type; the quoted field name is
    // used in the error raised when it does not.
    target.calculatorView = Utils.findRequiredViewAsType(source, R.id.calculator, "field 'calculatorView'", CalculatorView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.uom = Utils.findRequiredViewAsType(source, R.id.uom, "field 'uom'", TextView.class);
  }

  @Override
  public void unbind() {
    EditQuantityFragment target = this.target;
    // unbind works once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calculatorView = null;
    target.count = null;
    target.uom = null;
  }
}
