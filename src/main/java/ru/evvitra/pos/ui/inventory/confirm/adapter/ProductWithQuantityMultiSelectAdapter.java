package ru.evvitra.pos.ui.inventory.confirm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import ru.evvitra.pos.R;

/**
 * Products with their quantities, each with a check box; the set of checked products is kept
 * here.
 */
public class ProductWithQuantityMultiSelectAdapter extends ListAdapter<ProductWithQuantity, ProductWithQuantityMultiSelectAdapter.ViewHolder> {

    public interface Callback {
        void onClick(ProductWithQuantity item, int position);
    }

    private final LayoutInflater inflater;
    private final Callback callback;
    private final Set<ProductWithQuantity> selectedItems = new HashSet<>();

    public ProductWithQuantityMultiSelectAdapter(Context context, Callback callback) {
        super(new DiffUtil.ItemCallback<ProductWithQuantity>() {
            @Override
            public boolean areItemsTheSame(@NonNull ProductWithQuantity oldItem, @NonNull ProductWithQuantity newItem) {
                return Objects.equals(oldItem.getProductId(), newItem.getProductId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ProductWithQuantity oldItem, @NonNull ProductWithQuantity newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    /**
     * Toggles the item and redraws its row.
     */
    public void setSelectedItem(ProductWithQuantity item, int position) {
        if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
        notifyItemChanged(position);
    }

    public void setSelectedItems(Set<ProductWithQuantity> items) {
        selectedItems.clear();
        if (items != null) selectedItems.addAll(items);
    }

    public Set<ProductWithQuantity> getSelectedItems() {
        return new HashSet<>(selectedItems);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_nomenclative_multi_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductWithQuantity item = getItem(position);
        holder.name.setText(item.getTitle());
        holder.checkBox.setChecked(selectedItems.contains(item));
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                callback.onClick(getItem(adapterPosition), adapterPosition);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check_box);
            name = itemView.findViewById(R.id.name);
        }
    }
}
