/*
 * Finds the four views of a category tile by id, stores them in the GroupViewHolder's fields, and
 * clears those fields again on unbind. Each lookup fails with an error naming the field if the id
 * is missing or the view has a different type.
 */
package ru.evvitra.pos.ui.grid;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class GridAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private GridAdapter.GroupViewHolder target;

  @UiThread
  public GridAdapter$GroupViewHolder_ViewBinding(GridAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
    target.nomenclaturesCount = Utils.findRequiredViewAsType(source, R.id.nomenclatures_count, "field 'nomenclaturesCount'", TextView.class);
    target.childCategoriesCount = Utils.findRequiredViewAsType(source, R.id.child_categories_count, "field 'childCategoriesCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter.GroupViewHolder target = this.target;
    // The target is read and then nulled before its fields are cleared, so unbind can run only
    // once; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.container = null;
    target.nomenclaturesCount = null;
    target.childCategoriesCount = null;
  }
}
