package ru.evvitra.pos.ui.crpt.taps.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * Rows of beer taps: number, the product on it with its expiry, and the volume left, coloured from
 * full to empty.
 */
public class TapsAdapter extends PagedListAdapter<Tap, TapsAdapter.ViewHolder> {

    public interface OnTapClickListener {
        void onClick(Tap tap, View itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tap_number)
        TextView number;
        @BindView(R.id.tap_product)
        TextView product;
        @BindView(R.id.tap_expiration)
        TextView expiration;
        @BindView(R.id.tap_volume)
        TextView volume;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final OnTapClickListener listener;
    private final PreferencesHelper preferencesHelper;

    public TapsAdapter(@NonNull DiffUtil.ItemCallback<Tap> diffCallback, OnTapClickListener listener, PreferencesHelper preferencesHelper) {
        super(diffCallback);
        this.listener = listener;
        this.preferencesHelper = preferencesHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tap_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tap tap = getItem(position);
        if (tap == null) return;
        holder.number.setText(holder.itemView.getContext().getString(R.string.tap_number, String.valueOf(tap.number)));
        if (tap.isConnected()) {
            holder.product.setText(tap.productName);
            holder.expiration.setVisibility(tap.expirationDate != null ? View.VISIBLE : View.GONE);
            if (tap.expirationDate != null) {
                holder.expiration.setText(holder.itemView.getContext().getString(R.string.tap_expiration,
                        TimeUtils.simpleDateToString(new DateTime(tap.expirationDate))));
            }
            holder.volume.setVisibility(View.VISIBLE);
            holder.volume.setText(holder.itemView.getContext().getString(R.string.tap_volume,
                    NumbersUtils.printCount(tap.getRemainder()), NumbersUtils.printCount(tap.volume)));
            holder.volume.setTextColor(tap.getVolumeColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.green),
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.red)));
        } else {
            holder.product.setText(R.string.tap_free);
            holder.expiration.setVisibility(View.GONE);
            holder.volume.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> listener.onClick(tap, holder.itemView));
    }
}
