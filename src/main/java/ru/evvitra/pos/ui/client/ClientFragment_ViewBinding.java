/*
 * Connects a ClientFragment to its layout using ButterKnife. The constructor looks up each view by
 * resource id, stores it in the fragment's field, and attaches five click handlers; unbind()
 * reverses all of this. The constructor must run first, and unbind() may run only once, because a
 * second call throws. Each lookup throws an exception naming the field when the id is absent or
 * the view has the wrong type, so the layout must contain every id listed here.
 */
package ru.evvitra.pos.ui.client;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.KeyboardView;

public class ClientFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value here means the bindings have
   * already been released.
   */
  private ClientFragment target;

  /**
   * The five ...ClickListenerView fields hold the clickable views separately from the fragment's
   * fields, so unbind() can still reach them to detach listeners after it has nulled the
   * fragment's references.
   */
  private View buttonCreateNewClientClickListenerView;

  private View buttonOkClickListenerView;

  private View deliveryDateClickListenerView;

  private View deliveryTimeClickListenerView;

  private View buttonCancelClickListenerView;

  /**
   * source is the root view that the ids are searched under. target is final so the anonymous
   * click listeners below can capture it.
   */
  public ClientFragment_ViewBinding(final ClientFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view. The quoted text is used only in the
    // exception message when the view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pinKeyboard = Utils.findRequiredViewAsType(source, R.id.pin_keyboard, "field 'pinKeyboard'", KeyboardView.class);
    target.numberField = Utils.findRequiredViewAsType(source, R.id.number_field, "field 'numberField'", TextView.class);
    target.helpTitle = Utils.findRequiredViewAsType(source, R.id.help_title, "field 'helpTitle'", TextView.class);
    target.helpDesc = Utils.findRequiredViewAsType(source, R.id.help_desc, "field 'helpDesc'", TextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.programName = Utils.findRequiredViewAsType(source, R.id.program_name, "field 'programName'", TextView.class);
    target.newPhoneField = Utils.findRequiredViewAsType(source, R.id.new_phone_field, "field 'newPhoneField'", TextView.class);
    target.newNameField = Utils.findRequiredViewAsType(source, R.id.new_name_field, "field 'newNameField'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.bonuses = Utils.findRequiredViewAsType(source, R.id.bonuses, "field 'bonuses'", TextView.class);
    target.discountPercent = Utils.findRequiredViewAsType(source, R.id.discount_percent, "field 'discountPercent'", TextView.class);
    target.bonusesDesc = Utils.findRequiredViewAsType(source, R.id.bonuses_desc, "field 'bonusesDesc'", TextView.class);
    // These views are stored as plain View with no cast, so any view class at these ids is
    // accepted.
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.numberBound = Utils.findRequiredView(source, R.id.number_bound, "field 'numberBound'");
    target.helpBound = Utils.findRequiredView(source, R.id.help_bound, "field 'helpBound'");
    target.searchBound = Utils.findRequiredView(source, R.id.search_bound, "field 'searchBound'");
    target.deliveryBound = Utils.findRequiredView(source, R.id.delivery_bound, "field 'deliveryBound'");
    target.clientBound = Utils.findRequiredView(source, R.id.client_bound, "field 'clientBound'");
    target.clientCreateBound = Utils.findRequiredView(source, R.id.client_create_bound, "field 'clientCreateBound'");
    target.applyBonuses = Utils.findRequiredViewAsType(source, R.id.apply_bonuses, "field 'applyBonuses'", SwitchCompat.class);
    target.sendSmsReceipt = Utils.findRequiredViewAsType(source, R.id.send_receipt, "field 'sendSmsReceipt'", SwitchCompat.class);
    // Unlike the buttons below, this view is stored uncast as a View. The same object also goes
    // into the listener field so unbind() can detach its handler.
    View view = Utils.findRequiredView(source, R.id.button_create_new_client, "field 'buttonCreateNewClient' and method 'onButtonCreateNewClientClick'");
    target.buttonCreateNewClient = view;
    buttonCreateNewClientClickListenerView = view;
    // DebouncingOnClickListener runs doClick only for the first of several clicks arriving in
    // quick succession, so a double tap calls the handler once. The View argument is unused
    // because the fragment method takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCreateNewClientClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onButtonOkClick'");
    // The view is found once. castView checks its type for the field, while the uncast reference
    // is reused for the listener and for unbind().
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", MaterialButton.class);
    buttonOkClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
      }
    });
    target.cardTypeSpinner = Utils.findRequiredViewAsType(source, R.id.card_type_spinner, "field 'cardTypeSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.delivery_date, "field 'deliveryDateField' and method 'onDeliveryDateClick'");
    // The delivery date and time fields use the same find, cast and listen sequence as the OK
    // button, with their clicks routed to separate fragment methods.
    target.deliveryDateField = Utils.castView(view, R.id.delivery_date, "field 'deliveryDateField'", EditText.class);
    deliveryDateClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_time, "field 'deliveryTimeField' and method 'onDeliveryTimeClick'");
    target.deliveryTimeField = Utils.castView(view, R.id.delivery_time, "field 'deliveryTimeField'", EditText.class);
    deliveryTimeClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryTimeClick();
      }
    });
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", EditText.class);
    target.deliveryComment = Utils.findRequiredViewAsType(source, R.id.delivery_comment, "field 'deliveryComment'", EditText.class);
    target.favoriteList = Utils.findRequiredViewAsType(source, R.id.favorite_list, "field 'favoriteList'", RecyclerView.class);
    target.favoritesBound = Utils.findRequiredView(source, R.id.favorites_bound, "field 'favoritesBound'");
    // This lookup requires a ViewGroup, so a plain View at this id fails the cast.
    target.programConditionsBound = Utils.findRequiredViewAsType(source, R.id.program_conditions_bound, "field 'programConditionsBound'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'onButtonCancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    buttonCancelClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    target.bonusesToSpend = Utils.findRequiredViewAsType(source, R.id.bonuses_to_spend, "field 'bonusesToSpend'", EditText.class);
    target.bonusesErrorLabel = Utils.findRequiredViewAsType(source, R.id.bonuses_error_label, "field 'bonusesErrorLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing this.target immediately makes a second unbind() fail at
    // the null check instead of nulling the fields twice.
    ClientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout. Any fragment code
    // that reads them afterwards sees null.
    target.toolbar = null;
    target.pinKeyboard = null;
    target.numberField = null;
    target.helpTitle = null;
    target.helpDesc = null;
    target.clientName = null;
    target.programName = null;
    target.newPhoneField = null;
    target.newNameField = null;
    target.cardNumber = null;
    target.bonuses = null;
    target.discountPercent = null;
    target.bonusesDesc = null;
    target.loadingIndicator = null;
    target.numberBound = null;
    target.helpBound = null;
    target.searchBound = null;
    target.deliveryBound = null;
    target.clientBound = null;
    target.clientCreateBound = null;
    target.applyBonuses = null;
    target.sendSmsReceipt = null;
    target.buttonCreateNewClient = null;
    target.buttonOk = null;
    target.cardTypeSpinner = null;
    target.deliveryDateField = null;
    target.deliveryTimeField = null;
    target.deliveryAddress = null;
    target.deliveryComment = null;
    target.favoriteList = null;
    target.favoritesBound = null;
    target.programConditionsBound = null;
    target.buttonCancel = null;
    target.bonusesToSpend = null;
    target.bonusesErrorLabel = null;

    // Each listener is an anonymous class holding the fragment, so removing it breaks the link
    // from the view back to the fragment. None of these fields can be null here, because the
    // constructor either set all five or threw before an instance existed.
    buttonCreateNewClientClickListenerView.setOnClickListener(null);
    buttonCreateNewClientClickListenerView = null;
    buttonOkClickListenerView.setOnClickListener(null);
    buttonOkClickListenerView = null;
    deliveryDateClickListenerView.setOnClickListener(null);
    deliveryDateClickListenerView = null;
    deliveryTimeClickListenerView.setOnClickListener(null);
    deliveryTimeClickListenerView = null;
    buttonCancelClickListenerView.setOnClickListener(null);
    buttonCancelClickListenerView = null;
  }
}
