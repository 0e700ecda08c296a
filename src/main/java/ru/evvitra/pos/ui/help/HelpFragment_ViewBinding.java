/*
 * ButterKnife binding for HelpFragment. The constructor looks up each bound view in the inflated
 * layout and stores it in the fragment's fields, then gives each of the seven buttons a click
 * listener that calls the fragment's handler. Each button is also kept in its own field so unbind
 * can remove its listener later. unbind clears the fragment's view fields and all listeners, and
 * may run only once.
 */
package ru.evvitra.pos.ui.help;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private HelpFragment target;

  /**
   * The button views are held only so unbind can clear their listeners.
   */
  private View view2131363608;

  private View view2131362000;

  private View view2131363409;

  private View view2131363410;

  private View view2131363411;

  private View view2131363157;

  private View view2131362296;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.deviceCodeField = Utils.findRequiredViewAsType(source, R.id.device_code_field, "field 'deviceCodeField'", TextView.class);
    target.flavorTypeField = Utils.findRequiredViewAsType(source, R.id.flavor_type_field, "field 'flavorTypeField'", TextView.class);
    target.supportPhoneField = Utils.findRequiredViewAsType(source, R.id.support_phone_field, "field 'supportPhoneField'", TextView.class);
    target.infoField = Utils.findRequiredViewAsType(source, R.id.info_field, "field 'infoField'", TextView.class);
    target.sendLogsButton = Utils.findRequiredView(source, R.id.send_logs_button, "field 'sendLogsButton'");
    target.devBound = Utils.findRequiredView(source, R.id.dev_bound, "field 'devBound'");
    target.filesList = Utils.findRequiredViewAsType(source, R.id.files_list, "field 'filesList'", RecyclerView.class);
    // One reused local holds each button while its listener is attached and stored.
    View view;
    view = Utils.findRequiredView(source, R.id.wifi_settings_button, "method 'onWifiSettingsButtonClick'");
    view2131363608 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiSettingsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_restart_button, "method 'onAppRestartButtonButtonClick'");
    view2131362000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppRestartButtonButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.test_sound_1, "method 'onTestSound1Click'");
    view2131363409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestSound1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.test_sound_2, "method 'onTestSound2Click'");
    view2131363410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestSound2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.test_sound_tone, "method 'onTestSoundToneClick'");
    view2131363411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestSoundToneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanner_check_button, "method 'onScannerCheckButtonClick'");
    view2131363157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScannerCheckButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_logs_button, "method 'onDeleteAllLogsButtonClick'");
    view2131362296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAllLogsButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind fails here instead of dereferencing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its references to views of the destroyed layout.
    target.toolbar = null;
    target.deviceCodeField = null;
    target.flavorTypeField = null;
    target.supportPhoneField = null;
    target.infoField = null;
    target.sendLogsButton = null;
    target.devBound = null;
    target.filesList = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    view2131363608.setOnClickListener(null);
    view2131363608 = null;
    view2131362000.setOnClickListener(null);
    view2131362000 = null;
    view2131363409.setOnClickListener(null);
    view2131363409 = null;
    view2131363410.setOnClickListener(null);
    view2131363410 = null;
    view2131363411.setOnClickListener(null);
    view2131363411 = null;
    view2131363157.setOnClickListener(null);
    view2131363157 = null;
    view2131362296.setOnClickListener(null);
    view2131362296 = null;
  }
}
