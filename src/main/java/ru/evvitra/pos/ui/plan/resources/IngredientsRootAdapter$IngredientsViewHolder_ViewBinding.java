/*
 * Wires the views of one ingredient row into the holder's public fields, then clears them again on
 * unbind. The constructor looks up each view by id under the given source view, and unbind nulls
 * the same four fields; unbind may run only once per binding.
 */
package ru.evvitra.pos.ui.plan.resources;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class IngredientsRootAdapter$IngredientsViewHolder_ViewBinding implements Unbinder {
  private IngredientsRootAdapter.IngredientsViewHolder target;

  public IngredientsRootAdapter$IngredientsViewHolder_ViewBinding(IngredientsRootAdapter.IngredientsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name is included in that error.
    target.elementCount = Utils.findRequiredViewAsType(source, R.id.element_count, "field 'elementCount'", TextView.class);
    target.elementName = Utils.findRequiredViewAsType(source, R.id.element_name, "field 'elementName'", TextView.class);
    target.formulaList = Utils.findRequiredViewAsType(source, R.id.formula_list, "field 'formulaList'", RecyclerView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    IngredientsRootAdapter.IngredientsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above.
    this.target = null;

    target.elementCount = null;
    target.elementName = null;
    target.formulaList = null;
    target.container = null;
  }
}
