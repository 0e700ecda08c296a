package ru.evvitra.pos.ui.equipment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;

/**
 * Tiles of the addresses a product goes to, after a back tile: address name and planned quantity;
 * a marked address is green. A tap marks or unmarks it, a long tap edits the quantity.
 */
public class EquipmentGridAddressAdapter extends ListAdapter<EquipmentAddressItem, RecyclerView.ViewHolder> {

    private static final int TYPE_BACK = 0;
    private static final int TYPE_ADDRESS = 1;

    public interface OnItemClickListener {
        void onClick(EquipmentAddressItem equipmentAddressItem);

        void onLongClick(EquipmentAddressItem equipmentAddressItem);
    }

    public interface OnBackClickListener {
        void onClick();
    }

    private final OnItemClickListener onItemClickListener;
    private final OnBackClickListener onBackClickListener;

    public EquipmentGridAddressAdapter(OnItemClickListener onItemClickListener, OnBackClickListener onBackClickListener) {
        super(new DiffUtil.ItemCallback<EquipmentAddressItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull EquipmentAddressItem oldItem, @NonNull EquipmentAddressItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull EquipmentAddressItem oldItem, @NonNull EquipmentAddressItem newItem) {
                return false;
            }
        });
        this.onItemClickListener = onItemClickListener;
        this.onBackClickListener = onBackClickListener;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    /**
     * The list reports its changes at its own positions, one short of the adapter's behind the
     * back tile, so every row is bound again.
     */
    @Override
    public void onCurrentListChanged(@NonNull List<EquipmentAddressItem> previousList, @NonNull List<EquipmentAddressItem> currentList) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_BACK : TYPE_ADDRESS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BACK) {
            return new BackViewHolder(inflater.inflate(R.layout.grid_back_item, parent, false));
        }
        return new AddressViewHolder(inflater.inflate(R.layout.equipment_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BackViewHolder) {
            holder.itemView.setOnClickListener(v -> onBackClickListener.onClick());
            return;
        }
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        EquipmentAddressItem item = getItem(position - 1);
        addressViewHolder.name.setText(item.name);
        addressViewHolder.address.setText(item.address);
        addressViewHolder.count.setText(NumbersUtils.printCount(item.count));
        addressViewHolder.container.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                item.isSelected ? R.color.green_light : R.color.white));
        holder.itemView.setOnClickListener(v -> onItemClickListener.onClick(item));
        holder.itemView.setOnLongClickListener(v -> {
            onItemClickListener.onLongClick(item);
            return true;
        });
    }

    static class BackViewHolder extends RecyclerView.ViewHolder {
        BackViewHolder(View view) {
            super(view);
        }
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        final CardView container;
        final TextView name;
        final TextView address;
        final TextView count;

        AddressViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            name = view.findViewById(R.id.name);
            address = view.findViewById(R.id.address);
            count = view.findViewById(R.id.count);
        }
    }
}
