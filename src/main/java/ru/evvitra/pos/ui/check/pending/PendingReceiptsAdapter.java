package ru.evvitra.pos.ui.check.pending;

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

import java.util.Date;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * Parked receipts: start time, client, number of positions and total. The row whose cart id equals
 * the selected id is highlighted.
 */
public class PendingReceiptsAdapter extends ListAdapter<PendingReceiptItem, PendingReceiptsAdapter.ViewHolder> {

    private final Context context;
    private final OnCheckItemClickListener listener;
    private String selectedId;

    public PendingReceiptsAdapter(Context context, DiffUtil.ItemCallback<PendingReceiptItem> diffCallback,
                                  OnCheckItemClickListener listener) {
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
                .inflate(R.layout.pending_receipt_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PendingReceiptItem item = getItem(position);
        holder.title.setText(TimeUtils.simpleDateToString(new Date(item.cart.getCartStartTimeMs())));
        String positions = context.getString(R.string.pending_receipt_positions_format,
                item.cart.getPositionsList().size());
        holder.desc.setText(TextUtils.isEmpty(item.clientName) ? positions : item.clientName + ", " + positions);
        holder.price.setText(item.totalPrice != null ? NumbersUtils.printPrice(item.totalPrice) : "0.00");
        holder.itemView.setActivated(item.cart.getId().equals(selectedId));
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
        holder.deleteButton.setOnClickListener(v -> listener.onDeleteClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;
        final TextView price;
        final View deleteButton;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            desc = view.findViewById(R.id.desc);
            price = view.findViewById(R.id.price);
            deleteButton = view.findViewById(R.id.delete_button);
        }
    }

    public interface OnCheckItemClickListener {
        void onClick(PendingReceiptItem item);

        void onDeleteClick(PendingReceiptItem item);
    }
}
