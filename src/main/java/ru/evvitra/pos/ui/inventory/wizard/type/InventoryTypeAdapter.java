package ru.evvitra.pos.ui.inventory.wizard.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.evvitra.pos.R;

/**
 * The kinds of inventory with their descriptions; the chosen one is highlighted and a forbidden
 * one is greyed out.
 */
public class InventoryTypeAdapter extends ListAdapter<InventoryType, InventoryTypeAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(InventoryType itemType);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private InventoryType selectedItem;

    public InventoryTypeAdapter(Context context, OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<InventoryType>() {
            @Override
            public boolean areItemsTheSame(@NonNull InventoryType oldItem, @NonNull InventoryType newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull InventoryType oldItem, @NonNull InventoryType newItem) {
                return false;
            }
        });
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stored; the caller refreshes the rows.
     */
    public void setSelectedItem(InventoryType selectedItem) {
        this.selectedItem = selectedItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InventoryType item = getItem(position);
        holder.title.setText(item.getName(context));
        holder.desc.setText(item.getDesc(context));
        holder.itemView.setActivated(item == selectedItem);
        holder.itemView.setAlpha(item.isForbidden ? 0.4f : 1f);
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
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
