/*
 * Connects an OrderEditFragment to its inflated layout: the constructor finds each view by id in
 * the source view, stores it in the fragment's field and, for the clickable ones, attaches a
 * debouncing listener that calls the matching fragment handler. The five clickable views are also
 * kept here, so unbind can remove their listeners after clearing the fragment's fields. An
 * instance binds once and can be unbound once.
 */
package ru.evvitra.pos.ui.orders.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class OrderEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private OrderEditFragment target;

  /**
   * Click views are held separately because the cancel button has no fragment field, and unbind
   * needs each view to clear its listener.
   */
  private View buttonOkView;

  private View deliveryDateView;

  private View deliveryTimeView;

  private View buttonOrderRejectView;

  private View buttonCancelView;

  public OrderEditFragment_ViewBinding(final OrderEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onButtonOkClick'");
    // castView fails if the found view is not a MaterialButton, so the layout's view type must
    // match the field type.
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", MaterialButton.class);
    buttonOkView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap calls onButtonOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
      }
    });
    target.deliveryBound = Utils.findRequiredView(source, R.id.delivery_bound, "field 'deliveryBound'");
    target.deliveryClientBound = Utils.findRequiredView(source, R.id.delivery_client_bound, "field 'deliveryClientBound'");
    target.clientPhone = Utils.findRequiredViewAsType(source, R.id.client_phone, "field 'clientPhone'", TextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    // The date field's click is routed to onDeliveryDateClick, which asks the presenter to open
    // the date picker.
    view = Utils.findRequiredView(source, R.id.delivery_date, "field 'deliveryDateField' and method 'onDeliveryDateClick'");
    target.deliveryDateField = Utils.castView(view, R.id.delivery_date, "field 'deliveryDateField'", EditText.class);
    deliveryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_time, "field 'deliveryTimeField' and method 'onDeliveryTimeClick'");
    target.deliveryTimeField = Utils.castView(view, R.id.delivery_time, "field 'deliveryTimeField'", EditText.class);
    deliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryTimeClick();
      }
    });
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", EditText.class);
    target.deliveryComment = Utils.findRequiredViewAsType(source, R.id.delivery_comment, "field 'deliveryComment'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.button_order_reject, "field 'buttonOrderReject' and method 'onButtonOrderRejectClick'");
    // This field is typed as a plain View, so no cast is needed.
    target.buttonOrderReject = view;
    buttonOrderRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOrderRejectClick();
      }
    });
    target.deliveryTitleBound = Utils.findRequiredView(source, R.id.delivery_title_bound, "field 'deliveryTitleBound'");
    target.deliveryAddressBound = Utils.findRequiredView(source, R.id.delivery_address_bound, "field 'deliveryAddressBound'");
    target.deliveryDateBound = Utils.findRequiredView(source, R.id.delivery_date_bound, "field 'deliveryDateBound'");
    // The cancel button gets only a listener; no fragment field refers to it.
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
    OrderEditFragment target = this.target;
    // A second unbind throws rather than passing silently, because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonOk = null;
    target.deliveryBound = null;
    target.deliveryClientBound = null;
    target.clientPhone = null;
    target.clientName = null;
    target.deliveryDateField = null;
    target.deliveryTimeField = null;
    target.deliveryAddress = null;
    target.deliveryComment = null;
    target.toolbar = null;
    target.buttonOrderReject = null;
    target.deliveryTitleBound = null;
    target.deliveryAddressBound = null;
    target.deliveryDateBound = null;

    // Listeners are removed so the views no longer hold the anonymous listeners and, through them,
    // the fragment.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    deliveryDateView.setOnClickListener(null);
    deliveryDateView = null;
    deliveryTimeView.setOnClickListener(null);
    deliveryTimeView = null;
    buttonOrderRejectView.setOnClickListener(null);
    buttonOrderRejectView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
