/*
 * Shows the document's address rows in a RecyclerView. Each row displays the name with its
 * address, the count and the total price, and forwards taps and long presses to the listener given
 * at construction. Rows come from lists submitted through ListAdapter, which compares each new
 * list against the previous one on a background thread.
 */
package ru.evvitra.pos.ui.equipment.document;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.custom.OnSingleClickListener;
import ru.evvitra.pos.ui.equipment.EquipmentAddressItem;

public class EquipmentCheckAdapter extends ListAdapter<EquipmentAddressItem, RecyclerView.ViewHolder> {

    private final OnItemClickListener onItemClickListener;

    public EquipmentCheckAdapter(OnItemClickListener onItemClickListener) {
        // Both checks return false, so every diff reports all old rows removed and all new rows
        // inserted, and every row is rebound; submitting the very same list object is still
        // ignored by ListAdapter.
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
    }

    @Override
    public EquipmentAddressItem getItem(int position) {
        // ListAdapter declares getItem protected; this override makes it public.
        return super.getItem(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.equipment_check_item, parent, false);
        return new EquipmentCheckViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EquipmentCheckViewHolder viewHolder = (EquipmentCheckViewHolder) holder;
        EquipmentAddressItem document = getItem(position);

        // A null entry in the submitted list leaves the recycled row with the text and listeners
        // from its earlier binding.
        if (document != null) {
            // For example, name "Pump" with address "Hall 2" is displayed as "Pump (Hall 2)".
            viewHolder.positionName.setText(String.format("%s (%s)", document.name, document.address));
            viewHolder.positionCount.setText(NumbersUtils.printCount(document.count));
            viewHolder.positionTotalPrice.setText(NumbersUtils.printPrice(document.total));
            // The long-click handler returns true, so the press is consumed and no ordinary click
            // follows it.
            holder.itemView.setOnClickListener(OnSingleClickListener.wrap(view -> onItemClickListener.onClick(document)));
            holder.itemView.setOnLongClickListener(view -> {
                onItemClickListener.onLongClick(document);
                return true;
            });
        }

    }

    public static class EquipmentCheckViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.position_name) public TextView positionName;
        @BindView(R.id.position_count) public TextView positionCount;
        @BindView(R.id.position_total_price) public TextView positionTotalPrice;
        @BindView(R.id.container) public View container;


        public EquipmentCheckViewHolder(View itemView) {
            super(itemView);
            // Fills the four view fields once per holder, before any onBindViewHolder call uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row callbacks; each receives the item that was bound to the row when it was tapped.
     */
    public interface OnItemClickListener {
        void onClick(EquipmentAddressItem equipmentAddressItem);

        void onLongClick(EquipmentAddressItem equipmentAddressItem);
    }
}
