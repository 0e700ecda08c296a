package ru.evvitra.pos.ui.inventory.confirm.semis;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class InventorySemisFragment_ViewBinding implements Unbinder {
  private InventorySemisFragment target;

  private View withoutSemisCheckboxView;

  public InventorySemisFragment_ViewBinding(final InventorySemisFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.withoutSemisCheckbox, "method 'onWithoutRawCheckboxCheckedChanged'");
    withoutSemisCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onWithoutRawCheckboxCheckedChanged(p1);
      }
    });
  }

  @Override
  public void unbind() {
    InventorySemisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    ((CompoundButton) withoutSemisCheckboxView).setOnCheckedChangeListener(null);
    withoutSemisCheckboxView = null;
  }
}
