package ru.evvitra.pos.ui.crpt.taps.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;

/**
 * The taps a position can be poured from; the tap chosen for the position is highlighted.
 */
public class PositionEditTapAdapter extends ListAdapter<Tap, PositionEditTapAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(Tap item);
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

    private final Context context;
    private final OnItemClickListener listener;
    private String selectedId;

    public PositionEditTapAdapter(Context context, OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<Tap>() {
            @Override
            public boolean areItemsTheSame(@NonNull Tap oldItem, @NonNull Tap newItem) {
                return Objects.equals(oldItem.id, newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Tap oldItem, @NonNull Tap newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.context = context;
        this.listener = listener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tap_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tap tap = getItem(position);
        holder.number.setText(context.getString(R.string.tap_number, String.valueOf(tap.number)));
        holder.product.setText(tap.productName);
        holder.expiration.setVisibility(View.GONE);
        holder.volume.setText(context.getString(R.string.tap_volume,
                NumbersUtils.printCount(tap.getRemainder()), NumbersUtils.printCount(tap.volume)));
        holder.volume.setTextColor(tap.getVolumeColor(ContextCompat.getColor(context, R.color.green),
                ContextCompat.getColor(context, R.color.red)));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                Objects.equals(tap.id, selectedId) ? R.color.gray_light : R.color.white));
        holder.itemView.setOnClickListener(v -> listener.onClick(tap));
    }
}
