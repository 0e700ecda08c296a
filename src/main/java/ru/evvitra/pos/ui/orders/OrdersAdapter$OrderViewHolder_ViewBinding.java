/*
 * Binds the views of one order card to the public fields of an OrdersAdapter.OrderViewHolder, and
 * later clears them. The constructor looks up each view by id inside the given source view. Where
 * the field needs a specific widget type, it casts the view to that type. It keeps the holder so
 * that unbind can null those same fields. unbind works only once per binding; a second call
 * throws.
 */
package ru.evvitra.pos.ui.orders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class OrdersAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.OrderViewHolder target;

  @UiThread
  public OrdersAdapter$OrderViewHolder_ViewBinding(OrdersAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is not found in the source
    // layout; it does not select the view.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // Fields declared as plain View need no cast, so findRequiredView is used instead of the typed
    // lookup.
    target.infoBound = Utils.findRequiredView(source, R.id.info_bound, "field 'infoBound'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.buttonPay = Utils.findRequiredViewAsType(source, R.id.button_pay, "field 'buttonPay'", Button.class);
    target.payStateLabel = Utils.findRequiredView(source, R.id.pay_state_label, "field 'payStateLabel'");
    target.titleBound = Utils.findRequiredView(source, R.id.title_bound, "field 'titleBound'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'buttonOk'", MaterialButton.class);
    target.deliveryInfoBound = Utils.findRequiredView(source, R.id.delivery_info_bound, "field 'deliveryInfoBound'");
    target.commentField = Utils.findRequiredViewAsType(source, R.id.comment_field, "field 'commentField'", TextView.class);
    target.deliveryTypeLabel = Utils.findRequiredViewAsType(source, R.id.delivery_type_label, "field 'deliveryTypeLabel'", TextView.class);
    target.deliveryDateTimeLabel = Utils.findRequiredViewAsType(source, R.id.delivery_date_time_label, "field 'deliveryDateTimeLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdapter.OrderViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder, and any later unbind hits the check above.
    this.target = null;

    target.number = null;
    target.infoBound = null;
    target.time = null;
    target.buttonPay = null;
    target.payStateLabel = null;
    target.titleBound = null;
    target.container = null;
    target.list = null;
    target.buttonOk = null;
    target.deliveryInfoBound = null;
    target.commentField = null;
    target.deliveryTypeLabel = null;
    target.deliveryDateTimeLabel = null;
  }
}
