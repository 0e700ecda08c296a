/*
 * Connects InventoryRecheckFragment to its layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and wires the checkbox and the retry button to the
 * fragment's handlers. The two views that carry listeners are also kept here so that unbind can
 * detach them. unbind clears all of this and may run only once.
 */
package ru.evvitra.pos.ui.inventory.confirm.recheck;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class InventoryRecheckFragment_ViewBinding implements Unbinder {
  private InventoryRecheckFragment target;

  /**
   * Kept only so that unbind can remove the checked-change listener.
   */
  private View view7f0a071d;

  private View view7f0a013b;

  public InventoryRecheckFragment_ViewBinding(final InventoryRecheckFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id; the description string names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyInventoryRecheckStub = Utils.findRequiredView(source, R.id.empty_inventory_recheck_stub, "field 'emptyInventoryRecheckStub'");
    target.errorInventoryRawStub = Utils.findRequiredView(source, R.id.error_inventory_stub, "field 'errorInventoryRawStub'");
    target.withoutRecheckCheckboxBound = Utils.findRequiredView(source, R.id.without_recheck_checkbox_bound, "field 'withoutRecheckCheckboxBound'");
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.without_recheck_checkbox, "method 'onWithoutRecheckCheckboxCheckedChanged'");
    view7f0a071d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onWithoutRecheckCheckboxCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_repeat, "method 'onButtonRepeatClick'");
    view7f0a013b = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // quick repeated taps on retry do not each start a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRepeatClick();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryRecheckFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyInventoryRecheckStub = null;
    target.errorInventoryRawStub = null;
    target.withoutRecheckCheckboxBound = null;
    target.progressBar = null;

    ((CompoundButton) view7f0a071d).setOnCheckedChangeListener(null);
    view7f0a071d = null;
    view7f0a013b.setOnClickListener(null);
    view7f0a013b = null;
  }
}
