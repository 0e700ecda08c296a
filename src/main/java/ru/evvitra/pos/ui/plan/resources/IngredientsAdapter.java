package ru.evvitra.pos.ui.plan.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.plans.TtkPosition;

/**
 * The direct ingredients of one position: name and quantity with unit.
 */
public class IngredientsAdapter extends RecyclerView.Adapter<IngredientsAdapter.ViewHolder> {

    private final Context context;
    private final List<TtkPosition> items;

    public IngredientsAdapter(Context context, List<TtkPosition> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ingredient_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TtkPosition item = items.get(position);
        holder.elementName.setText(item.name);
        holder.elementCount.setText(String.format("%s %s", NumbersUtils.printCount(item.quantity), item.uomShortName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView elementName;
        final TextView elementCount;

        ViewHolder(View view) {
            super(view);
            elementName = view.findViewById(R.id.element_name);
            elementCount = view.findViewById(R.id.element_count);
        }
    }
}
