/*
 * Binds EquipmentGridFragment's views from an inflated layout and can undo that binding. The
 * constructor looks up each view by id, failing at once with an exception that names the field
 * when a view is missing or has the wrong type, and it wires the next button to
 * onToCheckButtonClick. unbind sets every bound field and the click listener back to null, so the
 * fragment holds no views once its layout is gone.
 */
package ru.evvitra.pos.ui.equipment.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class EquipmentGridFragment_ViewBinding implements Unbinder {
  private EquipmentGridFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View toNextButtonView;

  public EquipmentGridFragment_ViewBinding(final EquipmentGridFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'recyclerView'", RecyclerView.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toNextButtonBound = Utils.findRequiredView(source, R.id.to_next_button_bound, "field 'toNextButtonBound'");
    View view = Utils.findRequiredView(source, R.id.to_next_button, "field 'toNextButton' and method 'onToCheckButtonClick'");
    target.toNextButton = Utils.castView(view, R.id.to_next_button, "field 'toNextButton'", Button.class);
    toNextButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap triggers the
    // page change once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToCheckButtonClick();
      }
    });
    target.emptyStubBound = Utils.findRequiredViewAsType(source, R.id.empty_stub_bound, "field 'emptyStubBound'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    EquipmentGridFragment target = this.target;
    // target doubles as the bound flag: when it is null, the bindings are already cleared, and a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.categoriesRecyclerView = null;
    target.toolbar = null;
    target.toNextButtonBound = null;
    target.toNextButton = null;
    target.emptyStubBound = null;

    toNextButtonView.setOnClickListener(null);
    toNextButtonView = null;
  }
}
