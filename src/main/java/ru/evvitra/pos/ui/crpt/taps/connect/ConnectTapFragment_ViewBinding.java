/*
 * Connects a ConnectTapFragment to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up every required view by id, stores it in the matching fragment
 * field, and sets click listeners that call the fragment's click methods. The three clickable
 * views are also kept here. unbind can then clear those fields and listeners once, after which the
 * fragment holds no view references.
 */
package ru.evvitra.pos.ui.crpt.taps.connect;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.ClearableEditText;

public class ConnectTapFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  private ConnectTapFragment target;

  /**
   * Views with click listeners are kept so unbind can remove those listeners.
   */
  private View view7f0a027a;

  private View view7f0a0126;

  private View view7f0a012a;

  /**
   * Each lookup is required: a missing id in the layout throws at once, and the quoted field or
   * method name in the message identifies which binding failed.
   */
  public ConnectTapFragment_ViewBinding(final ConnectTapFragment target, View source) {
    this.target = target;

    View view;
    target.tapComplete = Utils.findRequiredViewAsType(source, R.id.tap_complete_text_view, "field 'tapComplete'", AutoCompleteTextView.class);
    // The expiry date view is both a field and a click target, so it is found once, cast to
    // EditText, and then given the listener.
    view = Utils.findRequiredView(source, R.id.expire_date_complete_text_view, "field 'expireDate' and method 'onExpireDateCompleteTextViewClick'");
    target.expireDate = Utils.castView(view, R.id.expire_date_complete_text_view, "field 'expireDate'", EditText.class);
    view7f0a027a = view;
    // ButterKnife's debouncing listener drops repeated clicks arriving in quick succession before
    // passing one on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpireDateCompleteTextViewClick();
      }
    });
    target.volumeView = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volumeView'", EditText.class);
    target.productSelectBound = Utils.findRequiredView(source, R.id.product_select_bound, "field 'productSelectBound'");
    target.fieldsBound = Utils.findRequiredView(source, R.id.fields_bound, "field 'fieldsBound'");
    target.nomenclativeList = Utils.findRequiredViewAsType(source, R.id.nomenclative_list, "field 'nomenclativeList'", RecyclerView.class);
    target.nomenclativeListBound = Utils.findRequiredView(source, R.id.nomenclative_list_bound, "field 'nomenclativeListBound'");
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", ClearableEditText.class);
    target.selectedProduct = Utils.findRequiredViewAsType(source, R.id.selected_product, "field 'selectedProduct'", TextInputEditText.class);
    target.markEditText = Utils.findRequiredViewAsType(source, R.id.mark, "field 'markEditText'", TextInputEditText.class);
    target.selectedProductBound = Utils.findRequiredViewAsType(source, R.id.selected_product_bound, "field 'selectedProductBound'", TextInputLayout.class);
    target.notSendDoc = Utils.findRequiredViewAsType(source, R.id.not_send_doc, "field 'notSendDoc'", CheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The two buttons are bound only for their click methods, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonCancelClick'");
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_connect_tap, "method 'onButtonConnectClick'");
    view7f0a012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectTapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tapComplete = null;
    target.expireDate = null;
    target.volumeView = null;
    target.productSelectBound = null;
    target.fieldsBound = null;
    target.nomenclativeList = null;
    target.nomenclativeListBound = null;
    target.searchField = null;
    target.selectedProduct = null;
    target.markEditText = null;
    target.selectedProductBound = null;
    target.notSendDoc = null;
    target.toolbar = null;

    view7f0a027a.setOnClickListener(null);
    view7f0a027a = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
  }
}
