package ru.evvitra.pos.ui.promo.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;

/**
 * Promo list with section headers. A header shows its title and its more/hide action; an item
 * shows the promo name, its amount and whether a combo is already started. Disabled items are
 * dimmed and the item whose promo id equals the selected id is highlighted. Every row, header or
 * item, goes to the one click listener.
 */
public class PromoAdapter extends ListAdapter<PromoListItem, RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final OnItemClickListener listener;
    @Nullable
    private final PreferencesHelper preferencesHelper;
    private String selectedId;

    public PromoAdapter(Context context, OnItemClickListener listener, @Nullable PreferencesHelper preferencesHelper) {
        super(new DiffUtil.ItemCallback<PromoListItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull PromoListItem oldItem, @NonNull PromoListItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PromoListItem oldItem, @NonNull PromoListItem newItem) {
                return false;
            }
        });
        this.context = context;
        this.listener = listener;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Only stored; the caller refreshes the rows.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.promo_header_item, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.promo_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PromoListItem item = getItem(position);
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.title.setText(item.headerTitle);
            header.moreButton.setVisibility(TextUtils.isEmpty(item.headerMoreButtonTitle) ? View.GONE : View.VISIBLE);
            header.moreButton.setText(item.headerMoreButtonTitle);
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Promo promo = item.promo;
        itemHolder.title.setText(promo.name);
        String amount = formatAmount(promo);
        itemHolder.amount.setVisibility(amount == null ? View.GONE : View.VISIBLE);
        itemHolder.amount.setText(amount);
        itemHolder.startedBadge.setVisibility(item.isStarted ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(promo.id.equals(selectedId));
        holder.itemView.setAlpha(item.isEnabled ? 1f : 0.4f);
    }

    /**
     * "10%" for percent promos, a money amount for a receipt-sum discount, nothing otherwise.
     */
    private String formatAmount(Promo promo) {
        double amount = promo.getAmount();
        if (amount == 0) {
            return null;
        }
        if (promo.promType == PromotionType.receipt_sum_discount) {
            return preferencesHelper != null
                    ? NumbersUtils.formatCurrency(preferencesHelper.getCurrencySymbolFormat(), amount)
                    : NumbersUtils.printPrice(BigDecimal.valueOf(amount));
        }
        return String.format("%s%%", NumbersUtils.printPercent(amount));
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView moreButton;

        HeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            moreButton = view.findViewById(R.id.more_button);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView amount;
        final View startedBadge;

        ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            amount = view.findViewById(R.id.amount);
            startedBadge = view.findViewById(R.id.started_badge);
        }
    }

    public interface OnItemClickListener {
        void onClick(PromoListItem item);
    }
}
