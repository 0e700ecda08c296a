/*
 * Connects DeviceSelectFragment to its inflated layout. The constructor looks up the cancel button
 * and the drivers RecyclerView by id, stores them in the fragment's fields and routes cancel
 * clicks, debounced, to onButtonCancelClick; unbind undoes all of this.
 */
package ru.evvitra.pos.ui.settings.devices.select;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class DeviceSelectFragment_ViewBinding implements Unbinder {
  private DeviceSelectFragment target;

  private View buttonCancelView;

  public DeviceSelectFragment_ViewBinding(final DeviceSelectFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the inflated view, so both ids must
    // exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'onButtonCancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    target.deviceDriversList = Utils.findRequiredViewAsType(source, R.id.device_drivers_list, "field 'deviceDriversList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceSelectFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.deviceDriversList = null;

    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
