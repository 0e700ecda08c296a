package ru.evvitra.pos.ui.promo.info;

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
import ru.evvitra.pos.service.promo.GiftItem;

/**
 * Gift choices of a combo; the gift whose id equals the selected id is highlighted.
 */
public class ComboGiftAdapter extends ListAdapter<GiftItem, ComboGiftAdapter.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;
    private String selectedId;

    public ComboGiftAdapter(Context context, DiffUtil.ItemCallback<GiftItem> diffCallback, OnItemClickListener listener) {
        super(diffCallback);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stored; the caller refreshes the rows.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftItem item = getItem(position);
        holder.title.setText(item.title);
        // The product line is shown only for a gift that is a product.
        if (item.nomenclativeItem != null) {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(item.nomenclativeItem.name);
        } else {
            holder.desc.setVisibility(View.GONE);
        }
        holder.itemView.setActivated(item.id.equals(selectedId));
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

    public interface OnItemClickListener {
        void onClick(GiftItem item);
    }
}
