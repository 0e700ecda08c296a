package ru.evvitra.pos.ui.check.modifier;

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
import ru.evvitra.pos.data.prefs.PreferencesHelper;

/**
 * Chips of one modifier group. A selected chip is highlighted and shows its quantity; a disabled
 * chip is dimmed and ignores taps.
 */
public class ModifiersAdapter extends ListAdapter<ModifierItem, ModifiersAdapter.ViewHolder> {

    private final PreferencesHelper preferencesHelper;
    private final OnCheckItemClickListener listener;

    public ModifiersAdapter(PreferencesHelper preferencesHelper, OnCheckItemClickListener listener) {
        super(new DiffUtil.ItemCallback<ModifierItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull ModifierItem oldItem, @NonNull ModifierItem newItem) {
                return oldItem.modifier.getId().equals(newItem.modifier.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ModifierItem oldItem, @NonNull ModifierItem newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.preferencesHelper = preferencesHelper;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.modifier_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModifierItem item = getItem(position);
        holder.name.setText(item.modifier.getName());
        if (item.modifier.getPrice() > 0) {
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(NumbersUtils.formatCurrency(preferencesHelper.getCurrencySymbolFormat(), item.modifier.getPrice()));
        } else {
            holder.price.setVisibility(View.GONE);
        }
        // The quantity badge is shown only for a selected modifier taken more than once.
        if (item.isSelected && item.quantity > 1) {
            holder.quantity.setVisibility(View.VISIBLE);
            holder.quantity.setText(NumbersUtils.printCount(item.quantity));
        } else {
            holder.quantity.setVisibility(View.GONE);
        }
        holder.itemView.setActivated(item.isSelected);
        holder.itemView.setEnabled(item.isEnabled);
        holder.itemView.setAlpha(item.isEnabled ? 1f : 0.4f);
        holder.itemView.setOnClickListener(item.isEnabled
                ? v -> listener.onClick(item, holder.getAdapterPosition(), false) : null);
        holder.itemView.setOnLongClickListener(item.isEnabled ? v -> {
            listener.onClick(item, holder.getAdapterPosition(), true);
            return true;
        } : null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView quantity;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            quantity = view.findViewById(R.id.quantity);
        }
    }

    public interface OnCheckItemClickListener {
        void onClick(ModifierItem item, int adapterPosition, boolean isLongClick);
    }
}
