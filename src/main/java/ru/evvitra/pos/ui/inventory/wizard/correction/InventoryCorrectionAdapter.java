package ru.evvitra.pos.ui.inventory.wizard.correction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.Objects;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.R;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * Earlier inventories a correction can be made to: number and date in the till's time zone, and
 * the number of positions; the chosen one is highlighted.
 */
public class InventoryCorrectionAdapter extends ListAdapter<Receipt, InventoryCorrectionAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(Receipt item);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private Receipt selectedItem;
    private DateTimeZone timeZone = DateTimeZone.getDefault();

    public InventoryCorrectionAdapter(Context context, OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<Receipt>() {
            @Override
            public boolean areItemsTheSame(@NonNull Receipt oldItem, @NonNull Receipt newItem) {
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Receipt oldItem, @NonNull Receipt newItem) {
                return false;
            }
        });
        this.context = context;
        this.listener = listener;
    }

    public void setTimeZone(DateTimeZone timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Only stored; the caller refreshes the rows.
     */
    public void setSelectedItem(Receipt selectedItem) {
        this.selectedItem = selectedItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Receipt item = getItem(position);
        String date = item.getDate() != null ? TimeUtils.dateToString(new DateTime(item.getDate(), timeZone)) : "";
        holder.title.setText(context.getString(R.string.inventory_correction_item_title,
                item.getNumber() != null ? item.getNumber() : String.valueOf(item.getIntNum()), date));
        holder.desc.setText(context.getString(R.string.inventory_correction_item_desc,
                String.valueOf(item.getPositions().size()), NumbersUtils.printPrice(item.getTotalPrice())));
        holder.itemView.setActivated(selectedItem != null && Objects.equals(item.getId(), selectedItem.getId()));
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
