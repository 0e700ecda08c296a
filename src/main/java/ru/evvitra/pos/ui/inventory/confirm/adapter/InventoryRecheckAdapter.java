package ru.evvitra.pos.ui.inventory.confirm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import ru.evvitra.pos.R;

/**
 * The positions to count again: their titles with the counted quantity.
 */
public class InventoryRecheckAdapter extends ListAdapter<ProductWithQuantity, InventoryRecheckAdapter.ViewHolder> {

    public InventoryRecheckAdapter() {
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
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(getItem(position).getTitle());
        holder.desc.setVisibility(View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            desc = view.findViewById(R.id.desc);
        }
    }
}
