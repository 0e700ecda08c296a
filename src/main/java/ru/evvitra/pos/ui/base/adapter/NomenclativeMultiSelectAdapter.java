package ru.evvitra.pos.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;

/**
 * Paged list of items (products or categories) with a check box each. The selection is a set of
 * ids: getComparableId gives the id a row is checked by (getId here; subclasses may use another).
 * Rows whose id is in the unclickable list are shown checked and disabled.
 */
public class NomenclativeMultiSelectAdapter extends PagedListAdapter<NomenclativeItem, NomenclativeMultiSelectAdapter.ViewHolder> {

    public interface Callback {
        void onClick(NomenclativeItem item, int position);
    }

    private final LayoutInflater inflater;
    private final Callback callback;
    private final Set<String> selectedIds = new HashSet<>();
    private final List<String> unclickableIds = new ArrayList<>();

    public NomenclativeMultiSelectAdapter(Context context, DiffUtil.ItemCallback<NomenclativeItem> diffUtilCallback, Callback callback) {
        super(diffUtilCallback);
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    public String getComparableId(NomenclativeItem object) {
        return object.getId();
    }

    /**
     * Toggles the id and redraws the row at position.
     */
    public void setSelectedId(String id, int position) {
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        }
        notifyItemChanged(position);
    }

    public Set<String> getSelectedIds() {
        return new HashSet<>(selectedIds);
    }

    public void setSelectedIds(Set<String> ids) {
        selectedIds.clear();
        if (ids != null) selectedIds.addAll(ids);
        notifyDataSetChanged();
    }

    public void setUnclickableIds(List<String> ids) {
        unclickableIds.clear();
        if (ids != null) unclickableIds.addAll(ids);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_nomenclative_multi_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NomenclativeItem item = getItem(position);
        // A paged list may hold placeholders that are not loaded yet.
        if (item == null) {
            holder.name.setText("");
            holder.checkBox.setChecked(false);
            holder.itemView.setOnClickListener(null);
            return;
        }
        String id = getComparableId(item);
        boolean unclickable = unclickableIds.contains(id);
        holder.name.setText(item.getName());
        holder.checkBox.setChecked(unclickable || selectedIds.contains(id));
        holder.itemView.setEnabled(!unclickable);
        holder.checkBox.setEnabled(!unclickable);
        holder.itemView.setOnClickListener(unclickable ? null : v -> {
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
