package ru.evvitra.pos.ui.store;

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

import ru.evvitra.core.data.bo.Store;
import ru.evvitra.pos.R;

/**
 * Stores with their addresses; the store whose id equals the selected id is highlighted.
 */
public class StoresAdapter extends ListAdapter<Store, StoresAdapter.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;
    private String selectedId;

    public StoresAdapter(Context context, DiffUtil.ItemCallback<Store> diffCallback, OnItemClickListener listener) {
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
        Store store = getItem(position);
        holder.title.setText(store.getName());
        holder.desc.setVisibility(TextUtils.isEmpty(store.getAddress()) ? View.GONE : View.VISIBLE);
        holder.desc.setText(store.getAddress());
        holder.itemView.setActivated(store.getId().equals(selectedId));
        holder.itemView.setOnClickListener(v -> listener.onClick(store));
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
        void onClick(Store store);
    }
}
