/*
 * Binds the raw page's list, empty stub, error stub and progress bar to the fragment's fields and
 * routes repeat-button clicks to onButtonRepeatClick; unbind reverses all of this.
 */
package ru.evvitra.pos.ui.inventory.confirm.raw;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class InventoryRawFragment_ViewBinding implements Unbinder {
  private InventoryRawFragment target;

  private View buttonRepeatView;

  public InventoryRawFragment_ViewBinding(final InventoryRawFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the inflated layout, naming the field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyInventoryRawStub = Utils.findRequiredView(source, R.id.empty_inventory_stub, "field 'emptyInventoryRawStub'");
    target.errorInventoryRawStub = Utils.findRequiredView(source, R.id.error_inventory_stub, "field 'errorInventoryRawStub'");
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.button_repeat, "method 'onButtonRepeatClick'");
    buttonRepeatView = view;
    // Debounced listener, so taps arriving in quick succession collapse into a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRepeatClick();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryRawFragment target = this.target;
    // A second unbind throws, because clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyInventoryRawStub = null;
    target.errorInventoryRawStub = null;
    target.progressBar = null;

    // The listener is removed so the button no longer references the fragment.
    buttonRepeatView.setOnClickListener(null);
    buttonRepeatView = null;
  }
}
