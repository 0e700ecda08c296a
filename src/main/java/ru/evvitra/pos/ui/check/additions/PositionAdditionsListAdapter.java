package ru.evvitra.pos.ui.check.additions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.cart.PromoInfo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;

/**
 * Chips under a receipt position: its promos and its modifiers. Promo chips and modifier chips
 * have different backgrounds.
 */
public class PositionAdditionsListAdapter extends ListAdapter<AdditionItem, PositionAdditionsListAdapter.ViewHolder> {

    private final PreferencesHelper preferencesHelper;

    public PositionAdditionsListAdapter(PreferencesHelper preferencesHelper) {
        super(new DiffUtil.ItemCallback<AdditionItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull AdditionItem oldItem, @NonNull AdditionItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull AdditionItem oldItem, @NonNull AdditionItem newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.preferencesHelper = preferencesHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.position_addition_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdditionItem item = getItem(position);
        String currencyFormat = preferencesHelper.getCurrencySymbolFormat();
        if (item.promoInfo != null) {
            PromoInfo info = item.promoInfo;
            // The promo's sum is shown after its name only when there is one.
            holder.title.setText(info.sum != null && info.sum.compareTo(BigDecimal.ZERO) != 0
                    ? String.format("%s -%s", info.name, NumbersUtils.formatCurrency(currencyFormat, info.sum))
                    : info.name);
            holder.title.setBackgroundResource(R.drawable.addition_promo_bg);
        } else if (item.modifier != null) {
            Modifier modifier = item.modifier;
            String text = modifier.getQuantity() != 1d
                    ? String.format("%s x%s", modifier.getName(), NumbersUtils.printCount(modifier.getQuantity()))
                    : modifier.getName();
            if (modifier.getPrice() > 0) {
                text = String.format("%s +%s", text, NumbersUtils.formatCurrency(currencyFormat, modifier.getPrice()));
            }
            holder.title.setText(text);
            holder.title.setBackgroundResource(R.drawable.addition_modifier_bg);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
