package ru.evvitra.pos.ui.plan.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.remote.model.BakeDashboardRes;

/**
 * Widgets of the production dashboard: plan completion as a progress bar, sold out as a value,
 * assortment control as title/value rows, each on the widget's own colours.
 */
public class DashboardAdapter extends ListAdapter<BakeDashboardRes.Item, DashboardAdapter.ViewHolder> {

    public interface OnCheckItemClickListener {
        void onClick(BakeDashboardRes.Item item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        CardView container;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.values_container)
        LinearLayout valuesContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final OnCheckItemClickListener listener;

    public DashboardAdapter(OnCheckItemClickListener listener) {
        super(new DiffUtil.ItemCallback<BakeDashboardRes.Item>() {
            @Override
            public boolean areItemsTheSame(@NonNull BakeDashboardRes.Item oldItem, @NonNull BakeDashboardRes.Item newItem) {
                return oldItem.type == newItem.type && TextUtils.equals(oldItem.title, newItem.title);
            }

            @Override
            public boolean areContentsTheSame(@NonNull BakeDashboardRes.Item oldItem, @NonNull BakeDashboardRes.Item newItem) {
                return false;
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BakeDashboardRes.Item item = getItem(position);
        holder.title.setText(item.title);
        holder.container.setCardBackgroundColor(parseColor(item.bgcolor, Color.WHITE));
        int lineColor = parseColor(item.linecolor, Color.GRAY);

        holder.progressBar.setVisibility(View.GONE);
        holder.valuesContainer.setVisibility(View.GONE);
        holder.value.setVisibility(View.VISIBLE);
        holder.valuesContainer.removeAllViews();

        if (item.type == BakeDashboardRes.WidgetType.WidgetPlanComplete) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(item.progress);
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(lineColor));
            holder.value.setText(item.progress + "%");
        } else if (item.type == BakeDashboardRes.WidgetType.WidgetSoldOut) {
            holder.value.setText(NumbersUtils.printCount(item.soldOut));
        } else {
            holder.value.setVisibility(View.GONE);
            holder.valuesContainer.setVisibility(View.VISIBLE);
            if (item.values != null) {
                LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
                for (BakeDashboardRes.Record record : item.values) {
                    View row = inflater.inflate(R.layout.dashboard_record_item, holder.valuesContainer, false);
                    ((TextView) row.findViewById(R.id.title)).setText(record.title);
                    ((TextView) row.findViewById(R.id.value)).setText(record.value);
                    holder.valuesContainer.addView(row);
                }
            }
        }
        holder.itemView.setOnClickListener(v -> listener.onClick(item, holder.getAdapterPosition()));
    }

    private static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) return defaultColor;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
