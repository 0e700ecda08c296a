/*
 * Binds the quantity sheet's views by id into the fragment's fields, wires the accept and cancel
 * buttons to the fragment's click handlers, and undoes both in unbind. The constructor looks up
 * every view in source, casts it to the field's type, and attaches debouncing click listeners. The
 * two button views are kept so unbind can remove their listeners after the fragment's fields are
 * cleared. unbind may run only once per binding.
 */
package ru.evvitra.pos.ui.request.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class RequestEditQuantityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; setting it to null is what marks the binding as cleared.
   */
  private RequestEditQuantityFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment's own buttonAccept field is
   * nulled separately.
   */
  private View buttonAcceptView;

  private View buttonCancelView;

  public RequestEditQuantityFragment_ViewBinding(final RequestEditQuantityFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description when the id is absent or the view has
    // another type, so a layout mismatch surfaces at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.requestParamsBound = Utils.findRequiredView(source, R.id.request_params, "field 'requestParamsBound'");
    // The accept button is both a field and a click target, so it is looked up once and cast, and
    // the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onButtonAcceptClick'");
    target.buttonAccept = Utils.castView(view, R.id.button_accept, "field 'buttonAccept'", Button.class);
    buttonAcceptView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run the
    // accept handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.currentRemaindersField = Utils.findRequiredViewAsType(source, R.id.current_remainders, "field 'currentRemaindersField'", TextView.class);
    target.limitField = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limitField'", TextView.class);
    target.minRequestField = Utils.findRequiredViewAsType(source, R.id.min_request, "field 'minRequestField'", TextView.class);
    target.quantumField = Utils.findRequiredViewAsType(source, R.id.quantum, "field 'quantumField'", TextView.class);
    target.dayReserveField = Utils.findRequiredViewAsType(source, R.id.day_reserve, "field 'dayReserveField'", TextView.class);
    target.lossAverage = Utils.findRequiredViewAsType(source, R.id.loss_average, "field 'lossAverage'", TextView.class);
    target.dayReserveLimit = Utils.findRequiredViewAsType(source, R.id.day_reserve_limit, "field 'dayReserveLimit'", TextView.class);
    target.currentRemaindersLabel = Utils.findRequiredViewAsType(source, R.id.current_remainders_label, "field 'currentRemaindersLabel'", TextView.class);
    target.limitLabel = Utils.findRequiredViewAsType(source, R.id.limit_label, "field 'limitLabel'", TextView.class);
    target.positionQuantityField = Utils.findRequiredViewAsType(source, R.id.position_quantity_field, "field 'positionQuantityField'", EditText.class);
    // Cancel has no field in the fragment; only its listener is bound, and the view is kept solely
    // for unbind.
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
    RequestEditQuantityFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.requestParamsBound = null;
    target.buttonAccept = null;
    target.positionName = null;
    target.currentRemaindersField = null;
    target.limitField = null;
    target.minRequestField = null;
    target.quantumField = null;
    target.dayReserveField = null;
    target.lossAverage = null;
    target.dayReserveLimit = null;
    target.currentRemaindersLabel = null;
    target.limitLabel = null;
    target.positionQuantityField = null;

    // Listeners are removed so the button views no longer hold the fragment through the anonymous
    // classes.
    buttonAcceptView.setOnClickListener(null);
    buttonAcceptView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
