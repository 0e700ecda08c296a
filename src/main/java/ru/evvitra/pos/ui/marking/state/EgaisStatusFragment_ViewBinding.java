/*
 * ButterKnife binding for EgaisStatusFragment. The constructor runs when ButterKnife.bind is
 * called in onCreateView. It looks up each annotated view in the inflated layout, assigns it to
 * the fragment and wires the cancel button to onButtonCancelClick. The Unbinder it returns is
 * passed to setUnBinder, and its unbind nulls those fields and removes the click listener.
 */
package ru.evvitra.pos.ui.marking.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class EgaisStatusFragment_ViewBinding implements Unbinder {
  private EgaisStatusFragment target;

  /**
   * Keeps the cancel button so unbind can remove the listener set on it.
   */
  private View view7f0a0126;

  public EgaisStatusFragment_ViewBinding(final EgaisStatusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the error names the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.statusDesc = Utils.findRequiredViewAsType(source, R.id.status_desc, "field 'statusDesc'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.buttonsBound = Utils.findRequiredView(source, R.id.buttons_bound, "field 'buttonsBound'");
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f0a0126 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so a rapid
    // double tap calls onButtonCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    EgaisStatusFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.statusText = null;
    target.statusDesc = null;
    target.statusImg = null;
    target.buttonsBound = null;

    // Clearing the listener drops the anonymous class that captures target, so the button no
    // longer references the fragment.
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
