package ru.evvitra.pos.ui.equipment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.custom.AdapterDataObserverProxy;

/**
 * Tiles of the equipment grid: categories, and products with the quantity planned over all
 * addresses; a product whose addresses are all marked is drawn green. With the back button shown,
 * the first tile leads one level up.
 */
public class EquipmentGridProductAdapter extends PagedListAdapter<EquipmentNomenclativeItem, RecyclerView.ViewHolder> {

    public static final int TYPE_BACK = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_GROUP = 2;

    public interface OnGridItemClickListener {
        void onClick(EquipmentNomenclativeItem equipmentNomenclativeItem);

        void onLongClick(EquipmentNomenclativeItem nomenclativeItem);
    }

    public interface OnGridBackClickListener {
        void onClick();
    }

    private final OnGridItemClickListener onGridItemClickListener;
    private final OnGridBackClickListener onGridBackClickListener;
    private boolean isShowBackButton = false;
    private AdapterDataObserverProxy observer;

    public EquipmentGridProductAdapter(OnGridItemClickListener onGridItemClickListener,
                                       OnGridBackClickListener onGridBackClickListener,
                                       PreferencesHelper preferencesHelper) {
        super(new DiffUtil.ItemCallback<EquipmentNomenclativeItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull EquipmentNomenclativeItem oldItem, @NonNull EquipmentNomenclativeItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull EquipmentNomenclativeItem oldItem, @NonNull EquipmentNomenclativeItem newItem) {
                return false;
            }
        });
        this.onGridItemClickListener = onGridItemClickListener;
        this.onGridBackClickListener = onGridBackClickListener;
    }

    public void setShowBackButton(boolean showBackButton) {
        isShowBackButton = showBackButton;
    }

    /**
     * The paged list reports its changes at its own positions; the proxy shifts them past the back
     * tile while it shows.
     */
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        unregisterAdapterDataObserver(this.observer);
        this.observer = new AdapterDataObserverProxy(observer, () -> isShowBackButton ? 1 : 0);
        super.registerAdapterDataObserver(this.observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        if (this.observer != null) {
            super.unregisterAdapterDataObserver(this.observer);
            this.observer = null;
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (isShowBackButton ? 1 : 0);
    }

    @Nullable
    @Override
    protected EquipmentNomenclativeItem getItem(int position) {
        return super.getItem(position - (isShowBackButton ? 1 : 0));
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowBackButton && position == 0) return TYPE_BACK;
        EquipmentNomenclativeItem item = getItem(position);
        return item != null && item.nomenclativeItem.isGroup ? TYPE_GROUP : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BACK) {
            return new BackViewHolder(inflater.inflate(R.layout.grid_back_item, parent, false));
        } else if (viewType == TYPE_GROUP) {
            return new GroupViewHolder(inflater.inflate(R.layout.grid_group_item, parent, false));
        }
        return new ProductViewHolder(inflater.inflate(R.layout.grid_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BackViewHolder) {
            holder.itemView.setOnClickListener(v -> onGridBackClickListener.onClick());
            return;
        }
        EquipmentNomenclativeItem item = getItem(position);
        if (item == null) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.name.setText(item.nomenclativeItem.getName());
            groupViewHolder.container.setCardBackgroundColor(item.nomenclativeItem.getColor());
            groupViewHolder.count.setVisibility(View.GONE);
            groupViewHolder.childCount.setVisibility(View.GONE);
        } else {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            productViewHolder.name.setText(item.nomenclativeItem.getName());
            productViewHolder.uom.setText(item.nomenclativeItem.uomName);
            productViewHolder.count.setVisibility(item.count > 0 ? View.VISIBLE : View.GONE);
            productViewHolder.count.setText(NumbersUtils.printCount(item.count));
            productViewHolder.marker.setBackgroundColor(item.isSelected && item.count > 0
                    ? ContextCompat.getColor(holder.itemView.getContext(), R.color.green)
                    : item.nomenclativeItem.getColor());
        }
        holder.itemView.setOnClickListener(v -> onGridItemClickListener.onClick(item));
        holder.itemView.setOnLongClickListener(v -> {
            onGridItemClickListener.onLongClick(item);
            return true;
        });
    }

    static class BackViewHolder extends RecyclerView.ViewHolder {
        BackViewHolder(View view) {
            super(view);
        }
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final CardView container;
        final TextView name;
        final TextView count;
        final TextView childCount;

        GroupViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            name = view.findViewById(R.id.product_name);
            count = view.findViewById(R.id.nomenclatures_count);
            childCount = view.findViewById(R.id.child_categories_count);
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView uom;
        final TextView count;
        final View marker;

        ProductViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.product_name);
            uom = view.findViewById(R.id.product_uom);
            count = view.findViewById(R.id.product_count);
            marker = view.findViewById(R.id.marker);
            view.findViewById(R.id.tags_list).setVisibility(View.GONE);
            view.findViewById(R.id.img).setVisibility(View.GONE);
            view.findViewById(R.id.product_price).setVisibility(View.GONE);
            view.findViewById(R.id.in_stop_list_img).setVisibility(View.GONE);
        }
    }
}
