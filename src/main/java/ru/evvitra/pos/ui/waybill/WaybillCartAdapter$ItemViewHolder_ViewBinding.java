/*
 * Attaches the views of one cart row to the public fields of a WaybillCartAdapter.ItemViewHolder,
 * and detaches them again. The constructor looks up each id under the source view through
 * ButterKnife's Utils, which fails when a required view is absent or has another type. unbind
 * nulls every field it set, and can succeed only once per binding.
 */
package ru.evvitra.pos.ui.waybill;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class WaybillCartAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WaybillCartAdapter.ItemViewHolder target;

  public WaybillCartAdapter$ItemViewHolder_ViewBinding(WaybillCartAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.uomAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.uom_auto_complete_text_view, "field 'uomAutoCompleteTextView'", AutoCompleteTextView.class);
    target.taxAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.tax_auto_complete_text_view, "field 'taxAutoCompleteTextView'", AutoCompleteTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", EditText.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", EditText.class);
    // The delete button is looked up as a plain View with no type check, so any kind of view under
    // delete_button is accepted.
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
  }

  @Override
  public void unbind() {
    WaybillCartAdapter.ItemViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call stops here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.uomAutoCompleteTextView = null;
    target.taxAutoCompleteTextView = null;
    target.count = null;
    target.productPrice = null;
    target.totalPrice = null;
    target.deleteButton = null;
  }
}
