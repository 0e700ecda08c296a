/*
 * Base fragment that renders a receipt: a RecyclerView of positions fed through CheckAdapter, a
 * totals panel, a client block and a toolbar whose menu groups follow the receipt state. Callers
 * drive it through the BaseCheckMvpView methods, and subclasses supply the empty-state hook, the
 * comment-button click and the optional toolbar refresh hooks. Edit mode is state shared by the
 * adapter and checkedPositions: enableEditMode clears the toolbar menu and shows the selection
 * toolbar, and resetEditMode re-inflates the menu, empties the selection and leaves edit mode.
 * BaseCheckFragment_ViewBinding fills the view fields and sets them to null when it unbinds.
 */
package ru.evvitra.pos.ui.check.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.check.CheckAdapter;
import ru.evvitra.pos.ui.custom.ThreeStateCheckBox;

public abstract class BaseCheckFragment extends BaseFragment implements BaseCheckMvpView {
    @BindView(R.id.pay_card_button)
    protected MaterialButton payCardButton;

    @BindView(R.id.list)
    protected RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.check_toolbar)
    protected Toolbar checkToolbar;

    @BindView(R.id.empty_check_stub)
    protected View emptyCheckStub;

    @BindView(R.id.empty_stub_desc)
    protected View emptyStubDesc;

    @BindView(R.id.edit_check_bar)
    protected View editCheckBar;

    @BindView(R.id.check_content)
    protected View checkContent;

    /**
     * Three-state checkbox for the whole list. updateSelectAllCheckbox derives its state from
     * checkedPositions, and resetEditMode forces it to UNCHECKED.
     */
    @BindView(R.id.select_all_checkbox)
    protected ThreeStateCheckBox selectAllCheckbox;
    @BindView(R.id.positions_total_count)
    protected TextView positionsTotalCount;

    /**
     * The layout may lack this button, so it can stay null, and code that touches it checks for
     * null first.
     */
    @BindView(R.id.add_receipt_comment_button)
    protected ImageView addReceiptCommentButton;

    @BindView(R.id.total_price_without_discount)
    protected TextView totalPriceWithoutDiscount;

    @BindView(R.id.total_discount)
    protected TextView totalDiscount;

    @BindView(R.id.total_discount_bound)
    protected View totalDiscountBound;

    @BindView(R.id.total_bonuses_bound)
    protected View totalBonusesBound;

    @BindView(R.id.total_round_bound)
    protected View totalRoundBound;

    @BindView(R.id.total_price_without_discount_bound)
    protected View totalPriceWithoutDiscountBound;

    @BindView(R.id.total_price_label)
    protected TextView totalPriceLabel;

    @BindView(R.id.total_discount_percent)
    protected TextView totalDiscountPercent;

    @BindView(R.id.total_round)
    protected TextView totalRound;

    @BindView(R.id.total_price)
    protected TextView totalPrice;

    @BindView(R.id.total_bonuses)
    protected TextView totalBonuses;

    @BindView(R.id.buttons_bound)
    protected View buttonsBound;

    @BindView(R.id.client_bound)
    protected View clientBound;

    @BindView(R.id.client_name)
    protected TextView clientName;

    @BindView(R.id.client_desc)
    protected TextView clientDesc;


    /**
     * Bound with plain findViewById rather than as a required view, so it stays null in layouts
     * without it; the same holds for addClientButton.
     */
    @BindView(R.id.add_discount)
    protected View addDiscount;

    @BindView(R.id.add_client_button)
    protected View addClientButton;


    @Inject
    public PreferencesHelper preferencesHelper;

    @Inject
    public KassaService kassaService;

    /**
     * List adapter used by all display methods. showCheck does nothing while it is null, and its
     * edit-mode flag decides whether resetEditMode has work to do.
     */
    protected CheckAdapter adapter;
    /**
     * Ids of the positions selected in edit mode; as a set, an id added twice counts once.
     * resetEditMode clears it, and getCheckedPositionsIds hands out copies.
     */
    protected Set<String> checkedPositions = new HashSet<>();

    /**
     * Item animator for the list. showCheck skips its update while this is null and ends running
     * animations before showing the empty stub.
     */
    protected FadeInUpAnimator animator;


    @OnClick(R.id.add_receipt_comment_button)
    @Optional
    public abstract void onAddReceiptCommentClick();

    /**
     * Called by showCheck after it has switched to the empty stub, so subclasses can add their own
     * empty-state changes.
     */
    protected abstract void onShowEmptyStub();

    /**
     * Hook that does nothing by default. resetEditMode calls it on every reset, before its
     * edit-mode check.
     */
    public void updateAddReceiptCommentButton() {
        /* override */
    }

    /**
     * Hook that does nothing by default. resetEditMode calls it right after re-inflating the check
     * menu and setting the discounts group.
     */
    public void updateToolbarMenus() {
        /* override */
    }

    /**
     * Enters selection mode. The menu is cleared rather than hidden, and resetEditMode detects
     * that through hasVisibleItems to know it must inflate the menu again. notifyDataSetChanged
     * rebinds every row so each one picks up the new edit flag.
     */
    public void enableEditMode() {
        toolbar.getMenu().clear();

        positionsTotalCount.setVisibility(View.GONE);

        if(addReceiptCommentButton != null) {
            addReceiptCommentButton.setVisibility(View.GONE);
        }

        checkToolbar.setVisibility(View.VISIBLE);

        adapter.setEditMode(true);
        adapter.notifyDataSetChanged();
    }

    public void updateSelectAllCheckbox() {
        // States are UNCHECKED for none, CHECKED for all and UNKNOW for partial, from selection
        // count against adapter rows, e.g. 2 of 5 gives UNKNOW. An empty adapter with no selection
        // gives UNCHECKED, since zero is tested first.
        int checked = checkedPositions.size();
        if (checked == 0) {
            selectAllCheckbox.setState(ThreeStateCheckBox.UNCHECKED);
        } else if (checked == adapter.getItemCount()) {
            selectAllCheckbox.setState(ThreeStateCheckBox.CHECKED);
        } else {
            selectAllCheckbox.setState(ThreeStateCheckBox.UNKNOW);
        }
    }

    /**
     * Submits the new list and updates the surrounding views only once the adapter has applied it,
     * so the stub and content panels match the rows shown.
     */
    public void showCheck(boolean isEmpty, List<ReceiptPosition> checkList, boolean isShowPayGroup, boolean isShowHelpText) {
        if(adapter == null) {
            return;
        }

        // The commit callback and the posted task can run after unbind has set the view fields to
        // null, hence the null checks at both levels.
        adapter.submitList(checkList, () -> {
            if(recyclerView == null) {
                return;
            }
            // Posting defers the visibility switch to a later main-thread pass, after the list has
            // handled the committed data.
            recyclerView.post(() -> {
                if(animator == null || emptyCheckStub == null || checkContent == null || editCheckBar == null) {
                    return;
                }
                // An empty receipt hides both the pay and pending-receipts menu groups. A
                // non-empty one always shows pending receipts and shows pay only when
                // isShowPayGroup is true.
                if(isEmpty) {
                    toolbar.getMenu().setGroupVisible(R.id.pay_group, false);
                    toolbar.getMenu().setGroupVisible(R.id.pending_receipts_group, false);

                    animator.endAnimations();
                    emptyCheckStub.setVisibility(View.VISIBLE);
                    emptyStubDesc.setVisibility(isShowHelpText ? View.VISIBLE : View.GONE);
                    editCheckBar.setVisibility(View.GONE);
                    checkContent.setVisibility(View.GONE);
                    onShowEmptyStub();
                } else {
                    toolbar.getMenu().setGroupVisible(R.id.pay_group, isShowPayGroup);
                    toolbar.getMenu().setGroupVisible(R.id.pending_receipts_group, true);

                    emptyCheckStub.setVisibility(View.GONE);
                    editCheckBar.setVisibility(View.VISIBLE);
                    checkContent.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    /**
     * Shows one popup entry per payment system, anchored to the pay-card button. Every item gets
     * id 0 and its list index as order, so the click handler maps the item back through getOrder:
     * tapping the third entry has order 2 and passes systemDrawables.get(2).getKey() to
     * selectCallback. The list must keep its order while the popup is open.
     */
    public void showDeviceSelectPopup(List<Map.Entry<PaymentSystem, Drawable>> systemDrawables, Consumer<PaymentSystem> selectCallback) {
        Context context = requireContext();
        PopupMenu popup = new PopupMenu(context, payCardButton);

        for (int i = 0; i < systemDrawables.size(); i++) {
            Map.Entry<PaymentSystem, Drawable> systemDrawable = systemDrawables.get(i);
            MenuItem menuItem = popup.getMenu().add(0, 0, i, systemDrawable.getKey().getDevice().getName());
            menuItem.setIcon(systemDrawable.getValue());
        }

        popup.setOnMenuItemClickListener(item -> {
            PaymentSystem tag = systemDrawables.get(item.getOrder()).getKey();
            selectCallback.accept(tag);
            return true;
        });

        // MenuPopupHelper is used instead of popup.show() so that setForceShowIcon can display the
        // icons, which a plain PopupMenu leaves out. The cast relies on the PopupMenu's menu being
        // a MenuBuilder.
        MenuPopupHelper helper = new MenuPopupHelper(context, (MenuBuilder) popup.getMenu(), payCardButton);
        helper.setForceShowIcon(true);
        helper.show();
    }

    public void showPositionsTotalCount(String count) {
        positionsTotalCount.setText(count);
    }

    /**
     * Forwards with a null receipt; the two-argument form reads only totals.
     */
    @Override
    public void showTotals(Totals totals) {
        showTotals(null, totals);
    }

    /**
     * Discount, rounding and bonuses are printed with a leading minus, so a discount of 10 shows
     * as "-" followed by printPrice of 10. The bonuses row and the percent label appear only for
     * values strictly above zero; zero or a negative value hides them. The percent is wrapped as
     * "(%s%%)", so if printPercent yields 5 the label reads "(5%)". totals and its BigDecimal
     * fields must be non-null.
     */
    public void showTotals(Receipt receipt, Totals totals) {
        totalPriceWithoutDiscount.setText(NumbersUtils.printPrice(totals.checkTotalWithoutDiscount));
        totalDiscount.setText(String.format("-%s", NumbersUtils.printPrice(totals.checkTotalDiscountMoney)));
        totalRound.setText(String.format("-%s", NumbersUtils.printPrice(totals.checkTotalRound)));

        if(totals.checkTotalBonuses.compareTo(BigDecimal.ZERO) > 0) {
            totalBonusesBound.setVisibility(View.VISIBLE);
            totalBonuses.setText(String.format("-%s", NumbersUtils.printPrice(totals.checkTotalBonuses)));
        } else {
            totalBonusesBound.setVisibility(View.GONE);
        }

        totalPrice.setText(NumbersUtils.printPrice(totals.checkTotalPrice));

        if(totals.checkTotalDiscountPercents.compareTo(BigDecimal.ZERO) > 0) {
            totalDiscountPercent.setText(String.format("(%s%%)", NumbersUtils.printPercent(totals.checkTotalDiscountPercents)));
            totalDiscountPercent.setVisibility(View.VISIBLE);
        } else {
            totalDiscountPercent.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the promo detailed mode toggle when the current menu contains it. A click flips the
     * check, saves the result in preferences and calls notifyCartChanged(null) so the cart is
     * rebuilt in the new mode. Returning false leaves the click unconsumed for other menu
     * handlers. The initial check state is read from preferences.
     */
    public void addPromoDetailedModeListener() {
        MenuItem promoDetailedMode = toolbar.getMenu().findItem(R.id.promo_detailed_mode);
        if(promoDetailedMode != null) {
            promoDetailedMode.setOnMenuItemClickListener(menuItem -> {
                menuItem.setChecked(!menuItem.isChecked());
                preferencesHelper.setPromoDetailedMode(menuItem.isChecked());
                kassaService.notifyCartChanged(null);
                return false;
            });
            promoDetailedMode.setChecked(preferencesHelper.isPromoDetailedMode());
        }
    }

    /**
     * Leaves edit mode and restores the normal toolbar. The select-all checkbox and the
     * comment-button hook are reset even outside edit mode. The steps after the isEditMode check
     * run only while the adapter is in edit mode.
     */
    @Override
    public void resetEditMode(boolean discountsEnabled, boolean isShowLoyalty) {
        if (selectAllCheckbox.getState() != ThreeStateCheckBox.UNCHECKED) {
            selectAllCheckbox.setState(ThreeStateCheckBox.UNCHECKED);
        }

        updateAddReceiptCommentButton();


        if(!adapter.isEditMode()) {
            return;
        }

        // enableEditMode cleared the menu, so a menu with no visible items has to be inflated
        // again and its promo listener, discounts group and subclass items set up anew. A menu
        // that still has visible items is left as it is.
        if(!toolbar.getMenu().hasVisibleItems()) {
            toolbar.inflateMenu(R.menu.check_menu);

            addPromoDetailedModeListener();


            toolbar.getMenu().setGroupVisible(R.id.discounts_group, discountsEnabled);
            updateToolbarMenus();


            addDiscount.setVisibility(discountsEnabled ? View.VISIBLE : View.GONE);
            addClientButton.setVisibility(isShowLoyalty ? View.VISIBLE : View.GONE);

        }

        positionsTotalCount.setVisibility(View.VISIBLE);
        checkToolbar.setVisibility(View.GONE);
        checkedPositions.clear();
        selectAllCheckbox.setState(ThreeStateCheckBox.UNCHECKED);

        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list, so callers can keep or change it without touching the selection. Its
     * order follows HashSet iteration, not the order of rows in the list.
     */
    @Override
    public ArrayList<String> getCheckedPositionsIds() {
        return new ArrayList<>(checkedPositions);
    }

    /**
     * Extended mode shows the discount, rounding and undiscounted-total rows and labels the final
     * sum with the pay-button text; otherwise those rows hide and the total-sum label is used. The
     * bonuses row is left to showTotals.
     */
    public void showExtendedTotals(boolean isVisible) {
        totalDiscountBound.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        totalRoundBound.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        totalPriceWithoutDiscountBound.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        totalPriceLabel.setText(isVisible ? R.string.pay_button_label : R.string.total_sum_label);
    }

    @Override
    public void showDocumentTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * When isShow is false, hides the client block and returns; otherwise card must be non-null.
     * The first line shows the phone, or the card number when the phone is empty, and appends the
     * trimmed name after a slash unless the name is empty or equals that value: phone 555 with
     * name Ann gives "555/Ann", while name "555" gives just "555". The address line is shown only
     * when deliveryInfo is non-null.
     */
    @Override
    public void showClientInfo(boolean isShow, LoyaltyCard card, DeliveryInfo deliveryInfo) {
        clientBound.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if(!isShow) {
            return;
        }


        String phone;
        if (!TextUtils.isEmpty(card.getPhone())) {
            phone = card.getPhone();
        } else {
            phone = card.getCardNumber();
        }

        String name = "";

        if (card.getName() != null) {
            name = card.getName().trim();
        }

        if (!TextUtils.isEmpty(name) && !name.equals(phone)) {
            clientName.setText(String.format("%s/%s", phone, name));
        } else {
            clientName.setText(phone);
        }

        if (deliveryInfo != null) {
            clientDesc.setVisibility(View.VISIBLE);
            clientDesc.setText(deliveryInfo.address);
        } else {
            clientDesc.setVisibility(View.GONE);
        }
    }

}
