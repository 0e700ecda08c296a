/*
 * Shows one row per nomenclature item of a paged transfers report, with its name, unit and seven
 * quantity columns. PagedListAdapter takes items from a PagedList, and the DiffUtil callback
 * decides which rows need rebinding. onBindViewHolder fills and colors the cells, or blanks them
 * for a placeholder that has not loaded yet. In short mode, five quantity columns are hidden as
 * each holder is created, leaving name, unit, start and end counts. A tap on a row is passed to
 * the listener given at construction.
 */
package ru.evvitra.pos.ui.transfers;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Uom;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.remote.model.TransfersItem;
import ru.evvitra.pos.service.sync.SyncService;

public class TransfersAdapter extends PagedListAdapter<TransfersItem, RecyclerView.ViewHolder> {

    private final OnCheckItemClickListener onCheckItemClickListener;
    /**
     * Fixed for the adapter's lifetime, so hiding columns once per holder in onCreateViewHolder is
     * enough; binding never restores their visibility.
     */
    private boolean isShortMode;
    /**
     * Used only to turn the item's unit DTO into a Uom, so its short name can be shown.
     */
    private SyncService syncService;

    protected TransfersAdapter(OnCheckItemClickListener onCheckItemClickListener, boolean isShortMode, SyncService syncService) {
        super(new DiffUtil.ItemCallback<TransfersItem>() {
            @Override
            public boolean areItemsTheSame(TransfersItem oldItem, TransfersItem newItem) {
                // Rows count as the same item when their nomenclature external ids match; the old
                // item's id must be non-null, or equals throws.
                return oldItem.nomenclature.extId.equals(newItem.nomenclature.extId);
            }

            @Override
            public boolean areContentsTheSame(TransfersItem oldItem, TransfersItem newItem) {
                // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                // -0.0; a change in the name or in any of the seven amounts rebinds that row.
                return TextUtils.equals(oldItem.nomenclature.name, newItem.nomenclature.name)
                        && Double.compare(oldItem.startCount.amount, newItem.startCount.amount) == 0
                        && Double.compare(oldItem.operationsStat.produced.amount, newItem.operationsStat.produced.amount) == 0
                        && Double.compare(oldItem.operationsStat.incomeGoods.amount, newItem.operationsStat.incomeGoods.amount) == 0
                        && Double.compare(oldItem.operationsStat.moveGoods.amount, newItem.operationsStat.moveGoods.amount) == 0
                        && Double.compare(oldItem.operationsStat.sale.amount, newItem.operationsStat.sale.amount) == 0
                        && Double.compare(oldItem.operationsStat.totalReject.amount, newItem.operationsStat.totalReject.amount) == 0
                        && Double.compare(oldItem.endCount.amount, newItem.endCount.amount) == 0;
            }
        });

        this.onCheckItemClickListener = onCheckItemClickListener;
        this.isShortMode = isShortMode;
        this.syncService = syncService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfers_item, parent, false);
        final TransfersItemViewHolder vh = new TransfersItemViewHolder(view);

        if (isShortMode) {
            vh.produced.setVisibility(View.GONE);
            vh.input.setVisibility(View.GONE);
            vh.output.setVisibility(View.GONE);
            vh.sale.setVisibility(View.GONE);
            vh.totalReject.setVisibility(View.GONE);
        }

        return vh;
    }

    /**
     * Colors one quantity cell. Negatives, and zero when zeroIsNegative is set, get a red
     * background with white text. Other zeros stay transparent and faded to half alpha. Positives
     * turn green with white text only when setGreenOnPositive is set, and otherwise get the plain
     * style. For example, an end count of 0 shows red, while a start count of 0 shows faded.
     */
    private void applyColorByValue(Context context, TextView textView, double value, boolean zeroIsNegative, boolean setGreenOnPositive) {
        // Every branch sets background, text color and alpha together, so a recycled cell never
        // keeps the look of its previous value.
        if (value < 0 || (zeroIsNegative && value == 0)) {
            textView.setBackgroundColor(context.getResources().getColor(R.color.red));
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setAlpha(1f);
        } else if (value == 0) {
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_primary));
            textView.setAlpha(0.5f);
        } else if (setGreenOnPositive && value > 0) {
            textView.setBackgroundColor(context.getResources().getColor(R.color.green));
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setAlpha(1f);
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_primary));
            textView.setAlpha(1f);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        TransfersItemViewHolder vh = (TransfersItemViewHolder) holder;
        // getItem returns null for a placeholder position that has not loaded yet; this happens
        // because the data source reports a total count.
        TransfersItem item = getItem(position);

        if (item != null) {
            vh.name.setText(item.nomenclature.name);
            // When the nomenclature has no unit, the short "pieces" label is shown instead.
            if (item.nomenclature.uom != null) {
                Uom uom = syncService.uomDtoToUom(item.nomenclature.uom);
                vh.uom.setText(uom.shortName);
            } else {
                vh.uom.setText(R.string.uom_pieces_short);
            }

            vh.startCount.setText(NumbersUtils.printCount(item.startCount.amount));
            applyColorByValue(context, vh.startCount, item.startCount.amount, false, false);

            vh.produced.setText(NumbersUtils.printCount(item.operationsStat.produced.amount));
            // Produced is the only column that highlights positive amounts in green.
            applyColorByValue(context, vh.produced, item.operationsStat.produced.amount, false, true);

            vh.input.setText(NumbersUtils.printCount(item.operationsStat.incomeGoods.amount));
            applyColorByValue(context, vh.input, item.operationsStat.incomeGoods.amount, false, false);

            vh.output.setText(NumbersUtils.printCount(item.operationsStat.moveGoods.amount));
            applyColorByValue(context, vh.output, item.operationsStat.moveGoods.amount, false, false);

            vh.sale.setText(NumbersUtils.printCount(item.operationsStat.sale.amount));
            applyColorByValue(context, vh.sale, item.operationsStat.sale.amount, false, false);

            vh.totalReject.setText(NumbersUtils.printCount(item.operationsStat.totalReject.amount));
            applyColorByValue(context, vh.totalReject, item.operationsStat.totalReject.amount, false, false);

            vh.endCount.setText(NumbersUtils.printCount(item.endCount.amount));
            // End count is the only column where zero counts as bad, so it shows red.
            applyColorByValue(context, vh.endCount, item.endCount.amount, true, false);

            // The lambda captures this item, so a click reports the item most recently bound to
            // this holder.
            holder.itemView.setOnClickListener(view -> onCheckItemClickListener.onClick(item));
        } else {
            // A placeholder clears all texts, cell colors and the click listener, so a recycled holder shows
            // nothing from its previous item.
            vh.name.setText("");
            vh.uom.setText("");
            vh.startCount.setText("");
            vh.produced.setText("");
            vh.input.setText("");
            vh.output.setText("");
            vh.sale.setText("");
            vh.totalReject.setText("");
            vh.endCount.setText("");
            for (TextView cell : new TextView[]{vh.startCount, vh.produced, vh.input, vh.output, vh.sale, vh.totalReject, vh.endCount}) {
                // The value 1 with both flags false takes the plain branch: transparent
                // background, primary text color and full opacity.
                applyColorByValue(context, cell, 1, false, false);
            }

            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Holds the row's nine cells; ButterKnife assigns them in the constructor from the id on each
     * field.
     */
    public static class TransfersItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.uom)
        public TextView uom;

        @BindView(R.id.start_count)
        public TextView startCount;

        @BindView(R.id.produced)
        public TextView produced;

        @BindView(R.id.input)
        public TextView input;

        @BindView(R.id.output)
        public TextView output;

        @BindView(R.id.sale)
        public TextView sale;

        @BindView(R.id.total_reject)
        public TextView totalReject;

        @BindView(R.id.end_count)
        public TextView endCount;

        public TransfersItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the item of the row that was tapped.
     */
    public interface OnCheckItemClickListener {
        void onClick(TransfersItem item);
    }
}
