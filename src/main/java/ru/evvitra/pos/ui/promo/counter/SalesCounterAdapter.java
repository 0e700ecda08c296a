package ru.evvitra.pos.ui.promo.counter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;

/**
 * Gift products earned with a sales counter: the product, the counter against the purchases
 * needed, and how many gifts can still be taken. A gift that can't be added is dimmed.
 */
public class SalesCounterAdapter extends ListAdapter<SalesCounterItem, SalesCounterAdapter.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;

    public SalesCounterAdapter(Context context, OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<SalesCounterItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull SalesCounterItem oldItem, @NonNull SalesCounterItem newItem) {
                return oldItem.promoId.equals(newItem.promoId)
                        && oldItem.nomenclativeItem.id.equals(newItem.nomenclativeItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull SalesCounterItem oldItem, @NonNull SalesCounterItem newItem) {
                return false;
            }
        });
        this.context = context;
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
        SalesCounterItem item = getItem(position);
        holder.name.setText(item.nomenclativeItem.name);
        holder.price.setText(context.getString(R.string.sales_counter_format,
                NumbersUtils.printCount(item.salesCounter), NumbersUtils.printCount(item.needCount)));
        holder.count.setText(String.valueOf(item.giftCount));
        holder.count.setBackgroundResource(item.canAddToCart ? R.drawable.grid_count_bg_not_accent : R.drawable.grid_count_bg_warning);
        holder.itemView.setAlpha(item.canAddToCart ? 1f : 0.4f);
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
        void onClick(SalesCounterItem item);

        void onLongClick(SalesCounterItem item);
    }
}
