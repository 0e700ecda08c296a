/*
 * Shows TtkPosition items as rows with a name and a quantity followed by its short unit name.
 * onCreateViewHolder inflates one row layout for every item, and onBindViewHolder fills that row
 * and sends taps to OnClickListener. An "open" indicator marks positions that contain nested
 * positions.
 */
package ru.evvitra.pos.ui.plan.adapter;

import android.content.Context;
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

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.plans.TtkPosition;
import ru.evvitra.pos.ui.custom.DebouncedOnClickListener;

/**
 * Resource list adapter
 */
public class ResourceListAdapter extends ListAdapter<TtkPosition, ResourceListAdapter.ViewHolder> {

    private Context context;

    /**
     * This must not be null, since every row tap calls it without a check.
     */
    private final OnClickListener onClickListener;

    public ResourceListAdapter(Context context,
                               DiffUtil.ItemCallback<TtkPosition> diffCallback,
                               OnClickListener clickListener) {
        super(diffCallback);
        this.context = context;
        this.onClickListener = clickListener;
    }

    @NonNull
    @Override
    public ResourceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_resource_element_item, parent, false);
        return new ResourceListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResourceListAdapter.ViewHolder holder, int position) {
        TtkPosition element = getItem(position);
        holder.elementName.setText(element.name);
        // A row reads as the printed quantity, a space, and then the unit's short name.
        holder.elementCount.setText(String.format("%s %s", NumbersUtils.printCount(element.quantity), element.uomShortName));
        // The click captures this row's element, so a reused holder reports whichever element it
        // was last bound to.
        holder.itemView.setOnClickListener(DebouncedOnClickListener.wrap(v -> onClickListener.onClick(element)));
        // The indicator is hidden when positions is null or empty and shown otherwise; it is set
        // on every bind, so reused rows never keep an old state.
        holder.openImg.setVisibility((element.positions == null || element.positions.isEmpty()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The fields are package-visible so ResourceListAdapter$ViewHolder_ViewBinding can fill them
     * during ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        View container;
        @BindView(R.id.open_img)
        public View openImg;
        @BindView(R.id.element_name)
        TextView elementName;
        @BindView(R.id.element_count)
        TextView elementCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClick(TtkPosition element);
    }
}
