/*
 * Connects a CorrectionFragment to its layout. The constructor looks up each required view by id,
 * casts it into the matching field and attaches debounced click listeners for the date field and
 * the accept and cancel buttons. A missing view or a wrong type makes the lookup throw, with the
 * description string naming the field or method. unbind reverses all of this and may run only
 * once.
 */
package ru.evvitra.pos.ui.shift.correction;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class CorrectionFragment_ViewBinding implements Unbinder {
  private CorrectionFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the cancel button has no field of its own.
   */
  private View dateViewRef;
  private View buttonAcceptRef;
  private View buttonCancelRef;

  public CorrectionFragment_ViewBinding(final CorrectionFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.correctionSelfTypeView = Utils.findRequiredViewAsType(source, R.id.correction_self_type_view, "field 'correctionSelfTypeView'", AutoCompleteTextView.class);
    target.paymentTypeView = Utils.findRequiredViewAsType(source, R.id.payment_type_view, "field 'paymentTypeView'", AutoCompleteTextView.class);
    target.correctionTypeView = Utils.findRequiredViewAsType(source, R.id.correction_type_view, "field 'correctionTypeView'", AutoCompleteTextView.class);
    target.taxModeView = Utils.findRequiredViewAsType(source, R.id.tax_mode_view, "field 'taxModeView'", AutoCompleteTextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // failure points at either.
    view = Utils.findRequiredView(source, R.id.date_view, "field 'dateView' and method 'onDateViewClick'");
    target.dateView = Utils.castView(view, R.id.date_view, "field 'dateView'", EditText.class);
    dateViewRef = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, which limits
    // repeated presenter calls on a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateViewClick();
      }
    });
    target.docNumber = Utils.findRequiredViewAsType(source, R.id.doc_number, "field 'docNumber'", EditText.class);
    target.useFfd12 = Utils.findRequiredViewAsType(source, R.id.use_ffd_12, "field 'useFfd12'", CheckBox.class);
    target.totalPriceBound = Utils.findRequiredView(source, R.id.total_price_bound, "field 'totalPriceBound'");
    target.taxModeBound = Utils.findRequiredView(source, R.id.tax_mode_bound, "field 'taxModeBound'");
    target.paymentTypeBound = Utils.findRequiredView(source, R.id.payment_type_bound, "field 'paymentTypeBound'");
    view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onButtonAcceptClick'");
    target.buttonAccept = Utils.castView(view, R.id.button_accept, "field 'buttonAccept'", Button.class);
    buttonAcceptRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
    // The cancel button is bound for its click only and is stored nowhere on the fragment.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    buttonCancelRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CorrectionFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was already cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound even if a later step fails.
    this.target = null;

    target.toolbar = null;
    target.correctionSelfTypeView = null;
    target.paymentTypeView = null;
    target.correctionTypeView = null;
    target.taxModeView = null;
    target.totalPrice = null;
    target.dateView = null;
    target.docNumber = null;
    target.useFfd12 = null;
    target.totalPriceBound = null;
    target.taxModeBound = null;
    target.paymentTypeBound = null;
    target.buttonAccept = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the fragment
    // through target.
    dateViewRef.setOnClickListener(null);
    dateViewRef = null;
    buttonAcceptRef.setOnClickListener(null);
    buttonAcceptRef = null;
    buttonCancelRef.setOnClickListener(null);
    buttonCancelRef = null;
  }
}
