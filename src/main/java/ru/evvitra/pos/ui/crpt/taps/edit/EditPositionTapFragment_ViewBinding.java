/*
 * Connects the fragment's annotated fields and its connect button to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and fails
 * with an exception naming the field if one is missing. unbind clears every reference, so the
 * fragment no longer holds the old view tree.
 */
package ru.evvitra.pos.ui.crpt.taps.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class EditPositionTapFragment_ViewBinding implements Unbinder {
  private EditPositionTapFragment target;

  private View buttonConnectTap;

  @UiThread
  public EditPositionTapFragment_ViewBinding(final EditPositionTapFragment target, View source) {
    this.target = target;

    View view;
    target.tapsRecyclerView = Utils.findRequiredViewAsType(source, R.id.taps_list, "field 'tapsRecyclerView'", RecyclerView.class);
    target.printStatusText = Utils.findRequiredViewAsType(source, R.id.print_status_text, "field 'printStatusText'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.emptyTapsListStub = Utils.findRequiredView(source, R.id.empty_taps_list_stub, "field 'emptyTapsListStub'");
    view = Utils.findRequiredView(source, R.id.button_connect_tap, "method 'onButtonConnectTapClick'");
    buttonConnectTap = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not start
    // the connect action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonConnectTapClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditPositionTapFragment target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tapsRecyclerView = null;
    target.printStatusText = null;
    target.statusImg = null;
    target.emptyTapsListStub = null;

    // Removing the listener also drops the anonymous listener's hold on the fragment.
    buttonConnectTap.setOnClickListener(null);
    buttonConnectTap = null;
  }
}
