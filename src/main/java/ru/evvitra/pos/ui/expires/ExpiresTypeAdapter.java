package ru.evvitra.pos.ui.expires;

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

import java.util.Objects;

import ru.evvitra.core.data.bo.ExpiresType;
import ru.evvitra.pos.R;

/**
 * Write-off types to choose from: name and description; the chosen one is highlighted.
 */
public class ExpiresTypeAdapter extends ListAdapter<ExpiresType, ExpiresTypeAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(ExpiresType expiresType);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private ExpiresType selectedItem;

    public ExpiresTypeAdapter(Context context, OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<ExpiresType>() {
            @Override
            public boolean areItemsTheSame(@NonNull ExpiresType oldItem, @NonNull ExpiresType newItem) {
                return Objects.equals(oldItem.id, newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ExpiresType oldItem, @NonNull ExpiresType newItem) {
                return Objects.equals(oldItem.name, newItem.name) && Objects.equals(oldItem.description, newItem.description);
            }
        });
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stored; the caller refreshes the rows.
     */
    public void setSelectedItem(ExpiresType selectedItem) {
        this.selectedItem = selectedItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpiresType item = getItem(position);
        holder.title.setText(item.name);
        holder.desc.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
        holder.desc.setText(item.description);
        holder.itemView.setActivated(selectedItem != null && Objects.equals(item.id, selectedItem.id));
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
}
