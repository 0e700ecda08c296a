/*
 * Wires the fragment's annotated fields and click handlers to views in the inflated layout and
 * removes the wiring on unbind. The constructor looks up each id in source and writes the result
 * into the target's fields. It also attaches debouncing click listeners that call
 * onButtonAcceptClick and onButtonCancelClick. The two view fields keep the clickable views so
 * that unbind can detach their listeners after clearing the target's fields.
 */
package ru.evvitra.pos.ui.marking.tobacco;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class TobaccoMarkingFragment_ViewBinding implements Unbinder {
  private TobaccoMarkingFragment target;

  private View view7f0a0124;

  private View view7f0a0126;

  public TobaccoMarkingFragment_ViewBinding(final TobaccoMarkingFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has another type. The quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.printStatusText = Utils.findRequiredViewAsType(source, R.id.print_status_text, "field 'printStatusText'", TextView.class);
    // The accept view is looked up once and serves both as the buttonAccept field and as the click
    // source, so its description names both.
    View view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onButtonAcceptClick'");
    target.buttonAccept = Utils.castView(view, R.id.button_accept, "field 'buttonAccept'", TextView.class);
    view7f0a0124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.mrcValue = Utils.findRequiredViewAsType(source, R.id.mrc_value, "field 'mrcValue'", TextView.class);
    target.gtinValue = Utils.findRequiredViewAsType(source, R.id.gtin_value, "field 'gtinValue'", TextView.class);
    target.serialValue = Utils.findRequiredViewAsType(source, R.id.serial_value, "field 'serialValue'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.markInfoBound = Utils.findRequiredView(source, R.id.mark_info_bound, "field 'markInfoBound'");
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    // Cancel has no field on the fragment. Only its listener is attached, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    TobaccoMarkingFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.printStatusText = null;
    target.buttonAccept = null;
    target.positionName = null;
    target.mrcValue = null;
    target.gtinValue = null;
    target.serialValue = null;
    target.price = null;
    target.markInfoBound = null;
    target.statusImg = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    view7f0a0124.setOnClickListener(null);
    view7f0a0124 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
