package ru.evvitra.pos.ui.crpt.taps.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class PositionEditTapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PositionEditTapAdapter.ViewHolder target;

  public PositionEditTapAdapter$ViewHolder_ViewBinding(PositionEditTapAdapter.ViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.tap_number, "field 'number'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.tap_product, "field 'product'", TextView.class);
    target.expiration = Utils.findRequiredViewAsType(source, R.id.tap_expiration, "field 'expiration'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.tap_volume, "field 'volume'", TextView.class);
  }

  @Override
  public void unbind() {
    PositionEditTapAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.product = null;
    target.expiration = null;
    target.volume = null;
  }
}
