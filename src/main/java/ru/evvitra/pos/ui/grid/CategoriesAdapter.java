package ru.evvitra.pos.ui.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.custom.AdapterDataObserverProxy;

/**
 * Side panel of categories. Row 0 is the favourites (or recommendations) button with the id "-1";
 * the paged categories follow it, so every paged position is shifted by one, also in the change
 * notifications (notifyItemChanged(-1) refreshes the favourites row). A tap selects the row.
 */
public class CategoriesAdapter extends PagedListAdapter<NomenclativeItem, CategoriesAdapter.ViewHolder> {

    public static final String FAV_ID = "-1";

    private final OnCheckItemClickListener listener;
    private final KassaService kassaService;
    @StringRes
    private final int favButtonTitleRes;
    private String selectedId;
    private AdapterDataObserverProxy observer;

    public CategoriesAdapter(OnCheckItemClickListener listener, KassaService kassaService, @StringRes int favButtonTitleRes) {
        super(new DiffUtil.ItemCallback<NomenclativeItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull NomenclativeItem oldItem, @NonNull NomenclativeItem newItem) {
                return oldItem.id.equals(newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull NomenclativeItem oldItem, @NonNull NomenclativeItem newItem) {
                return false;
            }
        });
        this.listener = listener;
        this.kassaService = kassaService;
        this.favButtonTitleRes = favButtonTitleRes;
    }

    /**
     * Only stored; the rows pick it up when they are bound again.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        unregisterAdapterDataObserver(this.observer);
        this.observer = new AdapterDataObserverProxy(observer, () -> 1);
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
        return super.getItemCount() + 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == 0) {
            holder.title.setText(favButtonTitleRes);
            holder.marker.setVisibility(View.INVISIBLE);
            holder.itemView.setAlpha(1f);
            holder.itemView.setActivated(FAV_ID.equals(selectedId));
            holder.itemView.setOnClickListener(v -> {
                select(FAV_ID);
                listener.onFavClick();
            });
            return;
        }
        NomenclativeItem item = getItem(position - 1);
        if (item == null) {
            holder.title.setText("");
            holder.marker.setVisibility(View.INVISIBLE);
            holder.itemView.setActivated(false);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.title.setText(item.name);
        holder.marker.setVisibility(View.VISIBLE);
        holder.marker.setBackgroundColor(item.getColor());
        // Same dimming as the group tiles of the grid: with a category filter, only listed
        // categories are at full opacity.
        Set<String> highlighted = kassaService.getCurrentCart().getHighlightedCategoriesIds();
        holder.itemView.setAlpha(highlighted.isEmpty() || highlighted.contains(item.id) ? 1f : 0.4f);
        holder.itemView.setActivated(item.id.equals(selectedId));
        holder.itemView.setOnClickListener(v -> {
            select(item.id);
            listener.onClick(item);
        });
    }

    private void select(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View marker;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            marker = view.findViewById(R.id.marker);
        }
    }

    public interface OnCheckItemClickListener {
        void onClick(NomenclativeItem item);

        void onFavClick();
    }
}
