package ru.evvitra.pos.ui.move;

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

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;

/**
 * Addresses the planned goods go to: name and address, total quantity and sum; the chosen address
 * is highlighted.
 */
public class AmountsToAddressAdapter extends ListAdapter<AmountToAddressInfo, AmountsToAddressAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(AmountToAddressInfo item);
    }

    private final Context context;
    private final PreferencesHelper preferencesHelper;
    private final OnItemClickListener listener;
    private String selectedId;

    public AmountsToAddressAdapter(Context context, PreferencesHelper preferencesHelper,
                                   @NonNull DiffUtil.ItemCallback<AmountToAddressInfo> diffCallback,
                                   OnItemClickListener listener) {
        super(diffCallback);
        this.context = context;
        this.preferencesHelper = preferencesHelper;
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.amount_to_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AmountToAddressInfo item = getItem(position);
        holder.name.setText(item.address.name);
        holder.address.setText(item.address.address);
        holder.count.setText(NumbersUtils.printCount(item.getQuantity()));
        holder.sum.setText(NumbersUtils.printPrice(item.getSum()));
        holder.itemView.setActivated(Objects.equals(item.address.id, selectedId));
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView count;
        final TextView sum;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            address = view.findViewById(R.id.address);
            count = view.findViewById(R.id.count);
            sum = view.findViewById(R.id.sum);
        }
    }
}
