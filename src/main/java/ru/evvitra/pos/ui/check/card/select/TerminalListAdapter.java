package ru.evvitra.pos.ui.check.card.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.R;

/**
 * One row per payment terminal, titled with its device name; a tap chooses it.
 */
public class TerminalListAdapter extends ListAdapter<PaymentSystem, TerminalListAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    public TerminalListAdapter(OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<PaymentSystem>() {
            @Override
            public boolean areItemsTheSame(@NonNull PaymentSystem oldItem, @NonNull PaymentSystem newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull PaymentSystem oldItem, @NonNull PaymentSystem newItem) {
                return oldItem == newItem;
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentSystem paymentSystem = getItem(position);
        holder.title.setText(paymentSystem.getDevice() != null
                ? paymentSystem.getDevice().getName()
                : paymentSystem.getPaymentSystemType().name());
        holder.desc.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onClick(paymentSystem));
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
        void onClick(PaymentSystem paymentSystem);
    }
}
