/*
 * Binds ProductsMultiSelectFragment's views. The constructor finds the RecyclerView and stores it
 * in the target's recyclerView field. It also attaches debounced click listeners to the OK and
 * cancel buttons that call onButtonOkClick and onButtonCancelClick. It keeps the target and both
 * button views so that unbind can detach the listeners and drop every reference.
 */
package ru.evvitra.pos.ui.waybill.products;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ProductsMultiSelectFragment_ViewBinding implements Unbinder {
  private ProductsMultiSelectFragment target;

  private View buttonOkView;

  private View buttonCancelView;

  public ProductsMultiSelectFragment_ViewBinding(final ProductsMultiSelectFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if source has no view with that id. The description string only
    // names the field or method in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonOkClick'");
    buttonOkView = view;
    // The debouncing listener ignores further clicks until a posted reset runs, so a quick double
    // tap calls the target once.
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
    ProductsMultiSelectFragment target = this.target;
    // The target is cleared by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
