/*
 * ButterKnife binding for the filter fragment. The constructor looks up each required view in the
 * inflated layout, assigns the matching fragment fields, and wires the OK and reset buttons to the
 * fragment's click methods. unbind reverses this by nulling the fields and listeners, and it may
 * run only once.
 */
package ru.evvitra.pos.ui.transfers.filter;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.evvitra.pos.R;

public class TransfersReportFiltersFragment_ViewBinding implements Unbinder {
  private TransfersReportFiltersFragment target;

  private View buttonOkView;

  private View buttonResetView;

  public TransfersReportFiltersFragment_ViewBinding(final TransfersReportFiltersFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has the wrong type; the string names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addressAutocomplete = Utils.findRequiredViewAsType(source, R.id.address_autocomplete, "field 'addressAutocomplete'", AutoCompleteTextView.class);
    target.tagsAutocomplete = Utils.findRequiredViewAsType(source, R.id.tags_autocomplete, "field 'tagsAutocomplete'", AutoCompleteTextView.class);
    target.categoryAutocomplete = Utils.findRequiredViewAsType(source, R.id.category_autocomplete, "field 'categoryAutocomplete'", AutoCompleteTextView.class);
    target.goodsTypeAutocomplete = Utils.findRequiredViewAsType(source, R.id.goods_type_autocomplete, "field 'goodsTypeAutocomplete'", AutoCompleteTextView.class);
    target.goodsTypeInputLayout = Utils.findRequiredViewAsType(source, R.id.goods_type_input_layout, "field 'goodsTypeInputLayout'", TextInputLayout.class);
    target.nameFilterField = Utils.findRequiredViewAsType(source, R.id.name_filter_field, "field 'nameFilterField'", EditText.class);
    target.soldOutOnlyCheckbox = Utils.findRequiredViewAsType(source, R.id.sold_out_only_checkbox, "field 'soldOutOnlyCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonOkClick'");
    // The button views are kept so unbind can remove their listeners.
    buttonOkView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap delivers a
    // single onButtonOkClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reset, "method 'onButtonResetClick'");
    buttonResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransfersReportFiltersFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addressAutocomplete = null;
    target.tagsAutocomplete = null;
    target.categoryAutocomplete = null;
    target.goodsTypeAutocomplete = null;
    target.goodsTypeInputLayout = null;
    target.nameFilterField = null;
    target.soldOutOnlyCheckbox = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonResetView.setOnClickListener(null);
    buttonResetView = null;
  }
}
