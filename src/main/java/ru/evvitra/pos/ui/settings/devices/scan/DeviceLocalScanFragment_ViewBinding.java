/*
 * ButterKnife binding that looks up the toolbar, list and placeholder views by id and wires the
 * cancel button to onButtonCancelClick; unbind clears them all again. Every lookup is required, so
 * a layout lacking any of these ids fails at bind time with the quoted field or method name.
 */
package ru.evvitra.pos.ui.settings.devices.scan;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class DeviceLocalScanFragment_ViewBinding implements Unbinder {
  private DeviceLocalScanFragment target;

  private View view7f0a0126;

  public DeviceLocalScanFragment_ViewBinding(final DeviceLocalScanFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listRecyclerView'", RecyclerView.class);
    target.scanBound = Utils.findRequiredView(source, R.id.scan_bound, "field 'scanBound'");
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f0a0126 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap triggers only one cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLocalScanFragment target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listRecyclerView = null;
    target.scanBound = null;

    // The button is kept in view7f0a0126 only so that its listener can be removed here.
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
