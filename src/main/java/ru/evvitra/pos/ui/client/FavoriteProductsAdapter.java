package ru.evvitra.pos.ui.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.kassa.KassaService;

/**
 * The client's favourite products as cards: name, price in the current price list and how many
 * times the client bought it. A tap adds the product, a long tap adds it with editing.
 */
public class FavoriteProductsAdapter extends ListAdapter<FavoriteProductItem, FavoriteProductsAdapter.ViewHolder> {

    private final Context context;
    private final KassaService kassaService;
    private final OnItemClickListener listener;

    public FavoriteProductsAdapter(Context context, KassaService kassaService, OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<FavoriteProductItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull FavoriteProductItem oldItem, @NonNull FavoriteProductItem newItem) {
                return oldItem.nomenclativeItem.id.equals(newItem.nomenclativeItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull FavoriteProductItem oldItem, @NonNull FavoriteProductItem newItem) {
                return oldItem.count == newItem.count;
            }
        });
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
        FavoriteProductItem item = getItem(position);
        holder.name.setText(item.nomenclativeItem.name);
        BigDecimal price = item.nomenclativeItem.getCurrentPrice(kassaService.getCurrentPriceListId());
        holder.price.setText(price != null ? NumbersUtils.printPrice(price) : "");
        holder.count.setText(context.getString(R.string.favorite_product_count_format, NumbersUtils.printCount(item.count)));
        holder.count.setBackgroundResource(R.drawable.grid_count_bg_not_accent);
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onLongClick(item);
            return true;
        });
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
        void onClick(FavoriteProductItem item);

        void onLongClick(FavoriteProductItem item);
    }
}
