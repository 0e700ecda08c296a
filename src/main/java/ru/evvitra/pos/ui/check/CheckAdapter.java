/*
 * Shows the positions of the current receipt as rows in a RecyclerView list and reports taps back
 * through OnCheckItemClickListener. onCreateViewHolder inflates a row and gives it a chip-style
 * nested list with its own PositionAdditionsListAdapter. onBindViewHolder then fills in price,
 * quantity, marking prefix, badges, discount percent and highlight, and submits the row's promos
 * and modifiers to that nested adapter. Edit mode and the set of checked position uuids live
 * outside the list items and are read again on every bind, so changes to them show only after rows
 * are rebound.
 */
package ru.evvitra.pos.ui.check;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.cart.PromoInfo;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.check.additions.AdditionItem;
import ru.evvitra.pos.ui.check.additions.PositionAdditionsListAdapter;
import ru.evvitra.pos.ui.custom.OnSingleClickListener;

public class CheckAdapter extends ListAdapter<ReceiptPosition, RecyclerView.ViewHolder> {
    private final OnCheckItemClickListener onCheckItemClickListener;
    /**
     * Uuids of positions whose checkbox should appear ticked; the adapter only reads it with
     * contains() during binding.
     */
    private final Set<String> checkedPositions;
    private final KassaService kassaService;
    private final PreferencesHelper preferencesHelper;

    /**
     * Decides whether rows show a checkbox and whether a tap toggles it or opens the position.
     */
    private boolean isEditMode = false;

    public CheckAdapter(DiffUtil.ItemCallback<ReceiptPosition> diffCallback, OnCheckItemClickListener onCheckItemClickListener, Set<String> checkedPositions, KassaService kassaService, PreferencesHelper preferencesHelper) {
        super(diffCallback);
        this.checkedPositions = checkedPositions;
        this.onCheckItemClickListener = onCheckItemClickListener;
        this.kassaService = kassaService;
        this.preferencesHelper = preferencesHelper;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Only stores the flag and redraws nothing, so a row's checkbox visibility and click behaviour
     * change only when that row is next bound.
     */
    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
    }

    /**
     * Widens ListAdapter's protected getItem so callers can read a position by adapter index.
     */
    public ReceiptPosition getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.check_item, parent, false);
        CheckViewHolder holder = new CheckViewHolder(view);
        // Chips wrap horizontally into rows with scrolling turned off, so the nested list does not
        // scroll on its own inside the row.
        holder.positionModifiersList.setLayoutManager(
                ChipsLayoutManager.newBuilder(parent.getContext())
                        .setScrollingEnabled(false)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .setRowStrategy(1)
                        .withLastRow(true)
                        .build());
        // Each chip gets padding_half on its right and top, and none on its left or bottom.
        int spacing = (int) parent.getResources().getDimension(R.dimen.padding_half);
        holder.positionModifiersList.addItemDecoration(new MySpacingItemDecoration(0,
                spacing, spacing, 0));
        holder.positionModifiersList.setNestedScrollingEnabled(false);
        // Each holder owns one additions adapter; onBindViewHolder reads it back from the nested
        // list and resubmits data instead of creating a new one.
        PositionAdditionsListAdapter promoAdapter = new PositionAdditionsListAdapter(preferencesHelper);
        holder.positionModifiersList.setAdapter(promoAdapter);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckViewHolder checkHolder = (CheckViewHolder) holder;
        Context context = checkHolder.itemView.getContext();
        ReceiptPosition item = getItem(position);

        if (item != null) {
            BigDecimal totalSimplePositionPrice = item.getPositionPrice();
            String markText = "";
            // Marking prefix: online and valid gives "[M+] ", offline and valid gives "[M] ", and
            // invalid gives "[M-] " either way; with no marking info the name has no prefix.
            if (item.getMarkingInfo() != null) {
                if (item.getMarkingInfo().isOnline()) {
                    markText = item.getMarkingInfo().isValid() ? "[M+] " : "[M-] ";
                } else {
                    markText = item.getMarkingInfo().isValid() ? "[M] " : "[M-] ";
                }
            }
            checkHolder.positionName.setText(String.format("%s%s", markText, item.getName()));

            String productPriceString = NumbersUtils.printPrice(item.getProductPriceWithoutDiscounts());
            // Quantity, unit name and the unit price before discounts are joined as "count unit x
            // price", with each number formatted by NumbersUtils.
            checkHolder.positionCount.setText(String.format("%s %s x %s",
                    NumbersUtils.printCount(item.getQuantity()), item.getUomName(), productPriceString));

            // A null position price is shown as "0.00" rather than being formatted.
            checkHolder.positionTotalPrice.setText((totalSimplePositionPrice != null ? NumbersUtils.printPrice(totalSimplePositionPrice) : "0.00"));

            checkHolder.checkbox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

            CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
                onCheckItemClickListener.onCheckedChange(item, isChecked);
            };
            // The old listener is detached first because a recycled holder still carries the
            // listener of its previous item, and setChecked would otherwise report a spurious
            // change for that item.
            checkHolder.checkbox.setOnCheckedChangeListener(null);
            checkHolder.checkbox.setChecked(checkedPositions.contains(item.getUuid()));
            checkHolder.checkbox.setOnCheckedChangeListener(checkedChangeListener);

            // Highlighting goes by product id, so every position of a highlighted product is
            // tinted. Rows of other products have their background cleared; with no highlight every
            // row gets its layout background back.
            Set<String> highlightedProductsIds = kassaService.getCurrentCart().getHighlightedProductsIds();
            if (!highlightedProductsIds.isEmpty()) {
                if (highlightedProductsIds.contains(item.getProductId()))
                    checkHolder.container.setBackgroundColor(context.getResources().getColor(R.color.yellow_light));
                else
                    checkHolder.container.setBackgroundResource(0);
            } else {
                checkHolder.container.setBackground(checkHolder.defaultBackground);
            }

            // The cast holds because onCreateViewHolder always installs a
            // PositionAdditionsListAdapter on this list.
            PositionAdditionsListAdapter additionsAdapter =
                    (PositionAdditionsListAdapter) checkHolder.positionModifiersList.getAdapter();

            // The promo badge marks gifts and positions that belong to a combo.
            checkHolder.promoBadge.setVisibility(item.isGift() || item.getPartOfCombo() != null ? View.VISIBLE : View.GONE);

            if (additionsAdapter != null) {
                List<AdditionItem> promoItems = new ArrayList<>();
                if (preferencesHelper.isPromoDetailedMode()) {
                    // Показываем список промо, если включена соотв. настройка
                    if (item.getAppliedDiscounts() != null && !item.getAppliedDiscounts().isEmpty()) {
                        for (PromoInfo info : item.getAppliedDiscounts().values()) {
                            // Не показываем предупреждающее промо о кол-ве
                            if (info.promType == PromotionType.sales_counter && info.isSalesCounter)
                                continue;
                            promoItems.add(AdditionItem.fromPromoInfo(info));
                        }
                    }
                }

                // Modifiers
                if (item.getModifiers() != null && !item.getModifiers().isEmpty()) {
                    // Modifiers are copied into a new list, and each one is passed through
                    // toBuilder().build() before being wrapped as an AdditionItem, so the chips
                    // never hold the position's own list.
                    List<Modifier> clearModifiers = new ArrayList<>();
                    clearModifiers.addAll(item.getModifiers());
                    for (Modifier modifier : clearModifiers) {
                        promoItems.add(AdditionItem.fromModifier(modifier.toBuilder().build()));
                    }
                }

                // Submitting null when the list is empty clears chips left over from the item this
                // recycled row showed before.
                if (!promoItems.isEmpty()) {
                    checkHolder.positionModifiersList.setVisibility(View.VISIBLE);
                    additionsAdapter.submitList(promoItems);
                } else {
                    checkHolder.positionModifiersList.setVisibility(View.GONE);
                    additionsAdapter.submitList(null);
                }
            }

            // Only a positive discount percent is shown, followed by a percent sign; zero hides
            // the field.
            if (item.getPositionDiscountPercents().compareTo(BigDecimal.ZERO) > 0) {
                checkHolder.positionDiscountPercent.setText(String.format("%s%%", NumbersUtils.printPercent(item.getPositionDiscountPercents())));
                checkHolder.positionDiscountPercent.setVisibility(View.VISIBLE);
            } else {
                checkHolder.positionDiscountPercent.setVisibility(View.GONE);
            }

            if (preferencesHelper.isPromoDetailedMode()) {
                // Если выбрана опция показывать детальную инфо по промо,
                // то отключим здесь отображение gift_badge
                checkHolder.giftBadge.setVisibility(View.GONE);
            } else {
                // Without detailed promo mode, the gift badge appears for gifts and for positions
                // that have at least one bonus_percents_up promo.
                List<Promo> bonusPercentPromos = item.getPromosByType(PromotionType.bonus_percents_up);
                checkHolder.giftBadge.setVisibility(item.isGift() || !bonusPercentPromos.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // In edit mode a tap only toggles the checkbox, and the checkbox listener then calls
            // onCheckedChange; outside edit mode the tap goes to onClick.
            holder.itemView.setOnClickListener(OnSingleClickListener.wrap(view -> {
                if (isEditMode) {
                    checkHolder.checkbox.setChecked(!checkHolder.checkbox.isChecked()); // This will trigger checkbox listener and it will run callback
                } else {
                    onCheckItemClickListener.onClick(item);
                }
            }));
            // A long press always ticks the checkbox before onLongClick, even outside edit mode
            // where the checkbox is hidden. CompoundButton fires its listener only when the state
            // actually changes, so a row that is already ticked gets no onCheckedChange. Returning
            // true consumes the press so that no click follows.
            holder.itemView.setOnLongClickListener((v) -> {
                checkHolder.checkbox.setChecked(true); // This will trigger checkbox listener and it will run callback
                onCheckItemClickListener.onLongClick(item);
                return true;
            });
        }
    }

    public static class CheckViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.position_name)
        public TextView positionName;

        @BindView(R.id.container)
        public View container;

        @BindView(R.id.promo_badge)
        public View promoBadge;

        @BindView(R.id.position_count)
        public TextView positionCount;

        @BindView(R.id.position_total_price)
        public TextView positionTotalPrice;

        @BindView(R.id.position_discount_percent)
        public TextView positionDiscountPercent;

        @BindView(R.id.checkbox)
        public CheckBox checkbox;

        @BindView(R.id.gift_badge)
        public View giftBadge;

        @BindView(R.id.position_modifiers_list)
        public RecyclerView positionModifiersList;

        /**
         * Captured in the constructor before any highlight is applied, and restored when the cart
         * has no highlighted products.
         */
        final Drawable defaultBackground;

        public CheckViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            defaultBackground = container.getBackground();
        }
    }

    /**
     * Callbacks for a row: a plain tap outside edit mode, a checkbox state change, and a long
     * press.
     */
    public interface OnCheckItemClickListener {
        void onClick(ReceiptPosition position);
        void onCheckedChange(ReceiptPosition position, boolean value);
        void onLongClick(ReceiptPosition position);
    }

    /**
     * Gives every item the same fixed offsets, whatever its position in the list.
     */
    public static class MySpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int left, right, top, bottom;

        public MySpacingItemDecoration(int left, int right, int top, int bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = left;
            outRect.right = right;
            outRect.top = top;
            outRect.bottom = bottom;
        }

    }
}
