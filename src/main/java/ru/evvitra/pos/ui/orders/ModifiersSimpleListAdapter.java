package ru.evvitra.pos.ui.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;

/**
 * The modifiers of an order position as plain lines: "+ name", with "× quantity" when more than
 * one.
 */
public class ModifiersSimpleListAdapter extends ListAdapter<Modifier, ModifiersSimpleListAdapter.ViewHolder> {

    public ModifiersSimpleListAdapter() {
        super(new DiffUtil.ItemCallback<Modifier>() {
            @Override
            public boolean areItemsTheSame(@NonNull Modifier oldItem, @NonNull Modifier newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Modifier oldItem, @NonNull Modifier newItem) {
                return oldItem.getQuantity() == newItem.getQuantity();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.modifier_simple_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Modifier modifier = getItem(position);
        String text = "+ " + modifier.getName();
        if (modifier.getQuantity() > 1) {
            text += " × " + NumbersUtils.printCount(modifier.getQuantity());
        }
        holder.name.setText(text);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
