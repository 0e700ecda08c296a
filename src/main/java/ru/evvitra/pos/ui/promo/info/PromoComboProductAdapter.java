package ru.evvitra.pos.ui.promo.info;

import android.content.Context;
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
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.promo.PromoComboProductItem;

/**
 * Products of a combo as cards: name, price and count against the required count. Without a
 * listener the cards are not clickable.
 */
public class PromoComboProductAdapter extends ListAdapter<PromoComboProductItem, PromoComboProductAdapter.ViewHolder> {

    private final Context context;
    private final KassaService kassaService;
    @Nullable
    private final OnItemClickListener listener;

    public PromoComboProductAdapter(Context context, KassaService kassaService,
                                    DiffUtil.ItemCallback<PromoComboProductItem> diffCallback,
                                    @Nullable OnItemClickListener listener) {
        super(diffCallback);
        this.context = context;
        this.kassaService = kassaService;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PromoComboProductItem item = getItem(position);
        holder.name.setText(item.nomenclativeItem.name);
        BigDecimal price = item.nomenclativeItem.getCurrentPrice(kassaService.getCurrentPriceListId());
        holder.price.setText(price != null ? NumbersUtils.printPrice(price) : "");
        holder.count.setText(String.format("%s/%s", NumbersUtils.printCount(item.count), NumbersUtils.printCount(item.requiredCount)));
        // Same rule as the combo's total count: warning while fewer than required.
        holder.count.setBackgroundResource(item.count < item.requiredCount
                ? R.drawable.grid_count_bg_warning : R.drawable.grid_count_bg_not_accent);
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onClick(item));
            holder.itemView.setOnLongClickListener(v -> {
                listener.onLongClick(item);
                return true;
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView count;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            count = view.findViewById(R.id.count);
        }
    }

    public interface OnItemClickListener {
        void onClick(PromoComboProductItem item);

        void onLongClick(PromoComboProductItem item);
    }
}
