package ru.evvitra.pos.ui.waybill;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.ClearableEditText;

public class WaybillFragment_ViewBinding implements Unbinder {
  private WaybillFragment target;

  private View waybillDateView;

  private View buttonAcceptView;

  public WaybillFragment_ViewBinding(final WaybillFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.waybill_date, "field 'waybillDateField' and method 'onWaybillDateClick'");
    target.waybillDateField = Utils.castView(view, R.id.waybill_date, "field 'waybillDateField'", EditText.class);
    waybillDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaybillDateClick();
      }
    });
    target.waybillNumberField = Utils.findRequiredViewAsType(source, R.id.waybill_number, "field 'waybillNumberField'", EditText.class);
    target.providerView = Utils.findRequiredViewAsType(source, R.id.provider_view, "field 'providerView'", AutoCompleteTextView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", ClearableEditText.class);
    target.cartList = Utils.findRequiredViewAsType(source, R.id.list, "field 'cartList'", RecyclerView.class);
    target.nomenclativeList = Utils.findRequiredViewAsType(source, R.id.nomenclative_list, "field 'nomenclativeList'", RecyclerView.class);
    target.emptyStubBound = Utils.findRequiredView(source, R.id.empty_stub_bound, "field 'emptyStubBound'");
    target.totalView = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalView'", TextView.class);
    target.waybillPayCheckbox = Utils.findRequiredViewAsType(source, R.id.waybill_pay_checkbox, "field 'waybillPayCheckbox'", CheckBox.class);
    target.hasDiffCheckbox = Utils.findRequiredViewAsType(source, R.id.has_diff_checkbox, "field 'hasDiffCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onButtonAcceptClick'");
    target.buttonAccept = view;
    buttonAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    WaybillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.waybillDateField = null;
    target.waybillNumberField = null;
    target.providerView = null;
    target.searchField = null;
    target.cartList = null;
    target.nomenclativeList = null;
    target.emptyStubBound = null;
    target.totalView = null;
    target.waybillPayCheckbox = null;
    target.hasDiffCheckbox = null;
    target.buttonAccept = null;

    waybillDateView.setOnClickListener(null);
    waybillDateView = null;
    buttonAcceptView.setOnClickListener(null);
    buttonAcceptView = null;
  }
}
