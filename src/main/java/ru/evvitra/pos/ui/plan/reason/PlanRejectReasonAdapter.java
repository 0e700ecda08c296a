package ru.evvitra.pos.ui.plan.reason;

import android.content.Context;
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

/**
 * Reasons a plan element is not produced; the chosen reason is highlighted.
 */
public class PlanRejectReasonAdapter extends ListAdapter<PlanRejectReason, PlanRejectReasonAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(PlanRejectReason item);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private String selectedId;

    public PlanRejectReasonAdapter(Context context, OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<PlanRejectReason>() {
            @Override
            public boolean areItemsTheSame(@NonNull PlanRejectReason oldItem, @NonNull PlanRejectReason newItem) {
                return Objects.equals(oldItem.id, newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PlanRejectReason oldItem, @NonNull PlanRejectReason newItem) {
                return Objects.equals(oldItem.reason, newItem.reason);
            }
        });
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlanRejectReason item = getItem(position);
        holder.title.setText(item.reason);
        holder.desc.setVisibility(View.GONE);
        holder.itemView.setActivated(Objects.equals(item.id, selectedId));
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
