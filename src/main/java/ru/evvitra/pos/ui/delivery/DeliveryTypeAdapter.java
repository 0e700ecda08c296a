package ru.evvitra.pos.ui.delivery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.pos.R;

/**
 * Delivery types with their descriptions; the selected type (by equals, i.e. by id) is
 * highlighted.
 */
public class DeliveryTypeAdapter extends ListAdapter<DeliveryType, DeliveryTypeAdapter.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;
    private DeliveryType selectedItem;

    public DeliveryTypeAdapter(Context context, OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<DeliveryType>() {
            @Override
            public boolean areItemsTheSame(@NonNull DeliveryType oldItem, @NonNull DeliveryType newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull DeliveryType oldItem, @NonNull DeliveryType newItem) {
                return false;
            }
        });
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stored; the caller refreshes the rows.
     */
    public void setSelectedItem(DeliveryType selectedItem) {
        this.selectedItem = selectedItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeliveryType item = getItem(position);
        holder.title.setText(item.name);
        holder.desc.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
        holder.desc.setText(item.description);
        holder.itemView.setActivated(item.equals(selectedItem));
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
        void onClick(DeliveryType item);
    }
}
