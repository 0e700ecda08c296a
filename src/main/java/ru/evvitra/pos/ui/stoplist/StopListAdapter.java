package ru.evvitra.pos.ui.stoplist;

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
import ru.evvitra.pos.data.remote.model.stoplist.StopListItem;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * One row per stopped product: its name and the time the stop ends, with a delete button.
 */
public class StopListAdapter extends ListAdapter<StopListItem, StopListAdapter.ViewHolder> {

    private final StopListCallback callback;

    public StopListAdapter(StopListCallback callback) {
        super(new DiffUtil.ItemCallback<StopListItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull StopListItem oldItem, @NonNull StopListItem newItem) {
                return Objects.equals(oldItem.nomenclatureId, newItem.nomenclatureId);
            }

            @Override
            public boolean areContentsTheSame(@NonNull StopListItem oldItem, @NonNull StopListItem newItem) {
                // Items are edited in place, so every kept row is rebound.
                return false;
            }
        });
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stop_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StopListItem item = getItem(position);
        holder.name.setText(item.nomenclature != null ? item.nomenclature.name : item.nomenclatureId);
        holder.tillAt.setText(TimeUtils.simpleDateToString(TimeUtils.parseServerDateTime(item.tillAt)));
        holder.itemView.setOnClickListener(v -> callback.onClick(item));
        holder.deleteButton.setOnClickListener(v -> callback.onDelete(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView tillAt;
        final View deleteButton;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            tillAt = view.findViewById(R.id.till_at);
            deleteButton = view.findViewById(R.id.delete_button);
        }
    }

    public interface StopListCallback {
        void onClick(StopListItem item);

        void onDelete(StopListItem item);
    }
}
