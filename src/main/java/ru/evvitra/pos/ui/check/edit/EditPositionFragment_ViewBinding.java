/*
 * Binds the fragment's view fields from the inflated layout and wires the cancel and accept
 * buttons to the fragment's click handlers; unbind reverses both. Every lookup is required: a
 * missing id or wrong view type throws, and the description string names the field or method
 * involved. The two button views are kept in their own fields so their listeners can still be
 * removed after the fragment's fields are nulled.
 */
package ru.evvitra.pos.ui.check.edit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.evvitra.pos.R;

public class EditPositionFragment_ViewBinding implements Unbinder {
  private EditPositionFragment target;

  private View buttonCancelView;
  private View buttonAcceptView;

  @UiThread
  public EditPositionFragment_ViewBinding(final EditPositionFragment target, View source) {
    this.target = target;

    // Throws with the quoted description if the id is absent or the view is not a ViewPager; the
    // other lookups below follow the same rule.
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.positionQuantity = Utils.findRequiredViewAsType(source, R.id.position_quantity, "field 'positionQuantity'", TextView.class);
    target.positionDiscountPercent = Utils.findRequiredViewAsType(source, R.id.position_discount_percent, "field 'positionDiscountPercent'", TextView.class);
    target.positionTotalPrice = Utils.findRequiredViewAsType(source, R.id.position_total_price, "field 'positionTotalPrice'", TextView.class);
    target.positionQuantityUom = Utils.findRequiredViewAsType(source, R.id.position_quantity_uom, "field 'positionQuantityUom'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Looked up once as a plain view so the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'onButtonCancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    buttonCancelView = view;
    // A debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onButtonAcceptClick'");
    target.buttonAccept = Utils.castView(view, R.id.button_accept, "field 'buttonAccept'", Button.class);
    buttonAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAcceptClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPositionFragment target = this.target;
    // Target is nulled on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null and any use of them throws a
    // NullPointerException.
    target.pager = null;
    target.tabLayout = null;
    target.positionName = null;
    target.positionQuantity = null;
    target.positionDiscountPercent = null;
    target.positionTotalPrice = null;
    target.positionQuantityUom = null;
    target.toolbar = null;
    target.buttonCancel = null;
    target.buttonAccept = null;

    // Listeners are removed so the button views stop pointing back at the fragment's handlers.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonAcceptView.setOnClickListener(null);
    buttonAcceptView = null;
  }
}
