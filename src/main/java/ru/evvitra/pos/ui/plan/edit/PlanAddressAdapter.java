/*
 * Shows one row per AmountToAddress for editing production plan quantities, with items supplied
 * through ListAdapter diffing. onBindViewHolder fills a CheckViewHolder with name, count,
 * remainders, sales and week history, and colours cells by status. A click on a row goes to the
 * listener passed in. The row that is the same object as the selected item gets a highlighted
 * background and stroke. Selection and the hide-remainders flag are plain state, and they affect
 * only rows bound after they change.
 */
package ru.evvitra.pos.ui.plan.edit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.enums.GoodnessStatus;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.plan.PlanUtils;

public class PlanAddressAdapter extends ListAdapter<AmountToAddress, RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor from the current device context. A row whose addressId equals
     * it gets the home icon; any other row gets the truck icon.
     */
    private final String storeId;
    private final OnCheckItemClickListener onCheckItemClickListener;

    private AmountToAddress selected;

    private final Context context;

    /**
     * Starts true, so remainders show as "-" until setHideRemainders(false) is called.
     */
    private boolean isHideRemainders = true;

    protected PlanAddressAdapter(Context context, PreferencesHelper preferencesHelper, OnCheckItemClickListener onCheckItemClickListener) {
        super(new DiffUtil.ItemCallback<AmountToAddress>() {
            @Override
            public boolean areContentsTheSame(@NonNull AmountToAddress oldItem, @NonNull AmountToAddress newItem) {
                // Returning false makes every item kept across a submitted list count as changed,
                // so each such row is rebound.
                return false;
            }

            @Override
            public boolean areItemsTheSame(@NonNull AmountToAddress oldItem, @NonNull AmountToAddress newItem) {
                // This compares identity, not equals, so a new AmountToAddress object with the
                // same data counts as a different item.
                return oldItem == newItem;
            }
        });
        this.context = context;
        this.onCheckItemClickListener = onCheckItemClickListener;
        this.storeId = preferencesHelper.getCurrentDeviceContext().storeId;
    }

    public OnCheckItemClickListener getOnCheckItemClickListener() {
        return onCheckItemClickListener;
    }

    public AmountToAddress getSelected() {
        return selected;
    }

    /**
     * Only stores the item and sends no notify, so the highlight moves when rows are next rebound.
     */
    public void setSelected(AmountToAddress selected) {
        this.selected = selected;
    }

    @Override
    public AmountToAddress getItem(int position) {
        return super.getItem(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_address_item, parent, false);
        return new CheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckViewHolder checkHolder = (CheckViewHolder) holder;
        AmountToAddress item = getItem(position);
        if (item != null) {

            checkHolder.img.setImageResource(item.addressId.equals(storeId) ?
                    R.drawable.ic_home_outline :
                    R.drawable.ic_truck_delivery_outline);
            checkHolder.name.setText(item.address.name);
            checkHolder.count.setText(NumbersUtils.printCount(item.currentAmount));
            GoodnessStatus goodnessStatus = item.getGoodnessStatus();
            // Statuses other than these three leave the background untouched, so a recycled holder
            // keeps the colour of the row it showed before.
            switch (goodnessStatus) {
                case GOOD:
                    checkHolder.count.setBackgroundColor(context.getResources().getColor(R.color.green));
                    break;
                case ERROR:
                    checkHolder.count.setBackgroundColor(context.getResources().getColor(R.color.red));
                    break;
                case WARNING:
                    checkHolder.count.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                    break;
            }

            if (!isHideRemainders) {
                checkHolder.remainders.setText(NumbersUtils.printCount(item.currentRemainders));
            } else {
                checkHolder.remainders.setText("-");
            }

            checkHolder.saleAverage.setText(NumbersUtils.printCount(item.saleAverage));
            checkHolder.saleToday.setText(NumbersUtils.printCount(item.currentSale));
            List<Map.Entry<Date, Double>> sortedSourceByWeek = PlanUtils.getSortedSourceByWeek(item);
            List<Double> weekValues = new ArrayList<>();
            // Smallest non-zero value over the last four weeks
            double minWeekValue = 0;
            // Reads weeks 1 to 4 in order into weekValues. Zeros are skipped for the minimum, and
            // if all four are zero, minWeekValue stays 0. Example: 5, 0, 3, 7 gives a minimum of
            // 3.
            for (int i = 0; i < 4; i++) {
                Double value = PlanUtils.getAmountToAddressWeekValue(sortedSourceByWeek, i + 1);
                weekValues.add(value);
                if (value == 0) {
                    continue;
                }
                if (minWeekValue == 0) {
                    minWeekValue = value;
                } else if (value < minWeekValue) {
                    minWeekValue = value;
                }
            }

            // Only indexes 0 to 2 have a view, so the fourth week takes part in the minimum but is
            // not shown. With 5, 0, 3, 7: w-1 shows 5 with no colour, w-2 shows 0 in red, and w-3
            // shows 3 in yellow.
            for (int i = 0; i < weekValues.size(); i++) {
                Double value = weekValues.get(i);
                TextView valueView = null;
                if (i == 0) {
                    valueView = checkHolder.wMinus1;
                } else if (i == 1) {
                    valueView = checkHolder.wMinus2;
                } else if (i == 2) {
                    valueView = checkHolder.wMinus3;
                }

                if (valueView != null) {
                    valueView.setText(NumbersUtils.printCount(value));
                    // Zero is tested first, so a zero week is red even when all weeks are zero and
                    // minWeekValue is also 0.
                    if (value == 0d) {
                        valueView.setBackgroundColor(context.getResources().getColor(R.color.red));
                    } else if (minWeekValue == value) {
                        valueView.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                    } else {
                        valueView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }

            // Auto items show the amount and the recommendation joined by "->". Items with
            // percents or useRequest show only the recommendation, and all others show only the
            // amount.
            if (item.isAuto) {
                checkHolder.recommendation.setText(String.format("%s->%s",
                        NumbersUtils.printCount(item.amount),
                        NumbersUtils.printCount(item.recommendation)));
            } else if (item.percents != null || item.useRequest) {
                checkHolder.recommendation.setText(NumbersUtils.printCount(item.recommendation));
            } else {
                checkHolder.recommendation.setText(NumbersUtils.printCount(item.amount));
            }

            // The listener set here always passes isCheck as false. It is set again on each bind,
            // so a recycled row reports the item it currently shows.
            holder.itemView.setOnClickListener(view -> {
                onCheckItemClickListener.onClick(item, false);
            });

            // This is an identity comparison, like areItemsTheSame. Both branches set the
            // background and stroke, so a recycled row never keeps an old highlight.
            if (selected != null && item == selected) {
                checkHolder.container.setBackgroundResource(R.drawable.plan_addres_amounts_selected_bg);
                checkHolder.selectedStroke.setVisibility(View.VISIBLE);
            } else {
                checkHolder.container.setBackgroundResource(0);
                checkHolder.selectedStroke.setVisibility(View.GONE);
            }
        }
    }

    public void setHideRemainders(boolean hideRemainders) {
        this.isHideRemainders = hideRemainders;
    }

    public interface OnCheckItemClickListener {
        void onClick(AmountToAddress item, boolean isCheck);
    }

    public static class CheckViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.img)
        public ImageView img;

        @BindView(R.id.remainders)
        public TextView remainders;

        @BindView(R.id.sale_average)
        public TextView saleAverage;

        @BindView(R.id.sale_today)
        public TextView saleToday;

        @BindView(R.id.w_minus_1)
        public TextView wMinus1;

        @BindView(R.id.w_minus_2)
        public TextView wMinus2;

        @BindView(R.id.w_minus_3)
        public TextView wMinus3;

        @BindView(R.id.recommendation)
        public TextView recommendation;

        @BindView(R.id.count)
        public TextView count;

        @BindView(R.id.container)
        public View container;

        @BindView(R.id.selected_stroke)
        public View selectedStroke;


        public CheckViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
