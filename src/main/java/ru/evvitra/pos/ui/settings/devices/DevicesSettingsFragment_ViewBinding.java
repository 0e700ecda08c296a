/*
 * Binds the fragment's views and click handlers. The constructor looks up each required view,
 * assigns it to a fragment field, and attaches debounced click listeners to the three add buttons,
 * which call the fragment's matching methods. unbind clears those fields and listeners so the
 * fragment no longer holds the view tree.
 */
package ru.evvitra.pos.ui.settings.devices;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class DevicesSettingsFragment_ViewBinding implements Unbinder {
  private DevicesSettingsFragment target;

  /**
   * Holds an add button so that unbind can remove its listener.
   */
  private View view7f0a00be;

  private View view7f0a00b9;

  private View view7f0a00bc;

  public DevicesSettingsFragment_ViewBinding(final DevicesSettingsFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes these lookups throw, and the quoted text names the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.printersList = Utils.findRequiredViewAsType(source, R.id.printers_list, "field 'printersList'", RecyclerView.class);
    target.terminalList = Utils.findRequiredViewAsType(source, R.id.terminal_list, "field 'terminalList'", RecyclerView.class);
    target.ecpList = Utils.findRequiredViewAsType(source, R.id.ecp_list, "field 'ecpList'", RecyclerView.class);
    target.ecpBound = Utils.findRequiredView(source, R.id.ecp_bound, "field 'ecpBound'");
    target.scalesList = Utils.findRequiredViewAsType(source, R.id.scales_list, "field 'scalesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_terminal_button, "method 'onAddTerminalButtonClick'");
    view7f0a00be = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not add two
    // devices.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTerminalButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_printer_button, "method 'onAddPrinterButtonClick'");
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPrinterButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_scale_button, "method 'onAddScaleButtonClick'");
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddScaleButtonClick();
      }
    });
  }

  /**
   * The target is cleared first, so a second call throws IllegalStateException instead of
   * releasing the views twice.
   */
  @Override
  public void unbind() {
    DevicesSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.printersList = null;
    target.terminalList = null;
    target.ecpList = null;
    target.ecpBound = null;
    target.scalesList = null;

    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
  }
}
