/*
 * Butter Knife binding for BaseCheckFragment. The constructor looks up each view in source and
 * writes it into the fragment's fields, and unbind reverses this by nulling every field and
 * detaching the click listener. Required lookups throw an exception naming the field when a view
 * is missing or has the wrong type, while optional lookups leave the field null. Each binding
 * serves one target and can be unbound only once.
 */
package ru.evvitra.pos.ui.check.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.ThreeStateCheckBox;

public class BaseCheckFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private BaseCheckFragment target;

  /**
   * Keeps the comment button that received a click listener so unbind can remove it; it stays null
   * when the layout has no such button.
   */
  private View view2131361979;

  public BaseCheckFragment_ViewBinding(final BaseCheckFragment target, View source) {
    this.target = target;

    // pay_card_button is optional, so layouts without it leave payCardButton null.
    // showDeviceSelectPopup anchors its popup to this view.
    target.payCardButton = Utils.findOptionalViewAsType(source, R.id.pay_card_button, "field 'payCardButton'", MaterialButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.checkToolbar = Utils.findRequiredViewAsType(source, R.id.check_toolbar, "field 'checkToolbar'", Toolbar.class);
    target.emptyCheckStub = Utils.findRequiredView(source, R.id.empty_check_stub, "field 'emptyCheckStub'");
    target.emptyStubDesc = Utils.findRequiredView(source, R.id.empty_stub_desc, "field 'emptyStubDesc'");
    target.editCheckBar = Utils.findRequiredView(source, R.id.edit_check_bar, "field 'editCheckBar'");
    target.checkContent = Utils.findRequiredView(source, R.id.check_content, "field 'checkContent'");
    target.selectAllCheckbox = Utils.findRequiredViewAsType(source, R.id.select_all_checkbox, "field 'selectAllCheckbox'", ThreeStateCheckBox.class);
    target.positionsTotalCount = Utils.findRequiredViewAsType(source, R.id.positions_total_count, "field 'positionsTotalCount'", TextView.class);
    // The comment button is looked up directly so that its absence is allowed: castView only
    // checks the type, and the listener is attached only when the view exists.
    View view = source.findViewById(R.id.add_receipt_comment_button);
    target.addReceiptCommentButton = Utils.castView(view, R.id.add_receipt_comment_button, "field 'addReceiptCommentButton'", ImageView.class);
    if (view != null) {
      view2131361979 = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has handled the
      // current one, so a quick double tap calls onAddReceiptCommentClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddReceiptCommentClick();
        }
      });
    }
    target.totalPriceWithoutDiscount = Utils.findRequiredViewAsType(source, R.id.total_price_without_discount, "field 'totalPriceWithoutDiscount'", TextView.class);
    target.totalDiscount = Utils.findRequiredViewAsType(source, R.id.total_discount, "field 'totalDiscount'", TextView.class);
    target.totalDiscountBound = Utils.findRequiredView(source, R.id.total_discount_bound, "field 'totalDiscountBound'");
    target.totalBonusesBound = Utils.findRequiredView(source, R.id.total_bonuses_bound, "field 'totalBonusesBound'");
    target.totalRoundBound = Utils.findRequiredView(source, R.id.total_round_bound, "field 'totalRoundBound'");
    target.totalPriceWithoutDiscountBound = Utils.findRequiredView(source, R.id.total_price_without_discount_bound, "field 'totalPriceWithoutDiscountBound'");
    target.totalPriceLabel = Utils.findRequiredViewAsType(source, R.id.total_price_label, "field 'totalPriceLabel'", TextView.class);
    target.totalDiscountPercent = Utils.findRequiredViewAsType(source, R.id.total_discount_percent, "field 'totalDiscountPercent'", TextView.class);
    target.totalRound = Utils.findRequiredViewAsType(source, R.id.total_round, "field 'totalRound'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.totalBonuses = Utils.findRequiredViewAsType(source, R.id.total_bonuses, "field 'totalBonuses'", TextView.class);
    target.buttonsBound = Utils.findRequiredView(source, R.id.buttons_bound, "field 'buttonsBound'");
    target.clientBound = Utils.findRequiredView(source, R.id.client_bound, "field 'clientBound'");
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.clientDesc = Utils.findRequiredViewAsType(source, R.id.client_desc, "field 'clientDesc'", TextView.class);
    // Plain findViewById with no required check: these two fields stay null when the layout lacks
    // the views.
    target.addDiscount = source.findViewById(R.id.add_discount);
    target.addClientButton = source.findViewById(R.id.add_client_button);
  }

  @Override
  public void unbind() {
    BaseCheckFragment target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    target.payCardButton = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.checkToolbar = null;
    target.emptyCheckStub = null;
    target.emptyStubDesc = null;
    target.editCheckBar = null;
    target.checkContent = null;
    target.selectAllCheckbox = null;
    target.positionsTotalCount = null;
    target.addReceiptCommentButton = null;
    target.totalPriceWithoutDiscount = null;
    target.totalDiscount = null;
    target.totalDiscountBound = null;
    target.totalBonusesBound = null;
    target.totalRoundBound = null;
    target.totalPriceWithoutDiscountBound = null;
    target.totalPriceLabel = null;
    target.totalDiscountPercent = null;
    target.totalRound = null;
    target.totalPrice = null;
    target.totalBonuses = null;
    target.buttonsBound = null;
    target.clientBound = null;
    target.clientName = null;
    target.clientDesc = null;
    target.addDiscount = null;
    target.addClientButton = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the view
    // would otherwise keep.
    if (view2131361979 != null) {
      view2131361979.setOnClickListener(null);
      view2131361979 = null;
    }
  }
}
