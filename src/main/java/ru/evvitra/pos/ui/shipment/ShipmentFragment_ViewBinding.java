/*
 * Connects ShipmentFragment's annotated fields and click methods to the views in an inflated
 * layout. The constructor looks up each required view by id and assigns it to the target, then
 * attaches debouncing click listeners that call onButtonOkClick and onButtonCancelClick. unbind
 * reverses all of this and may only be called once.
 */
package ru.evvitra.pos.ui.shipment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class ShipmentFragment_ViewBinding implements Unbinder {
  private ShipmentFragment target;

  /**
   * Keeps the OK button so unbind can remove its listener. The cancel button is also kept in the
   * field below, because it is not stored on the target.
   */
  private View view7f0a0137;

  private View view7f0a0126;

  public ShipmentFragment_ViewBinding(final ShipmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or has the wrong view
    // type. The quoted text names the field in that failure message.
    target.providerView = Utils.findRequiredViewAsType(source, R.id.provider_view, "field 'providerView'", AutoCompleteTextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descTextView'", TextView.class);
    target.providerBound = Utils.findRequiredView(source, R.id.provider_bound, "field 'providerBound'");
    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onButtonOkClick'");
    target.buttonOk = view;
    view7f0a0137 = view;
    // DebouncingOnClickListener forwards the click to the fragment, which beeps and passes it on
    // to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
      }
    });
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
    ShipmentFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerView = null;
    target.nameTextView = null;
    target.descTextView = null;
    target.providerBound = null;
    target.buttonOk = null;

    // Listeners are removed so the views no longer hold callbacks into the fragment.
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
