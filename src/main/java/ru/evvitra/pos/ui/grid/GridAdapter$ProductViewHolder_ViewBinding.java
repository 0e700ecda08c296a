/*
 * Finds the ten views of a product tile in the inflated layout, stores them in the
 * ProductViewHolder's fields, and nulls them all again on unbind. The constructor must receive the
 * tile's root view. Every lookup is required, so construction fails with a message naming the
 * field if the layout lacks one of these ids or a typed field finds a different view class.
 */
package ru.evvitra.pos.ui.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.EllipsizeTextView;

public class GridAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private GridAdapter.ProductViewHolder target;

  @UiThread
  public GridAdapter$ProductViewHolder_ViewBinding(GridAdapter.ProductViewHolder target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", EllipsizeTextView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCount'", TextView.class);
    // container, marker and inStopListImg are looked up as plain View, so any view class satisfies
    // them. The holder only calls View methods on them: alpha, background colour and visibility.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.productRemainders = Utils.findRequiredViewAsType(source, R.id.product_remainders, "field 'productRemainders'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productUom = Utils.findRequiredViewAsType(source, R.id.product_uom, "field 'productUom'", TextView.class);
    target.marker = Utils.findRequiredView(source, R.id.marker, "field 'marker'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tagsList = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'tagsList'", RecyclerView.class);
    target.inStopListImg = Utils.findRequiredView(source, R.id.in_stop_list_img, "field 'inStopListImg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter.ProductViewHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.productCount = null;
    target.container = null;
    target.productRemainders = null;
    target.productPrice = null;
    target.productUom = null;
    target.marker = null;
    target.img = null;
    target.tagsList = null;
    target.inStopListImg = null;
  }
}
