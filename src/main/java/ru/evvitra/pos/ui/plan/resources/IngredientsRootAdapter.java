/*
 * Shows the positions that have sub-positions, one row each, with every row nesting its own list
 * of direct sub-positions. ListAdapter diffs each submitted list against the current one using the
 * callback below, so rows are matched by id. Each bound row gets a new IngredientsAdapter built
 * from the position's map of sub-positions. The row's inner RecyclerView gets its layout manager
 * only once, when the holder is created.
 */
package ru.evvitra.pos.ui.plan.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.plans.TtkPosition;

public class IngredientsRootAdapter extends ListAdapter<TtkPosition, IngredientsRootAdapter.IngredientsViewHolder> {

    private final Context context;

    protected IngredientsRootAdapter(Context context,
                                     OnCheckItemClickListener onCheckItemClickListener) {
        super(new DiffUtil.ItemCallback<TtkPosition>() {
            @Override
            public boolean areItemsTheSame(TtkPosition oldItem, TtkPosition newItem) {
                // Rows match by id alone, so the old item's id must not be null or this call
                // throws.
                return oldItem.id.equals(newItem.id);
            }

            @Override
            public boolean areContentsTheSame(TtkPosition oldItem, TtkPosition newItem) {
                // Returning false makes every row with a matching id count as changed, so it is
                // rebound on each submitted list.
                return false;
            }
        });
        this.context = context;
        this.onCheckItemClickListener = onCheckItemClickListener;
    }


    public OnCheckItemClickListener getOnCheckItemClickListener() {
        return onCheckItemClickListener;
    }

    private final OnCheckItemClickListener onCheckItemClickListener;

    @Override
    public TtkPosition getItem(int position) {
        return super.getItem(position);
    }


    public interface OnCheckItemClickListener {
        void onClick(TtkPosition value);
    }

    @Override
    public void onBindViewHolder(IngredientsViewHolder holder, int position) {
        TtkPosition val = getItem(position);
        if (val != null) {
            holder.elementName.setText(val.name);

            // The printed quantity and the short unit name share one view, joined by a single
            // space.
            holder.elementCount.setText(String.format("%s %s", NumbersUtils.printCount(val.quantity), val.uomShortName));
            // Rows follow the values() order of the positions map. A null map would throw here,
            // but the presenter only passes positions whose map is non-empty.
            holder.formulaList.setAdapter(new IngredientsAdapter(context, new ArrayList<>(val.positions.values())));
        }
    }

    @Override
    public IngredientsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ingredients_root_item, parent, false);
        IngredientsViewHolder ingredientsViewHolder = new IngredientsViewHolder(itemView);
        // The layout manager is set once per holder, so rebinding a recycled holder only swaps the
        // inner adapter.
        ingredientsViewHolder.formulaList.setLayoutManager(new LinearLayoutManager(context));
        return ingredientsViewHolder;
    }

    public static class IngredientsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.element_count)
        public TextView elementCount;

        @BindView(R.id.element_name)
        public TextView elementName;

        @BindView(R.id.formula_list)
        public RecyclerView formulaList;

        @BindView(R.id.container)
        public View container;

        public IngredientsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
