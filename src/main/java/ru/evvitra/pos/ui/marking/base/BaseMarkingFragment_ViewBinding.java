/*
 * Connects BaseMarkingFragment's annotated fields and click handlers to views in an inflated
 * layout, and releases them later. The constructor looks up each required view by id, casts it to
 * the field type, stores it in the fragment and attaches debounced click listeners for accept and
 * cancel. unbind undoes all of this and may run once for each binding.
 */
package ru.evvitra.pos.ui.marking.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class BaseMarkingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private BaseMarkingFragment target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View buttonAcceptView;

  private View buttonCancelView;

  public BaseMarkingFragment_ViewBinding(final BaseMarkingFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup fail; the quoted text names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.printStatusText = Utils.findRequiredViewAsType(source, R.id.print_status_text, "field 'printStatusText'", TextView.class);
    View view;
    // button_accept is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onButtonAcceptClick'");
    target.buttonAccept = Utils.castView(view, R.id.button_accept, "field 'buttonAccept'", TextView.class);
    buttonAcceptView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onButtonAcceptClick once.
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
    target.mrcValue = Utils.findRequiredViewAsType(source, R.id.mrc_value, "field 'mrcValue'", TextView.class);
    target.gtinValue = Utils.findRequiredViewAsType(source, R.id.gtin_value, "field 'gtinValue'", TextView.class);
    target.gtinBound = Utils.findRequiredView(source, R.id.gtin_bound, "field 'gtinBound'");
    target.tobaccoBound = Utils.findRequiredView(source, R.id.tobacco_bound, "field 'tobaccoBound'");
    target.serialValue = Utils.findRequiredViewAsType(source, R.id.serial_value, "field 'serialValue'", TextView.class);
    target.serialBound = Utils.findRequiredView(source, R.id.serial_bound, "field 'serialBound'");
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.containerBound = Utils.findRequiredView(source, R.id.container_bound, "field 'containerBound'");
    target.loadingBound = Utils.findRequiredView(source, R.id.loading_bound, "field 'loadingBound'");
    target.weightBound = Utils.findRequiredView(source, R.id.weight_bound, "field 'weightBound'");
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    // button_cancel has no field in the fragment; it is looked up only to attach its click
    // handler.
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
    BaseMarkingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the released view hierarchy.
    target.toolbar = null;
    target.printStatusText = null;
    target.buttonAccept = null;
    target.positionName = null;
    target.markValue = null;
    target.markBound = null;
    target.statusImg = null;
    target.mrcValue = null;
    target.gtinValue = null;
    target.gtinBound = null;
    target.tobaccoBound = null;
    target.serialValue = null;
    target.serialBound = null;
    target.price = null;
    target.containerBound = null;
    target.loadingBound = null;
    target.weightBound = null;
    target.weight = null;

    // Removing the listeners stops the buttons from calling back into the fragment after
    // unbinding.
    buttonAcceptView.setOnClickListener(null);
    buttonAcceptView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
