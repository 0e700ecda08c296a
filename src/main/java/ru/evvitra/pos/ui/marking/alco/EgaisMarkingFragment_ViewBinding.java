/*
 * Binds the fragment's view fields to views in the inflated layout and wires the accept and cancel
 * buttons to the fragment's click methods. The constructor does every lookup at once, and unbind
 * releases them again.
 */
package ru.evvitra.pos.ui.marking.alco;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class EgaisMarkingFragment_ViewBinding implements Unbinder {
  private EgaisMarkingFragment target;

  private View buttonAcceptView;

  private View buttonCancelView;

  public EgaisMarkingFragment_ViewBinding(final EgaisMarkingFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout mismatch shows up when the view is created, not on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.printStatusText = Utils.findRequiredViewAsType(source, R.id.print_status_text, "field 'printStatusText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onButtonAcceptClick'");
    target.buttonAccept = Utils.castView(view, R.id.button_accept, "field 'buttonAccept'", TextView.class);
    buttonAcceptView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onButtonAcceptClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.markValue = Utils.findRequiredViewAsType(source, R.id.mark_value, "field 'markValue'", TextView.class);
    target.markBound = Utils.findRequiredView(source, R.id.mark_bound, "field 'markBound'");
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    // The cancel button has no field; only the view is kept, so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    EgaisMarkingFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.printStatusText = null;
    target.buttonAccept = null;
    target.positionName = null;
    target.markValue = null;
    target.markBound = null;
    target.statusImg = null;

    // Clearing the listeners removes the references from the views back to the fragment.
    buttonAcceptView.setOnClickListener(null);
    buttonAcceptView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
