/*
 * Shows the receipt positions of a waybill as editable RecyclerView rows and writes every edit
 * straight back into the bound ReceiptPosition. onBindViewHolder fills a row from its item, takes
 * units from the uoms list and taxes from the shared tax adapter, and locks or unlocks the row by
 * isFormEnabled. Each ItemViewHolder keeps count, product price and total in step and reports each
 * recalculation through WaybillCartCallback.onChange. setUoms must have been called before a
 * non-null item is bound, since the unit list is built by walking uoms.
 */
package ru.evvitra.pos.ui.waybill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.Uom;
import ru.evvitra.core.data.bo.calculator.MoneyCalculator;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.kassa.calc.AppReceiptCalculator;
import ru.evvitra.pos.ui.custom.TextWatcherAdapter;

public class WaybillCartAdapter extends ListAdapter<ReceiptPosition, RecyclerView.ViewHolder> {

    /**
     * Passed to every holder; it receives onChange after recalculations and onDelete from the
     * delete button.
     */
    private final WaybillCartCallback waybillCartCallback;
    /**
     * A single adapter instance that is set on the tax field of every bound row; it stays null
     * until setTaxAdapter is called.
     */
    @Nullable
    private ArrayAdapter<TaxNumberType> taxNumberArrayAdapter = null;
    @Nullable
    private List<Uom> uoms = null;
    /**
     * Starts false, so rows are read-only until setFormEnabled(true) is called.
     */
    private boolean isFormEnabled = false;

    public WaybillCartAdapter(final WaybillCartCallback waybillCartCallback) {
        super(new DiffUtil.ItemCallback<ReceiptPosition>() {
            @Override
            public boolean areItemsTheSame(final ReceiptPosition oldItem,
                                           final ReceiptPosition newItem) {
                // Positions are matched by uuid, so DiffUtil pairs up the same position across two
                // submitted lists.
                return oldItem
                        .getUuid().equals(newItem.getUuid());
            }

            // возвращаем что контент не одинаковый
            // чтобы листы не сравнивались
            @Override
            public boolean areContentsTheSame(@NonNull final ReceiptPosition oldItem,
                                              @NonNull final ReceiptPosition newItem) {
                // Because of this, every matched position is rebound on each list submission, and
                // values changed in the model reappear in the row.
                return false;
            }
        });
        this.waybillCartCallback = waybillCartCallback;
    }

    @Override
    public ReceiptPosition getItem(int position) {
        // Widens the protected ListAdapter lookup to public so that code outside the adapter can
        // read a row's position.
        return super.getItem(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.waybill_cart_item, parent,
                        false);
        return new ItemViewHolder(view, waybillCartCallback);
    }

    @Override
    public void onViewRecycled(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Drops the holder's reference to its old position once the row leaves the screen.
        itemViewHolder.item = null;
    }

    /**
     * Finds the position's unit by uomId, then returns every unit whose id equals that unit's
     * commonId or whose parentId does. For example, a unit with commonId 2 yields unit 2 plus all
     * units with parentId 2.
     */
    private List<Uom> createUomsListByPosition(final ReceiptPosition position) {
        final List<Uom> result = new ArrayList<>();
        Uom posUom = null;
        for (final Uom uom : uoms) {
            if (uom.id.equals(position.getUomId())) {
                posUom = uom;
                break;
            }
        }
        // If no unit matches the position's uomId, an empty list is returned and the unit dropdown
        // offers nothing.
        if (posUom == null) {
            return result;
        }
        for (final Uom uom : uoms) {
            // parentId is checked for null first because equals is called on it.
            if (uom.id.equals(posUom.getCommonId())
                    || (uom.parentId != null && uom.parentId.equals(posUom.getCommonId()))) {
                result.add(uom);
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final Context context = itemViewHolder.itemView.getContext();
        final ReceiptPosition item = getItem(position);
        if (item != null) {
            itemViewHolder.item = item;
            itemViewHolder.name.setText(item.getName());
            // A fresh unit adapter is made on each bind because the allowed units depend on this
            // position's own unit family.
            final ArrayAdapter<Uom>
                    uomArrayAdapter = new ArrayAdapter<>(context,
                    R.layout.dropdown_menu_popup_item,
                    this.createUomsListByPosition(item));

            itemViewHolder.uomAutoCompleteTextView.setAdapter(uomArrayAdapter);
            itemViewHolder.taxAutoCompleteTextView.setAdapter(this.taxNumberArrayAdapter);
            // The lambda captures the item of this bind, so delete reports the position that was
            // shown when the row was bound.
            itemViewHolder.deleteButton.setOnClickListener(view -> waybillCartCallback
                    .onDelete(item));

            // Watchers are off while the count is filled. Filling the price then works out the
            // total, unless the position has a manual total: that one is shown as it is and kept.
            itemViewHolder.disableTextChangeListeners();
            // A zero quantity shows as an empty field rather than as 0.
            itemViewHolder.count.setText(item.getQuantity().compareTo(BigDecimal.ZERO) != 0
                    ? NumbersUtils.printCount(item.getQuantity()) : "");
            // setText notifies watchers even when the text is unchanged, so binding a row without
            // a manual total runs calculateByAmountCount and fires onChange.
            if (item.getManualPositionPrice() == null) {
                itemViewHolder.enableTextChangeListeners();
            }
            itemViewHolder.productPrice.setText(item.getProductPrice().compareTo(BigDecimal.ZERO) != 0
                    ? NumbersUtils.printPrice(item.getProductPrice()) : "");
            // The watchers come back only after the total is filled, so for a manual-total row
            // neither calculation runs while binding.
            if (item.getManualPositionPrice() != null) {
                itemViewHolder.totalPrice.setText(NumbersUtils.printPrice(item.getManualPositionPrice()));
                itemViewHolder.enableTextChangeListeners();
            }
            itemViewHolder.taxAutoCompleteTextView
                    .setText(String.format("%s", item.getTaxType().getName()), false);
            itemViewHolder.uomAutoCompleteTextView.setText(item.getUomName(), false);
        } else {
            itemViewHolder.item = null;
            itemViewHolder.name.setText("");
            itemViewHolder.uomAutoCompleteTextView.setAdapter(null);
            itemViewHolder.taxAutoCompleteTextView.setAdapter(null);
            itemViewHolder.count.setText("");
            itemViewHolder.productPrice.setText("");
        }
        // The lock state is applied after both branches, so rows with a null item follow
        // isFormEnabled too.
        itemViewHolder.count.setEnabled(this.isFormEnabled);

        itemViewHolder.uomAutoCompleteTextView.setEnabled(this.isFormEnabled);
        itemViewHolder.uomAutoCompleteTextView.setFocusable(this.isFormEnabled);
        itemViewHolder.uomAutoCompleteTextView.setFocusableInTouchMode(this.isFormEnabled);
        // A locked row loses its dropdown even though an adapter was set above;
        // setFormEnabled(true) rebinds the row and sets the adapter again.
        if (!this.isFormEnabled) {
            itemViewHolder.uomAutoCompleteTextView.setAdapter(null);
        }

        itemViewHolder.taxAutoCompleteTextView.setEnabled(this.isFormEnabled);
        itemViewHolder.taxAutoCompleteTextView.setFocusable(this.isFormEnabled);
        itemViewHolder.taxAutoCompleteTextView.setFocusableInTouchMode(this.isFormEnabled);
        if (!this.isFormEnabled) {
            itemViewHolder.taxAutoCompleteTextView.setAdapter(null);
        }

        itemViewHolder.productPrice.setEnabled(this.isFormEnabled);
        itemViewHolder.totalPrice.setEnabled(this.isFormEnabled);

        // GONE rather than INVISIBLE, so a locked row keeps no space for the button.
        itemViewHolder.deleteButton.setVisibility(this.isFormEnabled
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the adapter; rows take it on their next bind.
     */
    public void setTaxAdapter(final ArrayAdapter<TaxNumberType> taxNumberArrayAdapter) {
        this.taxNumberArrayAdapter = taxNumberArrayAdapter;
    }

    /**
     * Stores the given list itself; createUomsListByPosition reads it on each bind.
     */
    public void setUoms(final List<Uom> uoms) {
        this.uoms = uoms;
    }

    public void setFormEnabled(final boolean formEnabled) {
        this.isFormEnabled = formEnabled;
        // Rebinds every row so that each applies the new enabled state, dropdown adapters and
        // delete button visibility.
        this.notifyDataSetChanged();
    }

    public interface WaybillCartCallback {
        void onChange(ReceiptPosition position);

        void onClick(ReceiptPosition position);

        void onDelete(ReceiptPosition position);
    }

    /**
     * Holds one row's views and its current position, and keeps the three number fields
     * consistent. Count and price edits run calculateByAmountCount, total edits run
     * calculateByPositionPrice, and tax picks rerun the first; each run writes into item and calls
     * onChange.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final WaybillCartCallback callback;
        /**
         * The watchers are kept as fields so that the same instances can be removed and added
         * again.
         */
        private final TextWatcherAdapter countWatcher;
        private final TextWatcherAdapter productPriceWatcher;
        private final TextWatcherAdapter totalPriceWatcher;

        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.uom_auto_complete_text_view)
        public AutoCompleteTextView uomAutoCompleteTextView;
        @BindView(R.id.tax_auto_complete_text_view)
        public AutoCompleteTextView taxAutoCompleteTextView;
        @BindView(R.id.count)
        public EditText count;
        @BindView(R.id.product_price)
        public EditText productPrice;
        @BindView(R.id.total_price)
        public EditText totalPrice;
        @BindView(R.id.delete_button)
        public View deleteButton;

        /**
         * Set on bind and nulled on recycle; every listener of this holder writes into it.
         */
        public ReceiptPosition item;

        public ItemViewHolder(final View itemView, final WaybillCartCallback callback) {
            super(itemView);
            this.callback = callback;
            // Binding has to come first, because the watchers below are built from the view
            // fields, which are null until bound.
            ButterKnife.bind(this, itemView);

            // Recomputes the total from count and product price. For count 2 and price 10.5, the
            // amount 21.0 is rounded and then passed through calcTaxTotalPrice with the item's tax
            // type, and the result is stored and shown as the total.
            final Runnable calculateByAmountCount = () -> {
                // The watchers are off so that setting the total below does not trigger
                // calculateByPositionPrice.
                this.disableTextChangeListeners();
                final double amountDouble = NumbersUtils
                        .safeStringToDouble(count.getText().toString(),
                                -1d);
                final double priceDouble = NumbersUtils
                        .safeStringToDouble(productPrice
                                .getText().toString(), -1d);
                // -1 is the fallback passed to safeStringToDouble, so either field giving that
                // value counts as no number; a typed -1 counts the same. A field without a number
                // stores zero, and the total is cleared.
                if (amountDouble == -1d || priceDouble == -1d) {
                    if (amountDouble == -1d) {
                        item.setQuantity(BigDecimal.ZERO);
                    }
                    if (priceDouble == -1d) {
                        item.setProductPrice(BigDecimal.ZERO);
                    }
                    totalPrice.setText("");
                    this.callback.onChange(this.item);
                    this.enableTextChangeListeners();
                    return;
                }
                item.setQuantity(BigDecimal.valueOf(amountDouble));
                item.setProductPrice(BigDecimal.valueOf(priceDouble));
                // Editing count or price drops any manual total, so the computed total takes over.
                item.setManualPositionPrice(null);
                final BigDecimal positionPriceRaw = MoneyCalculator
                        .round(BigDecimal.valueOf(amountDouble * priceDouble));
                final BigDecimal positionPrice = AppReceiptCalculator
                        .calcTaxTotalPrice(item, positionPriceRaw);
                item.setPositionPrice(positionPrice);
                totalPrice.setText(NumbersUtils
                        .printPrice(item.getPositionPrice()));
                this.callback.onChange(this.item);
                this.enableTextChangeListeners();

            };

            // Works back from a typed total. With total 100 and count 4, the product price is
            // rounded from 25, the tax of the item's type is removed with minusTax, and the result
            // is stored and shown. The typed total is kept as the manual total.
            final Runnable calculateByPositionPrice = () -> {
                this.disableTextChangeListeners();
                final double quantityDouble = NumbersUtils.safeStringToDouble(count.getText().toString(),
                        -1d);
                final double positionPriceDouble = NumbersUtils
                        .safeStringToDouble(totalPrice
                                .getText().toString(), -1d);
                if (quantityDouble == -1d || quantityDouble == 0d || positionPriceDouble == -1d) {
                    // Only the count is missing, so quantity 1 is assumed and the product price
                    // equals the total. With no total, or a zero count that the total cannot be
                    // divided by, nothing is stored.
                    if (quantityDouble == -1d && positionPriceDouble != -1d) {
                        // The watchers are still off, so filling count and price here does not
                        // start another calculation.
                        count.setText("1");
                        item.setQuantity(BigDecimal.ONE);
                        productPrice.setText(NumbersUtils.printPrice(positionPriceDouble));
                        item.setProductPrice(BigDecimal.valueOf(positionPriceDouble));
                    }
                    this.callback.onChange(item);
                    this.enableTextChangeListeners();
                    return;
                }
                item.setQuantity(BigDecimal.valueOf(quantityDouble));
                item.setManualPositionPrice(BigDecimal.valueOf(positionPriceDouble));
                final BigDecimal productPriceRaw = MoneyCalculator
                        .round(BigDecimal.valueOf(positionPriceDouble / quantityDouble));
                final BigDecimal productPrice = MoneyCalculator
                        .minusTax(productPriceRaw, item.getTaxType());
                item.setProductPrice(productPrice);
                this.productPrice.setText(NumbersUtils
                        .printPrice(productPrice));
                this.callback.onChange(item);
                this.enableTextChangeListeners();
            };

            // Count and price share one calculation, and the total drives the reverse one.
            this.countWatcher = new TextWatcherAdapter(count,
                    (view, text) -> calculateByAmountCount.run());

            this.productPriceWatcher = new TextWatcherAdapter(productPrice,
                    (view, text) -> calculateByAmountCount.run());
            this.totalPriceWatcher = new TextWatcherAdapter(totalPrice,
                    (view, text) -> calculateByPositionPrice.run());
            // Registered once at construction; afterwards each disable is followed by exactly one
            // enable.
            this.enableTextChangeListeners();

            // Picking a tax stores it and recomputes the total, because calcTaxTotalPrice depends
            // on the tax type. A negative position carries no item, so it is ignored.
            taxAutoCompleteTextView
                    .setOnItemClickListener((parent, view, position, id) -> {
                        if (position < 0) {
                            return;
                        }
                        final TaxNumberType taxNumberType = (TaxNumberType) parent.getItemAtPosition(position);
                        item.setTaxType(taxNumberType);
                        calculateByAmountCount.run();
                    });
            // Picking a unit only updates the unit id and name; no recalculation runs and onChange
            // is not called.
            this.uomAutoCompleteTextView
                    .setOnItemClickListener((parent, view, position, id) -> {
                        if (position < 0) {
                            return;
                        }

                        final Uom uom = (Uom) parent.getItemAtPosition(position);
                        item.setUomId(uom.id);
                        item.setUomName(uom.shortName);
                    });
        }

        /**
         * Watchers are removed by instance, which is why the same objects are reused in
         * enableTextChangeListeners.
         */
        public void disableTextChangeListeners() {
            count.removeTextChangedListener(countWatcher);
            productPrice.removeTextChangedListener(productPriceWatcher);
            totalPrice.removeTextChangedListener(totalPriceWatcher);
        }

        /**
         * Every call in this file follows a disable, so each watcher is registered at most once at
         * a time.
         */
        public void enableTextChangeListeners() {
            count.addTextChangedListener(countWatcher);
            productPrice.addTextChangedListener(productPriceWatcher);
            totalPrice.addTextChangedListener(totalPriceWatcher);
        }
    }
}
