package ru.evvitra.pos.ui.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.loyalty.conditions.ConditionActionType;
import ru.evvitra.core.data.bo.loyalty.conditions.ConditionPeriodType;
import ru.evvitra.core.data.bo.loyalty.conditions.MovePossibilitiesCondition;
import ru.evvitra.pos.R;

/**
 * Cards of the conditions for moving to another loyalty program: what is counted, over which
 * period, and how much the client has of what is needed.
 */
public class ClientProgramConditionsAdapter extends ListAdapter<MovePossibilitiesCondition, ClientProgramConditionsAdapter.ViewHolder> {

    private final Context context;

    public ClientProgramConditionsAdapter(Context context) {
        super(new DiffUtil.ItemCallback<MovePossibilitiesCondition>() {
            @Override
            public boolean areItemsTheSame(@NonNull MovePossibilitiesCondition oldItem, @NonNull MovePossibilitiesCondition newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull MovePossibilitiesCondition oldItem, @NonNull MovePossibilitiesCondition newItem) {
                return oldItem == newItem;
            }
        });
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.client_program_condition_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MovePossibilitiesCondition condition = getItem(position);
        String action = context.getString(condition.action == ConditionActionType.visits
                ? R.string.condition_action_visits : R.string.condition_action_sum);
        String period = context.getString(condition.period == ConditionPeriodType.day
                ? R.string.condition_period_days : R.string.condition_period_months, condition.periodCount);
        holder.title.setText(String.format("%s %s", action, period));
        holder.desc.setText(String.format("%s / %s", NumbersUtils.printCount(condition.have), NumbersUtils.printCount(condition.need)));
        // Progress in percent of what is needed, capped at 100.
        holder.progress.setProgress(condition.need > 0 ? (int) Math.min(100, condition.have * 100 / condition.need) : 100);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;
        final ProgressBar progress;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            desc = view.findViewById(R.id.desc);
            progress = view.findViewById(R.id.progress);
        }
    }
}
