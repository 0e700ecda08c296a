package ru.evvitra.pos.ui.inventory.wizard.correction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class InventoryCorrectionFragment_ViewBinding implements Unbinder {
  private InventoryCorrectionFragment target;

  public InventoryCorrectionFragment_ViewBinding(InventoryCorrectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyStub = Utils.findRequiredView(source, R.id.empty_inventory_correction_entries_stub, "field 'emptyStub'");
  }

  @Override
  public void unbind() {
    InventoryCorrectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyStub = null;
  }
}
