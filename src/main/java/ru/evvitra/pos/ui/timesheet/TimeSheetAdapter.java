/*
 * Shows timesheet positions in a RecyclerView, one row per user, and forwards taps on row buttons
 * to a callback supplied by the owner. The owner replaces the list through submitList. DiffUtil
 * matches rows by user id and rebinds a matched row only when its hours, start time or end time
 * change. onBindViewHolder fills a row from its position and formats durations and times as
 * two-digit hours and minutes. showTimeStartEnd switches the start/end block on or off for rows
 * bound after the call.
 */
package ru.evvitra.pos.ui.timesheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import ru.evvitra.core.data.bo.TimeSheetPosition;
import ru.evvitra.pos.R;

public class TimeSheetAdapter extends ListAdapter<TimeSheetPosition, RecyclerView.ViewHolder>{

    /**
     * Receives every row action and is shared by all holders.
     */
    private final WaybillCartCallback waybillCartCallback;
    /**
     * Defaults to visible and is read at bind time, so a change shows only on rows bound after it
     * is set.
     */
    private boolean isShowTimeStartEnd = true;

    public TimeSheetAdapter(WaybillCartCallback waybillCartCallback) {
        super(new DiffUtil.ItemCallback<TimeSheetPosition>() {
            @Override
            public boolean areItemsTheSame(@NonNull TimeSheetPosition oldItem, @NonNull TimeSheetPosition newItem) {
                // Rows are identified by user id, so two positions for the same user count as the
                // same row even if their other fields differ; getUser() must not return null.
                return oldItem.getUser().getId().equals(newItem.getUser().getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull TimeSheetPosition oldItem, @NonNull TimeSheetPosition newItem) {
                // Only hours, start and end decide whether a matched row is rebound, and
                // Objects.equals treats two nulls as equal.
                return Objects.equals(oldItem.getHours(), newItem.getHours())
                        && Objects.equals(oldItem.getTimeStart(), newItem.getTimeStart())
                        && Objects.equals(oldItem.getTimeEnd(), newItem.getTimeEnd());
            }
        });
        this.waybillCartCallback = waybillCartCallback;
    }

    @Override
    public TimeSheetPosition getItem(int position) {
        return super.getItem(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params can be resolved.
        View orderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_item, parent, false);
        return new ItemViewHolder(orderView, waybillCartCallback);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // After the base handling, the holder drops its reference to the position it showed.
        super.onViewRecycled(holder);
        ((ItemViewHolder) holder).item = null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder localHolder = (ItemViewHolder) holder;
        localHolder.itemView.getContext();

        TimeSheetPosition tsPosition = getItem(position);

        // Set before the null check, so blank rows follow the same visibility.
        localHolder.timeBound.setVisibility(isShowTimeStartEnd ? View.VISIBLE : View.GONE);

        if (tsPosition != null) {

            localHolder.item = tsPosition;

            localHolder.name.setText(tsPosition.getUser().getName());
            localHolder.roleName.setText(tsPosition.getUser().getRoleName());

            // The Duration is split through a Period, e.g. 150 minutes becomes 2 hours 30 minutes
            // and shows as 02:30. Hours are not folded into days, so 25 hours shows as 25:00.
            localHolder.hoursButton.setText(String.format("%02d:%02d",
                    tsPosition.getHours().toPeriod().getHours(), tsPosition.getHours().toPeriod().getMinutes()));

            // A missing start time shows as a dash; otherwise 9:05 shows as 09:05.
            localHolder.timeStart.setText(tsPosition.getTimeStart() == null
                    ? "-"
                    : String.format("%02d:%02d", tsPosition.getTimeStart().getHourOfDay(),
                        tsPosition.getTimeStart().getMinuteOfHour()));

            localHolder.timeEnd.setText(tsPosition.getTimeEnd() == null
                    ? "-"
                    : String.format("%02d:%02d", tsPosition.getTimeEnd().getHourOfDay(),
                    tsPosition.getTimeEnd().getMinuteOfHour()));

            // Each lambda captures the position bound here, so a tap reports that position until
            // the row is bound again.
            localHolder.deleteButton.setOnClickListener(view -> {
                waybillCartCallback.onDelete(tsPosition);
            });

            localHolder.addHoursButton.setOnClickListener(view -> {
                waybillCartCallback.onAddHoursButton(tsPosition);
            });

            localHolder.subtractHoursButton.setOnClickListener(view -> {
                waybillCartCallback.onSubtractHoursButton(tsPosition);
            });

            localHolder.hoursButton.setOnClickListener(view -> {
                waybillCartCallback.onHoursButton(tsPosition);
            });

            localHolder.clockButton.setOnClickListener(view -> {
                waybillCartCallback.onClockButton(tsPosition);
            });

            localHolder.itemView.setOnClickListener(v -> waybillCartCallback.onClick(tsPosition));

        } else {

            // A null item blanks every text and removes every listener, so the row shows no old
            // data and fires no action.
            localHolder.item = null;

            localHolder.name.setText("");
            localHolder.roleName.setText("");
            localHolder.hoursButton.setText("");
            localHolder.timeStart.setText("");
            localHolder.timeEnd.setText("");

            localHolder.deleteButton.setOnClickListener(null);
            localHolder.addHoursButton.setOnClickListener(null);
            localHolder.subtractHoursButton.setOnClickListener(null);
            localHolder.hoursButton.setOnClickListener(null);
            localHolder.clockButton.setOnClickListener(null);

            localHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Implemented by the fragment, which passes each action on to its presenter; every method
     * receives the position of the tapped row.
     */
    public interface WaybillCartCallback {
        void onDelete(TimeSheetPosition timeSheetPosition);
        void onAddHoursButton(TimeSheetPosition timeSheetPosition);
        void onSubtractHoursButton(TimeSheetPosition timeSheetPosition);
        void onHoursButton(TimeSheetPosition timeSheetPosition);
        void onClockButton(TimeSheetPosition timeSheetPosition);
        void onClick(TimeSheetPosition timeSheetPosition);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Position currently shown in this row, or null when the row is blank or recycled.
         */
        public TimeSheetPosition item;
        private final WaybillCartCallback callback;

        @BindView(R.id.name) public TextView name;
        @BindView(R.id.time_bound) public View timeBound;
        @BindView(R.id.role_name) public TextView roleName;
        @BindView(R.id.time_start) public TextView timeStart;
        @BindView(R.id.time_end) public TextView timeEnd;
        @BindView(R.id.delete_button) public View deleteButton;
        @BindView(R.id.add_hours_button) public View addHoursButton;
        @BindView(R.id.subtract_hours_button) public View subtractHoursButton;
        @BindView(R.id.hours_button) public MaterialButton hoursButton;
        @BindView(R.id.clock_button) public View clockButton;

        public ItemViewHolder(View itemView, WaybillCartCallback callback) {
            super(itemView);
            this.callback = callback;
            // Binds the annotated fields below to views inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Takes effect on the next bind; rows already drawn keep their visibility until they are
     * rebound.
     */
    public void showTimeStartEnd(boolean isShow) {
        this.isShowTimeStartEnd = isShow;
    }
}
