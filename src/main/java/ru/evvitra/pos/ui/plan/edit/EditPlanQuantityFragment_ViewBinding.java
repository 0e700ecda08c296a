/*
 * Connects each view field of EditPlanQuantityFragment to the view with the matching id in an
 * inflated layout, and clears those fields again. The constructor looks up every view through
 * ButterKnife's required-view helpers, which throw if an id is absent or the view has the wrong
 * type, so the fragment's layout must contain every listed id. unbind nulls the same fields and
 * works once per instance.
 */
package ru.evvitra.pos.ui.plan.edit;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.CalculatorView;

public class EditPlanQuantityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it and uses the null as the marker that the
   * bindings are already gone.
   */
  private EditPlanQuantityFragment target;

  /**
   * The string arguments name the field in the exception text when a lookup fails.
   */
  public EditPlanQuantityFragment_ViewBinding(EditPlanQuantityFragment target, View source) {
    this.target = target;

    target.calculatorView = Utils.findRequiredViewAsType(source, R.id.calculator, "field 'calculatorView'", CalculatorView.class);
    target.isAutoreduceCheckbox = Utils.findRequiredViewAsType(source, R.id.is_autoreduce_checkbox, "field 'isAutoreduceCheckbox'", CheckBox.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'totalCount'", TextView.class);
    target.totalRemainders = Utils.findRequiredViewAsType(source, R.id.total_remainders, "field 'totalRemainders'", TextView.class);
    target.totalSaleAverage = Utils.findRequiredViewAsType(source, R.id.total_sale_average, "field 'totalSaleAverage'", TextView.class);
    target.totalWMinus1 = Utils.findRequiredViewAsType(source, R.id.total_w_minus_1, "field 'totalWMinus1'", TextView.class);
    target.totalWMinus2 = Utils.findRequiredViewAsType(source, R.id.total_w_minus_2, "field 'totalWMinus2'", TextView.class);
    target.totalWMinus3 = Utils.findRequiredViewAsType(source, R.id.total_w_minus_3, "field 'totalWMinus3'", TextView.class);
    target.totalSaleToday = Utils.findRequiredViewAsType(source, R.id.total_sale_today, "field 'totalSaleToday'", TextView.class);
    target.wMinus1Title = Utils.findRequiredViewAsType(source, R.id.w_minus_1_title, "field 'wMinus1Title'", TextView.class);
    target.wMinus2Title = Utils.findRequiredViewAsType(source, R.id.w_minus_2_title, "field 'wMinus2Title'", TextView.class);
    target.wMinus3Title = Utils.findRequiredViewAsType(source, R.id.w_minus_3_title, "field 'wMinus3Title'", TextView.class);
    target.totalRecommendation = Utils.findRequiredViewAsType(source, R.id.total_recommendation, "field 'totalRecommendation'", TextView.class);
    // Plain View fields use findRequiredView, which needs no type check or cast.
    target.totalsBound = Utils.findRequiredView(source, R.id.totals_bound, "field 'totalsBound'");
    target.buttonRevert = Utils.findRequiredViewAsType(source, R.id.button_revert, "field 'buttonRevert'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    target.revertTextBound = Utils.findRequiredView(source, R.id.revert_text_bound, "field 'revertTextBound'");
    target.buttonAccept = Utils.findRequiredViewAsType(source, R.id.button_accept, "field 'buttonAccept'", Button.class);
    target.calculatorBound = Utils.findRequiredView(source, R.id.calculator_bound, "field 'calculatorBound'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Nulls every bound field, so the fragment no longer points at views from a destroyed layout.
   */
  @Override
  public void unbind() {
    EditPlanQuantityFragment target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calculatorView = null;
    target.isAutoreduceCheckbox = null;
    target.count = null;
    target.totalCount = null;
    target.totalRemainders = null;
    target.totalSaleAverage = null;
    target.totalWMinus1 = null;
    target.totalWMinus2 = null;
    target.totalWMinus3 = null;
    target.totalSaleToday = null;
    target.wMinus1Title = null;
    target.wMinus2Title = null;
    target.wMinus3Title = null;
    target.totalRecommendation = null;
    target.totalsBound = null;
    target.buttonRevert = null;
    target.buttonCancel = null;
    target.revertTextBound = null;
    target.buttonAccept = null;
    target.calculatorBound = null;
    target.toolbar = null;
    target.webView = null;
    target.recyclerView = null;
  }
}
